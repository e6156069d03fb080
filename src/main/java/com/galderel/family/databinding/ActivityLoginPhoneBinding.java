/*
 * Binds the phone-number login layout to fourteen typed view references. One of them,
 * rootContentView, is the root view itself rather than a child. inflate creates the hierarchy and
 * passes it to bind. bind looks up thirteen children in a fixed order and reuses the root for the
 * fourteenth, then calls the private constructor. Any child that is not found stops binding with a
 * NullPointerException naming its id. After construction rootView and rootContentView refer to the
 * same object, and every field is final.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.mellalia.basiclibrary.ui.view.AnimImgButton;
import com.mellalia.basiclibrary.widget.ClearEditText;
import com.galderel.family.R;
import com.galderel.family.ui.onelogin.AgreementTextView;

public final class ActivityLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnimButton backBt;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ClearEditText editMobile;

  @NonNull
  public final TextView errorTipTv;

  @NonNull
  public final LinearLayout lPermissionDesc;

  @NonNull
  public final LinearLayoutCompat loginLayout;

  @NonNull
  public final TextView loginTipTv;

  @NonNull
  public final AnimImgButton moreBt;

  /**
   * Holds the same object as rootView, exposed publicly under its layout id, while rootView is
   * reachable through getRoot.
   */
  @NonNull
  public final RelativeLayout rootContentView;

  @NonNull
  public final AnimButton tvPassLogin;

  @NonNull
  public final AgreementTextView tvPermissionDesc;

  @NonNull
  public final AnimButton tvSendSms;

  @NonNull
  public final AnimButton tvSwitchOneLogin;

  @NonNull
  public final TextView welcomeTv;

  private ActivityLoginPhoneBinding(@NonNull RelativeLayout rootView, @NonNull AnimButton backBt,
      @NonNull AppCompatCheckBox checkBox, @NonNull ClearEditText editMobile,
      @NonNull TextView errorTipTv, @NonNull LinearLayout lPermissionDesc,
      @NonNull LinearLayoutCompat loginLayout, @NonNull TextView loginTipTv,
      @NonNull AnimImgButton moreBt, @NonNull RelativeLayout rootContentView,
      @NonNull AnimButton tvPassLogin, @NonNull AgreementTextView tvPermissionDesc,
      @NonNull AnimButton tvSendSms, @NonNull AnimButton tvSwitchOneLogin,
      @NonNull TextView welcomeTv) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.checkBox = checkBox;
    this.editMobile = editMobile;
    this.errorTipTv = errorTipTv;
    this.lPermissionDesc = lPermissionDesc;
    this.loginLayout = loginLayout;
    this.loginTipTv = loginTipTv;
    this.moreBt = moreBt;
    this.rootContentView = rootContentView;
    this.tvPassLogin = tvPassLogin;
    this.tvPermissionDesc = tvPermissionDesc;
    this.tvSendSms = tvSendSms;
    this.tvSwitchOneLogin = tvSwitchOneLogin;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root, the same instance as rootContentView.
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the root, not the parent, is returned and can later be cast
    // to RelativeLayout. The parent only supplies layout params, and attaching is done by hand
    // when requested.
    View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block. The last id assigned names the view that
    // was not found.
    missingId: {
      id = R.id.backBt;
      AnimButton backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.editMobile;
      ClearEditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.errorTipTv;
      TextView errorTipTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTipTv == null) {
        break missingId;
      }

      id = R.id.lPermissionDesc;
      LinearLayout lPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (lPermissionDesc == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayoutCompat loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.loginTipTv;
      TextView loginTipTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTipTv == null) {
        break missingId;
      }

      id = R.id.moreBt;
      AnimImgButton moreBt = ViewBindings.findChildViewById(rootView, id);
      if (moreBt == null) {
        break missingId;
      }

      // The root view itself carries the rootContentView id.
      RelativeLayout rootContentView = (RelativeLayout) rootView;

      // The root entry has no id assignment and no null check. Casting a non-null root cannot give
      // null, and findChildViewById searches only below the root, so it would never find the
      // root's own id.
      id = R.id.tvPassLogin;
      AnimButton tvPassLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPassLogin == null) {
        break missingId;
      }

      id = R.id.tvPermissionDesc;
      AgreementTextView tvPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDesc == null) {
        break missingId;
      }

      id = R.id.tvSendSms;
      AnimButton tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      id = R.id.tvSwitchOneLogin;
      AnimButton tvSwitchOneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchOneLogin == null) {
        break missingId;
      }

      id = R.id.welcomeTv;
      TextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      // The root is cast a second time here. A top element that is not a RelativeLayout already
      // failed at the earlier cast with ClassCastException.
      return new ActivityLoginPhoneBinding((RelativeLayout) rootView, backBt, checkBox, editMobile,
          errorTipTv, lPermissionDesc, loginLayout, loginTipTv, moreBt, rootContentView, tvPassLogin,
          tvPermissionDesc, tvSendSms, tvSwitchOneLogin, welcomeTv);
    }
    // Reports only the first missing child in lookup order. If tvSendSms and welcomeTv were both
    // absent, id still holds tvSendSms when the block is left, so the message names tvSendSms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

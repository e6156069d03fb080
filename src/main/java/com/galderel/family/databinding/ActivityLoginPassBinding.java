/*
 * Binds the password login layout, whose root is a RelativeLayout, to eleven typed references
 * covering its inputs, buttons, checkbox and text views. inflate creates the hierarchy and hands
 * it to bind, which looks up each required id in a fixed order. If every id is found, bind builds
 * the binding. Otherwise it throws a NullPointerException naming the first missing id. Once built,
 * the fields never change, because they are final and set only in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.mellalia.basiclibrary.widget.ClearEditText;
import com.mellalia.basiclibrary.widget.PassEditText;
import com.galderel.family.R;
import com.galderel.family.ui.onelogin.AgreementTextView;

public final class ActivityLoginPassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnimButton backBt;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ClearEditText editMobile;

  @NonNull
  public final PassEditText editPass;

  @NonNull
  public final AnimButton forgetBt;

  @NonNull
  public final LinearLayout lPermissionDesc;

  @NonNull
  public final LinearLayout loginEditLl;

  /**
   * A ConstraintLayout found below the root by its id. It is a child container, not the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final AgreementTextView tvPermissionDesc;

  @NonNull
  public final AnimButton tvSendLogin;

  @NonNull
  public final TextView welcomeTv;

  /**
   * Reachable only from bind, so every argument has already passed its null check.
   */
  private ActivityLoginPassBinding(@NonNull RelativeLayout rootView, @NonNull AnimButton backBt,
      @NonNull AppCompatCheckBox checkBox, @NonNull ClearEditText editMobile,
      @NonNull PassEditText editPass, @NonNull AnimButton forgetBt,
      @NonNull LinearLayout lPermissionDesc, @NonNull LinearLayout loginEditLl,
      @NonNull ConstraintLayout loginLayout, @NonNull AgreementTextView tvPermissionDesc,
      @NonNull AnimButton tvSendLogin, @NonNull TextView welcomeTv) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.checkBox = checkBox;
    this.editMobile = editMobile;
    this.editPass = editPass;
    this.forgetBt = forgetBt;
    this.lPermissionDesc = lPermissionDesc;
    this.loginEditLl = loginEditLl;
    this.loginLayout = loginLayout;
    this.tvPermissionDesc = tvPermissionDesc;
    this.tvSendLogin = tvSendLogin;
    this.welcomeTv = welcomeTv;
  }

  /**
   * The return type is narrowed from View to RelativeLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment happens during inflation. That keeps root as the layout's own top view, which
    // bind casts. Attaching follows explicitly when requested, and a null parent with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.activity_login_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPassBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below either succeeds or breaks out of this labeled block. id is left holding
    // the failed id, which the error message reports.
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
      // The assignment target fixes the generic type. A view with this id of a different class
      // throws ClassCastException instead of reaching the missing-view message.
      ClearEditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.editPass;
      PassEditText editPass = ViewBindings.findChildViewById(rootView, id);
      if (editPass == null) {
        break missingId;
      }

      id = R.id.forgetBt;
      AnimButton forgetBt = ViewBindings.findChildViewById(rootView, id);
      if (forgetBt == null) {
        break missingId;
      }

      // Ids are searched only below the root. A root carrying one of these ids would still count
      // as missing.
      id = R.id.lPermissionDesc;
      LinearLayout lPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (lPermissionDesc == null) {
        break missingId;
      }

      id = R.id.login_edit_ll;
      LinearLayout loginEditLl = ViewBindings.findChildViewById(rootView, id);
      if (loginEditLl == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      ConstraintLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.tvPermissionDesc;
      AgreementTextView tvPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDesc == null) {
        break missingId;
      }

      id = R.id.tvSendLogin;
      AnimButton tvSendLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSendLogin == null) {
        break missingId;
      }

      id = R.id.welcomeTv;
      TextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      // The constructor receives the root cast to RelativeLayout, which assumes the layout's top
      // element has that class.
      return new ActivityLoginPassBinding((RelativeLayout) rootView, backBt, checkBox, editMobile,
          editPass, forgetBt, lPermissionDesc, loginEditLl, loginLayout, tvPermissionDesc,
          tvSendLogin, welcomeTv);
    }
    // Only the first absent id in lookup order is named. For example, if editPass and welcomeTv
    // were both absent, the break at editPass leaves id at editPass, so the message reports
    // editPass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_edit_userinfo layout to typed fields: seven children found by id, plus the
 * root RefreshLayout, which is exposed both through getRoot and through the refreshLayout field.
 * inflate creates the view tree and always finishes in bind, so both entry points share one lookup
 * path. bind checks the children in a fixed order and stops at the first one it cannot find,
 * throwing with that view's resource name.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.refresh.RefreshLayout;
import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.mellalia.basiclibrary.ui.view.RoundImageView;
import com.mellalia.basiclibrary.widget.ClearEditText;
import com.galderel.family.R;

public final class ActivityEditUserinfoBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final AnimButton birthdayTv;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ClearEditText nameEt;

  @NonNull
  public final AnimButton okBt;

  @NonNull
  public final TextView phoneTv;

  /**
   * The same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final ImageView rightRow1;

  @NonNull
  public final AnimButton sexTv;

  private ActivityEditUserinfoBinding(@NonNull RefreshLayout rootView,
      @NonNull AnimButton birthdayTv, @NonNull RoundImageView ivAvatar,
      @NonNull ClearEditText nameEt, @NonNull AnimButton okBt, @NonNull TextView phoneTv,
      @NonNull RefreshLayout refreshLayout, @NonNull ImageView rightRow1,
      @NonNull AnimButton sexTv) {
    this.rootView = rootView;
    this.birthdayTv = birthdayTv;
    this.ivAvatar = ivAvatar;
    this.nameEt = nameEt;
    this.okBt = okBt;
    this.phoneTv = phoneTv;
    this.refreshLayout = refreshLayout;
    this.rightRow1 = rightRow1;
    this.sexTv = sexTv;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflated root, not parent, is what reaches bind;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_edit_userinfo, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserinfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id naming the
    // lookup that returned null.
    missingId: {
      id = R.id.birthdayTv;
      AnimButton birthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTv == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.nameEt;
      ClearEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.okBt;
      AnimButton okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      // The root is cast, not looked up, so this step cannot break out. A root of the wrong type
      // throws ClassCastException here instead.
      RefreshLayout refreshLayout = (RefreshLayout) rootView;

      id = R.id.rightRow1;
      ImageView rightRow1 = ViewBindings.findChildViewById(rootView, id);
      if (rightRow1 == null) {
        break missingId;
      }

      id = R.id.sexTv;
      AnimButton sexTv = ViewBindings.findChildViewById(rootView, id);
      if (sexTv == null) {
        break missingId;
      }

      // All seven lookups succeeded; rootView and refreshLayout receive the same view.
      return new ActivityEditUserinfoBinding((RefreshLayout) rootView, birthdayTv, ivAvatar,
          nameEt, okBt, phoneTv, refreshLayout, rightRow1, sexTv);
    }
    // Resolves the id to its full resource name so the exception text identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

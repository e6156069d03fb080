/*
 * Binds the avatar preview screen: a LinearLayout root holding an avatar ImageView and two
 * AnimButtons, one to save and one to update. inflate builds R.layout.activity_avatar_pre and
 * passes the root to bind. bind resolves btn_save, btn_update_avatar and iv_avatar in that order,
 * then builds the binding, or throws naming the first one not found.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.galderel.family.R;

public final class ActivityAvatarPreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnimButton btnSave;

  @NonNull
  public final AnimButton btnUpdateAvatar;

  @NonNull
  public final ImageView ivAvatar;

  private ActivityAvatarPreBinding(@NonNull LinearLayout rootView, @NonNull AnimButton btnSave,
      @NonNull AnimButton btnUpdateAvatar, @NonNull ImageView ivAvatar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnUpdateAvatar = btnUpdateAvatar;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarPreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; the parent is still passed
    // so layout parameters are built. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_avatar_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarPreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so the break leaves it on the missing view. If iv_avatar
    // alone were absent, both buttons are found and the message names iv_avatar.
    missingId: {
      id = R.id.btn_save;
      AnimButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_update_avatar;
      AnimButton btnUpdateAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ActivityAvatarPreBinding((LinearLayout) rootView, btnSave, btnUpdateAvatar,
          ivAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds dialog_update_avatar_menu, a LinearLayoutCompat root with three AnimButton views:
 * cancelBt, selectPhotoBt and takePhotoBt. inflate creates the tree and passes it to bind. bind
 * finds the buttons in that order and stops at the first missing one, throwing a
 * NullPointerException that names it, so all three fields are set on success.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.galderel.family.R;

public final class DialogUpdateAvatarMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AnimButton cancelBt;

  @NonNull
  public final AnimButton selectPhotoBt;

  @NonNull
  public final AnimButton takePhotoBt;

  private DialogUpdateAvatarMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AnimButton cancelBt, @NonNull AnimButton selectPhotoBt,
      @NonNull AnimButton takePhotoBt) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.selectPhotoBt = selectPhotoBt;
    this.takePhotoBt = takePhotoBt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAvatarMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAvatarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the menu root instead of the parent. The parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_update_avatar_menu, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAvatarMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.cancelBt;
      // Each lookup's result is cast to AnimButton on assignment, so a view of another type under
      // one of these ids throws ClassCastException.
      AnimButton cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      // If cancelBt is found but selectPhotoBt is not, id is R.id.selectPhotoBt at the break and
      // takePhotoBt is never looked up.
      id = R.id.selectPhotoBt;
      AnimButton selectPhotoBt = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotoBt == null) {
        break missingId;
      }

      id = R.id.takePhotoBt;
      AnimButton takePhotoBt = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoBt == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat, or this cast throws.
      return new DialogUpdateAvatarMenuBinding((LinearLayoutCompat) rootView, cancelBt,
          selectPhotoBt, takePhotoBt);
    }
    // Produces the package:type/name string of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_permission_user_list layout, a FrameLayout around a RecyclerView found by the ID
 * dataRv. inflate builds the layout and calls bind. bind returns a binding once dataRv is found
 * and otherwise throws a NullPointerException naming dataRv.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galderel.family.R;

public final class ViewPermissionUserListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView dataRv;

  private ViewPermissionUserListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView dataRv) {
    this.rootView = rootView;
    this.dataRv = dataRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPermissionUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPermissionUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. Attachment happens below so that bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_permission_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPermissionUserListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.dataRv;
      RecyclerView dataRv = ViewBindings.findChildViewById(rootView, id);
      if (dataRv == null) {
        break missingId;
      }

      // The root must be a FrameLayout. The cast runs only after dataRv is found, so a missing
      // RecyclerView is reported before any type mismatch.
      return new ViewPermissionUserListBinding((FrameLayout) rootView, dataRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

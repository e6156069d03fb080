/*
 * Keeps typed references to the views of the activity_permission_instruction layout, a ScrollView
 * root with a content container and a text view below it. The inflate overloads build the tree and
 * pass its root to bind, which can also be called on a tree inflated elsewhere. bind searches for
 * both children in order and throws, naming the missing one, if either lookup fails.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galderel.family.R;

public final class ActivityPermissionInstructionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final TextView tvEditPermission;

  /**
   * Private, so only bind creates instances, and only once both children have been found.
   */
  private ActivityPermissionInstructionBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayoutCompat layoutContent, @NonNull TextView tvEditPermission) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvEditPermission = tvEditPermission;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; attachment, when asked for, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_permission_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionInstructionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so that after a break it holds the view that was missing, for
    // example tv_edit_permission if layout_content was found but the text view was not.
    missingId: {
      id = R.id.layout_content;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_edit_permission;
      TextView tvEditPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPermission == null) {
        break missingId;
      }

      // The root must really be a ScrollView; otherwise this cast throws ClassCastException.
      return new ActivityPermissionInstructionBinding((ScrollView) rootView, layoutContent,
          tvEditPermission);
    }
    // The missing id is turned into its resource name so the NullPointerException message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

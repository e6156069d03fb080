/*
 * Binds the crop screen: a ConstraintLayout root holding a LikeQQCropView and an AnimButton to
 * confirm. inflate builds R.layout.activity_crop and passes the root to bind. bind resolves
 * btn_confirm and then likeView, and builds the binding only when both are found.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.cropbitmap.LikeQQCropView;
import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.galderel.family.R;

public final class ActivityCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimButton btnConfirm;

  /**
   * The crop view type comes from the com.github.cropbitmap library, so the layout element with ID
   * likeView must be that class, or the assignment in bind fails.
   */
  @NonNull
  public final LikeQQCropView likeView;

  private ActivityCropBinding(@NonNull ConstraintLayout rootView, @NonNull AnimButton btnConfirm,
      @NonNull LikeQQCropView likeView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.likeView = likeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens through addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btn_confirm is looked up first, so if both views are missing the exception names
    // btn_confirm; if only likeView is missing, id has moved on to R.id.likeView and that is
    // reported.
    missingId: {
      id = R.id.btn_confirm;
      AnimButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.likeView;
      LikeQQCropView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      // Requires the layout's top element to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ActivityCropBinding((ConstraintLayout) rootView, btnConfirm, likeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

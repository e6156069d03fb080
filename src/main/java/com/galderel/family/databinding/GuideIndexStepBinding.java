/*
 * Binds the guide_index_step layout, exposing an image close button, a FrameLayout content area, a
 * ConstraintLayout guide content view, a mask and a top image. Both inflate overloads produce the
 * root and hand it to bind. bind searches the five children in order and throws a
 * NullPointerException naming the first absent one. Only when all five are found does the private
 * constructor build the instance, so no field is ever null.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimImgButton;
import com.galderel.family.R;
import com.galderel.family.ui.view.MaskView;

public final class GuideIndexStepBinding implements ViewBinding {
  /**
   * Kept as a FrameLayout because bind casts the root to that type before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnimImgButton closeBt;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ConstraintLayout guideContentView;

  @NonNull
  public final MaskView maskView;

  @NonNull
  public final ImageView topIv;

  /**
   * Private, so bind's null checks always run before an instance exists.
   */
  private GuideIndexStepBinding(@NonNull FrameLayout rootView, @NonNull AnimImgButton closeBt,
      @NonNull FrameLayout contentLayout, @NonNull ConstraintLayout guideContentView,
      @NonNull MaskView maskView, @NonNull ImageView topIv) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.contentLayout = contentLayout;
    this.guideContentView = guideContentView;
    this.maskView = maskView;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideIndexStepBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the layout_ attributes on the layout's root element without layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideIndexStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, while a non-null parent
    // still supplies layout params. Attaching is done below and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.guide_index_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideIndexStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null: if maskView is absent, the three before it were found and
    // topIv is never checked, so the error names maskView.
    missingId: {
      id = R.id.closeBt;
      AnimImgButton closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.guideContentView;
      ConstraintLayout guideContentView = ViewBindings.findChildViewById(rootView, id);
      if (guideContentView == null) {
        break missingId;
      }

      id = R.id.maskView;
      MaskView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.topIv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      // The cast is reached only after all five lookups succeed, and throws ClassCastException if
      // the root is not a FrameLayout.
      return new GuideIndexStepBinding((FrameLayout) rootView, closeBt, contentLayout,
          guideContentView, maskView, topIv);
    }
    // Converts id to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

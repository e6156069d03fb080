/*
 * Binds the guide_index_step_attop layout, exposing a bottom image, a FrameLayout content area, a
 * ConstraintLayout guide content view and a mask. Both inflate overloads produce the layout root
 * and pass it to bind. bind checks the four children in order and either throws a
 * NullPointerException naming the first missing one or builds the instance.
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

import com.galderel.family.R;
import com.galderel.family.ui.view.MaskView;

public final class GuideIndexStepAttopBinding implements ViewBinding {
  /**
   * Held as a FrameLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bottomIv;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ConstraintLayout guideContentView;

  @NonNull
  public final MaskView maskView;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private GuideIndexStepAttopBinding(@NonNull FrameLayout rootView, @NonNull ImageView bottomIv,
      @NonNull FrameLayout contentLayout, @NonNull ConstraintLayout guideContentView,
      @NonNull MaskView maskView) {
    this.rootView = rootView;
    this.bottomIv = bottomIv;
    this.contentLayout = contentLayout;
    this.guideContentView = guideContentView;
    this.maskView = maskView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideIndexStepAttopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideIndexStepAttopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the layout root, not the parent, is returned. The parent only
    // supplies layout params, and addView below attaches when asked. attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.guide_index_step_attop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideIndexStepAttopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id always holds the id of the lookup that broke out, so the message below names the first
    // missing view; any views after it are not searched.
    missingId: {
      id = R.id.bottomIv;
      ImageView bottomIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomIv == null) {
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

      // The cast happens only once all four lookups succeed, and fails with ClassCastException if
      // the root is not a FrameLayout.
      return new GuideIndexStepAttopBinding((FrameLayout) rootView, bottomIv, contentLayout,
          guideContentView, maskView);
    }
    // getResourceName gives a package:type/entry string for the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_ys layout, a FrameLayout root with three AppCompatTextView children, to final
 * fields. inflate builds the view tree and defers to bind. bind looks up tv_qx, tv_yh and tv_ys in
 * that order and stops at the first one missing, so a successful bind guarantees all three fields
 * are non-null.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galderel.family.R;

public final class ActivityYsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvQx;

  @NonNull
  public final AppCompatTextView tvYh;

  @NonNull
  public final AppCompatTextView tvYs;

  private ActivityYsBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView tvQx,
      @NonNull AppCompatTextView tvYh, @NonNull AppCompatTextView tvYs) {
    this.rootView = rootView;
    this.tvQx = tvQx;
    this.tvYh = tvYh;
    this.tvYs = tvYs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root is returned. Attaching, when requested, happens
    // through addView below.
    View root = inflater.inflate(R.layout.activity_ys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Each break follows an assignment to id, so at the throw id names the view that failed.
      id = R.id.tv_qx;
      AppCompatTextView tvQx = ViewBindings.findChildViewById(rootView, id);
      if (tvQx == null) {
        break missingId;
      }

      // If tv_yh is missing, tv_qx has been found, tv_ys is never looked up, and the message names
      // tv_yh.
      id = R.id.tv_yh;
      AppCompatTextView tvYh = ViewBindings.findChildViewById(rootView, id);
      if (tvYh == null) {
        break missingId;
      }

      id = R.id.tv_ys;
      AppCompatTextView tvYs = ViewBindings.findChildViewById(rootView, id);
      if (tvYs == null) {
        break missingId;
      }

      // The root of activity_ys must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityYsBinding((FrameLayout) rootView, tvQx, tvYh, tvYs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

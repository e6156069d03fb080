/*
 * Binds the cmd layout, whose only element is a FrameLayout that serves both as the root and as
 * fragmentContainer. inflate builds R.layout.activity_cmd and passes it to bind, which checks for
 * null and casts the root with no child lookups.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galderel.family.R;

public final class ActivityCmdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView; bind casts the root rather than searching for a child.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityCmdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCmdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below attaches the root only when attachToParent is
    // true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cmd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCmdBinding bind(@NonNull View rootView) {
    // No child lookup runs in this bind, so this check is what reports a null root before the
    // FrameLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new ActivityCmdBinding((FrameLayout) rootView, fragmentContainer);
  }
}

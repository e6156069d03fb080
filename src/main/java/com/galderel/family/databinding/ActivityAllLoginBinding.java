/*
 * Binds the all-login layout, whose top element is a single FrameLayout used both as the root and
 * as fragmentContainer. inflate builds R.layout.activity_all_login and passes it to bind, which
 * searches for no child views.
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

public final class ActivityAllLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than looking up a
   * child.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityAllLoginBinding(@NonNull FrameLayout rootView,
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
  public static ActivityAllLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added by hand only when attachToParent is true, and
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_all_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllLoginBinding bind(@NonNull View rootView) {
    // This bind looks up no children, so this explicit check is what turns a null root into a
    // NullPointerException before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the layout's top element to be a FrameLayout, or this throws ClassCastException.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new ActivityAllLoginBinding((FrameLayout) rootView, fragmentContainer);
  }
}

/*
 * Wraps the item_permission_switch_footer_line layout, whose root view is itself the exposed line.
 * bind does no child lookup, so it fails only on a null root, and inflate just creates the layout
 * and passes its root to bind.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galderel.family.R;

public final class ItemPermissionSwitchFooterLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View line;

  private ItemPermissionSwitchFooterLineBinding(@NonNull View rootView, @NonNull View line) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionSwitchFooterLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionSwitchFooterLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_permission_switch_footer_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionSwitchFooterLineBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not checked at run time, so this explicit check reports a null
    // root by the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child is searched: line is the same object as rootView, so styling one changes the other.
    View line = rootView;

    return new ItemPermissionSwitchFooterLineBinding(rootView, line);
  }
}

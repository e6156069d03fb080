/*
 * Wraps the item_permission_switch_footer_line1 layout, whose root view is itself the exposed
 * line2. bind therefore needs no child lookup, and inflate only creates the layout and passes its
 * root to bind.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galderel.family.R;

public final class ItemPermissionSwitchFooterLine1Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View line2;

  private ItemPermissionSwitchFooterLine1Binding(@NonNull View rootView, @NonNull View line2) {
    this.rootView = rootView;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionSwitchFooterLine1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionSwitchFooterLine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_permission_switch_footer_line1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionSwitchFooterLine1Binding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so this explicit check is what turns a null root
    // into a NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the line, so rootView and line2 refer to the same view object.
    View line2 = rootView;

    return new ItemPermissionSwitchFooterLine1Binding(rootView, line2);
  }
}

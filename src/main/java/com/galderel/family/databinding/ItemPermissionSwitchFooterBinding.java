/*
 * Wraps the item_permission_switch_footer layout, whose root is a LinearLayout, and holds its
 * AnimButton and two plain views as typed fields. Both inflate overloads create the layout and
 * pass its root to bind. bind looks up each required child by id and either builds the binding or
 * throws.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.galderel.family.R;

public final class ItemPermissionSwitchFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnimButton footerTextBt;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  private ItemPermissionSwitchFooterBinding(@NonNull LinearLayout rootView,
      @NonNull AnimButton footerTextBt, @NonNull View line1, @NonNull View line2) {
    this.rootView = rootView;
    this.footerTextBt = footerTextBt;
    this.line1 = line1;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionSwitchFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionSwitchFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, so the inflater returns the
    // inflated root rather than the parent, which is what bind needs. Passing true for
    // attachToParent requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_permission_switch_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionSwitchFooterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still set to that view.
    // For example, if line1 is absent, line2 is never searched, and line1's name is reported.
    missingId: {
      id = R.id.footerTextBt;
      AnimButton footerTextBt = ViewBindings.findChildViewById(rootView, id);
      if (footerTextBt == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; a root of any other type fails here with a
      // ClassCastException.
      return new ItemPermissionSwitchFooterBinding((LinearLayout) rootView, footerTextBt, line1,
          line2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

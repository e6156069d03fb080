/*
 * Binds the item_location_rail layout, exposing a delete image button, description and text
 * labels, a settingUserTv label and a divider named line. Both inflate overloads produce the
 * ConstraintLayout root and pass it to bind. bind searches the five children in order and throws a
 * NullPointerException naming the first missing one, so a built binding never has a null field.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimImgButton;
import com.galderel.family.R;

public final class ItemLocationRailBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimImgButton deleteBt;

  @NonNull
  public final TextView descTv;

  /**
   * Declared as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView settingUserTv;

  @NonNull
  public final TextView textTv;

  /**
   * Private, so every instance passes through bind's lookups first.
   */
  private ItemLocationRailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimImgButton deleteBt, @NonNull TextView descTv, @NonNull View line,
      @NonNull TextView settingUserTv, @NonNull TextView textTv) {
    this.rootView = rootView;
    this.deleteBt = deleteBt;
    this.descTv = descTv;
    this.line = line;
    this.settingUserTv = settingUserTv;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationRailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationRailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the item root is returned, while a given parent still supplies layout
    // params. attachToParent set to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_location_rail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationRailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On a null lookup, id is left at the failed entry and the remaining views are skipped; a
    // missing descTv, for instance, ends the search before line.
    missingId: {
      id = R.id.deleteBt;
      AnimImgButton deleteBt = ViewBindings.findChildViewById(rootView, id);
      if (deleteBt == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.settingUserTv;
      TextView settingUserTv = ViewBindings.findChildViewById(rootView, id);
      if (settingUserTv == null) {
        break missingId;
      }

      id = R.id.textTv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five lookups succeed, and throws
      // ClassCastException for any other root type.
      return new ItemLocationRailBinding((ConstraintLayout) rootView, deleteBt, descTv, line,
          settingUserTv, textTv);
    }
    // Maps id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

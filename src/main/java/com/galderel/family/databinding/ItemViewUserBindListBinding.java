/*
 * Wraps the item_view_user_bind_list layout, whose root is an AnimConstraintLayout, and exposes a
 * RoundImageView and two TextViews. inflate creates the layout and hands its root to bind. bind
 * looks each child up by id and either returns the binding or throws a NullPointerException naming
 * the first missing id.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimConstraintLayout;
import com.mellalia.basiclibrary.ui.view.RoundImageView;
import com.galderel.family.R;

public final class ItemViewUserBindListBinding implements ViewBinding {
  @NonNull
  private final AnimConstraintLayout rootView;

  @NonNull
  public final RoundImageView imageView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private ItemViewUserBindListBinding(@NonNull AnimConstraintLayout rootView,
      @NonNull RoundImageView imageView, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public AnimConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUserBindListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUserBindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns this layout's root rather than the
    // parent. addView then attaches it only on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_user_bind_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUserBindListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Order is imageView, text1, text2. If imageView is missing, neither text view is searched and
    // the message names imageView.
    missingId: {
      id = R.id.imageView;
      RoundImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The root must be an AnimConstraintLayout for this cast to succeed; any other root type
      // throws ClassCastException.
      return new ItemViewUserBindListBinding((AnimConstraintLayout) rootView, imageView, text1,
          text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

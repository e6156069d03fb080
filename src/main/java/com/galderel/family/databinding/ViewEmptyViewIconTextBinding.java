/*
 * Binds the view_empty_view_icon_text layout, a FrameLayout root beneath which a LinearLayout, an
 * ImageView and a TextView are found by ID. inflate creates the layout and passes the root to
 * bind. bind looks up the three children in order and either returns a binding holding all of them
 * or throws a NullPointerException naming the first one missing.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galderel.family.R;

public final class ViewEmptyViewIconTextBinding implements ViewBinding {
  /**
   * getRoot returns this FrameLayout. emptyView is a separate child found by ID, not this root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private ViewEmptyViewIconTextBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyViewIconTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyViewIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies only layout parameters. Attaching happens in the step
    // below, so the view returned here is the layout root that bind expects.
    View root = inflater.inflate(R.layout.view_empty_view_icon_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyViewIconTextBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // The lookup order is emptyView, imageView, textView, and id tracks the current one so the
    // error can name it. For example, the error names imageView when emptyView was found but no
    // view has the imageView ID.
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three children are found, so a missing child is
      // reported before any mismatch in the root type.
      return new ViewEmptyViewIconTextBinding((FrameLayout) rootView, emptyView, imageView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds dialog_tip_iv_text_1, a FrameLayout root with a ProgressBar and a TextView. Every inflate
 * path ends in bind. bind looks up progressbar first, then textView, and throws a
 * NullPointerException naming the first id absent from the tree.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galderel.family.R;

public final class DialogTipIvText1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView textView;

  private DialogTipIvText1Binding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipIvText1Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent params, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipIvText1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root. The parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.dialog_tip_iv_text_1, parent, false);
    // When the flag is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipIvText1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.progressbar;
      // The view with id progressbar must be a ProgressBar, or the assignment throws
      // ClassCastException.
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // Reached only once progressbar is found. A missing textView is reported by its own id.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root of dialog_tip_iv_text_1 must be a FrameLayout for this cast.
      return new DialogTipIvText1Binding((FrameLayout) rootView, progressbar, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

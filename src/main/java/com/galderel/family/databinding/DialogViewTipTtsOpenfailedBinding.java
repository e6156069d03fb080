/*
 * Binds the dialog layout shown when text-to-speech fails to open to typed fields. inflate creates
 * the layout and calls bind on its root. bind finds the content text, an image, the OK container
 * and the OK button, and stores them in public final fields alongside the root from getRoot. If
 * any lookup fails, bind throws and names the view instead of returning.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.mellalia.basiclibrary.ui.view.AnimLinearLayout;
import com.galderel.family.R;

public final class DialogViewTipTtsOpenfailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AnimLinearLayout okBt;

  @NonNull
  public final AnimButton okTv;

  private DialogViewTipTtsOpenfailedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull ImageView imageView, @NonNull AnimLinearLayout okBt,
      @NonNull AnimButton okTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.imageView = imageView;
    this.okBt = okBt;
    this.okTv = okTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewTipTtsOpenfailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewTipTtsOpenfailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root; bind searches below that
    // root, not below the parent.
    View root = inflater.inflate(R.layout.dialog_view_tip_tts_openfailed, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewTipTtsOpenfailedBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The break leaves id holding the lookup that failed; if imageView is absent, id is
    // R.id.imageView and okBt and okTv are never looked up.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.okBt;
      AnimLinearLayout okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      // okTv is typed as AnimButton, while okBt above is an AnimLinearLayout.
      id = R.id.okTv;
      AnimButton okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogViewTipTtsOpenfailedBinding((LinearLayout) rootView, contentTv, imageView,
          okBt, okTv);
    }
    // Runs only after a break; getResourceName gives the readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the phone-input tip dialog layout to typed fields. inflate creates the layout from its
 * resource and calls bind on the root. bind finds the content text, image, an OK container and an
 * OK button, and stores them in public final fields beside the root returned by getRoot. If any of
 * the four is absent, bind throws instead of returning a partly filled binding.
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

public final class DialogViewTipInputPhoneBinding implements ViewBinding {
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

  private DialogViewTipInputPhoneBinding(@NonNull LinearLayout rootView,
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
  public static DialogViewTipInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is built standalone, without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewTipInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root for bind, even when the
    // caller asked to attach.
    View root = inflater.inflate(R.layout.dialog_view_tip_input_phone, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewTipInputPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // On a failed lookup control leaves this block and id names that view; lookups run in field
    // order, so only the first missing one is reported.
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
      // okBt is looked up as an AnimLinearLayout while okTv is the AnimButton; the declared types
      // must match the layout or the assignment fails at run time.
      AnimLinearLayout okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.okTv;
      AnimButton okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      // The layout root has to be a LinearLayout for this cast to succeed.
      return new DialogViewTipInputPhoneBinding((LinearLayout) rootView, contentTv, imageView,
          okBt, okTv);
    }
    // Converts the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

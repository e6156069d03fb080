/*
 * Binds the text-to-speech tip dialog layout to typed fields. inflate builds the views from the
 * layout resource and hands the root to bind. bind finds seven children: cancel and OK containers,
 * their text views, the content text, an image and a TtsView. It keeps each in a public final
 * field and the LinearLayout root behind getRoot. bind throws, naming the first missing id, rather
 * than returning a binding with absent views.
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
import com.galderel.family.ui.view.TtsView;

public final class DialogViewTipWithTtsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnimLinearLayout cancelBt;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AnimLinearLayout okBt;

  @NonNull
  public final AnimButton okTv;

  @NonNull
  public final TtsView ttsView;

  private DialogViewTipWithTtsBinding(@NonNull LinearLayout rootView,
      @NonNull AnimLinearLayout cancelBt, @NonNull TextView cancelTv, @NonNull TextView contentTv,
      @NonNull ImageView imageView, @NonNull AnimLinearLayout okBt, @NonNull AnimButton okTv,
      @NonNull TtsView ttsView) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.cancelTv = cancelTv;
    this.contentTv = contentTv;
    this.imageView = imageView;
    this.okBt = okBt;
    this.okTv = okTv;
    this.ttsView = ttsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewTipWithTtsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewTipWithTtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root, which bind requires, even when
    // the caller asked to attach.
    View root = inflater.inflate(R.layout.dialog_view_tip_with_tts, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewTipWithTtsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set before each lookup and left unchanged on break; if imageView is absent, the three
    // lookups before it succeed, id is R.id.imageView, and okBt, okTv and ttsView are not
    // searched.
    missingId: {
      id = R.id.cancelBt;
      AnimLinearLayout cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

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

      // okTv is an AnimButton, while okBt and cancelBt are AnimLinearLayout containers; the
      // layout's view types must match these.
      id = R.id.okTv;
      AnimButton okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.ttsView;
      TtsView ttsView = ViewBindings.findChildViewById(rootView, id);
      if (ttsView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogViewTipWithTtsBinding((LinearLayout) rootView, cancelBt, cancelTv, contentTv,
          imageView, okBt, okTv, ttsView);
    }
    // Only reachable through a break; converts the failing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

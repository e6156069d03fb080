/*
 * Binds the tip dialog layout named s1 to typed fields. inflate builds the views and passes their
 * root to bind. bind finds the cancel and OK containers, their text views, the content text and a
 * TtsView, and keeps them in public final fields with the FrameLayout root behind getRoot. No
 * binding is returned unless all six children are found.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.mellalia.basiclibrary.ui.view.AnimLinearLayout;
import com.galderel.family.R;
import com.galderel.family.ui.view.TtsView;

public final class DialogViewTipS1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnimLinearLayout cancelBt;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final AnimLinearLayout okBt;

  @NonNull
  public final AnimButton okTv;

  @NonNull
  public final TtsView ttsView;

  private DialogViewTipS1Binding(@NonNull FrameLayout rootView, @NonNull AnimLinearLayout cancelBt,
      @NonNull TextView cancelTv, @NonNull TextView contentTv, @NonNull AnimLinearLayout okBt,
      @NonNull AnimButton okTv, @NonNull TtsView ttsView) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.cancelTv = cancelTv;
    this.contentTv = contentTv;
    this.okBt = okBt;
    this.okTv = okTv;
    this.ttsView = ttsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewTipS1Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with a null parent, so it is left detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewTipS1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view must be the layout root for bind, hence false here even when the caller
    // wants attachment.
    View root = inflater.inflate(R.layout.dialog_view_tip_s1, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewTipS1Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in a fixed order and the first null breaks out with id naming it; for example,
    // with cancelBt found but cancelTv absent, id is R.id.cancelTv and no later lookups run.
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

      id = R.id.okBt;
      AnimLinearLayout okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      // okTv is an AnimButton, distinct from the AnimLinearLayout okBt found just before it.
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

      // The root must be a FrameLayout for this cast to succeed.
      return new DialogViewTipS1Binding((FrameLayout) rootView, cancelBt, cancelTv, contentTv,
          okBt, okTv, ttsView);
    }
    // Only reachable through a break; reports the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

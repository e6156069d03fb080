/*
 * Binds the contact pick-or-input tip dialog layout to typed fields. inflate turns the layout
 * resource into views and passes the root to bind. bind looks up seven children: cancel and OK
 * containers with their text views, a close image button, the content text and a TtsView. It keeps
 * each in a public final field and the FrameLayout root behind getRoot. bind returns a binding
 * only when all seven are found; otherwise it throws and names the first missing id.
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
import com.mellalia.basiclibrary.ui.view.AnimImgButton;
import com.mellalia.basiclibrary.ui.view.AnimLinearLayout;
import com.galderel.family.R;
import com.galderel.family.ui.view.TtsView;

public final class DialogViewTipPickOrInputContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnimLinearLayout cancelBt;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final AnimImgButton closeBt;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final AnimLinearLayout okBt;

  @NonNull
  public final AnimButton okTv;

  @NonNull
  public final TtsView ttsView;

  private DialogViewTipPickOrInputContactBinding(@NonNull FrameLayout rootView,
      @NonNull AnimLinearLayout cancelBt, @NonNull TextView cancelTv,
      @NonNull AnimImgButton closeBt, @NonNull TextView contentTv, @NonNull AnimLinearLayout okBt,
      @NonNull AnimButton okTv, @NonNull TtsView ttsView) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.cancelTv = cancelTv;
    this.closeBt = closeBt;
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
  public static DialogViewTipPickOrInputContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: inflates with no parent, so nothing is attached and no container layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewTipPickOrInputContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so that the returned view is this layout's root, not the parent,
    // because bind reads children below it.
    View root = inflater.inflate(R.layout.dialog_view_tip_pick_or_input_contact, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewTipPickOrInputContactBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is reassigned before every lookup, so a break leaves it on the failing view; if only
    // ttsView is absent, the six earlier lookups succeed and id ends as R.id.ttsView.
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

      id = R.id.closeBt;
      AnimImgButton closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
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

      id = R.id.okTv;
      AnimButton okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      // ttsView is the last required child; a layout variant without it cannot be bound by this
      // class.
      id = R.id.ttsView;
      TtsView ttsView = ViewBindings.findChildViewById(rootView, id);
      if (ttsView == null) {
        break missingId;
      }

      // Unlike the LinearLayout-based dialogs, this root must be a FrameLayout or the cast throws.
      return new DialogViewTipPickOrInputContactBinding((FrameLayout) rootView, cancelBt, cancelTv,
          closeBt, contentTv, okBt, okTv, ttsView);
    }
    // Reached only after a break; the resource name of the missing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

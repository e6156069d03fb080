/*
 * Binds a tip dialog layout: a FrameLayout root with a content text, a TtsView, and cancel and OK
 * controls, each pairing an AnimLinearLayout with an inner view. inflate builds
 * R.layout.activity_dialog_view_tip_s1 and passes the root to bind. bind resolves the six children
 * in field order, throws with the first missing ID, and otherwise fixes all references in the
 * private constructor.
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

public final class ActivityDialogViewTipS1Binding implements ViewBinding {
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

  /**
   * okTv is bound as an AnimButton while the matching cancelTv is a TextView, so the two sides
   * expose different APIs.
   */
  @NonNull
  public final AnimButton okTv;

  @NonNull
  public final TtsView ttsView;

  private ActivityDialogViewTipS1Binding(@NonNull FrameLayout rootView,
      @NonNull AnimLinearLayout cancelBt, @NonNull TextView cancelTv,
      @NonNull TextView contentTv, @NonNull AnimLinearLayout okBt,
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
  public static ActivityDialogViewTipS1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogViewTipS1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater; that path requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dialog_view_tip_s1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogViewTipS1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The break leaves id on the first view not found. For example, if cancelBt, cancelTv and
    // contentTv exist but okBt does not, the fourth lookup breaks and okTv and ttsView are never
    // checked.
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

      // Requires the layout's top element to be a FrameLayout, or the cast throws
      // ClassCastException after all children were found.
      return new ActivityDialogViewTipS1Binding((FrameLayout) rootView, cancelBt, cancelTv,
          contentTv, okBt, okTv, ttsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

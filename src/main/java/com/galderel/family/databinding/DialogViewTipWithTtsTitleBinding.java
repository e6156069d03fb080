/*
 * Gives typed, final references to the five child views of the dialog_view_tip_with_tts_title
 * layout and to its LinearLayout root. Both inflate overloads build the layout and pass its root
 * to bind, and bind also accepts a root inflated elsewhere. bind fetches each child by id in a
 * fixed order and builds the binding only when all of them are present; otherwise it throws.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimLinearLayout;
import com.galderel.family.R;
import com.galderel.family.ui.view.TtsView;

public final class DialogViewTipWithTtsTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnimLinearLayout cancelBt;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final AnimLinearLayout okBt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TtsView ttsView;

  private DialogViewTipWithTtsTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AnimLinearLayout cancelBt, @NonNull TextView contentTv,
      @NonNull AnimLinearLayout okBt, @NonNull TextView titleTv, @NonNull TtsView ttsView) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.contentTv = contentTv;
    this.okBt = okBt;
    this.titleTv = titleTv;
    this.ttsView = ttsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewTipWithTtsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes are dropped until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewTipWithTtsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still takes layout parameters from parent and
    // returns the new root rather than parent. Adding it by hand afterwards keeps that root for
    // bind. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_view_tip_with_tts_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewTipWithTtsTitleBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cancelBt;
      AnimLinearLayout cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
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

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.ttsView;
      TtsView ttsView = ViewBindings.findChildViewById(rootView, id);
      if (ttsView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new DialogViewTipWithTtsTitleBinding((LinearLayout) rootView, cancelBt, contentTv,
          okBt, titleTv, ttsView);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

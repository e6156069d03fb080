/*
 * Binds the app-update layout: a FrameLayout root holding a title and content text, a close image,
 * two AnimLinearLayout buttons and a TtsView. inflate builds R.layout.activity_app_update and
 * passes the root to bind. bind resolves all six children by ID, in the order cancelBt, closeBt,
 * contentTv, okBt, titleTv, ttsView, and throws on the first one not found. After that the view
 * references are fixed for the binding's life.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimLinearLayout;
import com.galderel.family.R;
import com.galderel.family.ui.view.TtsView;

public final class ActivityAppUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The two action buttons are bound as AnimLinearLayout, not Button, so any label inside them is
   * not reachable through this binding.
   */
  @NonNull
  public final AnimLinearLayout cancelBt;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final AnimLinearLayout okBt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TtsView ttsView;

  private ActivityAppUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull AnimLinearLayout cancelBt, @NonNull ImageView closeBt,
      @NonNull TextView contentTv, @NonNull AnimLinearLayout okBt,
      @NonNull TextView titleTv, @NonNull TtsView ttsView) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.closeBt = closeBt;
    this.contentTv = contentTv;
    this.okBt = okBt;
    this.titleTv = titleTv;
    this.ttsView = ttsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; attaching is done by addView below,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set just before each lookup, so on break it holds the ID of the first missing view. If
    // only titleTv were absent, the first four lookups succeed and the message names titleTv.
    missingId: {
      id = R.id.cancelBt;
      AnimLinearLayout cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.closeBt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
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

      // Requires the layout's top element to be a FrameLayout; otherwise the cast throws
      // ClassCastException even though every child was found.
      return new ActivityAppUpdateBinding((FrameLayout) rootView, cancelBt, closeBt, contentTv,
          okBt, titleTv, ttsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the children of the V1 start-permission layout. It has the same five
 * children as ActivitySuperStartPermissionBinding plus a LinearLayout held as viewLayout, under a
 * LinearLayoutCompat root. The inflate overloads inflate the layout resource and pass the root to
 * bind. bind checks the six ids in order and throws as soon as one is missing, so a binding exists
 * only when every view was found.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimLinearLayout;
import com.galderel.family.R;
import com.galderel.family.ui.view.TtsView;

public final class ActivitySuperStartPermissionV1Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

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

  @NonNull
  public final LinearLayout viewLayout;

  /**
   * Private, so only bind creates instances, once all six lookups have succeeded.
   */
  private ActivitySuperStartPermissionV1Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AnimLinearLayout cancelBt, @NonNull TextView contentTv,
      @NonNull AnimLinearLayout okBt, @NonNull TextView titleTv, @NonNull TtsView ttsView,
      @NonNull LinearLayout viewLayout) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.contentTv = contentTv;
    this.okBt = okBt;
    this.titleTv = titleTv;
    this.ttsView = ttsView;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperStartPermissionV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperStartPermissionV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. parent, when given, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_super_start_permission_v1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperStartPermissionV1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // On the first missing child, the break exits with id still holding that child's id.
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

      // Checked last, so if viewLayout and an earlier child are both absent, the message names the
      // earlier child.
      id = R.id.viewLayout;
      LinearLayout viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      // Throws ClassCastException unless the view passed to bind is a LinearLayoutCompat.
      return new ActivitySuperStartPermissionV1Binding((LinearLayoutCompat) rootView, cancelBt,
          contentTv, okBt, titleTv, ttsView, viewLayout);
    }
    // Reached only through a break. The recorded id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

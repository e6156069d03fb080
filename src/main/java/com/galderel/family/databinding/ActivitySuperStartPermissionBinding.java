/*
 * Gives typed access to the five required children of the start-permission layout: two text views,
 * a TtsView and two AnimLinearLayout controls under a LinearLayoutCompat root. inflate builds the
 * view tree from the layout resource and hands the root to bind. bind can also be called on its
 * own with an already inflated root. bind checks every child id and throws an exception naming the
 * first one missing, so a returned binding never holds a null field.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimLinearLayout;
import com.galderel.family.R;
import com.galderel.family.ui.view.TtsView;

public final class ActivitySuperStartPermissionBinding implements ViewBinding {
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

  private ActivitySuperStartPermissionBinding(@NonNull LinearLayoutCompat rootView,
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
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperStartPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperStartPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params for it. Attaching happens
    // below, and only when requested.
    View root = inflater.inflate(R.layout.activity_super_start_permission, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperStartPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups follow field order. On the first null, the break leaves id set to that child's id.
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

      // The cast requires the root given to bind to be a LinearLayoutCompat. Otherwise it throws
      // ClassCastException.
      return new ActivitySuperStartPermissionBinding((LinearLayoutCompat) rootView, cancelBt,
          contentTv, okBt, titleTv, ttsView);
    }
    // Only reached through a break. The id is converted to its resource name to make the
    // NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the verification-code login layout, whose root is a LinearLayout, to six typed child
 * references. inflate produces the hierarchy and forwards it to bind. bind checks each required id
 * in order and either builds the binding or throws with the first missing id.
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

import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.galderel.family.R;
import com.galderel.family.ui.view.VerifyCodeView;

public final class ActivityLoginVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnimButton backBt;

  @NonNull
  public final AnimButton loginBt;

  @NonNull
  public final TextView tvCountDownTimer;

  @NonNull
  public final TextView tvMobileTip;

  @NonNull
  public final VerifyCodeView verifyCodeView;

  @NonNull
  public final TextView welcomeTv;

  private ActivityLoginVerifyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AnimButton backBt, @NonNull AnimButton loginBt,
      @NonNull TextView tvCountDownTimer, @NonNull TextView tvMobileTip,
      @NonNull VerifyCodeView verifyCodeView, @NonNull TextView welcomeTv) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.loginBt = loginBt;
    this.tvCountDownTimer = tvCountDownTimer;
    this.tvMobileTip = tvMobileTip;
    this.verifyCodeView = verifyCodeView;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind casts. A caller
    // asking to attach must pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves this block with id set to the missing view's id.
    missingId: {
      id = R.id.backBt;
      AnimButton backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.loginBt;
      AnimButton loginBt = ViewBindings.findChildViewById(rootView, id);
      if (loginBt == null) {
        break missingId;
      }

      id = R.id.tvCountDownTimer;
      TextView tvCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTimer == null) {
        break missingId;
      }

      id = R.id.tvMobileTip;
      TextView tvMobileTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileTip == null) {
        break missingId;
      }

      id = R.id.verifyCodeView;
      // The variable's type fixes the generic result. A view with this id of another class throws
      // ClassCastException at this assignment.
      VerifyCodeView verifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeView == null) {
        break missingId;
      }

      id = R.id.welcomeTv;
      TextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      // Reaching this line means all six children were found. The root cast assumes the top
      // element is a LinearLayout.
      return new ActivityLoginVerifyCodeBinding((LinearLayout) rootView, backBt, loginBt,
          tvCountDownTimer, tvMobileTip, verifyCodeView, welcomeTv);
    }
    // The message carries the full resource name of the first id that was not found. Lookups after
    // it are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

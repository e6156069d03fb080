/*
 * Holds typed references to the views of the password_change_mobile layout, which has a
 * LinearLayout root containing text views, an AnimButton and a VerificationCodeInputView. Callers
 * get an instance from inflate, which builds the layout and passes its root to bind, or by calling
 * bind on a view that was already inflated. bind resolves every child by ID before the constructor
 * runs, so a constructed binding never holds a null view. The first ID that cannot be found ends
 * the lookups with a NullPointerException naming that ID.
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
import com.mellalia.basiclibrary.widget.vcode.VerificationCodeInputView;
import com.galderel.family.R;

public final class PasswordChangeMobileBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns. bind casts the view it receives to LinearLayout
   * only after all six lookups succeed, so a root of another type fails with a ClassCastException,
   * and only when every child was found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCountDownTimer;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final AnimButton tvSendSmsOriginal;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final VerificationCodeInputView verifyCodeView;

  private PasswordChangeMobileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCountDownTimer, @NonNull TextView tvErrorTip, @NonNull TextView tvMobile,
      @NonNull AnimButton tvSendSmsOriginal, @NonNull TextView tvTip,
      @NonNull VerificationCodeInputView verifyCodeView) {
    this.rootView = rootView;
    this.tvCountDownTimer = tvCountDownTimer;
    this.tvErrorTip = tvErrorTip;
    this.tvMobile = tvMobile;
    this.tvSendSmsOriginal = tvSendSmsOriginal;
    this.tvTip = tvTip;
    this.verifyCodeView = verifyCodeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is left standing alone for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordChangeMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true, so the parent only supplies layout
    // parameters. Because the view is added separately below, inflate returns the layout's own
    // root rather than the parent, and that root is what bind expects.
    View root = inflater.inflate(R.layout.password_change_mobile, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordChangeMobileBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still holds the
    // ID of the view that was not found. The checks run in a fixed order and stop at the first
    // missing view.
    missingId: {
      id = R.id.tvCountDownTimer;
      TextView tvCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTimer == null) {
        break missingId;
      }

      id = R.id.tvErrorTip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvSendSmsOriginal;
      AnimButton tvSendSmsOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSmsOriginal == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.verifyCodeView;
      VerificationCodeInputView verifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeView == null) {
        break missingId;
      }

      return new PasswordChangeMobileBinding((LinearLayout) rootView, tvCountDownTimer,
          tvErrorTip, tvMobile, tvSendSmsOriginal, tvTip, verifyCodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the missing view in the form package:id/name, for example "Missing required view with
    // ID: com.galderel.family:id/tvTip".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

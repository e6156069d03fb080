/*
 * Binds the view_verify_code_common layout by attaching it to a parent supplied by the caller,
 * which then acts as the root. inflate adds the layout to the parent and calls bind on the parent.
 * bind looks up the clear button and the code input beneath the parent and throws a
 * NullPointerException naming the first one missing.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimImgButton;
import com.mellalia.basiclibrary.widget.vcode.VerificationCodeInputView;
import com.galderel.family.R;

public final class ViewVerifyCodeCommonBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was passed to bind. It is never cast, so
   * its type is only View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AnimImgButton clearBt;

  @NonNull
  public final VerificationCodeInputView verifyCodeView;

  private ViewVerifyCodeCommonBinding(@NonNull View rootView, @NonNull AnimImgButton clearBt,
      @NonNull VerificationCodeInputView verifyCodeView) {
    this.rootView = rootView;
    this.clearBt = clearBt;
    this.verifyCodeView = verifyCodeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerifyCodeCommonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null because it both receives the inflated views and becomes the root. A
    // null parent stops here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_verify_code_common, parent);
    // Binding the parent means the lookups search every child the parent holds, including any it
    // held before this call, not only the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static ViewVerifyCodeCommonBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.clearBt;
      AnimImgButton clearBt = ViewBindings.findChildViewById(rootView, id);
      if (clearBt == null) {
        break missingId;
      }

      // clearBt is checked first, so when both views are missing the error names clearBt.
      id = R.id.verifyCodeView;
      VerificationCodeInputView verifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeView == null) {
        break missingId;
      }

      return new ViewVerifyCodeCommonBinding(rootView, clearBt, verifyCodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

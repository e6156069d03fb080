/*
 * Binds the activity_forget_pass_step1 layout, rooted in a LinearLayout, to four typed children:
 * the text fields codeEt and phoneEt and the AnimButtons okBt and smsCodeBt. inflate builds the
 * tree and passes its root to bind. bind finds each child by id and either returns a complete
 * binding or throws with the name of the first child it could not find.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.mellalia.basiclibrary.widget.ClearEditText;
import com.galderel.family.R;

public final class ActivityForgetPassStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final AnimButton okBt;

  @NonNull
  public final ClearEditText phoneEt;

  @NonNull
  public final AnimButton smsCodeBt;

  private ActivityForgetPassStep1Binding(@NonNull LinearLayout rootView, @NonNull EditText codeEt,
      @NonNull AnimButton okBt, @NonNull ClearEditText phoneEt, @NonNull AnimButton smsCodeBt) {
    this.rootView = rootView;
    this.codeEt = codeEt;
    this.okBt = okBt;
    this.phoneEt = phoneEt;
    this.smsCodeBt = smsCodeBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPassStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the inflated root. Attaching, when
    // requested, is done explicitly below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_forget_pass_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassStep1Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run codeEt, okBt, phoneEt, smsCodeBt; the first null breaks here to the throw with
    // id still set to that view.
    missingId: {
      id = R.id.codeEt;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.okBt;
      AnimButton okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      ClearEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.smsCodeBt;
      AnimButton smsCodeBt = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeBt == null) {
        break missingId;
      }

      // Reached only when all four children exist. A root that is not a LinearLayout fails at this
      // cast.
      return new ActivityForgetPassStep1Binding((LinearLayout) rootView, codeEt, okBt, phoneEt,
          smsCodeBt);
    }
    // For example, a layout without smsCodeBt passes the first three checks and reports
    // smsCodeBt's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

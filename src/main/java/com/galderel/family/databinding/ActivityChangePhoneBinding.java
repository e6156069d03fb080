/*
 * Binds the change-phone verification layout: a LinearLayout root with a code input, a phone
 * display and two AnimButtons. inflate builds R.layout.activity_change_phone and passes the root
 * to bind. bind resolves codeEt, okBt, phoneEt and smsCodeBt in order, throwing with the first ID
 * not found, and otherwise fills the four final fields once.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.galderel.family.R;

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final AnimButton okBt;

  /**
   * phoneEt is bound as a TextView, unlike the EditText codeEt, so only TextView methods are
   * available on it through this field.
   */
  @NonNull
  public final TextView phoneEt;

  @NonNull
  public final AnimButton smsCodeBt;

  private ActivityChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText codeEt,
      @NonNull AnimButton okBt, @NonNull TextView phoneEt, @NonNull AnimButton smsCodeBt) {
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
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; the root is attached by addView below
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment happens before its lookup, so a break leaves id on the missing view. With
    // codeEt and okBt present but phoneEt absent, the third lookup breaks and the message names
    // phoneEt without ever checking smsCodeBt.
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
      TextView phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.smsCodeBt;
      AnimButton smsCodeBt = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeBt == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivityChangePhoneBinding((LinearLayout) rootView, codeEt, okBt, phoneEt,
          smsCodeBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

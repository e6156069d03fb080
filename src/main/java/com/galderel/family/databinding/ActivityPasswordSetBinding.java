/*
 * Keeps typed references to the views of the activity_password_set layout, whose root is a
 * LinearLayout holding three text fields and two AnimButtons. The inflate overloads create the
 * view tree and hand it to bind, which also accepts a tree inflated elsewhere. bind looks up each
 * child in a fixed order and either builds the holder or throws, naming the first view it could
 * not find. The constructor is private, so every instance comes from bind.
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
import com.galderel.family.R;

public final class ActivityPasswordSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final EditText editPass;

  @NonNull
  public final EditText editPassRe;

  @NonNull
  public final AnimButton okBt;

  @NonNull
  public final AnimButton smsCodeBt;

  /**
   * Copies references without checking them; bind has already rejected any null lookup before
   * calling this.
   */
  private ActivityPasswordSetBinding(@NonNull LinearLayout rootView, @NonNull EditText codeEt,
      @NonNull EditText editPass, @NonNull EditText editPassRe, @NonNull AnimButton okBt,
      @NonNull AnimButton smsCodeBt) {
    this.rootView = rootView;
    this.codeEt = codeEt;
    this.editPass = editPass;
    this.editPassRe = editPassRe;
    this.okBt = okBt;
    this.smsCodeBt = smsCodeBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the new tree is detached and the root's layout_ attributes are
    // not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated layout itself; when attachToParent is
    // true the view is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_password_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order decides which id is reported when several are absent: with both editPass
    // and okBt missing, the exception names editPass because the search stops at the first
    // failure.
    missingId: {
      id = R.id.codeEt;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.editPass;
      EditText editPass = ViewBindings.findChildViewById(rootView, id);
      if (editPass == null) {
        break missingId;
      }

      id = R.id.editPassRe;
      EditText editPassRe = ViewBindings.findChildViewById(rootView, id);
      if (editPassRe == null) {
        break missingId;
      }

      id = R.id.okBt;
      AnimButton okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.smsCodeBt;
      AnimButton smsCodeBt = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeBt == null) {
        break missingId;
      }

      // The cast runs only after all five children were found and throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityPasswordSetBinding((LinearLayout) rootView, codeEt, editPass, editPassRe,
          okBt, smsCodeBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

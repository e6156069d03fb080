/*
 * Binds the first change-phone layout, a LinearLayout holding a ClearEditText phone field and an
 * AnimButton. inflate builds R.layout.activity_change_phone_1 and passes the root to bind. bind
 * checks okBt and then phoneEt, and only when both exist builds the binding.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.mellalia.basiclibrary.widget.ClearEditText;
import com.galderel.family.R;

public final class ActivityChangePhone1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnimButton okBt;

  @NonNull
  public final ClearEditText phoneEt;

  private ActivityChangePhone1Binding(@NonNull LinearLayout rootView, @NonNull AnimButton okBt,
      @NonNull ClearEditText phoneEt) {
    this.rootView = rootView;
    this.okBt = okBt;
    this.phoneEt = phoneEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhone1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhone1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_phone_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhone1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order sets which ID the error names when both views are missing: okBt is checked
    // first, so its ID is reported even though phoneEt is absent too.
    missingId: {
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

      // Requires the layout's top element to be a LinearLayout; other root types throw
      // ClassCastException here.
      return new ActivityChangePhone1Binding((LinearLayout) rootView, okBt, phoneEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

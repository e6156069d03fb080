/*
 * Binds dialog_login_agreement_tip, a LinearLayoutCompat root holding two AnimButton views,
 * cancelBt and okBt. inflate builds the tree and calls bind. bind finds the buttons in the fixed
 * order cancelBt then okBt and throws a NullPointerException naming the first id it cannot find.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.galderel.family.R;

public final class DialogLoginAgreementTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AnimButton cancelBt;

  @NonNull
  public final AnimButton okBt;

  private DialogLoginAgreementTipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AnimButton cancelBt, @NonNull AnimButton okBt) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.okBt = okBt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginAgreementTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginAgreementTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root is returned. The parent, if given, supplies its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_login_agreement_tip, parent, false);
    // addView needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginAgreementTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.cancelBt;
      // The found view must be an AnimButton, since the generic result is cast on assignment.
      AnimButton cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.okBt;
      // Reached only when cancelBt was found. If okBt is absent the message names okBt.
      AnimButton okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayoutCompat for this cast to succeed.
      return new DialogLoginAgreementTipBinding((LinearLayoutCompat) rootView, cancelBt, okBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

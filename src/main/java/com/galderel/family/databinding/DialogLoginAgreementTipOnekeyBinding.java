/*
 * Binds dialog_login_agreement_tip_onekey, a LinearLayoutCompat root with two AnimButton views
 * around two TextViews, contentTv and contentTv1. inflate creates the tree and passes it to bind.
 * bind resolves cancelBt, contentTv, contentTv1 and okBt in that order. The first missing one
 * aborts the bind with a NullPointerException naming its id, so a returned object never holds a
 * null field.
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

import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.galderel.family.R;

public final class DialogLoginAgreementTipOnekeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AnimButton cancelBt;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView contentTv1;

  @NonNull
  public final AnimButton okBt;

  private DialogLoginAgreementTipOnekeyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AnimButton cancelBt, @NonNull TextView contentTv, @NonNull TextView contentTv1,
      @NonNull AnimButton okBt) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.contentTv = contentTv;
    this.contentTv1 = contentTv1;
    this.okBt = okBt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginAgreementTipOnekeyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginAgreementTipOnekeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the layout root. Attaching happens separately through
    // addView.
    View root = inflater.inflate(R.layout.dialog_login_agreement_tip_onekey, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginAgreementTipOnekeyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.cancelBt;
      AnimButton cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // If cancelBt and contentTv were found but contentTv1 is not, the break leaves id as
      // R.id.contentTv1 and okBt is never looked up.
      id = R.id.contentTv1;
      TextView contentTv1 = ViewBindings.findChildViewById(rootView, id);
      if (contentTv1 == null) {
        break missingId;
      }

      id = R.id.okBt;
      AnimButton okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new DialogLoginAgreementTipOnekeyBinding((LinearLayoutCompat) rootView, cancelBt,
          contentTv, contentTv1, okBt);
    }
    // Converts the failing int id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_edit_family_user_1 layout, whose root is a LinearLayoutCompat, to typed
 * fields: eight AnimButtons bt0 to bt7, cancelBt, okBt and a ClearEditText. inflate builds the
 * view tree from the layout resource and always passes it to bind, which looks up each child once
 * by id and hands all of them to the private constructor. The fields are final, so a binding
 * reflects only the tree it was built from, and re-inflating produces a new binding. A missing
 * child aborts bind with an exception naming that view.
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
import com.mellalia.basiclibrary.widget.ClearEditText;
import com.galderel.family.R;

public final class ActivityEditFamilyUser1Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * bt0 to bt7 are eight separate fields with no array behind them. Adding or removing one needs
   * matching changes to the field list, the constructor parameters, the bind lookups and the
   * constructor call.
   */
  @NonNull
  public final AnimButton bt0;

  @NonNull
  public final AnimButton bt1;

  @NonNull
  public final AnimButton bt2;

  @NonNull
  public final AnimButton bt3;

  @NonNull
  public final AnimButton bt4;

  @NonNull
  public final AnimButton bt5;

  @NonNull
  public final AnimButton bt6;

  @NonNull
  public final AnimButton bt7;

  @NonNull
  public final AnimButton cancelBt;

  @NonNull
  public final ClearEditText nickNameEt;

  @NonNull
  public final AnimButton okBt;

  private ActivityEditFamilyUser1Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AnimButton bt0, @NonNull AnimButton bt1, @NonNull AnimButton bt2,
      @NonNull AnimButton bt3, @NonNull AnimButton bt4, @NonNull AnimButton bt5,
      @NonNull AnimButton bt6, @NonNull AnimButton bt7, @NonNull AnimButton cancelBt,
      @NonNull ClearEditText nickNameEt, @NonNull AnimButton okBt) {
    this.rootView = rootView;
    this.bt0 = bt0;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.bt6 = bt6;
    this.bt7 = bt7;
    this.cancelBt = cancelBt;
    this.nickNameEt = nickNameEt;
    this.okBt = okBt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditFamilyUser1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditFamilyUser1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params. Attaching is done by hand
    // below, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.activity_edit_family_user_1, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditFamilyUser1Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup jumps out of this labeled block past the return, leaving id set to the view
    // that was not found.
    missingId: {
      id = R.id.bt0;
      AnimButton bt0 = ViewBindings.findChildViewById(rootView, id);
      if (bt0 == null) {
        break missingId;
      }

      id = R.id.bt1;
      AnimButton bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt2;
      AnimButton bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt3;
      AnimButton bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt4;
      AnimButton bt4 = ViewBindings.findChildViewById(rootView, id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.bt5;
      AnimButton bt5 = ViewBindings.findChildViewById(rootView, id);
      if (bt5 == null) {
        break missingId;
      }

      id = R.id.bt6;
      AnimButton bt6 = ViewBindings.findChildViewById(rootView, id);
      if (bt6 == null) {
        break missingId;
      }

      id = R.id.bt7;
      AnimButton bt7 = ViewBindings.findChildViewById(rootView, id);
      if (bt7 == null) {
        break missingId;
      }

      id = R.id.cancelBt;
      AnimButton cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.nickNameEt;
      // findChildViewById is generic, so the type comes from the declared variable. If the view
      // with this id has another class, the assignment fails with ClassCastException rather than
      // the missing-view message.
      ClearEditText nickNameEt = ViewBindings.findChildViewById(rootView, id);
      if (nickNameEt == null) {
        break missingId;
      }

      id = R.id.okBt;
      AnimButton okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      // Reached only when all eleven children were found. A root that is not a LinearLayoutCompat
      // fails at this cast.
      return new ActivityEditFamilyUser1Binding((LinearLayoutCompat) rootView, bt0, bt1, bt2, bt3,
          bt4, bt5, bt6, bt7, cancelBt, nickNameEt, okBt);
    }
    // Example: if only okBt is missing, the ten earlier lookups pass, id is R.id.okBt, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

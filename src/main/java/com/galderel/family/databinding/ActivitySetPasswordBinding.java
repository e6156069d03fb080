/*
 * Keeps typed references to the views of the activity_set_password layout, a LinearLayout root
 * with three PassEditText fields and two AnimButtons. The inflate overloads create the tree and
 * pass its root to bind. bind resolves the five children one at a time and, at the first failed
 * lookup, throws with that view's resource name. The private constructor means every instance
 * comes from bind.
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
import com.mellalia.basiclibrary.widget.PassEditText;
import com.galderel.family.R;

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PassEditText editPass;

  @NonNull
  public final PassEditText editPassOld;

  @NonNull
  public final PassEditText editPassRe;

  @NonNull
  public final AnimButton forgetPassBt;

  @NonNull
  public final AnimButton okBt;

  /**
   * Stores references unchecked; bind calls this only after all five lookups succeed.
   */
  private ActivitySetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull PassEditText editPass, @NonNull PassEditText editPassOld,
      @NonNull PassEditText editPassRe, @NonNull AnimButton forgetPassBt,
      @NonNull AnimButton okBt) {
    this.rootView = rootView;
    this.editPass = editPass;
    this.editPassOld = editPassOld;
    this.editPassRe = editPassRe;
    this.forgetPassBt = forgetPassBt;
    this.okBt = okBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, returning a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout's own root; when attachToParent is true,
    // the view is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search, so after a break it holds the view that failed; the order
    // editPass, editPassOld, editPassRe, forgetPassBt, okBt means that if editPassOld and okBt are
    // both absent, the message names editPassOld.
    missingId: {
      id = R.id.editPass;
      PassEditText editPass = ViewBindings.findChildViewById(rootView, id);
      if (editPass == null) {
        break missingId;
      }

      id = R.id.editPassOld;
      PassEditText editPassOld = ViewBindings.findChildViewById(rootView, id);
      if (editPassOld == null) {
        break missingId;
      }

      id = R.id.editPassRe;
      PassEditText editPassRe = ViewBindings.findChildViewById(rootView, id);
      if (editPassRe == null) {
        break missingId;
      }

      id = R.id.forgetPassBt;
      AnimButton forgetPassBt = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassBt == null) {
        break missingId;
      }

      id = R.id.okBt;
      AnimButton okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new ActivitySetPasswordBinding((LinearLayout) rootView, editPass, editPassOld,
          editPassRe, forgetPassBt, okBt);
    }
    // getResourceName turns the integer id into its full resource name so the NullPointerException
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

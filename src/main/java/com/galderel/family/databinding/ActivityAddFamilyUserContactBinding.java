/*
 * Binds the add-family-user-contact screen's view tree to typed fields: a phone input, two
 * buttons, and the LinearLayoutCompat that holds them. Both inflate methods build
 * R.layout.activity_add_family_user_contact and pass its top view to bind. bind finds each child
 * by ID and hands them to the private constructor. All fields are final and set once, so a binding
 * keeps the views of the one tree it was made from.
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

public final class ActivityAddFamilyUserContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ClearEditText phoneEt;

  @NonNull
  public final AnimButton selectContactBt;

  @NonNull
  public final AnimButton sendSmsBt;

  private ActivityAddFamilyUserContactBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ClearEditText phoneEt, @NonNull AnimButton selectContactBt,
      @NonNull AnimButton sendSmsBt) {
    this.rootView = rootView;
    this.phoneEt = phoneEt;
    this.selectContactBt = selectContactBt;
    this.sendSmsBt = sendSmsBt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFamilyUserContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout parameters from a container; the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFamilyUserContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the parent here only supplies layout parameters for
    // the root; attaching is done by the addView below. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_add_family_user_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFamilyUserContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first view not found. For
    // example, a layout with phoneEt and selectContactBt but no sendSmsBt exits with id equal to
    // R.id.sendSmsBt, and that name goes into the exception message.
    missingId: {
      id = R.id.phoneEt;
      ClearEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.selectContactBt;
      AnimButton selectContactBt = ViewBindings.findChildViewById(rootView, id);
      if (selectContactBt == null) {
        break missingId;
      }

      id = R.id.sendSmsBt;
      AnimButton sendSmsBt = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsBt == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayoutCompat; any other root type
      // fails here with ClassCastException.
      return new ActivityAddFamilyUserContactBinding((LinearLayoutCompat) rootView, phoneEt,
          selectContactBt, sendSmsBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

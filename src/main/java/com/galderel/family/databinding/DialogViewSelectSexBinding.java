/*
 * Binds the sex-selection dialog layout to typed fields. inflate builds the layout and passes its
 * root to bind. bind finds the cancel, OK, man and woman buttons and keeps them in public final
 * fields, with the root exposed through getRoot. No binding object is created unless all four
 * buttons are present.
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

public final class DialogViewSelectSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AnimButton cancelBt;

  @NonNull
  public final AnimButton okBt;

  @NonNull
  public final AnimButton sexManBt;

  @NonNull
  public final AnimButton sexWomanBt;

  private DialogViewSelectSexBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AnimButton cancelBt, @NonNull AnimButton okBt, @NonNull AnimButton sexManBt,
      @NonNull AnimButton sexWomanBt) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.okBt = okBt;
    this.sexManBt = sexManBt;
    this.sexWomanBt = sexWomanBt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewSelectSexBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewSelectSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout's root rather than the parent, which bind
    // requires; the parent is added to by hand just below.
    View root = inflater.inflate(R.layout.dialog_view_select_sex, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewSelectSexBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id tracks the lookup in progress, so after a break it holds the first missing id; with
    // cancelBt and okBt present but sexManBt absent, it is R.id.sexManBt.
    missingId: {
      id = R.id.cancelBt;
      AnimButton cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.okBt;
      AnimButton okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.sexManBt;
      AnimButton sexManBt = ViewBindings.findChildViewById(rootView, id);
      if (sexManBt == null) {
        break missingId;
      }

      id = R.id.sexWomanBt;
      AnimButton sexWomanBt = ViewBindings.findChildViewById(rootView, id);
      if (sexWomanBt == null) {
        break missingId;
      }

      // Cast succeeds only when the layout's root is a LinearLayoutCompat.
      return new DialogViewSelectSexBinding((LinearLayoutCompat) rootView, cancelBt, okBt, sexManBt,
          sexWomanBt);
    }
    // Only a break reaches this point; the resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

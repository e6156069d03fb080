/*
 * Binds the date-picker dialog layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up the cancel and OK buttons, the lSolar
 * container and the year, month and day wheels, then stores them in public final fields next to
 * the private root. Callers reach the root through getRoot and the children through the fields. A
 * binding object is returned only after all six children were found; otherwise bind throws and
 * names the first id that failed.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.mellalia.basiclibrary.widget.wheelview.WheelView;
import com.galderel.family.R;

public final class DialogViewDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AnimButton cancelBt;

  @NonNull
  public final LinearLayout lSolar;

  @NonNull
  public final AnimButton okBt;

  @NonNull
  public final WheelView wvDay;

  @NonNull
  public final WheelView wvMonth;

  @NonNull
  public final WheelView wvYear;

  private DialogViewDatePickerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AnimButton cancelBt, @NonNull LinearLayout lSolar, @NonNull AnimButton okBt,
      @NonNull WheelView wvDay, @NonNull WheelView wvMonth, @NonNull WheelView wvYear) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.lSolar = lSolar;
    this.okBt = okBt;
    this.wvDay = wvDay;
    this.wvMonth = wvMonth;
    this.wvYear = wvYear;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, because inflate would then return
    // the parent instead of the layout's own root, and bind needs that root; a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_view_date_picker, parent, false);
    if (attachToParent) {
      // Attaching needs a parent: attachToParent true with a null parent throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewDatePickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed; for example, if okBt is absent, id is R.id.okBt, and cancelBt and lSolar were
    // already found.
    missingId: {
      id = R.id.cancelBt;
      AnimButton cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.lSolar;
      LinearLayout lSolar = ViewBindings.findChildViewById(rootView, id);
      if (lSolar == null) {
        break missingId;
      }

      id = R.id.okBt;
      AnimButton okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.wvDay;
      WheelView wvDay = ViewBindings.findChildViewById(rootView, id);
      if (wvDay == null) {
        break missingId;
      }

      id = R.id.wvMonth;
      WheelView wvMonth = ViewBindings.findChildViewById(rootView, id);
      if (wvMonth == null) {
        break missingId;
      }

      id = R.id.wvYear;
      WheelView wvYear = ViewBindings.findChildViewById(rootView, id);
      if (wvYear == null) {
        break missingId;
      }

      // The root itself must be a LinearLayoutCompat or this cast throws ClassCastException; the
      // child lookups do not check it.
      return new DialogViewDatePickerBinding((LinearLayoutCompat) rootView, cancelBt, lSolar, okBt,
          wvDay, wvMonth, wvYear);
    }
    // Reached only through a break; turns the numeric id into its resource name so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

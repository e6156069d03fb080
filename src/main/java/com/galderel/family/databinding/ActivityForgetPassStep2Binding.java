/*
 * Binds the activity_forget_pass_step2 layout, a LinearLayout root, to two PassEditText fields and
 * an AnimButton. Instances come only from inflate or bind, and inflate always ends in bind. bind
 * finds the three children by id and throws naming the first one that is absent.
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

public final class ActivityForgetPassStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PassEditText editPass;

  @NonNull
  public final PassEditText editPassRe;

  @NonNull
  public final AnimButton okBt;

  private ActivityForgetPassStep2Binding(@NonNull LinearLayout rootView,
      @NonNull PassEditText editPass, @NonNull PassEditText editPassRe, @NonNull AnimButton okBt) {
    this.rootView = rootView;
    this.editPass = editPass;
    this.editPassRe = editPassRe;
    this.okBt = okBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPassStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the value handed to bind. The
    // optional attach below requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_forget_pass_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassStep2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A null lookup exits this block early to the throw, and id then holds the id that failed.
    missingId: {
      id = R.id.editPass;
      PassEditText editPass = ViewBindings.findChildViewById(rootView, id);
      if (editPass == null) {
        break missingId;
      }

      // editPass and editPassRe share a type, so only the id decides which field each view fills.
      // Swapping the two ids would swap the fields with no error.
      id = R.id.editPassRe;
      PassEditText editPassRe = ViewBindings.findChildViewById(rootView, id);
      if (editPassRe == null) {
        break missingId;
      }

      id = R.id.okBt;
      AnimButton okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      // All three children were found; the root must be a LinearLayout or this cast throws.
      return new ActivityForgetPassStep2Binding((LinearLayout) rootView, editPass, editPassRe,
          okBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the permission-titled tip dialog layout to typed fields. inflate creates the layout and
 * passes its root to bind. bind finds the content text, the OK container and a TtsView, then keeps
 * them in public final fields next to the root returned by getRoot. A binding exists only when all
 * three are present.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimLinearLayout;
import com.galderel.family.R;
import com.galderel.family.ui.view.TtsView;

public final class DialogViewTipWithPermissionTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final AnimLinearLayout okBt;

  @NonNull
  public final TtsView ttsView;

  private DialogViewTipWithPermissionTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull AnimLinearLayout okBt, @NonNull TtsView ttsView) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.okBt = okBt;
    this.ttsView = ttsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewTipWithPermissionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewTipWithPermissionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout root, which bind needs as its search
    // root.
    View root = inflater.inflate(R.layout.dialog_view_tip_with_permission_title, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewTipWithPermissionTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Only three lookups run here; the first that returns null breaks out with id set to it, for
    // example R.id.okBt when contentTv is found but okBt is not.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.okBt;
      AnimLinearLayout okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.ttsView;
      TtsView ttsView = ViewBindings.findChildViewById(rootView, id);
      if (ttsView == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout.
      return new DialogViewTipWithPermissionTitleBinding((LinearLayout) rootView, contentTv, okBt,
          ttsView);
    }
    // Reached only after a break; names the missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

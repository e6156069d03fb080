/*
 * Binds dialog_view_common_tip_ok_cancel, a LinearLayout root holding a TextView between two
 * AnimButton views. inflate builds the tree and calls bind. bind looks up tv_cancel, tv_content
 * and tv_ok in that order and throws a NullPointerException naming the first one absent. Each
 * field is the camel-case form of its id, so renaming an id in the layout also means changing the
 * matching lookup in bind.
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

import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.galderel.family.R;

public final class DialogViewCommonTipOkCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnimButton tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AnimButton tvOk;

  private DialogViewCommonTipOkCancelBinding(@NonNull LinearLayout rootView,
      @NonNull AnimButton tvCancel, @NonNull TextView tvContent, @NonNull AnimButton tvOk) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewCommonTipOkCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewCommonTipOkCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the dialog root. The parent, if any, only sets its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_view_common_tip_ok_cancel, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewCommonTipOkCancelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      // tvCancel is typed as AnimButton, so the view with id tv_cancel must be one, or the
      // assignment throws ClassCastException.
      AnimButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // If tv_cancel was found and tv_content is missing, id holds R.id.tv_content at the break
      // and tv_ok is never checked.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AnimButton tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new DialogViewCommonTipOkCancelBinding((LinearLayout) rootView, tvCancel, tvContent,
          tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

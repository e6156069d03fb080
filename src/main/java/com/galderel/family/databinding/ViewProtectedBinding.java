/*
 * Binds the view_protected layout, a LinearLayout with a title, a content text and two
 * AnimButtons. inflate produces the layout root and passes it to bind. bind looks up all four
 * children in the order tv_cancel, tv_content, tv_ok, tv_title and builds the binding only when
 * every one is found. The first missing view stops the lookups and is reported in a
 * NullPointerException by its resource name.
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

public final class ViewProtectedBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts its argument to LinearLayout, so a root of another type
   * throws a ClassCastException after the lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnimButton tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AnimButton tvOk;

  @NonNull
  public final TextView tvTitle;

  private ViewProtectedBinding(@NonNull LinearLayout rootView, @NonNull AnimButton tvCancel,
      @NonNull TextView tvContent, @NonNull AnimButton tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProtectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProtectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_protected, parent, false);
    // A null parent combined with a true attachToParent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProtectedBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // Because the order is fixed, a layout missing both tv_ok and tv_title reports only tv_ok.
    missingId: {
      id = R.id.tv_cancel;
      AnimButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewProtectedBinding((LinearLayout) rootView, tvCancel, tvContent, tvOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

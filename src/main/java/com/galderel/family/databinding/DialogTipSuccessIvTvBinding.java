/*
 * Binds dialog_tip_success_iv_tv, a FrameLayout root with the ImageView tipIv and the TextView
 * tipTv. inflate builds the view tree and calls bind. bind finds tipIv then tipTv and aborts with
 * a NullPointerException naming the first id absent, so a returned binding always has both views.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galderel.family.R;

public final class DialogTipSuccessIvTvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tipIv;

  @NonNull
  public final TextView tipTv;

  private DialogTipSuccessIvTvBinding(@NonNull FrameLayout rootView, @NonNull ImageView tipIv,
      @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.tipIv = tipIv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipSuccessIvTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipSuccessIvTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the inflated root rather than the parent. The parent still sets
    // the root's layout params.
    View root = inflater.inflate(R.layout.dialog_tip_success_iv_tv, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipSuccessIvTvBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tipIv;
      ImageView tipIv = ViewBindings.findChildViewById(rootView, id);
      if (tipIv == null) {
        break missingId;
      }

      id = R.id.tipTv;
      // If tipIv was found and tipTv is not, id holds R.id.tipTv when the break jumps to the
      // throw.
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogTipSuccessIvTvBinding((FrameLayout) rootView, tipIv, tipTv);
    }
    // getResourceName yields the package:type/name form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

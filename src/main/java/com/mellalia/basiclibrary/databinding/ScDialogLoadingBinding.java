/*
 * View binding for the loading dialog layout. inflate or bind looks up the required text view once
 * and keeps it with the root, so callers reach it as a field rather than through findViewById.
 */
package com.mellalia.basiclibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.R;

/**
 * Binding for R.layout.sc_dialog_loading: the root and the text under the loading animation.
 */
public final class ScDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView mLoadingTv;

  private ScDialogLoadingBinding(@NonNull View rootView, @NonNull TextView mLoadingTv) {
    this.rootView = rootView;
    this.mLoadingTv = mLoadingTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // It is inflated unattached and then added by hand, so bind always receives the layout's own
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sc_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScDialogLoadingBinding bind(@NonNull View rootView) {
    int id = R.id.mLoadingTv;
    TextView mLoadingTv = ViewBindings.findChildViewById(rootView, id);
    // A missing view fails at bind time with the id's resource name, so a layout without
    // mLoadingTv is caught at once rather than at first use.
    if (mLoadingTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ScDialogLoadingBinding(rootView, mLoadingTv);
  }
}

/*
 * Keeps typed references to the views of the activity_restart_app layout, a FrameLayout root with
 * a progress bar and a text view inside. The inflate overloads create the tree and pass it to
 * bind. bind looks up the two children in order and throws, naming the first missing one. The root
 * FrameLayout is exposed both by getRoot and by fragmentContainer.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galderel.family.R;

public final class ActivityRestartAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ProgressBar mLoadingPb;

  @NonNull
  public final TextView tvTip;

  /**
   * Stores references without checks; bind has verified them.
   */
  private ActivityRestartAppBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ProgressBar mLoadingPb,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.mLoadingPb = mLoadingPb;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestartAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestartAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent true adds the view afterwards and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_restart_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestartAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A root that is not a FrameLayout fails at the first cast, before any child lookup runs.
    missingId: {
      FrameLayout fragmentContainer = (FrameLayout) rootView;

      // id holds the view being searched for, so a missing progress bar reports mLoadingPb and a
      // missing text view reports tv_tip.
      id = R.id.mLoadingPb;
      ProgressBar mLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (mLoadingPb == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityRestartAppBinding((FrameLayout) rootView, fragmentContainer, mLoadingPb,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the update description layout, whose root is a RefreshLayout holding a
 * RecyclerView and a ClassicsFooter. inflate builds the view tree and passes the root to bind.
 * bind looks up the two children by id and throws if either is missing. The refreshLayout field is
 * not looked up but is the root itself, so it and getRoot return the same object.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.refresh.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.galderel.family.R;

public final class ActivityUpdateDescBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final RecyclerView dataRv;

  @NonNull
  public final ClassicsFooter refreshFooter;

  @NonNull
  public final RefreshLayout refreshLayout;

  private ActivityUpdateDescBinding(@NonNull RefreshLayout rootView, @NonNull RecyclerView dataRv,
      @NonNull ClassicsFooter refreshFooter, @NonNull RefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.dataRv = dataRv;
    this.refreshFooter = refreshFooter;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. parent only supplies layout params. Attaching
    // happens below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateDescBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // dataRv is checked before refreshFooter, so if both are missing, the message names dataRv.
    missingId: {
      id = R.id.dataRv;
      RecyclerView dataRv = ViewBindings.findChildViewById(rootView, id);
      if (dataRv == null) {
        break missingId;
      }

      id = R.id.refreshFooter;
      ClassicsFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
      if (refreshFooter == null) {
        break missingId;
      }

      // Taken by casting the root rather than by id lookup, so this view can never reach the
      // missing-id path. The cast throws ClassCastException if the root is not a RefreshLayout.
      RefreshLayout refreshLayout = (RefreshLayout) rootView;

      return new ActivityUpdateDescBinding((RefreshLayout) rootView, dataRv, refreshFooter,
          refreshLayout);
    }
    // Reached only when dataRv or refreshFooter is missing. The id is converted to its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps typed references to the views of the activity_refresh_test layout, a RefreshLayout root
 * with a RecyclerView inside it. The inflate overloads build the tree and hand it to bind. bind
 * finds the RecyclerView, throws naming it if it is absent, and otherwise wraps the views. The
 * root is reachable both through getRoot and the refreshLayout field.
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
import com.galderel.family.R;

public final class ActivityRefreshTestBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final RecyclerView dataRv;

  /**
   * Holds the root itself, since bind casts rootView into this field instead of looking up a
   * child.
   */
  @NonNull
  public final RefreshLayout refreshLayout;

  private ActivityRefreshTestBinding(@NonNull RefreshLayout rootView,
      @NonNull RecyclerView dataRv, @NonNull RefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.dataRv = dataRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefreshTestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns the tree detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefreshTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own root; when attachToParent is true, addView
    // attaches it afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.activity_refresh_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefreshTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned only when the search fails, right before the break, so the error path
      // always sees a set value.
      RecyclerView dataRv = ViewBindings.findChildViewById(rootView, R.id.dataRv);
      if (dataRv == null) {
        id = R.id.dataRv;
        break missingId;
      }

      // ClassCastException here if the root is not a RefreshLayout.
      RefreshLayout refreshLayout = (RefreshLayout) rootView;

      return new ActivityRefreshTestBinding((RefreshLayout) rootView, dataRv, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

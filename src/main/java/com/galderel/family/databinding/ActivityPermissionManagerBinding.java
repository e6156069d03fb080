/*
 * Keeps typed references to the views of the activity_permission_manager layout, whose root is a
 * RefreshLayout containing a RecyclerView. The inflate overloads build the tree and pass it to
 * bind. bind searches for the RecyclerView and throws, naming it, when the search fails. The
 * refreshLayout field and getRoot return the same root object.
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

public final class ActivityPermissionManagerBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final RecyclerView dataRv;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by searching.
   */
  @NonNull
  public final RefreshLayout refreshLayout;

  private ActivityPermissionManagerBinding(@NonNull RefreshLayout rootView,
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
  public static ActivityPermissionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added by hand only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_permission_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With a single lookup, id is written only on the failure path, just before the break, so it
      // is always set when the exception code reads it.
      RecyclerView dataRv = ViewBindings.findChildViewById(rootView, R.id.dataRv);
      if (dataRv == null) {
        id = R.id.dataRv;
        break missingId;
      }

      // ClassCastException here if the layout root is not a RefreshLayout.
      RefreshLayout refreshLayout = (RefreshLayout) rootView;

      return new ActivityPermissionManagerBinding((RefreshLayout) rootView, dataRv, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

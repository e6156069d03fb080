/*
 * Binds the activity_location_rail layout, a LinearLayout root, to a RecyclerView, a
 * ClassicsHeader and a RefreshLayout, all found as children by id. Here refreshLayout is a
 * separate descendant, so getRoot returns the LinearLayout and not the refresh layout. inflate
 * always ends in bind, which throws with the name of the first child it cannot find.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.refresh.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.galderel.family.R;

public final class ActivityLocationRailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dataRv;

  @NonNull
  public final ClassicsHeader refreshHeader;

  /**
   * A child found by id, so this is a different view from getRoot().
   */
  @NonNull
  public final RefreshLayout refreshLayout;

  private ActivityLocationRailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dataRv, @NonNull ClassicsHeader refreshHeader,
      @NonNull RefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.dataRv = dataRv;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationRailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationRailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root; attaching below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_location_rail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationRailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run dataRv, refreshHeader, refreshLayout. A null result breaks here to the throw
    // with id set to that view.
    missingId: {
      id = R.id.dataRv;
      RecyclerView dataRv = ViewBindings.findChildViewById(rootView, id);
      if (dataRv == null) {
        break missingId;
      }

      id = R.id.refreshHeader;
      ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Looked up like the other children rather than cast from the root, so this field and
      // getRoot are different views.
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root must be a LinearLayout or this
      // cast throws.
      return new ActivityLocationRailBinding((LinearLayout) rootView, dataRv, refreshHeader,
          refreshLayout);
    }
    // Names the missing view by its full resource name, for example the refreshLayout id when only
    // that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

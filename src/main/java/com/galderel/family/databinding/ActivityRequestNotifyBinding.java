/*
 * Keeps typed references to the views of the activity_request_notify layout, whose LinearLayout
 * root holds a list together with a RefreshLayout and its header and footer. The inflate overloads
 * build the tree and pass its root to bind. bind resolves the four children one after another and
 * throws at the first that is missing, naming it. Here the RefreshLayout is found as a descendant
 * rather than being the root.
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
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.galderel.family.R;

public final class ActivityRequestNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dataRv;

  @NonNull
  public final ClassicsFooter refreshFooter;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final RefreshLayout refreshLayout;

  /**
   * Private, so only bind creates instances, and only after all four children were found.
   */
  private ActivityRequestNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dataRv, @NonNull ClassicsFooter refreshFooter,
      @NonNull ClassicsHeader refreshHeader, @NonNull RefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.dataRv = dataRv;
    this.refreshFooter = refreshFooter;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false: the tree comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own root; the view is attached by hand only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_request_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestNotifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order dataRv, refreshFooter, refreshHeader, refreshLayout, and id always
    // holds the one being tried; if both refreshHeader and refreshLayout are absent, the message
    // names refreshHeader.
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

      id = R.id.refreshHeader;
      ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      // Unlike layouts where the root is the RefreshLayout, this one is searched for, so a missing
      // refreshLayout id fails here rather than in a cast.
      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout, even though every child was
      // found.
      return new ActivityRequestNotifyBinding((LinearLayout) rootView, dataRv, refreshFooter,
          refreshHeader, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

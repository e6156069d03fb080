/*
 * Binds the refresh_home_classics_header layout by attaching it to a parent supplied by the caller
 * and then treating that parent as the binding's root. inflate adds the layout to the parent and
 * calls bind on the parent, so all four view lookups search beneath the parent. A missing view
 * ends bind with a NullPointerException naming its ID.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galderel.family.R;
import com.galderel.family.ui.view.refreshlayout.RefreshLoadingView;

public final class RefreshHomeClassicsHeaderBinding implements ViewBinding {
  /**
   * The view given to bind. After inflate, this is the parent passed in, not a view from the
   * layout, so getRoot returns a plain View rather than a layout type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RefreshLoadingView refreshLoadingView;

  @NonNull
  public final RelativeLayout srlClassicsCenter;

  @NonNull
  public final TextView srlClassicsTitle;

  @NonNull
  public final TextView srlClassicsUpdate;

  private RefreshHomeClassicsHeaderBinding(@NonNull View rootView,
      @NonNull RefreshLoadingView refreshLoadingView,
      @NonNull RelativeLayout srlClassicsCenter, @NonNull TextView srlClassicsTitle,
      @NonNull TextView srlClassicsUpdate) {
    this.rootView = rootView;
    this.refreshLoadingView = refreshLoadingView;
    this.srlClassicsCenter = srlClassicsCenter;
    this.srlClassicsTitle = srlClassicsTitle;
    this.srlClassicsUpdate = srlClassicsUpdate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshHomeClassicsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached to it and it becomes the root. A null
    // parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so the inflated views are already
    // inside parent when bind searches it.
    inflater.inflate(R.layout.refresh_home_classics_header, parent);
    return bind(parent);
  }

  @NonNull
  public static RefreshHomeClassicsHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // id is set before every lookup, so after a break it names the first of the four views that
    // was not found. For example, it names srl_classics_center when refreshLoadingView exists but
    // the center layout does not.
    missingId: {
      id = R.id.refreshLoadingView;
      RefreshLoadingView refreshLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (refreshLoadingView == null) {
        break missingId;
      }

      id = R.id.srl_classics_center;
      RelativeLayout srlClassicsCenter = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsCenter == null) {
        break missingId;
      }

      id = R.id.srl_classics_title;
      TextView srlClassicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsTitle == null) {
        break missingId;
      }

      id = R.id.srl_classics_update;
      TextView srlClassicsUpdate = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsUpdate == null) {
        break missingId;
      }

      // rootView is not cast, so bind accepts a root of any View type as long as all four children
      // are found beneath it.
      return new RefreshHomeClassicsHeaderBinding(rootView, refreshLoadingView, srlClassicsCenter,
          srlClassicsTitle, srlClassicsUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds a tab item view built from basic_tab_item_view: a ConstraintLayout root with an icon
 * ImageView, a title TextView and a second ImageView with the id tabNewMsg. inflate creates the
 * tree, optionally adds it to a parent, and passes it to bind. bind resolves the three ids in
 * order and throws on the first one absent.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galderel.family.R;

public final class BasicTabItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tabItemIcon;

  @NonNull
  public final TextView tabItemTitle;

  @NonNull
  public final ImageView tabNewMsg;

  private BasicTabItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tabItemIcon, @NonNull TextView tabItemTitle, @NonNull ImageView tabNewMsg) {
    this.rootView = rootView;
    this.tabItemIcon = tabItemIcon;
    this.tabItemTitle = tabItemTitle;
    this.tabNewMsg = tabNewMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicTabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent params are applied and the root is added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasicTabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching, because inflate would otherwise return the parent. The
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.basic_tab_item_view, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicTabItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tabItemIcon;
      ImageView tabItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabItemIcon == null) {
        break missingId;
      }

      // If tabItemIcon was found but tabItemTitle is not, id now holds R.id.tabItemTitle and the
      // exception names it. tabNewMsg is skipped.
      id = R.id.tabItemTitle;
      TextView tabItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabItemTitle == null) {
        break missingId;
      }

      id = R.id.tabNewMsg;
      ImageView tabNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (tabNewMsg == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new BasicTabItemViewBinding((ConstraintLayout) rootView, tabItemIcon, tabItemTitle,
          tabNewMsg);
    }
    // Resolves the failing int id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

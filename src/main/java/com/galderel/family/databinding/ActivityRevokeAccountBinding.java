/*
 * Keeps typed references to the views of the activity_revoke_account layout, a ScrollView root
 * holding a TtsView and two AnimButtons. The inflate overloads build the tree and hand it to bind,
 * which can also be used on a tree inflated elsewhere. bind finds each child in a fixed order and
 * throws, naming the first that is absent. The constructor is private, so instances come only from
 * bind.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.galderel.family.R;
import com.galderel.family.ui.view.TtsView;

public final class ActivityRevokeAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TtsView ttsView;

  @NonNull
  public final AnimButton tvCancel;

  @NonNull
  public final AnimButton tvSubmit;

  /**
   * Copies the references as given; bind has already rejected nulls.
   */
  private ActivityRevokeAccountBinding(@NonNull ScrollView rootView, @NonNull TtsView ttsView,
      @NonNull AnimButton tvCancel, @NonNull AnimButton tvSubmit) {
    this.rootView = rootView;
    this.ttsView = ttsView;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRevokeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false: the tree comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRevokeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own root; a non-null parent is needed
    // when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.activity_revoke_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRevokeAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order ttsView, tvCancel, tvSubmit decides what is reported: if both buttons are missing,
    // the message names tvCancel.
    missingId: {
      id = R.id.ttsView;
      TtsView ttsView = ViewBindings.findChildViewById(rootView, id);
      if (ttsView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AnimButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      AnimButton tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a ScrollView, checked only after all three
      // children were found.
      return new ActivityRevokeAccountBinding((ScrollView) rootView, ttsView, tvCancel, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

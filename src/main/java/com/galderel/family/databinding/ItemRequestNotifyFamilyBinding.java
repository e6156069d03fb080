/*
 * Wraps the item_request_notify_family layout, whose root is a FrameLayout, exposing seventeen of
 * its child views as typed public fields. The inflate overloads create the layout and hand the
 * root to bind. bind resolves every child by id in a fixed order and builds the binding only when
 * all seventeen are found. If any is missing, it throws a NullPointerException naming that id, so
 * a binding that exists always holds non-null views.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimLinearLayout;
import com.galderel.family.R;
import com.galderel.family.ui.view.TtsView;

public final class ItemRequestNotifyFamilyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnimLinearLayout cancelBt;

  @NonNull
  public final LinearLayoutCompat descLayout;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final View newView;

  @NonNull
  public final LinearLayoutCompat noDealLayout;

  @NonNull
  public final AnimLinearLayout okBt;

  @NonNull
  public final LinearLayout passLayout;

  @NonNull
  public final TextView requestTimeTv;

  @NonNull
  public final TextView requestTipTv;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TtsView ttsView;

  @NonNull
  public final ImageView typeIv;

  @NonNull
  public final ImageView userIv;

  @NonNull
  public final TextView userNickNameTv;

  @NonNull
  public final TextView userPhoneTv;

  /**
   * Private, so instances come only from bind, after each of the seventeen lookups has returned
   * non-null.
   */
  private ItemRequestNotifyFamilyBinding(@NonNull FrameLayout rootView,
      @NonNull AnimLinearLayout cancelBt, @NonNull LinearLayoutCompat descLayout,
      @NonNull ConstraintLayout itemLayout, @NonNull View newView,
      @NonNull LinearLayoutCompat noDealLayout, @NonNull AnimLinearLayout okBt,
      @NonNull LinearLayout passLayout, @NonNull TextView requestTimeTv,
      @NonNull TextView requestTipTv, @NonNull ImageView statusIv, @NonNull LinearLayout statusLayout,
      @NonNull TextView statusTv, @NonNull TtsView ttsView, @NonNull ImageView typeIv,
      @NonNull ImageView userIv, @NonNull TextView userNickNameTv, @NonNull TextView userPhoneTv) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.descLayout = descLayout;
    this.itemLayout = itemLayout;
    this.newView = newView;
    this.noDealLayout = noDealLayout;
    this.okBt = okBt;
    this.passLayout = passLayout;
    this.requestTimeTv = requestTimeTv;
    this.requestTipTv = requestTipTv;
    this.statusIv = statusIv;
    this.statusLayout = statusLayout;
    this.statusTv = statusTv;
    this.ttsView = ttsView;
    this.typeIv = typeIv;
    this.userIv = userIv;
    this.userNickNameTv = userNickNameTv;
    this.userPhoneTv = userPhoneTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestNotifyFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestNotifyFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, because the inflater would
    // otherwise return the parent instead of the inflated root that bind expects. A true
    // attachToParent needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_request_notify_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestNotifyFamilyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Searches run cancelBt through userPhoneTv in declaration order, and the first null stops the
    // block. For example, if ttsView is absent, the twelve earlier views were found, typeIv,
    // userIv and both user text views are never searched, and id names ttsView.
    missingId: {
      id = R.id.cancelBt;
      // findChildViewById is generic, so the view found is cast to the declared field type. A view
      // of another class under this id would fail with a ClassCastException, not with the
      // missing-view message.
      AnimLinearLayout cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.descLayout;
      LinearLayoutCompat descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.newView;
      View newView = ViewBindings.findChildViewById(rootView, id);
      if (newView == null) {
        break missingId;
      }

      id = R.id.noDealLayout;
      LinearLayoutCompat noDealLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDealLayout == null) {
        break missingId;
      }

      id = R.id.okBt;
      AnimLinearLayout okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.passLayout;
      LinearLayout passLayout = ViewBindings.findChildViewById(rootView, id);
      if (passLayout == null) {
        break missingId;
      }

      id = R.id.requestTimeTv;
      TextView requestTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (requestTimeTv == null) {
        break missingId;
      }

      id = R.id.requestTipTv;
      TextView requestTipTv = ViewBindings.findChildViewById(rootView, id);
      if (requestTipTv == null) {
        break missingId;
      }

      id = R.id.statusIv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.ttsView;
      TtsView ttsView = ViewBindings.findChildViewById(rootView, id);
      if (ttsView == null) {
        break missingId;
      }

      id = R.id.typeIv;
      ImageView typeIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      id = R.id.userIv;
      ImageView userIv = ViewBindings.findChildViewById(rootView, id);
      if (userIv == null) {
        break missingId;
      }

      id = R.id.userNickNameTv;
      TextView userNickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNickNameTv == null) {
        break missingId;
      }

      id = R.id.userPhoneTv;
      TextView userPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws a
      // ClassCastException here.
      return new ItemRequestNotifyFamilyBinding((FrameLayout) rootView, cancelBt, descLayout,
          itemLayout, newView, noDealLayout, okBt, passLayout, requestTimeTv, requestTipTv, statusIv,
          statusLayout, statusTv, ttsView, typeIv, userIv, userNickNameTv, userPhoneTv);
    }
    // Reached only by a break, with id holding the view that was not found. getResourceName gives
    // the full package:id/entry form, so the message reads like "Missing required view with ID:
    // <package>:id/ttsView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

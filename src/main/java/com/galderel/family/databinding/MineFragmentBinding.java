/*
 * Wraps the mine_fragment layout, whose root is a ConstraintLayout, exposing its eleven child
 * views as typed fields. These include the AnimButtons, the avatar RoundImageView, a RefreshLayout
 * and several TextViews. The inflate overloads create the layout and feed the root to bind. bind
 * resolves all eleven ids in a fixed order, returning a binding whose fields are all non-null or
 * throwing on the first id it cannot find.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.refresh.RefreshLayout;
import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.mellalia.basiclibrary.ui.view.RoundImageView;
import com.galderel.family.R;

public final class MineFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimButton aboutBt;

  @NonNull
  public final TextView editNickName;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final AnimButton lAbout;

  @NonNull
  public final AnimButton lLoginOut;

  @NonNull
  public final AnimButton lSetting;

  @NonNull
  public final View newAppVersionTipView;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  /**
   * Private, so a binding is built only by bind once every view has been found.
   */
  private MineFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AnimButton aboutBt,
      @NonNull TextView editNickName, @NonNull RoundImageView ivAvatar, @NonNull AnimButton lAbout,
      @NonNull AnimButton lLoginOut, @NonNull AnimButton lSetting,
      @NonNull View newAppVersionTipView, @NonNull TextView phoneTv,
      @NonNull RefreshLayout refreshLayout, @NonNull TextView titleTv,
      @NonNull ConstraintLayout userInfoLayout) {
    this.rootView = rootView;
    this.aboutBt = aboutBt;
    this.editNickName = editNickName;
    this.ivAvatar = ivAvatar;
    this.lAbout = lAbout;
    this.lLoginOut = lLoginOut;
    this.lSetting = lSetting;
    this.newAppVersionTipView = newAppVersionTipView;
    this.phoneTv = phoneTv;
    this.refreshLayout = refreshLayout;
    this.titleTv = titleTv;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, which is the view a fragment would hand back as its
    // content.
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the result is the layout root, not the parent. A true
    // attachToParent adds it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Ids are searched from aboutBt through userInfoLayout in declaration order. For example, if
    // refreshLayout is absent, the eight views before it were found, titleTv and userInfoLayout
    // are never searched, and id still names refreshLayout.
    missingId: {
      id = R.id.aboutBt;
      AnimButton aboutBt = ViewBindings.findChildViewById(rootView, id);
      if (aboutBt == null) {
        break missingId;
      }

      id = R.id.editNickName;
      TextView editNickName = ViewBindings.findChildViewById(rootView, id);
      if (editNickName == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.lAbout;
      AnimButton lAbout = ViewBindings.findChildViewById(rootView, id);
      if (lAbout == null) {
        break missingId;
      }

      id = R.id.lLoginOut;
      AnimButton lLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (lLoginOut == null) {
        break missingId;
      }

      id = R.id.lSetting;
      AnimButton lSetting = ViewBindings.findChildViewById(rootView, id);
      if (lSetting == null) {
        break missingId;
      }

      id = R.id.newAppVersionTipView;
      View newAppVersionTipView = ViewBindings.findChildViewById(rootView, id);
      if (newAppVersionTipView == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException rather
      // than the missing-view exception.
      return new MineFragmentBinding((ConstraintLayout) rootView, aboutBt, editNickName, ivAvatar,
          lAbout, lLoginOut, lSetting, newAppVersionTipView, phoneTv, refreshLayout, titleTv,
          userInfoLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:id/entry
    // form, so the message names the view, for example "...:id/refreshLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

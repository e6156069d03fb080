/*
 * Binds the activity_edit_family_member layout to typed fields. inflate turns the layout resource
 * into a view tree, and bind walks that tree once, looking up eleven child views by id before
 * handing them to the private constructor. Callers get instances only through inflate or bind,
 * because the constructor is private and takes views that were already found. The root is a
 * RefreshLayout and is exposed twice, through getRoot and through the refreshLayout field, so both
 * point at the same object. If any required child is absent, bind throws instead of returning a
 * partly filled binding.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.refresh.RefreshLayout;
import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.mellalia.basiclibrary.ui.view.AnimLinearLayout;
import com.galderel.family.R;

public final class ActivityEditFamilyMemberBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final AnimLinearLayout btnDelete;

  @NonNull
  public final ImageView editIconBt;

  @NonNull
  public final View editLineBg;

  @NonNull
  public final AnimButton editRemark;

  @NonNull
  public final AppCompatImageView headerIv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatTextView nickNameTv;

  @NonNull
  public final AppCompatTextView phoneTv;

  @NonNull
  public final TextView protectedDayTv;

  /**
   * Not a separate child: bind fills it with the root view cast to RefreshLayout, so it equals
   * getRoot().
   */
  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout relationLl;

  private ActivityEditFamilyMemberBinding(@NonNull RefreshLayout rootView,
      @NonNull LinearLayout bodyLayout, @NonNull AnimLinearLayout btnDelete,
      @NonNull ImageView editIconBt, @NonNull View editLineBg, @NonNull AnimButton editRemark,
      @NonNull AppCompatImageView headerIv, @NonNull ImageView ivClose,
      @NonNull AppCompatTextView nickNameTv, @NonNull AppCompatTextView phoneTv,
      @NonNull TextView protectedDayTv, @NonNull RefreshLayout refreshLayout,
      @NonNull LinearLayout relationLl) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.btnDelete = btnDelete;
    this.editIconBt = editIconBt;
    this.editLineBg = editLineBg;
    this.editRemark = editRemark;
    this.headerIv = headerIv;
    this.ivClose = ivClose;
    this.nickNameTv = nickNameTv;
    this.phoneTv = phoneTv;
    this.protectedDayTv = protectedDayTv;
    this.refreshLayout = refreshLayout;
    this.relationLl = relationLl;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the inflated root gets no layout params from a
    // parent and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. Passing parent still
    // lets the inflater build layout params from the root's attributes, and because attaching
    // happens by hand below, bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_edit_family_member, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditFamilyMemberBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the id
    // that failed. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.bodyLayout;
      // findChildViewById searches the views under rootView and returns null when the id is not
      // found, which is the only case that triggers the break.
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AnimLinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.editIconBt;
      ImageView editIconBt = ViewBindings.findChildViewById(rootView, id);
      if (editIconBt == null) {
        break missingId;
      }

      id = R.id.editLineBg;
      View editLineBg = ViewBindings.findChildViewById(rootView, id);
      if (editLineBg == null) {
        break missingId;
      }

      id = R.id.edit_remark;
      AnimButton editRemark = ViewBindings.findChildViewById(rootView, id);
      if (editRemark == null) {
        break missingId;
      }

      id = R.id.headerIv;
      AppCompatImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      AppCompatTextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      AppCompatTextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.protectedDayTv;
      TextView protectedDayTv = ViewBindings.findChildViewById(rootView, id);
      if (protectedDayTv == null) {
        break missingId;
      }

      // The refresh layout is not looked up: the root is cast directly, so a root of another type
      // fails here with ClassCastException rather than with the missing-view message.
      RefreshLayout refreshLayout = (RefreshLayout) rootView;

      id = R.id.relation_ll;
      LinearLayout relationLl = ViewBindings.findChildViewById(rootView, id);
      if (relationLl == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root is cast again for the rootView
      // field, so rootView and refreshLayout receive the same view.
      return new ActivityEditFamilyMemberBinding((RefreshLayout) rootView, bodyLayout, btnDelete,
          editIconBt, editLineBg, editRemark, headerIv, ivClose, nickNameTv, phoneTv,
          protectedDayTv, refreshLayout, relationLl);
    }
    // getResourceName turns the numeric id into its full resource name (package:type/entry), so
    // the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

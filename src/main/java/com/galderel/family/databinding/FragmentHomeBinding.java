/*
 * Gives typed, final references to the 32 identified views of the fragment_home layout and to its
 * ConstraintLayout root. Either inflate overload creates the layout and passes its root to bind,
 * which looks each view up by id in field order. bind builds the binding only when every lookup
 * succeeds, so callers can use any field without a null check. Any missing id ends bind with a
 * NullPointerException naming that id, and the exception propagates out of inflate as well.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.refresh.RefreshLayout;
import com.mellalia.basiclibrary.ui.view.AnimConstraintLayout;
import com.mellalia.basiclibrary.ui.view.AnimLinearLayout;
import com.galderel.family.R;
import com.galderel.family.ui.view.stepchart.StepChartView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bindUserRv;

  @NonNull
  public final AnimLinearLayout familyUserAddBt;

  @NonNull
  public final ImageView familyUserAddIv;

  @NonNull
  public final TextView familyUserAddTv;

  @NonNull
  public final ImageView index;

  @NonNull
  public final ConstraintLayout itemLayout1;

  @NonNull
  public final TextView itemTitle;

  /**
   * line1 and line2 are typed as plain View, so any view class with these ids passes the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView newNotifyCountTipTv;

  /**
   * This view must still be an uninflated ViewStub when bind runs. An inflated ViewStub removes
   * itself from the hierarchy, so binding such a root makes this lookup return null and bind
   * throw.
   */
  @NonNull
  public final ViewStub noUserDataViewStub;

  @NonNull
  public final AnimLinearLayout permissionBt;

  @NonNull
  public final ImageView permissionIv;

  @NonNull
  public final TextView permissionTv;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final AnimConstraintLayout requestNotifyBt;

  @NonNull
  public final ImageView requestNotifyIv;

  @NonNull
  public final TextView requestNotifyTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StepChartView stepChartView;

  @NonNull
  public final ImageView stepCountIv;

  @NonNull
  public final TextView stepCountTv;

  @NonNull
  public final ImageView stepDistanceIv;

  @NonNull
  public final TextView stepDistanceTv;

  @NonNull
  public final TextView tab0;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final LinearLayout table1;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout todayStepView;

  @NonNull
  public final TextView userCountTv;

  @NonNull
  public final LinearLayout viewContentLayout;

  /**
   * Private, so instances come only from bind after all 32 views were found. The argument order
   * must match the call in bind exactly, because many parameters share a type and a swap would
   * still compile.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bindUserRv, @NonNull AnimLinearLayout familyUserAddBt,
      @NonNull ImageView familyUserAddIv, @NonNull TextView familyUserAddTv,
      @NonNull ImageView index, @NonNull ConstraintLayout itemLayout1,
      @NonNull TextView itemTitle, @NonNull View line1, @NonNull View line2,
      @NonNull TextView newNotifyCountTipTv, @NonNull ViewStub noUserDataViewStub,
      @NonNull AnimLinearLayout permissionBt, @NonNull ImageView permissionIv,
      @NonNull TextView permissionTv, @NonNull RefreshLayout refreshLayout,
      @NonNull AnimConstraintLayout requestNotifyBt, @NonNull ImageView requestNotifyIv,
      @NonNull TextView requestNotifyTv, @NonNull NestedScrollView scrollView,
      @NonNull StepChartView stepChartView, @NonNull ImageView stepCountIv,
      @NonNull TextView stepCountTv, @NonNull ImageView stepDistanceIv,
      @NonNull TextView stepDistanceTv, @NonNull TextView tab0, @NonNull TextView tab1,
      @NonNull TextView tab2, @NonNull LinearLayout table1, @NonNull TextView titleTv,
      @NonNull ConstraintLayout todayStepView, @NonNull TextView userCountTv,
      @NonNull LinearLayout viewContentLayout) {
    // Each final field is assigned once here. Callers read them directly but cannot replace them,
    // and the binding keeps strong references to the views for as long as it is held.
    this.rootView = rootView;
    this.bindUserRv = bindUserRv;
    this.familyUserAddBt = familyUserAddBt;
    this.familyUserAddIv = familyUserAddIv;
    this.familyUserAddTv = familyUserAddTv;
    this.index = index;
    this.itemLayout1 = itemLayout1;
    this.itemTitle = itemTitle;
    this.line1 = line1;
    this.line2 = line2;
    this.newNotifyCountTipTv = newNotifyCountTipTv;
    this.noUserDataViewStub = noUserDataViewStub;
    this.permissionBt = permissionBt;
    this.permissionIv = permissionIv;
    this.permissionTv = permissionTv;
    this.refreshLayout = refreshLayout;
    this.requestNotifyBt = requestNotifyBt;
    this.requestNotifyIv = requestNotifyIv;
    this.requestNotifyTv = requestNotifyTv;
    this.scrollView = scrollView;
    this.stepChartView = stepChartView;
    this.stepCountIv = stepCountIv;
    this.stepCountTv = stepCountTv;
    this.stepDistanceIv = stepDistanceIv;
    this.stepDistanceTv = stepDistanceTv;
    this.tab0 = tab0;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.table1 = table1;
    this.titleTv = titleTv;
    this.todayStepView = todayStepView;
    this.userCountTv = userCountTv;
    this.viewContentLayout = viewContentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot build layout parameters, so the root's layout_
    // attributes are dropped until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parameters from parent and returns
    // the root itself. The manual addView then attaches it. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    // Lookups stop at the first miss, so when several views are absent only the earliest in this
    // order is reported. For example, if both tab1 and titleTv are missing, id holds tab1 when the
    // block is left and the message names tab1.
    missingId: {
      id = R.id.bindUserRv;
      // The generic return is cast to the declared type, so a view of a different class under this
      // id throws ClassCastException here instead of giving null.
      RecyclerView bindUserRv = ViewBindings.findChildViewById(rootView, id);
      if (bindUserRv == null) {
        break missingId;
      }

      id = R.id.familyUserAddBt;
      AnimLinearLayout familyUserAddBt = ViewBindings.findChildViewById(rootView, id);
      if (familyUserAddBt == null) {
        break missingId;
      }

      id = R.id.familyUserAddIv;
      ImageView familyUserAddIv = ViewBindings.findChildViewById(rootView, id);
      if (familyUserAddIv == null) {
        break missingId;
      }

      id = R.id.familyUserAddTv;
      TextView familyUserAddTv = ViewBindings.findChildViewById(rootView, id);
      if (familyUserAddTv == null) {
        break missingId;
      }

      id = R.id.index;
      ImageView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.itemLayout1;
      ConstraintLayout itemLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout1 == null) {
        break missingId;
      }

      // The id item_title and the field itemTitle differ in form. Renaming the id in the layout
      // requires changing this reference too.
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.newNotifyCountTipTv;
      TextView newNotifyCountTipTv = ViewBindings.findChildViewById(rootView, id);
      if (newNotifyCountTipTv == null) {
        break missingId;
      }

      id = R.id.noUserDataViewStub;
      ViewStub noUserDataViewStub = ViewBindings.findChildViewById(rootView, id);
      if (noUserDataViewStub == null) {
        break missingId;
      }

      id = R.id.permissionBt;
      AnimLinearLayout permissionBt = ViewBindings.findChildViewById(rootView, id);
      if (permissionBt == null) {
        break missingId;
      }

      id = R.id.permissionIv;
      ImageView permissionIv = ViewBindings.findChildViewById(rootView, id);
      if (permissionIv == null) {
        break missingId;
      }

      id = R.id.permissionTv;
      TextView permissionTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionTv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.requestNotifyBt;
      AnimConstraintLayout requestNotifyBt = ViewBindings.findChildViewById(rootView, id);
      if (requestNotifyBt == null) {
        break missingId;
      }

      id = R.id.requestNotifyIv;
      ImageView requestNotifyIv = ViewBindings.findChildViewById(rootView, id);
      if (requestNotifyIv == null) {
        break missingId;
      }

      id = R.id.requestNotifyTv;
      TextView requestNotifyTv = ViewBindings.findChildViewById(rootView, id);
      if (requestNotifyTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stepChartView;
      StepChartView stepChartView = ViewBindings.findChildViewById(rootView, id);
      if (stepChartView == null) {
        break missingId;
      }

      id = R.id.stepCountIv;
      ImageView stepCountIv = ViewBindings.findChildViewById(rootView, id);
      if (stepCountIv == null) {
        break missingId;
      }

      id = R.id.stepCountTv;
      TextView stepCountTv = ViewBindings.findChildViewById(rootView, id);
      if (stepCountTv == null) {
        break missingId;
      }

      id = R.id.stepDistanceIv;
      ImageView stepDistanceIv = ViewBindings.findChildViewById(rootView, id);
      if (stepDistanceIv == null) {
        break missingId;
      }

      id = R.id.stepDistanceTv;
      TextView stepDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (stepDistanceTv == null) {
        break missingId;
      }

      id = R.id.tab0;
      TextView tab0 = ViewBindings.findChildViewById(rootView, id);
      if (tab0 == null) {
        break missingId;
      }

      id = R.id.tab1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.table1;
      LinearLayout table1 = ViewBindings.findChildViewById(rootView, id);
      if (table1 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.todayStepView;
      ConstraintLayout todayStepView = ViewBindings.findChildViewById(rootView, id);
      if (todayStepView == null) {
        break missingId;
      }

      id = R.id.userCountTv;
      TextView userCountTv = ViewBindings.findChildViewById(rootView, id);
      if (userCountTv == null) {
        break missingId;
      }

      id = R.id.viewContentLayout;
      LinearLayout viewContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewContentLayout == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned a view.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bindUserRv, familyUserAddBt,
          familyUserAddIv, familyUserAddTv, index, itemLayout1, itemTitle, line1, line2,
          newNotifyCountTipTv, noUserDataViewStub, permissionBt, permissionIv, permissionTv,
          refreshLayout, requestNotifyBt, requestNotifyIv, requestNotifyTv, scrollView,
          stepChartView, stepCountIv, stepCountTv, stepDistanceIv, stepDistanceTv, tab0, tab1,
          tab2, table1, titleTv, todayStepView, userCountTv, viewContentLayout);
    }
    // getResourceName renders the numeric id as its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

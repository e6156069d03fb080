/*
 * Wraps one inflated login layout whose root is a ConstraintLayout and holds typed references to
 * twelve of its child views, so callers never look them up by id. A caller either uses inflate,
 * which inflates the layout resource and passes the result to bind, or calls bind directly on a
 * view that is already inflated. bind resolves each required child once, in a fixed order. It then
 * either builds the binding through the private constructor or throws with the first id it could
 * not find. All fields are final, so the references stay fixed for the life of the binding.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.galderel.family.R;
import com.galderel.family.ui.onelogin.AgreementTextView;

public final class ActivityLoginFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat centerLayout;

  @NonNull
  public final LinearLayout loginAgreeLayout;

  @NonNull
  public final AgreementTextView loginAgreement;

  @NonNull
  public final CheckBox loginCheckbox;

  @NonNull
  public final AnimButton loginNavBack;

  @NonNull
  public final TextView loginNumber;

  @NonNull
  public final TextView loginProvider;

  @NonNull
  public final AnimButton loginSubmit;

  @NonNull
  public final AnimButton loginSubmitCheck;

  @NonNull
  public final AnimButton loginSwitchTv;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityLoginFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat centerLayout, @NonNull LinearLayout loginAgreeLayout,
      @NonNull AgreementTextView loginAgreement, @NonNull CheckBox loginCheckbox,
      @NonNull AnimButton loginNavBack, @NonNull TextView loginNumber,
      @NonNull TextView loginProvider, @NonNull AnimButton loginSubmit,
      @NonNull AnimButton loginSubmitCheck, @NonNull AnimButton loginSwitchTv,
      @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.loginAgreeLayout = loginAgreeLayout;
    this.loginAgreement = loginAgreement;
    this.loginCheckbox = loginCheckbox;
    this.loginNavBack = loginNavBack;
    this.loginNumber = loginNumber;
    this.loginProvider = loginProvider;
    this.loginSubmit = loginSubmit;
    this.loginSubmitCheck = loginSubmitCheck;
    this.loginSwitchTv = loginSwitchTv;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. Without a parent the inflater cannot turn the root tag's layout attributes
   * into layout params, so the returned root has none until it is added to a container.
   */
  @NonNull
  public static ActivityLoginFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, still supplies the root's layout
    // params. Attaching is done by hand below so that the view handed to bind is the layout's own
    // root and not the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.activity_login_first, parent, false);
    // Callers passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginFirstBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress. After a failed lookup breaks out of the block, it
    // still names the missing view for the error message.
    int id;
    // Labeled block. Each failed lookup breaks out to the error path below, and the only normal
    // exit is the return at its end.
    missingId: {
      id = R.id.centerLayout;
      // findChildViewById searches the views below the root, not the root itself, and yields null
      // when none carries the id.
      LinearLayoutCompat centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.login_agree_layout;
      LinearLayout loginAgreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreeLayout == null) {
        break missingId;
      }

      id = R.id.login_agreement;
      AgreementTextView loginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreement == null) {
        break missingId;
      }

      id = R.id.login_checkbox;
      CheckBox loginCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (loginCheckbox == null) {
        break missingId;
      }

      id = R.id.login_nav_back;
      AnimButton loginNavBack = ViewBindings.findChildViewById(rootView, id);
      if (loginNavBack == null) {
        break missingId;
      }

      id = R.id.login_number;
      TextView loginNumber = ViewBindings.findChildViewById(rootView, id);
      if (loginNumber == null) {
        break missingId;
      }

      id = R.id.login_provider;
      TextView loginProvider = ViewBindings.findChildViewById(rootView, id);
      if (loginProvider == null) {
        break missingId;
      }

      id = R.id.login_submit;
      AnimButton loginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (loginSubmit == null) {
        break missingId;
      }

      id = R.id.login_submit_check;
      AnimButton loginSubmitCheck = ViewBindings.findChildViewById(rootView, id);
      if (loginSubmitCheck == null) {
        break missingId;
      }

      id = R.id.login_switch_tv;
      AnimButton loginSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (loginSwitchTv == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root is cast without a check. A root of any other class fails here with
      // ClassCastException, not with the missing-view message.
      return new ActivityLoginFirstBinding((ConstraintLayout) rootView, centerLayout,
          loginAgreeLayout, loginAgreement, loginCheckbox, loginNavBack, loginNumber,
          loginProvider, loginSubmit, loginSubmitCheck, loginSwitchTv, textView3, textView4);
    }
    // Only the first missing view in lookup order is reported. If login_checkbox and textView4
    // were both absent, the break at login_checkbox happens before textView4 is searched, so the
    // name reads like com.galderel.family:id/login_checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

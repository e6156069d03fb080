/*
 * Binds a login layout whose root is a RelativeLayout to seven typed child references. inflate
 * creates the view hierarchy and passes it to bind, and bind checks each required id in turn
 * before it calls the private constructor. A missing child ends binding with an exception that
 * names its id.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.mellalia.basiclibrary.ui.view.AnimImgButton;
import com.galderel.family.R;

public final class ActivityLoginOneYdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnimImgButton loginNavBack;

  @NonNull
  public final TextView callenexLoginProvider;

  @NonNull
  public final AnimButton callenexLoginSwitchTv;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final AnimButton tvPassLogin;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewLoginCheck;

  private ActivityLoginOneYdBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimImgButton loginNavBack, @NonNull TextView callenexLoginProvider,
      @NonNull AnimButton callenexLoginSwitchTv, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull AnimButton tvPassLogin,
      @NonNull View viewLoginCheck) {
    this.rootView = rootView;
    this.loginNavBack = loginNavBack;
    this.callenexLoginProvider = callenexLoginProvider;
    this.callenexLoginSwitchTv = callenexLoginSwitchTv;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvPassLogin = tvPassLogin;
    this.viewLoginCheck = viewLoginCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginOneYdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOneYdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when a
    // parent is given. The parent is used only for layout params and, if requested, for the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_login_one_yd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOneYdBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup the code breaks out of this block with id still holding the id that was
    // not found.
    missingId: {
      // The result type is inferred from the variable. A view with this id but of another class
      // makes the assignment throw ClassCastException, not take the missing-view path.
      id = R.id.login_nav_back;
      AnimImgButton loginNavBack = ViewBindings.findChildViewById(rootView, id);
      if (loginNavBack == null) {
        break missingId;
      }

      id = R.id.callenex_login_provider;
      TextView callenexLoginProvider = ViewBindings.findChildViewById(rootView, id);
      if (callenexLoginProvider == null) {
        break missingId;
      }

      id = R.id.callenex_login_switch_tv;
      AnimButton callenexLoginSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (callenexLoginSwitchTv == null) {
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

      id = R.id.tvPassLogin;
      AnimButton tvPassLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPassLogin == null) {
        break missingId;
      }

      id = R.id.view_login_check;
      // Last lookup. Reaching the constructor call below means all seven children were found.
      View viewLoginCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginCheck == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout. Another root class
      // throws ClassCastException here.
      return new ActivityLoginOneYdBinding((RelativeLayout) rootView, loginNavBack,
          callenexLoginProvider, callenexLoginSwitchTv, textView3, textView4, tvPassLogin,
          viewLoginCheck);
    }
    // Turns the stored id into its full resource name for the message. Only the first missing view
    // is named, because lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

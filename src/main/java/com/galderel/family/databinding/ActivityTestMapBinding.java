/*
 * Binds the two EditText fields of the test map layout, latEt and lngEt, under a LinearLayout
 * root. inflate inflates the layout and hands the root to bind, which checks both ids before
 * building the binding.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galderel.family.R;

public final class ActivityTestMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText latEt;

  @NonNull
  public final EditText lngEt;

  private ActivityTestMapBinding(@NonNull LinearLayout rootView, @NonNull EditText latEt,
      @NonNull EditText lngEt) {
    this.rootView = rootView;
    this.latEt = latEt;
    this.lngEt = lngEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The root is attached below if attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // latEt is checked first, so if both fields are absent, the exception names latEt.
    missingId: {
      id = R.id.latEt;
      EditText latEt = ViewBindings.findChildViewById(rootView, id);
      if (latEt == null) {
        break missingId;
      }

      id = R.id.lngEt;
      EditText lngEt = ViewBindings.findChildViewById(rootView, id);
      if (lngEt == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed to bind is a LinearLayout.
      return new ActivityTestMapBinding((LinearLayout) rootView, latEt, lngEt);
    }
    // Only reached through a break. The failing id is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

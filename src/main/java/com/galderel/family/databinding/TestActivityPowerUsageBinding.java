/*
 * Binds the test_activity_power_usage layout, a LinearLayoutCompat holding a boot-time text view
 * and a RecyclerView. inflate builds the layout and passes its root to bind. bind finds both
 * children by ID and constructs the binding only when both exist; otherwise it throws a
 * NullPointerException naming the missing ID.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galderel.family.R;

public final class TestActivityPowerUsageBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayoutCompat. bind casts its argument to that type only after
   * both lookups succeed.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView mBootTimeTv;

  @NonNull
  public final RecyclerView mDataRv;

  private TestActivityPowerUsageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView mBootTimeTv, @NonNull RecyclerView mDataRv) {
    this.rootView = rootView;
    this.mBootTimeTv = mBootTimeTv;
    this.mDataRv = mDataRv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TestActivityPowerUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestActivityPowerUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. The parent only provides layout parameters and the
    // root is added separately below, so bind receives the layout root and never the parent.
    View root = inflater.inflate(R.layout.test_activity_power_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestActivityPowerUsageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // The lookups run in the order mBootTimeTv, then mDataRv. If both views are missing, only
    // mBootTimeTv is reported, because the first break leaves the block.
    missingId: {
      id = R.id.mBootTimeTv;
      TextView mBootTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (mBootTimeTv == null) {
        break missingId;
      }

      id = R.id.mDataRv;
      RecyclerView mDataRv = ViewBindings.findChildViewById(rootView, id);
      if (mDataRv == null) {
        break missingId;
      }

      return new TestActivityPowerUsageBinding((LinearLayoutCompat) rootView, mBootTimeTv, mDataRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

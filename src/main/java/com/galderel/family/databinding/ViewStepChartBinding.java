/*
 * Binds the view_step_chart layout, a LinearLayout holding a BarChart, a LineChart and three text
 * views. inflate creates the layout and passes its root to bind. bind requires all five children
 * by ID and throws a NullPointerException naming the first one not found. The binding exposes both
 * charts and the text views as fields that cannot be null.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.galderel.family.R;

public final class ViewStepChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup's result is assigned to this type, so a view of another class under the chartView
   * ID fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final BarChart chartView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView descTv2;

  @NonNull
  public final LineChart lineChartView;

  @NonNull
  public final TextView timeTv;

  private ViewStepChartBinding(@NonNull LinearLayout rootView, @NonNull BarChart chartView,
      @NonNull TextView descTv, @NonNull TextView descTv2, @NonNull LineChart lineChartView,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.descTv = descTv;
    this.descTv2 = descTv2;
    this.lineChartView = lineChartView;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStepChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStepChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. The parent, if any, only shapes
    // its layout parameters until the view is added below.
    View root = inflater.inflate(R.layout.view_step_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStepChartBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // The five lookups run in the order chartView, descTv, descTv2, lineChartView, timeTv, and id
    // always holds the one being tried. With descTv2 absent, the message names descTv2, and
    // lineChartView and timeTv are never searched.
    missingId: {
      id = R.id.chartView;
      BarChart chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.descTv2;
      TextView descTv2 = ViewBindings.findChildViewById(rootView, id);
      if (descTv2 == null) {
        break missingId;
      }

      id = R.id.lineChartView;
      LineChart lineChartView = ViewBindings.findChildViewById(rootView, id);
      if (lineChartView == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a wrong root type only surfaces once every child has
      // been found.
      return new ViewStepChartBinding((LinearLayout) rootView, chartView, descTv, descTv2,
          lineChartView, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

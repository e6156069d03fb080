/*
 * Binds the title_layout layout, a LinearLayout whose one required child is the clause_back
 * ImageView. inflate creates the layout and calls bind. bind either returns a binding holding that
 * image view or throws a NullPointerException naming clause_back when it is absent.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galderel.family.R;

public final class TitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clauseBack;

  private TitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView clauseBack) {
    this.rootView = rootView;
    this.clauseBack = clauseBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_layout, parent, false);
    // A true attachToParent with a null parent throws here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.clause_back;
      ImageView clauseBack = ViewBindings.findChildViewById(rootView, id);
      if (clauseBack == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout. Any other root type raises a
      // ClassCastException even when clause_back is found.
      return new TitleLayoutBinding((LinearLayout) rootView, clauseBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

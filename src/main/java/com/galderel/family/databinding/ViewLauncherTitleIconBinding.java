/*
 * Binds the view_launcher_title_icon layout, a ConstraintLayout containing an app icon, an app
 * name, a LetterSpacingTextView description and a line view. inflate creates the layout and hands
 * its root to bind. bind finds four child views by ID and takes iconLayout to be the root itself
 * instead of searching for it. It throws a NullPointerException naming the first missing ID.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galderel.family.R;
import com.galderel.family.ui.view.LetterSpacingTextView;

public final class ViewLauncherTitleIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIconIv;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final LetterSpacingTextView descTextTv;

  /**
   * The same object as the root returned by getRoot, because bind assigns the root to this field
   * directly.
   */
  @NonNull
  public final ConstraintLayout iconLayout;

  /**
   * Typed as a plain View, so a view of any class carrying the lineView ID satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  private ViewLauncherTitleIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appIconIv, @NonNull TextView appNameTv,
      @NonNull LetterSpacingTextView descTextTv, @NonNull ConstraintLayout iconLayout,
      @NonNull View lineView) {
    this.rootView = rootView;
    this.appIconIv = appIconIv;
    this.appNameTv = appNameTv;
    this.descTextTv = descTextTv;
    this.iconLayout = iconLayout;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLauncherTitleIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLauncherTitleIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; the root is attached below, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.view_launcher_title_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLauncherTitleIconBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.appIconIv;
      ImageView appIconIv = ViewBindings.findChildViewById(rootView, id);
      if (appIconIv == null) {
        break missingId;
      }

      id = R.id.appNameTv;
      TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.descTextTv;
      LetterSpacingTextView descTextTv = ViewBindings.findChildViewById(rootView, id);
      if (descTextTv == null) {
        break missingId;
      }

      // iconLayout is not looked up because it is the root itself, and id is not changed here, so
      // this step is never reported as missing. This cast runs before the lineView lookup, so a
      // root that is not a ConstraintLayout fails with a ClassCastException even if lineView is
      // also absent.
      ConstraintLayout iconLayout = (ConstraintLayout) rootView;

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as iconLayout.
      return new ViewLauncherTitleIconBinding((ConstraintLayout) rootView, appIconIv, appNameTv,
          descTextTv, iconLayout, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

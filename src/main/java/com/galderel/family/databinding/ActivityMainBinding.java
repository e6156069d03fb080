/*
 * Keeps typed references to the views of the activity_main layout so callers reach them without
 * repeated id lookups. Callers either use an inflate overload, which builds the view tree and
 * passes its root to bind, or call bind on a tree inflated elsewhere. bind resolves each required
 * child in a fixed order and throws naming the first one it cannot find. The root ConstraintLayout
 * is exposed twice, through getRoot and through the container field.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.galderel.family.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills this field by casting the root itself rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout guideLayout;

  @NonNull
  public final FrameLayout navContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View view;

  /**
   * Stores the references as given, without checks; it is private, so only bind creates instances,
   * after it has confirmed every child is non-null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout guideLayout,
      @NonNull FrameLayout navContainer, @NonNull TabLayout tabLayout, @NonNull View view) {
    this.rootView = rootView;
    this.container = container;
    this.guideLayout = guideLayout;
    this.navContainer = navContainer;
    this.tabLayout = tabLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then adds the view by hand, so root is always the
    // layout's own root rather than parent; parent must be non-null whenever attachToParent is
    // true, or addView fails.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first writes its id into the id variable, so after a break that variable names
    // the view that was missing; if guideLayout is found but nav_container is not, the message
    // reports nav_container.
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guideLayout;
      FrameLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.nav_container;
      FrameLayout navContainer = ViewBindings.findChildViewById(rootView, id);
      if (navContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, container, guideLayout,
          navContainer, tabLayout, view);
    }
    // getResourceName turns the integer id into its full package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

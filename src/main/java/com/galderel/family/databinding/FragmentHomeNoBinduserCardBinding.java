/*
 * Gives typed, final references to the six identified child views of the
 * fragment_home_no_binduser_card layout and to its ConstraintLayout root. Both inflate overloads
 * create the layout and hand its root to bind, which can also bind a root inflated elsewhere. bind
 * looks the children up in field order and returns a binding only if all are present. Otherwise it
 * throws a NullPointerException that names the first missing id.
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

import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.galderel.family.R;
import com.galderel.family.ui.view.TtsView;

public final class FragmentHomeNoBinduserCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimButton addFriendBt;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final AnimButton ttsPlayBt;

  @NonNull
  public final TtsView ttsView;

  /**
   * Private, so instances are made only by bind once every child is known non-null.
   */
  private FragmentHomeNoBinduserCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimButton addFriendBt, @NonNull ImageView iv, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull AnimButton ttsPlayBt, @NonNull TtsView ttsView) {
    this.rootView = rootView;
    this.addFriendBt = addFriendBt;
    this.iv = iv;
    this.text1 = text1;
    this.text2 = text2;
    this.ttsPlayBt = ttsPlayBt;
    this.ttsView = ttsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNoBinduserCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped until the view joins a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNoBinduserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies layout parameters and returns the root
    // itself. addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_no_binduser_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNoBinduserCardBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The first lookup to return null leaves the block with id still set. So if both text2 and
      // ttsView are missing, the error names text2.
      id = R.id.addFriendBt;
      AnimButton addFriendBt = ViewBindings.findChildViewById(rootView, id);
      if (addFriendBt == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.ttsPlayBt;
      AnimButton ttsPlayBt = ViewBindings.findChildViewById(rootView, id);
      if (ttsPlayBt == null) {
        break missingId;
      }

      id = R.id.ttsView;
      TtsView ttsView = ViewBindings.findChildViewById(rootView, id);
      if (ttsView == null) {
        break missingId;
      }

      // Reached only when all six lookups found their views.
      return new FragmentHomeNoBinduserCardBinding((ConstraintLayout) rootView, addFriendBt, iv,
          text1, text2, ttsPlayBt, ttsView);
    }
    // getResourceName converts the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

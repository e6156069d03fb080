/*
 * Gives typed access to the views of the settings screen, so callers need no id lookups of their
 * own. A caller gets an instance from an inflate overload, which inflates the layout resource and
 * passes its root to bind. A caller can also call bind directly on a root inflated elsewhere from
 * the same layout. bind looks up nine required children by id in a fixed order. It either builds
 * the binding or throws an exception naming the first id it could not find, so every field of a
 * returned binding is non-null.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.galderel.family.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnimButton changePhoneBt;

  @NonNull
  public final AnimButton deleteAccountBt;

  @NonNull
  public final LinearLayoutCompat passwordLayout;

  @NonNull
  public final AnimButton secretProtocolBt;

  @NonNull
  public final AnimButton setPassWordBt;

  @NonNull
  public final AnimButton textSizeSetBt;

  @NonNull
  public final TextView ttsSetBt;

  @NonNull
  public final SwitchCompat ttsSwitch;

  @NonNull
  public final AnimButton useProtocolBt;

  /**
   * Private, so instances come only from bind, after each view has passed its null check.
   */
  private ActivitySettingBinding(@NonNull FrameLayout rootView, @NonNull AnimButton changePhoneBt,
      @NonNull AnimButton deleteAccountBt, @NonNull LinearLayoutCompat passwordLayout,
      @NonNull AnimButton secretProtocolBt, @NonNull AnimButton setPassWordBt,
      @NonNull AnimButton textSizeSetBt, @NonNull TextView ttsSetBt,
      @NonNull SwitchCompat ttsSwitch, @NonNull AnimButton useProtocolBt) {
    this.rootView = rootView;
    this.changePhoneBt = changePhoneBt;
    this.deleteAccountBt = deleteAccountBt;
    this.passwordLayout = passwordLayout;
    this.secretProtocolBt = secretProtocolBt;
    this.setPassWordBt = setPassWordBt;
    this.textSizeSetBt = textSizeSetBt;
    this.ttsSetBt = ttsSetBt;
    this.ttsSwitch = ttsSwitch;
    this.useProtocolBt = useProtocolBt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Passing parent only lets it build layout params suited to
    // that parent. Attaching is done in the next step when asked.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but this branch dereferences it, so attachToParent true must
      // come with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order. The first null breaks out of the labelled block with id still
    // holding that view's id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.changePhoneBt;
      AnimButton changePhoneBt = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneBt == null) {
        break missingId;
      }

      id = R.id.deleteAccountBt;
      AnimButton deleteAccountBt = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountBt == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      LinearLayoutCompat passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.secretProtocolBt;
      AnimButton secretProtocolBt = ViewBindings.findChildViewById(rootView, id);
      if (secretProtocolBt == null) {
        break missingId;
      }

      id = R.id.setPassWordBt;
      AnimButton setPassWordBt = ViewBindings.findChildViewById(rootView, id);
      if (setPassWordBt == null) {
        break missingId;
      }

      id = R.id.textSizeSetBt;
      AnimButton textSizeSetBt = ViewBindings.findChildViewById(rootView, id);
      if (textSizeSetBt == null) {
        break missingId;
      }

      id = R.id.ttsSetBt;
      TextView ttsSetBt = ViewBindings.findChildViewById(rootView, id);
      if (ttsSetBt == null) {
        break missingId;
      }

      id = R.id.ttsSwitch;
      SwitchCompat ttsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ttsSwitch == null) {
        break missingId;
      }

      id = R.id.useProtocolBt;
      AnimButton useProtocolBt = ViewBindings.findChildViewById(rootView, id);
      if (useProtocolBt == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view given to bind is a FrameLayout, so bind
      // must receive the root of this layout.
      return new ActivitySettingBinding((FrameLayout) rootView, changePhoneBt, deleteAccountBt,
          passwordLayout, secretProtocolBt, setPassWordBt, textSizeSetBt, ttsSetBt, ttsSwitch,
          useProtocolBt);
    }
    // Reached only through a break. getResourceName turns the recorded id into its resource name,
    // so a missing deleteAccountBt is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

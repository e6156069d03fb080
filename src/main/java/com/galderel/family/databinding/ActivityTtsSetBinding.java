/*
 * Gives typed access to the radio controls of the TTS settings layout under a LinearLayoutCompat
 * root. There are three RadioGroups and seven RadioButtons. The inflate overloads inflate the
 * layout resource and hand its root to bind. bind finds each of the ten children by id in field
 * order and throws, naming the id, as soon as one is absent, so every field of a returned binding
 * is non-null. Buttons and groups are looked up separately, and the binding keeps no link between
 * a button and any group.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galderel.family.R;

public final class ActivityTtsSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadioButton bt1;

  @NonNull
  public final RadioButton bt2;

  @NonNull
  public final RadioButton bt3;

  @NonNull
  public final RadioButton cloudRb;

  @NonNull
  public final RadioGroup cloudVoicerRg;

  @NonNull
  public final RadioButton localRb;

  @NonNull
  public final RadioGroup localVoicerRg;

  @NonNull
  public final RadioGroup typeRg;

  @NonNull
  public final RadioButton xiaofengBt;

  @NonNull
  public final RadioButton xiaoyanBt;

  /**
   * Private, so only bind creates instances, after all ten lookups have succeeded.
   */
  private ActivityTtsSetBinding(@NonNull LinearLayoutCompat rootView, @NonNull RadioButton bt1,
      @NonNull RadioButton bt2, @NonNull RadioButton bt3, @NonNull RadioButton cloudRb,
      @NonNull RadioGroup cloudVoicerRg, @NonNull RadioButton localRb,
      @NonNull RadioGroup localVoicerRg, @NonNull RadioGroup typeRg, @NonNull RadioButton xiaofengBt,
      @NonNull RadioButton xiaoyanBt) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.cloudRb = cloudRb;
    this.cloudVoicerRg = cloudVoicerRg;
    this.localRb = localRb;
    this.localVoicerRg = localVoicerRg;
    this.typeRg = typeRg;
    this.xiaofengBt = xiaofengBt;
    this.xiaoyanBt = xiaoyanBt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtsSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtsSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params. The inflater does not attach the root
    // here.
    View root = inflater.inflate(R.layout.activity_tts_set, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtsSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups follow field order. The first null exits via the break with id holding that view's
    // id.
    missingId: {
      id = R.id.bt1;
      RadioButton bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt2;
      RadioButton bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt3;
      RadioButton bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.cloudRb;
      RadioButton cloudRb = ViewBindings.findChildViewById(rootView, id);
      if (cloudRb == null) {
        break missingId;
      }

      id = R.id.cloudVoicerRg;
      RadioGroup cloudVoicerRg = ViewBindings.findChildViewById(rootView, id);
      if (cloudVoicerRg == null) {
        break missingId;
      }

      id = R.id.localRb;
      RadioButton localRb = ViewBindings.findChildViewById(rootView, id);
      if (localRb == null) {
        break missingId;
      }

      id = R.id.localVoicerRg;
      RadioGroup localVoicerRg = ViewBindings.findChildViewById(rootView, id);
      if (localVoicerRg == null) {
        break missingId;
      }

      id = R.id.typeRg;
      RadioGroup typeRg = ViewBindings.findChildViewById(rootView, id);
      if (typeRg == null) {
        break missingId;
      }

      id = R.id.xiaofengBt;
      RadioButton xiaofengBt = ViewBindings.findChildViewById(rootView, id);
      if (xiaofengBt == null) {
        break missingId;
      }

      // Last lookup, so a message naming xiaoyanBt means every earlier child was found.
      id = R.id.xiaoyanBt;
      RadioButton xiaoyanBt = ViewBindings.findChildViewById(rootView, id);
      if (xiaoyanBt == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root given to bind is a LinearLayoutCompat.
      return new ActivityTtsSetBinding((LinearLayoutCompat) rootView, bt1, bt2, bt3, cloudRb,
          cloudVoicerRg, localRb, localVoicerRg, typeRg, xiaofengBt, xiaoyanBt);
    }
    // Only reached through a break. The id is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the twelve required children of the text-size settings layout under a
 * FrameLayout root. The children are text views, a SeekBar, an ImageView, AnimButtons, a
 * LinearLayout, a plain View and a TtsView. The inflate overloads inflate the layout resource and
 * pass its root to bind. bind looks up each child by id in field order and either builds the
 * binding or throws naming the first id it could not find. All fields are final and set once in
 * the private constructor, so each binding refers to the views found when it was created.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.galderel.family.R;
import com.galderel.family.ui.view.TtsView;

public final class ActivityTextsizesetBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView currentTextTv;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView progressIv;

  @NonNull
  public final AnimButton saveBt;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final AnimButton setSysTextBt;

  @NonNull
  public final LinearLayout sysSelectLayout;

  @NonNull
  public final AnimButton textLeftTv;

  @NonNull
  public final AnimButton textRightTv;

  @NonNull
  public final TextView textSizeTv;

  @NonNull
  public final TextView textTv;

  @NonNull
  public final TtsView userSelectTtsView;

  /**
   * Private, so instances come only from bind, after each of the twelve lookups has returned
   * non-null.
   */
  private ActivityTextsizesetBinding(@NonNull FrameLayout rootView,
      @NonNull TextView currentTextTv, @NonNull View line, @NonNull ImageView progressIv,
      @NonNull AnimButton saveBt, @NonNull SeekBar seekbar, @NonNull AnimButton setSysTextBt,
      @NonNull LinearLayout sysSelectLayout, @NonNull AnimButton textLeftTv,
      @NonNull AnimButton textRightTv, @NonNull TextView textSizeTv, @NonNull TextView textTv,
      @NonNull TtsView userSelectTtsView) {
    this.rootView = rootView;
    this.currentTextTv = currentTextTv;
    this.line = line;
    this.progressIv = progressIv;
    this.saveBt = saveBt;
    this.seekbar = seekbar;
    this.setSysTextBt = setSysTextBt;
    this.sysSelectLayout = sysSelectLayout;
    this.textLeftTv = textLeftTv;
    this.textRightTv = textRightTv;
    this.textSizeTv = textSizeTv;
    this.textTv = textTv;
    this.userSelectTtsView = userSelectTtsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextsizesetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextsizesetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. parent, if given, only lets the inflater derive
    // layout params for it.
    View root = inflater.inflate(R.layout.activity_textsizeset, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true must come with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextsizesetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // On the first null lookup, the break exits the block with id set to that child's id, and
    // later children are not looked up.
    missingId: {
      id = R.id.currentTextTv;
      TextView currentTextTv = ViewBindings.findChildViewById(rootView, id);
      if (currentTextTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progressIv;
      ImageView progressIv = ViewBindings.findChildViewById(rootView, id);
      if (progressIv == null) {
        break missingId;
      }

      id = R.id.saveBt;
      AnimButton saveBt = ViewBindings.findChildViewById(rootView, id);
      if (saveBt == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.setSysTextBt;
      AnimButton setSysTextBt = ViewBindings.findChildViewById(rootView, id);
      if (setSysTextBt == null) {
        break missingId;
      }

      id = R.id.sysSelectLayout;
      LinearLayout sysSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (sysSelectLayout == null) {
        break missingId;
      }

      id = R.id.textLeftTv;
      AnimButton textLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (textLeftTv == null) {
        break missingId;
      }

      id = R.id.textRightTv;
      AnimButton textRightTv = ViewBindings.findChildViewById(rootView, id);
      if (textRightTv == null) {
        break missingId;
      }

      id = R.id.textSizeTv;
      TextView textSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (textSizeTv == null) {
        break missingId;
      }

      id = R.id.textTv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      // Checked last, so if userSelectTtsView and any earlier child are both missing, the
      // exception names the earlier one.
      id = R.id.userSelectTtsView;
      TtsView userSelectTtsView = ViewBindings.findChildViewById(rootView, id);
      if (userSelectTtsView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view given to bind is a FrameLayout, so bind
      // must receive this layout's root.
      return new ActivityTextsizesetBinding((FrameLayout) rootView, currentTextTv, line, progressIv,
          saveBt, seekbar, setSysTextBt, sysSelectLayout, textLeftTv, textRightTv, textSizeTv,
          textTv, userSelectTtsView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

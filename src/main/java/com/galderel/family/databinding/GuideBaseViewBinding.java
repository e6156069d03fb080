/*
 * Holds typed references to the views of the guide_base_view layout, so callers reach them without
 * doing their own lookups. Both inflate overloads produce the layout's root view and hand it to
 * bind. bind finds each required child by id, throws a NullPointerException naming the first one
 * that is absent, and otherwise builds the instance through the private constructor. Every public
 * field is final and set once, so a binding keeps the views it found when it was bound.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.mellalia.basiclibrary.ui.view.AnimLinearLayout;
import com.galderel.family.R;
import com.galderel.family.ui.view.MaskView;
import com.galderel.family.ui.view.TtsView;

public final class GuideBaseViewBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that type, which lets getRoot return it
   * without a further cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnimButton closeBt;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final LinearLayoutCompat guideContentView;

  @NonNull
  public final AnimLinearLayout leftBt;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final MaskView maskView;

  @NonNull
  public final AnimLinearLayout rightBt;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TtsView ttsView;

  /**
   * Private, so bind is the only way to build an instance, and every field has already passed its
   * null check.
   */
  private GuideBaseViewBinding(@NonNull FrameLayout rootView, @NonNull AnimButton closeBt,
      @NonNull ImageView contentIv, @NonNull LinearLayoutCompat guideContentView,
      @NonNull AnimLinearLayout leftBt, @NonNull TextView leftTv, @NonNull MaskView maskView,
      @NonNull AnimLinearLayout rightBt, @NonNull TextView rightTv, @NonNull TextView titleTv,
      @NonNull TtsView ttsView) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.contentIv = contentIv;
    this.guideContentView = guideContentView;
    this.leftBt = leftBt;
    this.leftTv = leftTv;
    this.maskView = maskView;
    this.rightBt = rightBt;
    this.rightTv = rightTv;
    this.titleTv = titleTv;
    this.ttsView = ttsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element are not turned into
    // layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's root and not
    // the parent. The parent still supplies layout params, and attaching is done by hand below.
    // Passing attachToParent as true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.guide_base_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideBaseViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the lookup that failed. Lookups run in field
    // order, so only the first absent view is reported: if contentIv is missing, closeBt was found
    // and guideContentView is never searched.
    missingId: {
      id = R.id.closeBt;
      AnimButton closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.contentIv;
      ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.guideContentView;
      LinearLayoutCompat guideContentView = ViewBindings.findChildViewById(rootView, id);
      if (guideContentView == null) {
        break missingId;
      }

      id = R.id.leftBt;
      AnimLinearLayout leftBt = ViewBindings.findChildViewById(rootView, id);
      if (leftBt == null) {
        break missingId;
      }

      id = R.id.leftTv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.maskView;
      MaskView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.rightBt;
      AnimLinearLayout rightBt = ViewBindings.findChildViewById(rootView, id);
      if (rightBt == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.ttsView;
      TtsView ttsView = ViewBindings.findChildViewById(rootView, id);
      if (ttsView == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, and throws ClassCastException if the
      // root is not a FrameLayout.
      return new GuideBaseViewBinding((FrameLayout) rootView, closeBt, contentIv, guideContentView,
          leftBt, leftTv, maskView, rightBt, rightTv, titleTv, ttsView);
    }
    // Turns the numeric id into its resource name, of the form package:type/entry, so the message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

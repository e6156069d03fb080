/*
 * Binds the guide_index_start layout to typed fields: a close button, a content image, a mask, a
 * TTS view, a title and a single right-hand button with its label. It has no left-button fields.
 * Both inflate overloads produce the root and hand it to bind, which looks up all eight children
 * and throws a NullPointerException naming the first missing one. Success goes through the private
 * constructor, so a binding only exists once every field is non-null.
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

public final class GuideIndexStartBinding implements ViewBinding {
  /**
   * Stored as the FrameLayout that bind casts to, which is the exact type getRoot returns.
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
   * Reachable only from bind, after every argument has been checked against null.
   */
  private GuideIndexStartBinding(@NonNull FrameLayout rootView, @NonNull AnimButton closeBt,
      @NonNull ImageView contentIv, @NonNull LinearLayoutCompat guideContentView,
      @NonNull MaskView maskView, @NonNull AnimLinearLayout rightBt, @NonNull TextView rightTv,
      @NonNull TextView titleTv, @NonNull TtsView ttsView) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.contentIv = contentIv;
    this.guideContentView = guideContentView;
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
  public static GuideIndexStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout_ attributes on the layout's root element produce no
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideIndexStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout's own root. The parent, when given, only
    // shapes the layout params, and attaching happens separately below. attachToParent set to true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.guide_index_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideIndexStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break jumps past the constructor call to the throw below, with id naming the failed
    // lookup. Later ids are not searched, so a layout missing both rightTv and ttsView reports
    // only rightTv.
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

      // The FrameLayout cast is reached only after all eight lookups succeed, and throws
      // ClassCastException for any other root type.
      return new GuideIndexStartBinding((FrameLayout) rootView, closeBt, contentIv,
          guideContentView, maskView, rightBt, rightTv, titleTv, ttsView);
    }
    // Resolves the id to a package:type/entry name so the error message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

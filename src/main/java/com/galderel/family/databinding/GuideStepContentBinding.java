/*
 * Binds the guide_step_content layout, which is inflated straight into a caller-supplied parent
 * rather than returned as a separate root. inflate adds the layout's views to the parent and then
 * binds the parent itself, so getRoot returns that parent. bind looks up nine children, a close
 * button, content and title text, a dialog container, left and right buttons with their labels,
 * and a TTS view, and throws a NullPointerException naming the first missing one.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimImgButton;
import com.mellalia.basiclibrary.ui.view.AnimLinearLayout;
import com.galderel.family.R;
import com.galderel.family.ui.view.TtsView;

public final class GuideStepContentBinding implements ViewBinding {
  /**
   * A plain View, because the root is whatever parent or view was bound and is never cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AnimImgButton closeBt;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayoutCompat dialogView;

  @NonNull
  public final AnimLinearLayout leftBt;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final AnimLinearLayout rightBt;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TtsView ttsView;

  /**
   * Private; instances come only from bind, after each view has passed its null check.
   */
  private GuideStepContentBinding(@NonNull View rootView, @NonNull AnimImgButton closeBt,
      @NonNull TextView contentTv, @NonNull LinearLayoutCompat dialogView,
      @NonNull AnimLinearLayout leftBt, @NonNull TextView leftTv,
      @NonNull AnimLinearLayout rightBt, @NonNull TextView rightTv, @NonNull TextView titleTv,
      @NonNull TtsView ttsView) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.contentTv = contentTv;
    this.dialogView = dialogView;
    this.leftBt = leftBt;
    this.leftTv = leftTv;
    this.rightBt = rightBt;
    this.rightTv = rightTv;
    this.titleTv = titleTv;
    this.ttsView = ttsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideStepContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so this check gives a named failure
    // before inflation instead of a later, unlabelled one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, the inflater attaches the layout's views to the parent, so
    // the views to bind now live under it.
    inflater.inflate(R.layout.guide_step_content, parent);
    // Binds the parent and not the inflated result, so the parent becomes this binding's root.
    return bind(parent);
  }

  @NonNull
  public static GuideStepContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break carries id to the throw below. Only the first absent view is reported; for example,
    // a missing leftBt stops the search before leftTv.
    missingId: {
      id = R.id.closeBt;
      AnimImgButton closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dialogView;
      LinearLayoutCompat dialogView = ViewBindings.findChildViewById(rootView, id);
      if (dialogView == null) {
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

      // No cast is needed because the root field is a plain View, so any view type can be bound
      // once all nine lookups succeed.
      return new GuideStepContentBinding(rootView, closeBt, contentTv, dialogView, leftBt, leftTv,
          rightBt, rightTv, titleTv, ttsView);
    }
    // Looks up the package:type/entry name of the missing id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the app-version screen: a ConstraintLayout root holding the app name, launcher image,
 * version and no-update texts, three text-style controls, two AnimButtons and a TtsView. inflate
 * builds R.layout.activity_app_version and passes the root to bind. bind resolves the nine
 * children by ID in field order, building the binding only when all are present and otherwise
 * throwing with the first missing ID.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.galderel.family.R;
import com.galderel.family.ui.view.TtsView;

/**
 * 应用版本界面
 */
public final class ActivityAppVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appNameTv;

  /**
   * btnLog and btnRestartApp are bound as TextView even though they are named as buttons, so
   * callers get only TextView methods on them.
   */
  @NonNull
  public final TextView btnLog;

  /**
   * 重启APP
   */
  @NonNull
  public final TextView btnRestartApp;

  @NonNull
  public final AppCompatImageView launcherIv;

  @NonNull
  public final TextView noUpdateTv;

  @NonNull
  public final TtsView ttsView;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final AnimButton updateBt;

  /**
   * 阅读更新说明
   */
  @NonNull
  public final AnimButton updateReadmeBt;

  private ActivityAppVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appNameTv, @NonNull TextView btnLog, @NonNull TextView btnRestartApp,
      @NonNull AppCompatImageView launcherIv, @NonNull TextView noUpdateTv,
      @NonNull TtsView ttsView, @NonNull TextView tvVersion, @NonNull AnimButton updateBt,
      @NonNull AnimButton updateReadmeBt) {
    this.rootView = rootView;
    this.appNameTv = appNameTv;
    this.btnLog = btnLog;
    this.btnRestartApp = btnRestartApp;
    this.launcherIv = launcherIv;
    this.noUpdateTv = noUpdateTv;
    this.ttsView = ttsView;
    this.tvVersion = tvVersion;
    this.updateBt = updateBt;
    this.updateReadmeBt = updateReadmeBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root; attaching is done by addView below.
    // Passing attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_app_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppVersionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block leaves id on the view that failed. For example, if
    // btn_log exists but btn_restart_app does not, the loop stops at the third lookup and id
    // equals R.id.btn_restart_app.
    missingId: {
      id = R.id.appNameTv;
      TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appNameTv == null) {
        break missingId;
      }

      // Underscored resource IDs such as btn_log and tv_version map to the camel-case fields
      // btnLog and tvVersion; renaming an ID in the layout requires renaming it here as well.
      id = R.id.btn_log;
      TextView btnLog = ViewBindings.findChildViewById(rootView, id);
      if (btnLog == null) {
        break missingId;
      }

      id = R.id.btn_restart_app;
      TextView btnRestartApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRestartApp == null) {
        break missingId;
      }

      id = R.id.launcherIv;
      AppCompatImageView launcherIv = ViewBindings.findChildViewById(rootView, id);
      if (launcherIv == null) {
        break missingId;
      }

      id = R.id.noUpdateTv;
      TextView noUpdateTv = ViewBindings.findChildViewById(rootView, id);
      if (noUpdateTv == null) {
        break missingId;
      }

      id = R.id.ttsView;
      TtsView ttsView = ViewBindings.findChildViewById(rootView, id);
      if (ttsView == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.updateBt;
      AnimButton updateBt = ViewBindings.findChildViewById(rootView, id);
      if (updateBt == null) {
        break missingId;
      }

      id = R.id.updateReadmeBt;
      AnimButton updateReadmeBt = ViewBindings.findChildViewById(rootView, id);
      if (updateReadmeBt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the children are only
      // checked for presence, and their declared types are enforced by the assignments above.
      return new ActivityAppVersionBinding((ConstraintLayout) rootView, appNameTv, btnLog,
          btnRestartApp, launcherIv, noUpdateTv, ttsView, tvVersion, updateBt, updateReadmeBt);
    }
    // getResourceName gives the package:type/name form. For example, a missing tv_version is
    // reported as com.galderel.family:id/tv_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_add_familu_user layout to ten typed child views and its FrameLayout root.
 * Either inflate overload inflates the layout and passes the root to bind. bind looks up each
 * child by id in a fixed order and constructs the object only when every view is present. The
 * first missing id ends the search with a NullPointerException that names it, so the fields of any
 * returned instance are never null.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.mellalia.basiclibrary.ui.view.AnimConstraintLayout;
import com.galderel.family.R;
import com.galderel.family.ui.view.TtsView;

/**
 * Built only by bind, through the private constructor, so each instance has all ten views.
 */
public final class ActivityAddFamiluUserBinding implements ViewBinding {
    /**
     * bind casts the root to FrameLayout, so the layout's top-level tag must be that class or a
     * subclass.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView loadingAnimIv;

    @NonNull
    public final ImageView qrCodeIv;

    @NonNull
    public final ProgressBar qrLoadingPb;

    @NonNull
    public final AnimButton refreshQrBt;

    /**
     * A FrameLayout field of its own, held apart from rootView; the lookup for it searches the
     * views below the root.
     */
    @NonNull
    public final FrameLayout shareView;

    @NonNull
    public final AnimButton smsBt;

    @NonNull
    public final TextView tipTv;

    @NonNull
    public final TtsView ttsView;

    @NonNull
    public final TextView tv1;

    /**
     * Declared as AnimConstraintLayout, so the view with this id must be that class or a subclass,
     * or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AnimConstraintLayout wxShareBt;

    /**
     * Stores the references as given; bind has already confirmed that none of them is null.
     */
    private ActivityAddFamiluUserBinding(@NonNull FrameLayout rootView, @NonNull ImageView loadingAnimIv,
                                         @NonNull ImageView qrCodeIv, @NonNull ProgressBar qrLoadingPb,
                                         @NonNull AnimButton refreshQrBt, @NonNull FrameLayout shareView,
                                         @NonNull AnimButton smsBt, @NonNull TextView tipTv, @NonNull TtsView ttsView,
                                         @NonNull TextView tv1, @NonNull AnimConstraintLayout wxShareBt) {
        this.rootView = rootView;
        this.loadingAnimIv = loadingAnimIv;
        this.qrCodeIv = qrCodeIv;
        this.qrLoadingPb = qrLoadingPb;
        this.refreshQrBt = refreshQrBt;
        this.shareView = shareView;
        this.smsBt = smsBt;
        this.tipTv = tipTv;
        this.ttsView = ttsView;
        this.tv1 = tv1;
        this.wxShareBt = wxShareBt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddFamiluUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the root is not attached, and its layout_
        // attributes are not applied as layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddFamiluUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot stays false so that root is the layout's own top view, which bind needs,
        // and not parent.
        View root = inflater.inflate(R.layout.activity_add_familu_user, parent, false);
        // With attachToParent true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddFamiluUserBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            // The check order decides which id is reported when several are missing. With qrCodeIv
            // and smsBt both absent, bind breaks at qrCodeIv and never tries smsBt.
            id = R.id.loadingAnimIv;
            ImageView loadingAnimIv = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimIv == null) {
                break missingId;
            }

            id = R.id.qrCodeIv;
            ImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeIv == null) {
                break missingId;
            }

            id = R.id.qrLoadingPb;
            ProgressBar qrLoadingPb = ViewBindings.findChildViewById(rootView, id);
            if (qrLoadingPb == null) {
                break missingId;
            }

            id = R.id.refreshQrBt;
            AnimButton refreshQrBt = ViewBindings.findChildViewById(rootView, id);
            if (refreshQrBt == null) {
                break missingId;
            }

            id = R.id.shareView;
            FrameLayout shareView = ViewBindings.findChildViewById(rootView, id);
            if (shareView == null) {
                break missingId;
            }

            id = R.id.smsBt;
            AnimButton smsBt = ViewBindings.findChildViewById(rootView, id);
            if (smsBt == null) {
                break missingId;
            }

            id = R.id.tipTv;
            TextView tipTv = ViewBindings.findChildViewById(rootView, id);
            if (tipTv == null) {
                break missingId;
            }

            id = R.id.ttsView;
            TtsView ttsView = ViewBindings.findChildViewById(rootView, id);
            if (ttsView == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.wxShareBt;
            AnimConstraintLayout wxShareBt = ViewBindings.findChildViewById(rootView, id);
            if (wxShareBt == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned a view, so the constructor never receives
            // null.
            return new ActivityAddFamiluUserBinding((FrameLayout) rootView, loadingAnimIv, qrCodeIv, qrLoadingPb,
                    refreshQrBt, shareView, smsBt, tipTv, ttsView, tv1, wxShareBt);
        }
        // Builds a message such as "Missing required view with ID: com.galderel.family:id/qrCodeIv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

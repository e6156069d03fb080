/*
 * Binds the activity_add_familu_user_share layout to seven typed child views and its
 * ConstraintLayout root. inflate inflates the layout and passes the root to bind. bind looks up
 * each child by id in declaration order and builds the object only if all seven are found. If a
 * lookup fails, bind throws a NullPointerException for that id, so no caller ever holds an
 * instance with a missing view.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.RoundImageView;
import com.galderel.family.R;

/**
 * The constructor is private, so instances come only from bind, after every lookup has succeeded.
 */
public final class ActivityAddFamiluUserShareBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout, so the layout's top-level tag must be that class or
     * a subclass.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView nameTv;

    /**
     * The view with this id must be a LinearLayoutCompat or subclass, and the one for userHeadIv a
     * RoundImageView, or the typed assignments in bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayoutCompat qrLayout;

    @NonNull
    public final TextView tipTv;

    @NonNull
    public final RoundImageView userHeadIv;

    @NonNull
    public final LinearLayout vbottom;

    @NonNull
    public final ImageView viewQrCodeIv;

    @NonNull
    public final LinearLayout vtopView;

    /**
     * Assigns the views as given; bind has already ruled out any null among them.
     */
    private ActivityAddFamiluUserShareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameTv,
                                              @NonNull LinearLayoutCompat qrLayout, @NonNull TextView tipTv,
                                              @NonNull RoundImageView userHeadIv, @NonNull LinearLayout vbottom,
                                              @NonNull ImageView viewQrCodeIv, @NonNull LinearLayout vtopView) {
        this.rootView = rootView;
        this.nameTv = nameTv;
        this.qrLayout = qrLayout;
        this.tipTv = tipTv;
        this.userHeadIv = userHeadIv;
        this.vbottom = vbottom;
        this.viewQrCodeIv = viewQrCodeIv;
        this.vtopView = vtopView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddFamiluUserShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the root's layout_ attributes are not turned
        // into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddFamiluUserShareBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root rather than parent, which
        // is what bind needs.
        View root = inflater.inflate(R.layout.activity_add_familu_user_share, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddFamiluUserShareBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            // Checks stop at the first null. If both nameTv and vtopView were missing, only nameTv
            // would be reported, because its check comes first.
            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.qrLayout;
            LinearLayoutCompat qrLayout = ViewBindings.findChildViewById(rootView, id);
            if (qrLayout == null) {
                break missingId;
            }

            id = R.id.tipTv;
            TextView tipTv = ViewBindings.findChildViewById(rootView, id);
            if (tipTv == null) {
                break missingId;
            }

            id = R.id.userHeadIv;
            RoundImageView userHeadIv = ViewBindings.findChildViewById(rootView, id);
            if (userHeadIv == null) {
                break missingId;
            }

            id = R.id.vbottom;
            LinearLayout vbottom = ViewBindings.findChildViewById(rootView, id);
            if (vbottom == null) {
                break missingId;
            }

            id = R.id.viewQrCodeIv;
            ImageView viewQrCodeIv = ViewBindings.findChildViewById(rootView, id);
            if (viewQrCodeIv == null) {
                break missingId;
            }

            id = R.id.vtopView;
            LinearLayout vtopView = ViewBindings.findChildViewById(rootView, id);
            if (vtopView == null) {
                break missingId;
            }

            // Every lookup has succeeded by this point, so the constructor gets seven non-null
            // views.
            return new ActivityAddFamiluUserShareBinding((ConstraintLayout) rootView, nameTv, qrLayout, tipTv,
                    userHeadIv, vbottom, viewQrCodeIv, vtopView);
        }
        // Reports the resource name, for example "com.galderel.family:id/userHeadIv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

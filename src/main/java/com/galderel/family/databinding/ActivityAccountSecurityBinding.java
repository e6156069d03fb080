/*
 * Binds the activity_account_security layout. inflate inflates the layout and passes its root to
 * bind. bind finds four required child views by id and wraps them with the FrameLayout root, or
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galderel.family.R;

/**
 * The private constructor means every instance comes from bind with all four views found.
 */
public final class ActivityAccountSecurityBinding implements ViewBinding {
    /**
     * bind casts the root to FrameLayout, so the layout's top-level tag must be that class or a
     * subclass.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout lChangeMobile;

    @NonNull
    public final TextView lRevoke;

    @NonNull
    public final TextView setPassBt;

    @NonNull
    public final TextView tvMobile;

    private ActivityAccountSecurityBinding(@NonNull FrameLayout rootView,
                                           @NonNull LinearLayout lChangeMobile, @NonNull TextView lRevoke,
                                           @NonNull TextView setPassBt, @NonNull TextView tvMobile) {
        this.rootView = rootView;
        this.lChangeMobile = lChangeMobile;
        this.lRevoke = lRevoke;
        this.setPassBt = setPassBt;
        this.tvMobile = tvMobile;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root's layout attributes are not turned into
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root that bind expects, rather than
        // parent.
        View root = inflater.inflate(R.layout.activity_account_security, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            // Lookups go in declaration order and stop at the first null. If lRevoke and tvMobile
            // were both missing, only lRevoke would be named.
            id = R.id.lChangeMobile;
            LinearLayout lChangeMobile = ViewBindings.findChildViewById(rootView, id);
            if (lChangeMobile == null) {
                break missingId;
            }

            id = R.id.lRevoke;
            TextView lRevoke = ViewBindings.findChildViewById(rootView, id);
            if (lRevoke == null) {
                break missingId;
            }

            id = R.id.setPassBt;
            TextView setPassBt = ViewBindings.findChildViewById(rootView, id);
            if (setPassBt == null) {
                break missingId;
            }

            id = R.id.tvMobile;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded, so each argument is non-null.
            return new ActivityAccountSecurityBinding((FrameLayout) rootView, lChangeMobile, lRevoke, setPassBt,
                    tvMobile);
        }
        // Turns the failing id into a readable name such as "com.galderel.family:id/tvMobile".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_account_change_mobile layout. Both inflate overloads inflate it and hand the
 * root to bind, which finds five required child views by id and wraps them, together with the
 * LinearLayout root, in one immutable object. If any lookup returns null, bind stops and throws a
 * NullPointerException for that id, so a returned object never has a null field.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.mellalia.basiclibrary.widget.vcode.VerificationCodeInputView;
import com.galderel.family.R;

/**
 * The constructor is private, so every instance comes from bind after all five lookups have
 * succeeded.
 */
public final class ActivityAccountChangeMobileBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout's top-level tag must be LinearLayout or a
     * subclass.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCountDownTimer;

    @NonNull
    public final TextView tvMobile;

    /**
     * Declared as AnimButton, so the view with this id must be that class or a subclass, or the
     * typed assignment in bind throws ClassCastException; the same holds for the
     * VerificationCodeInputView below.
     */
    @NonNull
    public final AnimButton tvSendSmsOriginal;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final VerificationCodeInputView verifyCodeView;

    private ActivityAccountChangeMobileBinding(@NonNull LinearLayout rootView,
                                               @NonNull TextView tvCountDownTimer, @NonNull TextView tvMobile,
                                               @NonNull AnimButton tvSendSmsOriginal, @NonNull TextView tvTip,
                                               @NonNull VerificationCodeInputView verifyCodeView) {
        this.rootView = rootView;
        this.tvCountDownTimer = tvCountDownTimer;
        this.tvMobile = tvMobile;
        this.tvSendSmsOriginal = tvSendSmsOriginal;
        this.tvTip = tvTip;
        this.verifyCodeView = verifyCodeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root's layout attributes are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountChangeMobileBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root itself; when attaching is
        // requested, the next step does it with addView.
        View root = inflater.inflate(R.layout.activity_account_change_mobile, parent, false);
        // Needs a non-null parent when attachToParent is true, because parent.addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountChangeMobileBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            // Checks run in the order the fields are declared. With tvMobile and verifyCodeView
            // both missing, only tvMobile is reported, because bind exits at the first null.
            id = R.id.tvCountDownTimer;
            TextView tvCountDownTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDownTimer == null) {
                break missingId;
            }

            id = R.id.tvMobile;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tvSendSmsOriginal;
            AnimButton tvSendSmsOriginal = ViewBindings.findChildViewById(rootView, id);
            if (tvSendSmsOriginal == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.verifyCodeView;
            VerificationCodeInputView verifyCodeView = ViewBindings.findChildViewById(rootView, id);
            if (verifyCodeView == null) {
                break missingId;
            }

            // Every local here has passed its null check, so the constructor receives only
            // non-null views.
            return new ActivityAccountChangeMobileBinding((LinearLayout) rootView, tvCountDownTimer, tvMobile,
                    tvSendSmsOriginal, tvTip, verifyCodeView);
        }
        // The id left from the failed lookup gives a message such as "Missing required view with
        // ID: com.galderel.family:id/tvTip".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

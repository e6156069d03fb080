/*
 * Binds the activity_account_change_new_mobile layout to seven typed fields plus its LinearLayout
 * root. inflate inflates the layout and passes the root to bind. bind looks up each required child
 * by id, in declaration order, and builds the object only when all seven are present. Otherwise it
 * throws a NullPointerException that names the first missing id, so code holding an instance can
 * use every field without null checks.
 */
package com.galderel.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Instances exist only through bind, because the constructor is private, and each holds exactly
 * the views found under one root.
 */
public final class ActivityAccountChangeNewMobileBinding implements ViewBinding {
    /**
     * The root must be a LinearLayout or subclass, because bind casts it before calling the
     * constructor.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so the view with this id can be any class and still passes the lookup
     * without a cast failure.
     */
    @NonNull
    public final View editLineBg;

    /**
     * Unlike editLineBg, this field and the ones after it need the view with that id to be of the
     * declared class or a subclass; otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EditText editMobile;

    @NonNull
    public final LinearLayout lNewPhone;

    @NonNull
    public final TextView tvCountDownTimer;

    @NonNull
    public final AnimButton tvSendSms;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final VerificationCodeInputView verifyCodeView;

    /**
     * Copies the references as given; bind has already rejected any null before it gets here.
     */
    private ActivityAccountChangeNewMobileBinding(@NonNull LinearLayout rootView,
                                                  @NonNull View editLineBg, @NonNull EditText editMobile,
                                                  @NonNull LinearLayout lNewPhone, @NonNull TextView tvCountDownTimer,
                                                  @NonNull AnimButton tvSendSms, @NonNull TextView tvTip,
                                                  @NonNull VerificationCodeInputView verifyCodeView) {
        this.rootView = rootView;
        this.editLineBg = editLineBg;
        this.editMobile = editMobile;
        this.lNewPhone = lNewPhone;
        this.tvCountDownTimer = tvCountDownTimer;
        this.tvSendSms = tvSendSms;
        this.tvTip = tvTip;
        this.verifyCodeView = verifyCodeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountChangeNewMobileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root's layout_ attributes are not
        // applied as layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountChangeNewMobileBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root stays the layout's top view; parent only shapes its
        // layout params.
        View root = inflater.inflate(R.layout.activity_account_change_new_mobile, parent, false);
        // A true attachToParent with a null parent fails at addView with NullPointerException, so
        // callers must pass a parent whenever they ask for attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountChangeNewMobileBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            // A failed check leaves id set to the failing view's id for the error path. For
            // example, if editMobile is missing, id holds that id and the later checks, such as
            // the one for lNewPhone, never run.
            id = R.id.editLineBg;
            View editLineBg = ViewBindings.findChildViewById(rootView, id);
            if (editLineBg == null) {
                break missingId;
            }

            id = R.id.editMobile;
            EditText editMobile = ViewBindings.findChildViewById(rootView, id);
            if (editMobile == null) {
                break missingId;
            }

            id = R.id.lNewPhone;
            LinearLayout lNewPhone = ViewBindings.findChildViewById(rootView, id);
            if (lNewPhone == null) {
                break missingId;
            }

            id = R.id.tvCountDownTimer;
            TextView tvCountDownTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDownTimer == null) {
                break missingId;
            }

            id = R.id.tvSendSms;
            AnimButton tvSendSms = ViewBindings.findChildViewById(rootView, id);
            if (tvSendSms == null) {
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

            // Only reached after all seven lookups returned non-null views.
            return new ActivityAccountChangeNewMobileBinding((LinearLayout) rootView, editLineBg, editMobile,
                    lNewPhone, tvCountDownTimer, tvSendSms, tvTip, verifyCodeView);
        }
        // The message names the resource, for example "com.galderel.family:id/editMobile".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

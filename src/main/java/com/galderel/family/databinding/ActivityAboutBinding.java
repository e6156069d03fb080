/*
 * Gives typed, named access to the views of the activity_about layout, so callers use fields
 * instead of findViewById. Both inflate overloads inflate that layout and pass its root to bind.
 * bind looks up thirteen required child views by id in a fixed order and calls the private
 * constructor only when all of them are found. If one is missing, bind throws a
 * NullPointerException naming the first id that failed, so removing or renaming one of these ids
 * in the layout fails as soon as the binding is created.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellalia.basiclibrary.ui.view.AnimButton;
import com.mellalia.basiclibrary.ui.view.ToolView;
import com.galderel.family.R;
import com.galderel.family.ui.view.TtsView;

/**
 * Only bind creates instances, because the constructor is private and bind reaches it only after
 * every lookup has succeeded. Each field therefore stays non-null and unchanged for the life of
 * the object.
 */
public final class ActivityAboutBinding implements ViewBinding {
    /**
     * bind casts the inflated root to ConstraintLayout, so the layout's top-level tag must be that
     * class or a subclass, or the cast throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field holds the descendant whose id matches its name. The field type is checked
     * when bind assigns the lookup result to a typed local, so changing a view's tag in the layout
     * without changing its type here makes bind throw ClassCastException.
     */
    @NonNull
    public final ImageView biv1;

    @NonNull
    public final TextView btv1;

    @NonNull
    public final TextView btv2;

    @NonNull
    public final ImageView civ1;

    @NonNull
    public final TextView ctv1;

    @NonNull
    public final TextView ctv2;

    @NonNull
    public final AnimButton guideBt;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ToolView mActionBar;

    @NonNull
    public final TtsView ttsView;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final LinearLayout viewContentLayout;

    private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView biv1,
                                 @NonNull TextView btv1, @NonNull TextView btv2, @NonNull ImageView civ1,
                                 @NonNull TextView ctv1, @NonNull TextView ctv2, @NonNull AnimButton guideBt,
                                 @NonNull ImageView iv1, @NonNull ToolView mActionBar, @NonNull TtsView ttsView,
                                 @NonNull TextView tv1, @NonNull TextView tv2,
                                 @NonNull LinearLayout viewContentLayout) {
        this.rootView = rootView;
        this.biv1 = biv1;
        this.btv1 = btv1;
        this.btv2 = btv2;
        this.civ1 = civ1;
        this.ctv1 = ctv1;
        this.ctv2 = ctv2;
        this.guideBt = guideBt;
        this.iv1 = iv1;
        this.mActionBar = mActionBar;
        this.ttsView = ttsView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.viewContentLayout = viewContentLayout;
    }

    /**
     * Returns the view that was passed to bind, which is the ancestor of every bound field, and
     * keeps its ConstraintLayout type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes are
     * not turned into layout params, and nothing is attached.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; if attachToParent is true and parent
     * is null, the addView call throws NullPointerException.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root, which bind
        // needs, rather than parent. parent is still passed so the root's layout params are built
        // for that container.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // The labeled block lets any failed lookup jump past the constructor call to the error
        // path, with id still holding the resource id that failed.
        missingId: {
            // The order of these checks decides which id is reported when several are missing: if
            // btv1 and tv2 were both absent, bind stops at btv1 and never looks for tv2.
            id = R.id.biv1;
            ImageView biv1 = ViewBindings.findChildViewById(rootView, id);
            if (biv1 == null) {
                break missingId;
            }

            id = R.id.btv1;
            TextView btv1 = ViewBindings.findChildViewById(rootView, id);
            if (btv1 == null) {
                break missingId;
            }

            id = R.id.btv2;
            TextView btv2 = ViewBindings.findChildViewById(rootView, id);
            if (btv2 == null) {
                break missingId;
            }

            id = R.id.civ1;
            ImageView civ1 = ViewBindings.findChildViewById(rootView, id);
            if (civ1 == null) {
                break missingId;
            }

            id = R.id.ctv1;
            TextView ctv1 = ViewBindings.findChildViewById(rootView, id);
            if (ctv1 == null) {
                break missingId;
            }

            id = R.id.ctv2;
            TextView ctv2 = ViewBindings.findChildViewById(rootView, id);
            if (ctv2 == null) {
                break missingId;
            }

            id = R.id.guideBt;
            AnimButton guideBt = ViewBindings.findChildViewById(rootView, id);
            if (guideBt == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.mActionBar;
            ToolView mActionBar = ViewBindings.findChildViewById(rootView, id);
            if (mActionBar == null) {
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

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.viewContentLayout;
            LinearLayout viewContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewContentLayout == null) {
                break missingId;
            }

            return new ActivityAboutBinding((ConstraintLayout) rootView, biv1, btv1, btv2, civ1, ctv1, ctv2,
                    guideBt, iv1, mActionBar, ttsView, tv1, tv2, viewContentLayout);
        }
        // Reports the full resource name, for example "Missing required view with ID:
        // com.galderel.family:id/biv1".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller gets either a complete binding or an
        // exception, never a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * View binding for activity_address_added_v2: inflate builds the tree, and bind resolves four
 * required views (frameLayout, includeTitle, ivCancel and viewTopSpan), in that order, under a
 * ConstraintLayout root. The included title bar is wrapped in its own BaseTitlebarTranBinding. The
 * first view not found aborts binding with a NullPointerException naming its resource ID, so a
 * partially built binding is never returned.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.base.databinding.BaseTitlebarTranBinding;

public final class ActivityAddressAddedV2Binding implements ViewBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final BaseTitlebarTranBinding includeTitle;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    private final ConstraintLayout rootView_;

    /**
     * bind passes the same root ConstraintLayout for both this field and rootView_, so the two
     * always refer to one view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View viewTopSpan;

    private ActivityAddressAddedV2Binding(@NonNull ConstraintLayout rootView_, @NonNull FrameLayout frameLayout, @NonNull BaseTitlebarTranBinding includeTitle, @NonNull ImageView ivCancel, @NonNull ConstraintLayout rootView, @NonNull View viewTopSpan) {
        this.rootView_ = rootView_;
        this.frameLayout = frameLayout;
        this.includeTitle = includeTitle;
        this.ivCancel = ivCancel;
        this.rootView = rootView;
        this.viewTopSpan = viewTopSpan;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView_;
    }

    @NonNull
    public static ActivityAddressAddedV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddressAddedV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root for bind; when
        // attachToParent is true the root is added afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_address_added_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddressAddedV2Binding bind(@NonNull View rootView) {
        // id tracks the ID being checked, and each failed branch leaves in id the ID that was
        // missing. For example, if frameLayout is found but includeTitle is absent, id becomes id2
        // and the message names R.id.includeTitle.
        int id = R.id.frameLayout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frameLayout);
        if (frameLayout != null) {
            int id2 = R.id.includeTitle;
            View includeTitle = ViewBindings.findChildViewById(rootView, R.id.includeTitle);
            if (includeTitle != null) {
                // The included title bar view is bound through its own binding class before the
                // remaining lookups.
                BaseTitlebarTranBinding includeTitleBinding = BaseTitlebarTranBinding.bind(includeTitle);
                int id3 = R.id.ivCancel;
                ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCancel);
                if (ivCancel != null) {
                    // The cast needs the root to be a ConstraintLayout, otherwise a
                    // ClassCastException is thrown.
                    ConstraintLayout rootView_2 = (ConstraintLayout) rootView;
                    int id4 = R.id.viewTopSpan;
                    View viewTopSpan = ViewBindings.findChildViewById(rootView, R.id.viewTopSpan);
                    if (viewTopSpan != null) {
                        return new ActivityAddressAddedV2Binding(rootView_2, frameLayout, includeTitleBinding, ivCancel, rootView_2, viewTopSpan);
                    }
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        String str = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(str);
    }
}

/*
 * Holds typed references to the top-cropped background image and a plain spacer view of the
 * view_subscribe_top4 layout. The inflate overloads create the tree and pass its root to bind.
 * bind requires both children to be present before building the binding, otherwise it throws
 * naming the first missing id. Fields are final and set once.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.imageview.TopCropImageView;

@SuppressWarnings("ALL")
public final class ViewSubscribeTop4Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TopCropImageView ivTopBgFp;

    /**
     * Typed as View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View vImgTxtSpan;

    private ViewSubscribeTop4Binding(@NonNull ConstraintLayout rootView,
            @NonNull TopCropImageView ivTopBgFp, @NonNull View vImgTxtSpan) {
        this.rootView = rootView;
        this.ivTopBgFp = ivTopBgFp;
        this.vImgTxtSpan = vImgTxtSpan;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSubscribeTop4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSubscribeTop4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; parent only supplies layout params, and the
        // addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.view_subscribe_top4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSubscribeTop4Binding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // iv_top_bg_fp is checked first, so if it is absent id stays R.id.iv_top_bg_fp and
        // vImgTxtSpan is never searched.
        missingId: {
            id = R.id.iv_top_bg_fp;
            TopCropImageView ivTopBgFp = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBgFp == null) {
                break missingId;
            }

            id = R.id.vImgTxtSpan;
            View vImgTxtSpan = ViewBindings.findChildViewById(rootView, id);
            if (vImgTxtSpan == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new ViewSubscribeTop4Binding((ConstraintLayout) rootView, ivTopBgFp,
                    vImgTxtSpan);
        }
        // The id is turned into its package:id/entry name so the error names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

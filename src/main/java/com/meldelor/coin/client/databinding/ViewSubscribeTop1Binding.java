/*
 * Holds typed references to the two images, the Lottie animation view and its container in the
 * view_subscribe_top1 layout. The inflate overloads create the tree and pass its root to bind.
 * bind resolves all four children by id before calling the private constructor, or throws naming
 * the first one missing. The references are final, so one binding always maps one inflated tree.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelor.coin.client.R;

@SuppressWarnings("ALL")
public final class ViewSubscribeTop1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPhoneBg;

    @NonNull
    public final ImageView ivTopBg;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final ConstraintLayout lottieContainer;

    /**
     * Private, so every instance comes from bind with all four views already found.
     */
    private ViewSubscribeTop1Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivPhoneBg, @NonNull ImageView ivTopBg,
            @NonNull LottieAnimationView lottieAnimationView,
            @NonNull ConstraintLayout lottieContainer) {
        this.rootView = rootView;
        this.ivPhoneBg = ivPhoneBg;
        this.ivTopBg = ivTopBg;
        this.lottieAnimationView = lottieAnimationView;
        this.lottieContainer = lottieContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSubscribeTop1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without container layout params; the caller must attach the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSubscribeTop1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so parent only supplies layout params;
        // attaching, if asked, is done by addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_subscribe_top1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSubscribeTop1Binding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Ids are checked in order iv_phone_bg, iv_top_bg, lottieAnimationView, lottieContainer.
        // For example, if only lottieContainer is absent, the first three succeed and id holds
        // R.id.lottieContainer at the break.
        missingId: {
            id = R.id.iv_phone_bg;
            ImageView ivPhoneBg = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoneBg == null) {
                break missingId;
            }

            id = R.id.iv_top_bg;
            ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            id = R.id.lottieAnimationView;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            id = R.id.lottieContainer;
            ConstraintLayout lottieContainer = ViewBindings.findChildViewById(rootView, id);
            if (lottieContainer == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
            // ClassCastException.
            return new ViewSubscribeTop1Binding((ConstraintLayout) rootView, ivPhoneBg, ivTopBg,
                    lottieAnimationView, lottieContainer);
        }
        // The resource name, not the numeric id, goes into the message, so it reads as
        // package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

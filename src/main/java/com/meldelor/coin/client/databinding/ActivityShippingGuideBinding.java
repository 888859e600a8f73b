/*
 * Binds the shipping guide layout, which must hold an image view and a title bar, to typed fields.
 * inflate creates the tree from R.layout.activity_shipping_guide and passes its root to bind. bind
 * looks up image, then titleBar, and throws naming the first absent id; otherwise it wraps the
 * title bar in its own binding.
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

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.base.databinding.BaseTitlebarTranBinding;

public final class ActivityShippingGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    /**
     * A nested binding rather than a view, built from the plain View found under R.id.titleBar.
     */
    @NonNull
    public final BaseTitlebarTranBinding titleBar;

    private ActivityShippingGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView image, @NonNull BaseTitlebarTranBinding titleBar) {
        this.rootView = rootView;
        this.image = image;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShippingGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShippingGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the root itself. Attaching happens below, only when
        // attachToParent is true, and then parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_shipping_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShippingGuideBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.titleBar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            BaseTitlebarTranBinding binding_titleBar = BaseTitlebarTranBinding.bind(titleBar);

            // The root is cast without a check, so a tree whose top is not a ConstraintLayout
            // throws ClassCastException here, after both lookups have passed.
            return new ActivityShippingGuideBinding((ConstraintLayout) rootView, image,
                    binding_titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * View binding for activity_preload_webview. It holds typed references to the root
 * ConstraintLayout, the web view container, the progress bar, the share tip, the refresh layout
 * and the included toolbar. inflate builds the layout and passes its root to bind, which looks up
 * each required child by id and throws naming the first one that is missing. The toolbar include
 * is bound by IncludeTopWebviewBinding, so its own children are checked too.
 */
package com.meldelor.coin.lib.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.lib.webview.R;
import com.meldelor.coin.lib.webview.SoftInputCompatFrameLayout;
import com.meldelor.coin.lib.widgets.WPTRefreshLayout;

public final class ActivityPreloadWebviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SoftInputCompatFrameLayout flWebview;

    @NonNull
    public final ImageView icTriangleUp;

    @NonNull
    public final ProgressBar myProgressBar;

    /**
     * The root layout itself, the same object as rootView, not a looked-up child.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout shareTip;

    @NonNull
    public final WPTRefreshLayout swipeContainer;

    /**
     * Binding of the included top bar, which gives access to that bar's child views.
     */
    @NonNull
    public final IncludeTopWebviewBinding toolbar;

    @NonNull
    public static ActivityPreloadWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreloadWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that layout params come from it, but attaching is done
        // separately below. attachToParent set to true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_preload_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ActivityPreloadWebviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull SoftInputCompatFrameLayout flWebview, @NonNull ImageView icTriangleUp,
            @NonNull ProgressBar myProgressBar, @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout shareTip, @NonNull WPTRefreshLayout swipeContainer,
            @NonNull IncludeTopWebviewBinding toolbar) {
        this.rootView = rootView;
        this.flWebview = flWebview;
        this.icTriangleUp = icTriangleUp;
        this.myProgressBar = myProgressBar;
        this.root = root;
        this.shareTip = shareTip;
        this.swipeContainer = swipeContainer;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityPreloadWebviewBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so when a child is missing and the block is left, id
        // names that child for the error below.
        missingId: {
            id = R.id.fl_webview;
            // findChildViewById searches below rootView and does not match rootView itself.
            SoftInputCompatFrameLayout flWebview = ViewBindings.findChildViewById(rootView, id);
            if (flWebview == null) {
                break missingId;
            }

            id = R.id.icTriangleUp;
            ImageView icTriangleUp = ViewBindings.findChildViewById(rootView, id);
            if (icTriangleUp == null) {
                break missingId;
            }

            id = R.id.myProgressBar;
            ProgressBar myProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (myProgressBar == null) {
                break missingId;
            }

            // The root needs no lookup; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.shareTip;
            ConstraintLayout shareTip = ViewBindings.findChildViewById(rootView, id);
            if (shareTip == null) {
                break missingId;
            }

            id = R.id.swipe_container;
            WPTRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
            if (swipeContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Binding the include can throw on its own when one of the top bar's children is
            // missing.
            IncludeTopWebviewBinding binding_toolbar = IncludeTopWebviewBinding.bind(toolbar);

            return new ActivityPreloadWebviewBinding((ConstraintLayout) rootView, flWebview, icTriangleUp, myProgressBar, root, shareTip, swipeContainer, binding_toolbar);
        }
        // Turns the numeric id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

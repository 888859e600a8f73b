/*
 * View binding for dialog_preload_webview. It exposes the root ConstraintLayout and its one
 * required web view container. inflate creates the layout, and bind checks that the container
 * exists, throwing with the container's resource name when it does not.
 */
package com.meldelor.coin.lib.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.lib.webview.R;
import com.meldelor.coin.lib.webview.SoftInputCompatFrameLayout;

public final class DialogPreloadWebviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SoftInputCompatFrameLayout layoutWebViewContainer;

    @NonNull
    public static DialogPreloadWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPreloadWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. When attachToParent is true, parent must be
        // non-null, or addView below fails.
        View root = inflater.inflate(R.layout.dialog_preload_webview, parent, false);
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

    private DialogPreloadWebviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull SoftInputCompatFrameLayout layoutWebViewContainer) {
        this.rootView = rootView;
        this.layoutWebViewContainer = layoutWebViewContainer;
    }

    @NonNull
    public static DialogPreloadWebviewBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id being looked up, so a missing child can still be named after the block
        // is left.
        missingId: {
            id = R.id.layoutWebViewContainer;
            SoftInputCompatFrameLayout layoutWebViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutWebViewContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new DialogPreloadWebviewBinding((ConstraintLayout) rootView, layoutWebViewContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

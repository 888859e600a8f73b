/*
 * View binding for fragment_preload_webview. It exposes the root FrameLayout, both as rootView and
 * as container, and the web view container found inside it. bind throws a NullPointerException
 * naming the container when it is absent.
 */
package com.meldelor.coin.lib.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.lib.webview.R;
import com.meldelor.coin.lib.webview.SoftInputCompatFrameLayout;

public final class FragmentPreloadWebviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as the root view; the layout's root is this container.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final SoftInputCompatFrameLayout layoutWebViewContainer;

    @NonNull
    public static FragmentPreloadWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreloadWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done below instead of by the inflater; a null parent with attachToParent
        // set to true fails at addView.
        View root = inflater.inflate(R.layout.fragment_preload_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private FragmentPreloadWebviewBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container,
            @NonNull SoftInputCompatFrameLayout layoutWebViewContainer) {
        this.rootView = rootView;
        this.container = container;
        this.layoutWebViewContainer = layoutWebViewContainer;
    }

    @NonNull
    public static FragmentPreloadWebviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup; a root that is not a FrameLayout throws
            // ClassCastException instead of the missing-view error.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.layoutWebViewContainer;
            // Searched below the root only; a null result leaves id set so the error can name it.
            SoftInputCompatFrameLayout layoutWebViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutWebViewContainer == null) {
                break missingId;
            }

            return new FragmentPreloadWebviewBinding((FrameLayout) rootView, container, layoutWebViewContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

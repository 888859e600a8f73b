/*
 * Wraps a layout whose root is the only bound view, exposed both as the root and as container.
 * Both inflate overloads end in bind, which casts the view it receives instead of searching its
 * children.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.WindowInsetsFrameLayout;

public final class ActivityCoinRecognitionCameraLayoutBinding implements ViewBinding {
    @NonNull
    private final WindowInsetsFrameLayout rootView;
    @NonNull
    public final WindowInsetsFrameLayout container;
    private ActivityCoinRecognitionCameraLayoutBinding(@NonNull WindowInsetsFrameLayout rootView,
            @NonNull WindowInsetsFrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    public static ActivityCoinRecognitionCameraLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the caller gets a detached view tree and must add it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public WindowInsetsFrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCoinRecognitionCameraLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, with parent only supplying layout parameters. Passing
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_coin_recognition_camera_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCoinRecognitionCameraLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a WindowInsetsFrameLayout or this cast throws ClassCastException;
        // container and rootView then refer to the same object.
        WindowInsetsFrameLayout container = (WindowInsetsFrameLayout) rootView;

        return new ActivityCoinRecognitionCameraLayoutBinding((WindowInsetsFrameLayout) rootView, container);
    }
}

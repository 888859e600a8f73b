/*
 * Inflates the view_subscriber_background layout straight into a required parent and wraps that
 * parent as the binding's root. No child views are looked up, so the binding exposes only getRoot.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldelor.coin.client.R;

public final class ViewSubscriberBackgroundBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ViewSubscriberBackgroundBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSubscriberBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at runtime, so this check is what rejects null
        // with a named message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent at once, which is why
        // there is no attach flag.
        inflater.inflate(R.layout.view_subscriber_background, parent);
        // Binds the parent, not a view from the layout, so getRoot returns the container the
        // content was added to.
        return bind(parent);
    }

    @NonNull
    public static ViewSubscriberBackgroundBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewSubscriberBackgroundBinding(rootView);
    }
}

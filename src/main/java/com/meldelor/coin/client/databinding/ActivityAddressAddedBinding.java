/*
 * View binding for the activity_address_added layout: inflate builds the view tree, then bind
 * looks up the required frameLayout child and wraps it together with the root LinearLayout. The
 * one-argument inflate delegates with no parent. bind throws a NullPointerException naming the
 * missing ID when frameLayout is absent, and it expects rootView to be a LinearLayout.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ActivityAddressAddedBinding implements ViewBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    private final LinearLayout rootView;

    private ActivityAddressAddedBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAddressAddedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddressAddedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root rather than
        // parent, which bind needs; attaching is then done by hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_address_added, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddressAddedBinding bind(@NonNull View rootView) {
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frameLayout);
        if (frameLayout == null) {
            String str = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frameLayout));
            throw new NullPointerException(str);
        }
        return new ActivityAddressAddedBinding((LinearLayout) rootView, frameLayout);
    }
}

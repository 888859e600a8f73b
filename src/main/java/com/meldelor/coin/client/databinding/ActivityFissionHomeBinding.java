/*
 * Wraps an inflated activity_fission_home view tree and exposes its views as fields. inflate reads
 * the layout without attaching it, optionally adds the root to the parent, then hands it to bind.
 * bind looks up each required child by ID and builds the binding, or throws if any child is
 * absent.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

/**
 * Binds the status bar span and the ranking list of the activity_fission_home layout under a
 * ConstraintLayout root.
 */
public final class ActivityFissionHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View viewStatusBar;

    private ActivityFissionHomeBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull RecyclerView recyclerView, @NonNull View viewStatusBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.viewStatusBar = viewStatusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFissionHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFissionHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false, so the parent only supplies
        // layout params. Attaching happens afterwards through addView, and only when asked.
        View root = inflater.inflate(R.layout.activity_fission_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFissionHomeBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup. When a view is missing and the block is left, id still
        // names that view, and the error message reports it.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.viewStatusBar;
            View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBar == null) {
                break missingId;
            }

            // The root itself is cast to ConstraintLayout, so a layout whose root is another type
            // throws ClassCastException here.
            return new ActivityFissionHomeBinding((ConstraintLayout) rootView, recyclerView, viewStatusBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the fragment_new_guide_3 layout, whose ConstraintLayout root holds one
 * required view, btnContinue. inflate builds the tree, and bind checks for that view before
 * wrapping both.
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
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;

public final class FragmentNewGuide3Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WPTShapeConstraintLayout btnContinue;

    private FragmentNewGuide3Binding(@NonNull ConstraintLayout rootView,
            @NonNull WPTShapeConstraintLayout btnContinue) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewGuide3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewGuide3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the call return the layout's own root, which bind casts to ConstraintLayout;
        // a given parent only supplies layout params until addView attaches the root.
        View root = inflater.inflate(R.layout.fragment_new_guide_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewGuide3Binding bind(@NonNull View rootView) {
        // With a single lookup no labelled block is needed: the failure branch throws directly,
        // naming the id through getResourceName.
        int id = R.id.btnContinue;
        WPTShapeConstraintLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
        if (btnContinue == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only when btnContinue was found; the cast throws ClassCastException if rootView
        // is not a ConstraintLayout.
        return new FragmentNewGuide3Binding((ConstraintLayout) rootView, btnContinue);
    }
}

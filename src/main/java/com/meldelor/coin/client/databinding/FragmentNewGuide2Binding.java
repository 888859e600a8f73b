/*
 * Gives typed access to the fragment_new_guide_2 layout: a ConstraintLayout root with btnContinue
 * and ivGuideCenter. inflate builds the tree and calls bind. bind finds both ids under the root,
 * in that order, before building an unchanging binding, and otherwise throws naming the first
 * absent id.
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
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;

public final class FragmentNewGuide2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WPTShapeConstraintLayout btnContinue;

    @NonNull
    public final ImageView ivGuideCenter;

    /**
     * Only bind calls this, after both lookups succeeded, so neither field is null.
     */
    private FragmentNewGuide2Binding(@NonNull ConstraintLayout rootView,
            @NonNull WPTShapeConstraintLayout btnContinue, @NonNull ImageView ivGuideCenter) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.ivGuideCenter = ivGuideCenter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewGuide2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewGuide2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root itself for bind. When attachToParent is true,
        // the root is added with addView instead, so parent must not be null then.
        View root = inflater.inflate(R.layout.fragment_new_guide_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewGuide2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.btnContinue;
            // The lookup searches below rootView, and its result is cast to
            // WPTShapeConstraintLayout, so a view of another class with this id throws
            // ClassCastException.
            WPTShapeConstraintLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.ivGuideCenter;
            ImageView ivGuideCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideCenter == null) {
                break missingId;
            }

            return new FragmentNewGuide2Binding((ConstraintLayout) rootView, btnContinue,
                    ivGuideCenter);
        }
        // Runs only after a break; getResourceName turns the int into a package:id/name string, so
        // a missing button reads as <package>:id/btnContinue.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

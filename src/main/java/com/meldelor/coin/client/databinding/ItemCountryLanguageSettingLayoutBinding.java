/*
 * Binds the item_country_language_setting_layout row to typed references for its checked icon, the
 * view held in line and its name text, all under a ConstraintLayout root. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each child by id and calls the
 * private constructor. bind can also wrap a view that was inflated elsewhere. Every field is final
 * and set once, so one binding always refers to the views of a single inflation.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ItemCountryLanguageSettingLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivChecked;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvName;

    /**
     * bind is the only caller, so the argument order here must match the order in which bind
     * passes the looked-up views.
     */
    private ItemCountryLanguageSettingLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChecked,
            @NonNull View line, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivChecked = ivChecked;
        this.line = line;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCountryLanguageSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no LayoutParams from a container, and the caller must add
        // it to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCountryLanguageSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false still builds LayoutParams from the
        // root's layout attributes, while the attach step is left to the branch below. Passing
        // attachToParent as true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_country_language_setting_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCountryLanguageSettingLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // Checks run in the order ivChecked, line, tvName. If both line and tvName are absent, the
        // exception names only line, in the package:id/entry form that getResourceName returns.
        missingId: {
            id = R.id.ivChecked;
            ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivChecked == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ItemCountryLanguageSettingLayoutBinding((ConstraintLayout) rootView, ivChecked, line, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

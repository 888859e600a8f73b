/*
 * Wraps the v2 variant of the country language setting row, which exposes only the name as a
 * WPTShapeTextView under a ConstraintLayout root. inflate creates the tree from
 * item_country_language_setting_layout_v2 and hands the root to bind. bind resolves the single
 * required child and builds the instance. A caller that already has the inflated view can call
 * bind directly.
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
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ItemCountryLanguageSettingLayoutV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WPTShapeTextView tvName;

    private ItemCountryLanguageSettingLayoutV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull WPTShapeTextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCountryLanguageSettingLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is returned detached and without parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCountryLanguageSettingLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build LayoutParams, because attach is false here. Attaching
        // happens in the branch below, and that branch needs a non-null parent.
        View root = inflater.inflate(R.layout.item_country_language_setting_layout_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCountryLanguageSettingLayoutV2Binding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // This layout has one required view, so whenever the exception is thrown, id still
            // holds R.id.tvName and the message names tvName.
            id = R.id.tvName;
            WPTShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ItemCountryLanguageSettingLayoutV2Binding((ConstraintLayout) rootView, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

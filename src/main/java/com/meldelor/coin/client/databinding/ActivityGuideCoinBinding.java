/*
 * Gives typed access to the single GuideCoinView in the activity_guide_coin layout, whose root is
 * a ConstraintLayout. The inflate overloads build the tree and pass it to bind. bind looks up that
 * one child by id and either returns a binding or throws with the resource name of the missing id.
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
import com.meldelor.coin.client.widgets.guide.GuideCoinView;

public final class ActivityGuideCoinBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GuideCoinView guideCoinView;

    @NonNull
    public static ActivityGuideCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; the root is added to it
        // afterwards, and only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_guide_coin, parent, false);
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

    private ActivityGuideCoinBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull GuideCoinView guideCoinView) {
        this.rootView = rootView;
        this.guideCoinView = guideCoinView;
    }

    @NonNull
    public static ActivityGuideCoinBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, the error path can be reached only when guideCoinView is missing,
        // so id always holds that view's id there.
        missingId: {
            id = R.id.guideCoinView;
            GuideCoinView guideCoinView = ViewBindings.findChildViewById(rootView, id);
            if (guideCoinView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a
            // ConstraintLayout.
            return new ActivityGuideCoinBinding((ConstraintLayout) rootView, guideCoinView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

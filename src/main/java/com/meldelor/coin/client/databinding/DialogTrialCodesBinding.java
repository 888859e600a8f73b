/*
 * Binds the dialog_trial_codes layout, whose root is a ConstraintLayout, to typed fields for a
 * close image, a background image and a copy container. inflate turns the layout into views and
 * always routes through bind. bind looks up the three children by id and either builds the binding
 * or throws, naming the first missing one.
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
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

public final class DialogTrialCodesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FancyImageView icClose;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final WPTShapeLinearLayout llCopy;

    public static @NonNull DialogTrialCodesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static @NonNull DialogTrialCodesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; the parent, when given,
        // only supplies layout params here.
        View view = inflater.inflate(R.layout.dialog_trial_codes, parent, false);

        // A true attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    private DialogTrialCodesBinding(@NonNull ConstraintLayout rootView,
            @NonNull FancyImageView icClose, @NonNull ImageView ivBg,
            @NonNull WPTShapeLinearLayout llCopy) {
        this.rootView = rootView;
        this.icClose = icClose;
        this.ivBg = ivBg;
        this.llCopy = llCopy;
    }

    public static @NonNull DialogTrialCodesBinding bind(@NonNull View view) {
        int id;
        // Lookups go icClose, ivBg, llCopy and stop at the first null. For example, if ivBg is
        // absent, id stays R.id.ivBg and llCopy is never looked up.
        missingId: {
            id = R.id.icClose;
            FancyImageView icClose = ViewBindings.findChildViewById(view, id);
            if (icClose == null) {
                break missingId;
            }

            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(view, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.llCopy;
            WPTShapeLinearLayout llCopy = ViewBindings.findChildViewById(view, id);
            if (llCopy == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new DialogTrialCodesBinding((ConstraintLayout) view, icClose, ivBg, llCopy);
        }
        // Converts the last id tried into its resource name, so the exception message identifies
        // the missing view by name rather than by number.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

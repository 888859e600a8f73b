/*
 * Provides typed access to the three children of the activity_launch layout under a
 * ConstraintLayout root: an ImageView, a FrameLayout and a Lottie animation view. Both inflate
 * overloads end in bind, which looks up each child by id in turn. bind returns a full binding only
 * when all three are found, and otherwise throws naming the first missing id.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelor.coin.client.R;

public final class ActivityLaunchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBackgroundOne;

    @NonNull
    public final FrameLayout layoutBackgroundTwo;

    /**
     * Typed as the Lottie library's LottieAnimationView, so the layout must use that class for
     * this id for the lookup to return it.
     */
    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent without attaching, so the root gets layout params for that
        // parent; addView below attaches it only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_launch, parent, false);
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

    private ActivityLaunchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackgroundOne,
                                  @NonNull FrameLayout layoutBackgroundTwo,
                                  @NonNull LottieAnimationView lottieAnimationView) {
        this.rootView = rootView;
        this.ivBackgroundOne = ivBackgroundOne;
        this.layoutBackgroundTwo = layoutBackgroundTwo;
        this.lottieAnimationView = lottieAnimationView;
    }

    @NonNull
    public static ActivityLaunchBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when the block is left early it names the view that was
        // not found.
        int id;
        // Each failed lookup breaks to the error path after this block; reaching the return means
        // all three views were found.
        missingId: {
            id = R.id.ivBackgroundOne;
            ImageView ivBackgroundOne = ViewBindings.findChildViewById(rootView, id);
            if (ivBackgroundOne == null) {
                break missingId;
            }

            id = R.id.layoutBackgroundTwo;
            FrameLayout layoutBackgroundTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutBackgroundTwo == null) {
                break missingId;
            }

            id = R.id.lottieAnimationView;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new ActivityLaunchBinding((ConstraintLayout) rootView, ivBackgroundOne, layoutBackgroundTwo,
                    lottieAnimationView);
        }
        // For example, if layoutBackgroundTwo is absent, ivBackgroundOne is found first, then the
        // break leaves id at R.id.layoutBackgroundTwo, whose resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Collects typed references to the twelve child views of the activity_illustrated_book layout,
 * whose root is a ConstraintLayout. The inflate overloads create the tree and delegate to bind.
 * bind looks up each child by id in a fixed order and passes them all to the private constructor.
 * A single missing id ends binding with a NullPointerException that carries that id's resource
 * name. The fields are final and non-null, so callers can use them without null checks.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.bar.FancyTabBar;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ActivityIllustratedBookBinding implements ViewBinding {
    /**
     * The outermost view, as returned by getRoot; it is distinct from illustratedContainer, which
     * is a CoordinatorLayout found as a child of it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final WPTShapeConstraintLayout clTitleView;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final FancyTabBar fancyTabBar;

    /**
     * A CoordinatorLayout found under the root rather than the root itself; the root stays a
     * ConstraintLayout.
     */
    @NonNull
    public final CoordinatorLayout illustratedContainer;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final WPTShapeTextView tvChoose;

    @NonNull
    public final TextView tvFloatTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * This is a ViewPager2, so the paging API is the androidx.viewpager2 one, not the older
     * ViewPager used by other bindings.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Typed only as View, so any view type with this id satisfies the lookup, and callers get just
     * the plain View methods through this field.
     */
    @NonNull
    public final View viewStatus;

    @NonNull
    public static ActivityIllustratedBookBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, leaving the caller to place getRoot into a
        // container or window.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIllustratedBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent here lets the root's layout params be sized for it; attaching is done
        // separately below, only when asked, and then the parent must be non-null.
        View root = inflater.inflate(R.layout.activity_illustrated_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups happen after any attachment, so a missing view throws even though the root may
        // already sit in the parent.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ActivityIllustratedBookBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull AppBarLayout appBarLayout,
                                           @NonNull WPTShapeConstraintLayout clTitleView,
                                           @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
                                           @NonNull FancyTabBar fancyTabBar,
                                           @NonNull CoordinatorLayout illustratedContainer,
                                           @NonNull AppCompatImageView ivBack, @NonNull ImageView ivTop,
                                           @NonNull WPTShapeTextView tvChoose, @NonNull TextView tvFloatTitle,
                                           @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager,
                                           @NonNull View viewStatus) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.clTitleView = clTitleView;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.fancyTabBar = fancyTabBar;
        this.illustratedContainer = illustratedContainer;
        this.ivBack = ivBack;
        this.ivTop = ivTop;
        this.tvChoose = tvChoose;
        this.tvFloatTitle = tvFloatTitle;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
        this.viewStatus = viewStatus;
    }

    @NonNull
    public static ActivityIllustratedBookBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; when a lookup fails, its value still names that
        // view on the error path.
        int id;
        // Each of the twelve null checks breaks out to the error path, so the return is reached
        // only if every view is found.
        missingId: {
            id = R.id.appBarLayout;
            // Lookups stop at the first null, so if appBarLayout and viewStatus were both absent,
            // only appBarLayout would appear in the message.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.clTitleView;
            WPTShapeConstraintLayout clTitleView = ViewBindings.findChildViewById(rootView, id);
            if (clTitleView == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.fancyTabBar;
            FancyTabBar fancyTabBar = ViewBindings.findChildViewById(rootView, id);
            if (fancyTabBar == null) {
                break missingId;
            }

            id = R.id.illustratedContainer;
            CoordinatorLayout illustratedContainer = ViewBindings.findChildViewById(rootView, id);
            if (illustratedContainer == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivTop;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.tvChoose;
            WPTShapeTextView tvChoose = ViewBindings.findChildViewById(rootView, id);
            if (tvChoose == null) {
                break missingId;
            }

            id = R.id.tvFloatTitle;
            TextView tvFloatTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFloatTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.viewStatus;
            View viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout, otherwise it throws
            // ClassCastException after every lookup has passed.
            return new ActivityIllustratedBookBinding((ConstraintLayout) rootView, appBarLayout, clTitleView,
                    collapsingToolbarLayout, fancyTabBar, illustratedContainer, ivBack, ivTop, tvChoose,
                    tvFloatTitle, tvTitle, viewPager, viewStatus);
        }
        // Turns the numeric id into its full resource name so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

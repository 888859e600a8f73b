/*
 * Gives typed access to the views of the fragment_my_v2 layout: a ConstraintLayout root plus
 * twenty-five child views found by id. Control runs from inflate to bind to the private
 * constructor. inflate builds the view tree, and bind looks up each required id in a fixed order.
 * Only when all are found does the constructor store them. The instance holds nothing but these
 * references and never changes them, so callers read the public fields directly and hand getRoot
 * to whatever hosts the layout. A tree that lacks any of the ids makes bind throw instead of
 * returning a partly filled binding.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.ActivitiesBannerView;
import com.meldelor.coin.client.widgets.user.MyTabHeaderView;
import com.meldelor.coin.lib.uikit.avatar.FancyAvatar;
import com.meldelor.coin.lib.uikit.bar.FancyTabBar;
import com.meldelor.coin.lib.uikit.widget.FancyPoint;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

/**
 * Implementing ViewBinding lets generic code take any binding and call getRoot, and since every
 * field is final, one binding stays tied to one inflated tree.
 */
public final class FragmentMyV2Binding implements ViewBinding {
    /**
     * Kept private and typed as ConstraintLayout; bind casts the view it is given to this type, so
     * that view must be the top view of this layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is set once in the constructor, and bind reaches the constructor only
     * after every lookup returned non-null, so none of these fields is null on a built binding.
     */
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ActivitiesBannerView blindBoxBanner;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final FancyPoint contributionValueRedPoint;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final FancyTabBar fancyTabBar;

    @NonNull
    public final ImageView ivContributionValue;

    @NonNull
    public final ImageView ivMessage;

    @NonNull
    public final ImageView ivRedemptionCode;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final FancyAvatar ivUserHead;

    @NonNull
    public final LinearLayout llGeminiNano;

    @NonNull
    public final ConstraintLayout llTopBar;

    @NonNull
    public final FancyPoint messageRedPoint;

    @NonNull
    public final MyTabHeaderView myTabHeaderView;

    @NonNull
    public final ProgressBar progressBarGeminiNano;

    @NonNull
    public final LinearLayout relistRoot;

    @NonNull
    public final TextView relistTip;

    @NonNull
    public final WPTShapeLinearLayout relistTipRoot;

    @NonNull
    public final TextView tvGeminiNanoProgress;

    @NonNull
    public final WPTShapeTextView tvRelistBtn;

    @NonNull
    public final WPTShapeLinearLayout tvRelistGoods;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final View viewStatusBar;

    /**
     * Private so that instances come only from bind, which passes found views only. The argument
     * order must match the call in bind. Several parameters share a type: four ImageViews, three
     * TextViews and two each of FancyPoint, LinearLayout and WPTShapeLinearLayout. Swapping two of
     * the same type would still compile but would store the wrong view in each field.
     */
    private FragmentMyV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull ActivitiesBannerView blindBoxBanner,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull FancyPoint contributionValueRedPoint,
            @NonNull CoordinatorLayout coordinator, @NonNull FancyTabBar fancyTabBar,
            @NonNull ImageView ivContributionValue, @NonNull ImageView ivMessage,
            @NonNull ImageView ivRedemptionCode, @NonNull ImageView ivSetting,
            @NonNull FancyAvatar ivUserHead, @NonNull LinearLayout llGeminiNano,
            @NonNull ConstraintLayout llTopBar, @NonNull FancyPoint messageRedPoint,
            @NonNull MyTabHeaderView myTabHeaderView, @NonNull ProgressBar progressBarGeminiNano,
            @NonNull LinearLayout relistRoot, @NonNull TextView relistTip,
            @NonNull WPTShapeLinearLayout relistTipRoot, @NonNull TextView tvGeminiNanoProgress,
            @NonNull WPTShapeTextView tvRelistBtn, @NonNull WPTShapeLinearLayout tvRelistGoods,
            @NonNull TextView tvUserName, @NonNull ViewPager viewPager,
            @NonNull View viewStatusBar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.blindBoxBanner = blindBoxBanner;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.contributionValueRedPoint = contributionValueRedPoint;
        this.coordinator = coordinator;
        this.fancyTabBar = fancyTabBar;
        this.ivContributionValue = ivContributionValue;
        this.ivMessage = ivMessage;
        this.ivRedemptionCode = ivRedemptionCode;
        this.ivSetting = ivSetting;
        this.ivUserHead = ivUserHead;
        this.llGeminiNano = llGeminiNano;
        this.llTopBar = llTopBar;
        this.messageRedPoint = messageRedPoint;
        this.myTabHeaderView = myTabHeaderView;
        this.progressBarGeminiNano = progressBarGeminiNano;
        this.relistRoot = relistRoot;
        this.relistTip = relistTip;
        this.relistTipRoot = relistTipRoot;
        this.tvGeminiNanoProgress = tvGeminiNanoProgress;
        this.tvRelistBtn = tvRelistBtn;
        this.tvRelistGoods = tvRelistGoods;
        this.tvUserName = tvUserName;
        this.viewPager = viewPager;
        this.viewStatusBar = viewStatusBar;
    }

    /**
     * Returns the same view that bind received, typed as ConstraintLayout through the covariant
     * return, so callers need no cast to use its layout API.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes get no container to produce layout
     * params from, and the root is not attached; the caller must place getRoot itself.
     */
    @NonNull
    public static FragmentMyV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, because that form returns the layout's own
        // root rather than parent, and bind needs that root; a non-null parent still lets the
        // inflater build layout params for it.
        View root = inflater.inflate(R.layout.fragment_my_v2, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it; the
        // root goes in as the last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is attached, so if an id is missing the exception is thrown
        // with the root already in parent.
        return bind(root);
    }

    /**
     * Accepts a tree from any source, not only from inflate. It searches under rootView for each
     * id in field order and fails at once if one is absent, rather than handing back a binding
     * whose use would fail later.
     */
    @NonNull
    public static FragmentMyV2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // A full pass returns from inside this block, so the code after it runs only after a
        // break, with id holding the lookup that failed.
        missingId: {
            id = R.id.appbar;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null when none has the id. The generic result is cast to the declared type
            // on assignment, so a view of another class under this id throws ClassCastException
            // here.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.blindBoxBanner;
            ActivitiesBannerView blindBoxBanner = ViewBindings.findChildViewById(rootView, id);
            if (blindBoxBanner == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.contributionValueRedPoint;
            FancyPoint contributionValueRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (contributionValueRedPoint == null) {
                break missingId;
            }

            id = R.id.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.fancyTabBar;
            FancyTabBar fancyTabBar = ViewBindings.findChildViewById(rootView, id);
            if (fancyTabBar == null) {
                break missingId;
            }

            id = R.id.ivContributionValue;
            ImageView ivContributionValue = ViewBindings.findChildViewById(rootView, id);
            if (ivContributionValue == null) {
                break missingId;
            }

            id = R.id.ivMessage;
            ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivMessage == null) {
                break missingId;
            }

            id = R.id.ivRedemptionCode;
            ImageView ivRedemptionCode = ViewBindings.findChildViewById(rootView, id);
            if (ivRedemptionCode == null) {
                break missingId;
            }

            id = R.id.ivSetting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.ivUserHead;
            FancyAvatar ivUserHead = ViewBindings.findChildViewById(rootView, id);
            if (ivUserHead == null) {
                break missingId;
            }

            id = R.id.llGeminiNano;
            LinearLayout llGeminiNano = ViewBindings.findChildViewById(rootView, id);
            if (llGeminiNano == null) {
                break missingId;
            }

            // The lookup order decides which id is reported: if both llTopBar and viewPager were
            // absent, the message would name llTopBar, the earlier one, and only that one.
            id = R.id.llTopBar;
            ConstraintLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
            if (llTopBar == null) {
                break missingId;
            }

            id = R.id.messageRedPoint;
            FancyPoint messageRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (messageRedPoint == null) {
                break missingId;
            }

            id = R.id.myTabHeaderView;
            MyTabHeaderView myTabHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (myTabHeaderView == null) {
                break missingId;
            }

            id = R.id.progressBarGeminiNano;
            ProgressBar progressBarGeminiNano = ViewBindings.findChildViewById(rootView, id);
            if (progressBarGeminiNano == null) {
                break missingId;
            }

            id = R.id.relistRoot;
            LinearLayout relistRoot = ViewBindings.findChildViewById(rootView, id);
            if (relistRoot == null) {
                break missingId;
            }

            id = R.id.relistTip;
            TextView relistTip = ViewBindings.findChildViewById(rootView, id);
            if (relistTip == null) {
                break missingId;
            }

            id = R.id.relistTipRoot;
            WPTShapeLinearLayout relistTipRoot = ViewBindings.findChildViewById(rootView, id);
            if (relistTipRoot == null) {
                break missingId;
            }

            id = R.id.tvGeminiNanoProgress;
            TextView tvGeminiNanoProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvGeminiNanoProgress == null) {
                break missingId;
            }

            id = R.id.tvRelistBtn;
            WPTShapeTextView tvRelistBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvRelistBtn == null) {
                break missingId;
            }

            id = R.id.tvRelistGoods;
            WPTShapeLinearLayout tvRelistGoods = ViewBindings.findChildViewById(rootView, id);
            if (tvRelistGoods == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The last lookup, typed as plain View, so any view class carrying this id is
            // accepted.
            id = R.id.viewStatusBar;
            View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBar == null) {
                break missingId;
            }

            // Reached only when all twenty-five lookups succeeded; the cast throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new FragmentMyV2Binding((ConstraintLayout) rootView, appbar, blindBoxBanner,
                    collapsingToolbarLayout, contributionValueRedPoint, coordinator, fancyTabBar,
                    ivContributionValue, ivMessage, ivRedemptionCode, ivSetting, ivUserHead,
                    llGeminiNano, llTopBar, messageRedPoint, myTabHeaderView, progressBarGeminiNano,
                    relistRoot, relistTip, relistTipRoot, tvGeminiNanoProgress, tvRelistBtn,
                    tvRelistGoods, tvUserName, viewPager, viewStatusBar);
        }
        // getResourceName turns the int id into its full package:id/entry form, so a missing
        // blindBoxBanner is reported as <package>:id/blindBoxBanner rather than as a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the fragment_transaction_main layout, whose root is a LinearLayout, to sixteen typed
 * fields. The inflate overloads end in bind, which looks up fifteen children in a fixed order and
 * throws with the name of the first missing id. The sixteenth field, llRootView, is not looked up;
 * it is the root itself cast to LinearLayout. So getRoot and llRootView return the same object,
 * and changes made through either affect the same view.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.ActivitiesBannerView;
import com.meldelor.coin.lib.uikit.bar.FancySecondaryTabBar;
import com.meldelor.coin.lib.uikit.widget.FancyPoint;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

/**
 * Instances come only from bind through the private constructor, so every public field is
 * non-null.
 */
public final class FragmentTransactionMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ActivitiesBannerView blindBoxBanner;

    /**
     * Typed as TextView, so the layout may declare any TextView subclass under this id, and
     * callers get only the TextView API without a cast.
     */
    @NonNull
    public final TextView editText;

    @NonNull
    public final FancySecondaryTabBar fancyTabBar;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final ImageView ivMessage;

    @NonNull
    public final ImageView ivSearchIcon;

    @NonNull
    public final ConstraintLayout layoutContentRootView;

    @NonNull
    public final WPTShapeLinearLayout llCreatePost;

    /**
     * This is the same instance as rootView; bind sets it by casting the root, not by lookup.
     */
    @NonNull
    public final LinearLayout llRootView;

    @NonNull
    public final FancyPoint messageRedPoint;

    @NonNull
    public final ConstraintLayout rlTitleBar;

    @NonNull
    public final WPTShapeConstraintLayout searchView;

    /**
     * A plain View field, so only absence, never the view's class, can make this lookup fail.
     */
    @NonNull
    public final View statusBarSpan;

    @NonNull
    public final TextView tvClassify;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The constructor takes the root twice in effect, as rootView and as llRootView, and stores
     * both without checks.
     */
    private FragmentTransactionMainBinding(@NonNull LinearLayout rootView,
            @NonNull ActivitiesBannerView blindBoxBanner, @NonNull TextView editText,
            @NonNull FancySecondaryTabBar fancyTabBar, @NonNull ImageView ivDel,
            @NonNull ImageView ivMessage, @NonNull ImageView ivSearchIcon,
            @NonNull ConstraintLayout layoutContentRootView, @NonNull WPTShapeLinearLayout llCreatePost,
            @NonNull LinearLayout llRootView, @NonNull FancyPoint messageRedPoint,
            @NonNull ConstraintLayout rlTitleBar, @NonNull WPTShapeConstraintLayout searchView,
            @NonNull View statusBarSpan, @NonNull TextView tvClassify, @NonNull TextView tvTitle,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.blindBoxBanner = blindBoxBanner;
        this.editText = editText;
        this.fancyTabBar = fancyTabBar;
        this.ivDel = ivDel;
        this.ivMessage = ivMessage;
        this.ivSearchIcon = ivSearchIcon;
        this.layoutContentRootView = layoutContentRootView;
        this.llCreatePost = llCreatePost;
        this.llRootView = llRootView;
        this.messageRedPoint = messageRedPoint;
        this.rlTitleBar = rlTitleBar;
        this.searchView = searchView;
        this.statusBarSpan = statusBarSpan;
        this.tvClassify = tvClassify;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTransactionMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout params from the layout are ignored, and the
        // returned tree is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransactionMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root comes back instead of the parent; attaching, if
        // asked for, follows by hand. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_transaction_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransactionMainBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported.
        int id;
        // A failed lookup breaks out of this block with id still naming the view that was not
        // found.
        missingId: {
            // Lookups go in this fixed order, so with blindBoxBanner and viewPager both absent,
            // the error names blindBoxBanner.
            id = R.id.blindBoxBanner;
            ActivitiesBannerView blindBoxBanner = ViewBindings.findChildViewById(rootView, id);
            if (blindBoxBanner == null) {
                break missingId;
            }

            id = R.id.editText;
            TextView editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.fancyTabBar;
            FancySecondaryTabBar fancyTabBar = ViewBindings.findChildViewById(rootView, id);
            if (fancyTabBar == null) {
                break missingId;
            }

            id = R.id.ivDel;
            ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.ivMessage;
            ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivMessage == null) {
                break missingId;
            }

            id = R.id.ivSearchIcon;
            ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchIcon == null) {
                break missingId;
            }

            id = R.id.layoutContentRootView;
            // layoutContentRootView is found below the root, so despite its name it is a
            // descendant ConstraintLayout, not the LinearLayout root.
            ConstraintLayout layoutContentRootView = ViewBindings.findChildViewById(rootView, id);
            if (layoutContentRootView == null) {
                break missingId;
            }

            id = R.id.llCreatePost;
            WPTShapeLinearLayout llCreatePost = ViewBindings.findChildViewById(rootView, id);
            if (llCreatePost == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so the root cannot be found by id
            // and is taken directly. This step cannot break the block, but a root that is not a
            // LinearLayout throws ClassCastException here, before the remaining lookups run.
            LinearLayout llRootView = (LinearLayout) rootView;

            id = R.id.messageRedPoint;
            FancyPoint messageRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (messageRedPoint == null) {
                break missingId;
            }

            id = R.id.rlTitleBar;
            ConstraintLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.searchView;
            WPTShapeConstraintLayout searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.statusBarSpan;
            View statusBarSpan = ViewBindings.findChildViewById(rootView, id);
            if (statusBarSpan == null) {
                break missingId;
            }

            id = R.id.tvClassify;
            TextView tvClassify = ViewBindings.findChildViewById(rootView, id);
            if (tvClassify == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // This is the last lookup; passing it means all fifteen children exist with compatible
            // classes.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // This cast cannot fail because the identical cast above has already succeeded; the
            // root is passed once as rootView and again as llRootView.
            return new FragmentTransactionMainBinding((LinearLayout) rootView, blindBoxBanner,
                    editText, fancyTabBar, ivDel, ivMessage, ivSearchIcon, layoutContentRootView,
                    llCreatePost, llRootView, messageRedPoint, rlTitleBar, searchView, statusBarSpan,
                    tvClassify, tvTitle, viewPager);
        }
        // getResourceName gives the package:id/entry form; for example, a missing ivDel yields a
        // message ending in id/ivDel, thrown as an unchecked NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

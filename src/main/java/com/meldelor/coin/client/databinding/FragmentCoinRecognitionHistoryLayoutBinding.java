/*
 * Binds the views of the fragment_coin_recognition_history_layout resource, whose root is a
 * LinearLayout, to typed final fields. Both inflate overloads funnel into bind. bind searches for
 * each of fifteen required children by id and throws naming the first one it cannot find;
 * otherwise it passes the root and children to the private constructor in a fixed positional
 * order. The root is stored twice, as the private rootView returned by getRoot and as the public
 * llRootView.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCoinRecognitionHistoryLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout clOperateBar;

    @NonNull
    public final ConstraintLayout clSearchBar;

    @NonNull
    public final WPTShapeConstraintLayout clSearchBarContainer;

    @NonNull
    public final FrameLayout flAdBanner;

    @NonNull
    public final FrameLayout flOperateBarContainer;

    @NonNull
    public final ImageView ivHistorySearch;

    @NonNull
    public final FancyImageView ivLoginClose;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final WPTShapeLinearLayout llLoginTips;

    /**
     * Same LinearLayout instance as rootView, because bind passes the cast root for both
     * parameters.
     */
    @NonNull
    public final LinearLayout llRootView;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshView;

    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final WPTShapeTextView tvLogin;

    @NonNull
    public final TextView tvSelect;

    @NonNull
    public final TextView tvcancel;

    @NonNull
    public static FragmentCoinRecognitionHistoryLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only supplies layout params for the root, and attachment, when z is true, is a
     * separate addView that needs viewGroup to be non-null. If bind then finds a child missing, it
     * throws after the view has already been added.
     */
    @NonNull
    public static FragmentCoinRecognitionHistoryLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_coin_recognition_history_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Typed as LinearLayout because bind casts the root to that type; this is the same object as
     * llRootView.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup sits inside the previous one's null check, and i is set to the id about to be
     * searched before each one, so a null result drops straight to the throw with i naming that
     * id. For example, if clOperateBar through flAdBanner are found but flOperateBarContainer is
     * not, the message names flOperateBarContainer's resource.
     */
    @NonNull
    public static FragmentCoinRecognitionHistoryLayoutBinding bind(@NonNull View view) {
        String resourceName;
        int i = R.id.clOperateBar;
        // findChildViewById searches the children of view and returns null on no match. A match of
        // another type throws ClassCastException at the cast rather than reaching the missing-view
        // message.
        ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.clOperateBar);
        if (constraintLayout != null) {
            i = R.id.clSearchBar;
            ConstraintLayout constraintLayout2 = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.clSearchBar);
            if (constraintLayout2 != null) {
                i = R.id.clSearchBarContainer;
                WPTShapeConstraintLayout wPTShapeConstraintLayout = (WPTShapeConstraintLayout)ViewBindings.findChildViewById(view, R.id.clSearchBarContainer);
                if (wPTShapeConstraintLayout != null) {
                    i = R.id.flAdBanner;
                    FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, R.id.flAdBanner);
                    if (frameLayout != null) {
                        i = R.id.flOperateBarContainer;
                        FrameLayout frameLayout2 = (FrameLayout)ViewBindings.findChildViewById(view, R.id.flOperateBarContainer);
                        if (frameLayout2 != null) {
                            i = R.id.ivHistorySearch;
                            ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.ivHistorySearch);
                            if (imageView != null) {
                                i = R.id.ivLoginClose;
                                FancyImageView fancyImageView = (FancyImageView)ViewBindings.findChildViewById(view, R.id.ivLoginClose);
                                if (fancyImageView != null) {
                                    i = R.id.ivMore;
                                    ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, R.id.ivMore);
                                    if (imageView2 != null) {
                                        i = R.id.ivSelect;
                                        ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(view, R.id.ivSelect);
                                        if (imageView3 != null) {
                                            i = R.id.llLoginTips;
                                            WPTShapeLinearLayout wPTShapeLinearLayout = (WPTShapeLinearLayout)ViewBindings.findChildViewById(view, R.id.llLoginTips);
                                            if (wPTShapeLinearLayout != null) {
                                                // The root is cast only after llLoginTips is found
                                                // and before refreshView is searched. A root of
                                                // another type therefore throws ClassCastException
                                                // at this point instead of the missing-view
                                                // exception.
                                                LinearLayout linearLayout = (LinearLayout)view;
                                                i = R.id.refreshView;
                                                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout)ViewBindings.findChildViewById(view, R.id.refreshView);
                                                if (smartRefreshLayout != null) {
                                                    // The id searched is rv_history, so a missing list
                                                    // is reported under that resource name rather than
                                                    // the field name rvHistory.
                                                    i = R.id.rv_history;
                                                    RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rv_history);
                                                    if (recyclerView != null) {
                                                        i = R.id.tvLogin;
                                                        WPTShapeTextView wPTShapeTextView = (WPTShapeTextView)ViewBindings.findChildViewById(view, R.id.tvLogin);
                                                        if (wPTShapeTextView != null) {
                                                            i = R.id.tvSelect;
                                                            TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tvSelect);
                                                            if (textView != null) {
                                                                i = R.id.tvcancel;
                                                                TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.tvcancel);
                                                                if (textView2 != null) {
                                                                    // Reached only when all fifteen lookups succeed.
                                                                    // linearLayout fills both the first and twelfth
                                                                    // positions, giving rootView and llRootView the same
                                                                    // view.
                                                                    return new FragmentCoinRecognitionHistoryLayoutBinding(linearLayout, constraintLayout, constraintLayout2, wPTShapeConstraintLayout, frameLayout, frameLayout2, imageView, fancyImageView, imageView2, imageView3, wPTShapeLinearLayout, linearLayout, smartRefreshLayout, recyclerView, wPTShapeTextView, textView, textView2);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup reaches this point. The failing id is converted to its resource name
        // so the message names the view.
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Private, so every instance comes from a bind call whose lookups all succeeded. Arguments are
     * matched by position, and several types repeat (two ConstraintLayouts, two FrameLayouts,
     * three ImageViews, two LinearLayouts, two TextViews), so swapping same-typed arguments
     * compiles but binds fields to the wrong views.
     */
    private FragmentCoinRecognitionHistoryLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull WPTShapeConstraintLayout wPTShapeConstraintLayout, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView, @NonNull FancyImageView fancyImageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull WPTShapeLinearLayout wPTShapeLinearLayout, @NonNull LinearLayout linearLayout2, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull WPTShapeTextView wPTShapeTextView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.clOperateBar = constraintLayout;
        this.clSearchBar = constraintLayout2;
        this.clSearchBarContainer = wPTShapeConstraintLayout;
        this.flAdBanner = frameLayout;
        this.flOperateBarContainer = frameLayout2;
        this.ivHistorySearch = imageView;
        this.ivLoginClose = fancyImageView;
        this.ivMore = imageView2;
        this.ivSelect = imageView3;
        this.llLoginTips = wPTShapeLinearLayout;
        this.llRootView = linearLayout2;
        this.refreshView = smartRefreshLayout;
        this.rvHistory = recyclerView;
        this.tvLogin = wPTShapeTextView;
        this.tvSelect = textView;
        this.tvcancel = textView2;
    }
}

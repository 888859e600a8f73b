/*
 * Binds the fragment_subscriber_vip_guide layout to typed final fields so callers reach its views
 * without repeated id lookups. Both inflate overloads inflate the layout and end in bind, and a
 * caller holding an already inflated root can call bind directly. bind looks up sixteen required
 * child views in a fixed order and builds the object only when every one is found; otherwise it
 * throws, naming the first absent id. The layout's root must be a ConstraintLayout, and getRoot
 * returns that same instance.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.banner.DotIndicatorView;
import com.meldelor.coin.lib.uikit.banner.FancyBanner;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.meldelor.coin.lib.widgets.layout.CoinSwitchCompat;

/**
 * Instances hold references only. Because the constructor is private, bind is the only way to
 * create one, so every field is non-null once an instance exists.
 */
public final class FragmentSubscriberVipGuideBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
     * very view that was passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WPTShapeConstraintLayout btnContinue;

    @NonNull
    public final ConstraintLayout clBottomContent;

    @NonNull
    public final ConstraintLayout clBottomRoot;

    @NonNull
    public final DotIndicatorView dotIndicatorView;

    @NonNull
    public final FancyBanner fancyBanner;

    @NonNull
    public final CoinSwitchCompat fancySwitch;

    @NonNull
    public final LinearLayout llSubContentBottom;

    @NonNull
    public final WPTShapeConstraintLayout remindSwitch;

    @NonNull
    public final RecyclerView rvSubList;

    @NonNull
    public final TextView tvCancelDes;

    /**
     * Typed as a plain View, so any view class in the layout with this id satisfies the lookup,
     * and only View methods are available without a cast.
     */
    @NonNull
    public final View tvLine;

    @NonNull
    public final TextView tvPravicy;

    @NonNull
    public final TextView tvSubListTitle;

    @NonNull
    public final WPTShapeTextView tvSubscriberContinue;

    @NonNull
    public final TextView tvTems;

    @NonNull
    public final TextView tvTryFreeTips;

    private FragmentSubscriberVipGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull WPTShapeConstraintLayout btnContinue, @NonNull ConstraintLayout clBottomContent,
            @NonNull ConstraintLayout clBottomRoot, @NonNull DotIndicatorView dotIndicatorView,
            @NonNull FancyBanner fancyBanner, @NonNull CoinSwitchCompat fancySwitch,
            @NonNull LinearLayout llSubContentBottom, @NonNull WPTShapeConstraintLayout remindSwitch,
            @NonNull RecyclerView rvSubList, @NonNull TextView tvCancelDes, @NonNull View tvLine,
            @NonNull TextView tvPravicy, @NonNull TextView tvSubListTitle,
            @NonNull WPTShapeTextView tvSubscriberContinue, @NonNull TextView tvTems,
            @NonNull TextView tvTryFreeTips) {
        // No checks happen here; bind has already rejected every null before calling this
        // constructor.
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.clBottomContent = clBottomContent;
        this.clBottomRoot = clBottomRoot;
        this.dotIndicatorView = dotIndicatorView;
        this.fancyBanner = fancyBanner;
        this.fancySwitch = fancySwitch;
        this.llSubContentBottom = llSubContentBottom;
        this.remindSwitch = remindSwitch;
        this.rvSubList = rvSubList;
        this.tvCancelDes = tvCancelDes;
        this.tvLine = tvLine;
        this.tvPravicy = tvPravicy;
        this.tvSubListTitle = tvSubListTitle;
        this.tvSubscriberContinue = tvSubscriberContinue;
        this.tvTems = tvTems;
        this.tvTryFreeTips = tvTryFreeTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubscriberVipGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater ignores the root element's layout params, and the tree
        // comes back detached from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubscriberVipGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params from it.
        // attachToRoot stays false so that inflate returns the layout's own root rather than the
        // parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.fragment_subscriber_vip_guide, parent, false);
        // Attaching is done by hand after inflation, so the view handed to bind is the same
        // whether or not it is added. parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the add, so if a required view is missing, the root is already inside
        // parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static FragmentSubscriberVipGuideBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported.
        int id;
        // This is a labeled block. Each failed lookup breaks out with id still holding the id that
        // failed, so the code after the block knows which view was absent. Only a full pass
        // reaches the return inside.
        missingId: {
            // Lookups run in this fixed order. If both btnContinue and tv_tems are absent, the
            // error names btnContinue.
            id = R.id.btnContinue;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when none has the id. Its generic return type lets the result be assigned
            // without a cast, so a view of an incompatible class fails here with
            // ClassCastException instead of returning null.
            WPTShapeConstraintLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.clBottomContent;
            ConstraintLayout clBottomContent = ViewBindings.findChildViewById(rootView, id);
            if (clBottomContent == null) {
                break missingId;
            }

            id = R.id.clBottomRoot;
            ConstraintLayout clBottomRoot = ViewBindings.findChildViewById(rootView, id);
            if (clBottomRoot == null) {
                break missingId;
            }

            id = R.id.dotIndicatorView;
            DotIndicatorView dotIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (dotIndicatorView == null) {
                break missingId;
            }

            id = R.id.fancyBanner;
            FancyBanner fancyBanner = ViewBindings.findChildViewById(rootView, id);
            if (fancyBanner == null) {
                break missingId;
            }

            id = R.id.fancySwitch;
            CoinSwitchCompat fancySwitch = ViewBindings.findChildViewById(rootView, id);
            if (fancySwitch == null) {
                break missingId;
            }

            id = R.id.llSubContentBottom;
            LinearLayout llSubContentBottom = ViewBindings.findChildViewById(rootView, id);
            if (llSubContentBottom == null) {
                break missingId;
            }

            id = R.id.remindSwitch;
            WPTShapeConstraintLayout remindSwitch = ViewBindings.findChildViewById(rootView, id);
            if (remindSwitch == null) {
                break missingId;
            }

            id = R.id.rvSubList;
            RecyclerView rvSubList = ViewBindings.findChildViewById(rootView, id);
            if (rvSubList == null) {
                break missingId;
            }

            // The id uses snake case (tv_cancel_des) while the field name is camel case, so the
            // layout must declare this exact id.
            id = R.id.tv_cancel_des;
            TextView tvCancelDes = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelDes == null) {
                break missingId;
            }

            // Being a plain View, this lookup can fail only through absence, never through a type
            // mismatch.
            id = R.id.tv_line;
            View tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_pravicy;
            TextView tvPravicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPravicy == null) {
                break missingId;
            }

            id = R.id.tvSubListTitle;
            TextView tvSubListTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubListTitle == null) {
                break missingId;
            }

            id = R.id.tvSubscriberContinue;
            WPTShapeTextView tvSubscriberContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriberContinue == null) {
                break missingId;
            }

            id = R.id.tv_tems;
            TextView tvTems = ViewBindings.findChildViewById(rootView, id);
            if (tvTems == null) {
                break missingId;
            }

            id = R.id.tvTryFreeTips;
            TextView tvTryFreeTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTryFreeTips == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout. Any other root type fails here
            // with ClassCastException, and only after all sixteen lookups have succeeded.
            return new FragmentSubscriberVipGuideBinding((ConstraintLayout) rootView, btnContinue,
                    clBottomContent, clBottomRoot, dotIndicatorView, fancyBanner, fancySwitch,
                    llSubContentBottom, remindSwitch, rvSubList, tvCancelDes, tvLine, tvPravicy,
                    tvSubListTitle, tvSubscriberContinue, tvTems, tvTryFreeTips);
        }
        // This is reached only through a break. getResourceName turns the numeric id into a name
        // of the form package:id/entry; for example, a missing tv_tems gives a message ending in
        // id/tv_tems.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so nothing forces callers to handle it. It also propagates
        // out of both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

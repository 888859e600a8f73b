/*
 * Holds typed references to the eleven child views of the view_subscribe_pay_center layout, so
 * callers reach them without repeated id lookups. Instances come only from the static methods.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up every
 * required child by id and then either hands them all to the private constructor or throws, naming
 * the first id it could not find. Every field is final and set once, so a binding always describes
 * exactly one inflated tree.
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
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.meldelor.coin.lib.widgets.layout.CoinSwitchCompat;

@SuppressWarnings("ALL")
public final class ViewSubscribePayCenterBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; bind casts the root to ConstraintLayout, so a
     * layout whose top view is another type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBottomContent;

    @NonNull
    public final CoinSwitchCompat fancySwitch;

    @NonNull
    public final LinearLayout llSubContentBottom;

    @NonNull
    public final WPTShapeConstraintLayout remindSwitch;

    @NonNull
    public final RecyclerView rvSubscriber;

    @NonNull
    public final TextView tvCancelDes;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View tvLine;

    @NonNull
    public final TextView tvPravicy;

    @NonNull
    public final WPTShapeTextView tvSubscriberContinue;

    @NonNull
    public final TextView tvTems;

    @NonNull
    public final TextView tvTryFree;

    /**
     * Private so that the only way in is through bind, which passes arguments only after every
     * lookup returned non-null.
     */
    private ViewSubscribePayCenterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBottomContent, @NonNull CoinSwitchCompat fancySwitch,
            @NonNull LinearLayout llSubContentBottom,
            @NonNull WPTShapeConstraintLayout remindSwitch, @NonNull RecyclerView rvSubscriber,
            @NonNull TextView tvCancelDes, @NonNull View tvLine, @NonNull TextView tvPravicy,
            @NonNull WPTShapeTextView tvSubscriberContinue, @NonNull TextView tvTems,
            @NonNull TextView tvTryFree) {
        this.rootView = rootView;
        this.clBottomContent = clBottomContent;
        this.fancySwitch = fancySwitch;
        this.llSubContentBottom = llSubContentBottom;
        this.remindSwitch = remindSwitch;
        this.rvSubscriber = rvSubscriber;
        this.tvCancelDes = tvCancelDes;
        this.tvLine = tvLine;
        this.tvPravicy = tvPravicy;
        this.tvSubscriberContinue = tvSubscriberContinue;
        this.tvTems = tvTems;
        this.tvTryFree = tvTryFree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSubscribePayCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is not attached; the
        // caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSubscribePayCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the inflater uses parent only to build the root's
        // layout params and returns the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.view_subscribe_pay_center, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSubscribePayCenterBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Lookups run in a fixed order and stop at the first failure. For example, if tvPravicy is
        // absent, the seven earlier lookups succeed, id is R.id.tv_pravicy at the break, and the
        // three later views are never searched.
        missingId: {
            id = R.id.clBottomContent;
            ConstraintLayout clBottomContent = ViewBindings.findChildViewById(rootView, id);
            if (clBottomContent == null) {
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

            id = R.id.rvSubscriber;
            RecyclerView rvSubscriber = ViewBindings.findChildViewById(rootView, id);
            if (rvSubscriber == null) {
                break missingId;
            }

            id = R.id.tv_cancel_des;
            TextView tvCancelDes = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelDes == null) {
                break missingId;
            }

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

            id = R.id.tvTryFree;
            TextView tvTryFree = ViewBindings.findChildViewById(rootView, id);
            if (tvTryFree == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast assumes the layout's root
            // is a ConstraintLayout.
            return new ViewSubscribePayCenterBinding((ConstraintLayout) rootView, clBottomContent,
                    fancySwitch, llSubContentBottom, remindSwitch,
                    rvSubscriber, tvCancelDes, tvLine,
                    tvPravicy, tvSubscriberContinue, tvTems,
                    tvTryFree);
        }
        // getResourceName turns the numeric id into a readable package:id/entry name, so the
        // message ends in something like id/tv_pravicy rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout mismatch surfaces as NullPointerException, so code that wants to recover from
        // it must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

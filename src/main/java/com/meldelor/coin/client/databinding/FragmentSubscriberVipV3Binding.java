/*
 * Binds the fragment_subscriber_vip_v3 layout, whose root must be a ConstraintLayout, to nine
 * required child views held in typed public fields. Both inflate overloads inflate that layout and
 * pass the root to bind. bind looks up each child in a fixed order and builds the instance only
 * when every lookup succeeds; otherwise it throws with the resource name of the first missing id.
 * Several fields use the app's own view classes, so each id in the layout must be declared with a
 * class assignable to the field's type.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.pay.SubScribeTop1View;
import com.meldelor.coin.client.widgets.pay.SubscribeCenterViewV3;
import com.meldelor.coin.client.widgets.pay.SubscribePayCenterView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;

/**
 * The constructor is private, so instances come only from bind, with all nine views already
 * checked as non-null.
 */
public final class FragmentSubscriberVipV3Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WPTShapeConstraintLayout bgBottomCommon;

    @NonNull
    public final SubscribeCenterViewV3 centerView;

    @NonNull
    public final WPTShapeFrameLayout flTopWhiteRoundedLine;

    @NonNull
    public final SubscribePayCenterView subscribePayCenterView;

    @NonNull
    public final ConstraintLayout svContainer;

    /**
     * This is the scroll container as a NestedScrollView; svContainer is a separate
     * ConstraintLayout looked up by its own id.
     */
    @NonNull
    public final NestedScrollView svMiddleContainer;

    @NonNull
    public final FrameLayout topView;

    @NonNull
    public final SubScribeTop1View topView1;

    @NonNull
    public final WPTShapeFrameLayout viewPayTopSpan;

    /**
     * Stores references without checks; bind guarantees that none is null.
     */
    private FragmentSubscriberVipV3Binding(@NonNull ConstraintLayout rootView,
            @NonNull WPTShapeConstraintLayout bgBottomCommon,
            @NonNull SubscribeCenterViewV3 centerView,
            @NonNull WPTShapeFrameLayout flTopWhiteRoundedLine,
            @NonNull SubscribePayCenterView subscribePayCenterView, @NonNull ConstraintLayout svContainer,
            @NonNull NestedScrollView svMiddleContainer, @NonNull FrameLayout topView,
            @NonNull SubScribeTop1View topView1, @NonNull WPTShapeFrameLayout viewPayTopSpan) {
        this.rootView = rootView;
        this.bgBottomCommon = bgBottomCommon;
        this.centerView = centerView;
        this.flTopWhiteRoundedLine = flTopWhiteRoundedLine;
        this.subscribePayCenterView = subscribePayCenterView;
        this.svContainer = svContainer;
        this.svMiddleContainer = svMiddleContainer;
        this.topView = topView;
        this.topView1 = topView1;
        this.viewPayTopSpan = viewPayTopSpan;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubscriberVipV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent may be null only when attachToParent is false, because the attach step calls
     * parent.addView.
     */
    @NonNull
    public static FragmentSubscriberVipV3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root, while the parent
        // still supplies layout params for it.
        View root = inflater.inflate(R.layout.fragment_subscriber_vip_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubscriberVipV3Binding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported.
        int id;
        // Every failed lookup leaves id set to the failing id and jumps past the return to the
        // error path below.
        missingId: {
            id = R.id.bgBottomCommon;
            WPTShapeConstraintLayout bgBottomCommon = ViewBindings.findChildViewById(rootView, id);
            if (bgBottomCommon == null) {
                break missingId;
            }

            id = R.id.centerView;
            SubscribeCenterViewV3 centerView = ViewBindings.findChildViewById(rootView, id);
            if (centerView == null) {
                break missingId;
            }

            id = R.id.flTopWhiteRoundedLine;
            WPTShapeFrameLayout flTopWhiteRoundedLine = ViewBindings.findChildViewById(rootView, id);
            if (flTopWhiteRoundedLine == null) {
                break missingId;
            }

            id = R.id.subscribePayCenterView;
            SubscribePayCenterView subscribePayCenterView = ViewBindings.findChildViewById(rootView, id);
            if (subscribePayCenterView == null) {
                break missingId;
            }

            // findChildViewById does not match the root itself, so svContainer must be a
            // descendant ConstraintLayout distinct from the root.
            id = R.id.svContainer;
            ConstraintLayout svContainer = ViewBindings.findChildViewById(rootView, id);
            if (svContainer == null) {
                break missingId;
            }

            id = R.id.svMiddleContainer;
            NestedScrollView svMiddleContainer = ViewBindings.findChildViewById(rootView, id);
            if (svMiddleContainer == null) {
                break missingId;
            }

            id = R.id.topView;
            FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // topView and topView1 are separate ids and both are required; a layout that declares
            // only one of them fails at the other.
            id = R.id.topView1;
            SubScribeTop1View topView1 = ViewBindings.findChildViewById(rootView, id);
            if (topView1 == null) {
                break missingId;
            }

            id = R.id.viewPayTopSpan;
            WPTShapeFrameLayout viewPayTopSpan = ViewBindings.findChildViewById(rootView, id);
            if (viewPayTopSpan == null) {
                break missingId;
            }

            // The root cast assumes a ConstraintLayout root; otherwise ClassCastException replaces
            // the missing-view error, because all lookups have already passed.
            return new FragmentSubscriberVipV3Binding((ConstraintLayout) rootView, bgBottomCommon,
                    centerView, flTopWhiteRoundedLine, subscribePayCenterView, svContainer,
                    svMiddleContainer, topView, topView1, viewPayTopSpan);
        }
        // For example, a missing viewPayTopSpan yields a message ending in id/viewPayTopSpan,
        // since getResourceName returns the package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

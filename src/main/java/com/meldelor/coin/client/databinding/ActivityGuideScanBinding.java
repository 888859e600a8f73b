/*
 * Keeps typed references to six child views of the activity_guide_scan layout under a
 * ConstraintLayout root. Callers either use one of the two inflate overloads, both of which end in
 * bind, or call bind on a tree that is already inflated. bind resolves each id in a fixed order.
 * It then either returns a complete instance or throws, naming the first id it could not find.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.ScanRoundImageView;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;

public final class ActivityGuideScanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clCoinBg;

    /**
     * Bound from R.id.cl_title, so the field name and the layout id are spelled differently;
     * renaming either one must keep this lookup matched to the layout.
     */
    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final WPTShapeFrameLayout flCoinStroke;

    @NonNull
    public final TextView guideClose;

    @NonNull
    public final ScanRoundImageView icon1;

    @NonNull
    public final TextView tvReadyCoinTips;

    @NonNull
    public static ActivityGuideScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take that parent's layout
        // params; addView then attaches it only on request, and needs a non-null parent when it
        // does.
        View root = inflater.inflate(R.layout.activity_guide_scan, parent, false);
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

    private ActivityGuideScanBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCoinBg,
                                     @NonNull ConstraintLayout clTitle, @NonNull WPTShapeFrameLayout flCoinStroke,
                                     @NonNull TextView guideClose, @NonNull ScanRoundImageView icon1,
                                     @NonNull TextView tvReadyCoinTips) {
        this.rootView = rootView;
        this.clCoinBg = clCoinBg;
        this.clTitle = clTitle;
        this.flCoinStroke = flCoinStroke;
        this.guideClose = guideClose;
        this.icon1 = icon1;
        this.tvReadyCoinTips = tvReadyCoinTips;
    }

    @NonNull
    public static ActivityGuideScanBinding bind(@NonNull View rootView) {
        // Set before each lookup and not touched after a failure, so the error path can turn it
        // into the name of the missing view.
        int id;
        // Every null check breaks out of this block to the error path; the return inside the block
        // is reached only when all six views were found.
        missingId: {
            id = R.id.clCoinBg;
            ConstraintLayout clCoinBg = ViewBindings.findChildViewById(rootView, id);
            if (clCoinBg == null) {
                break missingId;
            }

            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.flCoinStroke;
            WPTShapeFrameLayout flCoinStroke = ViewBindings.findChildViewById(rootView, id);
            if (flCoinStroke == null) {
                break missingId;
            }

            id = R.id.guideClose;
            TextView guideClose = ViewBindings.findChildViewById(rootView, id);
            if (guideClose == null) {
                break missingId;
            }

            id = R.id.icon1;
            ScanRoundImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.tvReadyCoinTips;
            TextView tvReadyCoinTips = ViewBindings.findChildViewById(rootView, id);
            if (tvReadyCoinTips == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all lookups have succeeded.
            return new ActivityGuideScanBinding((ConstraintLayout) rootView, clCoinBg, clTitle, flCoinStroke,
                    guideClose, icon1, tvReadyCoinTips);
        }
        // For example, if tvReadyCoinTips is the only absent view, the five earlier lookups pass,
        // id is left at R.id.tvReadyCoinTips, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

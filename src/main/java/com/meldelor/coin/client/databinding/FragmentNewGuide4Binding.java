/*
 * Gives typed access to the fragment_new_guide_4 layout: a ConstraintLayout root plus five views,
 * namely a CommonBanner, two ImageViews, a TextView and a WPTShapeConstraintLayout. inflate builds
 * the tree and passes it to bind. bind looks up the five ids in field order and builds the binding
 * only if all are present, naming the first absent one in a NullPointerException.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.banner.CommonBanner;

public final class FragmentNewGuide4Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonBanner bannerComment;

    @NonNull
    public final WPTShapeConstraintLayout btnContinue;

    @NonNull
    public final ImageView ivCenter;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final TextView userNum;

    /**
     * Private. ivCenter and ivTop share the ImageView type, so their order here and in the call
     * from bind must match, or the two fields would hold each other's views.
     */
    private FragmentNewGuide4Binding(@NonNull ConstraintLayout rootView,
            @NonNull CommonBanner bannerComment, @NonNull WPTShapeConstraintLayout btnContinue,
            @NonNull ImageView ivCenter, @NonNull ImageView ivTop, @NonNull TextView userNum) {
        this.rootView = rootView;
        this.bannerComment = bannerComment;
        this.btnContinue = btnContinue;
        this.ivCenter = ivCenter;
        this.ivTop = ivTop;
        this.userNum = userNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewGuide4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewGuide4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is this layout's root, not parent;
        // when attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_new_guide_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewGuide4Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Lookups run bannerComment, btnContinue, ivCenter, ivTop, userNum. If ivTop and userNum
        // were both absent, the checks stop at ivTop and only that id is reported.
        missingId: {
            id = R.id.bannerComment;
            CommonBanner bannerComment = ViewBindings.findChildViewById(rootView, id);
            if (bannerComment == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            WPTShapeConstraintLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.ivCenter;
            ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivCenter == null) {
                break missingId;
            }

            id = R.id.ivTop;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.userNum;
            TextView userNum = ViewBindings.findChildViewById(rootView, id);
            if (userNum == null) {
                break missingId;
            }

            // Reached only with all five views found; rootView must be a ConstraintLayout, or the
            // cast throws ClassCastException.
            return new FragmentNewGuide4Binding((ConstraintLayout) rootView, bannerComment,
                    btnContinue, ivCenter, ivTop, userNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

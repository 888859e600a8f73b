/*
 * Binds the item_custom_empty_layout block, whose LinearLayout root is exposed both as getRoot()
 * and as llEmptyContent. It also holds an empty-state image, a WPTShapeTextView held in
 * llCreateSet and a tip text. inflate produces the tree and calls bind, which checks the three
 * child ids in order. If one is absent, bind throws a NullPointerException that names it. Both
 * root references point to one object, so a change made through either one shows through the
 * other.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ItemCustomEmptyLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final WPTShapeTextView llCreateSet;

    /**
     * Identical to rootView; its id is on the root view.
     */
    @NonNull
    public final LinearLayout llEmptyContent;

    @NonNull
    public final TextView tvTip;

    /**
     * rootView and llEmptyContent are both LinearLayout. bind passes the same root for each, so
     * their positions only matter if one of them stops being the root.
     */
    private ItemCustomEmptyLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
            @NonNull WPTShapeTextView llCreateSet, @NonNull LinearLayout llEmptyContent, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
        this.llCreateSet = llCreateSet;
        this.llEmptyContent = llEmptyContent;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a root that is not attached and has no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false, so the parent only shapes the LayoutParams. The branch below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_custom_empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomEmptyLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // Check order is ivEmpty, llCreateSet, tvTip. With llCreateSet and tvTip both absent, only
        // llCreateSet is reported.
        missingId: {
            id = R.id.ivEmpty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.llCreateSet;
            WPTShapeTextView llCreateSet = ViewBindings.findChildViewById(rootView, id);
            if (llCreateSet == null) {
                break missingId;
            }

            // Taken by cast because findChildViewById does not return the root itself. A root of
            // another type throws ClassCastException.
            LinearLayout llEmptyContent = (LinearLayout) rootView;

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The same root is passed as both rootView and llEmptyContent.
            return new ItemCustomEmptyLayoutBinding((LinearLayout) rootView, ivEmpty, llCreateSet,
                    llEmptyContent, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

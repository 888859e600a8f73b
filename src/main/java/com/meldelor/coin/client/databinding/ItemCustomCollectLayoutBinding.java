/*
 * Binds the item_custom_collect_layout row to its eleven child references under a ConstraintLayout
 * root: frames, text views, a RecyclerView, an OfficialCoverView and plain views. Either inflate
 * overload builds the tree and passes its root to bind. bind looks up each child by id in a fixed
 * order and stops at the first missing one. itemCustomRoot is not looked up; it is the root
 * itself, so getRoot() and itemCustomRoot always return the same object. The binding only holds
 * references, so any adapter or listener for itemProgressChildRv must be set through the field by
 * the caller.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.collect.OfficialCoverView;

public final class ItemCustomCollectLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up by id, so it is a descendant distinct from the root.
     */
    @NonNull
    public final FrameLayout itemChildRvRoot;

    @NonNull
    public final View itemCollectDiv;

    @NonNull
    public final TextView itemCollectSpace;

    /**
     * The same instance as rootView, because its id sits on the layout's root.
     */
    @NonNull
    public final ConstraintLayout itemCustomRoot;

    @NonNull
    public final ImageView itemMore;

    @NonNull
    public final FrameLayout itemMoreRoot;

    @NonNull
    public final TextView itemPriceTv;

    /**
     * bind does no setup on this view; it is handed over exactly as inflated.
     */
    @NonNull
    public final RecyclerView itemProgressChildRv;

    @NonNull
    public final View itemProgressClickView;

    @NonNull
    public final OfficialCoverView itemProgressImg;

    @NonNull
    public final TextView itemUpdateTime;

    /**
     * Several parameters share a type: View twice, TextView three times and FrameLayout twice.
     * Reordering them here or in bind would still compile but would put views into the wrong
     * fields, so the two lists must change together.
     */
    private ItemCustomCollectLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout itemChildRvRoot, @NonNull View itemCollectDiv, @NonNull TextView itemCollectSpace,
            @NonNull ConstraintLayout itemCustomRoot, @NonNull ImageView itemMore, @NonNull FrameLayout itemMoreRoot,
            @NonNull TextView itemPriceTv, @NonNull RecyclerView itemProgressChildRv,
            @NonNull View itemProgressClickView,
            @NonNull OfficialCoverView itemProgressImg, @NonNull TextView itemUpdateTime) {
        this.rootView = rootView;
        this.itemChildRvRoot = itemChildRvRoot;
        this.itemCollectDiv = itemCollectDiv;
        this.itemCollectSpace = itemCollectSpace;
        this.itemCustomRoot = itemCustomRoot;
        this.itemMore = itemMore;
        this.itemMoreRoot = itemMoreRoot;
        this.itemPriceTv = itemPriceTv;
        this.itemProgressChildRv = itemProgressChildRv;
        this.itemProgressClickView = itemProgressClickView;
        this.itemProgressImg = itemProgressImg;
        this.itemUpdateTime = itemUpdateTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no LayoutParams from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for LayoutParams. Attaching is done below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_custom_collect_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomCollectLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // Order of checks: itemChildRvRoot, itemCollectDiv, itemCollectSpace, itemMore,
        // itemMoreRoot, itemPriceTv, itemProgressChildRv, itemProgressClickView, itemProgressImg,
        // itemUpdateTime. If itemMore and itemUpdateTime are both absent, the message names
        // itemMore. The views after it are never searched.
        missingId: {
            id = R.id.itemChildRvRoot;
            FrameLayout itemChildRvRoot = ViewBindings.findChildViewById(rootView, id);
            if (itemChildRvRoot == null) {
                break missingId;
            }

            id = R.id.itemCollectDiv;
            View itemCollectDiv = ViewBindings.findChildViewById(rootView, id);
            if (itemCollectDiv == null) {
                break missingId;
            }

            id = R.id.itemCollectSpace;
            TextView itemCollectSpace = ViewBindings.findChildViewById(rootView, id);
            if (itemCollectSpace == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so this field takes the root by
            // cast, with no id check. A root that is not a ConstraintLayout throws
            // ClassCastException here.
            ConstraintLayout itemCustomRoot = (ConstraintLayout) rootView;

            id = R.id.itemMore;
            ImageView itemMore = ViewBindings.findChildViewById(rootView, id);
            if (itemMore == null) {
                break missingId;
            }

            id = R.id.itemMoreRoot;
            FrameLayout itemMoreRoot = ViewBindings.findChildViewById(rootView, id);
            if (itemMoreRoot == null) {
                break missingId;
            }

            id = R.id.itemPriceTv;
            TextView itemPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (itemPriceTv == null) {
                break missingId;
            }

            id = R.id.itemProgressChildRv;
            RecyclerView itemProgressChildRv = ViewBindings.findChildViewById(rootView, id);
            if (itemProgressChildRv == null) {
                break missingId;
            }

            id = R.id.itemProgressClickView;
            View itemProgressClickView = ViewBindings.findChildViewById(rootView, id);
            if (itemProgressClickView == null) {
                break missingId;
            }

            id = R.id.itemProgressImg;
            // The assignment relies on a generic return: a view with this id that is not an
            // OfficialCoverView fails with ClassCastException, not with the missing-view error.
            OfficialCoverView itemProgressImg = ViewBindings.findChildViewById(rootView, id);
            if (itemProgressImg == null) {
                break missingId;
            }

            id = R.id.itemUpdateTime;
            TextView itemUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (itemUpdateTime == null) {
                break missingId;
            }

            // rootView and itemCustomRoot receive the same object. The remaining arguments follow
            // the constructor's parameter order.
            return new ItemCustomCollectLayoutBinding((ConstraintLayout) rootView, itemChildRvRoot,
                    itemCollectDiv, itemCollectSpace, itemCustomRoot, itemMore, itemMoreRoot,
                    itemPriceTv, itemProgressChildRv, itemProgressClickView, itemProgressImg,
                    itemUpdateTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_custom_collect_child_layout cell, a RoundedImageView held in itemChildCoinImg
 * plus an ImageView held in itemChildNoteImg, under a ConstraintLayout root. inflate creates the
 * tree and delegates to bind, which finds the two images by id. bind exposes the root a second
 * time as itemChildRoot, because that id is on the root view itself. An instance holds only
 * references, and the view tree does not point back to it.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCustomCollectChildLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView itemChildCoinImg;

    @NonNull
    public final ImageView itemChildNoteImg;

    /**
     * The same object as rootView, not a separate child.
     */
    @NonNull
    public final ConstraintLayout itemChildRoot;

    /**
     * The two image parameters differ in type, but rootView and itemChildRoot are both
     * ConstraintLayout. bind passes the root for both.
     */
    private ItemCustomCollectChildLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView itemChildCoinImg, @NonNull ImageView itemChildNoteImg,
            @NonNull ConstraintLayout itemChildRoot) {
        this.rootView = rootView;
        this.itemChildCoinImg = itemChildCoinImg;
        this.itemChildNoteImg = itemChildNoteImg;
        this.itemChildRoot = itemChildRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomCollectChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned unattached, with no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomCollectChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that addView below decides whether to attach. The parent, when
        // present, only shapes the LayoutParams.
        View root = inflater.inflate(R.layout.item_custom_collect_child_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomCollectChildLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // The coin image is checked before the note image. If only the note image is absent, id
        // holds R.id.itemChildNoteImg when the loop breaks out.
        missingId: {
            id = R.id.itemChildCoinImg;
            RoundedImageView itemChildCoinImg = ViewBindings.findChildViewById(rootView, id);
            if (itemChildCoinImg == null) {
                break missingId;
            }

            id = R.id.itemChildNoteImg;
            ImageView itemChildNoteImg = ViewBindings.findChildViewById(rootView, id);
            if (itemChildNoteImg == null) {
                break missingId;
            }

            // findChildViewById does not match the root itself, so this view is obtained by
            // casting rootView. A non-ConstraintLayout root throws ClassCastException here.
            ConstraintLayout itemChildRoot = (ConstraintLayout) rootView;

            return new ItemCustomCollectChildLayoutBinding((ConstraintLayout) rootView,
                    itemChildCoinImg, itemChildNoteImg, itemChildRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

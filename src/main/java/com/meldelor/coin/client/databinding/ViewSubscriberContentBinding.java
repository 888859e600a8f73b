/*
 * Holds typed references to six views of the view_subscriber_content layout: two detail
 * containers, a title image, a detail RecyclerView and two text views. The inflate overloads
 * create the tree and pass its root to bind. bind resolves every child by id before calling the
 * private constructor, or throws naming the first id it could not find. All fields are final, so
 * one binding always matches one inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

@SuppressWarnings("ALL")
public final class ViewSubscriberContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout detailContainer1;

    @NonNull
    public final ConstraintLayout detailContainer2;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final RecyclerView rvDetail;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance comes from bind with all six views already found and non-null.
     */
    private ViewSubscriberContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout detailContainer1,
            @NonNull ConstraintLayout detailContainer2, @NonNull ImageView ivTitle,
            @NonNull RecyclerView rvDetail, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.detailContainer1 = detailContainer1;
        this.detailContainer2 = detailContainer2;
        this.ivTitle = ivTitle;
        this.rvDetail = rvDetail;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSubscriberContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is left
        // detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSubscriberContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching; parent only supplies layout params, and the
        // addView below throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.view_subscriber_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSubscriberContentBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Order is detailContainer1, detailContainer2, ivTitle, rvDetail, tvDes, tvTitle. For
        // example, if rvDetail is absent, the three before it succeed, id is R.id.rvDetail at the
        // break, and tvDes and tvTitle are not searched.
        missingId: {
            id = R.id.detailContainer1;
            ConstraintLayout detailContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (detailContainer1 == null) {
                break missingId;
            }

            id = R.id.detailContainer2;
            ConstraintLayout detailContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (detailContainer2 == null) {
                break missingId;
            }

            id = R.id.ivTitle;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.rvDetail;
            RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvDetail == null) {
                break missingId;
            }

            id = R.id.tvDes;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast requires a ConstraintLayout
            // root, otherwise ClassCastException.
            return new ViewSubscriberContentBinding((ConstraintLayout) rootView, detailContainer1,
                    detailContainer2, ivTitle, rvDetail, tvDes, tvTitle);
        }
        // Resolves the numeric id to its package:id/entry name, so the message ends in something
        // like id/rvDetail.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout mismatch is reported as NullPointerException, so callers must catch that type
        // to recover.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

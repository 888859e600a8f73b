/*
 * Holds typed references to the views of the activity_gallery layout, so callers can reach them
 * without repeated id lookups. Both inflate overloads build the view tree and hand it to bind.
 * bind finds each of the twelve child views by id and passes them, with the root, to the private
 * constructor. bind can also be called directly on a tree that was inflated elsewhere. Every field
 * is final and non-null once built, so the references stay fixed for the life of the instance.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ActivityGalleryBinding implements ViewBinding {
    /**
     * Root of the layout and the value getRoot returns; bind casts the passed view to
     * LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ImageView ivGalleryArrow;

    @NonNull
    public final LinearLayout llActivityTitle;

    @NonNull
    public final LinearLayout llBottomMenu;

    @NonNull
    public final LinearLayout llImagePermission;

    /**
     * Despite its prefix, this reference is a TextView, because bind looks it up with that type.
     */
    @NonNull
    public final TextView llTopTips;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvActivityTitle;

    @NonNull
    public final TextView tvImagePermission;

    @NonNull
    public final WPTShapeTextView tvQuickSelection;

    @NonNull
    public final WPTShapeTextView tvSubmit;

    /**
     * Passes a null parent and false, so the root gets no parent-specific layout params and stays
     * detached; the caller must add it to a window or container itself.
     */
    @NonNull
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to inflate even when not attaching, so the root's layout params are
        // created for that parent; attaching is a separate step below.
        View root = inflater.inflate(R.layout.activity_gallery, parent, false);
        // When attachToParent is true, the parent must be non-null, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a required child is missing, the exception comes
        // after the root is already inside the parent.
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ActivityGalleryBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTitle,
                                   @NonNull AppCompatImageView ivBack, @NonNull ImageView ivGalleryArrow,
                                   @NonNull LinearLayout llActivityTitle, @NonNull LinearLayout llBottomMenu,
                                   @NonNull LinearLayout llImagePermission, @NonNull TextView llTopTips,
                                   @NonNull RecyclerView recyclerView, @NonNull TextView tvActivityTitle,
                                   @NonNull TextView tvImagePermission, @NonNull WPTShapeTextView tvQuickSelection,
                                   @NonNull WPTShapeTextView tvSubmit) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.ivGalleryArrow = ivGalleryArrow;
        this.llActivityTitle = llActivityTitle;
        this.llBottomMenu = llBottomMenu;
        this.llImagePermission = llImagePermission;
        this.llTopTips = llTopTips;
        this.recyclerView = recyclerView;
        this.tvActivityTitle = tvActivityTitle;
        this.tvImagePermission = tvImagePermission;
        this.tvQuickSelection = tvQuickSelection;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static ActivityGalleryBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup and left as is on failure, so after leaving the block
        // it holds the id of the view that was not found.
        int id;
        // The labeled block gives one exit for every missing view: each null check breaks to the
        // error path after the block, and only a full set of successful lookups reaches the
        // return.
        missingId: {
            id = R.id.clTitle;
            // Lookups run in a fixed order and stop at the first null; if both clTitle and
            // tvSubmit were absent, only clTitle would be reported.
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivGalleryArrow;
            ImageView ivGalleryArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivGalleryArrow == null) {
                break missingId;
            }

            id = R.id.llActivityTitle;
            LinearLayout llActivityTitle = ViewBindings.findChildViewById(rootView, id);
            if (llActivityTitle == null) {
                break missingId;
            }

            id = R.id.llBottomMenu;
            LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (llBottomMenu == null) {
                break missingId;
            }

            id = R.id.llImagePermission;
            LinearLayout llImagePermission = ViewBindings.findChildViewById(rootView, id);
            if (llImagePermission == null) {
                break missingId;
            }

            id = R.id.llTopTips;
            TextView llTopTips = ViewBindings.findChildViewById(rootView, id);
            if (llTopTips == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvActivityTitle;
            TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityTitle == null) {
                break missingId;
            }

            id = R.id.tvImagePermission;
            TextView tvImagePermission = ViewBindings.findChildViewById(rootView, id);
            if (tvImagePermission == null) {
                break missingId;
            }

            id = R.id.tvQuickSelection;
            WPTShapeTextView tvQuickSelection = ViewBindings.findChildViewById(rootView, id);
            if (tvQuickSelection == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            WPTShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout; any other root type throws
            // ClassCastException here, even after all twelve lookups succeed.
            return new ActivityGalleryBinding((LinearLayout) rootView, clTitle, ivBack, ivGalleryArrow,
                    llActivityTitle, llBottomMenu, llImagePermission, llTopTips, recyclerView, tvActivityTitle,
                    tvImagePermission, tvQuickSelection, tvSubmit);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the missing view instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, which matches the non-null
        // contract of the public fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

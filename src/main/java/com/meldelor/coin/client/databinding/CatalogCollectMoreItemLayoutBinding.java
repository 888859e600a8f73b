/*
 * Binds a catalog item layout whose root is a ConstraintLayout, exposing a rounded image, a shape
 * text view, an ImageView and a title TextView as typed fields. Both inflate overloads build the
 * view tree without attaching it through the inflater and hand the inflated root to bind. bind
 * resolves every child by ID and constructs the binding only when all four are found, otherwise it
 * throws naming the first missing ID. The one-argument inflate uses no parent and no attachment.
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
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CatalogCollectMoreItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivImage;

    @NonNull
    public final WPTShapeTextView tv3D;

    @NonNull
    public final ImageView tvMore;

    @NonNull
    public final TextView tvTitle;

    private CatalogCollectMoreItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivImage, @NonNull WPTShapeTextView tv3D, @NonNull ImageView tvMore, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tv3D = tv3D;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CatalogCollectMoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CatalogCollectMoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply layout params while keeping
        // the view detached, so root is the inflated layout itself rather than parent; attaching
        // happens separately below.
        View root = inflater.inflate(R.layout.catalog_collect_more_item_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CatalogCollectMoreItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Children are looked up in field order and the block is left at the first null; for
        // example, if ivImage is found but tv3D is not, id still holds tv3D's ID and the message
        // names it.
        missingId: {
            id = R.id.ivImage;
            RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv3D;
            WPTShapeTextView tv3D = ViewBindings.findChildViewById(rootView, id);
            if (tv3D == null) {
                break missingId;
            }

            id = R.id.tvMore;
            ImageView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type fails
            // here with a ClassCastException, after all four children have been found.
            return new CatalogCollectMoreItemLayoutBinding((ConstraintLayout) rootView, ivImage,
                    tv3D, tvMore, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

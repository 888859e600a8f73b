/*
 * Binds the dialog_take_3d_guide_layout layout to typed fields. Either inflate overload turns the
 * layout resource into a view tree and hands it to bind. bind looks up the two description icons,
 * the close image, the two description texts and the title under the root, then passes them with
 * the root to the private constructor. bind is the only way to get an instance, so every field is
 * non-null once a binding exists. A missing view ends in an exception rather than a partly filled
 * binding.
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
import com.meldelor.coin.lib.uikit.widget.FancyImageView;

public final class DialogTake3dGuideLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated tree, reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icDes1;

    @NonNull
    public final ImageView icDes2;

    @NonNull
    public final FancyImageView ivClose;

    @NonNull
    public final TextView tvDes1;

    @NonNull
    public final TextView tvDes2;

    @NonNull
    public final TextView tvTitle;

    public static @NonNull DialogTake3dGuideLayoutBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Passes a null parent and no attach, so the root's layout attributes get no parent to
        // apply to and the view stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static @NonNull DialogTake3dGuideLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attachToRoot false even when attaching, so the returned view is the
        // layout's own root and not the parent. The parent still supplies layout params for that
        // root.
        View view = inflater.inflate(R.layout.dialog_take_3d_guide_layout, parent, false);

        // Attaching needs a non-null parent: with attachToParent true and parent null, addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    private DialogTake3dGuideLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView icDes1,
            @NonNull ImageView icDes2,
            @NonNull FancyImageView ivClose,
            @NonNull TextView tvDes1,
            @NonNull TextView tvDes2,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.icDes1 = icDes1;
        this.icDes2 = icDes2;
        this.ivClose = ivClose;
        this.tvDes1 = tvDes1;
        this.tvDes2 = tvDes2;
        this.tvTitle = tvTitle;
    }

    public static @NonNull DialogTake3dGuideLayoutBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress, so when the labelled block is left it names the
        // view that was not found.
        int id;
        // Lookups run in field order and stop at the first null. For example, if icDes1 and icDes2
        // resolve but ivClose does not, id is R.id.ivClose and tvDes1, tvDes2 and tvTitle are
        // never looked up.
        missingId: {
            id = R.id.icDes1;
            ImageView icDes1 = ViewBindings.findChildViewById(view, id);
            if (icDes1 == null) {
                break missingId;
            }

            id = R.id.icDes2;
            ImageView icDes2 = ViewBindings.findChildViewById(view, id);
            if (icDes2 == null) {
                break missingId;
            }

            id = R.id.ivClose;
            FancyImageView ivClose = ViewBindings.findChildViewById(view, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvDes1;
            TextView tvDes1 = ViewBindings.findChildViewById(view, id);
            if (tvDes1 == null) {
                break missingId;
            }

            id = R.id.tvDes2;
            TextView tvDes2 = ViewBindings.findChildViewById(view, id);
            if (tvDes2 == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout whose root has another type fails
            // here with ClassCastException.
            return new DialogTake3dGuideLayoutBinding((ConstraintLayout) view, icDes1, icDes2, ivClose,
                    tvDes1, tvDes2, tvTitle);
        }
        // getResourceName returns the full package:type/entry name, so the message ends in the id
        // entry, such as id/ivClose, of the first view found missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the dialog_take_3d_hint_layout layout, whose root is a LinearLayout, to typed fields for a
 * background image, a cancel image, a hint text and a title. inflate builds the view tree and
 * always ends in bind. bind resolves each child by id and either returns a fully populated binding
 * through the private constructor or throws.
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

public final class DialogTake3dHintLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv3dModelBg;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final TextView tv3dModelHint;

    @NonNull
    public final TextView tvTitle;

    public static @NonNull DialogTake3dHintLayoutBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Inflates with no parent, so the root stays detached and its layout attributes are not
        // applied against any container.
        return inflate(inflater, null, false);
    }

    public static @NonNull DialogTake3dHintLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false here so the inflater returns the layout root itself; attaching
        // is done by hand below.
        View view = inflater.inflate(R.layout.dialog_take_3d_hint_layout, parent, false);

        // Requires a non-null parent when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    private DialogTake3dHintLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv3dModelBg, @NonNull ImageView ivCancel,
            @NonNull TextView tv3dModelHint, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iv3dModelBg = iv3dModelBg;
        this.ivCancel = ivCancel;
        this.tv3dModelHint = tv3dModelHint;
        this.tvTitle = tvTitle;
    }

    public static @NonNull DialogTake3dHintLayoutBinding bind(@NonNull View view) {
        int id;
        // id always holds the last id tried. The first null lookup breaks out with that id, and
        // the lookups after it are skipped.
        missingId: {
            id = R.id.iv3dModelBg;
            ImageView iv3dModelBg = ViewBindings.findChildViewById(view, id);
            if (iv3dModelBg == null) {
                break missingId;
            }

            id = R.id.ivCancel;
            ImageView ivCancel = ViewBindings.findChildViewById(view, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.tv3dModelHint;
            TextView tv3dModelHint = ViewBindings.findChildViewById(view, id);
            if (tv3dModelHint == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout, matching getRoot's return
            // type.
            return new DialogTake3dHintLayoutBinding((LinearLayout) view, iv3dModelBg, ivCancel,
                    tv3dModelHint, tvTitle);
        }
        // Turns the numeric id into its resource name so the exception names the missing view. For
        // example, a layout without tv3dModelHint yields a message ending in id/tv3dModelHint.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

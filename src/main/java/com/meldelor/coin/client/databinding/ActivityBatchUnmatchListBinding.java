/*
 * Binds the activity_batch_unmatch_list layout, whose root must be a LinearLayout, to its single
 * required RecyclerView, rvImages. inflate delegates to bind, which either returns the binding or
 * throws naming the missing ID.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ActivityBatchUnmatchListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public static ActivityBatchUnmatchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBatchUnmatchListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only; attachment is done by hand below so that bind
        // receives the layout root.
        final View root = inflater.inflate(R.layout.activity_batch_unmatch_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBatchUnmatchListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rvImages;
            RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            // With only one view there is no nesting: a null lookup breaks straight out of the
            // labeled block and skips the return.
            if (rvImages == null) {
                break missingId;
            }

            return new ActivityBatchUnmatchListBinding((LinearLayout) rootView, rvImages);
        }
        // The local String reuses the block label's name; Java keeps labels and variables in
        // separate namespaces. The resulting message ends in id/rvImages.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ActivityBatchUnmatchListBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView rvImages) {
        this.rootView = rootView;
        this.rvImages = rvImages;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}

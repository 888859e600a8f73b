/*
 * Binds the dialog_trends_select_item_track layout to typed fields covering a submit button, a
 * search area with its text field and cancel image, a close image, a list inside a refresh
 * container, and two texts. inflate creates the view tree from the layout resource and passes it
 * to bind. bind resolves the nine child views by id in declaration order and builds the binding
 * through the private constructor. Callers reach the views through the public fields and the root
 * through getRoot. If any id is absent, bind throws before a binding is created, so a caller never
 * sees a binding with null fields.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogTrendsSelectItemTrackBinding implements ViewBinding {
    @NonNull
    private final WPTShapeLinearLayout rootView;

    @NonNull
    public final WPTShapeTextView btnSubmit;

    @NonNull
    public final WPTShapeConstraintLayout clSearch;

    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView evCancel;

    @NonNull
    public final FancyImageView ivClose;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshView;

    @NonNull
    public final TextView tvFromCollectTitle;

    @NonNull
    public final TextView tvSlotTip;

    public static @NonNull DialogTrendsSelectItemTrackBinding inflate(@NonNull LayoutInflater inflater
    ) {
        // Delegates with a null parent and no attach, leaving the returned root detached for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    public static @NonNull DialogTrendsSelectItemTrackBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Passing parent lets the root's layout attributes be turned into params for that parent.
        // attachToRoot is false so that the method returns the layout root rather than the parent.
        View view = inflater.inflate(R.layout.dialog_trends_select_item_track, parent, false);

        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    public @NonNull WPTShapeLinearLayout getRoot() {
        return rootView;
    }

    private DialogTrendsSelectItemTrackBinding(
            @NonNull WPTShapeLinearLayout rootView, @NonNull WPTShapeTextView btnSubmit,
            @NonNull WPTShapeConstraintLayout clSearch, @NonNull EditText etSearch, @NonNull ImageView evCancel,
            @NonNull FancyImageView ivClose,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshView,
            @NonNull TextView tvFromCollectTitle, @NonNull TextView tvSlotTip
    ) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.clSearch = clSearch;
        this.etSearch = etSearch;
        this.evCancel = evCancel;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
        this.tvFromCollectTitle = tvFromCollectTitle;
        this.tvSlotTip = tvSlotTip;
    }

    public static @NonNull DialogTrendsSelectItemTrackBinding bind(@NonNull View view
    ) {
        // Tracks the id currently being resolved, so the code after the labelled block can report
        // which view was missing.
        int id;
        // Each lookup either yields the view or breaks out of the block. Reaching the return means
        // all nine were found.
        missingId: {
            // Order matters only for the error report: if both etSearch and recyclerView are
            // missing, the message names etSearch, since that lookup comes first and stops the
            // rest.
            id = R.id.btnSubmit;
            WPTShapeTextView btnSubmit = ViewBindings.findChildViewById(view, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.clSearch;
            WPTShapeConstraintLayout clSearch = ViewBindings.findChildViewById(view, id);
            if (clSearch == null) {
                break missingId;
            }

            id = R.id.etSearch;
            // A lookup also returns null when the id is absent under the root, so renaming an id
            // in the layout fails here at bind time, not later at use.
            EditText etSearch = ViewBindings.findChildViewById(view, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.evCancel;
            ImageView evCancel = ViewBindings.findChildViewById(view, id);
            if (evCancel == null) {
                break missingId;
            }

            id = R.id.ivClose;
            FancyImageView ivClose = ViewBindings.findChildViewById(view, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshView;
            SmartRefreshLayout refreshView = ViewBindings.findChildViewById(view, id);
            if (refreshView == null) {
                break missingId;
            }

            id = R.id.tvFromCollectTitle;
            TextView tvFromCollectTitle = ViewBindings.findChildViewById(view, id);
            if (tvFromCollectTitle == null) {
                break missingId;
            }

            id = R.id.tvSlotTip;
            TextView tvSlotTip = ViewBindings.findChildViewById(view, id);
            if (tvSlotTip == null) {
                break missingId;
            }

            // The root view is cast to WPTShapeLinearLayout. A layout whose root has another type
            // throws ClassCastException at this point, after all lookups have succeeded.
            return new DialogTrendsSelectItemTrackBinding((WPTShapeLinearLayout) view, btnSubmit,
                    clSearch, etSearch, evCancel, ivClose, recyclerView, refreshView,
                    tvFromCollectTitle, tvSlotTip);
        }
        // getResourceName maps the id to its package:id/entry name for the message. An id unknown
        // to the resources would throw Resources.NotFoundException here instead.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

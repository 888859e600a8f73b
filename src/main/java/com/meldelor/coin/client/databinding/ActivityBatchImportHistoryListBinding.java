/*
 * View binding for activity_batch_import_history_list: inflate builds the tree, and bind resolves
 * the required recyclerView and refreshView, a SmartRefreshLayout, beneath a LinearLayout root. A
 * binding is returned only when both are found; otherwise a NullPointerException names the missing
 * view's resource ID.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBatchImportHistoryListBinding implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshView;

    @NonNull
    private final LinearLayout rootView;

    private ActivityBatchImportHistoryListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityBatchImportHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBatchImportHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root that bind needs; attaching
        // happens afterwards and only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_batch_import_history_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBatchImportHistoryListBinding bind(@NonNull View rootView) {
        // id starts at recyclerView's ID and becomes id2 only if recyclerView is found but
        // refreshView is not, so the message always names the first view that was missing.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView != null) {
            int id2 = R.id.refreshView;
            SmartRefreshLayout refreshView = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refreshView);
            if (refreshView != null) {
                // Both views were found; the cast requires rootView to be a LinearLayout.
                return new ActivityBatchImportHistoryListBinding((LinearLayout) rootView, recyclerView, refreshView);
            }
            id = id2;
        }
        String str = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(str);
    }
}

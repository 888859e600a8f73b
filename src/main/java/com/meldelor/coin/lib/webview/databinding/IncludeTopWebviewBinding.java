/*
 * View binding for the top bar include. It holds the root RelativeLayout (also exposed as rlTop),
 * the more icon, the back area, the close text and the title text. bind checks four children in
 * order and throws naming the first one missing. Other bindings call bind on an included view,
 * while inflate builds the bar on its own.
 */
package com.meldelor.coin.lib.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.lib.webview.R;

public final class IncludeTopWebviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivTopMore;

    @NonNull
    public final LinearLayout llTopBack;

    /**
     * Same object as the root view; it is cast in bind and not looked up.
     */
    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvTopClose;

    @NonNull
    public final TextView tvTopTitle;

    @NonNull
    public static IncludeTopWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeTopWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.include_top_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private IncludeTopWebviewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivTopMore, @NonNull LinearLayout llTopBack,
            @NonNull RelativeLayout rlTop, @NonNull TextView tvTopClose,
            @NonNull TextView tvTopTitle) {
        this.rootView = rootView;
        this.ivTopMore = ivTopMore;
        this.llTopBack = llTopBack;
        this.rlTop = rlTop;
        this.tvTopClose = tvTopClose;
        this.tvTopTitle = tvTopTitle;
    }

    @NonNull
    public static IncludeTopWebviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order, and id tracks the current one so the error names the
            // first missing child.
            id = R.id.iv_top_more;
            ImageView ivTopMore = ViewBindings.findChildViewById(rootView, id);
            if (ivTopMore == null) {
                break missingId;
            }

            id = R.id.ll_top_back;
            LinearLayout llTopBack = ViewBindings.findChildViewById(rootView, id);
            if (llTopBack == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here.
            RelativeLayout rlTop = (RelativeLayout) rootView;

            id = R.id.tv_top_close;
            TextView tvTopClose = ViewBindings.findChildViewById(rootView, id);
            if (tvTopClose == null) {
                break missingId;
            }

            id = R.id.tv_top_title;
            TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            return new IncludeTopWebviewBinding((RelativeLayout) rootView, ivTopMore, llTopBack, rlTop, tvTopClose, tvTopTitle);
        }
        // Builds the message from the resource name of the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * View binding for activity_appraisal_user_detail: inflate builds the tree, and bind looks up six
 * required views beneath a LinearLayout root, in this order: divideView, ivUserHead, tvSubmit,
 * tvUserDesc, tvUserName and tvUserPrice. The binding is constructed only when each view is found.
 * The first absent view ends binding with a NullPointerException whose message names that view's
 * resource ID.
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
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ActivityAppraisalUserDetailBinding implements ViewBinding {

    @NonNull
    public final View divideView;

    @NonNull
    public final ImageView ivUserHead;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WPTShapeTextView tvSubmit;

    @NonNull
    public final TextView tvUserDesc;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserPrice;

    private ActivityAppraisalUserDetailBinding(@NonNull LinearLayout rootView, @NonNull View divideView, @NonNull ImageView ivUserHead, @NonNull WPTShapeTextView tvSubmit, @NonNull TextView tvUserDesc, @NonNull TextView tvUserName, @NonNull TextView tvUserPrice) {
        this.rootView = rootView;
        this.divideView = divideView;
        this.ivUserHead = ivUserHead;
        this.tvSubmit = tvSubmit;
        this.tvUserDesc = tvUserDesc;
        this.tvUserName = tvUserName;
        this.tvUserPrice = tvUserPrice;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAppraisalUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppraisalUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate returns the inflated root here because attachToRoot is false; when
        // attachToParent is true the root is added to parent afterwards, so parent must not be
        // null then.
        View root = inflater.inflate(R.layout.activity_appraisal_user_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppraisalUserDetailBinding bind(@NonNull View rootView) {
        // id begins as divideView's ID, and each else branch overwrites it with the ID that
        // failed. For example, a missing tvUserName sets id to id5, so the message names
        // R.id.tvUserName.
        int id = R.id.divideView;
        // divideView is kept as a plain View with no cast, so any view type with that ID satisfies
        // it.
        View divideView = ViewBindings.findChildViewById(rootView, R.id.divideView);
        if (divideView != null) {
            int id2 = R.id.ivUserHead;
            ImageView ivUserHead = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivUserHead);
            if (ivUserHead != null) {
                int id3 = R.id.tvSubmit;
                // tvSubmit is cast to WPTShapeTextView, so a view of another type under that ID
                // raises a ClassCastException.
                WPTShapeTextView tvSubmit = (WPTShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tvSubmit);
                if (tvSubmit != null) {
                    int id4 = R.id.tvUserDesc;
                    TextView tvUserDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUserDesc);
                    if (tvUserDesc != null) {
                        int id5 = R.id.tvUserName;
                        TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUserName);
                        if (tvUserName != null) {
                            int id6 = R.id.tvUserPrice;
                            TextView tvUserPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUserPrice);
                            if (tvUserPrice != null) {
                                // Every lookup succeeded here; casting rootView requires the
                                // layout root to be a LinearLayout.
                                return new ActivityAppraisalUserDetailBinding((LinearLayout) rootView, divideView, ivUserHead, tvSubmit, tvUserDesc, tvUserName, tvUserPrice);
                            }
                            id = id6;
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Shared failure path: converts the remembered numeric ID to its resource name for the
        // message.
        String str = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(str);
    }
}

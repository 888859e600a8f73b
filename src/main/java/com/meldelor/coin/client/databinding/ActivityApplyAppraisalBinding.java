/*
 * View binding for activity_apply_appraisal: inflate builds the tree, and bind resolves seven
 * required views under a LinearLayout root, checking them in this order: cl_title, fancyTabBar,
 * ivBack, tvAppraisalCount, tvIncrease, tvSubmit and viewPage2. The constructor receives the views
 * only after every lookup succeeds. Callers therefore get either a binding with all fields
 * non-null or a NullPointerException naming the first missing ID.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.bar.FancyTabBar;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ActivityApplyAppraisalBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final FancyTabBar fancyTabBar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAppraisalCount;

    @NonNull
    public final WPTShapeTextView tvIncrease;

    @NonNull
    public final WPTShapeTextView tvSubmit;

    @NonNull
    public final ViewPager2 viewPage2;

    private ActivityApplyAppraisalBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTitle, @NonNull FancyTabBar fancyTabBar, @NonNull AppCompatImageView ivBack, @NonNull TextView tvAppraisalCount, @NonNull WPTShapeTextView tvIncrease, @NonNull WPTShapeTextView tvSubmit, @NonNull ViewPager2 viewPage2) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.fancyTabBar = fancyTabBar;
        this.ivBack = ivBack;
        this.tvAppraisalCount = tvAppraisalCount;
        this.tvIncrease = tvIncrease;
        this.tvSubmit = tvSubmit;
        this.viewPage2 = viewPage2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityApplyAppraisalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityApplyAppraisalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root, which bind
        // expects; a true attachToParent then adds it to parent, which must be non-null in that
        // case.
        View root = inflater.inflate(R.layout.activity_apply_appraisal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityApplyAppraisalBinding bind(@NonNull View rootView) {
        // The ID kept in id starts as cl_title and is replaced only on the branch that fails. If
        // ivBack is the first absent view, id becomes id3 and the message reads the resource name
        // of R.id.ivBack.
        int id = R.id.cl_title;
        ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_title);
        if (clTitle != null) {
            int id2 = R.id.fancyTabBar;
            FancyTabBar fancyTabBar = (FancyTabBar) ViewBindings.findChildViewById(rootView, R.id.fancyTabBar);
            if (fancyTabBar != null) {
                int id3 = R.id.ivBack;
                AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
                if (ivBack != null) {
                    int id4 = R.id.tvAppraisalCount;
                    TextView tvAppraisalCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAppraisalCount);
                    if (tvAppraisalCount != null) {
                        int id5 = R.id.tvIncrease;
                        // tvIncrease and tvSubmit are both cast to WPTShapeTextView, so the layout
                        // must declare them as that type or a subclass.
                        WPTShapeTextView tvIncrease = (WPTShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tvIncrease);
                        if (tvIncrease != null) {
                            int id6 = R.id.tvSubmit;
                            WPTShapeTextView tvSubmit = (WPTShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tvSubmit);
                            if (tvSubmit != null) {
                                int id7 = R.id.viewPage2;
                                ViewPager2 viewPage2 = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewPage2);
                                if (viewPage2 != null) {
                                    // This line is reached only when all seven lookups returned
                                    // non-null; the root cast needs rootView to be a LinearLayout.
                                    return new ActivityApplyAppraisalBinding((LinearLayout) rootView, clTitle, fancyTabBar, ivBack, tvAppraisalCount, tvIncrease, tvSubmit, viewPage2);
                                }
                                id = id7;
                            } else {
                                id = id6;
                            }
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
        // getResourceName turns the numeric ID into its full resource name for the exception
        // message.
        String str = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(str);
    }
}

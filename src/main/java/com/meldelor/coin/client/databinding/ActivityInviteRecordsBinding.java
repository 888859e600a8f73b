/*
 * Binds the two children of the activity_invite_records layout, a FancyTabBar and a ViewPager,
 * under a LinearLayout root. The inflate overloads build the tree and call bind. bind looks up the
 * tab bar first, then the pager, and throws with the resource name of whichever it could not find
 * first.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.bar.FancyTabBar;

public final class ActivityInviteRecordsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FancyTabBar fancyTabBar;

    /**
     * This is the older androidx.viewpager ViewPager, not ViewPager2.
     */
    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public static ActivityInviteRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInviteRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation; the root joins it only when
        // attachToParent is true, and a non-null parent is required in that case.
        View root = inflater.inflate(R.layout.activity_invite_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ActivityInviteRecordsBinding(@NonNull LinearLayout rootView, @NonNull FancyTabBar fancyTabBar,
                                         @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.fancyTabBar = fancyTabBar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityInviteRecordsBinding bind(@NonNull View rootView) {
        // Assigned just before each lookup, so after a failed lookup it still holds the id that
        // was searched for.
        int id;
        // Both null checks break to the error path, so a binding is returned only when both views
        // exist.
        missingId: {
            id = R.id.fancyTabBar;
            FancyTabBar fancyTabBar = ViewBindings.findChildViewById(rootView, id);
            if (fancyTabBar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is not a LinearLayout.
            return new ActivityInviteRecordsBinding((LinearLayout) rootView, fancyTabBar, viewPager);
        }
        // If only viewPager is missing, fancyTabBar is found, id stays at R.id.viewPager, and that
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

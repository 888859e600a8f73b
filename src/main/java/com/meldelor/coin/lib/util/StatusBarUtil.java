/*
 * Helpers for the status bar. They switch its icon appearance through the AndroidX insets
 * controller and read its height from the platform dimension resource, with a 25 dp fallback. They
 * can also push a view down by that height, using padding or a top margin depending on the view's
 * layout params.
 */
package com.meldelor.coin.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * 状态栏相关工具类
 */
public class StatusBarUtil {

    /**
     * 设置状态栏是否亮色
     *
     * @param enable 是否为亮色 true为亮色
     */
    public static void setLightStatusBar(Window window, boolean enable) {
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(window, window.getDecorView());
        // Passing true asks for a light status bar, meaning dark icons; false restores light
        // icons.
        windowInsetsController.setAppearanceLightStatusBars(enable);
    }

    /**
     * 获取状态栏高度
     *
     * @param context 上下文
     * @return 状态栏高度（像素）
     */
    public static int getStatusBarHeight(Context context) {
        try {
            int result = 0;
            // getIdentifier returns 0 when the platform has no such dimension, which selects the
            // else branch.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            } else {
                // Here result is still 0, so the conversion yields 0, and the fallback below
                // supplies the height.
                result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, result,
                        Resources.getSystem().getDisplayMetrics());
            }
            // Any non-positive height becomes 25 dp in pixels, converted through ConvertUtils.
            if (0 >= result) {
                result = ConvertUtils.dp2px(25);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during lookup also falls back to 25 dp, so callers always get a
            // positive value.
            return ConvertUtils.dp2px(25);
        }
    }

    public static void makeStatusBarLight(Activity act) {
        setLightStatusBar(act.getWindow(), true);
    }

    public static void makeStatusBarDark(Activity act) {
        setLightStatusBar(act.getWindow(), false);
    }

    /**
     * 给view的顶部加上状态栏的高度
     */
    public static void applyStatusBarPadding(AppCompatActivity act, View v) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // ConstraintLayout.LayoutParams extends MarginLayoutParams, so it must be tested first.
        // ConstraintLayout children get extra top padding, while other margin-capable views get a
        // larger top margin. Views with plain LayoutParams are left unchanged.
        if (params instanceof ConstraintLayout.LayoutParams) {
            int statusBarHeight = getStatusBarHeight(act);
            // Adds to the existing padding, so each call shifts the content down by another status
            // bar height.
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop() + statusBarHeight, v.getPaddingRight(), v.getPaddingBottom());
        } else if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            marginLayoutParams.topMargin += getStatusBarHeight(act);
            // Reassigning the params makes the view pick up the enlarged margin on its next
            // layout.
            v.setLayoutParams(marginLayoutParams);
        }


    }

}

/*
 * Tests containment between a rectangle and a view's bounds, both in window coordinates, in either
 * direction.
 */
package com.meldelor.coin.lib.util.view;

import android.graphics.Rect;
import android.view.View;

public class ViewUtils {

    /**
     * 判断矩形（范围）是否在 trigView 内
     */
    public static boolean isRectInView(Rect rect, View trigView) {
        if (trigView == null) {
            return false;
        }
        if (rect == null) {
            return false;
        }
        // 获取 trigView 在窗口中的区域
        int[] viewLocation = new int[2];
        // These are window coordinates, so rect must be given in the same window space, not in
        // screen or parent space.
        trigView.getLocationInWindow(viewLocation);
        int viewX = viewLocation[0];
        int viewY = viewLocation[1];
        int viewWidth = trigView.getWidth();
        int viewHeight = trigView.getHeight();
        // A view at (10,20) sized 100x50 has bounds (10,20,110,70), so the rect (20,30,60,60) is
        // inside. A zero-sized view has empty bounds and contains nothing, so the result is false
        // before layout.
        return new Rect(viewX, viewY, viewX + viewWidth, viewY + viewHeight).contains(rect);
    }

    /**
     * 判断 containRect 是否包含了 containView
     */
    public static boolean isViewContainingRect(View containView, Rect containRect) {
        if (containView == null) {
            return false;
        }
        if (containRect == null) {
            return false;
        }
        // 获取 containView 在窗口中的区域
        int[] viewLocation = new int[2];
        containView.getLocationInWindow(viewLocation);
        int viewX = viewLocation[0];
        int viewY = viewLocation[1];
        int viewWidth = containView.getWidth();
        int viewHeight = containView.getHeight();
        // The reverse of isRectInView: true only when the whole view lies inside containRect, with
        // shared edges counting as inside.
        return containRect.contains(new Rect(viewX, viewY, viewX + viewWidth, viewY + viewHeight));
    }

}

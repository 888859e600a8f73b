/*
 * Detects the soft keyboard showing or hiding by comparing the visible window frame height across
 * global layout passes. It reports each change through KeyboardUtil.OnSoftKeyBoardChangeListener.
 */
package com.meldelor.coin.lib.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

class KeyboardGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Must be set before the first layout pass, because onGlobalLayout reads its visible frame
     * with no null check.
     */
    View rootView;
    private int lastHeight;
    KeyboardUtil.OnSoftKeyBoardChangeListener listener;

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int currentHeight = rect.height();
        // The first pass with a nonzero height only records a baseline, and no event fires.
        if (lastHeight == 0) {
            lastHeight = currentHeight;
            return;
        }
        if (lastHeight == currentHeight) return;
        // Changes of 200 px or less fire nothing and keep the old baseline. For example, a drop
        // from 1800 to 1000 reports shown with 800, and a later rise back to 1800 reports hidden
        // with 800.
        if (lastHeight - currentHeight > 200) {
            if (listener != null) {
                listener.onKeyboardShown(lastHeight - currentHeight, this);
            }
            lastHeight = currentHeight;
            return;
        }
        if (currentHeight - lastHeight > 200) {
            if (listener != null) {
                listener.onKeyboardHidden(currentHeight - lastHeight, this);
            }
            lastHeight = currentHeight;
        }
    }
}

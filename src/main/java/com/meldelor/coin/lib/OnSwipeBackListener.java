/*
 * A callback interface with one method, onSwipeBack, which takes no arguments and returns nothing.
 */
package com.meldelor.coin.lib;

public interface OnSwipeBackListener {
    void onSwipeBack();
}

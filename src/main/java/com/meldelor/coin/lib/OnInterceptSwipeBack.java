/*
 * A single-method query interface that decides, per screen, whether swipe-to-close applies.
 */
package com.meldelor.coin.lib;

public interface OnInterceptSwipeBack {
    /**
     * 若要使侧滑关闭无效则返回true
     */
    boolean isDisallowIntercept();
}

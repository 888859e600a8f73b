package com.meldelor.coin.lib.widgets.wheelview.contract;

import com.meldelor.coin.lib.widgets.wheelview.widget.WheelView;

/**
 * Events of a WheelView.
 */
public interface OnWheelChangedListener {

    /**
     * The content moved; offset is the scroll offset in pixels from the first item.
     */
    void onWheelScrolled(WheelView wheelView, int offset);

    /**
     * The wheel came to rest on a position different from the last one reported.
     */
    void onWheelSelected(WheelView wheelView, int position);

    /**
     * state is one of WheelView.SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING, SCROLL_STATE_SCROLLING.
     */
    void onWheelScrollStateChanged(WheelView wheelView, int state);

    /**
     * A scroll or fling ended and the wheel snapped to an item.
     */
    void onWheelFinished(WheelView wheelView);
}

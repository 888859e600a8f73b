package com.meldelor.coin.lib.widgets.banner;

/**
 * Page events of a CommonBanner: real (not looped) positions, as the youth Banner reports them.
 */
public interface OnPageChangeListener extends com.youth.banner.listener.OnPageChangeListener {
}

package com.meldelor.coin.lib.uikit.common

/**
 * Marker interface for tab indicator offset support.
 */
interface TabIndicatorOffsetListener

package com.meldelor.coin.lib.uikit.enums

enum class PointStyle {

    /**
     * 无
     */
    NONE,

    /**
     * 圆点
     */
    DOT,

    /**
     * 文本
     */
    TEXT,

    /**
     * 小圆点
     */
    DOT_SMALL;
}

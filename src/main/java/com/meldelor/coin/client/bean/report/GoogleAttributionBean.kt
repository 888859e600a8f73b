package com.meldelor.coin.client.bean.report

/**
 * Google归因
 * */
data class GoogleAttributionBean(
    /**
     * 是否为广告用户
     * 0->自然用户
     * 1->广告用户
     * 2->未知，默认
     * */
    val isAdUser: String? = null,
    /**
     * 广告样式
     * */
    val adStyle: String? = null,
    /**
     * 关闭按钮显示时间
     * */
    val closeButtonDelay: Int? = null,
    /**
     * 关闭按钮样式
     * 0->深色
     * 1->浅色
     * */
    val closeButtonStyle: Int? = null,
    /**
     * 广告位置
     * */
    val bannerPosition: String? = null,
    /**
     * 引导页样式一
     * 0：远程推送 1：弹窗推送
     * */
    val guidePageStyle: String? = null
)

package com.meldelor.coin.client.bean.report

/**
 * Ascribe回传
 * */
data class AscribeCallbackBean(
    /**
     * 是否为广告用户
     * */
    var isAdUser: Boolean? = null,
    /**
     * 是否新版封面布局
     * */
    val isNewStyle: Boolean? = null,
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

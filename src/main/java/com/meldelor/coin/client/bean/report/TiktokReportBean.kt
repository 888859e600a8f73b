package com.meldelor.coin.client.bean.report

/**
 * Every field is nullable with a null default, so a payload missing any key still builds this
 * bean; callers must treat null as "not provided" rather than a style or position value.
 */
data class TiktokReportBean(
    val sc: String? = null,//广告SourceCode
    val jump: JumpMappingBean? = null,//确定跳转的链接需要二次跳转
    val isAdUser: String? = null,//当前用户不关闭广告的时候，不需要任何跳转
    //提供开屏广告样式
    val adStyle: String? = null,//value见枚举
    val closeButtonDelay: Int? = null,//样式3展示关闭按钮的计时
    val closeButtonStyle: Int? = null,//value见枚举
    //提供banner就是指运营后台中的think的广告位(数值类型)
    val bannerPosition: String? = null,
    //提供引导页样式：value见枚举
    val guidePageStyle: String? = null,//guide type
)

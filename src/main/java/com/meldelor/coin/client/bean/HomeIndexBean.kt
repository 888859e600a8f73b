/*
 * Holds one bundle of home-screen and scan settings as a Kotlin data class, so it gets generated
 * equals, hashCode, toString, copy and componentN functions over every constructor property. It
 * has no behaviour of its own. The first five properties are read-only, and all later ones are
 * var, so they can be changed after construction.
 */
package com.meldelor.coin.client.bean

/**
 * Every property is nullable with a null default except two. voteAlert is a non-null Boolean, and
 * subscribeJumpType is an Int? with no default, so both must be passed to the constructor. For
 * example, HomeIndexBean(voteAlert = false, subscribeJumpType = null) builds an instance with
 * every other field null. Many switches below, such as autoModeOpen and blurDetect, are typed
 * String rather than Boolean.
 */
data class HomeIndexBean(
    val coverList: CoverListBean? = null,
    val toast: Int? = null,
    val subscribe: Int? = null,
    val type: String? = null,
    val mixed: MixedBean? = null,
    var needLogin: Int? = null,
    var activityOpen: Int? = null,
    var bannerPosition: String? = null,
    var fissionActivity: String? = null, // 是否开启裂变活动
    var changeArea: ChangeAreaBean? = null, // 当前语言是否在可切换地区列表
    var compressRatio: CompressRatioBean? = null,
    var identifySuccess: IdentifySuccessBean? = null,
    var voteAlert: Boolean, // 打分弹窗的实验开关
    var subscribeJumpType: Int?, // 订阅跳转路由（1为跳app,2为跳半屏订阅页）
    var detectFailConf: DetectFailConfBean? = null, // 识别失败方案详细配置
    var isNewUserGuide: Int? = null, // 是否开启新手引导
    var deliveryGuideUri: String? = null, // 商城点击的G网通知栏跳转链接
    var deliveryGuideImgUrl: String? = null, // 商城点击的G网通知栏图片
    var isShowWithdrawGuide: Int? = null, // 是否在收藏页面显示出售引导
    var userCircleRate: String? = null, // 圈子热度系数

    // 以下是采集配置信息
    var cameraOutputSize: CameraOutputSizeBean? = null,
    var autoModeOpen: String? = null,
    var defaultOpenScanUiMode: String? = null,
    var coinBackAnimate: String? = null,
    var autoCoinBackAnimate: String? = null,
    var cameraFocal: String? = null,
    var targetGreenBoxCount: String? = null,
    var autoTargetGreenBoxCount: String? = null,
    var targetGreenBoxDelayTime: String? = null,
    var autoTargetGreenBoxDelayTime: String? = null,
    var lastRecordOpen: String? = null,
    var blurDetect: String? = null,
    var enableLocalMatting: String? = null,
    var boxCoinSwitch: String? = null,
    var enableTrueLocationCrop: String? = null,
    var enableNoteTrueLocationCrop: String? = null,
    var deliveryBannerUri: String? = null,
    var activityAnnual: String? = null, // 周年庆活动开关
    var stripeKey: String? = null, // Stripe 支付Key
    var apiSecToken: String? = null, // api签名秘钥
    var whitelistedHostList: List<String>? = null, // API 白名单域名

    var identDetailRealTextType: Int? = null, // 详情伪识别字符串类型(枚举)
    var naturalUserPopupType: String? = null, // 自然用户弹窗类型
    var hasExpireRecord: Boolean? = null,
    var displayPrizeEntrance: Boolean? = null,
    var isClosePreloadAppOpenAd: Boolean? = null,
    var isOpenBatchImportOfFiles: Boolean? = null, // 是否展示批量导入按钮方案
    var isMergeData: String? = null,
    var subscriptionStyle: String? = null, // 显示半屏还是订阅页,空为不显示半屏,1为显示半屏
    var showSubscribePopup: Boolean? = null, // 是否显示新订阅半屏
)

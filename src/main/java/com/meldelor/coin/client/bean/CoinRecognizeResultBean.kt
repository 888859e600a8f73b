/*
 * Holds one coin recognition result, so the result can be passed between Android components as a
 * single Parcelable. It carries the recognition status, the image addresses, and the catalog,
 * price, rarity, mint and collection details, plus flags that decide what the result screen shows.
 * Every field is a mutable var with a default value, so an empty instance can be built and its
 * fields set later. Callers must null-check nearly every field, because all of them are nullable
 * except isWish, which defaults to false. The three failure fields near the end are filled in on
 * results built locally. The upload lists allow null entries, so one side of the coin can have no
 * url or path.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import com.meldelor.coin.lib.google.firebase.bean.GoogleReportBean
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The parcel read and write code is generated from the primary constructor parameters, in their
 * declared order. A new constructor parameter therefore becomes part of the parcel. Its type has
 * to be one the parcelize plugin can write, such as a primitive, a String, a collection of
 * supported types, or another Parcelable bean.
 */
@Parcelize
class CoinRecognizeResultBean(
    var isCoin: Int? = null ,// 0-没识别出来  1-识别成功
    var isOtherCoin: Boolean? = null,//是否其他币种
    var recognizeScanResultCode: Int? = null,
    var uri: String? = null, // 图片地址
    var similarCoinUri: String? = null, // 相似币图片地址 webp
    var thread: ThreadBean? = null,

    var fromType: String? = null,
    var isCollect: Boolean? = null,
    var catalogInfo: CatalogInfoBean? = null,
    var showSubTips: Boolean? = null,
    var showLoginPop: Boolean? = null,
    var category: Int? = null,
    var recognitionText: String? = null,
    var intro: String? = null,
    var imgs: ArrayList<String>? = null,
    var originFilePathList: ArrayList<String>? = null,
    var imgList: List<String>? = null,
    var propertyList: List<CoinRecognizePropertyInfo>? = null,
    var translate: CoinRecognizeTranslateInfo? = null,
    var price: String? = null,
    var currency_number: String? = null,
    var years: String? = null,
    var mint: String? = null,
    var yearsMintArr: List<YearsMintBean>? = null,
    var priceGradeMap: ArrayList<PriceGradeBean>? = null,
    var priceInfo: PriceInfoBean? = null,
    var categoryPriceInfo:ArrayList<CategoryPriceInfoBean>? = null,
    var uniqNo: String? = null,
    var collectInfo: CollectInfoBean? = null,
    var loginInfo: CoinResultLoginInfoBean? = null,
    var physicalFeaturesInfo: CoinResultPhysicalFeaturesBean? = null,
    var versionNameAlias: String?=null,
    var versionName: String?=null,
    var obverseReverseInfo: CoinResultObverseReverseInfoBean? = null,
    var morePriceInfo: CoinResultMorePriceInfoBean? = null,
    var rarity: RarityBean? = null,
    var letter: LetterBean? = null,
    var shareRequestData: HashMap<String, String>? = null,
    var isBoxCoin: Boolean? = null,
    var hideYearsMintArr: Int? = null,
    var goodsUri: String? = null,
    var recConfig: RecConfigBean? = null,
    var isLoading: Boolean? = null,
    var isSelected: Boolean? = null,
    var priceUnit: String? = null,
    var priceMSText: String? = null,
    var currencyList: List<CurrencyBean>? = null,
    var clockInInfo: ClockInInfo? = null,
    var tagList: List<String>? = null,
    var showPriceReport: Boolean?=null,
    var catalogInfoList: List<CatalogInfoBean>?= null,
    var isRareCoin: Boolean? = null, //是否稀币
    var showRareEffect: Boolean? = null, //是否展示稀币效果
    var meltValueInfo: MeltValueInfo? = null,
    var mintageInfo: MintageInfo? = null, //发行量信息
    var recognitionUri: String?=null,
    var showVrModule:Boolean?=null,
    var contributionInfo: ContributionInfoBean?=null,
    var verifyCoinSides: Boolean? = null,
    var comment: CommentBean? = null,
    var priceTrendInfo: PriceTrendInfoBean? = null,
    var isWish: Boolean = false,
    var uniqUri: String? = null, //广告图片地址
    var isCreateVr: Boolean?=null,
    // Failure details the scan screen puts on a locally built result: the server error code, and
    // the uploaded image urls and local paths of both sides.
    var errorCode: Int? = null,
    var frontUploadUrl: ArrayList<String?>? = null,
    var frontUploadPath: ArrayList<String?>? = null,
    // 不参与 Parcel 序列化
    @IgnoredOnParcel
    var report: GoogleReportBean? = null
): Parcelable

/*
 * Converts Play Billing pricing into local price beans, builds the comma-joined keys for those
 * beans, and reads them back from the shared GoogleBillingUtil price cache. A lookup only hits
 * when getPriceBean builds the same "productId[,basePlanId][,offerId]" string that buildProductKey
 * produced for the stored entry. getPriceBean, isFreeTrialAvailable and logAllPrices all read that
 * one cache. parsePrice takes the display text (currency symbol and number) from the formatted
 * string, but the numeric value from the micros amount.
 */
package com.meldelor.coin.lib.google.pay

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.lib.google.pay.bean.LocalFormatInAppBean
import com.meldelor.coin.lib.google.pay.bean.LocalFormatPriceBean
import com.meldelor.coin.lib.google.pay.bean.LocalFormatSubBean
import com.meldelor.coin.lib.logger.WPTLogger

/**
 * for format google price strings.
 */
object GooglePriceFormatUtil {

    /**
     * Result of parsePrice: unit is the currency symbol text, price is the number text as
     * displayed, and priceValue is the micros amount in whole currency units.
     */
    data class ProductPriceFormatBean(
        val unit: String,
        val price: String,
        val priceValue: Double
    )

    /**
     * 从商品价格格式化成本地价格格式
     * @return LocalFormatPriceBean 格式化后的价格
     */
    @JvmStatic
    fun fromOneTimePurchase(oneTimePurchaseOfferDetails: ProductDetails.OneTimePurchaseOfferDetails): LocalFormatPriceBean {
        val inAppPriceBean = LocalFormatInAppBean(
            oneTimePurchaseOfferDetails.formattedPrice,
            oneTimePurchaseOfferDetails.priceAmountMicros
        )
        /**
         * One-time products fill only the in-app slot, leaving both subscription slots null.
         */
        return LocalFormatPriceBean(null, null, inAppPriceBean)
    }

    /**
     * 订阅类型生成价格bean
     * @param introductoryInfo 介绍性优惠信息
     * @param originalInfo 原始价格信息
     */
    @JvmStatic
    fun buildSubscriptionPriceBean(
        introductoryInfo: ProductDetails.PricingPhase?,
        originalInfo: ProductDetails.PricingPhase?,
    ): LocalFormatPriceBean? {
        // Returns null whenever there is no introductory phase, even if originalInfo is given;
        // with an intro phase, the original slot may still be null.
        if (introductoryInfo != null) {
            val subPriceBean = if (originalInfo != null) {
                LocalFormatSubBean(
                    originalInfo.formattedPrice,
                    originalInfo.billingPeriod,
                    originalInfo.priceAmountMicros,
                )
            } else {
                null
            }
            val introductoryPriceBean = LocalFormatSubBean(
                introductoryInfo.formattedPrice,
                introductoryInfo.billingPeriod,
                introductoryInfo.priceAmountMicros,
            )
            return LocalFormatPriceBean(subPriceBean, introductoryPriceBean, null)
        }
        return null
    }

    /**
     * 生成变体的key
     */
    @JvmStatic
    fun buildProductKey(
        productDetails: ProductDetails,
        details: ProductDetails.SubscriptionOfferDetails?,
    ): String {
        val productKey = StringBuilder()
        productKey.append(productDetails.productId)
        // Only subscriptions append plan and offer ids, so for any other type the key is the bare
        // productId. Example: productId "p", basePlanId "b", no offer gives "p,b".
        if (productDetails.productType == BillingClient.ProductType.SUBS) {
            val basePlanId = details?.basePlanId
            val offerId = details?.offerId
            // Null or empty ids are skipped, so the key never gets an empty segment or a trailing
            // comma.
            if (ObjectUtils.isNotEmpty(basePlanId)) {
                productKey.append(",").append(basePlanId)
            }
            if (ObjectUtils.isNotEmpty(offerId)) {
                productKey.append(",").append(offerId)
            }
        }
        return productKey.toString()
    }

    /**
     * 格式化商品价格为：货币符号，金额，金额数字
     */
    fun parsePrice(formattedPrice: String?, priceAmountMicros: Long?): ProductPriceFormatBean? {
        // isNotEmpty rejects both null and "", which is what makes the !! on the next line hold.
        if (ObjectUtils.isNotEmpty(formattedPrice)) {
            return parsePriceText(formattedPrice!!, priceAmountMicros)
        }
        return null
    }

    /**
     * 解析价格字符串
     */
    private fun parsePriceText(priceText: String, priceAmountMicros: Long?): ProductPriceFormatBean? {
        return try {
            // Anchored pattern: an optional non-digit prefix, a run of digits, dots and commas,
            // then an optional non-digit suffix. "$4.99" gives symbol "$" and number "4.99". "4,99
            // €" gives an empty prefix, so the suffix "€" is used. Text with non-digits between
            // the digits does not match and yields null.
            val pattern = "^\\s*([^\\d\\s]+)?\\s*([\\d.,]+)\\s*([^\\d\\s]+)?\\s*$"
            val m = Regex(pattern).find(priceText)
            if (m != null) {
                var currencySymbol = m.groupValues[1].trim()
                val number = m.groupValues[2].trim()
                val suffix = m.groupValues[3].trim()
                if (currencySymbol.isEmpty() && suffix.isNotEmpty()) {
                    currencySymbol = suffix
                }
                // A bare "4.99" with no symbol, or null micros, yields null rather than a partial
                // bean.
                if (ObjectUtils.isEmpty(currencySymbol) || ObjectUtils.isEmpty(number) || priceAmountMicros == null) {
                    return null
                }
                // Example: 4_990_000 micros gives 4.99. The number text is not parsed for the
                // value.
                val amountValue = priceAmountMicros.toDouble() / 1_000_000.0
                ProductPriceFormatBean(currencySymbol, number, amountValue)
            } else {
                null
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 组装现有的key来获取商品详情，组装规则：
     * 1. 如果是一次性商品，key直接是商品id。
     * 2. 如果是订阅制商品，无优惠key是商品id,baseplanId;有优惠的key是商品id,basePlanId,offerId
     */
    fun getPriceBean(
        goodsId: String?,
        basePlanId: String? = null,
        offerId: String? = null,
    ): LocalFormatPriceBean? {
        // Builds the same key shape as buildProductKey. Example: ("g", "b", null) gives "g,b".
        val key = StringBuffer()
        if (ObjectUtils.isNotEmpty(goodsId)) {
            key.append(goodsId)
        }
        if (ObjectUtils.isNotEmpty(basePlanId)) {
            key.append(",").append(basePlanId)
        }
        if (ObjectUtils.isNotEmpty(offerId)) {
            key.append(",").append(offerId)
        }
        // Returns null when nothing is cached under exactly this key.
        return GoogleBillingUtil.getInstance().priceCache[key.toString()]
    }

    //是否有3天免费
    fun isFreeTrialAvailable(): Boolean {
        // Looks up two fixed product/plan/offer keys. The result is true if either cached intro
        // phase costs 0 micros. A missing cache entry or a missing intro phase counts as false.
        val newUserKey = getPriceBean(
            "wpt_qb_goods_id",
            "goods-1-year",
            "1-year-3-days-free"
        )
        val subPriceBean = newUserKey?.subIntroPrice
        val subPrice = subPriceBean?.priceAmountMicros
        return (newUserKey != null && subPriceBean != null && subPrice != null && subPrice == 0L) ||
                getPriceBean(
                    "wpt_qb_goods_id",
                    "hc-year-permium-unify-new",
                    "three-day-free"
                )?.subIntroPrice?.priceAmountMicros?.let { it == 0L } == true
    }

    //打印当前的缓存
    fun logAllPrices() {
        // Logs every cached key together with its bean, one log line per key.
        val keyList = GoogleBillingUtil.getInstance().priceCache.keys
        keyList.forEach {
            WPTLogger.error(
                "tag",
                "key = " + it + " ,value = " + (GoogleBillingUtil.getInstance().priceCache as Map<String?, LocalFormatPriceBean?>)[it]
            )
        }
    }
}

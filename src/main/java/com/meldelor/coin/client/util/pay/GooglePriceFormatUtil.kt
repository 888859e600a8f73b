/*
 * Looks up Google Play price strings in GoogleBillingUtil's priceMap and splits them into a
 * currency symbol and an amount. Lookup keys are a product ID, optionally followed by a comma and
 * a suffix. The stored string is then parsed by a regex into a ProductPriceFormatBean.
 */
package com.meldelor.coin.client.util.pay

import com.android.billingclient.api.ProductDetails
import com.blankj.utilcode.util.ObjectUtils

object GooglePriceFormatUtil {


    @JvmStatic
    fun productIdOf(productDetails: ProductDetails): String {
        return productDetails.productId
    }

    private fun parsePrice(priceFormat: String): ProductPriceFormatBean? = runCatching {
        // For "$1,299.99" the single match gives symbol "$" and price "1,299.99". Any match count
        // other than one yields null, as does any exception caught by runCatching. The inner
        // returns exit parsePrice directly.
        val regex = Regex("([^\\d]+)([\\d,]+(\\.\\d{2})?)")
        val matches = regex.findAll(priceFormat).toList()
        if (matches.size != 1) {
            return null
        }
        val match = matches.first()

        val symbol = match.groupValues[1]
        val price = match.groupValues[2]
        return if (ObjectUtils.isNotEmpty(symbol) && ObjectUtils.isNotEmpty(
                price
            )
        ) ProductPriceFormatBean(
            symbol,
            price
        ) else null
    }.getOrNull()

    fun formatPrice(
        priceFormat: String?,
    ): ProductPriceFormatBean? {
        // No offer token is passed here, so the lookup key is priceFormat alone.
        priceFormat.findPriceFormat().takeIf { ObjectUtils.isNotEmpty(it) }?.let {
            return parsePrice(it)
        }
        return null
    }


    fun String?.findPriceFormat(
        offerToken: String? = null,
    ): String? {
        // Empty parts are skipped, so "gold" with "p1" gives the key "gold,p1", and "gold" alone
        // gives "gold".
        val buffer = StringBuffer()
        if (ObjectUtils.isNotEmpty(this)) {
            buffer.append(this)
        }
        if (ObjectUtils.isNotEmpty(offerToken)) {
            buffer.append(",")
            buffer.append(offerToken)
        }
        return GoogleBillingUtil.getInstance().priceMap[buffer.toString()] as String?
    }

    @JvmStatic
    fun subscriptionKey(
        productDetails: ProductDetails,
        subscriptionOfferDetail: ProductDetails.SubscriptionOfferDetails,
    ): String {
        // Builds the same comma-joined shape as findPriceFormat; for example, "sub_a" with base
        // plan "monthly" gives "sub_a,monthly", and an empty base plan is omitted.
        val buffer = StringBuffer()
        buffer.append(productDetails.productId)
        subscriptionOfferDetail.basePlanId.takeIf { ObjectUtils.isNotEmpty(it) }?.let {
            buffer.append(",")
            buffer.append(it)
        }
        return buffer.toString()
    }

}

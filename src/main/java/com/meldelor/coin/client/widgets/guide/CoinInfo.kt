package com.meldelor.coin.client.widgets.guide

import androidx.annotation.DrawableRes

/**
 * The two sides of a coin shown by the guide animation.
 */
data class CoinInfo(
    @DrawableRes val obverseImgRes: Int,
    @DrawableRes val reverseImgRes: Int
)

package com.meldelor.coin.lib.uikit.color

import com.meldelor.coin.lib.uikit.base.FancyColor

/**
 * Holds override fields only; this object exposes no color accessor.
 */
object FilterBarColor : FancyColor() {
    private var colorLightOverride: String = ""
    private var colorDarkOverride: String = ""
}

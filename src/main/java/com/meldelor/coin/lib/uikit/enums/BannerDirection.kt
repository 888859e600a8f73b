/*
 * Defines horizontal and vertical banner orientations with private integer codes.
 */
package com.meldelor.coin.lib.uikit.enums

enum class BannerDirection(private val code: Int) {

    HORIZONTAL(1), VERTICAL(2);

    companion object {

    }
}

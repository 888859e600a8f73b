/*
 * Light and dark styles; fromCode throws NoSuchElementException on unknown codes.
 */
package com.meldelor.coin.lib.uikit.enums

enum class FancyStyle(val code: Int) {

    LIGHT(0), DARK(1);

    companion object {
        fun fromCode(code: Int): FancyStyle {
            return values().first { it.code == code }
        }
    }
}

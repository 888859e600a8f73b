/*
 * Four indicator placements around a view, each with a private integer code.
 */
package com.meldelor.coin.lib.uikit.enums

enum class IndicatorPosition(private val code: Int) {

    TOP(1), LEFT(2), BOTTOM(3), RIGHT(4);

    companion object {

    }
}

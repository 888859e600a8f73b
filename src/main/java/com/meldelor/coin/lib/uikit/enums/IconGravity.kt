/*
 * Maps the integer codes 1 to 4 to gravity constants; fromValue throws NoSuchElementException for
 * any other code.
 */
package com.meldelor.coin.lib.uikit.enums

enum class IconGravity(val value: Int) {

    TEXT_START(1),
    TEXT_END(2),
    TEXT_TOP(3),
    TEXT_BOTTOM(4);

    companion object {

        fun fromValue(value: Int): IconGravity = values().first { it.value == value }

    }
}

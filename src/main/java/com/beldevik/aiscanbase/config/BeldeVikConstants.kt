/*
 * Nested holders for constants; IdentificationCode keeps an inclusive range of 22 values, 5
 * through 26.
 */
package com.beldevik.aiscanbase.config

object BeldeVikConstants {

    object IdentificationCode {
        private val codeRange: IntRange = 5..26
    }

    object CodeMapName
    object DetectErrorCode
}

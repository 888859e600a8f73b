/*
 * Declares an object with no members.
 */
package com.meldelor.coin.lib.uikit.util

object FancyColor

/*
 * Declares an empty singleton object with no members or state.
 */
package com.meldelor.coin.client.util

object LocalImageUtils {
}

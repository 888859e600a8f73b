/*
 * Declares an empty singleton object with no members.
 */
package com.meldelor.coin.client.util

object ZXingUtils {

}

/*
 * An empty singleton object: it declares no members and does nothing.
 */
package com.meldelor.coin.lib.util

object DevicesUtil {
}

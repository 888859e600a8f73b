/*
 * An empty singleton object with no members.
 */
package com.meldelor.coin.lib

object ConfigConstants {
}

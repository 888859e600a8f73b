/*
 * Declares an empty singleton object with no members.
 */
package com.meldelor.coin.lib.util

object ScreenshotUtil

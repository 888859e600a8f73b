/*
 * Declares the ProcessUtil singleton object, which holds no members at all.
 */
package com.meldelor.coin.lib.initializer

object ProcessUtil {

}

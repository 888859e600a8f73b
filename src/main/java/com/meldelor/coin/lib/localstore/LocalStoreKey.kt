/*
 * Declares an empty singleton object with no members or constants.
 */
package com.meldelor.coin.lib.localstore

object LocalStoreKey {

}

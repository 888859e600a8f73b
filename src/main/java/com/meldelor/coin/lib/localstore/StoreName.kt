package com.meldelor.coin.lib.localstore

/**
 * Declares the StoreName singleton object, which has no members inside.
 */
object StoreName {

}

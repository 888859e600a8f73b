/*
 * Declares a singleton object that holds no members or state.
 */
package com.meldelor.coin.messenger

object Channel {

}

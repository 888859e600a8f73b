/*
 * Declares an empty class that has no members or behaviour.
 */
package com.meldelor.coin.extensions

class DoubleExtensions {

}

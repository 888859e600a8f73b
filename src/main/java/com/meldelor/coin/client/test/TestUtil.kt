/*
 * An empty singleton object with no members, state or behaviour.
 */
package com.meldelor.coin.client.test

object TestUtil{


}

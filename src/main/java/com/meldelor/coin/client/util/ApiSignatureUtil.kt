/*
 * Declares an empty singleton object that holds no members.
 */
package com.meldelor.coin.client.util

object ApiSignatureUtil

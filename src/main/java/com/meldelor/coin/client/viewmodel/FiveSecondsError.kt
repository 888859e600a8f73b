/*
 * A singleton OvertimeError, so every reference shares one instance.
 */
package com.meldelor.coin.client.viewmodel

object FiveSecondsError : OvertimeError()

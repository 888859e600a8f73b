/*
 * Declares a singleton subtype of OvertimeError with no members of its own.
 */
package com.meldelor.coin.client.viewmodel

object ThirdSecondsError : OvertimeError()

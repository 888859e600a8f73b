/*
 * Stateless singleton case of OvertimeError, so all uses share one instance.
 */
package com.meldelor.coin.client.viewmodel

object SecondSecondsError : OvertimeError()

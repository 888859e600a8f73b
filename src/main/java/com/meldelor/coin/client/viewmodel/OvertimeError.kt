/*
 * Sealed root of the OvertimeError cases, so a when over it can be exhaustive.
 */
package com.meldelor.coin.client.viewmodel

sealed class OvertimeError

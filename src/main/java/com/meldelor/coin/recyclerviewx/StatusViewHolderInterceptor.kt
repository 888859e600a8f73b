/*
 * Declares an empty interface, so implementing it needs no members.
 */
package com.meldelor.coin.recyclerviewx

interface StatusViewHolderInterceptor {
}

/*
 * Declares an empty interface, with no methods or properties to implement.
 */
package com.meldelor.coin.client.service

interface AppraisalService {
}

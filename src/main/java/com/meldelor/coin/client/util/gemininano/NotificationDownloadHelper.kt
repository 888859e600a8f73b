/*
 * Declares an empty helper class holding only an empty companion object.
 */
package com.meldelor.coin.client.util.gemininano

class NotificationDownloadHelper {
    companion object
}

/*
 * Declares a singleton object with no members of its own.
 */
package com.meldelor.coin.client.util.gallery.media

object MimeType {
}

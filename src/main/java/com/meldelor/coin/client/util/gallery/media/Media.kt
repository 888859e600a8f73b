/*
 * Declares a closed set of media kinds, either Video or Image.
 */
package com.meldelor.coin.client.util.gallery.media

sealed class Media {
    class Video : Media()

    class Image : Media(){}
}

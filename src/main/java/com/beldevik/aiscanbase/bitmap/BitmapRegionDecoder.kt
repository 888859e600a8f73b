/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.beldevik.aiscanbase.bitmap

class BitmapRegionDecoder {

    companion object

}

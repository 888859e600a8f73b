/*
 * Callbacks a crop view sends when an image starts loading and after cropping.
 */
package com.meldelor.coin.client.widgets.crop

interface OnCropListener {
    fun onCropped(path: String?)
    fun onImageLoading()
}

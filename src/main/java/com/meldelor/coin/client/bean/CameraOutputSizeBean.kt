/*
 * Holds an optional width and height, both null when omitted.
 */
package com.meldelor.coin.client.bean

data class CameraOutputSizeBean constructor(val width: Int? = null, val height: Int? = null)

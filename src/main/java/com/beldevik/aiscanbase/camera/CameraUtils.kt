/*
 * Empty singleton object that declares no members.
 */
package com.beldevik.aiscanbase.camera

object CameraUtils {
}

/*
 * Builds draft, video and image paths under the app's external files directory once, on first
 * access to the object.
 */
package com.meldelor.coin.lib.util

object FileDIRPath {

    private val draftPath: String = ContextHolder.getApplication().getExternalFilesDir(null)!!.getAbsolutePath() + "/draft"
    private val videoPath: String = draftPath + "/video"
    private val imagePath: String = draftPath + "/image"
}

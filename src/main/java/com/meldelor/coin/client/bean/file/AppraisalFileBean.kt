/*
 * Describes one file that may be known by a local path, a remote URL or both, flagged as video or
 * not, and made Parcelable by Parcelize.
 */
package com.meldelor.coin.client.bean.file

import android.os.Parcelable
import com.blankj.utilcode.util.ObjectUtils
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppraisalFileBean(
    var isVideo: Boolean = false,
    var filePath: String? = null,
    var fileUrl: String? = null
) : Parcelable {

    /**
     * Drops both locations but leaves isVideo as it was.
     */
    fun clear() {
        filePath = null
        fileUrl = null
    }

    /**
     * True when either location is set; null and empty strings both count as missing, so after
     * clear() this returns false.
     */
    fun isExistence() = ObjectUtils.isNotEmpty(filePath) || ObjectUtils.isNotEmpty(fileUrl)
}

package com.meldelor.coin.lib.google.login.bean

import com.google.api.services.drive.model.File

/**
 * name is non-null; a missing Drive file name becomes "".
 */
data class SheetsItemFileBean(
    val id: String?,
    val name: String,
    val fileExtension: String?,
    val size: Int?,
    val iconLink: String?,
    val mimeType: String?
){
    companion object{
        /**
         * Keeps order and count of the input; an empty list gives an empty list.
         */
        fun map(files: List<File>): List<SheetsItemFileBean> {
            return files.map { file ->
                SheetsItemFileBean(
                    file.id,
                    file.name ?: "",
                    file.fileExtension,
                    // getSize() is the Drive byte size; the size property is the JSON map's field count.
                    file.getSize()?.toInt(),
                    file.iconLink,
                    file.mimeType
                )
            }
        }
    }
}

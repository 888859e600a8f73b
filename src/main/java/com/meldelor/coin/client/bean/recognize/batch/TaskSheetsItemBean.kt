/*
 * Holds one sheet's state, error message and names; @Parcelize generates the Parcelable code so
 * items can be passed in Bundles.
 */
package com.meldelor.coin.client.bean.recognize.batch

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaskSheetsItemBean(
    val state: String? = null,
    val errorMsg: String? = null,
    val sheetIndexName: String? = null,
    val sheetName: String? = null
) : Parcelable

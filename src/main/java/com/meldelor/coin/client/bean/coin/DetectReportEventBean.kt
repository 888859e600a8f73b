/*
 * Carries a detection report's rate, upload item and file path; only urlPath can be reassigned
 * after construction.
 */
package com.meldelor.coin.client.bean.coin

import com.meldelor.coin.client.bean.report.FileUploadReportItem

data class DetectReportEventBean(
    val userCircleRate: Float? = null,
    val fileUploadReportItem: FileUploadReportItem? = null,
    val filePath: String? = null,
    var urlPath: String? = null
)

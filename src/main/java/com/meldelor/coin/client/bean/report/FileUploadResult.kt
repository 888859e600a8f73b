/*
 * Bundles an upload's report items, its upload response and a retry count that starts at zero.
 */
package com.meldelor.coin.client.bean.report

import com.meldelor.coin.lib.base.bean.FileUploadBean

data class FileUploadResult(
    /**
     * 上报数据
     * */
    var reportList: List<FileUploadReportItem>? = null,
    /**
     * 上传响应
     * */
    var fileUploadBean: FileUploadBean? = null,
    /**
     * 重试次数
     * */
    var retryCount: Int = 0
)

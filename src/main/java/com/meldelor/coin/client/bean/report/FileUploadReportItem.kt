/*
 * Carries report data for one file upload under a storage subtype: its start and end times and a
 * remark.
 */
package com.meldelor.coin.client.bean.report

data class FileUploadReportItem(
    /**
     * 存储子类型
     * */
    val bizSubType: String
) {

    /**
     * 原始文件大小
     * */
    @Transient
    var originalFileSize: Long = 0

    /**
     * 压缩后文件大小
     * */
    @Transient
    var compressFileSize: Long = 0

    /**
     * 开始时间
     * */
    var startTime: Long?= null

    /**
     *结束时间
     * */
    var endTime: Long?= null
    /**
     * 备注信息
     * */
    var remark: String? = null
    /**
     * 备注信息
     * */
    @Transient
    var remarkList: ArrayList<String>? = null
}

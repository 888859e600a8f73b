/*
 * Downloads the file behind a holder's AppraisalFileBean URL with Glide, blocking the calling
 * thread until it arrives, and returns null on any failure.
 */
package com.meldelor.coin.client.dialog.collect

import com.bumptech.glide.Glide
import com.meldelor.coin.client.adapter.applyservice.Collect3DFileViewHolder
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import java.io.File

private fun AddCollectDetailsDialog.loadCoinCropFile(
    holder: Collect3DFileViewHolder
): File? {
    return runCatching {
        val data = holder.data as AppraisalFileBean?
        Glide.with(mContext)
            .asFile()
            .load(data?.fileUrl)
            .submit()
            .get()
    }.getOrNull()
}

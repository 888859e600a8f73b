/*
 * Downloads the file behind a holder's AppraisalFileBean URL with Glide, blocking until the
 * download completes, and turns any exception into a null result.
 */
package com.meldelor.coin.client.dialog.collect

import com.bumptech.glide.Glide
import com.meldelor.coin.client.adapter.applyservice.Collect3DFileViewHolder
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import java.io.File

private fun AddCollectDetailsDialog.loadNoteCropFile(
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

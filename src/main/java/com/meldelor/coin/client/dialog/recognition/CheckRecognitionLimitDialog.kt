/*
 * Each time it is shown, this dialog reports click event 12528, with the bean's status as the
 * region parameter.
 */
package com.meldelor.coin.client.dialog.recognition

import android.content.Context
import com.meldelor.coin.client.bean.recognize.CheckRecognitionLimitBean
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class CheckRecognitionLimitDialog protected constructor(context: Context) : BaseDialog(context) {
    /**
     * show() reads bean.status, so bean must be assigned before show(); reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bean: CheckRecognitionLimitBean

    override fun show() {
        super.show()
        AppReportManager.appReportClick("12528", extendParams = hashMapOf("region" to bean.status))
    }
}

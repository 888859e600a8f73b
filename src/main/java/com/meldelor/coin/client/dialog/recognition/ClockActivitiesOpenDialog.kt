/*
 * A centered 286dp dialog that shows a title, content text, a day-by-day activity row and one
 * action button. Each setter returns the dialog, so calls can be chained before show(). Clicking
 * the button runs the optional callback and then dismisses the dialog.
 */
package com.meldelor.coin.client.dialog.recognition

import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.databinding.DialogClockActivitiesOpenBinding
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class ClockActivitiesOpenDialog(mActivity: AppCompatActivity) : BaseDialog(mActivity) {

    private val binding: DialogClockActivitiesOpenBinding by lazy {
        DialogClockActivitiesOpenBinding.inflate(LayoutInflater.from(context))
    }

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.CENTER, 286.dp.toFloat())
        setCanceledOnTouchOutside(true)
    }

    fun setTitle(title: String): ClockActivitiesOpenDialog {
        binding.dialogTitle.text = title
        return this
    }

    fun setContent(content: String): ClockActivitiesOpenDialog {
        binding.dialogContent.text = content
        return this
    }

    /**
     * @param activityCount 激活的天数
     */
    fun setActivities(activityCount: Int, dates: List<String>): ClockActivitiesOpenDialog {
        // Forwards the lit-day count and the day labels to the activitiesList view;
        // ClockDialogManager passes the labels "1" to "7" here.
        binding.activitiesList.setClockData(activityCount, dates, -1)
        return this
    }

    fun setButton(btnText: String, function: (() -> Unit)?): ClockActivitiesOpenDialog {
        binding.dialogClockBtn.text = btnText
        // The callback runs first and the dialog closes after it; a null callback only closes the
        // dialog.
        binding.dialogClockBtn.setOnSafeClick {
            function?.invoke()
            dismiss()
        }
        return this
    }
}

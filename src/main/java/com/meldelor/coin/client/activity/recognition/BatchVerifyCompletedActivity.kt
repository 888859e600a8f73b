/*
 * Shows a success message in which one phrase is a blue, underlined link that opens MainActivity
 * on tab index 3. initView builds the message as a SpannableString and colours the range where the
 * phrase occurs, making that range clickable. It then gives the TextView a LinkMovementMethod so
 * taps reach the ClickableSpan. The class is marked deprecated, and its companion and initData are
 * empty.
 */
package com.meldelor.coin.client.activity.recognition

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.bean.recognize.ImportTaskDetailBean
import com.meldelor.coin.client.databinding.ActivityBatchVerifyCompletedBinding
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.util.EdgeToEdgeUtil

@Deprecated("")
class BatchVerifyCompletedActivity : BaseActivity<BaseViewModel, ActivityBatchVerifyCompletedBinding>() {
    private var importTaskDetail: ImportTaskDetailBean? = null

    companion object {}

    override fun initView() {
        importTaskDetail = intent?.getParcelableExtra("importTaskDetailBean")
        setActivityTitle("")
        setRightTitleOperation(getString(R.string.app_Favorites_pldr_unmatched_photos)) {}
        val tips = getString(R.string.信息校验完成_已为您创建收藏夹_可在收藏页查看)
        val viewCollection = getString(R.string.收藏页查看)

        val str = SpannableString(tips)
        // The phrase must occur inside tips; otherwise indexOf returns -1 and setSpan gets a
        // negative range. For example, a phrase of length 5 found at index 14 gives the span 14 to
        // 19.
        val startIndex = tips.indexOf(viewCollection)
        val endIndex = startIndex + viewCollection.length

        str.setSpan(ForegroundColorSpan(Color.parseColor("#032E96")),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        str.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                MainActivity.startWithTab(getContext2(),3)
            }

            // By default ClickableSpan draws in the TextView's link colour; this override forces
            // the same colour as the ForegroundColorSpan, keeps the underline and turns fake bold
            // off.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#032E96")
                ds.isUnderlineText = true
                ds.isFakeBoldText = false
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvSuccessTips.text = str
        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpan ranges.
        binding.tvSuccessTips.movementMethod = LinkMovementMethod.getInstance()
        binding.tvSuccessTips.isClickable = true
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {

    }
}

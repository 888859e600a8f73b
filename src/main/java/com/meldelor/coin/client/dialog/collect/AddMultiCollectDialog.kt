/*
 * A bottom-sheet dialog that adds a batch of items (the uris) to a collection, with a chosen set,
 * acquisition date and notes. show() asks the activity-scoped CollectionViewModel for the detail
 * of the first uri, and detailObserver then fills the form. The submit button acts only while it
 * is selected. It becomes selected when a set name is present, either from that detail or from
 * CollectCustomSetDialog. Submitting sends collectBean through multiCollect, and responseObserver
 * then dismisses the dialog and reports the outcome through resultCallback.
 */
package com.meldelor.coin.client.dialog.collect

import android.app.DatePickerDialog
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.collect.BatchCollectSuccessBean
import com.meldelor.coin.client.bean.collect.CollectDetailBean
import com.meldelor.coin.client.bean.collect.MultiCollectBean
import com.meldelor.coin.client.databinding.DialogAddCollectMultiLayoutBinding
import com.meldelor.coin.client.util.subscriber.CollectSubscriberUtils
import com.meldelor.coin.client.viewmodel.collect.CollectionViewModel
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.KeyboardUtil
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import java.util.Calendar

class AddMultiCollectDialog(
    private val mContext: AppCompatActivity,
    private val uris: List<String>?,
    private val resultCallback: ((Boolean) -> Unit)?
) : BaseDialog(mContext) {

    /**
     * Must be assigned before bindListeners runs, because bindListeners writes to it straight
     * away.
     */
    private lateinit var collectBean: MultiCollectBean

    private val binding by lazy { inflateBinding() }

    /**
     * Scoped to the activity, so the LiveData may already hold a value from earlier. Observing
     * delivers that value at once, while the dialog is not yet showing, and the isShowing guards
     * drop it.
     */
    private val viewModel by lazy { createViewModel() }
    private var selectedDetail: CollectDetailBean? = null

    /**
     * as? only checks that the value is a Response; the generic type argument is not verified at
     * runtime.
     */
    private val responseObserver = Observer<Response<*>?> { response ->
        // multiCollectResult is untyped; a batch collect answers with BatchCollectSuccessBean.
        @Suppress("UNCHECKED_CAST")
        (response as? Response<BatchCollectSuccessBean>)?.let { onSubmitResponse(it) }
    }

    private val detailObserver = Observer<Any?> { detail ->
        (detail as? CollectDetailBean)?.let { onDetailChanged(it) }
    }

    init {
        setContentView(binding.root)
        setGravityAndSize(Gravity.BOTTOM, 1f, 0.6f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)
        collectBean = MultiCollectBean()
        bindListeners()
    }

    private fun bindListeners() {
        binding.ivClose.setOnSafeClick { dismiss() }
        // selectedDetail is still null during init, so this sets setUri to null until a detail or
        // a set choice arrives.
        collectBean.setUri = selectedDetail?.collectInfo?.setUri
        //选择set
        binding.clSet.setOnSafeClick {
            // Choosing a set updates both the cached detail and the request, and enables the
            // submit button.
            CollectCustomSetDialog(mContext, selectedDetail?.collectInfo?.setUri) { selUri, selName ->
                selectedDetail?.collectInfo?.setUri = selUri
                collectBean.setUri = selUri
                binding.tvSet.text = selName
                binding.tvAddCollect.setSelected(true)
            }.show()
        }
        //选择时间
        binding.clDate.setOnSafeClick {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar[Calendar.MONTH]
            val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
            // 创建并显示 DatePickerDialog
            val datePickerDialog = DatePickerDialog(
                mContext,
                { _, mYear, mMonth, mDay ->
                    // 当日期被设置时的回调
                    val monthFromOne = mMonth + 1
                    val displayDate = "$monthFromOne/$mDay/$mYear"
                    binding.tvDate.text = displayDate
                    // Sets the picked day at 00:00:00.000 in the device's time zone, so the stored
                    // value marks the start of that day.
                    calendar[mYear, mMonth, mDay, 0, 0] = 0
                    calendar[Calendar.MILLISECOND] = 0
                    val timeInMillis = calendar.timeInMillis
                    // Stored as whole seconds since the epoch, written as a string.
                    collectBean.dateAccquired = (timeInMillis / 1000).toString()
                },
                year,
                month,
                dayOfMonth
            )
            datePickerDialog.show()
        }
        binding.tvAddCollect.setOnSafeClick {
            // isSelected serves as the enabled flag; taps while it is false are ignored.
            if (binding.tvAddCollect.isSelected) {
                KeyboardUtil.hideSoftInputFromView(binding.editNotesDes)
                collectBean.notes = binding.editNotesDes.text.toString().trim()
                collectBean.uris = uris
                // If no date is displayed, an empty string is sent instead of any time left over
                // from the loaded detail.
                if (ObjectUtils.isEmpty(binding.tvDate.text.toString().trim())) {
                    collectBean.dateAccquired = ""
                }
                viewModel.multiCollect(collectBean)
            }
        }
        // Tied to the activity's lifecycle; dismiss() removes them earlier.
        viewModel.multiCollectResult.observe(mContext, responseObserver)
        viewModel.collectDetailResult.observe(mContext, detailObserver)
    }

    private fun inflateBinding(): DialogAddCollectMultiLayoutBinding {
        return DialogAddCollectMultiLayoutBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun show() {
        super.show()
        // A null or empty uris list passes null as the uri to load.
        viewModel.getCollectDetail(uris?.getOrNull(0))
    }

    private fun onDetailChanged(detail: CollectDetailBean) {
        // Results that arrive while the dialog is hidden, such as replayed values, are ignored.
        if (isShowing) {
            bindDetail(detail)
        }
    }

    private fun bindDetail(detail: CollectDetailBean?) {
        selectedDetail = detail
        collectBean.setUri = detail?.collectInfo?.setUri
        binding.tvSet.text = detail?.collectInfo?.setName
        // Submit is enabled only when the loaded detail has a non-empty set name.
        binding.tvAddCollect.isSelected = ObjectUtils.isNotEmpty(binding.tvSet.text?.toString())
        binding.tvDate.text = detail?.collectInfo?.getTimeText
        collectBean.dateAccquired = detail?.collectInfo?.getTime
        binding.editNotesDes.setText(detail?.collectInfo?.notes)
    }

    private fun onSubmitResponse(response: Response<BatchCollectSuccessBean>) {
        if (isShowing) {
            // Dismissing first also removes both observers, so this response is handled once.
            dismiss()
            if (response.isSuccess) {
                FancyToast.showIconToast(
                    ContextHolder.getApplication(),
                    R.drawable.ic_toast_success,
                    response.data?.msg
                )
                resultCallback?.invoke(true)
            } else {
                val subscriberUtils = CollectSubscriberUtils()
                subscriberUtils.handleCollectResultSimple(mContext, response.code)
                // On failure, the callback receives true only for the collect-limit code and false
                // for every other error.
                resultCallback?.invoke(subscriberUtils.isCollectLimitCode(response.code))
            }
        }
    }

    private fun createViewModel(): CollectionViewModel {
        return ViewModelProvider(mContext).get(CollectionViewModel::class.java)
    }

    override fun dismiss() {
        super.dismiss()
        // Observers are added only in init, so once dismissed this instance stops receiving
        // results even if shown again.
        viewModel.multiCollectResult.removeObserver(responseObserver)
        viewModel.collectDetailResult.removeObserver(detailObserver)
    }
}

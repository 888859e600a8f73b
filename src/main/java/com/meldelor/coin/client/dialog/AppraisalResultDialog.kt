/*
 * Shows an appraisal result as a bottom dialog whose remark can be toggled between original and
 * translated text. bind fills the grade from the bean's information and hands the bean to the
 * bottom view. The toggle is a translateState on the bound Information: null shows the original, 1
 * marks a pending request and 2 shows the translation. Clicks move that state and call the
 * activity-scoped TranslateViewModel, whose typeTwoResult is observed until dismiss.
 * updateTranslateUi turns the state into the button and comment text.
 */
package com.meldelor.coin.client.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.TranslateBean
import com.meldelor.coin.client.bean.transation.GoodsDetailBean
import com.meldelor.coin.client.bean.transation.Information
import com.meldelor.coin.client.databinding.DialogAppraisalResultBinding
import com.meldelor.coin.client.viewmodel.TranslateViewModel
import com.meldelor.coin.client.viewmodel.transaction.products.ProductsDetailViewModel
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class AppraisalResultDialog(
    context: AppCompatActivity,
) : BaseDialog(context) {

    private val activity: AppCompatActivity = context

    /**
     * Both lazies read activity, so they must stay below it; init forces the binding through
     * setContentView and the view model through observe.
     */
    private val bindingLazy = lazy(::createBinding)
    private val translateViewModelLazy = lazy(::createTranslateViewModel)

    /**
     * Holds the object last passed to updateTranslateUi. Clicks and responses change it in place,
     * so the change also shows in the bean it came from.
     */
    private var information: Information? = null

    /**
     * Must stay declared before the init block, because Kotlin runs initializers in order and a
     * later declaration would still be null when init passes it to observe.
     */
    private val translateObserver = Observer<Response<TranslateBean?>> { response ->
        onTranslateResponse(response)
    }

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)

        // The observer is tied to the activity's lifecycle, so it is also removed when the activity
        // is destroyed without dismiss being called.
        translateViewModel.typeTwoResult.observe(activity, translateObserver)

        setupListeners()
    }

    /**
     * Scoped to the activity, so every user of the activity's TranslateViewModel shares
     * typeTwoResult with this dialog.
     */
    private fun createTranslateViewModel() : TranslateViewModel = ViewModelProvider(activity)[TranslateViewModel::class.java]

    private val translateViewModel: TranslateViewModel
        get() = translateViewModelLazy.value

    private fun createBinding(): DialogAppraisalResultBinding = DialogAppraisalResultBinding.inflate(LayoutInflater.from(activity))

    private val binding: DialogAppraisalResultBinding
        get() = bindingLazy.value

    private fun setupListeners() {
        binding.dialogAppraisalClose.setOnSafeClick {
            onCloseClick()
        }

        // Only installs the translate click listener; no request is made here.
        onTranslateClick()
    }

    private fun onCloseClick() {
        dismiss()
    }

    private fun onTranslateClick() {
        setupTranslateClick()
    }

    private fun invokeCallback(callback: (() -> Unit)?) {
        callback?.invoke()
    }

    fun bind(
        bean: GoodsDetailBean?,
        viewModel: ProductsDetailViewModel,
        productId: String?,
        onBottomBtnClick: (() -> Unit)?,
    ) {
        val appraiseInfo = bean?.appraiseInfo
        val information = appraiseInfo?.information
        if (information != null) {
            binding.tvValuationContent.text = information.grade
            updateTranslateUi(information)
        }

        with(binding.bottomView) {
            bindGoodsDetail(bean, viewModel, productId)
            setBottomBtnClick { invokeCallback(onBottomBtnClick) }
        }
    }

    override fun dismiss() {
        super.dismiss()
        translateViewModel.typeTwoResult.removeObserver(translateObserver)
    }

    private fun setupTranslateClick() {
        binding.tvTranslate.setOnSafeClick { view ->
            when (information?.translateState) {
                // Clicks during state 1 are ignored, and state 1 also stays when a response leaves
                // it there.
                1 -> { // 判断翻译中状态
                }
                2 -> {
                    // Returns to the original text; translatedContent is kept, but the next click
                    // clears it and requests again.
                    information?.translateState = null
                    updateTranslateUi(information)
                }
                else -> { // 未翻译时发起翻译
                    information?.translateState = 1
                    information?.translatedContent = null
                    updateTranslateUi(information)
                    // 调用翻译接口
                    translateViewModel.translate(
                        "2",
                        information?.appraiseUri,
                        information?.remark,
                        information?.contentLanguage
                    )
                }
            }
        }
    }

    /**
     * Successful responses with null data, or responses received after dismissal, are dropped. The result is applied to
     * whichever information was bound last.
     */
    private fun onTranslateResponse(response: Response<TranslateBean?>) {
        // Because the view model is shared with the activity, results can arrive while this dialog
        // is hidden; they are dropped.
        if (!isShowing) return
        // A successful empty response returns before the state changes, so a pending state 1 and
        // its Translating label remain.
        if (response.isSuccess && response.data == null) return
        // Example: a success with non-empty text and isGenAiTranslatedType 0 gives state 1, so the
        // text is shown while the button still reads Translating. The same with the flag null or 1
        // gives state 2 and the Original label. A failure gives null and the Translate label over
        // the remark.
        information?.translateState = if (response.isSuccess && ObjectUtils.isNotEmpty(
                response.data?.translatedContent
            )
        ) {
            val isGenAiTranslatedType = response.data?.isGenAiTranslatedType
            if (isGenAiTranslatedType != null && isGenAiTranslatedType == 0) {
                1
            } else {
                2
            }
        } else {
            null
        }
        // Only a non-empty success stores content, so after a failure translatedContent stays null
        // from the click and the remark is shown.
        if (response.isSuccess && ObjectUtils.isNotEmpty(response.data?.translatedContent)) {
            information?.translatedContent = response.data?.translatedContent
        }
        updateTranslateUi(information)
    }

    private fun updateTranslateUi(information: Information?) {
        this.information = information
        // An empty label hides the button, which happens whenever showTranslate is not true,
        // including when information is null.
        var translateStr = ""
        if (information?.showTranslate == true) {
            translateStr = activity.getString(R.string.Translate) // 如果需要翻译，默认状态为翻译
            when (information.translateState) {
                1 -> translateStr =
                    activity.getString(R.string.Translating_) // 如果正在翻译请求中，按钮变为正在翻译中
                2 -> translateStr =
                    activity.getString(R.string.Original) // 如果翻译过，按钮变为展示原始
            }
        }
        if (ObjectUtils.isNotEmpty(translateStr)) {
            binding.tvTranslate.visibility = View.VISIBLE
            binding.tvTranslate.text = translateStr
        } else {
            binding.tvTranslate.visibility = View.GONE
        }
        // Translated text is shown for state 2, and for state 1 only when content is already
        // present; every other case formats the remark.
        if (information?.translateState == 2) { // 翻译展示
            binding.tvComment.text = activity.getString(
                R.string.Comment_,
                information.translatedContent
            )
        } else if (information?.translateState == 1 && ObjectUtils.isNotEmpty(information.translatedContent)) { // 翻译中但翻译数据已获取，则展示翻译数据
            binding.tvComment.text = activity.getString(
                R.string.Comment_,
                information.translatedContent
            )
        } else { // 不翻译或翻译中均展示原始数据
            binding.tvComment.text = activity.getString(R.string.Comment_, information?.remark)
        }
    }
}

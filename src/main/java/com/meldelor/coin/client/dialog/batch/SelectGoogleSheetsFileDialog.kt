/*
 * A bottom dialog that lists files from GoogleSheetsFilePickerUtil, with search, pull-to-refresh,
 * paging and single selection. An auth overlay covers the list until the util's callback hides it,
 * and the continue button starts the first load. loadFiles is the only fetch path: refresh, the
 * debounced search flow, the keyboard search action and load-more all call it. Its callback
 * updates items, which the adapter shares. Submitting exports the selected file and hands the
 * result to the listener, or null if the export fails.
 */
package com.meldelor.coin.client.dialog.batch

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.databinding.DialogSelectGoogleSheetsFileBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.google.login.bean.SheetsItemFileBean
import com.meldelor.coin.lib.google.login.sheets.GoogleSheetsFilePickerUtil
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager
import com.meldelor.coin.skeletonlayout.Skeleton
import com.meldelor.coin.skeletonlayout.createSkeleton
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class SelectGoogleSheetsFileDialog(
    private val activity: BaseActivity<*, *>,
    private val onSelectGoogleSheetsFileListener: OnSelectGoogleSheetsFileListener
) : BaseDialog(activity) {

    interface OnSelectGoogleSheetsFileListener {
        fun onFileSelected(file: File?)
    }

    private val binding by lazy {
        DialogSelectGoogleSheetsFileBinding.inflate(LayoutInflater.from(activity))
    }
    /**
     * The list handed to the adapter. loadFiles clears and refills it on refresh, while load-more
     * appends to it through the adapter.
     */
    private val items = arrayListOf<SheetsItemFileBean>()
    private val searchQuery = MutableStateFlow<String?>(null)
    /**
     * -1 means no row is picked. It indexes items, so every successful refresh that replaces items
     * resets it.
     */
    private var selectedPosition = -1
    private var skeleton: Skeleton? = null
    private var pickerUtil: GoogleSheetsFilePickerUtil? = null

    private val adapter by lazy {
        object : BaseSimpleAdapter<SheetsItemFileBean, BaseViewHolder>(activity, R.layout.item_select_google_sheets_file, items) {
                /**
                 * Highlights only the row whose layout position equals selectedPosition. Every
                 * other row gets a fully transparent background, so recycled views do not keep an
                 * old highlight.
                 */
                override fun convertItem(helper: BaseViewHolder, item: SheetsItemFileBean) {
                    val ivFileIcon = helper.getView<ImageView>(R.id.ivFileIcon)
                    val clItemRootView = helper.getView<View>(R.id.clItemRootView)
                    helper.setText(R.id.tvFileName, item.name)
                    ivFileIcon?.loadUrl(fixIconLink(item.iconLink))
                    if (selectedPosition == helper.layoutPosition) {
                        clItemRootView?.setBackgroundColor(Color.parseColor("#EBEEF6"))
                    } else {
                        clItemRootView?.setBackgroundColor(Color.parseColor("#00000000"))
                    }
                }

                private fun fixIconLink(url: String?, size: Int = 64): String? {
                    if (url == null) return null
                    val pattern = Regex("https://drive-thirdparty\\.googleusercontent\\.com/(\\d+)/")
                    return if (pattern.containsMatchIn(url)) {
                        url.replace(pattern, "https://drive-thirdparty.googleusercontent.com/$size/")
                    } else {
                        url
                    }
                }
            }
    }

    init {
        setContentView(binding.root)
        // 底部+80%高度
        setGravityAndSize(Gravity.BOTTOM, 1f, 0.8f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        // 触摸边缘消失
        setCanceledOnTouchOutside(true)
        initView()
        initPickerUtil()
    }

    private fun initPickerUtil() {
        // The util calls this lambda to remove the auth overlay so the list below becomes
        // reachable.
        pickerUtil = GoogleSheetsFilePickerUtil(activity) {
            binding.clAuthRootView.visibility = View.GONE
        }
    }

    private fun initView() {
        // Consume clicks so they don't fall through the auth overlay
        binding.clAuthRootView.setOnSafeClick {
        }
        // Nothing loads until the user continues past the overlay. The skeleton shown below stays
        // up until the first loadFiles result arrives.
        binding.tvAuthContinue.setOnSafeClick {
            loadFiles(true)
        }
        binding.dialogAppraisalClose.setOnSafeClick {
            dismiss()
        }
        binding.recyclerView.apply {
            setLinearLayoutManager(activity)
        }
        binding.recyclerView.setAdapter(adapter)
        skeleton = binding.recyclerView.createSkeleton(
            R.layout.item_select_google_sheets_file,
            itemCount = 10
        )
        skeleton?.show()
        // Notifies the whole list so that both the previously and newly selected rows rebind and
        // swap their highlight.
        adapter.setOnItemClickListener { adapter, view, pos ->
            selectedPosition = pos
            adapter.notifyDataSetChanged()
            binding.tvSubmit.isSelected = true
        }

        binding.tvSubmit.setOnSafeClick {
            // getOrNull makes the click do nothing while selectedPosition is -1 or out of range.
            items.getOrNull(selectedPosition)?.let { selectedItem ->
                activity.showLoading()
                // The callback runs when the export finishes, but dismiss below runs right away,
                // so the dialog is already closed when the listener is called. A failed export
                // reaches the listener as null.
                pickerUtil?.exportToFile(selectedItem) { result ->
                    runCatching {
                        activity.dismissLoading()
                        val outputFile = result.getOrNull()
                        onSelectGoogleSheetsFileListener.onFileSelected(outputFile)
                    }
                }
                dismiss()
            }
        }
        binding.refreshView.setOnRefreshListener {
            loadFiles(true)
        }
        adapter.enableLoadMore(binding.recyclerView) {
            loadFiles(false)
        }
        binding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Cleared or null text becomes an empty string, which is non-null and so still
                // triggers a refresh after the debounce.
                searchQuery.value = s?.toString() ?: ""
            }
        })

        // 搜索防抖监听流触发刷新
        activity.lifecycleScope.launch {
            // The initial null value passes the debounce but is skipped, so the flow only reloads
            // after the user edits the text. Typing that pauses for less than 300 ms between edits
            // collapses into a single load.
            searchQuery
                .debounce(300)
                .collect { query ->
                    if (query != null) {
                        loadFiles(true)
                    }
                }
        }

        // 支持软键盘“搜索”按钮
        binding.editTextSearch.setOnEditorActionListener { _, actionId, _ ->
            var consumed = false
            // The keyboard search action bypasses the debounce and reloads at once. Other actions
            // return false and fall through to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadFiles(true)
                consumed = true
            }
            consumed
        }
    }


    /**
     * When isRefresh is true, the util is asked for a new listing and the result replaces the
     * list; when false, the result is appended. The filter is read from the search box at call
     * time, not from the flow value.
     */
    private fun loadFiles(isRefresh: Boolean) {
        pickerUtil?.pickFile(isNew = isRefresh, filterName = binding.editTextSearch.text?.toString()) {
            // The refresh spinner and the skeleton are both stopped, for success and failure
            // alike.
            binding.refreshView.finishRefresh()
            skeleton?.hide()
            if (it is GoogleSheetsFilePickerUtil.PickResult.Success) {
                if (isRefresh) {
                    items.clear()
                    selectedPosition = -1
                    binding.tvSubmit.isSelected = false
                    if (it.fileList.isNullOrEmpty().not()) {
                        items.addAll(it.fileList!!)
                    }
                    adapter.setNewData(items)
                } else {
                    if (it.fileList.isNullOrEmpty().not()) {
                        adapter.addData(it.fileList!!)
                    }
                }
                // isEnd tells the adapter that no more pages exist, so load-more stops firing.
                if (it.isEnd) {
                    adapter.loadMoreEnd()
                } else {
                    adapter.loadMoreComplete()
                }
            } else {
                // A failed page, including a failed refresh, only marks load-more as failed. Items
                // and the selection are kept.
                adapter.loadMoreFail()
            }
        }
    }
}

/*
 * This is a search entry screen that lists stored search keywords as chips, lets the user delete
 * one or all of them, and opens the result screen on submit. History is loaded from
 * ProductsSearchHistoryHelper in initData into historyItems, which the adapter displays, and it is
 * written back through saveHistory in onStop. Edit mode switches between the delete icon and the
 * done view. resetEditViews restores the non-edit state whenever the list becomes empty. A submit
 * passes the typed keyword and the optional category on to ProductsSearchResultActivity and closes
 * this screen.
 */
package com.meldelor.coin.client.activity.transaction.category

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.transaction.SearchHistoryAdapter
import com.meldelor.coin.client.bean.transation.category.GoodsCategoryLevel3Bean
import com.meldelor.coin.client.databinding.ActivityProductsSearchHistoryBinding
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.helper.search.ProductsSearchHistoryHelper
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.widgets.recyclerview.FlowLayoutManager

class ProductsSearchHistoryActivity : BaseActivity<BaseViewModel, ActivityProductsSearchHistoryBinding>() {
    private var selectedCategory: GoodsCategoryLevel3Bean? = null
    /**
     * This list is given to the adapter when the adapter is created. A single delete replaces it
     * with a new list, which is then passed on through setNewData.
     */
    private var historyItems: MutableList<String> = mutableListOf()
    /**
     * The lazy adapter is first touched in setupHistoryList, which initView calls.
     */
    private val historyAdapter by lazy { SearchHistoryAdapter(this@ProductsSearchHistoryActivity, historyItems) }
    private var keyWord: String? = ""

    companion object {
        fun start(context: Context?, goodsCategoryLevel3Bean: GoodsCategoryLevel3Bean? = null, keyWord: String? = "") {
            val context = context ?: return
            val intent = Intent(context, ProductsSearchHistoryActivity::class.java)
                .putExtra("goodsCategoryLevel3Bean", goodsCategoryLevel3Bean)
                .putExtra("keyWord", keyWord)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        selectedCategory = intent?.getParcelableExtra<GoodsCategoryLevel3Bean>("goodsCategoryLevel3Bean")
        keyWord = intent?.getStringExtra("keyWord")

        binding.searchView
            .setBackClickListener {
                finish()
            }
            .setTagText(selectedCategory?.name) {
                selectedCategory = null
            }
            .setSearchText(keyWord)
            .setSearchClickListener {
                submitSearch()
            }
            .setImeAction(EditorInfo.IME_ACTION_SEARCH) {
                submitSearch()
            }
        setupHistoryList()
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {
        // The list is cleared and refilled in place rather than reassigned, so the adapter's
        // reference to it stays valid.
        historyItems.clear()
        historyItems.addAll(ProductsSearchHistoryHelper.loadHistory())

        // Only the empty case changes visibility here: the container is hidden and edit mode is
        // cleared.
        if (historyItems.isEmpty()) {
            binding.historyContainer.visibility = View.GONE
            resetEditViews()
        }

        historyAdapter.setNewData(historyItems)
    }

    override fun onStop() {
        super.onStop()
        // History is persisted each time the screen stops, including after submitSearch finishes
        // it.
        ProductsSearchHistoryHelper.saveHistory()
    }

    private fun setupHistoryList() {
        binding.rvHistory.layoutManager = FlowLayoutManager()
        binding.rvHistory.adapter = historyAdapter
        historyAdapter.setClickCallback(object : SearchHistoryAdapter.ClickCallback {
            override fun onItemClick(position: Int) {
                // getOrNull guards against a stale position. The text is set first because
                // submitSearch reads the keyword back from the search view.
                binding.searchView.setSearchText(historyItems.getOrNull(position) ?: "")
                submitSearch()
            }

            override fun onDeleteClick(position: Int) {
                showConfirmDialog(getString(R.string.Clear_Selected), getString(R.string.OK)) {
                    // removeKeyword returns the remaining keywords, which are copied into a new
                    // mutable list.
                    historyItems = ProductsSearchHistoryHelper.removeKeyword(position).toMutableList()

                    historyAdapter.setNewData(historyItems)

                    if (historyItems.isNotEmpty()) {
                        binding.historyContainer.visibility = View.VISIBLE
                    } else {
                        binding.historyContainer.visibility = View.GONE
                        resetEditViews()
                    }
                }
            }
        })

        binding.ivDeleteEdit.setOnSafeClick {
            historyAdapter.setEditMode(true)
            binding.ivDeleteEdit.visibility = View.GONE
            binding.editDoneView.visibility = View.VISIBLE
        }

        binding.tvDeleteAll.setOnSafeClick {
            showConfirmDialog(getString(R.string.Clear_Recent_Searches), getString(R.string.OK)) {
                // The stored history is cleared first, then the displayed list, so the two stay in
                // step.
                ProductsSearchHistoryHelper.clearHistory()
                historyItems.clear()
                historyAdapter.notifyDataSetChanged()
                binding.historyContainer.visibility = View.GONE
                resetEditViews()
            }
        }

        binding.tvDone.setOnSafeClick {
            historyAdapter.setEditMode(false)
            binding.ivDeleteEdit.visibility = View.VISIBLE
            binding.editDoneView.visibility = View.GONE
        }
    }

    private fun submitSearch() {
        // The keyword is read from the view at submit time, so a history tap or a user edit
        // overrides the keyword passed in the intent.
        keyWord = binding.searchView.getSearchText()
        ProductsSearchResultActivity.start(this, selectedCategory, keyWord)
        // Finishing here means going back from the results skips this screen.
        finish()
    }

    private fun resetEditViews() {
        historyAdapter.setEditMode(false)
        binding.editDoneView.visibility = View.GONE
        binding.ivDeleteEdit.visibility = View.VISIBLE
    }

    /**
     * onConfirm runs only from the right button; the left button is labelled Cancel and is given
     * no action here.
     */
    private fun showConfirmDialog(content: String, confirmText: String, onConfirm: (() -> Unit)?) {
        val dialog = CommonTextDialog(this)
        dialog.setTitleText(content)
        dialog.setCloseVisible(false)
        dialog.setLeftButton(getString(R.string.Cancel))
        dialog.setRightButton(confirmText) { onConfirm?.invoke() }
        dialog.show()
    }
}

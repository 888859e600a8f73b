/*
 * Shows a bottom sheet where the user picks one of their custom collection sets from a paged list,
 * or creates a new one, and returns the chosen set uri and name through submitCallback. The list
 * is filled from two LiveData streams of a CustomSetsViewModel scoped to the activity. The primary
 * stream replaces the whole list, and the secondary stream appends later pages. Observers are
 * attached in init and again in show, and removed in dismiss. The current choice lives in
 * selectedSetUri and selectedSetName, and each row compares itself against it when it is bound.
 */
package com.meldelor.coin.client.dialog.collect

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.TextBtnEmptyViewHolder
import com.meldelor.coin.client.bean.coin.NewCollectSetItemBean
import com.meldelor.coin.client.bean.coin.NewCollectSetListBean
import com.meldelor.coin.client.bean.collect.CreateSetSuccessBean
import com.meldelor.coin.client.databinding.DialogCollectCustomSetLayoutBinding
import com.meldelor.coin.client.util.extensions.showLoadEndPosts
import com.meldelor.coin.client.util.extensions.showLoadingPosts
import com.meldelor.coin.client.viewmodel.collect.CustomSetsViewModel
import com.meldelor.coin.client.widgets.collect.OfficialCoverView
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.Header
import com.meldelor.coin.recyclerviewx.ViewHolderX
import com.meldelor.coin.recyclerviewx.addHeaderType
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.registerLayoutType
import com.meldelor.coin.recyclerviewx.setFooterVisible
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation
import com.meldelor.coin.recyclerviewx.setLoadingState
import com.meldelor.coin.recyclerviewx.setOnPageLoadCallback
import com.meldelor.coin.recyclerviewx.setRefreshEnabled
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.skeletonlayout.Skeleton
import com.meldelor.coin.skeletonlayout.applySkeleton

class CollectCustomSetDialog(
    private val activity: FragmentActivity,
    private val initialSetUri: String?,
    private val submitCallback: (setUri: String?, setName: String?) -> Unit
) : BaseDialog(activity) {
    /**
     * When true, Done is always enabled and submits even with nothing chosen, and both header
     * sections are shown.
     */
    private var showOfficialHeader: Boolean = false
    private var headerExtra: String? = null
    private var officialCoinUrl: String? = null
    private var officialCoinTitle: String? = null

    /**
     * Passed as the last argument of every load request; it is set after creating a set or through
     * setPendingSetUri.
     */
    private var pendingSetUri: String? = null

    companion object {
        private const val DEFAULT_PAGE = "1"
    }
    private val binding =
        DialogCollectCustomSetLayoutBinding.inflate(LayoutInflater.from(activity))

    private var dataSource = DataSource()

    /**
     * Starts as initialSetUri while selectedSetName starts null, so without a row click the
     * non-header Done path dismisses without calling submitCallback.
     */
    private var selectedSetUri: String? = null
    private var selectedSetName : String? = null
    /**
     * Next page token copied from each successful response; it may become null if the response has
     * none, and it is reset to "1" on reset loads.
     */
    private var page: String? = DEFAULT_PAGE
    private var skeleton: Skeleton? = null
    private val viewModel by lazy { createViewModel() }

    private var firstLoad : Boolean = true
    /**
     * Sent unchanged with every list request.
     */
    private var listType: String? = "4"

    /**
     * Kept as fields so dismiss can remove the exact observer instances that were registered.
     */
    private val appendObserver = Observer<Response<NewCollectSetListBean>> { h -> appendSetPage(h) }
    private val replaceObserver = Observer<Response<NewCollectSetListBean>> { h -> replaceSetPage(h) }

    /**
     * selectedSetUri is assigned before updateDoneButton so Done's selected state reflects the
     * initial uri; nothing is loaded until show.
     */
    init {
        selectedSetUri = initialSetUri
        setContentView(binding.root)
        setGravityAndSize(Gravity.BOTTOM, 1f, 0.67f)
        setCanceledOnTouchOutside(true)
        setupViews()
        updateDoneButton()
        bindViewModelObservers()
    }

    /**
     * Without the header, Done is only highlighted when a uri is chosen and only submits when a
     * name is known. For example, initialSetUri "abc" with no click highlights Done, but tapping
     * it just dismisses.
     */
    private fun updateDoneButton() {
        if (showOfficialHeader) {
            binding.tvDone.isSelected = true
            binding.tvDone.setOnSafeClick {
                submitCallback(selectedSetUri,selectedSetName)
                dismiss()
            }
        } else {
            binding.tvDone.isSelected = ObjectUtils.isNotEmpty(selectedSetUri)
            binding.tvDone.setOnSafeClick {
                if (ObjectUtils.isNotEmpty(selectedSetName)){
                    submitCallback(selectedSetUri,selectedSetName)
                }
                dismiss()
            }
        }
    }

    private fun bindViewModelObservers() {
        // The activity is the lifecycle owner, so these observers outlive the dialog unless
        // dismiss removes them.
        viewModel.newSetListPrimary.observe(activity, replaceObserver)
        viewModel.newSetListSecondary.observe(activity, appendObserver)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.setLinearLayoutManagerWithOrientation(activity, RecyclerView.VERTICAL)
        binding.recyclerView.bindDataSource(dataSource)
        binding.recyclerView.setRefreshEnabled(true)
        // -2: empty-state view type
        binding.recyclerView.addHeaderType(
            -2,
            TextBtnEmptyViewHolder::class.java,
            R.layout.empty_set_detail_list
        ) { holder -> with(holder) {
            this.tvTip?.text = activity.getString(R.string.Start_your_collection_journey_here)
            this.tvAddCoinNow?.text = activity.getString(R.string.Create_Set)
            // Creating a set from the empty state makes it both pending and selected, then reloads
            // from page 1 so it appears in the list.
            llAddCoin?.setOnSafeClick {
                CreateCollectSetDialog(activity){
                    pendingSetUri = it?.setUri
                    selectedSetUri = it?.setUri
                    selectedSetName = it?.setName
                    loadSets(true)
                }.show()
            }
        } }
        binding.recyclerView.showLoadEndPosts()
        binding.recyclerView.showLoadingPosts()
        binding.recyclerView.setFooterVisible(true)
        binding.recyclerView.registerItemType(
            NewCollectSetItemBean::class.java,
            CustomSetItemViewHolder::class.java,
            R.layout.item_collect_custom_set_folder
        ) { holder -> with(holder) {
            // The total item count lets the holder hide the divider on the last row.
            bindData(data, selectedSetUri, dataSource.getItemCount())
            itemView.setOnSafeClick {
                // A click only updates fields and Done, and then rebinds every row so the
                // previously selected row loses its highlight.
                selectedSetUri = data?.setUri
                selectedSetName = data?.setName
                binding.tvDone.isSelected = ObjectUtils.isNotEmpty(selectedSetUri)
                binding.recyclerView.refreshAdapter()
            }
        } }
        // The header reads the current header fields each time it is bound.
        binding.recyclerView.registerLayoutType(
            CustomSetItemHeader::class.java,
            R.layout.item_header_custom_set_folder
        ) { holder ->
            holder.bindData(showOfficialHeader, headerExtra, officialCoinUrl, officialCoinTitle)
        }
        // Pull-to-refresh restarts at page 1, while paging requests the stored next page.
        binding.refreshLayout.setOnRefreshListener { loadSets(true) }
        binding.recyclerView.setOnPageLoadCallback { loadSets(false) }
    }

    private fun setupViews() {
        setupRecyclerView()
        // Ten placeholder rows cover the list until the first replacing response calls
        // showOriginal.
        skeleton = binding.recyclerView.applySkeleton(
            R.layout.item_collect_custom_set_folder,
            10
        )
        skeleton?.showSkeleton()
        binding.tvCreateNew.setOnSafeClick {
            CreateCollectSetDialog(activity){
                pendingSetUri = it?.setUri
                selectedSetUri = it?.setUri
                selectedSetName = it?.setName
                loadSets(true)
            }.show()
        }
    }

    /**
     * On success it stores the page token, adds the items if any and passes isEnd to the loading
     * state. On failure it passes true in that same slot.
     */
    private fun appendSetPage(h: Response<NewCollectSetListBean>) {
        // Runs before the isShowing check so the refresh indicator stops even when the dialog has
        // closed.
        binding.refreshLayout.finishRefresh()
        // refreshLayout.finishRefresh() is called before this check so the refresh indicator is stopped even
        // when the result arrives after the dialog closed.
        if (!isShowing) return
        if (h.isSuccess) {
            page = (h.data as NewCollectSetListBean?)?.page
            if (ObjectUtils.isNotEmpty((h.data as NewCollectSetListBean?)?.list)) {
                dataSource.addItems((h.data as NewCollectSetListBean).list!!)
            }
            binding.recyclerView.setLoadingState((h.data as NewCollectSetListBean?)?.isEnd == true, true)
        } else {
            binding.recyclerView.setLoadingState(true, true)
        }
    }

    /**
     * Only this path hides the skeleton, so a response that only appends never reveals the list.
     */
    private fun replaceSetPage(h: Response<NewCollectSetListBean>) {
        binding.refreshLayout.finishRefresh()
        if (!isShowing) return
        skeleton?.showOriginal()
        if (h.isSuccess) {
            page = (h.data as NewCollectSetListBean?)?.page
            // Items are cleared only on success, so a failed refresh keeps the old rows.
            dataSource.clearItems()
            if (ObjectUtils.isNotEmpty((h.data as NewCollectSetListBean?)?.list)) {
                dataSource.addItems((h.data as NewCollectSetListBean).list!!)
            }
            binding.recyclerView.setLoadingState((h.data as NewCollectSetListBean?)?.isEnd == true, true)
            // The scroll runs once per dialog instance and is posted so the new items are laid out
            // first.
            if (firstLoad){
                firstLoad =false
                binding.recyclerView.post {
                    scrollToSelectedSet()
                }
            }
        } else {
            binding.recyclerView.setLoadingState(true, true)
        }
    }

    /**
     * Looks up initialSetUri rather than the current selection; when it is not found, the index is
     * -1 and nothing scrolls.
     */
    private fun scrollToSelectedSet() {
        val targetIndex = dataSource.getItems().indexOfFirst { item ->
            (item as? NewCollectSetItemBean)?.setUri == initialSetUri
        }
        if (targetIndex >= 0) {
            binding.recyclerView.scrollToPosition(targetIndex)
        }
    }

    /**
     * Reset loads always request page "1"; the reset flag itself is also passed on to the view
     * model.
     */
    private fun loadSets(reset: Boolean) {
        if (reset) {
            page = DEFAULT_PAGE
        }
        viewModel.loadNewSetList(
            reset,
            listType,
            page,
            pendingSetUri
        )
    }

    /**
     * Created lazily on first access, which is the observer binding in init.
     */
    private fun createViewModel(): CustomSetsViewModel =
        ViewModelProvider(activity)[CustomSetsViewModel::class.java]

    /**
     * Returns this for chaining, and re-runs updateDoneButton because the Done rule depends on
     * showOfficialHeader.
     */
    fun setHeaderInfo(showHeader: Boolean, headerExtra: String?, coverCoin: String?, coverTitle: String?): CollectCustomSetDialog = apply {
        showOfficialHeader = showHeader
        this.headerExtra = headerExtra
        this.officialCoinUrl = coverCoin
        this.officialCoinTitle = coverTitle
        updateDoneButton()
    }

    fun setPendingSetUri(uri: String?): CollectCustomSetDialog = apply {
        pendingSetUri = uri
    }

    /**
     * After removal, results from earlier requests no longer reach this dialog, and the isShowing
     * checks cover responses delivered before removal.
     */
    override fun dismiss() {
        super.dismiss()
        viewModel.newSetListPrimary.removeObserver(replaceObserver)
        viewModel.newSetListSecondary.removeObserver(appendObserver)
    }

    /**
     * Re-attaching the observers here lets the same instance be shown again after a dismiss,
     * followed by a fresh page 1 load.
     */
    override fun show() {
        super.show()
        bindViewModelObservers()
        loadSets(true)
    }

    /**
     * Binds one set row: its name, cover, check mark, highlight colors and divider.
     */
    class CustomSetItemViewHolder(itemView: View) : ViewHolderX<NewCollectSetItemBean>(itemView) {
        private val rootView: WPTShapeConstraintLayout = itemView.findViewById(R.id.rootView)
        private val tvName: TextView = itemView.findViewById(R.id.tvName)
        private val ivCover: ImageView = itemView.findViewById(R.id.ivCover)
        private val ivCheck: ImageView = itemView.findViewById(R.id.ivCheck)
        private val vLine : View = itemView.findViewById(R.id.vLine)

        fun bindData(
            setItemBean: NewCollectSetItemBean?,
            selectedUri: String?,
            itemCount : Int
        ) {
            // Two null uris also count as a match.
            val isSelected = setItemBean?.setUri == selectedUri
            // For example, name "Silver" with coinNum 12 shows "Silver (12)"; null fields print as
            // "null".
            tvName.text = "${setItemBean?.setName} (${setItemBean?.coinNum})"
            tvName.typeface = if (isSelected) {
                Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            // The cover is only requested when a url is present.
            if (ObjectUtils.isNotEmpty(setItemBean?.imageUrl)){
                ivCover.loadUrl(setItemBean?.imageUrl)
            }
            tvName.setTextColor(Color.parseColor(if (isSelected) "#032E96" else "#040A23"))
            rootView.setBackgroundColor(Color.parseColor( if (isSelected) "#EBEEF6" else "#ffffff"))
            ivCheck.setImageResource(
                if (isSelected) R.drawable.ic_collect_checkbox_checked else R.drawable.ic_collect_checkbox_empty
            )
            // With itemCount 5, the row at layoutPosition 4 hides its divider, and rows 0 to 3
            // show it.
            vLine.visibility = if ((itemCount -1) == layoutPosition) View.GONE else View.VISIBLE
        }
    }

    /**
     * Binds the header, which holds an optional official cover block and a custom section title.
     */
    class CustomSetItemHeader(itemView : View) : ViewHolderX<Header>(itemView){
        private val officialCoinContainer : View = itemView.findViewById(R.id.officialCoinContainer)
        private val officialCover : OfficialCoverView = itemView.findViewById(R.id.officialCover)
        private val officialTitle : TextView = itemView.findViewById(R.id.officialTitle)
        private val customTitle : TextView = itemView.findViewById(R.id.customTitle)

        fun bindData(showOfficialHeader : Boolean ,headerExtra : String?,officialCoinUrl : String?,officialCoinTitle : String?){
            // Both sections are shown or hidden together, while the cover and title are set
            // whether or not they are visible.
            officialCoinContainer.visibility = if (showOfficialHeader) View.VISIBLE else View.GONE
            customTitle.visibility = if (showOfficialHeader) View.VISIBLE else View.GONE
            officialCover.setCoverCoin(officialCoinUrl)
            officialCover.setCoverTitle(officialCoinTitle)
            officialTitle.text = officialCoinTitle
        }
    }
}

/*
 * Shows a bottom dialog where the user picks a state and then a city from the lists in
 * addressBean, and writes the choice into selectAddressStateAndCityBean. curSelectPosition holds
 * the level, 1 for states and 2 for cities; parseCountry, refreshList, the search watcher, the
 * index bar and the scroll listener all read it to choose between stateList and cityList. Each
 * list is sorted by initial, with a header row placed before each new initial; the index bar and a
 * floating header track those headers. Picking a state moves the dialog to the city level. Picking
 * a city, a hot city or the custom entry closes the dialog, and dismiss then calls one of the two
 * callbacks.
 */
package com.meldelor.coin.client.dialog.transaction

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.adapter.transaction.SelectStateAndCityAdapter
import com.meldelor.coin.client.bean.transation.AddressStateAndCityBean
import com.meldelor.coin.client.bean.transation.AllCity
import com.meldelor.coin.client.bean.transation.City
import com.meldelor.coin.client.bean.transation.HotCity
import com.meldelor.coin.client.bean.transation.RecommendedState
import com.meldelor.coin.client.bean.transation.SelectAddressStateAndCityBean
import com.meldelor.coin.client.bean.transation.SelectStateAndCityItemBean
import com.meldelor.coin.client.bean.transation.StateAndCityIndexBean
import com.meldelor.coin.client.databinding.DialogSelectStateCityBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.lib.widgets.layout.IndexBar
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager
import com.meldelor.coin.recyclerviewx.setReversedLinearLayoutManager
import java.util.Locale

/**
 * Both callbacks run after the dialog is dismissed; customSelectCallback runs only after the empty
 * view's custom entry was tapped, and selectCallback runs on every other dismiss, including the
 * close button.
 */
class SelectStateAndCityDialog(
    private val mContext: AppCompatActivity,
    private var addressBean: AddressStateAndCityBean?,
    private var selectAddressStateAndCityBean: SelectAddressStateAndCityBean,
    private val selectCallback: () -> Unit,
    private val customSelectCallback: () -> Unit,
) : BaseDialog(mContext) {

    /**
     * Lazy so that init can inflate it before setContentView.
     */
    private val binding by lazy { DialogSelectStateCityBinding.inflate(LayoutInflater.from(mContext)) }
    /**
     * Inflated without a parent and handed to the list adapter as its empty view, so its custom
     * entry shows whenever the list or the search result is empty.
     */
    private val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_address_select, null, false)
    /**
     * Initials of the list being shown, one per header row and in list order; parseCountry
     * rebuilds it for whichever level is current.
     */
    private val indexBarTitles = ArrayList<String>()
    /**
     * Sorted states, each group led by a StateAndCityIndexBean header, so adapter positions match
     * indices here.
     */
    private val stateList = ArrayList<City>()
    private val cityList = ArrayList<City>()

    /**
     * The two tabs in the strip above the list, State then City; selectStateOrCity holds the
     * chosen name, and when it is empty the tab shows its label instead.
     */
    private val curSelectionList = arrayListOf(SelectStateAndCityItemBean(context.getString(R.string.State)), SelectStateAndCityItemBean(context.getString(R.string.City)))
    /**
     * One-based level, 1 for states and 2 for cities; the active tab index is curSelectPosition -
     * 1.
     */
    private var curSelectPosition = 1
    
    /**
     * Rows from the current level whose name matches the search text; used for item clicks while
     * the index bar is hidden.
     */
    private val searchList = ArrayList<City>()

    private var rvCurSelectAdapter: BaseSimpleAdapter<SelectStateAndCityItemBean, BaseViewHolder>? = null
    private var adapter: SelectStateAndCityAdapter? = null

    init {
        setContentView(binding.root)
        // Anchored at the bottom, full width and 80% of the screen height.
        setGravityAndSize(Gravity.BOTTOM, 1f, 0.8f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)
        binding.ivClose.setOnSafeClick {
            dismiss()
        }

        // Runs last in init because it reads binding and the field values set above.
        initViews()
    }

    //展示热门城市
    private fun showHotCityItem(hotCities: List<HotCity?>?): SelectStateAndCityDialog {
        // The common section is hidden when there are no hot cities, and the chips are cleared
        // first so they don't pile up across calls.
        binding.llCountryCommon.visibility = if (ObjectUtils.isNotEmpty(hotCities)) View.VISIBLE else View.GONE
        binding.flowLayout.removeAllViews()
        hotCities?.forEach { city->
            addFlowLayoutItem(city?.name ?: "", city?.name == selectAddressStateAndCityBean.selectCity.name) {
                selectAddressStateAndCityBean.selectCity.name = city?.name
                selectAddressStateAndCityBean.zip_codes = city?.zip_codes
                dismiss()
            }
        }
        return this
    }

    //展示经常被选择的州
    private fun showRecommendedStates(recommendedStates: List<RecommendedState?>?): SelectStateAndCityDialog {
        // Shares the flow layout with the hot cities, so showing one replaces the other.
        binding.llCountryCommon.visibility = if (ObjectUtils.isNotEmpty(recommendedStates)) View.VISIBLE else View.GONE
        binding.flowLayout.removeAllViews()
        recommendedStates?.forEach { state->
            addFlowLayoutItem(state?.name ?: "", state?.name == selectAddressStateAndCityBean.selectState?.name) {
                selectState(state)
            }
        }
        return this
    }

    private fun addFlowLayoutItem(text: String, selected: Boolean, clickAction: () -> Unit){
        // Inflated without a parent, which is why layout params are given explicitly when it is
        // added.
        val item = LayoutInflater.from(mContext).inflate(R.layout.item_regions_list,null)
        val tv = item.findViewById<TextView>(R.id.tvItemRegions)
        tv.text = text
        // The chip that matches the current selection is drawn selected and bold.
        tv.isSelected = selected
        if(selected){
            tv.typeface = Typeface.DEFAULT_BOLD
        }else{
            tv.typeface = Typeface.DEFAULT
        }
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.flowLayout.addView(item,params)

        // The listener sits on the TextView, not on the inflated root item.
        tv.setOnClickListener {
            clickAction()
        }
    }

    //设置索引
    private fun setIndexItem(selectCity: City?){
        // With no city given, the floating header and the index bar fall back to "A".
        binding.includeCountryIndex.tvCountryIndex.text = selectCity?.initial ?: "A"
        binding.indexBar.setSelectedItem(selectCity?.initial ?: "A")
        binding.indexBar.setIndexs(indexBarTitles.toTypedArray())
        // Tapping a letter scrolls to the first row with that initial; since a header comes before
        // its group, that row is the header, e.g. initials A,A,C give rows
        // [A-header,A1,A2,C-header,C1] and tapping C scrolls to position 3.
        binding.indexBar.setOnIndexChangedListener(object : IndexBar.OnIndexChangedListener {
            override fun onIndexChanged(title: String?) {
                if(curSelectPosition != 1){
                    for(index in cityList.indices){
                        val initial = cityList.getOrNull(index)?.initial
                        if(title==initial){
                            (binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index,0)
                            break
                        }
                    }
                }else{
                    for(index in stateList.indices){
                        val initial = stateList.getOrNull(index)?.initial
                        if(title==initial){
                            (binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index,0)
                            break
                        }
                    }
                }

            }
        })
    }

    private fun initViews() {
        // A state found in addressBean starts the dialog at the city level; the city tab gets its
        // name only if that city belongs to the selected state.
        if(hasSelectedState()){
            curSelectionList[0].selectStateOrCity = selectAddressStateAndCityBean.selectState.name
            if(hasSelectedCity()){
                curSelectionList[1].selectStateOrCity = selectAddressStateAndCityBean.selectCity.name
            }
            curSelectPosition++
        }
        // Reversed horizontal layout, so the tab order on screen differs from curSelectionList's
        // order.
        binding.rvCurSelect.setReversedLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvCurSelectAdapter = object : BaseSimpleAdapter<SelectStateAndCityItemBean, BaseViewHolder>(mContext, R.layout.item_select_city_current){
            override fun convertItem(helper: BaseViewHolder, item: SelectStateAndCityItemBean) {
                if (ObjectUtils.isNotEmpty(item.selectStateOrCity)){
                    helper.setText(R.id.tvLocation, item.selectStateOrCity)
                }else{
                    helper.setText(R.id.tvLocation, item.itemText)
                }
                helper.getView<TextView>(R.id.tvLocation).apply {
                    // The active tab is black and the rest grey.
                    setTextColor(if(curSelectPosition-1==helper.layoutPosition) Color.BLACK else Color.parseColor("#FF999999"))
                    setOnSafeClick {
                        if(hasSelectedState()){
                            // Tabs can be switched only once a valid state exists; tapping one
                            // sets the level from the tab position and rebuilds the list.
                            curSelectPosition = helper.layoutPosition+1
                            refreshList()
                        }
                    }
                }
                // The arrow after a tab is hidden on the last tab.
                helper.getView<View>(R.id.tvNext).visibility =
                    if (helper.layoutPosition == curSelectionList.size - 1) View.GONE else View.VISIBLE
            }
        }
        rvCurSelectAdapter?.setNewData(curSelectionList)
        binding.rvCurSelect.adapter = rvCurSelectAdapter

        binding.recyclerView.setLinearLayoutManager(mContext)
        adapter = SelectStateAndCityAdapter(mContext,ArrayList<City>())
        binding.recyclerView.adapter = adapter

        //空视图
        adapter?.setEmptyView(emptyView)
        // The custom entry clears the state and city at the state level, and only the city at the
        // city level, then marks the dismiss as custom.
        emptyView.findViewById<LinearLayout>(R.id.llCustom)?.setOnSafeClick {
            if (curSelectPosition==1){
                selectAddressStateAndCityBean.selectState.name = ""
                selectAddressStateAndCityBean.selectCity.name = ""
            }else{
                selectAddressStateAndCityBean.selectCity.name = ""
            }
            customSelect = true
            dismiss()
        }
        //点击事件处理
        adapter?.setOnItemClickListener {
            _, _, position ->
            if(binding.indexBar.visibility == View.VISIBLE){
                //用户没输入搜索内容
                val item = if(curSelectPosition== 1) stateList.getOrNull(position) else cityList.getOrNull(position)
                // 200 marks a content row, as opposed to an index header
                if (item != null && item.itemType == 200){
                    // Header rows are ignored, since only type 200 rows pass the check above.
                    if(curSelectPosition== 1){
                        selectState(item)
                    }else{
                        selectAddressStateAndCityBean.selectCity.name = item.name
                        // A hard cast: every content row at the city level must be an AllCity.
                        selectAddressStateAndCityBean.zip_codes = (item as AllCity).zip_codes
                        dismiss()
                    }
                }
            }else {
                //搜索状态
                val item = searchList.getOrNull(position)
                // While searching, positions index searchList rather than the full list.
                if(curSelectPosition== 1){
                    selectState(item)
                }else{
                    selectAddressStateAndCityBean.selectCity.name = item?.name
                    (item as? AllCity)?.let { selectAddressStateAndCityBean.zip_codes = it.zip_codes }
                    dismiss()
                }
            }
        }

        // Fills the list for the starting level before the first scroll listener is added.
        refreshList()
        setupScrollListener()

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun afterTextChanged(p0: Editable?) {
                val searchText = binding.etSearch.text?.toString() ?: ""
                if(ObjectUtils.isEmpty(searchText)){
                    // Clearing the search restores the full list for the current level and shows
                    // the common section and index again.
                    adapter?.setNewData(if(curSelectPosition== 1) stateList else cityList)
                    binding.llCountryCommon.visibility = View.VISIBLE
                    binding.indexBar.visibility = View.VISIBLE
                    binding.includeCountryIndex.root.visibility = View.VISIBLE
                }else{
                    searchList.clear()
                    val lowercaseText = searchText.lowercase(Locale.ROOT)
                    val list = if(curSelectPosition== 1) stateList else cityList
                    // Case-insensitive substring match on name; rows with a null name never match.
                    searchList.addAll(list.filter { it.name?.lowercase(Locale.ROOT)?.contains(lowercaseText) == true })
                    adapter?.setNewData(searchList)
                    binding.llCountryCommon.visibility = View.GONE
                    binding.indexBar.visibility = View.GONE
                    binding.includeCountryIndex.root.visibility = View.GONE
                    setIndexItem(null)
                }
            }
        })
        // Replaces the listener added above, since setupScrollListener clears all scroll listeners
        // first.
        setupScrollListener()
    }

    private fun selectState(item: City?){
        // The level is set first because parseCountry and the search watcher, which runs on the
        // setText below, both read it to pick the city list.
        curSelectPosition = 2
        selectAddressStateAndCityBean.selectState?.name = (item)?.name
        selectAddressStateAndCityBean.selectCity?.name = ""
        curSelectionList[0].selectStateOrCity = (item)?.name ?: ""
        curSelectionList[1].selectStateOrCity = ""
        rvCurSelectAdapter?.notifyDataSetChanged()

        // Builds cityList from the state just stored in selectAddressStateAndCityBean.
        parseCountry()
        adapter?.setNewData(cityList)
        // Hot cities come from the state matched by name; with no match the common section is
        // hidden.
        val hotCities = addressBean?.all_states?.find { it?.name == (item)?.name }?.hot_cities
        showHotCityItem(hotCities)
        setIndexItem(selectAddressStateAndCityBean.selectState)
        binding.recyclerView.smoothScrollToPosition(0)
        // Clears any search text; the watcher then shows cityList again and makes the index
        // visible.
        binding.etSearch.setText("")
        // Gives the new list a fresh listener, so its lastPos and offset start over.
        setupScrollListener()
    }

    //填充数据
    private fun parseCountry(){
        // The state list and its index titles are rebuilt on every call at the state level.
        // The city list is rebuilt on every call, since it depends on the selected state.
        // Callers must set curSelectPosition before calling, because that value picks the branch.
        if(curSelectPosition == 1){
            stateList.clear()
            indexBarTitles.clear()
            // Items are sorted by initial, with nulls first; a header is added whenever the
            // initial differs from the last title, so a null-initial item gets no header.
            addressBean?.all_states?.sortedBy { it?.initial }?.forEach() {
                if(it?.initial != null && it.initial != indexBarTitles.lastOrNull()){
                    indexBarTitles.add(it.initial!!)
                    val state = StateAndCityIndexBean()
                    state.initial = it.initial
                    stateList.add(state)
                }
                if (it != null) {
                    stateList.add(it)
                }
            }
        }else if(curSelectPosition==2){
            cityList.clear()
            indexBarTitles.clear()
            // The state is found by name; if none matches, cityList and the titles stay empty.
            val state = addressBean?.all_states?.find { selectAddressStateAndCityBean.selectState.name == it?.name }
            state?.all_cities?.sortedBy { it?.initial }?.forEach() {
                if(it?.initial != null && it.initial != indexBarTitles.lastOrNull()){
                    indexBarTitles.add(it.initial!!)
                    val city = StateAndCityIndexBean()
                    city.initial = it.initial
                    cityList.add(city)
                }
                if (it != null) {
                    cityList.add(it)
                }
            }
        }
    }

    //监听滑动事件
    private fun setupScrollListener() {
        // Clearing first keeps only one listener on the list, since this method runs many times.
        binding.recyclerView.clearOnScrollListeners()
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // -1 forces the header text to update on the first scroll.
            private var lastPos: Int = -1
            private var indexBarOffset = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if(binding.indexBar.visibility != View.VISIBLE) return
                // The floating header's height, read on each change of scroll state; it stays 0
                // until the first one.
                indexBarOffset = binding.includeCountryIndex.root.measuredHeight
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if(binding.indexBar.visibility != View.VISIBLE) return
                (binding.recyclerView.layoutManager as? LinearLayoutManager)?.let {
                    // Watches the row just below the first visible one, which is the next header
                    // when a group is about to end.
                    val first = it.findFirstVisibleItemPosition()
                    val next = first+1
                    val view = it.findViewByPosition(next)
                    if(view!=null){
                        // The floating header stays at the top unless the next row is a header
                        // whose top has come within the floating header's height.
                        if(view.top > indexBarOffset || !isSectionHeader(next)){
                            binding.includeCountryIndex.root.y = 0f
                        }else{
                            // The floating header is pushed up by the overlap, e.g. with a height
                            // of 40 and the next header's top at 25, y becomes -15.
                            binding.includeCountryIndex.root.y = (view.top - indexBarOffset).toFloat()
                        }
                    }
                    // The text and the index bar change only when the first visible position
                    // changes, and they use that row's initial from the list for the current
                    // level.
                    if (lastPos != first) {
                        lastPos = first
                        val transitionState = if(curSelectPosition==1) stateList.getOrNull(lastPos) else cityList.getOrNull(lastPos)
                        binding.includeCountryIndex.tvCountryIndex.text = transitionState?.initial
                        binding.indexBar.setSelectedItem(transitionState?.initial)
                    }
                }
            }

            // 100 marks an index header row
            private fun isSectionHeader(pos: Int) = binding.recyclerView.adapter?.getItemViewType(pos) == 100

        })
    }

    //刷新列表
    private fun refreshList(){
        // Redraws the tabs so that their colors follow the current level.
        rvCurSelectAdapter?.notifyDataSetChanged()
        if (curSelectPosition==1){
            parseCountry()
            adapter?.setNewData(stateList)
            showRecommendedStates(addressBean?.recommended_states)
            // Marks the stored state in the list, and the index is reset to "A".
            adapter?.setSelectedCity(selectAddressStateAndCityBean.selectState)
            setIndexItem(null)
        }else{
            //展示城市数据
            parseCountry()
            adapter?.setNewData(cityList)
            // Hot cities are looked up again from the stored state's name, since this path may run
            // without selectState.
            val selectState = addressBean?.all_states?.find {
                it?.name == selectAddressStateAndCityBean.selectState?.name
            }
            showHotCityItem(selectState?.hot_cities)
            setIndexItem(selectAddressStateAndCityBean.selectCity)
            adapter?.setSelectedCity(selectAddressStateAndCityBean.selectCity)
        }
    }

    //是否存在已选中的城市
    fun hasSelectedCity(): Boolean {
        // True only if the stored state is found in addressBean and its cities include the stored
        // city name; false when any link in the chain is null.
        return addressBean?.all_states
            ?.find {
                it?.name == selectAddressStateAndCityBean.selectState?.name
            }
            ?.all_cities?.map {
                it?.name
            }?.contains(selectAddressStateAndCityBean.selectCity?.name) ?: false
    }

    //是否存在已选中的州
    fun hasSelectedState(): Boolean {
        // Compares the stored state name with every state name in addressBean; false when
        // addressBean or its state list is null.
        return addressBean?.all_states?.map {
            it?.name
        }?.contains(selectAddressStateAndCityBean.selectState?.name) ?: false
    }

    /**
     * Set only by the empty view's custom entry; read by dismiss to choose the callback.
     */
    private var customSelect:Boolean = false

    override fun dismiss() {
        // The callback runs after the base dismiss, so the chosen values are already in
        // selectAddressStateAndCityBean when it runs.
        super.dismiss()
        if(customSelect) customSelectCallback() else selectCallback()
    }
}

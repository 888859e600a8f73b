/*
 * Adapts a DataSource's display list to a RecyclerView and picks a view holder for each item
 * through registrations keyed by the item's class name. Registration fills transformerStores and
 * viewTypes, and getItemViewType fills generators on demand. getItemViewType goes from item to
 * store, transformer, generator, holder class and view type, and keeps the generator that
 * onCreateViewHolder later calls. Caller positions leave out the header, so the Compat notify
 * methods and the diff dispatcher add one when the header is on. Status rows and paging run
 * through updateLoadState, updateStatus and a PageLoader fed when views attach.
 */
@file:Suppress("UNCHECKED_CAST")

package com.meldelor.coin.recyclerviewx

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.recyclerviewx.viewholder.DefaultFooterViewHolder
import com.meldelor.coin.recyclerviewx.viewholder.DefaultHeaderViewHolder
import com.meldelor.coin.recyclerviewx.viewholder.FooterFailViewHolder

/**
 * 具有自检，事件，多类型，多item类型
 */
class RecyclerViewAdapter(private val dataSource: DataSource) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the class names registered through register; registerMulti refuses any name found
     * here, so a class uses either the single form or the multi form.
     */
    private val items: MutableList<String> = mutableListOf()
    /**
     * Maps a class name to its transformers. register puts exactly one here, registerMulti can add
     * several under the same key, and getItemViewType asks the store for the one that fits an
     * item.
     */
    private val transformerStores: MutableMap<String, TransformerStore> = mutableMapOf()
    /**
     * Maps a holder class to its view type, numbered by the map size at registration. The init
     * block makes FooterFailViewHolder 0, DefaultHeaderViewHolder 1 and DefaultFooterViewHolder 2,
     * so the first caller registration gets 3.
     */
    private val viewTypes: MutableMap<Class<*>, Int> = mutableMapOf()
    /**
     * getItemViewType fills this with the first generator seen for each view type.
     * onCreateViewHolder reads it, so it depends on RecyclerView asking for a type before it
     * creates a holder of that type.
     */
    private val generators: MutableMap<Int, ViewHolderGenerator<*, *>> = mutableMapOf()
    /**
     * Receives positions from onViewAttachedToWindow and is reset by updateLoadState.
     */
    private val pageLoader: PageLoader = PageLoader()

    /**
     * These built-in registrations make a later registerFooter, registerHeader or registerMulti
     * with the same holder classes throw as duplicates. Other footer or header holder classes join
     * the existing Footer or Header store.
     */
    init {
        /* 注册加载失败的foot类型 */
        registerMulti(
            Status::class.java,
            FooterFailViewHolder::class.java,
            R.layout.recyclerviewx_item_footer_fail,
            { status: Any -> (status as Status).value == -5 },
            { viewHolderX: ViewHolderX<*> ->
                val failViewHolderX = viewHolderX as FooterFailViewHolder
                (failViewHolderX.itemView as TextView).text = "loading failed"
                // The listener reads the holder's data at click time, so it reports the Status
                // bound at that moment, not the one present when the holder was created.
                failViewHolderX.itemView.setOnClickListener { v: View? ->
                    val model = failViewHolderX.data
                    if (model == null || model.clickListener == null) return@setOnClickListener
                    model.clickListener!!.onStatusClick(model.value)
                }
            })
        /* 注册默认的header/footer类型 */
        registerHeader(
            DefaultHeaderViewHolder::class.java,
            R.layout.recyclerviewx_item_default_header
        )
        registerFooter(
            DefaultFooterViewHolder::class.java,
            R.layout.recyclerviewx_item_default_footer
        )
    }

    /* 通用bind */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item comes from the same display list that getItemCount sizes, so a null entry is
        // treated as a broken list and throws.
        val item: Any? = getItem(position)
        if (item != null) {
            // A holder that is not a ViewHolderX is left unbound without error.
            if (holder is ViewHolderX<*>) {
                (holder as ViewHolderX<Any>).onBind(item, arrayListOf<Any>())
            }
        } else {     //没有数据
            throw NullPointerException("getItem position:$position is null")
        }
    }

    /* payloads方式刷新bind */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind and goes to the two-argument overload;
        // otherwise the payloads reach the holder for a partial update.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else { //刷新数据
            val item: Any? = getItem(position)
            if (item != null) {
                if (holder is ViewHolderX<*>) {
                    (holder as ViewHolderX<Any>).onBind(item, payloads)
                }
            } else {    //没有数据
                throw NullPointerException("getItem position:$position is null")
            }
        }
    }

    private fun registerTransformer(
        key: String,
        viewHolderClass: Class<*>,
        transformer: GeneratorTransformer<*>
    ) {
        // Logs every registration at error level.
        Log.e("RecyclerViewAdapter", "register：$key")
        // Registering the same class twice with register, or with register after registerMulti,
        // throws here.
        if (transformerStores.containsKey(key)) {
            throw RuntimeException("${key}重复注册或已被registerMulti方法注册")
        }
        items.add(key)
        if (viewTypes.containsKey(viewHolderClass)) {
            throw RuntimeException(viewHolderClass.name + "重复注册")
        }
        // The new type equals the count of holder classes so far, so types run 0, 1, 2 and so on
        // without gaps.
        val viewType = viewTypes.size
        viewTypes[viewHolderClass] = viewType
        val transformerStore = TransformerStore()
        transformerStore.addTransformer(transformer)
        transformerStores[key] = transformerStore
    }

    /**
     * Unlike registerTransformer, this adds to an existing store for the key, so several holder
     * classes can share one item class and each is picked by its own accepts test.
     */
    private fun registerMultiTransformer(
        key: String,
        viewHolderClass: Class<*>,
        transformer: GeneratorTransformer<*>
    ) {
        Log.e("RecyclerViewAdapter", "registerMulti：$key")
        if (items.contains(key)) {
            throw RuntimeException("${key}已被register方法注册")
        }
        if (viewTypes.containsKey(viewHolderClass)) {
            throw RuntimeException(viewHolderClass.name + "重复注册")
        }
        val viewType = viewTypes.size
        viewTypes[viewHolderClass] = viewType
        val transformerStore = transformerStores[key] ?: TransformerStore()
        transformerStore.addTransformer(transformer)
        transformerStores[key] = transformerStore
    }

    /**
     * Wraps the layout and holder class in a transformer whose accepts uses matched and whose
     * generator inflates the layout and builds the holder by reflection. viewHolderClass must
     * declare a constructor that takes one View.
     */
    private fun registerMultiViewHolder(
        cls: Class<*>,
        viewHolderClass: Class<*>,
        viewType: Int,
        callback: ViewHolderCallback<*>,
        matched: (Any) -> Boolean
    ) {
        /* transformer使用 */
        registerMultiTransformer(cls.name, viewHolderClass, object : GeneratorTransformer<Any> {
            override fun accepts(item: Any): Boolean = matched.invoke(item)

            override fun transform(item: Any): ViewHolderGenerator<Any, ViewHolderX<Any>> {
                return object : ViewHolderGenerator<Any, ViewHolderX<Any>>(viewHolderClass) {
                    override fun createViewHolder(parent: ViewGroup): ViewHolderX<Any> {
                        // Here viewType is the layout resource id from the caller, not the number
                        // that viewTypes assigns.
                        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                        val viewHolderX = viewHolderClass.getDeclaredConstructor(View::class.java)
                            .newInstance(view) as ViewHolderX<*>
                        (viewHolderX as ViewHolderX<Any>).callback = callback as ViewHolderCallback<out ViewHolderX<Any>>
                        return viewHolderX as ViewHolderX<Any>
                    }
                }
            }
        })
    }

    /**
     * Same shape as registerMultiViewHolder, except accepts is not overridden and the transformer
     * goes into a fresh single-entry store.
     */
    private fun registerViewHolder(
        cls: Class<*>,
        viewHolderClass: Class<*>,
        viewType: Int,
        callback: ViewHolderCallback<*>
    ) {
        /* transformer使用 */
        registerTransformer(cls.name, viewHolderClass, object : GeneratorTransformer<Any> {
            override fun transform(item: Any): ViewHolderGenerator<Any, ViewHolderX<Any>> {
                return object : ViewHolderGenerator<Any, ViewHolderX<Any>>(viewHolderClass) {
                    override fun createViewHolder(parent: ViewGroup): ViewHolderX<Any> {
                        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                        val viewHolderX = viewHolderClass.getDeclaredConstructor(View::class.java)
                            .newInstance(view) as ViewHolderX<*>
                        (viewHolderX as ViewHolderX<Any>).callback = callback as ViewHolderCallback<out ViewHolderX<Any>>
                        return viewHolderX as ViewHolderX<Any>
                    }
                }
            }
        })
    }

    /* 获取数据 */
    private fun getItem(position: Int): Any? {
        // Reads the list as last built by buildDisplayItems, so data changes are only seen after a
        // rebuild.
        return dataSource.getDisplayItems()[position]
    }

    /**
     * 注册
     */
    fun register(
        cls: Class<*>,
        viewHolderClass: Class<*>,
        viewType: Int,
        onBindViewHolder: (ViewHolderX<*>) -> Unit
    ) {
        // Adapts the caller's lambda to a ViewHolderCallback, which every holder created for this
        // registration carries.
        val callback = object : ViewHolderCallback<ViewHolderX<Any>>() {

            override fun onBind(viewHolder: ViewHolderX<*>) {
                onBindViewHolder.invoke(viewHolder)
            }
        }
        registerViewHolder(cls, viewHolderClass, viewType, callback)
    }

    /**
     * 注册footer，可以不用进行注册
     *
     * @param viewHolderClass viewHolderClass
     * @param viewType xml
     * @param onBindViewHolder 绑定数据回调
     */
    fun registerFooter(viewHolderClass: Class<*>, viewType: Int, onBindViewHolder: ((ViewHolderX<*>) -> Unit) =
            { _: ViewHolderX<*> -> }) {
        val callback = object : ViewHolderCallback<ViewHolderX<Footer>>() {
            override fun onBind(viewHolder: ViewHolderX<*>) {
                onBindViewHolder.invoke(viewHolder)
            }
        }
        // Accepts every Footer, so the choice among several footer holders is left to the store's
        // findTransformer.
        registerMultiViewHolder(Footer::class.java, viewHolderClass, viewType, callback) { _: Any -> true }
    }

    /**
     * 注册header，可以不用进行注册
     *
     * @param viewHolderClass viewHolderClass
     * @param viewType xml
     * @param onBindViewHolder 绑定数据回调
     */
    fun registerHeader(viewHolderClass: Class<*>, viewType: Int, onBindViewHolder: ((ViewHolderX<*>) -> Unit) =
         { _: ViewHolderX<*> -> }) {
        val callback = object : ViewHolderCallback<ViewHolderX<Header>>() {
            override fun onBind(viewHolder: ViewHolderX<*>) {
                onBindViewHolder.invoke(viewHolder)
            }
        }
        // Same as registerFooter but for Header items.
        registerMultiViewHolder(Header::class.java, viewHolderClass, viewType, callback) { _: Any -> true }

    }


    /**
     * 按照类型注册多item, 注册同类对象，使用matched进一步条件限定使用此类
     *
     * @param cls cls
     * @param viewHolderClass viewHolderClass
     * @param viewType xml
     * @param matched 匹配class之后的进一步if
     */
    fun registerMulti(
        cls: Class<*>, viewHolderClass: Class<*>, viewType: Int,
        matched: (Any) -> Boolean,
        onBindViewHolder: (ViewHolderX<*>) -> Unit
    ) {
        val callback = object : ViewHolderCallback<ViewHolderX<Any>>() {
            override fun onBind(viewHolder: ViewHolderX<*>) {
                onBindViewHolder.invoke(viewHolder)
            }
        }
        // matched runs only on items whose exact class name equals cls.name, as a second test
        // after the class lookup.
        registerMultiViewHolder(cls, viewHolderClass, viewType, callback, matched)

    }

    /**
     * 注册多item, 可注册流状态
     *
     * @param viewStatus 流状态中的值
     * @param viewHolderClass viewHolderClass
     * @param viewType xml
     */
    fun registerStatus(
        viewStatus: Int,
        viewHolderClass: Class<*>, viewType: Int,
        onBindViewHolder: (ViewHolderX<*>) -> Unit
    ) {
        val callback = object : ViewHolderCallback<ViewHolderX<Status>>() {
            override fun onBind(viewHolder: ViewHolderX<*>) {
                onBindViewHolder.invoke(viewHolder)
            }
        }
        // Status rows are told apart by value: registerStatus(-2, ...) takes only a Status whose
        // value is -2, alongside the built-in holder for -5.
        registerMultiViewHolder(Status::class.java, viewHolderClass, viewType, callback
        ) { status: Any ->
            (status as Status).value == viewStatus
        }
    }

    /**
     * 是否使用footer功能
     *
     * @param enable true是
     */
    fun setFooterEnable(enable: Boolean) {
        // The flag is stored in the data source; the change shows after the display list is
        // rebuilt.
        dataSource.setFooterEnabled(enable)
    }

    /**
     * 是否使用header功能
     *
     * @param enable true是
     */
    fun setHeaderEnabled(enable: Boolean) {
        dataSource.setHeaderEnabled(enable)
    }

    /**
     * 设置分页加载回调
     *
     * @param callback 加载回调
     */
    fun setPageLoadCallback(callback: PageLoadCallback) {
        pageLoader.setCallback(callback)
    }

    /**
     * 设置预加载开始位置
     *
     * @param offset 预加载开始位置
     */
    fun setPreloadOffset(offset: Int) {
        pageLoader.setThreshold(offset)
    }

    /**
     * 空状态展示是否启用
     *
     * @param enable true启用
     */
    fun setEmptyEnable(enable: Boolean) {
        dataSource.setStatusEnabled(enable)
    }

    /* 获取size */
    override fun getItemCount(): Int {
        // Counts the same display list that getItem indexes.
        return dataSource.getDisplayItems().size
    }

    /* 获取获取类型, 目前是基于类名来判断的 */
    override fun getItemViewType(position: Int): Int {
        // The lookup uses the exact runtime class name, so a subclass instance of a registered
        // class throws here unless the subclass itself is registered.
        val item = getItem(position)
            ?: throw NullPointerException("getItem on position:" + position + " is null")
        /* 可以先根据类型来获取 */
        val transformerStore = transformerStores[item.javaClass.name]
            ?: throw NullPointerException("getItemViewType transformerStore is null " + item.javaClass.name)
        // Each step in this chain throws a NullPointerException that names the item class, so a
        // missing registration shows up where the lookup failed.
        val transformer = transformerStore.findTransformer(item)
            ?: throw NullPointerException("getItemViewType transformer is null " + item.javaClass.name)
        val generator = transformer.getGenerator(item)
            ?: throw NullPointerException("getItemViewType generator is null " + item.javaClass.name)
        val viewHolderClass: Class<*> = generator.getViewHolderClass()
        val viewType = viewTypes[viewHolderClass]
            ?: throw NullPointerException("getItemViewType viewType is null " + item.javaClass.name)
        /* 将创建viewholder的生成器进行存储，这种存储方式确保了 registerMutil 可以自己发挥作用 */
        if (!generators.containsKey(
                viewType
            )
        ) {
            // Only the first generator per type is kept. Each holder class has its own type, so
            // any generator for that type builds the same holder class.
            generators[viewType] = generator
        }
        return viewType
    }

    /* 根据需要的类型创建ViewHolder，通过viewType进行传递 */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Throws if asked for a type that getItemViewType has not yet returned.
        val generator = generators[viewType]
            ?: throw RuntimeException("onCreateViewHolder generator is null")
        /* 返回对应类型的holder，这意味着，我们可以在这里实现细节类型的划分 */
        return generator.createViewHolder(parent)
    }

    /* 加载监听 */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Passes the attached row's position and the data source to pageLoader, whose threshold
        // comes from setPreloadOffset. Paging checks therefore run as rows appear, not on scroll
        // events.
        super.onViewAttachedToWindow(holder)
        /* 底部回调 */
        pageLoader.onScrolled(holder.layoutPosition, dataSource)
    }

    /*******************************refresh 刷新开始  */
    /* 刷新 */
    fun postNotifyDataSetChanged() {
        // Posts to the main looper so it can be called from any thread. The display list is
        // rebuilt and the full change is notified together on that thread.
        Handler(Looper.getMainLooper()).post { reloadOnMain(this) }
    }

    fun notifyItemChangedCompat(position: Int) {
        // With the header on, data position 3 notifies adapter position 4.
        val compatPosition = if (dataSource.isHeaderEnabled()) position + 1 else position
        notifyItemChanged(compatPosition)
    }

    fun notifyItemMovedCompat(fromPosition: Int, toPosition: Int) {
        // Both ends are shifted, because the header sits before every data row.
        var fromPosition = fromPosition
        var toPosition = toPosition
        if (dataSource.isHeaderEnabled()) {
            fromPosition++
            toPosition++
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    fun notifyItemInsertedCompat(position: Int) {
        val compatPosition = if (dataSource.isHeaderEnabled()) position + 1 else position
        // Rebuilds before notifying so that getItemCount already includes the new row when
        // RecyclerView checks it.
        dataSource.buildDisplayItems()
        notifyItemInserted(compatPosition)
    }

    fun notifyItemRemovedCompat(position: Int) {
        val compatPosition = if (dataSource.isHeaderEnabled()) position + 1 else position
        // Rebuilds before notifyItemRemoved, so the count RecyclerView reads already lacks the
        // row.
        dataSource.buildDisplayItems()
        notifyItemRemoved(compatPosition)
        WPTLogger.error("tag", "dataSource.size() = " + dataSource.getItemCount() + ", compatPosition = " + compatPosition + ", headerEnable = " + dataSource.isHeaderEnabled())
        // When the last item is gone, the load state is reset as a refresh and the list is
        // reloaded with whichever status updateLoadState chooses.
        if (dataSource.getItemCount() == 0) {
            updateLoadState(true, true)
        }
        /* 更新range */
        if (compatPosition < dataSource.getItemCount()) {
            // Rebinds the rows after the removed one: with 5 items left and compatPosition 2, rows
            // 2 to 4 are marked changed.
            notifyItemRangeChanged(compatPosition, dataSource.getItemCount() - compatPosition)
        }
    }
    /*******************************refresh 刷新结束  */
    /**************************状态流开始  */
    /* 状态展示 */
    fun updateStatus(value: Int, refresh: Boolean) {
        // The status value is written only when status rows are enabled. The row change and any
        // full reload are both posted to the main looper, in that order.
        if (dataSource.isStatusEnabled()) {
            dataSource.getStatusItem().value = value
            Handler(Looper.getMainLooper()).post { notifyStatusChanged(this) }
        }
        if (refresh) {
            postNotifyDataSetChanged()
        }
    }

    /* 流自检 */
    fun updateLoadState(isRefresh: Boolean, loadingRefresh: Boolean) {
        // Resets paging with the refresh flag, then shows -2 for an empty data source, -6 for a
        // refresh or -4 for a page load. The list is reloaded only when loadingRefresh is true.
        pageLoader.reset(isRefresh)
        if (dataSource.isEmpty()) {   //空状态
            updateStatus(-2, loadingRefresh)
        } else if (isRefresh) {   //刷新loading
            updateStatus(-6, loadingRefresh)
        } else {    //加载loading
            updateStatus(-4, loadingRefresh)
        }
    }

    /**
     * 动态刷新列表
     *
     * @param areItemsSameFunction 哪些类型不刷新
     * @param areContentsSameFunction 哪些item变化需要刷新及哪些变化的item不用刷新
     * @param detectMoves 是否执行move方法
     */
    fun notifyDataSetUpdate(
        areItemsSameFunction: (item1: Any?, item2: Any?) -> Boolean,
        areContentsSameFunction: (item1: Any?, item2: Any?) -> Boolean,
        detectMoves: Boolean
    ) {
        // Diffs getRawItems as the old list against getAllItems as the new list, on the calling
        // thread.
        val result = DiffUtil.calculateDiff(
            DataSetDiffCallback(this, areItemsSameFunction, areContentsSameFunction), detectMoves
        )
        // Dispatches through DataSetListUpdate so that diff positions are shifted past the header.
        result.dispatchUpdatesTo(DataSetListUpdate(this))
    }

    /**
     * Turns diff positions into adapter positions by adding one when the header is on. Counts pass
     * through unchanged, so a removal of 2 at position 0 becomes a removal of 2 at position 1.
     */
    private class DataSetListUpdate(var adapter: RecyclerViewAdapter) : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {
            val compatPosition = getDataSource(adapter).let {
                if (it.isHeaderEnabled()) position + 1 else position
            }
            adapter.notifyItemRangeInserted(compatPosition, count)
        }

        override fun onRemoved(position: Int, count: Int) {
            val compatPosition = getDataSource(adapter).let {
                if (it.isHeaderEnabled()) position + 1 else position
            }
            adapter.notifyItemRangeRemoved(compatPosition, count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            var fromPosition = fromPosition
            var toPosition = toPosition
            if (getDataSource(adapter).isHeaderEnabled()) {
                fromPosition++
                toPosition++
            }
            adapter.notifyItemMoved(fromPosition, toPosition)
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            val compatPosition = getDataSource(adapter).let {
                if (it.isHeaderEnabled()) position + 1 else position
            }
            adapter.notifyItemRangeChanged(compatPosition, count, payload)
        }
    }

    /**
     * Reads both lists from the adapter's data source on every call. The caller's functions decide
     * identity and content equality, and each receives the old item first.
     */
    private class DataSetDiffCallback(
        var adapter: RecyclerViewAdapter,
        var areItemsSameFunction: ((item1: Any?, item2: Any?) -> Boolean),
        var areContentsSameFunction: ((item1: Any?, item2: Any?) -> Boolean)
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return getDataSource(adapter).getRawItems().size
        }

        override fun getNewListSize(): Int {
            return getDataSource(adapter).getAllItems().size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return areItemsSameFunction.invoke(
                getDataSource(adapter).getRawItems()[oldItemPosition],
                getDataSource(adapter).getAllItems()[newItemPosition]
            )
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return areContentsSameFunction.invoke(
                getDataSource(adapter).getRawItems()[oldItemPosition],
                getDataSource(adapter).getAllItems()[newItemPosition]
            )
        }
    }

    companion object {

        /**
         * Lets the nested classes reach the adapter's private dataSource.
         */
        private fun getDataSource(adapter: RecyclerViewAdapter): DataSource {
            return adapter.dataSource
        }

        private fun reloadOnMain(adapter: RecyclerViewAdapter) {
            // Rebuilds before notifyDataSetChanged so RecyclerView reads counts and types from the
            // new display list.
            adapter.dataSource.buildDisplayItems()
            adapter.notifyDataSetChanged()
        }

        private fun notifyStatusChanged(adapter: RecyclerViewAdapter) {
            // Refreshes only the status row, at the position the data source reports.
            adapter.notifyItemChanged(adapter.dataSource.getStatusPosition())
        }
    }
}

/*
 * Bottom sheet that shares the order page's view model. show subscribes to logisticsInfo and
 * requests the events for orderUri, and dismiss unsubscribes, so every showing reloads the events.
 * The observer refills the events list in place, which the adapter reads by reference, and redraws
 * it; a failed response keeps the previous events and shows the message instead. The adapter
 * styles rows by position only: row 0 is treated as the newest event, and the last row ends the
 * timeline.
 */
package com.meldelor.coin.client.dialog.transaction

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.transation.LogisticsInfoBean
import com.meldelor.coin.client.bean.transation.LogisticsInfoList
import com.meldelor.coin.client.databinding.DialogProductsLogisticsInfoBinding
import com.meldelor.coin.client.databinding.ItemLogisticsInfoBinding
import com.meldelor.coin.client.viewmodel.transaction.OrderDetailViewModel
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**
 * Bottom sheet with the tracking history of an order, newest event first, drawn as a timeline:
 * the newest event is highlighted, the line above the first dot and below the last one is hidden.
 * The events are loaded through the order page's view model when the sheet is shown.
 */
class ProductsLogisticsinforDialog(
    private val activity: AppCompatActivity,
    private val viewModel: OrderDetailViewModel,
    private val orderUri: String,
) : BaseDialog(activity) {

    private val binding = DialogProductsLogisticsInfoBinding.inflate(LayoutInflater.from(activity))
    /**
     * The adapter holds this same ArrayList, so it must be changed in place with clear and addAll
     * and never replaced.
     */
    private val events = ArrayList<LogisticsInfoList>()
    private val adapter = LogisticsAdapter(events)

    /**
     * The view model belongs to the activity, so this observer is removed again in dismiss.
     */
    private val logisticsObserver = Observer<Response<LogisticsInfoBean?>> { response ->
        if (response == null || !isShowing) return@Observer
        if (response.isSuccess) {
            events.clear()
            // A null list leaves the timeline empty after the clear.
            response.data?.list?.let { events.addAll(it) }
            // A full redraw is needed because the whole list is replaced.
            adapter.notifyDataSetChanged()
        } else {
            FancyToast.show(activity, response.msg)
        }
    }

    init {
        setContentView(binding.root)
        setGravityAndSize(Gravity.BOTTOM, 1f, 0.7f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)
        binding.ivClose.setOnSafeClick { dismiss() }
        binding.recycler.layoutManager = LinearLayoutManager(activity)
        binding.recycler.adapter = adapter
    }

    override fun show() {
        // show runs before observe so isShowing is already true when a stored value is delivered
        // on subscribing; otherwise that value would be dropped.
        super.show()
        viewModel.logisticsInfo.observe(activity, logisticsObserver)
        viewModel.getLogisticsInfo(orderUri)
    }

    override fun dismiss() {
        super.dismiss()
        // Removing the observer stops the activity-scoped LiveData from keeping this dialog
        // reachable after it closes.
        viewModel.logisticsInfo.removeObserver(logisticsObserver)
    }

    private class LogisticsViewHolder(val binding: ItemLogisticsInfoBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class LogisticsAdapter(private val items: List<LogisticsInfoList>) :
        RecyclerView.Adapter<LogisticsViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogisticsViewHolder =
            LogisticsViewHolder(ItemLogisticsInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: LogisticsViewHolder, position: Int) {
            val item = items[position]
            val isLatest = position == 0
            with(holder.binding) {
                tvStatus.text = item.statusText
                tvLocation.text = item.content
                tvTime.text = item.date
                // The newest event shows the check mark, older ones the plain dot.
                bgCheck.visibility = if (isLatest) View.VISIBLE else View.GONE
                bgBrew.visibility = if (isLatest) View.GONE else View.VISIBLE
                // INVISIBLE keeps the line's space, so the dot stays in the same place on the
                // first row.
                viewTop.visibility = if (isLatest) View.INVISIBLE else View.VISIBLE
                // Example: with three events, row 0 hides its top line, row 2 hides its bottom
                // line and row 1 shows both; a single event hides both lines.
                lineBottom.visibility = if (position == items.size - 1) View.INVISIBLE else View.VISIBLE
                // The status text is marked selected only on the newest row.
                tvStatus.isSelected = isLatest
            }
        }
    }
}

/*
 * Shows the in-memory log entries of WPTLogger in a RecyclerView and keeps them current by
 * polling. onCreateView builds the list and starts a coroutine that fetches the shared entries off
 * the main thread and waits. On the main thread it then replaces logItems, notifies the Adapter
 * and launches the next pass. The Adapter binds straight from logItems, so that list is only
 * changed on the main thread. The scroll position decides whether new entries keep the list pinned
 * to its bottom.
 */
package com.meldelor.coin.lib.logger

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.lib.R
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogFragment : Fragment() {

    /**
     * This scope is tied to the fragment instance rather than its view. It is cancelled in
     * onDestroy; the polling job itself is cancelled in onDestroyView.
     */
    private val scope = CoroutineScope(EmptyCoroutineContext)
    /**
     * Holds the most recent polling pass; each pass overwrites it, so onDestroyView cancels
     * whichever pass is live.
     */
    private var logJob: Job? = null
    /**
     * Main-thread copy of the logger's entries; the Adapter reads it by position and for its item
     * count.
     */
    private val logItems = mutableListOf<LogItem>()
    private var recyclerView: RecyclerView? = null
    private var adapter: Adapter? = null
    /**
     * True while the list sits at its bottom edge; the scroll listener sets it and each polling
     * pass reads it.
     */
    private var autoScroll = true

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The item layout's root view must itself be a TextView, or this cast throws.
         */
        val textView: TextView = itemView as TextView
    }

    // Reloads the cached logs every 500 ms until the scope is cancelled
    private fun startLog() {
        logJob = scope.launch {
            withContext(Dispatchers.IO) {
                val items = WPTLogger.getLogItems()
                // The entries are fetched before the wait, so what is shown can be up to 500 ms
                // older than the logger's list.
                delay(500)
                withContext(Dispatchers.Main) {
                    logItems.clear()
                    logItems.addAll(items)
                    adapter?.notifyDataSetChanged()
                    if (autoScroll) {
                        // Entries are appended oldest first, so with 10 entries this scrolls to
                        // position 9, the newest.
                        recyclerView?.scrollToPosition(logItems.size - 1)
                    }
                    // Each pass schedules the next one, so polling stops only when the job is
                    // cancelled in onDestroyView or the scope in onDestroy.
                    startLog()
                }
            }
        }
    }

    inner class Adapter : RecyclerView.Adapter<ItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.logger_item_logger, parent, false))
        }

        override fun getItemCount(): Int {
            return logItems.size
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = logItems[position]
            // Puts the time, tag and message on three separate lines.
            holder.textView.text = """${item.createTime}
${item.tag}
${item.message}"""
            // Tapping a row copies only its message, not its time or tag, and then shows a short
            // toast.
            holder.itemView.setOnClickListener {
                val clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                val clipData = ClipData.newPlainText("Label", item.message)
                clipboardManager?.setPrimaryClip(clipData)
                Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.logger_fragment_log, null)
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        adapter = Adapter().also {
            recyclerView?.adapter = it
        }
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false only at the bottom, so auto-scroll stops when
                // the user scrolls up and resumes once they scroll back to the end.
                autoScroll = !recyclerView.canScrollVertically(1)
            }
        })
        // Each new view gets its own polling chain, which onDestroyView stops.
        startLog()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only a running pass launches the next one, so cancelling the latest pass ends the whole
        // chain.
        logJob?.cancel()
        logJob = null
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }
}

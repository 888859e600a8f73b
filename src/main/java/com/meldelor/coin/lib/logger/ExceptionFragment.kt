/*
 * Lists crash report files in a RecyclerView. loadCrashFiles reads the files on the IO dispatcher,
 * then, back on the main thread, replaces crashItems and refreshes the inner Adapter. The Adapter
 * reads crashItems directly and reuses LogFragment's item layout and view holder.
 */
package com.meldelor.coin.lib.logger

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.lib.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The "exception" page of [LoggerActivity]: the crash reports that the crash tracker wrote under
 * filesDir/wpt-crash/<yyyyMMdd>/, newest first. A tap copies the report to the clipboard.
 */
class ExceptionFragment : Fragment() {

    /**
     * Touched only on the main thread: the loader swaps its contents after leaving the IO context,
     * and the adapter reads it while binding.
     */
    private val crashItems = mutableListOf<LogItem>()
    private var adapter: Adapter? = null

    inner class Adapter : RecyclerView.Adapter<LogFragment.ItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogFragment.ItemViewHolder {
            return LogFragment.ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.logger_item_logger, parent, false))
        }

        override fun getItemCount(): Int {
            return crashItems.size
        }

        override fun onBindViewHolder(holder: LogFragment.ItemViewHolder, position: Int) {
            val item = crashItems[position]
            // Shows the three LogItem fields on separate lines. A tap copies only the message,
            // which is the report's full text.
            holder.textView.text = """${item.createTime}
${item.tag}
${item.message}"""
            holder.itemView.setOnClickListener {
                val clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                clipboardManager?.setPrimaryClip(ClipData.newPlainText("Label", item.message))
                Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root's layout params from XML are not applied; container
        // is not used.
        val view = LayoutInflater.from(context).inflate(R.layout.logger_fragment_log, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        adapter = Adapter().also {
            recyclerView?.adapter = it
        }
        // Runs every time the view is created, so coming back to this page rereads the files.
        loadCrashFiles()
        return view
    }

    private fun loadCrashFiles() {
        val crashDir = File(requireContext().filesDir, "wpt-crash")
        // lifecycleScope belongs to the fragment, so the load is cancelled when the fragment is
        // destroyed, not merely when its view is.
        lifecycleScope.launch {
            val items = withContext(Dispatchers.IO) {
                // Only .log files one level down, inside the date folders, are read. A missing
                // wpt-crash folder, or a folder that cannot be listed, gives no items. A file that
                // cannot be read becomes an item with empty text. Sorting by lastModified merges
                // all folders into one list, newest first.
                crashDir.listFiles()?.filter { it.isDirectory }
                    ?.flatMap { dir -> dir.listFiles()?.filter { it.isFile && it.name.endsWith(".log") }.orEmpty() }
                    ?.sortedByDescending { it.lastModified() }
                    ?.map { LogItem(it.parentFile?.name.orEmpty(), it.name, runCatching { it.readText() }.getOrDefault("")) }
                    .orEmpty()
            }
            crashItems.clear()
            crashItems.addAll(items)
            // The whole list is replaced, so the full data-set refresh is used.
            adapter?.notifyDataSetChanged()
        }
    }
}

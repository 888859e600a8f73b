/*
 * A non-modal bar pinned to the bottom of the screen that offers delete, add-or-move and export
 * actions for a batch selection. The constructor inflates the layout and sizes the window. It lets
 * touches outside pass through to the activity behind. It also decides once whether export is
 * shown and which label the add button carries. Callers attach an OnOperateListener to receive
 * clicks and call updateButtons with the current selection count, which enables or greys out all
 * three buttons together.
 */
package com.meldelor.coin.client.dialog.collect

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewBatchSelectBinding
import com.meldelor.coin.extensions.dp2px
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class BatchSelectBottomDialog(
    private val mContext: Activity,
    private var exportChecked: Boolean? = false,
    private val mode: Int = MOVE_MODE
) : BaseDialog(mContext) {

    private val binding = ViewBatchSelectBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)

        // Full screen width and a fixed height of 72 dp, converted to pixels, anchored to the
        // bottom edge.
        setGravityAndSize(Gravity.BOTTOM, 1F, 72.dp2px().toFloat())
        window?.run {
            setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
            // With no dim and FLAG_NOT_TOUCH_MODAL, touches outside the bar reach the activity
            // underneath, so the list behind stays usable while the bar is up;
            // FLAG_WATCH_OUTSIDE_TOUCH still reports those outside touches to the dialog.
            setDimAmount(0f)
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        }

        // 根据exportChecked的状态来显示或隐藏tvExport
        when  {
            // exportChecked is nullable, so only an explicit true shows export and both null and
            // false hide it; visibility is set only here, and updateButtons later changes the
            // enabled state but not visibility.
            exportChecked == true -> {
                binding.tvExport.setVisibleOrGone(true)
            }
            else -> {
                binding.tvExport.setVisibleOrGone(false)
            }
        }

        // Any mode other than ADD_MODE, including the default MOVE_MODE, gets the Move label.
        if (mode == ADD_MODE) {
            binding.tvAdd.text = mContext.getString(R.string.Add_to_Set_)
        } else {
            binding.tvAdd.text = mContext.getString(R.string.Move)
        }
    }

    fun updateButtons(count: Int) {
        // For example, a count of 3 enables all three buttons with coloured outlines, while a
        // count of 0 or any negative value greys and disables them.
        if (count > 0) {
            binding.tvDelete.isEnabled = true
            binding.tvAdd.isEnabled = true
            binding.tvExport.isEnabled = true
            binding.tvAdd.setStrokeColor(Color.parseColor("#032196"))
            binding.tvAdd.setTextColor(Color.parseColor("#032196"))
            binding.tvDelete.setStrokeColor(Color.parseColor("#FFCA0E2D"))
            binding.tvDelete.setTextColor(Color.parseColor("#FFCA0E2D"))
            binding.tvExport.setStrokeColor(Color.parseColor("#032196"))
            binding.tvExport.setTextColor(Color.parseColor("#032196"))
        } else {
            binding.tvAdd.setStrokeColor(Color.parseColor("#9AA0B1"))
            binding.tvAdd.setTextColor(Color.parseColor("#9AA0B1"))
            binding.tvDelete.setStrokeColor(Color.parseColor("#9AA0B1"))
            binding.tvDelete.setTextColor(Color.parseColor("#9AA0B1"))
            binding.tvExport.setStrokeColor(Color.parseColor("#9AA0B1"))
            binding.tvExport.setTextColor(Color.parseColor("#9AA0B1"))
            binding.tvDelete.isEnabled = false
            binding.tvAdd.isEnabled = false
            binding.tvExport.isEnabled = false
            // 恢复初始文本
            binding.tvDelete.text = context.getString(R.string.Delete)
        }
    }

    fun disableButtons() {
        // Same result as updateButtons(0).
        updateButtons(0)
    }

    fun setOnOperateListener(listener: OnOperateListener) {
        // Each call replaces the earlier click handlers on the three buttons; onCancel and
        // onDismiss are never called from this class.
        binding.tvDelete.setOnSafeClick {
            listener.onDelete()
        }
        binding.tvAdd.setOnSafeClick {
            listener.onAdd()
        }
        binding.tvExport.setOnSafeClick {
            listener.onExport()
        }
    }

    companion object {
        /**
         * Private, so callers obtain these values through getAddMode and getMoveMode to pass as
         * the mode argument.
         */
        private val ADD_MODE = 1
        private val MOVE_MODE = 2
        fun getAddMode() = ADD_MODE
        fun getMoveMode() = MOVE_MODE
    }

    interface OnOperateListener {
        fun onCancel()
        fun onAdd()
        fun onExport()
        fun onDelete()
        fun onDismiss()
    }
}

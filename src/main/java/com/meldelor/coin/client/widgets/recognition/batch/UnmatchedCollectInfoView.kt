/*
 * Shows a summary card for a collected item: an optional picture thumbnail with a count badge, a
 * clickable mark label with an arrow, a set name/date line, a divider, and kind/value/grade
 * fields. bindData fills the top part by calling updatePictures, updateSetDate and
 * updateLine4Visibility. bindCollectValues fills the three fields and sends every tap on them to
 * the one registered listener. Click handlers read the listener and mark callback only when a tap
 * happens, so they can be set before or after binding.
 */
package com.meldelor.coin.client.widgets.recognition.batch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewUnmatchedCollectInfoLayoutBinding
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.util.route.JumpPageUtil

class UnmatchedCollectInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout straight into this ConstraintLayout.
     */
    private val binding = ViewUnmatchedCollectInfoLayoutBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Taps on the edit areas do nothing while this is null.
     */
    private var listener: OnUnmatchedCollectInfoListener? = null

    interface OnUnmatchedCollectInfoListener {
        fun onEditCollectInfo()
    }

    fun setOnUnmatchedCollectInfoListener(listener: OnUnmatchedCollectInfoListener) {
        this.listener = listener
    }

    /**
     * 数据绑定
     */
    fun bindData(pictures: List<String>?, mark: String?, setName: String?, setDate: String?) {
        updatePictures(pictures, mark)
        updateSetDate(setName, setDate)
        // The divider depends only on the four raw inputs, not on what the earlier calls set.
        updateLine4Visibility(pictures, mark, setName, setDate)
    }

    /**
     * Mark 相关逻辑
     */
    fun setMarkClickListener(onMarkClick: (() -> Unit)?) {
        // The label and its arrow share one callback; passing null keeps them clickable but does
        // nothing.
        binding.collectMark.setOnSafeClick { onMarkClick?.invoke() }
        binding.markArrow.setOnSafeClick { onMarkClick?.invoke() }
    }

    private fun updatePictures(pictures: List<String>?, mark: String?) {
        val collectMarkLayoutParams =
            binding.collectMark.layoutParams as? ViewGroup.MarginLayoutParams
        if (pictures.isNullOrEmpty()) {
            binding.ivPicture.isVisible = false
            if (mark.isNullOrEmpty().not()) {
                // With no thumbnail the mark sits flush at the start; with one it is offset by
                // 16dp (see the picture branch). Assigning layoutParams back is what makes the
                // view apply the new margin.
                collectMarkLayoutParams?.marginStart = 0
                binding.collectMark.layoutParams = collectMarkLayoutParams
            }
        } else {
            binding.ivPicture.isVisible = true
            // Only the first URL is loaded here, while the image browser gets the whole list.
            binding.ivPicture.loadUrl(pictures.getOrNull(0))
            binding.ivPicture.setOnSafeClick {
                JumpPageUtil.openImageBrowser(
                    context = context,
                    images = pictures
                )
            }

            // The badge appears only for two or more pictures; for example, three URLs show "3".
            if (pictures.size > 1) {
                binding.tvPictureNum.isVisible = true
                binding.tvPictureNum.text = pictures.size.toString()
            } else {
                binding.tvPictureNum.isVisible = false
            }
            if (mark.isNullOrEmpty().not()) {
                collectMarkLayoutParams?.marginStart = 16.dp
                binding.collectMark.layoutParams = collectMarkLayoutParams
            }
        }
        // The mark's text and visibility are set whether or not there are pictures.
        if (mark.isNullOrEmpty().not()) {
            binding.collectMark.isVisible = true
            binding.collectMark.text = mark
            binding.markArrow.isVisible = true
        } else {
            binding.collectMark.isVisible = false
            binding.markArrow.isVisible = false
        }
    }

    /**
     * Edit Collect 相关逻辑
     */
    fun bindCollectValues(kind: String?, value: String?, grade: String?) {
        if (kind.isNullOrEmpty().not()) {
            // Filled fields end with " >", and empty ones show the localized select prompt.
            binding.tvKindValue.text = "$kind >"
        } else {
            binding.tvKindValue.text = context.getString(R.string.app_Favorites_pldr_select)
        }

        if (value.isNullOrEmpty().not()) {
            // The value gets a dollar prefix, so "12.5" becomes "$ 12.5 >".
            binding.tvValueValue.text = "$ $value >"
        } else {
            binding.tvValueValue.text = context.getString(R.string.app_Favorites_pldr_select)
        }

        // A grade of "Uncertain" is treated the same as an empty grade.
        if (grade.isValidGrade()) {
            binding.tvGradeValue.text = "$grade >"
        } else {
            binding.tvGradeValue.text = context.getString(R.string.app_Favorites_pldr_select)
        }
        // All four areas open the same editor callback; calling this method again replaces the
        // earlier handlers.
        binding.editCollectView.setOnSafeClick { listener?.onEditCollectInfo() }
        binding.llKindRoot.setOnSafeClick { listener?.onEditCollectInfo() }
        binding.llValueRoot.setOnSafeClick { listener?.onEditCollectInfo() }
        binding.llGradeRoot.setOnSafeClick { listener?.onEditCollectInfo() }
    }

    /**
     * Grade 相关辅助方法
     */
    private fun String?.isValidGrade(): Boolean {
        // The match is exact and case-sensitive, so "uncertain" counts as valid.
        return isNullOrEmpty().not() &&
                "Uncertain" != this
    }

    /**
     * 封装“Set”相关显示逻辑
     */
    private fun updateSetDate(setName: String?, setDate: String?) {
        if (setName.isNullOrEmpty() && setDate.isNullOrEmpty()) {
            binding.collectSetData.isVisible = false
        } else {
            binding.collectSetData.isVisible = true
            // When a date is present, the name-and-date format is used even if setName is empty or
            // null.
            if (setDate.isNullOrEmpty().not()) {
                binding.collectSetData.text =
                    context.getString(R.string.Set_Date_, setName, setDate)
            } else {
                binding.collectSetData.text = context.getString(R.string.Set__, setName)
            }
        }
    }

    /**
     * 封装line4显示逻辑
     */
    private fun updateLine4Visibility(pictures: List<String>?, mark: String?, setName: String?, setDate: String?) {
        // For example, only a set date of "1999" is enough to show the divider.
        val line4Visible = pictures.isNullOrEmpty().not() || mark.isNullOrEmpty().not() || setName.isNullOrEmpty().not() || setDate.isNullOrEmpty().not()
        // GONE rather than INVISIBLE, so a hidden divider takes no space.
        binding.line4.visibility = if (line4Visible) View.VISIBLE else View.GONE
    }
}

/*
 * Shows details for a collected coin: a picture thumbnail with a count badge, a texture mark with
 * an arrow, a set-date line, and kind, value and grade rows with separators. bind fills the
 * pictures, mark and date, then shows or hides line4 using the same inputs. bindKindValueGrade is
 * a separate call for the three rows and their separator lines. Each piece is hidden when its data
 * is null or empty. Click handlers come from the caller through the two listener setters.
 */
package com.meldelor.coin.client.widgets.collect

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewCollectInfoLayoutBinding
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.util.route.JumpPageUtil

class CollectInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCollectInfoLayoutBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * The mark and its arrow share one listener; calling this again replaces both handlers.
     */
    fun setOnMarkClickListener(listener: (() -> Unit)?) {
        binding.collectMark.setOnSafeClick { listener?.invoke() }
        binding.markArrow.setOnSafeClick { listener?.invoke() }
    }

    fun setOnEditCollectClickListener(listener: (() -> Unit)?) {
        binding.editCollectView.setOnSafeClick { listener?.invoke() }
    }

    private fun updateLine4Visibility(
        pictureUrl: List<String>?,
        texture: String?,
        setDateStart: String?,
        setDateEnd: String?
    ) {
        // line4 shows when any of the four inputs passed to bind has content, and hides only when
        // all four are empty.
        binding.line4.visibility =
            if (
                ObjectUtils.isNotEmpty(pictureUrl) ||
                ObjectUtils.isNotEmpty(texture) ||
                ObjectUtils.isNotEmpty(setDateStart) ||
                ObjectUtils.isNotEmpty(setDateEnd)
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Treats "Uncertain" the same as a missing grade, so that row stays hidden.
     */
    private fun String?.isValidGrade(): Boolean {
        return !this.isNullOrEmpty() && this != "Uncertain"
    }

    private fun bindPictures(pictureUrl: List<String>?, texture: String?) {

        // If the parameters are not margin parameters, this is null and the margin changes below
        // are skipped.
        val layoutParams = binding.collectMark.layoutParams as? ViewGroup.MarginLayoutParams

        // With no pictures, a present mark is moved to margin 0 so it starts where the thumbnail
        // would be.
        if (ObjectUtils.isEmpty(pictureUrl)) {
            binding.ivPicture.visibility = View.GONE
            if (ObjectUtils.isNotEmpty(texture)) {
                layoutParams?.marginStart = 0
                binding.collectMark.layoutParams = layoutParams
            }
        } else {
            binding.ivPicture.visibility = View.VISIBLE
            // The thumbnail shows only the first URL; a tap opens the browser with the whole list.
            binding.ivPicture.loadUrl(pictureUrl?.getOrNull(0))
            binding.ivPicture.setOnSafeClick {
                val activityContext = context as AppCompatActivity
                JumpPageUtil.openImageBrowser(activityContext, pictureUrl!!)
            }
            // The badge shows only when there is more than one picture. Example: 3 URLs show "3",
            // and 1 URL hides the badge.
            if ((pictureUrl?.size ?: 0) <= 1) {
                binding.tvPictureNum.visibility = View.GONE
            } else {
                binding.tvPictureNum.visibility = View.VISIBLE
                binding.tvPictureNum.text = pictureUrl?.size.toString()
            }
            if (ObjectUtils.isNotEmpty(texture)) {
                // With a thumbnail shown, the mark gets a 16dp start margin to keep it apart from
                // the picture.
                layoutParams?.marginStart = dpToPx(16)
                binding.collectMark.layoutParams = layoutParams
            }
        }
        // The mark and its arrow are shown or hidden together, based only on texture.
        if (ObjectUtils.isNotEmpty(texture)) {
            binding.collectMark.visibility = View.VISIBLE
            binding.collectMark.text = texture
            binding.markArrow.visibility = View.VISIBLE
        } else {
            binding.collectMark.visibility = View.GONE
            binding.markArrow.visibility = View.GONE
        }
    }

    private fun bindSetDate(setDateStart: String?, setDateEnd: String?) {
        // Hidden only when both dates are empty.
        if (ObjectUtils.isEmpty(setDateStart) && ObjectUtils.isEmpty(setDateEnd)) {
            binding.collectSetData.visibility = View.GONE
        } else {
            binding.collectSetData.visibility = View.VISIBLE
            if (ObjectUtils.isNotEmpty(setDateEnd)) {
                // If there is an end date, the two-argument format is used even when the start is
                // empty. If there is only a start date, the single-argument format is used.
                binding.collectSetData.text =
                    context.getString(R.string.Set_Date_, setDateStart, setDateEnd)
            } else {
                binding.collectSetData.text =
                    context.getString(R.string.Set__, setDateStart)
            }
        }
    }

    /**
     * Shows each row only when its value is present. The value is prefixed with "$ ". line1
     * appears only when both kind and value are shown.
     */
    fun bindKindValueGrade(kind: String?, value: String?, grade: String?) {
        if (ObjectUtils.isNotEmpty(kind)) {
            binding.llKindRoot.visibility = View.VISIBLE
            binding.tvKindValue.text = kind
        } else {
            binding.llKindRoot.visibility = View.GONE
        }

        if (ObjectUtils.isNotEmpty(value)) {
            binding.llValueRoot.visibility = View.VISIBLE
            binding.tvValueValue.text = "$ $value"
        } else {
            binding.llValueRoot.visibility = View.GONE
        }

        if (grade.isValidGrade()) {
            binding.llGradeRoot.visibility = View.VISIBLE
            binding.tvGradeValue.text = grade
        } else {
            binding.llGradeRoot.visibility = View.GONE
        }

        // 可见才补线
        if (ObjectUtils.isNotEmpty(kind) && ObjectUtils.isNotEmpty(value)) {
            binding.line1.visibility = View.VISIBLE
        } else {
            binding.line1.visibility = View.GONE
        }

        if (ObjectUtils.isNotEmpty(value) && grade.isValidGrade()) {
            binding.line2.visibility = View.VISIBLE
        } else {
            binding.line2.visibility = View.GONE
        }

        if (ObjectUtils.isNotEmpty(kind) && grade.isValidGrade()) {
            binding.line2.visibility = View.VISIBLE
        } else {
            binding.line2.visibility = View.GONE
        }
    }

    /**
     * The order of calls matters only in that the line4 check repeats the same inputs; the kind,
     * value and grade rows are not changed here.
     */
    fun bind(
        pictureUrl: List<String>?,
        texture: String?,
        setDateStart: String?,
        setDateEnd: String?
    ) {
        bindPictures(pictureUrl, texture)
        bindSetDate(setDateStart, setDateEnd)
        updateLine4Visibility(pictureUrl, texture, setDateStart, setDateEnd)
    }
}

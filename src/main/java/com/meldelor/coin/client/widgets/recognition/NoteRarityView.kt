/*
 * Shows a note's rarity as a progress bar with a title, and can open a centered tips dialog for
 * it. bindRarity fills the bar and the title from the same RarityBean, while showRarityTipsDialog
 * shows its tips text.
 */
package com.meldelor.coin.client.widgets.recognition

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.RarityBean
import com.meldelor.coin.client.databinding.ActivityCoinRecognitionNoteRarityViewBinding
import com.meldelor.coin.lib.uikit.dialog.FancyTextCenterDialog

class NoteRarityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ActivityCoinRecognitionNoteRarityViewBinding.bind(
        View.inflate(context, R.layout.activity_coin_recognition_note_rarity_view, this)
    )

    /**
     * This is a safe cast, so a context that is not an AppCompatActivity gives null instead of
     * throwing.
     */
    private val activity = context as? AppCompatActivity

    fun bindRarity(bean: RarityBean?) {
        // The value is parsed as an integer and each unit adds 20 to the progress, so "3" becomes
        // 60, while a null or non-numeric value gives 0.
        binding.progressBarRarity.progress = (bean?.value?.toIntOrNull() ?: 0) * 20
        binding.tvRarityResult.text = bean?.title
    }

    /**
     * The dialog is owned by the host activity. If this view was not created with an
     * AppCompatActivity context, that activity is null and no dialog is shown.
     */
    fun showRarityTipsDialog(bean: RarityBean?) {
        val activity = activity ?: return
        val dialog = FancyTextCenterDialog(activity)
        dialog.setText(bean?.tips)
        dialog.setRightButton(activity.getString(R.string.Got_it))
        dialog.setTitleColor(resources.getColor(R.color.black))
        dialog.setLeftButtonColor(resources.getColor(R.color.text2))
        dialog.setRightButtonColor(resources.getColor(R.color.color_ca0e2d))
        dialog.setCancelable(true)
        dialog.commitAllowStateLoss()
    }
}

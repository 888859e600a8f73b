/*
 * Shows one step of the 3D photo-taking guide in a centered dialog, with two pictures and two
 * captions chosen from isCoin and step. Everything is set once in init through setupViews and
 * updateGuide. Both inputs are fixed constructor values with no setter, so each step needs a new
 * instance. Coin guides cover steps 0 to 2 and banknote guides steps 0 and 1; any other step
 * leaves the views as inflated from the layout.
 */
package com.meldelor.coin.client.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogTake3dGuideLayoutBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadResourceNoMemoryCache
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**
 * 3D指引 Dialog
 */
class Take3dGuideDialog(
    mContext: FragmentActivity,
    private val isCoin: Boolean,
    private val step: Int
) : BaseDialog(mContext) {

    private lateinit var binding: DialogTake3dGuideLayoutBinding
    private val activity = mContext

    init {
        binding = DialogTake3dGuideLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)
        setGravityAndWidth(Gravity.CENTER, 0.75f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Center_Dialog)
        setCanceledOnTouchOutside(true)
        setupViews()
    }

    private fun setupViews() {
        binding.ivClose.setOnSafeClick(this::onCloseClicked)
        updateGuide()
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    /**
     * Fills both images and both captions from a table keyed by coin-or-banknote and step index,
     * loading images through loadResourceNoMemoryCache rather than setImageResource.
     */
    private fun updateGuide() {
        if (isCoin) {
            // The caption strings show that coin step 0 covers the obverse, 1 the reverse and 2
            // aligning the edge with the guide.
            when (step) {
                0 -> {
                    binding.icDes1.loadResourceNoMemoryCache(R.drawable.ic_3d_ob_1)
                    binding.icDes2.loadResourceNoMemoryCache(R.drawable.ic_3d_ob_2)
                    binding.tvDes1.text = activity.getString(R.string._Move_the_obverse_of_the_coin_to_the_circle_range_for_shooting_)
                    // The second caption is the same zoom-and-align text in every coin step; only
                    // the images and the first caption change.
                    binding.tvDes2.text = activity.getString(R.string._Use_zoom_to_move_the_image_to_ensure_the_coin_is_fully_aligned_with_the_crop_edges_)
                }

                1 -> {
                    binding.icDes1.loadResourceNoMemoryCache(R.drawable.ic_3d_ob3)
                    binding.icDes2.loadResourceNoMemoryCache(R.drawable.ic_3d_ob_4)
                    binding.tvDes1.text = activity.getString(R.string._Move_the_reverse_of_the_coin_to_the_circle_range_for_shooting_)
                    binding.tvDes2.text = activity.getString(R.string._Use_zoom_to_move_the_image_to_ensure_the_coin_is_fully_aligned_with_the_crop_edges_)
                }

                2 -> {
                    binding.icDes1.loadResourceNoMemoryCache(R.drawable.ic_3d_ob_5)
                    binding.icDes2.loadResourceNoMemoryCache(R.drawable.ic_3d_ob_6)
                    binding.tvDes1.text = activity.getString(R.string._Align_the_edge_of_the_coin_with_the_guide_range_)
                    binding.tvDes2.text = activity.getString(R.string._Use_zoom_to_move_the_image_to_ensure_the_coin_is_fully_aligned_with_the_crop_edges_)
                }
            }
        } else {
            // The banknote guide has only steps 0 and 1 (obverse and reverse), so step 2 with
            // isCoin false matches no branch and keeps the layout's defaults.
            when (step) {
                0 -> {
                    binding.icDes1.loadResourceNoMemoryCache(R.drawable.ic_3d_ob_7)
                    binding.icDes2.loadResourceNoMemoryCache(R.drawable.ic_3d_ob_8)
                    binding.tvDes1.text = activity.getString(R.string._Move_the_obverse_of_the_banknote_to_the_box_range_for_shooting_)
                    // As with coins, both banknote steps share this second caption.
                    binding.tvDes2.text = activity.getString(R.string._Use_zoom_to_move_the_image_to_ensure_the_banknote_is_fully_aligned_with_the_crop_edges_)
                }

                1 -> {
                    binding.icDes1.loadResourceNoMemoryCache(R.drawable.ic_3d_ob_9)
                    binding.icDes2.loadResourceNoMemoryCache(R.drawable.ic_3d_ob_10)
                    binding.tvDes1.text = activity.getString(R.string._Move_the_reverse_of_the_banknote_to_the_box_range_for_shooting_)
                    binding.tvDes2.text = activity.getString(R.string._Use_zoom_to_move_the_image_to_ensure_the_banknote_is_fully_aligned_with_the_crop_edges_)
                }
            }
        }
    }
}

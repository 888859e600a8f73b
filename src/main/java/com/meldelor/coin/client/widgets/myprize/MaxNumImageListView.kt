/*
 * Shows up to three image URLs in three fixed slots, each an ImageView inside its own shape
 * container. The init block inflates the layout and looks up all six views, so setImages and
 * setMargin only work after construction has finished. setImages chooses which containers are
 * shown, hidden or kept as empty space from the list size and isOddSize, then loads each image
 * into its slot with loadImage. setMargin puts the same margin around every image.
 */
package com.meldelor.coin.client.widgets.myprize

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.beldevik.aiscanbase.extensions.loadImage
import com.meldelor.coin.client.R
import com.meldelor.coin.extensions.setMargins
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout

class MaxNumImageListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var rootView: ConstraintLayout
    private lateinit var iv1: ImageView
    private lateinit var iv2: ImageView
    private lateinit var iv3: ImageView
    private lateinit var cl1: WPTShapeConstraintLayout
    private lateinit var cl2: WPTShapeConstraintLayout
    private lateinit var cl3: WPTShapeConstraintLayout


    init {
        View.inflate(context, R.layout.view_max_num_img_list, this)
        rootView = this.findViewById(R.id.rootView)
        iv1 = rootView.findViewById(R.id.iv1)
        iv2 = rootView.findViewById(R.id.iv2)
        iv3 = rootView.findViewById(R.id.iv3)
        cl1 = rootView.findViewById(R.id.cl1)
        cl2 = rootView.findViewById(R.id.cl2)
        cl3 = rootView.findViewById(R.id.cl3)
    }

    // With isOddSize, fewer than three images fill the trailing slots instead of the leading ones.
    fun setImages(imgList: List<String?>?, isOddSize: Boolean) {
        // A null or empty list hides every container with GONE, so they take no layout space.
        // Unused slots further down use INVISIBLE, so the three positions keep their spacing.
        if (imgList == null || imgList.isEmpty()) {
            cl1.visibility = View.GONE
            cl2.visibility = View.GONE
            cl3.visibility = View.GONE
        } else {
            // getOrNull returns null instead of throwing when the list has fewer than three
            // entries. Each branch below only reads as many values as imgCount allows.
            val img1 = imgList.getOrNull(0)
            val img2 = imgList.getOrNull(1)
            val img3 = imgList.getOrNull(2)
            val imgCount = imgList.size
            if (imgCount == 1){
                // For example, one image with isOddSize true goes into the third slot, and the
                // first two slots stay INVISIBLE but keep their space.
                if (isOddSize) {
                    cl3.visibility = View.VISIBLE
                    cl1.visibility = View.INVISIBLE
                    cl2.visibility = View.INVISIBLE
                    iv3.loadImage(img1)
                }else {
                    cl1.visibility = View.VISIBLE
                    iv1.loadImage(img1)
                    cl2.visibility = View.INVISIBLE
                    cl3.visibility = View.INVISIBLE
                }
            } else if (imgCount == 2) {
                // Two images with isOddSize shift one slot along: the first image goes to iv2 and
                // the second to iv3, leaving slot one empty.
                if (isOddSize) {
                    cl1.visibility = View.INVISIBLE
                    cl2.visibility = View.VISIBLE
                    cl3.visibility = View.VISIBLE
                    iv2.loadImage(img1)
                    iv3.loadImage(img2)
                }else {
                    cl1.visibility = View.VISIBLE
                    cl2.visibility = View.VISIBLE
                    cl3.visibility = View.INVISIBLE
                    iv1.loadImage(img1)
                    iv2.loadImage(img2)
                }
            } else {
                // Three or more images fill all three slots and ignore isOddSize. Any entries
                // after the third are not shown.
                cl1.visibility = View.VISIBLE
                cl2.visibility = View.VISIBLE
                cl3.visibility = View.VISIBLE
                iv1.loadImage(img1)
                iv2.loadImage(img2)
                iv3.loadImage(img3)

            }
        }
    }

    /**
     * Applies the same value to all four sides of each ImageView. The containers' own layout is
     * left unchanged.
     */
    fun setMargin(margin: Int) {
        iv1.setMargins(margin, margin, margin, margin)
        iv2.setMargins(margin, margin, margin, margin)
        iv3.setMargins(margin, margin, margin, margin)
    }
}

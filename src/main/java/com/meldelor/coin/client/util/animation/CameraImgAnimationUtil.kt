/*
 * Flies a temporary rounded image from one view's position on screen to another's.
 * animateImageFromView measures both views in window coordinates and adds a square copy, as wide
 * as the start view, to the overlay ConstraintLayout, pinned at the start position. setAnim then
 * moves the copy sideways at a steady rate and downward with acceleration, which bends the path
 * into a curve, while scaling it to the end view's width. When the set ends, the copy is removed
 * and the caller's callback runs.
 */
package com.meldelor.coin.client.util.animation

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.extensions.findAppCompatActivity
import com.meldelor.coin.extensions.runDelayedUntilDestroy
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.logger.WPTLogger
import com.makeramen.roundedimageview.RoundedImageView

object CameraImgAnimationUtil {

    /*图片远程path动画*/

    /**
     * 自定义Path动画。参照类名
     * */
    fun animateImageFromView(
        isCenterCrop:Boolean,
        startViewLocation: View,
        entViewLocation: View,
        animMaskLayout: ConstraintLayout,
        imgPath: String = "",
        imageResId: Int = 0, // 图片资源ID参数
        duration: Long = 400L,
        onAnimationEnd: () -> Unit,
        rotation:Int = 0,
    ) {

        // If the activity is finishing or any exception is thrown, it returns without running
        // onAnimationEnd.
        try {
            if (startViewLocation.context is Activity && (startViewLocation.context as Activity).isFinishing) {
                return
            }

            // The start view must already be laid out. With a width of 0 the copy has no size and
            // the scale below divides by zero.
            val imageSize = startViewLocation.width  //以起始视图的宽为动画视图的边长

            //初始化两个视图的位置大小等数据
            val startViewAttr = IntArray(2)
            val endViewAttr = IntArray(2)
            startViewLocation.getLocationInWindow(startViewAttr)
            entViewLocation.getLocationInWindow(endViewAttr)

            // 计算起始View的中心点
            startViewAttr[0] += (startViewLocation.width - imageSize) / 2
            // Both positions are shifted so that a square of side imageSize sits centred on each
            // view. Example: a 200x300 start view at (40, 100) gives imageSize 200 and the
            // position (40, 150). A 100x100 end view at (300, 600) gives (250, 550).
            startViewAttr[1] += (startViewLocation.height - imageSize) / 2

            // 计算目标View的中心点
            endViewAttr[0] += (entViewLocation.width - imageSize) / 2
            endViewAttr[1] += (entViewLocation.height - imageSize) / 2

            // 创建一个新的ImageView用于动画
            val transitionImageView = RoundedImageView(startViewLocation.context)

            //居中裁剪进行动画，反之则旋转并适应居中
            if (isCenterCrop){
                transitionImageView.scaleType = ImageView.ScaleType.CENTER_CROP
            }else{
                transitionImageView.rotation = rotation.toFloat()
                transitionImageView.scaleType = ImageView.ScaleType.FIT_CENTER
            }

            // ConstraintSet addresses children by id, so the new view needs an id before it can be
            // constrained.
            transitionImageView.id = View.generateViewId()

            //优先远程path
            if (ObjectUtils.isNotEmpty(imgPath)){
                //加载远程图片
                transitionImageView.loadUrl(imgPath)
            }else{
                if (imageResId != 0) {
                    // 如果使用图片资源ID，则设置为ImageView的图片资源
                    transitionImageView.setImageResource(imageResId) // 使用传入的图片资源ID
                }
            }

            // 将图片添加到动画布局中
            val layoutParams = ConstraintLayout.LayoutParams(imageSize, imageSize)
            animMaskLayout.addView(transitionImageView, layoutParams)

            // 设置ConstraintSet，将ImageView固定在指定位置
            val constraintSet = ConstraintSet()
            constraintSet.clone(animMaskLayout)
            // Window coordinates are used as margins inside animMaskLayout. The copy therefore
            // lands over the start view only when that layout's top-left corner sits at the window
            // origin.
            constraintSet.connect(transitionImageView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, startViewAttr[0])
            constraintSet.connect(transitionImageView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, startViewAttr[1])
            constraintSet.applyTo(animMaskLayout)

            // 计算目标View的缩放比例
            val scale =  entViewLocation.width.toFloat() / imageSize

            // 开始执行平移和缩放动画，使用起始ImageView的大小
            setAnim(transitionImageView, scale, startViewAttr, endViewAttr, animMaskLayout, duration) {
                onAnimationEnd()
            }
            // 动画结束后移除临时ImageView
            animMaskLayout.context?.findAppCompatActivity()
                ?.runDelayedUntilDestroy(400){
                    removeViewFromLayout(animMaskLayout, transitionImageView)
                }
        } catch (e: Exception) {
            e.printStackTrace()
            WPTLogger.error("tag","动画异常了")
        }
    }

    private fun setAnim(
        imageView: View,
        scale: Float,
        startLocationArray: IntArray,
        endLocationArray: IntArray,
        maskLayout: ConstraintLayout,
        duration: Long,
        onAnimationEnd: () -> Unit
    ) {
        // The deltas are in pixels from the pinned position: (210, 400) in the example. Because
        // the scale pivots on the copy's own centre, that centre ends at the end view's centre,
        // (350, 650).
        val toXDelta = endLocationArray[0] - startLocationArray[0]  //x = 终点x - 起点x
        val toYDelta = endLocationArray[1] - startLocationArray[1] //y = 终点y - 起点y
        val animationTranslateX = TranslateAnimation(0f, toXDelta.toFloat(), 0f, 0f)  //水平位移动画
        animationTranslateX.setInterpolator(LinearInterpolator())  //匀速
        animationTranslateX.repeatCount = 0 //不重复
        animationTranslateX.fillAfter = true  //停留在最后一帧

        val animationTranslateY = TranslateAnimation(0f, 0f, 0f, toYDelta.toFloat()) //竖直位移动画
        animationTranslateY.setInterpolator(AccelerateInterpolator()) //加速
        animationTranslateY.repeatCount = 0
        animationTranslateX.fillAfter = true

        val scaleAnimation =
            ScaleAnimation(
                1.0f,
                scale,
                1.0f,
                scale,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )  //缩放动画
        scaleAnimation.setRepeatCount(0)
        scaleAnimation.setFillAfter(true)

        //合并动画
        val animationSet = AnimationSet(false) //false表示 所有子动画分别使用各自的插值器
        animationSet.setFillAfter(false) //是否停在最后一帧，设置了为false，会回到原位
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(animationTranslateY)
        animationSet.addAnimation(animationTranslateX)
        // Setting the duration on the set applies it to all three children, so the moves and the
        // scale finish together.
        animationSet.setDuration(duration)  //总时长


        imageView.startAnimation(animationSet)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            // The copy is removed before the caller's callback runs, so the callback sees the
            // layout without it.
            override fun onAnimationEnd(animation: Animation) {

                //删除自己
                maskLayout.removeView(imageView)
                //动画结束要做的事
                onAnimationEnd()

            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    private fun removeViewFromLayout(maskLayout: ConstraintLayout, imageView: RoundedImageView?) {
        maskLayout.removeView(imageView)
    }

}

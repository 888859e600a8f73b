/*
 * An animation that turns a view about its vertical centre line from fromDegrees to toDegrees
 * while moving it along the depth axis. initialize must run first, because it creates the camera
 * and sets the pivot. Until then the camera steps are skipped.
 */
package com.meldelor.coin.client.util.animation

import android.graphics.Camera
import android.view.animation.Animation
import android.view.animation.Transformation

// 定义一个名为Rotate3dAnimation的类，它是Animation的子类
class Rotate3dAnimation(private val fromDegrees: Float, private val toDegrees: Float, private val reverse: Boolean) : Animation() {

    private val depth = 400 // 转动的深度

    private var camera: Camera? = null // 相机对象，用于3D变换
    private var pivotX = 0f // 旋转中心点的x坐标，默认为0
    private var pivotY = 0f

    // applyTransformation函数在每一帧动画播放时被调用，执行3D旋转操作
    override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
        // 根据当前帧数，计算当前应该旋转的角度
        val degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime
        camera?.save() // 保存当前相机状态
        // Example: turning from 0 to 90 degrees gives 45 degrees at time 0.5, with a depth offset
        // of 200 in either mode. With reverse the offset goes from 0 to 400, otherwise from 400 to
        // 0.
        if (reverse) {
            // 如果reverse为true，则沿着z轴移动相机，距离随进度增大
            camera?.translate(0f, 0f, depth * interpolatedTime)
        } else {
            // 否则，沿着z轴移动相机，距离随进度减小
            camera?.translate(0f, 0f, depth * (1f - interpolatedTime))
        }
        val matrix = transformation.matrix // 获取Transformation的变换矩阵
        camera?.rotateY(degrees) // 沿着y轴进行旋转
        camera?.getMatrix(matrix) // 将相机变换写入该矩阵
        camera?.restore() // 恢复相机状态

        matrix.preTranslate(-pivotX, -pivotY) // 先将矩阵原点移到旋转中心
        matrix.postTranslate(pivotX, pivotY) // 再移回原位，使变换以旋转中心为基准

        super.applyTransformation(interpolatedTime, transformation) // 执行父类的applyTransformation函数
    }

    // initialize函数在动画初始化时被调用，用于初始化相机和旋转中心点
    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight) // 执行父类的initialize函数
        camera = Camera() // 创建一个Camera对象
        // This uses integer division, so a width of 101 gives a pivot of 50.
        pivotX = (width / 2).toFloat() // 将旋转中心点设置为宽度的一半
        pivotY = (height / 2).toFloat() // 将旋转中心点设置为高度的一半
    }
}

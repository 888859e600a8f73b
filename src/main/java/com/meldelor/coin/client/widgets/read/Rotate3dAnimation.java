/*
 * Rotates a view around its vertical axis in 3D, using an android.graphics.Camera to build a fresh
 * matrix on each frame. The animation framework calls initialize, which creates the camera, before
 * applyTransformation. applyTransformation interpolates the angle, moves the camera along z by
 * depth, rotates, and copies the result into the frame's matrix around the given pivot. startFlip
 * applies it to a view, turning it from 360 to 270 degrees about the middle of its left edge and
 * keeping the end state.
 */
package com.meldelor.coin.client.widgets.read;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.blankj.utilcode.util.ConvertUtils;

public class Rotate3dAnimation extends Animation {
    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float depth;
    private final boolean reverse;
    private Camera camera;

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depth, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depth = depth;
        this.reverse = reverse;
    }

    public static void startFlip(View mCardFrontLayout) {
        float centerX = 0;// 这两个代表执行这个动画的主体从哪个位置开始执行
        float centerY = mCardFrontLayout.getHeight() / 2f;

        // Reverse is true but depth is 0, so the z offset stays 0 and only the angle changes.
        Rotate3dAnimation rotation = new Rotate3dAnimation(360, 270, centerX, centerY, 0f, true);
        rotation.setDuration(500);
        rotation.setFillAfter(true);// 设置动画结束之后保持当前状态
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mCardFrontLayout.startAnimation(rotation);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float fromDegrees = this.fromDegrees;
        // The angle is a linear blend of the two ends: from 360 to 270 at interpolatedTime 0.5
        // gives 315 degrees.
        float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);
        float centerX = this.centerX;
        float centerY = this.centerY;
        Camera camera = this.camera;

        final Matrix matrix = t.getMatrix();

        camera.save();
        // With reverse, the z offset grows from 0 to depth over the run; otherwise it shrinks from
        // depth to 0.
        if (reverse) {
            camera.translate(0, 0, depth * interpolatedTime);
        } else {
            camera.translate(0, 0, depth * (1.0f - interpolatedTime));
        }
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Shifting to the pivot before the rotation and back after it makes the view turn about
        // (centerX, centerY) rather than its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
        camera.setLocation(0, 0, -ConvertUtils.dp2px(20));
    }
}

// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3), which is not served here.
package com.github.mikephil.charting.components;

/** A vertical axis, on the left or the right of the chart. */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;
    private float mSpacePercentTop = 10f;
    private float mSpacePercentBottom = 10f;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
        // Zeroes the horizontal offset; MPAndroidChart's YAxis zeroes the vertical one instead.
        mXOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    @Override
    protected float spaceMin(float dataRange) {
        return dataRange / 100f * mSpacePercentBottom;
    }

    @Override
    protected float spaceMax(float dataRange) {
        return dataRange / 100f * mSpacePercentTop;
    }
}

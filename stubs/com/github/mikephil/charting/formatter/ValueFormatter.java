// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3), which is not served here.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

/** Turns axis and data values into label text. */
public abstract class ValueFormatter {

    private final DecimalFormat defaultFormat = new DecimalFormat("###,###,##0.#");

    /** The text of a value; by default the number with at most one decimal. */
    public String getFormattedValue(float value) {
        // MPAndroidChart returns String.valueOf(value) here, with no grouping or rounding.
        return defaultFormat.format(value);
    }

    /** The label of an axis value; by default {@link #getFormattedValue}. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}

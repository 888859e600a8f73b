// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3), which is not served here.
package com.github.mikephil.charting.components;

/** A short text drawn in the chart's lower right corner. */
public class Description extends ComponentBase {

    private String text = "Description Label";

    public Description() {
        // Kept in dp; MPAndroidChart stores this converted to pixels.
        mTextSize = 8f;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

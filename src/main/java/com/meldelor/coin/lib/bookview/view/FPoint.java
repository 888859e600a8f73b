/*
 * Holds a mutable pair of float coordinates; set overwrites both so one instance can be reused.
 */
package com.meldelor.coin.lib.bookview.view;

public class FPoint {
    public float pointX;
    public float pointY;

    public FPoint() {
    }

    public FPoint(float x, float y) {
        pointX = x;
        pointY = y;
    }

    public void set(float x, float y) {
        pointX = x;
        pointY = y;
    }
}

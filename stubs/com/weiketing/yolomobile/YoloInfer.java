// Stand-in for the app's YOLO JNI wrapper (com.weiketing.yolomobile, native .so not available here).
package com.weiketing.yolomobile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.Collections;
import java.util.List;

/**
 * Java side of the YOLO object detector. The native library is not part of this build, so no
 * native code is loaded: no model is ever loaded and detection finds nothing.
 */
public class YoloInfer {

    /** One detected object: its box in bitmap pixels, class label and confidence. */
    public static class Obj {
        public Rect rect = new Rect();
        public int label;
        public float score;
    }

    private final Context context;
    private int cpuPowerSave;

    public YoloInfer(Context context) {
        this.context = context;
    }

    /**
     * Loads the model described by the JSON config at {@code configPath}. Returns false here:
     * there is no native runtime to load the model into.
     */
    public boolean loadFromConfig(String configPath) {
        return false;
    }

    /** Which CPU cores inference runs on (0 all, 1 little, 2 big). */
    public void bindCPU(int powerSave) {
        this.cpuPowerSave = powerSave;
    }

    /** The objects found in the bitmap; always empty here, since no model is loaded. */
    public List<Obj> detect(Bitmap bitmap) {
        return Collections.emptyList();
    }
}

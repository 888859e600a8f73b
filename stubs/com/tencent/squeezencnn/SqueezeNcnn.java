// Stand-in for the app's ncnn JNI wrapper (com.tencent.squeezencnn, native .so not available here).
package com.tencent.squeezencnn;

import android.graphics.Bitmap;

/**
 * Java side of the ncnn SqueezeNet box-coin classifier. The native ncnn library is not part of this build, so no
 * native code is loaded: a model never initialises and detection reports no result.
 */
public class SqueezeNcnn {

    public SqueezeNcnn() {
    }

    /**
     * Loads the model from its .param and .bin files. Returns false here: there is no native
     * runtime to run it.
     */
    public boolean InitModelFullPath(String paramPath, String binPath) {
        return false;
    }

    /** Classifies the bitmap and returns the result text, or null when there is no result. */
    public String Detect(Bitmap bitmap, boolean useGpu) {
        // No model can be loaded (see InitModelFullPath), so there is never a result.
        return null;
    }
}

// Stand-in for uCrop (io.github.lucksiege:ucrop fork of com.yalantis:ucrop), which is not served here.
package com.yalantis.ucrop.callback;

import android.graphics.RectF;

/** Told when the user moved or resized the crop frame. */
public interface OverlayViewChangeListener {
    void onCropRectUpdated(RectF cropRect);
}

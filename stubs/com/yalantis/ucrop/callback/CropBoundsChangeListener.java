// Stand-in for uCrop (io.github.lucksiege:ucrop fork of com.yalantis:ucrop), which is not served here.
package com.yalantis.ucrop.callback;

/** Told when the crop image view settles on an aspect ratio. */
public interface CropBoundsChangeListener {
    void onCropAspectRatioChanged(float cropRatio);
}

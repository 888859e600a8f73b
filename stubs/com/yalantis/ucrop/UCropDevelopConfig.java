// Stand-in for uCrop (io.github.lucksiege:ucrop fork of com.yalantis:ucrop), which is not served here.
package com.yalantis.ucrop;

/** Settings shared by the crop screens. */
public final class UCropDevelopConfig {

    /** The image loader set through {@link UCrop#setImageEngine}. */
    public static UCropImageEngine imageEngine;

    private UCropDevelopConfig() {
    }
}

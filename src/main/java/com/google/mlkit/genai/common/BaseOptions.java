/*
 * Empty abstract base class marked KeepForSdk; it declares no fields or methods.
 */
package com.google.mlkit.genai.common;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public abstract class BaseOptions {
}

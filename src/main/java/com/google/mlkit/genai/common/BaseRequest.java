/*
 * Empty abstract base class marked KeepForSdk that nests the OverrideRequestKind annotation, which
 * applies to type parameters and type uses.
 */
package com.google.mlkit.genai.common;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@KeepForSdk
public abstract class BaseRequest {

    @Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
    @KeepForSdk
    public @interface OverrideRequestKind {
    }
}

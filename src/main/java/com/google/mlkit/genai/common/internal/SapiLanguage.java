/*
 * Annotation without elements, kept by KeepForSdk, that may mark type uses, methods, parameters
 * and fields.
 */
package com.google.mlkit.genai.common.internal;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE, ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
@KeepForSdk
public @interface SapiLanguage {
}

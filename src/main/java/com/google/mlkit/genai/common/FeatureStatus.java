/*
 * Annotation with no elements, usable on type uses, methods, parameters and fields.
 */
package com.google.mlkit.genai.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE, ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface FeatureStatus {
}

/*
 * Marker annotation, kept at runtime on service methods, that makes WPTConverterFactory decode the
 * response with plain Gson.
 */
package com.meldelor.coin.lib.httpx.retrofit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GsonResponseBody {
}

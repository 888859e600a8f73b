/*
 * Retrofit converter factory that writes every request body with Gson and chooses, per service
 * method, how responses are decoded. Both converter methods fetch a Gson type adapter for the
 * declared type. responseBodyConverter returns the plain GsonResponseBodyConverter when the method
 * carries GsonResponseBody, and otherwise the WPTResponseBodyConverter, which unwraps the server
 * envelope. The one Gson instance given at creation is shared by all converters this factory
 * makes.
 */
package com.meldelor.coin.lib.httpx.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class WPTConverterFactory extends Converter.Factory {
    public static WPTConverterFactory createDefault() {
        return create(new Gson ());
    }

    public static WPTConverterFactory create(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new WPTConverterFactory (gson);
    }

    private final Gson gson;

    private WPTConverterFactory(Gson gson) {
        this.gson = gson;
    }

    private boolean hasGsonResponseBody(Annotation[] annotations) {
        // A null or empty annotation array counts as having no marker.
        if (annotations == null) return false;
        if (annotations.length == 0) return false;
        for (Annotation annotation : annotations) {
            if (annotation instanceof GsonResponseBody) return true;
        }
        return false;
    }

    @Override
    public Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final TypeToken tk = TypeToken.get(type);
        // Only the annotations Retrofit passes in are scanned, and a match bypasses the envelope
        // and its code check entirely.
        if (hasGsonResponseBody(annotations)) {
            return new GsonResponseBodyConverter<>(gson, gson.getAdapter(tk));
        }
        return new WPTResponseBodyConverter<>(gson, tk);
    }
}

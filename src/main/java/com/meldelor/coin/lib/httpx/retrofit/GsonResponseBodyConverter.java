/*
 * Decodes a response body straight into the target type with a Gson type adapter. It skips the
 * code/msg/data envelope handling that WPTResponseBodyConverter applies.
 */
package com.meldelor.coin.lib.httpx.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        final JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            T result = (T) adapter.read(jsonReader);
            // Any content left after the first JSON value makes the call fail rather than being
            // ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Closing in finally releases the body's stream whether parsing succeeded or threw.
            value.close();
        }
    }
}

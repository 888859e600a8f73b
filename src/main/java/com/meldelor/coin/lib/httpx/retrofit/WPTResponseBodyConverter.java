/*
 * Decodes responses wrapped in a server envelope. The whole body is first read as a
 * ServerRawResponse. A code of 0 means success; any other code throws WPTServerException carrying
 * the envelope fields. On success, ServerMessage receives the envelope fields plus data as JSON
 * text, String receives data as text, and any other type is decoded from the data tree with that
 * type's Gson adapter.
 */
package com.meldelor.coin.lib.httpx.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class WPTResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final TypeToken typeToken;
    private final Gson gson;
    private final TypeAdapter rawAdapter;
    private final TypeAdapter dataAdapter;

    WPTResponseBodyConverter(Gson gson, TypeToken tk) {
        this.gson = gson;
        this.typeToken = tk;
        // Both adapters are looked up once here and reused for every body this converter handles.
        this.dataAdapter = gson.getAdapter(tk);
        this.rawAdapter = gson.getAdapter(ServerRawResponse.class);
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        T result = null;
        final JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            final ServerRawResponse raw = (ServerRawResponse) rawAdapter.read(jsonReader);
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            if (raw.getCode() == 0) {
                if (typeToken.getRawType().equals(ServerMessage.class)) {
                    final ServerMessage msg = new ServerMessage();
                    msg.setCode(raw.getCode());
                    msg.setMsg(raw.getMsg());
                    msg.setNowTime(raw.getNowTime());
                    if (raw.getData() != null) {
                        msg.setData(raw.getData().toString());
                    }
                    result = (T) msg;
                } else if (typeToken.getRawType().equals(String.class)) {
                    // A primitive such as "abc" or 5 yields abc or 5, without the quotes toString
                    // would add to a string. Arrays and objects come back as JSON text.
                    if (raw.getData() instanceof JsonPrimitive) {
                        result = (T) raw.getData().getAsString();
                    } else if (raw.getData() != null)
                        result = (T) raw.getData().toString();
                } else {
                    // If the envelope has no data field, the result stays null even though the
                    // code was 0.
                    if (raw.getData() != null) {
                        JsonTreeReader reader = new JsonTreeReader(raw.getData());
                        result = (T) dataAdapter.read(reader);
                        // The adapter must consume the whole data tree, the same check that is
                        // applied to the outer body.
                        if (reader.peek() != JsonToken.END_DOCUMENT) {
                            throw new JsonIOException("JSON document was not fully consumed.");
                        }
                        // Code, message and timestamp are then set from the envelope, replacing
                        // any values decoded from data.
                        if (result instanceof ServerMessage) {
                            ((ServerMessage) result).setCode(raw.getCode());
                            ((ServerMessage) result).setMsg(raw.getMsg());
                            ((ServerMessage) result).setNowTime(raw.getNowTime());
                        }
                    }
                }
            } else {
                // Being an IOException, this reaches Retrofit as a failed call. The data element
                // travels along as JSON text.
                final WPTServerException exception = new WPTServerException("server code:" + raw.getCode() + " message:" + raw.getMsg());
                exception.setCode(raw.getCode());
                exception.setMsg(raw.getMsg());
                exception.setNowTime(raw.getNowTime());
                if (raw.getData() != null) {
                    exception.setData(raw.getData().toString());
                }
                throw exception;
            }
        }
        catch (Error e) {
            e.printStackTrace();
            throw new JsonIOException("JSON document was not fully consumed.");
        }
        finally {
            // The body is closed on every path, including the server-error throw.
            value.close();
        }
        return result;
    }
}

/*
 * Gson adapter that reads an Integer from a JSON number, a numeric string, a boolean or null, and
 * writes it back as a number or null.
 */
package com.meldelor.coin.lib.util.gson;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class IntegerTypeAdapter extends TypeAdapter<Integer> {

    /**
     * Returns -10086 for a null or empty string and for any text Integer.parseInt rejects.
     * Examples: "12a", " 42" (no trimming) and "3000000000" (outside int range) all give -10086;
     * "42" gives 42.
     */
    public static Integer parseInteger(String num) {
        try {
            return TextUtils.isEmpty(num) ? -10086 : Integer.parseInt(num);
        } catch (Exception e) {
            e.printStackTrace();
            return -10086;
        }
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        JsonToken jsonToken = in.peek();
        switch (jsonToken) {
            case NULL:
                in.nextNull();
                return null;
            case NUMBER:
                // This case has no fallback value: a fractional or out-of-range number makes
                // nextInt throw out of read.
                return in.nextInt();
            case STRING:
                return parseInteger(in.nextString());
            case BOOLEAN:
                // true maps to 1 and false maps to 0.
                return in.nextBoolean() ? 1 : 0;
            default:
                throw new JsonParseException("Expected BOOLEAN or NUMBER but was " + jsonToken);
        }
    }

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(value);
    }
}

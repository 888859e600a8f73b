/*
 * Gson adapter that reads a Boolean from a JSON boolean, number, string or null. It writes the
 * value back as a plain boolean literal or null, so string or number input comes out as true or
 * false.
 */
package com.meldelor.coin.lib.util.gson;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter<Boolean> {

    /**
     * Null or empty gives false. "true" in any case gives true. "false" in any case, or exactly
     * "0", gives false. Anything else gives true, so "1", "yes" and "00" all give true.
     */
    public static boolean parseBoolean(String booleanStr) {
        if (TextUtils.isEmpty(booleanStr)) {
            return false;
        }
        return booleanStr.equalsIgnoreCase("true")
                || (!booleanStr.equalsIgnoreCase("false") && !booleanStr.equals("0"));
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken jsonToken = in.peek();
        switch (jsonToken) {
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            case NUMBER:
                // Any nonzero integer is true, e.g. 2 or -1; nextInt throws for a fractional value
                // such as 0.5.
                return in.nextInt() != 0;
            case STRING:
                return parseBoolean(in.nextString());
            default:
                // Arrays, objects and other tokens end up here.
                throw new JsonParseException("Expected BOOLEAN or NUMBER but was " + jsonToken);
        }
    }

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(value);
    }
}

/*
 * Converts Dates to and from JSON as whole seconds since the Unix epoch, writing and reading JSON
 * null for a null date.
 */
package com.ixnora.of.couple.moony.data.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DateTypeAdapter extends TypeAdapter<Date> {
    
    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        Intrinsics.checkNotNullParameter(out, "out");
        if (value == null) {
            out.nullValue();
        } else {
            // Integer division drops the milliseconds, so a date read back is truncated to the
            // second: 1500 ms is written as 1 and read as 1000 ms.
            out.value(value.getTime() / 1000);
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        Intrinsics.checkNotNullParameter(in, "in");
        // A JSON null, as write gives for a null date, reads back as null.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // A value with a fractional part throws instead of being rounded.
        return new Date(in.nextLong() * 1000);
    }
}

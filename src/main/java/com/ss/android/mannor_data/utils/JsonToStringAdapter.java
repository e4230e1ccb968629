/*
 * Lets a Gson String field hold raw JSON. Reading takes the next JSON value, whether object, array
 * or primitive, and keeps its compact JSON text. Writing parses the string and writes it out as
 * structured JSON rather than as a quoted string.
 */
package com.ss.android.mannor_data.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class JsonToStringAdapter extends TypeAdapter<String> {

    @Override // com.google.gson.TypeAdapter
    public String read(JsonReader reader) throws IOException {
        JsonElement element = JsonParser.parseReader(reader);
        if (element != null) {
            // Reading {"a":1} gives the text {"a":1}, while reading the JSON string "x" gives
            // "\"x\"" with its quotes kept.
            return element.toString();
        }
        return null;
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter writer, String value) throws IOException {
        TypeAdapters.JSON_ELEMENT.write(writer, JsonParser.parseString(value));
    }
}

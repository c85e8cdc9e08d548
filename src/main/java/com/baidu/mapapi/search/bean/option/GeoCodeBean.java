/*
 * Carries a city and an address as strings and maps them to and from a JSON object with Gson's
 * streaming reader and writer. fromJson$119 reads each member's name as an integer index through
 * optimizedJsonReader, and fromJsonField$119 assigns the value. toJson$119 puts the output of
 * toJsonBody$119 inside object braces. Index 239 is city and 66 is address in both directions, so
 * changing the number on one side alone would stop values from round-tripping.
 */
package com.baidu.mapapi.search.bean.option;

import json.optimizer.runtime.OptimizedJsonReader;
import json.optimizer.runtime.OptimizedJsonWriter;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class GeoCodeBean {
    public String city = null;
    public String address = null;

    public void fromJson$119(Gson gson, JsonReader jsonReader, OptimizedJsonReader optimizedJsonReader) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            fromJsonField$119(gson, jsonReader, optimizedJsonReader.readFieldIndex(jsonReader));
        }
        jsonReader.endObject();
    }

    protected void fromJsonField$119(Gson gson, JsonReader jsonReader, int fieldId) throws IOException {
        // This is checked before the value is consumed. A null sets the chosen field to null and
        // nextNull steps past it, while an unknown index is skipped with skipValue whatever its
        // value.
        boolean isNotNull = jsonReader.peek() != JsonToken.NULL;
        if (fieldId != 66) {
            if (fieldId != 239) {
                jsonReader.skipValue();
            } else if (isNotNull) {
                // Booleans are kept as text, so false becomes "false".
                if (jsonReader.peek() != JsonToken.BOOLEAN) {
                    this.city = jsonReader.nextString();
                } else {
                    this.city = Boolean.toString(jsonReader.nextBoolean());
                }
            } else {
                this.city = null;
                jsonReader.nextNull();
            }
        } else if (isNotNull) {
            if (jsonReader.peek() != JsonToken.BOOLEAN) {
                this.address = jsonReader.nextString();
            } else {
                this.address = Boolean.toString(jsonReader.nextBoolean());
            }
        } else {
            this.address = null;
            jsonReader.nextNull();
        }
    }

    public void toJson$119(Gson gson, JsonWriter jsonWriter, OptimizedJsonWriter optimizedJsonWriter) throws IOException {
        jsonWriter.beginObject();
        toJsonBody$119(gson, jsonWriter, optimizedJsonWriter);
        jsonWriter.endObject();
    }

    protected void toJsonBody$119(Gson gson, JsonWriter jsonWriter, OptimizedJsonWriter optimizedJsonWriter) throws IOException {
        // Always true, so every field is written even when null
        if ((Object) this != this.city) {
            optimizedJsonWriter.writeFieldName(jsonWriter, 239);
            jsonWriter.value(this.city);
        }
        if ((Object) this != this.address) {
            optimizedJsonWriter.writeFieldName(jsonWriter, 66);
            jsonWriter.value(this.address);
        }
    }
}

/*
 * Carries a bus line uid and a city as strings and reads or writes them as a single JSON object
 * with Gson's streaming API. fromJson$107 loops over the members, turns each name into an index
 * with optimizedJsonReader, and lets fromJsonField$107 set the matching field. toJson$107 brackets
 * toJsonBody$107 with object braces. Index 57 is busLineUid and 239 is city on both paths, and
 * gson is passed along but not used for these string fields.
 */
package com.baidu.mapapi.search.bean.option;

import json.optimizer.runtime.OptimizedJsonReader;
import json.optimizer.runtime.OptimizedJsonWriter;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BuslineOptionBean {
    public String busLineUid = null;
    public String city = null;

    public void fromJson$107(Gson gson, JsonReader jsonReader, OptimizedJsonReader optimizedJsonReader) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            fromJsonField$107(gson, jsonReader, optimizedJsonReader.readFieldIndex(jsonReader));
        }
        jsonReader.endObject();
    }

    protected void fromJsonField$107(Gson gson, JsonReader jsonReader, int fieldId) throws IOException {
        // This is peeked before any branch, so the value token is still unread and every branch
        // below consumes exactly one value. A member that is absent from the input leaves its
        // field null.
        boolean isNotNull = jsonReader.peek() != JsonToken.NULL;
        if (fieldId != 57) {
            if (fieldId != 239) {
                jsonReader.skipValue();
            } else if (isNotNull) {
                // A JSON boolean is kept as its text, so true is stored as "true". Strings and
                // numbers are read through nextString.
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
                this.busLineUid = jsonReader.nextString();
            } else {
                this.busLineUid = Boolean.toString(jsonReader.nextBoolean());
            }
        } else {
            this.busLineUid = null;
            jsonReader.nextNull();
        }
    }

    public void toJson$107(Gson gson, JsonWriter jsonWriter, OptimizedJsonWriter optimizedJsonWriter) throws IOException {
        jsonWriter.beginObject();
        toJsonBody$107(gson, jsonWriter, optimizedJsonWriter);
        jsonWriter.endObject();
    }

    protected void toJsonBody$107(Gson gson, JsonWriter jsonWriter, OptimizedJsonWriter optimizedJsonWriter) throws IOException {
        // Always true, so every field is written even when null
        if ((Object) this != this.busLineUid) {
            optimizedJsonWriter.writeFieldName(jsonWriter, 57);
            jsonWriter.value(this.busLineUid);
        }
        if ((Object) this != this.city) {
            optimizedJsonWriter.writeFieldName(jsonWriter, 239);
            jsonWriter.value(this.city);
        }
    }
}

/*
 * Carries a location plus a name and a snippet, and converts them to and from a JSON object
 * through Gson's streaming API. fromJson$62 turns each member name into an integer index with
 * optimizedJsonReader, and fromJsonField$62 dispatches on it. toJson$62 wraps toJsonBody$62 in
 * object braces. The indices are 0 for snippet, 136 for name and 180 for location on both paths.
 * The two strings are read directly from the stream, while location goes through the LatLng
 * adapter that gson supplies.
 */
package com.baidu.mapapi.search.bean.option;

import json.optimizer.runtime.TypeAdapterHelper;
import json.optimizer.runtime.OptimizedJsonReader;
import json.optimizer.runtime.OptimizedJsonWriter;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class LocationShareUrlOptionBean {
    public LatLng location;
    public String name;
    public String snippet;

    public void fromJson$62(Gson gson, JsonReader jsonReader, OptimizedJsonReader optimizedJsonReader) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            fromJsonField$62(gson, jsonReader, optimizedJsonReader.readFieldIndex(jsonReader));
        }
        jsonReader.endObject();
    }

    protected void fromJsonField$62(Gson gson, JsonReader jsonReader, int fieldId) throws IOException {
        // This is peeked before the dispatch, so the value is still unread and each branch must
        // consume exactly one value. skipValue does so for any index other than 0, 136 or 180.
        boolean isNotNull = jsonReader.peek() != JsonToken.NULL;
        if (fieldId != 0) {
            if (fieldId != 136) {
                if (fieldId != 180) {
                    jsonReader.skipValue();
                } else if (isNotNull) {
                    // The nested value is read whole by gson's LatLng adapter, which leaves the
                    // reader at the next member.
                    this.location = (LatLng) gson.getAdapter(LatLng.class).read(jsonReader);
                } else {
                    this.location = null;
                    jsonReader.nextNull();
                }
            } else if (isNotNull) {
                // A boolean name is stored as its text, such as "true".
                if (jsonReader.peek() != JsonToken.BOOLEAN) {
                    this.name = jsonReader.nextString();
                } else {
                    this.name = Boolean.toString(jsonReader.nextBoolean());
                }
            } else {
                this.name = null;
                jsonReader.nextNull();
            }
        } else if (isNotNull) {
            if (jsonReader.peek() != JsonToken.BOOLEAN) {
                this.snippet = jsonReader.nextString();
            } else {
                this.snippet = Boolean.toString(jsonReader.nextBoolean());
            }
        } else {
            this.snippet = null;
            jsonReader.nextNull();
        }
    }

    public void toJson$62(Gson gson, JsonWriter jsonWriter, OptimizedJsonWriter optimizedJsonWriter) throws IOException {
        jsonWriter.beginObject();
        toJsonBody$62(gson, jsonWriter, optimizedJsonWriter);
        jsonWriter.endObject();
    }

    protected void toJsonBody$62(Gson gson, JsonWriter jsonWriter, OptimizedJsonWriter optimizedJsonWriter) throws IOException {
        // Always true, so every field is written even when null
        if ((Object) this != this.name) {
            optimizedJsonWriter.writeFieldName(jsonWriter, 136);
            jsonWriter.value(this.name);
        }
        if ((Object) this != this.snippet) {
            optimizedJsonWriter.writeFieldName(jsonWriter, 0);
            jsonWriter.value(this.snippet);
        }
        if ((Object) this != this.location) {
            optimizedJsonWriter.writeFieldName(jsonWriter, 180);
            TypeAdapterHelper.getTypeAdapter(gson, LatLng.class, (Object) this.location).write(jsonWriter, this.location);
        }
    }
}

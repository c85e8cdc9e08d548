/*
 * Holds one location and converts it to and from a JSON object through Gson's streaming reader and
 * writer. fromJson$106 walks the object's members, has optimizedJsonReader turn each member name
 * into an integer index, and passes that index to fromJsonField$106. toJson$106 wraps the output
 * of toJsonBody$106 in object braces. Index 180 stands for location both when reading and when
 * writing.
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

public class BuildingOptionBean {
    public LatLng location;

    public void fromJson$106(Gson gson, JsonReader jsonReader, OptimizedJsonReader optimizedJsonReader) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // The member name is read here and its value is left for fromJsonField$106, so each
            // pass consumes exactly one member. If location appears twice, the later value
            // overwrites the earlier one.
            fromJsonField$106(gson, jsonReader, optimizedJsonReader.readFieldIndex(jsonReader));
        }
        jsonReader.endObject();
    }

    protected void fromJsonField$106(Gson gson, JsonReader jsonReader, int fieldId) throws IOException {
        boolean isNotNull = jsonReader.peek() != JsonToken.NULL;
        // Any other index has its whole value skipped, nested arrays and objects included, so
        // unknown members are ignored.
        if (fieldId != 180) {
            jsonReader.skipValue();
        } else if (isNotNull) {
            this.location = (LatLng) gson.getAdapter(LatLng.class).read(jsonReader);
        } else {
            this.location = null;
            jsonReader.nextNull();
        }
    }

    public void toJson$106(Gson gson, JsonWriter jsonWriter, OptimizedJsonWriter optimizedJsonWriter) throws IOException {
        jsonWriter.beginObject();
        toJsonBody$106(gson, jsonWriter, optimizedJsonWriter);
        jsonWriter.endObject();
    }

    protected void toJsonBody$106(Gson gson, JsonWriter jsonWriter, OptimizedJsonWriter optimizedJsonWriter) throws IOException {
        // Always true, so the field is written even when null
        if ((Object) this != this.location) {
            optimizedJsonWriter.writeFieldName(jsonWriter, 180);
            TypeAdapterHelper.getTypeAdapter(gson, LatLng.class, (Object) this.location).write(jsonWriter, this.location);
        }
    }
}

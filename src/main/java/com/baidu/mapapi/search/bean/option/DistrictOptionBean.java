/*
 * Carries a city and a district name as strings and converts them to and from one JSON object
 * through Gson's streaming API. fromJson$75 reads each member name as an integer index through
 * optimizedJsonReader, and fromJsonField$75 stores the value in the matching field. toJson$75
 * surrounds the output of toJsonBody$75 with object braces. Index 239 maps to city and 134 to
 * district on both paths.
 */
package com.baidu.mapapi.search.bean.option;

import json.optimizer.runtime.OptimizedJsonReader;
import json.optimizer.runtime.OptimizedJsonWriter;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DistrictOptionBean {
    /**
     * Neither field has an initializer, so both stay null when the object lacks them.
     */
    public String city;
    public String district;

    public void fromJson$75(Gson gson, JsonReader jsonReader, OptimizedJsonReader optimizedJsonReader) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            fromJsonField$75(gson, jsonReader, optimizedJsonReader.readFieldIndex(jsonReader));
        }
        jsonReader.endObject();
    }

    protected void fromJsonField$75(Gson gson, JsonReader jsonReader, int fieldId) throws IOException {
        boolean isNotNull = jsonReader.peek() != JsonToken.NULL;
        // Indices other than 134 and 239 have their values skipped. A JSON null sets the chosen
        // field to null, and nextNull consumes it so the loop can move to the next member.
        if (fieldId != 134) {
            if (fieldId != 239) {
                jsonReader.skipValue();
            } else if (isNotNull) {
                // A boolean token is stored as the string "true" or "false". Other scalar tokens
                // are read with nextString.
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
                this.district = jsonReader.nextString();
            } else {
                this.district = Boolean.toString(jsonReader.nextBoolean());
            }
        } else {
            this.district = null;
            jsonReader.nextNull();
        }
    }

    public void toJson$75(Gson gson, JsonWriter jsonWriter, OptimizedJsonWriter optimizedJsonWriter) throws IOException {
        jsonWriter.beginObject();
        toJsonBody$75(gson, jsonWriter, optimizedJsonWriter);
        jsonWriter.endObject();
    }

    protected void toJsonBody$75(Gson gson, JsonWriter jsonWriter, OptimizedJsonWriter optimizedJsonWriter) throws IOException {
        // Always true, so every field is written even when null
        if ((Object) this != this.city) {
            optimizedJsonWriter.writeFieldName(jsonWriter, 239);
            jsonWriter.value(this.city);
        }
        if ((Object) this != this.district) {
            optimizedJsonWriter.writeFieldName(jsonWriter, 134);
            jsonWriter.value(this.district);
        }
    }
}

/*
 * Gson TypeAdapter that hands BMFIndoorPlanNode values to the node's own toJson and fromJson,
 * passing along the Gson instance and the id-based reader and writer given to the constructor. A
 * null value is written as JSON null, and a JSON null is read back as a null reference. Each read
 * builds a fresh node, so fields missing from the input stay null.
 */
package com.baidu.mapapi.search.bean.option.route;

import json.optimizer.support.OptimizedJsonReader;
import json.optimizer.support.OptimizedJsonWriter;
import json.optimizer.support.OptimizedTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class OptimizedBMFIndoorPlanNodeTypeAdapter extends TypeAdapter implements OptimizedTypeAdapter {

    private Gson gson;
    private OptimizedJsonReader optimizedJsonReader;
    private OptimizedJsonWriter optimizedJsonWriter;

    public OptimizedBMFIndoorPlanNodeTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader,
                                                 OptimizedJsonWriter optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // The adapter is a raw TypeAdapter, so a value of any other type fails here with a
        // ClassCastException.
        BMFIndoorPlanNode typedValue = (BMFIndoorPlanNode)value;
        typedValue.toJson(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // Consumes the null token so the reader moves past it before returning.
            in.skipValue();
            return null;
        }
        BMFIndoorPlanNode retVal = new BMFIndoorPlanNode();
        retVal.fromJson(gson, in, optimizedJsonReader);
        return retVal;
    }
}

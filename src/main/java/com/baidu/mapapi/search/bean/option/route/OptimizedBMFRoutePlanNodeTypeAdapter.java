/*
 * Gson TypeAdapter for BMFRoutePlanNode that delegates the whole object to the node's toJson and
 * fromJson, handing over the Gson instance and the id-based reader and writer it was built with.
 * Only the null case is handled here: null is written as JSON null and a JSON null reads back as
 * null. Every read creates a new node before filling it.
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

public class OptimizedBMFRoutePlanNodeTypeAdapter extends TypeAdapter implements OptimizedTypeAdapter {

    private Gson gson;
    private OptimizedJsonReader optimizedJsonReader;
    private OptimizedJsonWriter optimizedJsonWriter;

    public OptimizedBMFRoutePlanNodeTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader,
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
        BMFRoutePlanNode typedValue = (BMFRoutePlanNode)value;
        typedValue.toJson(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // The null token must be consumed here; returning without doing so would leave the
            // reader on it for the next value.
            in.skipValue();
            return null;
        }
        BMFRoutePlanNode retVal = new BMFRoutePlanNode();
        // fromJson starts with beginObject, so any non-null token other than an object makes it
        // throw.
        retVal.fromJson(gson, in, optimizedJsonReader);
        return retVal;
    }
}

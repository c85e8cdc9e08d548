/*
 * Gson TypeAdapter for DrivingRoutePlanOptionBean that hands the work to the bean's toJson and
 * fromJson, together with the Gson instance and the id-based reader and writer stored at
 * construction. The only case decided here is null: it is written as JSON null, and a JSON null is
 * read back as null. Each non-null read creates a new bean with its no-argument constructor.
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

public class OptimizedDrivingRoutePlanOptionBeanTypeAdapter extends TypeAdapter implements OptimizedTypeAdapter {

    private Gson gson;
    private OptimizedJsonReader optimizedJsonReader;
    private OptimizedJsonWriter optimizedJsonWriter;

    public OptimizedDrivingRoutePlanOptionBeanTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader,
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
        DrivingRoutePlanOptionBean typedValue = (DrivingRoutePlanOptionBean)value;
        // The bean writes its own object braces and field ids through the shared writer.
        typedValue.toJson(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // The null token is consumed before returning so the reader does not stay on it.
            in.skipValue();
            return null;
        }
        DrivingRoutePlanOptionBean retVal = new DrivingRoutePlanOptionBean();
        retVal.fromJson(gson, in, optimizedJsonReader);
        return retVal;
    }
}

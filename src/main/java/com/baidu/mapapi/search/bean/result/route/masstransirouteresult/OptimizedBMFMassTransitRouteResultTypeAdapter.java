/*
 * Gson TypeAdapter for BMFMassTransitRouteResult that delegates to the bean's toJson$30 and
 * fromJson$30, passing on the Gson instance and the field id reader and writer stored at
 * construction.
 */
package com.baidu.mapapi.search.bean.result.route.masstransirouteresult;

import c.a.a.FieldIdReader;
import c.a.a.FieldIdWriter;
import c.a.a.OptimizedAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class OptimizedBMFMassTransitRouteResultTypeAdapter extends TypeAdapter implements OptimizedAdapter {

    private Gson gson;
    private FieldIdReader optimizedJsonReader;
    private FieldIdWriter optimizedJsonWriter;

    public OptimizedBMFMassTransitRouteResultTypeAdapter(Gson gson, FieldIdReader optimizedJsonReader, FieldIdWriter optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    /**
     * A null value becomes a JSON null; any other value is cast to BMFMassTransitRouteResult,
     * which throws ClassCastException for a different type.
     */
    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        if(value == null) {
            writer.nullValue();
        } else {
            ((BMFMassTransitRouteResult)value).toJson$30(this.gson, writer, this.optimizedJsonWriter);
        }
    }

    /**
     * A JSON null token is consumed and null returned; otherwise a new result from the no-arg
     * constructor is filled by fromJson$30.
     */
    @Override
    public Object read(JsonReader reader) throws IOException {
        if(reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            BMFMassTransitRouteResult result = new BMFMassTransitRouteResult();
            result.fromJson$30(this.gson, reader, this.optimizedJsonReader);
            return result;
        }
    }
}

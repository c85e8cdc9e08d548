/*
 * Gson TypeAdapter for BMFPlaneVehicleInfo that delegates to toJson$36 and fromJson$36, so plane
 * fields and then base class fields travel in a single JSON object.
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

public class OptimizedBMFPlaneVehicleInfoTypeAdapter extends TypeAdapter implements OptimizedAdapter {

    private Gson gson;
    private FieldIdReader optimizedJsonReader;
    private FieldIdWriter optimizedJsonWriter;

    public OptimizedBMFPlaneVehicleInfoTypeAdapter(Gson gson, FieldIdReader optimizedJsonReader, FieldIdWriter optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    /**
     * A null value becomes a JSON null; any other value is cast to BMFPlaneVehicleInfo, which
     * throws ClassCastException for another type.
     */
    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        if(value == null) {
            writer.nullValue();
        } else {
            ((BMFPlaneVehicleInfo)value).toJson$36(this.gson, writer, this.optimizedJsonWriter);
        }
    }

    /**
     * A JSON null token is consumed and null returned; otherwise the no-arg constructor builds an
     * empty instance, with doubles at 0.0, that fromJson$36 fills.
     */
    @Override
    public Object read(JsonReader reader) throws IOException {
        if(reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            BMFPlaneVehicleInfo info = new BMFPlaneVehicleInfo();
            info.fromJson$36(this.gson, reader, this.optimizedJsonReader);
            return info;
        }
    }
}

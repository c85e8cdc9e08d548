/*
 * Gson TypeAdapter for BMFTrainVehicleInfo that delegates to toJson$17 and fromJson$17, so train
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

public class OptimizedBMFTrainVehicleInfoTypeAdapter extends TypeAdapter implements OptimizedAdapter {

    private Gson gson;
    private FieldIdReader optimizedJsonReader;
    private FieldIdWriter optimizedJsonWriter;

    public OptimizedBMFTrainVehicleInfoTypeAdapter(Gson gson, FieldIdReader optimizedJsonReader, FieldIdWriter optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    /**
     * A null value becomes a JSON null; any other value is cast to BMFTrainVehicleInfo, which
     * throws ClassCastException for another type.
     */
    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        if(value == null) {
            writer.nullValue();
        } else {
            ((BMFTrainVehicleInfo)value).toJson$17(this.gson, writer, this.optimizedJsonWriter);
        }
    }

    /**
     * A JSON null token is consumed and null returned; otherwise the no-arg constructor, not the
     * TrainInfo one, builds the instance that fromJson$17 fills.
     */
    @Override
    public Object read(JsonReader reader) throws IOException {
        if(reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            BMFTrainVehicleInfo info = new BMFTrainVehicleInfo();
            info.fromJson$17(this.gson, reader, this.optimizedJsonReader);
            return info;
        }
    }
}

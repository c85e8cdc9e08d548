/*
 * Lets Gson read and write BuildingOptionBean. JSON null becomes a null reference, and any other
 * value is handed to the bean's own fromJson$106 or toJson$106. The Gson instance and the
 * optimized reader and writer are stored once by the constructor and passed into every call.
 */
package com.baidu.mapapi.search.bean.option;

import json.optimizer.runtime.OptimizedJsonReader;
import json.optimizer.runtime.OptimizedJsonWriter;
import json.optimizer.runtime.OptimizedTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class OptimizedBuildingOptionBeanTypeAdapter extends TypeAdapter implements OptimizedTypeAdapter {
    /**
     * Passed to the bean, which uses it to find the LatLng adapter for its location.
     */
    private Gson gson;
    private OptimizedJsonReader optimizedJsonReader;
    private OptimizedJsonWriter optimizedJsonWriter;

    public OptimizedBuildingOptionBeanTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object obj) throws IOException {
        // A null goes out as a JSON null. Anything else is cast to BuildingOptionBean, so a value
        // of another type throws ClassCastException.
        if (obj == null) {
            out.nullValue();
        } else {
            ((BuildingOptionBean) obj).toJson$106(this.gson, out, this.optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // A null token is consumed and yields null rather than an empty bean. Otherwise a new bean
        // is filled member by member.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        BuildingOptionBean buildingOptionBean = new BuildingOptionBean();
        buildingOptionBean.fromJson$106(this.gson, in, this.optimizedJsonReader);
        return buildingOptionBean;
    }
}

/*
 * Lets Gson read and write LatLngBean by mapping JSON null to a null reference and otherwise
 * calling the bean's fromJson$99 and toJson$99. The Gson instance and the optimized reader and
 * writer stored by the constructor are passed along on every call.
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

public class OptimizedLatLngBeanTypeAdapter extends TypeAdapter implements OptimizedTypeAdapter {
    private Gson gson;
    private OptimizedJsonReader optimizedJsonReader;
    private OptimizedJsonWriter optimizedJsonWriter;

    public OptimizedLatLngBeanTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object obj) throws IOException {
        // A null writes a JSON null. Other objects are cast to LatLngBean, so a mismatched type
        // throws ClassCastException.
        if (obj == null) {
            out.nullValue();
        } else {
            ((LatLngBean) obj).toJson$99(this.gson, out, this.optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // The null token is consumed so the surrounding read can continue past it.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // A fresh bean is created for each non-null value, so results from separate reads share no
        // state.
        LatLngBean latLngBean = new LatLngBean();
        latLngBean.fromJson$99(this.gson, in, this.optimizedJsonReader);
        return latLngBean;
    }
}

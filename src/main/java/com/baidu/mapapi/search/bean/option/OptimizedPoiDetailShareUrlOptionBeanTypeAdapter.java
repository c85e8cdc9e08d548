/*
 * Adapts PoiDetailShareUrlOptionBean to Gson's TypeAdapter. A JSON null becomes a null reference,
 * and other values go through the bean's fromJson$63 and toJson$63. The Gson instance and the
 * optimized reader and writer handed to the constructor are stored and passed into each call.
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

public class OptimizedPoiDetailShareUrlOptionBeanTypeAdapter extends TypeAdapter implements OptimizedTypeAdapter {
    private Gson gson;
    private OptimizedJsonReader optimizedJsonReader;
    private OptimizedJsonWriter optimizedJsonWriter;

    public OptimizedPoiDetailShareUrlOptionBeanTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object obj) throws IOException {
        // Null is written as a JSON null without touching a bean. Any other object is cast, so a
        // value of another type throws ClassCastException.
        if (obj == null) {
            out.nullValue();
        } else {
            ((PoiDetailShareUrlOptionBean) obj).toJson$63(this.gson, out, this.optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // The null token is consumed so the surrounding read can continue past it, and null is
        // returned.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // A new bean is created for each non-null value and filled by its own fromJson$63.
        PoiDetailShareUrlOptionBean poiDetailShareUrlOptionBean = new PoiDetailShareUrlOptionBean();
        poiDetailShareUrlOptionBean.fromJson$63(this.gson, in, this.optimizedJsonReader);
        return poiDetailShareUrlOptionBean;
    }
}

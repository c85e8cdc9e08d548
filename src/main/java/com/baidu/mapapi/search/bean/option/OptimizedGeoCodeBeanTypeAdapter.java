/*
 * Adapts GeoCodeBean to Gson's TypeAdapter by mapping JSON null to a null reference and otherwise
 * delegating to the bean's fromJson$119 and toJson$119. The Gson instance and the optimized reader
 * and writer given to the constructor are reused for every call.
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

public class OptimizedGeoCodeBeanTypeAdapter extends TypeAdapter implements OptimizedTypeAdapter {
    private Gson gson;
    private OptimizedJsonReader optimizedJsonReader;
    private OptimizedJsonWriter optimizedJsonWriter;

    public OptimizedGeoCodeBeanTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object obj) throws IOException {
        // Null becomes a JSON null. Any other object is cast to GeoCodeBean, and another type
        // throws ClassCastException.
        if (obj == null) {
            out.nullValue();
        } else {
            ((GeoCodeBean) obj).toJson$119(this.gson, out, this.optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // skipValue consumes the null token and null is returned instead of a bean.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // A new bean starts with city and address null, which members missing from the input leave
        // unchanged.
        GeoCodeBean geoCodeBean = new GeoCodeBean();
        geoCodeBean.fromJson$119(this.gson, in, this.optimizedJsonReader);
        return geoCodeBean;
    }
}

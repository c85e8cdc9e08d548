/*
 * Adapts LocationShareUrlOptionBean to Gson's TypeAdapter. A JSON null maps to a null reference,
 * and anything else is delegated to the bean's fromJson$62 and toJson$62. The Gson instance and
 * the optimized reader and writer passed to the constructor are kept and handed to every call.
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

public class OptimizedLocationShareUrlOptionBeanTypeAdapter extends TypeAdapter implements OptimizedTypeAdapter {
    /**
     * Passed to the bean so that its location can be read and written through the LatLng adapter.
     */
    private Gson gson;
    private OptimizedJsonReader optimizedJsonReader;
    private OptimizedJsonWriter optimizedJsonWriter;

    public OptimizedLocationShareUrlOptionBeanTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object obj) throws IOException {
        // Null writes a JSON null. Any other object is cast to LocationShareUrlOptionBean, and
        // another type throws ClassCastException.
        if (obj == null) {
            out.nullValue();
        } else {
            ((LocationShareUrlOptionBean) obj).toJson$62(this.gson, out, this.optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // A null token is consumed and gives null rather than a bean with empty fields.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        LocationShareUrlOptionBean locationShareUrlOptionBean = new LocationShareUrlOptionBean();
        locationShareUrlOptionBean.fromJson$62(this.gson, in, this.optimizedJsonReader);
        return locationShareUrlOptionBean;
    }
}

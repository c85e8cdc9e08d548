/*
 * Adapts DistrictOptionBean to Gson's TypeAdapter. A JSON null maps to a null reference, and every
 * other value goes through the bean's fromJson$75 and toJson$75. The Gson instance and optimized
 * reader and writer stored by the constructor are passed along each time.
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

public class OptimizedDistrictOptionBeanTypeAdapter extends TypeAdapter implements OptimizedTypeAdapter {
    private Gson gson;
    private OptimizedJsonReader optimizedJsonReader;
    private OptimizedJsonWriter optimizedJsonWriter;

    public OptimizedDistrictOptionBeanTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object obj) throws IOException {
        // A null bean is written as JSON null without calling the bean. Any other object must be a
        // DistrictOptionBean or the cast throws ClassCastException.
        if (obj == null) {
            out.nullValue();
        } else {
            ((DistrictOptionBean) obj).toJson$75(this.gson, out, this.optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // The null token is consumed before returning, so reading continues after it.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // A new bean starts with both fields null, so members missing from the input stay null.
        DistrictOptionBean districtOptionBean = new DistrictOptionBean();
        districtOptionBean.fromJson$75(this.gson, in, this.optimizedJsonReader);
        return districtOptionBean;
    }
}

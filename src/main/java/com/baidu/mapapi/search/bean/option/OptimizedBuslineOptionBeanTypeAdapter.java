/*
 * Lets Gson read and write BuslineOptionBean. JSON null becomes a null reference, and any other
 * value is delegated to the bean's fromJson$107 or toJson$107, using the Gson instance and
 * optimized reader and writer kept from the constructor.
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

public class OptimizedBuslineOptionBeanTypeAdapter extends TypeAdapter implements OptimizedTypeAdapter {
    /**
     * Handed to the bean on every call, though the bean's two string fields never use it.
     */
    private Gson gson;
    private OptimizedJsonReader optimizedJsonReader;
    private OptimizedJsonWriter optimizedJsonWriter;

    public OptimizedBuslineOptionBeanTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object obj) throws IOException {
        // Null writes a JSON null. Any other object is cast, so one of another type throws
        // ClassCastException.
        if (obj == null) {
            out.nullValue();
        } else {
            ((BuslineOptionBean) obj).toJson$107(this.gson, out, this.optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // skipValue consumes the null token so the caller's reader moves past it.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        BuslineOptionBean buslineOptionBean = new BuslineOptionBean();
        buslineOptionBean.fromJson$107(this.gson, in, this.optimizedJsonReader);
        return buslineOptionBean;
    }
}

/*
 * Gson TypeAdapter for BaseRoutePlanOptionBean that passes the whole object to the bean's toJson
 * and fromJson, supplying the Gson instance and the id-based reader and writer given to the
 * constructor. The bean in turn reads its from and to nodes through the Gson adapter for
 * BMFRoutePlanNode. A null value becomes JSON null, and a JSON null reads back as null.
 */
package com.baidu.mapapi.search.bean.option.route;

import json.optimizer.support.OptimizedJsonReader;
import json.optimizer.support.OptimizedJsonWriter;
import json.optimizer.support.OptimizedTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class OptimizedBaseRoutePlanOptionBeanTypeAdapter extends TypeAdapter implements OptimizedTypeAdapter {

    private Gson gson;
    private OptimizedJsonReader optimizedJsonReader;
    private OptimizedJsonWriter optimizedJsonWriter;

    public OptimizedBaseRoutePlanOptionBeanTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader,
                                                       OptimizedJsonWriter optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        BaseRoutePlanOptionBean typedValue = (BaseRoutePlanOptionBean)value;
        // toJson writes the enclosing object braces itself, so nothing is written around it here.
        typedValue.toJson(gson, out, optimizedJsonWriter);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        BaseRoutePlanOptionBean retVal = new BaseRoutePlanOptionBean();
        // A new bean is filled per read, so from or to stay null when their ids are absent from
        // the input.
        retVal.fromJson(gson, in, optimizedJsonReader);
        return retVal;
    }
}

/*
 * Lets Gson read and write PlanNodeBean, turning JSON null into a null reference and otherwise
 * calling the bean's fromJson$20 and toJson$20. The Gson instance and the optimized reader and
 * writer stored by the constructor are reused on every call.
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

public class OptimizedPlanNodeBeanTypeAdapter extends TypeAdapter implements OptimizedTypeAdapter {
    private Gson gson;
    private OptimizedJsonReader optimizedJsonReader;
    private OptimizedJsonWriter optimizedJsonWriter;

    public OptimizedPlanNodeBeanTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object obj) throws IOException {
        // A null writes a JSON null. Other objects are cast to PlanNodeBean, so one of another
        // type throws ClassCastException.
        if (obj == null) {
            out.nullValue();
        } else {
            ((PlanNodeBean) obj).toJson$20(this.gson, out, this.optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // skipValue consumes the null token before null is returned, keeping the reader in step.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // Each non-null value gets a new bean that fromJson$20 fills from the stream.
        PlanNodeBean planNodeBean = new PlanNodeBean();
        planNodeBean.fromJson$20(this.gson, in, this.optimizedJsonReader);
        return planNodeBean;
    }
}

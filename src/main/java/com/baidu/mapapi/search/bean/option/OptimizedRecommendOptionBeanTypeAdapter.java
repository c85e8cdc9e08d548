/*
 * Lets Gson read and write RecommendOptionBean by mapping JSON null to a null reference and
 * otherwise delegating to the bean's fromJson$108 and toJson$108. The Gson instance and the
 * optimized reader and writer stored by the constructor are passed unchanged into every call.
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

public class OptimizedRecommendOptionBeanTypeAdapter extends TypeAdapter implements OptimizedTypeAdapter {
    private Gson gson;
    private OptimizedJsonReader optimizedJsonReader;
    private OptimizedJsonWriter optimizedJsonWriter;

    public OptimizedRecommendOptionBeanTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public void write(JsonWriter out, Object obj) throws IOException {
        // Null becomes a JSON null. Anything else is cast to RecommendOptionBean, and a different
        // type throws ClassCastException.
        if (obj == null) {
            out.nullValue();
        } else {
            ((RecommendOptionBean) obj).toJson$108(this.gson, out, this.optimizedJsonWriter);
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // skipValue consumes the null token and null is returned instead of an empty bean.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // A fresh bean is created per non-null value and filled by fromJson$108 from the current
        // object.
        RecommendOptionBean recommendOptionBean = new RecommendOptionBean();
        recommendOptionBean.fromJson$108(this.gson, in, this.optimizedJsonReader);
        return recommendOptionBean;
    }
}

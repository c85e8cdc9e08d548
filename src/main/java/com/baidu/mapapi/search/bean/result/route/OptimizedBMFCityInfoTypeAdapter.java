/*
 * Gson TypeAdapter for BMFCityInfo that handles JSON null itself and hands every other value to
 * BMFCityInfo's own toJson$85 or fromJson$85. Those calls get the stored Gson plus the reader or
 * writer helper supplied at construction.
 */
package com.baidu.mapapi.search.bean.result.route;

import c.a.a.b_2;
import c.a.a.d;
import c.a.a.f;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class OptimizedBMFCityInfoTypeAdapter extends TypeAdapter implements f
{
    private Gson gson; 
    private b_2 optimizedJsonReader;
    private d optimizedJsonWriter;
    public OptimizedBMFCityInfoTypeAdapter(Gson gson, b_2 optimizedJsonReader, d optimizedJsonWriter) {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }
    
  @Override
  @SuppressWarnings("rawtypes")
  public void write(JsonWriter out, Object value) throws IOException {
    // Null becomes a JSON null; a non-null value that is not a BMFCityInfo throws
    // ClassCastException at the cast.
    if (value == null) {
      out.nullValue();
      return;
    }
    BMFCityInfo cityInfo = (BMFCityInfo) value;
    cityInfo.toJson$85(gson, out, optimizedJsonWriter);

  }

  @Override
  public Object read(JsonReader read) throws IOException{
    // skipValue consumes the null token so the stream stays positioned for the caller.
    if (read.peek() == JsonToken.NULL) {
        read.skipValue();
      return null;
    }

    BMFCityInfo cityInfo = new BMFCityInfo();
    cityInfo.fromJson$85(gson, read, optimizedJsonReader);

    return cityInfo;
  }

}

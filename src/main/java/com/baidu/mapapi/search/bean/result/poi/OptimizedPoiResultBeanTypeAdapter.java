/*
 * Bridges Gson to PoiResultBean by delegating to the bean's toJson$42 and fromJson$42 with the
 * Gson instance and the optimized reader and writer held since construction. Null is settled in
 * this adapter in both directions.
 */
package com.baidu.mapapi.search.bean.result.poi;

import optimized.json.runtime.OptimizedJsonReader;
import optimized.json.runtime.OptimizedJsonWriter;
import optimized.json.runtime.OptimizedTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class OptimizedPoiResultBeanTypeAdapter extends TypeAdapter implements OptimizedTypeAdapter
{
  private Gson gson;
  private OptimizedJsonReader optimizedJsonReader;
  private OptimizedJsonWriter optimizedJsonWriter;
  
  public OptimizedPoiResultBeanTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter)
  {
    this.gson = gson;
    this.optimizedJsonReader = optimizedJsonReader;
    this.optimizedJsonWriter = optimizedJsonWriter;
  }
  
  @Override
  public void write(JsonWriter writer, Object value)
    throws IOException
  {
    if (value == null)
    {
      writer.nullValue();
      return;
    }
    ((PoiResultBean)value).toJson$42(this.gson, writer, this.optimizedJsonWriter);
  }
  
  @Override
  public Object read(JsonReader reader)
    throws IOException
  {
    if (reader.peek() == JsonToken.NULL)
    {
      // Consumes the null token so the stream stays aligned for the caller.
      reader.skipValue();
      return null;
    }
    // A blank bean is populated in place by fromJson$42 and then returned.
    PoiResultBean poiResultBean = new PoiResultBean();
    poiResultBean.fromJson$42(this.gson, reader, this.optimizedJsonReader);
    return poiResultBean;
  }
}

/*
 * Connects Gson's TypeAdapter API to ReverseGeoCodeBean's streaming fromJson and toJson. Each call
 * is passed the Gson instance and the optimized reader or writer stored at construction, and JSON
 * null maps to a null result in both directions.
 */
package com.baidu.mapapi.search.bean.option;

import optimizedjson.runtime.support.OptimizedJsonReader;
import optimizedjson.runtime.support.OptimizedJsonWriter;
import optimizedjson.runtime.support.OptimizedTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class OptimizedReverseGeoCodeBeanTypeAdapter
  extends TypeAdapter
  implements OptimizedTypeAdapter
{
  private Gson gson;
  private OptimizedJsonReader optimizedJsonReader;
  private OptimizedJsonWriter optimizedJsonWriter;
  
  public OptimizedReverseGeoCodeBeanTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter)
  {
    this.gson = gson;
    this.optimizedJsonReader = optimizedJsonReader;
    this.optimizedJsonWriter = optimizedJsonWriter;
  }
  
  @Override
  public Object read(JsonReader reader)
    throws IOException
  {
    // The null token is consumed rather than left in place, so the reader is positioned after this
    // value for the caller.
    if (reader.peek() == JsonToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    ReverseGeoCodeBean bean = new ReverseGeoCodeBean();
    bean.fromJson(this.gson, reader, this.optimizedJsonReader);
    return bean;
  }
  
  @Override
  public void write(JsonWriter writer, Object value)
    throws IOException
  {
    // Null is written as a JSON null; any other value must be a ReverseGeoCodeBean or the cast
    // below throws ClassCastException.
    if (value == null)
    {
      writer.nullValue();
      return;
    }
    ((ReverseGeoCodeBean)value).toJson(this.gson, writer, this.optimizedJsonWriter);
  }
}

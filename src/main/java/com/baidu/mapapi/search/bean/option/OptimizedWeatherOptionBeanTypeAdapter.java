/*
 * Connects Gson's TypeAdapter API to WeatherOptionBean's streaming fromJson and toJson. Each call
 * passes along the Gson instance and the optimized reader or writer given to the constructor, and
 * JSON null and Java null map to each other.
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

public class OptimizedWeatherOptionBeanTypeAdapter
  extends TypeAdapter
  implements OptimizedTypeAdapter
{
  private Gson gson;
  private OptimizedJsonReader optimizedJsonReader;
  private OptimizedJsonWriter optimizedJsonWriter;
  
  public OptimizedWeatherOptionBeanTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter)
  {
    this.gson = gson;
    this.optimizedJsonReader = optimizedJsonReader;
    this.optimizedJsonWriter = optimizedJsonWriter;
  }
  
  @Override
  public Object read(JsonReader reader)
    throws IOException
  {
    // The null token is consumed instead of being left in the stream, so the caller's reader moves
    // past this value.
    if (reader.peek() == JsonToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    WeatherOptionBean bean = new WeatherOptionBean();
    bean.fromJson(this.gson, reader, this.optimizedJsonReader);
    return bean;
  }
  
  @Override
  public void write(JsonWriter writer, Object value)
    throws IOException
  {
    // A null becomes a JSON null; any other value must be a WeatherOptionBean, or the cast below
    // throws ClassCastException.
    if (value == null)
    {
      writer.nullValue();
      return;
    }
    ((WeatherOptionBean)value).toJson(this.gson, writer, this.optimizedJsonWriter);
  }
}

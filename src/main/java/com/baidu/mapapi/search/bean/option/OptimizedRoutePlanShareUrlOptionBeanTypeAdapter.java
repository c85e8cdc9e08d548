/*
 * Connects Gson's TypeAdapter API to RoutePlanShareUrlOptionBean's streaming fromJson and toJson.
 * The bean receives the Gson instance plus the optimized reader or writer kept from construction,
 * and a JSON null reads as null and a null value writes as JSON null.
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

public class OptimizedRoutePlanShareUrlOptionBeanTypeAdapter
  extends TypeAdapter
  implements OptimizedTypeAdapter
{
  private Gson gson;
  private OptimizedJsonReader optimizedJsonReader;
  private OptimizedJsonWriter optimizedJsonWriter;
  
  public OptimizedRoutePlanShareUrlOptionBeanTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter)
  {
    this.gson = gson;
    this.optimizedJsonReader = optimizedJsonReader;
    this.optimizedJsonWriter = optimizedJsonWriter;
  }
  
  @Override
  public Object read(JsonReader reader)
    throws IOException
  {
    // Skipping the null token keeps the reader in step, so the enclosing object or array can
    // continue with its next element.
    if (reader.peek() == JsonToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    RoutePlanShareUrlOptionBean bean = new RoutePlanShareUrlOptionBean();
    bean.fromJson(this.gson, reader, this.optimizedJsonReader);
    return bean;
  }
  
  @Override
  public void write(JsonWriter writer, Object value)
    throws IOException
  {
    // Any non-null value that is not a RoutePlanShareUrlOptionBean makes the cast below throw
    // ClassCastException.
    if (value == null)
    {
      writer.nullValue();
      return;
    }
    ((RoutePlanShareUrlOptionBean)value).toJson(this.gson, writer, this.optimizedJsonWriter);
  }
}

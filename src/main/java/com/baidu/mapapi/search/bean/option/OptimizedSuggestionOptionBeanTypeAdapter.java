/*
 * Connects Gson's TypeAdapter API to SuggestionOptionBean's own fromJson and toJson. Each call
 * passes along the Gson instance and the optimized reader or writer saved by the constructor, and
 * a null in the JSON or in Java maps to a null on the other side.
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

public class OptimizedSuggestionOptionBeanTypeAdapter
  extends TypeAdapter
  implements OptimizedTypeAdapter
{
  private Gson gson;
  private OptimizedJsonReader optimizedJsonReader;
  private OptimizedJsonWriter optimizedJsonWriter;
  
  public OptimizedSuggestionOptionBeanTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter)
  {
    this.gson = gson;
    this.optimizedJsonReader = optimizedJsonReader;
    this.optimizedJsonWriter = optimizedJsonWriter;
  }
  
  @Override
  public Object read(JsonReader reader)
    throws IOException
  {
    // The JSON null is consumed with skipValue before returning, so the reader stays positioned
    // after this value for whatever reads next.
    if (reader.peek() == JsonToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    SuggestionOptionBean bean = new SuggestionOptionBean();
    bean.fromJson(this.gson, reader, this.optimizedJsonReader);
    return bean;
  }
  
  @Override
  public void write(JsonWriter writer, Object value)
    throws IOException
  {
    // Non-null values must be SuggestionOptionBean instances; anything else fails the cast below
    // with ClassCastException.
    if (value == null)
    {
      writer.nullValue();
      return;
    }
    ((SuggestionOptionBean)value).toJson(this.gson, writer, this.optimizedJsonWriter);
  }
}

/*
 * Bridges Gson to PoiIndoorResultBean: write and read forward to toJson$67 and fromJson$67,
 * carrying along the Gson instance and the optimized reader and writer saved at construction.
 * Nulls are written and read as JSON null here, without touching the bean.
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

public class OptimizedPoiIndoorResultBeanTypeAdapter extends TypeAdapter implements OptimizedTypeAdapter
{
  private Gson gson;
  private OptimizedJsonReader optimizedJsonReader;
  private OptimizedJsonWriter optimizedJsonWriter;
  
  public OptimizedPoiIndoorResultBeanTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter)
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
    ((PoiIndoorResultBean)value).toJson$67(this.gson, writer, this.optimizedJsonWriter);
  }
  
  @Override
  public Object read(JsonReader reader)
    throws IOException
  {
    if (reader.peek() == JsonToken.NULL)
    {
      // Skips the null token so the reader is past it before null is returned.
      reader.skipValue();
      return null;
    }
    // A blank bean is filled by fromJson$67; keys missing from the JSON keep its defaults.
    PoiIndoorResultBean poiIndoorResultBean = new PoiIndoorResultBean();
    poiIndoorResultBean.fromJson$67(this.gson, reader, this.optimizedJsonReader);
    return poiIndoorResultBean;
  }
}

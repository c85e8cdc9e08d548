/*
 * Bridges Gson to PoiDetailChildrenInfoReaultBean, delegating to its toJson$19 and fromJson$19
 * with the Gson instance and the optimized reader and writer captured at construction. JSON null
 * is handled here in both directions, so the bean code only sees objects.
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

public class OptimizedPoiDetailChildrenInfoReaultBeanTypeAdapter extends TypeAdapter implements OptimizedTypeAdapter
{
  private Gson gson;
  private OptimizedJsonReader optimizedJsonReader;
  private OptimizedJsonWriter optimizedJsonWriter;
  
  public OptimizedPoiDetailChildrenInfoReaultBeanTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter)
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
    ((PoiDetailChildrenInfoReaultBean)value).toJson$19(this.gson, writer, this.optimizedJsonWriter);
  }
  
  @Override
  public Object read(JsonReader reader)
    throws IOException
  {
    if (reader.peek() == JsonToken.NULL)
    {
      // Skips the null token so the stream stays aligned for whatever is read next.
      reader.skipValue();
      return null;
    }
    // Blank bean: its six fields start null, and only keys present in the JSON set them.
    PoiDetailChildrenInfoReaultBean poiDetailChildrenInfoReaultBean = new PoiDetailChildrenInfoReaultBean();
    poiDetailChildrenInfoReaultBean.fromJson$19(this.gson, reader, this.optimizedJsonReader);
    return poiDetailChildrenInfoReaultBean;
  }
}

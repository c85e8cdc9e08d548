/*
 * Bridges Gson to PoiDetailResultBean: write and read forward to the bean's toJson$51 and
 * fromJson$51, passing the Gson instance and the optimized reader and writer stored at
 * construction. Null handling stays in this adapter, so the bean methods need not check for it.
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

public class OptimizedPoiDetailResultBeanTypeAdapter extends TypeAdapter implements OptimizedTypeAdapter
{
  private Gson gson;
  private OptimizedJsonReader optimizedJsonReader;
  private OptimizedJsonWriter optimizedJsonWriter;
  
  public OptimizedPoiDetailResultBeanTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter)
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
    ((PoiDetailResultBean)value).toJson$51(this.gson, writer, this.optimizedJsonWriter);
  }
  
  @Override
  public Object read(JsonReader reader)
    throws IOException
  {
    if (reader.peek() == JsonToken.NULL)
    {
      // Skips the null token so the stream moves past it before null is returned.
      reader.skipValue();
      return null;
    }
    // Starts from a blank bean that fromJson$51 fills in place.
    PoiDetailResultBean poiDetailResultBean = new PoiDetailResultBean();
    poiDetailResultBean.fromJson$51(this.gson, reader, this.optimizedJsonReader);
    return poiDetailResultBean;
  }
}

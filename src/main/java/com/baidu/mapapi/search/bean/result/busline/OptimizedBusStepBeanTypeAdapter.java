/*
 * Bridges Gson to BusStepBean: write calls toJson$47 and read calls fromJson$47, each given the
 * Gson instance and the optimized reader or writer held since construction. Nulls never reach the
 * bean: write emits JSON null and read returns null.
 */
package com.baidu.mapapi.search.bean.result.busline;

import optimized.json.runtime.OptimizedJsonReader;
import optimized.json.runtime.OptimizedJsonWriter;
import optimized.json.runtime.OptimizedTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class OptimizedBusStepBeanTypeAdapter extends TypeAdapter implements OptimizedTypeAdapter
{
  private Gson gson;
  private OptimizedJsonReader optimizedJsonReader;
  private OptimizedJsonWriter optimizedJsonWriter;
  
  public OptimizedBusStepBeanTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter)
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
    ((BusStepBean)value).toJson$47(this.gson, writer, this.optimizedJsonWriter);
  }
  
  @Override
  public Object read(JsonReader reader)
    throws IOException
  {
    if (reader.peek() == JsonToken.NULL)
    {
      // Consumes the null token so the next read starts at the following value.
      reader.skipValue();
      return null;
    }
    // Blank bean from the no-argument constructor; an int key that is absent or null stays 0.
    BusStepBean busStepBean = new BusStepBean();
    busStepBean.fromJson$47(this.gson, reader, this.optimizedJsonReader);
    return busStepBean;
  }
}

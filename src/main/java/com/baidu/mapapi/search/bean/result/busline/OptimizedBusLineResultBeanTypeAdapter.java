/*
 * Bridges Gson to BusLineResultBean: write and read hand off to the bean's toJson$38 and
 * fromJson$38, passing along the Gson instance and the optimized reader and writer stored at
 * construction. Null is settled here, so the bean methods only ever see a real object.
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

public class OptimizedBusLineResultBeanTypeAdapter extends TypeAdapter implements OptimizedTypeAdapter
{
  private Gson gson;
  private OptimizedJsonReader optimizedJsonReader;
  private OptimizedJsonWriter optimizedJsonWriter;
  
  public OptimizedBusLineResultBeanTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter)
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
    ((BusLineResultBean)value).toJson$38(this.gson, writer, this.optimizedJsonWriter);
  }
  
  @Override
  public Object read(JsonReader reader)
    throws IOException
  {
    if (reader.peek() == JsonToken.NULL)
    {
      // Consumes the null token so the stream is positioned at the following value.
      reader.skipValue();
      return null;
    }
    // Starts from a blank bean, so keys absent from the JSON leave its defaults in place.
    BusLineResultBean busLineResultBean = new BusLineResultBean();
    busLineResultBean.fromJson$38(this.gson, reader, this.optimizedJsonReader);
    return busLineResultBean;
  }
}

/*
 * Bridges Gson to BusStationBean by delegating to the bean's toJson$68 and fromJson$68 with the
 * Gson instance and the optimized reader and writer given to the constructor. A null value is
 * written as JSON null and read back as null here, before the bean is involved.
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

public class OptimizedBusStationBeanTypeAdapter extends TypeAdapter implements OptimizedTypeAdapter
{
  private Gson gson;
  private OptimizedJsonReader optimizedJsonReader;
  private OptimizedJsonWriter optimizedJsonWriter;
  
  public OptimizedBusStationBeanTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter)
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
    ((BusStationBean)value).toJson$68(this.gson, writer, this.optimizedJsonWriter);
  }
  
  @Override
  public Object read(JsonReader reader)
    throws IOException
  {
    if (reader.peek() == JsonToken.NULL)
    {
      // Skips the null token so the reader's position stays consistent for the caller.
      reader.skipValue();
      return null;
    }
    // A blank bean is filled in place by fromJson$68 and then returned.
    BusStationBean busStationBean = new BusStationBean();
    busStationBean.fromJson$68(this.gson, reader, this.optimizedJsonReader);
    return busStationBean;
  }
}

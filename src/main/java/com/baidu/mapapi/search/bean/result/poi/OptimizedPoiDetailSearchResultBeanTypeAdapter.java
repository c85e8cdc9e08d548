/*
 * Bridges Gson to PoiDetailSearchResultBean, delegating to its toJson$56 and fromJson$56 with the
 * Gson instance and the optimized reader and writer supplied to the constructor. JSON null maps to
 * a null value and back here, before any bean method runs.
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

public class OptimizedPoiDetailSearchResultBeanTypeAdapter extends TypeAdapter implements OptimizedTypeAdapter
{
  private Gson gson;
  private OptimizedJsonReader optimizedJsonReader;
  private OptimizedJsonWriter optimizedJsonWriter;
  
  public OptimizedPoiDetailSearchResultBeanTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter)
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
    ((PoiDetailSearchResultBean)value).toJson$56(this.gson, writer, this.optimizedJsonWriter);
  }
  
  @Override
  public Object read(JsonReader reader)
    throws IOException
  {
    if (reader.peek() == JsonToken.NULL)
    {
      // Consumes the null token so the next value can be read from the right place.
      reader.skipValue();
      return null;
    }
    // A blank bean receives the parsed fields from fromJson$56 and is returned.
    PoiDetailSearchResultBean poiDetailSearchResultBean = new PoiDetailSearchResultBean();
    poiDetailSearchResultBean.fromJson$56(this.gson, reader, this.optimizedJsonReader);
    return poiDetailSearchResultBean;
  }
}

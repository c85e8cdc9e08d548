/*
 * Bridges Gson to PoiDetailDetailResultBean, handing serialization to its toJson$1 and fromJson$1
 * along with the Gson instance and the optimized reader and writer set in the constructor. A null
 * value becomes JSON null on write and null on read without calling the bean.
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

public class OptimizedPoiDetailDetailResultBeanTypeAdapter extends TypeAdapter implements OptimizedTypeAdapter
{
  private Gson gson;
  private OptimizedJsonReader optimizedJsonReader;
  private OptimizedJsonWriter optimizedJsonWriter;
  
  public OptimizedPoiDetailDetailResultBeanTypeAdapter(Gson gson, OptimizedJsonReader optimizedJsonReader, OptimizedJsonWriter optimizedJsonWriter)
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
    ((PoiDetailDetailResultBean)value).toJson$1(this.gson, writer, this.optimizedJsonWriter);
  }
  
  @Override
  public Object read(JsonReader reader)
    throws IOException
  {
    if (reader.peek() == JsonToken.NULL)
    {
      // Consumes the null token before returning, keeping the reader positioned correctly.
      reader.skipValue();
      return null;
    }
    // A blank bean is created here and populated field by field by fromJson$1.
    PoiDetailDetailResultBean poiDetailDetailResultBean = new PoiDetailDetailResultBean();
    poiDetailDetailResultBean.fromJson$1(this.gson, reader, this.optimizedJsonReader);
    return poiDetailDetailResultBean;
  }
}

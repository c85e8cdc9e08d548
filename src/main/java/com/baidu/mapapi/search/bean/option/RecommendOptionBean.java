/*
 * Carries a single LatLng location and converts it to and from JSON under numeric field id 180.
 * fromJson loops over the object and hands each id to fromJsonField. toJson surrounds toJsonBody
 * with braces, and toJsonBody writes location under the same id.
 */
package com.baidu.mapapi.search.bean.option;

import optimizedjson.runtime.support.TypeAdapterHelper;
import optimizedjson.runtime.support.OptimizedJsonReader;
import optimizedjson.runtime.support.OptimizedJsonWriter;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class RecommendOptionBean
{
  public LatLng location;
  
  protected void fromJsonField(Gson gson, JsonReader reader, int fieldId)
    throws IOException
  {
    boolean notNull;
    if (reader.peek() != JsonToken.NULL) {
      notNull = true;
    } else {
      notNull = false;
    }
    // Ids other than 180 have their value skipped whole, nested objects included, so unrecognized
    // keys are ignored.
    if (fieldId != 180)
    {
      reader.skipValue();
      return;
    }
    if (notNull) {
      // The coordinate object is parsed by whatever adapter the Gson instance returns for LatLng,
      // so its inner layout is defined there and not here.
      this.location = ((LatLng)gson.getAdapter(LatLng.class).read(reader));
    } else {
      // JSON null clears location, and nextNull consumes the token so the next field id is read
      // cleanly.
      this.location = null;reader.nextNull();
    }
  }
  
  // Field names are mapped to numeric ids by the optimized reader.
  public void fromJson(Gson gson, JsonReader reader, OptimizedJsonReader optimizedJsonReader)
    throws IOException
  {
    reader.beginObject();
    for (;;)
    {
      if (!reader.hasNext())
      {
        reader.endObject();
        return;
      }
      fromJsonField(gson, reader, optimizedJsonReader.readFieldId(reader));
    }
  }
  
  /**
   * Writes only the pair, without braces, and must run inside an object the caller opened; toJson
   * does this.
   */
  protected void toJsonBody(Gson gson, JsonWriter writer, OptimizedJsonWriter optimizedJsonWriter)
    throws IOException
  {
    // The bean never equals its field, so it is written, null or not.
    if ((Object) this != this.location)
    {
      optimizedJsonWriter.writeFieldName(writer, 180);
      // The adapter is chosen by TypeAdapterHelper from the declared type and the current value.
      TypeAdapterHelper.getAdapter(gson, LatLng.class, this.location).write(writer, this.location);
    }
  }
  
  public void toJson(Gson gson, JsonWriter writer, OptimizedJsonWriter optimizedJsonWriter)
    throws IOException
  {
    writer.beginObject();
    toJsonBody(gson, writer, optimizedJsonWriter);
    writer.endObject();
  }
}

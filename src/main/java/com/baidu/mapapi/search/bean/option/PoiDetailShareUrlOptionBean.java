/*
 * Carries a single uid string and converts it to and from JSON under numeric field id 55. fromJson
 * walks the object and passes each id to fromJsonField. toJson wraps toJsonBody in braces, and
 * toJsonBody writes uid under the same id.
 */
package com.baidu.mapapi.search.bean.option;

import optimizedjson.runtime.support.OptimizedJsonReader;
import optimizedjson.runtime.support.OptimizedJsonWriter;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class PoiDetailShareUrlOptionBean
{
  public String uid;
  
  protected void fromJsonField(Gson gson, JsonReader reader, int fieldId)
    throws IOException
  {
    boolean notNull;
    if (reader.peek() != JsonToken.NULL) {
      notNull = true;
    } else {
      notNull = false;
    }
    // Only id 55 is kept; the value of any other id is skipped whole, so extra keys neither fail
    // the read nor change uid.
    if (fieldId != 55)
    {
      reader.skipValue();
      return;
    }
    if (notNull)
    {
      // A boolean arrives as text, so false is stored as "false"; numbers and strings go through
      // nextString.
      if (reader.peek() != JsonToken.BOOLEAN) {
        this.uid = reader.nextString();
      } else {
        this.uid = Boolean.toString(reader.nextBoolean());
      }
    }
    else
    {
      // The null is consumed so the loop in fromJson reads the next field id and not this leftover
      // token.
      this.uid = null;reader.nextNull();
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
   * Emits only the name/value pair, so it must be called inside an open object; toJson supplies
   * the braces.
   */
  protected void toJsonBody(Gson gson, JsonWriter writer, OptimizedJsonWriter optimizedJsonWriter)
    throws IOException
  {
    // The bean never equals its field, so it is written, null or not.
    if ((Object) this != this.uid)
    {
      optimizedJsonWriter.writeFieldName(writer, 55);
      writer.value(this.uid);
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

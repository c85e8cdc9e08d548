/*
 * Holds a route point (city name, name and a LatLng) and converts it to and from JSON keyed by
 * numeric field ids. fromJson opens the object and passes each id to fromJsonField until the
 * object ends. toJson wraps toJsonBody, which writes all three fields under the same ids that
 * fromJsonField reads, and LatLng goes through Gson adapters both ways.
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

public class PlanNodeBean
{
  public String cityName;
  public String name;
  public LatLng pt;
  
  /**
   * Stores one value by its id: 4 sets pt, 136 sets name and 332 sets cityName. Any other id has
   * its value skipped, including nested content, so unknown keys are ignored.
   */
  protected void fromJsonField(Gson gson, JsonReader reader, int fieldId)
    throws IOException
  {
    boolean notNull;
    // The token is peeked once up front so each case can tell null from a value; a null still has
    // to be consumed with nextNull to keep the reader in step.
    if (reader.peek() != JsonToken.NULL) {
      notNull = true;
    } else {
      notNull = false;
    }
    switch (fieldId)
    {
    default: 
      reader.skipValue();
      return;
    case 4: 
      if (notNull) {
        this.pt = ((LatLng)gson.getAdapter(LatLng.class).read(reader));
      } else {
        this.pt = null;reader.nextNull();
      }
      return;
    case 136: 
      if (notNull)
      {
        // A boolean token is kept as its text, so true is stored as the string "true"; strings and
        // numbers are read through nextString.
        if (reader.peek() != JsonToken.BOOLEAN) {
          this.name = reader.nextString();
        } else {
          this.name = Boolean.toString(reader.nextBoolean());
        }
      }
      else
      {
        this.name = null;reader.nextNull(); return;
      }
      break;
    case 332: 
      if (notNull)
      {
        if (reader.peek() != JsonToken.BOOLEAN) {
          this.cityName = reader.nextString();
        } else {
          this.cityName = Boolean.toString(reader.nextBoolean());
        }
      }
      else
      {
        this.cityName = null;reader.nextNull(); return;
      }
      break;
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
   * Writes bare name/value pairs with no braces, so it must run inside an object the caller has
   * already opened, as toJson does.
   */
  protected void toJsonBody(Gson gson, JsonWriter writer, OptimizedJsonWriter optimizedJsonWriter)
    throws IOException
  {
    // The bean never equals its fields, so every field is written, null or not.
    if ((Object) this != this.cityName)
    {
      optimizedJsonWriter.writeFieldName(writer, 332);
      writer.value(this.cityName);
    }
    if ((Object) this != this.name)
    {
      optimizedJsonWriter.writeFieldName(writer, 136);
      writer.value(this.name);
    }
    if ((Object) this != this.pt)
    {
      optimizedJsonWriter.writeFieldName(writer, 4);
      TypeAdapterHelper.getAdapter(gson, LatLng.class, this.pt).write(writer, this.pt);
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

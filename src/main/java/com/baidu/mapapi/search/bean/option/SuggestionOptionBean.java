/*
 * Query options for keyword suggestions: keyword, cityname, a LatLng location and a cityLimit
 * flag. fromJson reads an object and dispatches each numeric field id to fromJsonField. toJson
 * wraps toJsonBody, which writes all four fields under the same ids that fromJsonField reads.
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

public class SuggestionOptionBean
{
  public String cityname;
  /**
   * A primitive defaulting to false; a missing or null value in the input leaves it false on a
   * fresh bean.
   */
  public boolean cityLimit;
  public String keyword;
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
    switch (fieldId)
    {
    default: 
      // Any id not listed below has its value skipped entirely, so unknown keys are ignored.
      reader.skipValue();
      return;
    case 346: 
      if (notNull) {
        // Read through the Gson instance's Boolean adapter; a JSON null is consumed and cityLimit
        // keeps its current value.
        this.cityLimit = ((Boolean)gson.getAdapter(Boolean.class).read(reader)).booleanValue();
      } else {
        reader.nextNull();
      }
      return;
    case 219: 
      if (notNull)
      {
        // A boolean token is turned into text, so true becomes "true", while strings and numbers
        // go through nextString.
        if (reader.peek() != JsonToken.BOOLEAN) {
          this.cityname = reader.nextString();
        } else {
          this.cityname = Boolean.toString(reader.nextBoolean());
        }
      }
      else
      {
        // JSON null clears cityname, and the token is consumed so the next field id lines up.
        this.cityname = null;reader.nextNull(); return;
      }
      break;
    case 180: 
      if (notNull) {
        this.location = ((LatLng)gson.getAdapter(LatLng.class).read(reader));
      } else {
        this.location = null;reader.nextNull();
      }
      return;
    case 111: 
      if (notNull)
      {
        if (reader.peek() != JsonToken.BOOLEAN) {
          this.keyword = reader.nextString();
        } else {
          this.keyword = Boolean.toString(reader.nextBoolean());
        }
      }
      else
      {
        this.keyword = null;reader.nextNull(); return;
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
   * Writes bare pairs in the order keyword, cityname, location, cityLimit and must run inside an
   * object opened by the caller, which toJson does.
   */
  protected void toJsonBody(Gson gson, JsonWriter writer, OptimizedJsonWriter optimizedJsonWriter)
    throws IOException
  {
    // The bean never equals its fields, so they are written, null or not.
    if ((Object) this != this.keyword)
    {
      optimizedJsonWriter.writeFieldName(writer, 111);
      writer.value(this.keyword);
    }
    if ((Object) this != this.cityname)
    {
      optimizedJsonWriter.writeFieldName(writer, 219);
      writer.value(this.cityname);
    }
    if ((Object) this != this.location)
    {
      optimizedJsonWriter.writeFieldName(writer, 180);
      TypeAdapterHelper.getAdapter(gson, LatLng.class, this.location).write(writer, this.location);
    }
    // cityLimit is always written, so output from a fresh bean carries false.
    optimizedJsonWriter.writeFieldName(writer, 346);
    writer.value(this.cityLimit);
  }
  
  public void toJson(Gson gson, JsonWriter writer, OptimizedJsonWriter optimizedJsonWriter)
    throws IOException
  {
    writer.beginObject();
    toJsonBody(gson, writer, optimizedJsonWriter);
    writer.endObject();
  }
}

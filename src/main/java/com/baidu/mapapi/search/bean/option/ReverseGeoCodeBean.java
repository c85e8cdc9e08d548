/*
 * Reverse-geocoding options: a LatLng location, a search radius, paging values and an
 * isLatestAdmin flag, with defaults set at construction. fromJson reads an object and dispatches
 * each numeric field id to fromJsonField. Ids that are absent, or whose value is JSON null, leave
 * primitives at their current value, so a bean read from {} keeps all its defaults. toJson writes
 * every field under the same ids that fromJsonField reads.
 */
package com.baidu.mapapi.search.bean.option;

import optimizedjson.runtime.support.TypeAdapterHelper;
import optimizedjson.runtime.support.OptimizedJsonReader;
import optimizedjson.runtime.support.OptimizedJsonWriter;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ReverseGeoCodeBean
{
  /**
   * These defaults survive any read that omits the field; for example, input containing only
   * pageNum 2 yields radius 1000, isLatestAdmin true, pageSize 10 and location null.
   */
  public int radius = 1000;
  public boolean isLatestAdmin = true;
  public LatLng location = null;
  public int pageNum = 0;
  public int pageSize = 10;
  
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
      // Unknown ids have their whole value skipped, so extra keys in the input are ignored.
      reader.skipValue();
      return;
    case 180: 
      if (notNull) {
        this.location = ((LatLng)gson.getAdapter(LatLng.class).read(reader));
      } else {
        this.location = null;reader.nextNull();
      }
      return;
    case 110: 
      if (notNull) {
        try
        {
          // nextInt throws NumberFormatException for a value that is not an exact int, such as 2.5
          // or 3000000000. It is rethrown as JsonSyntaxException so callers see a Gson parse
          // error.
          this.radius = reader.nextInt();
        }
        catch (NumberFormatException e)
        {
          throw new JsonSyntaxException(e);
        }
      } else {
        // A null cannot be stored in an int, so it is only consumed and radius keeps its current
        // value, 1000 on a fresh bean.
        reader.nextNull();
      }
      return;
    case 76: 
      if (notNull) {
        try
        {
          this.pageNum = reader.nextInt();
        }
        catch (NumberFormatException e)
        {
          throw new JsonSyntaxException(e);
        }
      } else {
        reader.nextNull();
      }
      return;
    case 44: 
      if (notNull) {
        // Read through the Gson instance's Boolean adapter; a JSON null leaves isLatestAdmin
        // unchanged, true by default.
        this.isLatestAdmin = ((Boolean)gson.getAdapter(Boolean.class).read(reader)).booleanValue();
      } else {
        reader.nextNull();
      }
      return;
    case 7: 
      if (notNull) {
        try
        {
          this.pageSize = reader.nextInt();
        }
        catch (NumberFormatException e)
        {
          throw new JsonSyntaxException(e);
        }
      } else {
        reader.nextNull();
      }
      return;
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
   * The four primitives are always written, even when they hold defaults. Output order is
   * pageSize, pageNum, location, isLatestAdmin, radius, and the reader accepts any order because
   * it dispatches by id.
   */
  protected void toJsonBody(Gson gson, JsonWriter writer, OptimizedJsonWriter optimizedJsonWriter)
    throws IOException
  {
    optimizedJsonWriter.writeFieldName(writer, 7);
    writer.value(Integer.valueOf(this.pageSize));
    optimizedJsonWriter.writeFieldName(writer, 76);
    writer.value(Integer.valueOf(this.pageNum));
    // The bean never equals its field, so it is written, null or not.
    if ((Object) this != this.location)
    {
      optimizedJsonWriter.writeFieldName(writer, 180);
      TypeAdapterHelper.getAdapter(gson, LatLng.class, this.location).write(writer, this.location);
    }
    optimizedJsonWriter.writeFieldName(writer, 44);
    writer.value(this.isLatestAdmin);
    optimizedJsonWriter.writeFieldName(writer, 110);
    writer.value(Integer.valueOf(this.radius));
  }
  
  public void toJson(Gson gson, JsonWriter writer, OptimizedJsonWriter optimizedJsonWriter)
    throws IOException
  {
    writer.beginObject();
    toJsonBody(gson, writer, optimizedJsonWriter);
    writer.endObject();
  }
}

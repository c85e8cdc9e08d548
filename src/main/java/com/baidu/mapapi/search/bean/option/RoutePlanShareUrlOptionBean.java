/*
 * Options for a shared route-plan link: start and end PlanNodeBean nodes plus int cityID,
 * routeIndex and routePlanType. fromJson reads an object and dispatches each numeric field id to
 * fromJsonField. Nested nodes are delegated to whatever adapter the Gson instance has for
 * PlanNodeBean. toJson writes all five fields under the same ids that fromJsonField reads.
 */
package com.baidu.mapapi.search.bean.option;

import optimizedjson.runtime.support.TypeAdapterHelper;
import optimizedjson.runtime.support.OptimizedJsonReader;
import optimizedjson.runtime.support.OptimizedJsonWriter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class RoutePlanShareUrlOptionBean
{
  /**
   * The three int fields default to 0 and stay 0 when their key is missing or null in the input.
   */
  public int cityID;
  public PlanNodeBean from;
  public int routeIndex;
  public int routePlanType;
  public PlanNodeBean to;
  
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
      // Values under ids that are not handled here are skipped whole, so unknown keys do not
      // affect the bean.
      reader.skipValue();
      return;
    case 298: 
      if (notNull) {
        // Nested nodes are read through the Gson adapter registered for PlanNodeBean, which for
        // this package may be an adapter that calls PlanNodeBean.fromJson.
        this.from = ((PlanNodeBean)gson.getAdapter(PlanNodeBean.class).read(reader));
      } else {
        this.from = null;reader.nextNull();
      }
      return;
    case 221: 
      if (notNull) {
        try
        {
          // Values that are not an exact int, such as 12.5 or 3000000000, make nextInt throw
          // NumberFormatException, which is rethrown as JsonSyntaxException.
          this.cityID = reader.nextInt();
        }
        catch (NumberFormatException e)
        {
          throw new JsonSyntaxException(e);
        }
      } else {
        // A null int is only consumed; cityID keeps its prior value because a primitive cannot
        // hold null.
        reader.nextNull();
      }
      return;
    case 218: 
      if (notNull) {
        try
        {
          this.routeIndex = reader.nextInt();
        }
        catch (NumberFormatException e)
        {
          throw new JsonSyntaxException(e);
        }
      } else {
        reader.nextNull();
      }
      return;
    case 193: 
      if (notNull) {
        try
        {
          this.routePlanType = reader.nextInt();
        }
        catch (NumberFormatException e)
        {
          throw new JsonSyntaxException(e);
        }
      } else {
        reader.nextNull();
      }
      return;
    case 85: 
      if (notNull) {
        this.to = ((PlanNodeBean)gson.getAdapter(PlanNodeBean.class).read(reader));
      } else {
        this.to = null;reader.nextNull();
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
   * Writes bare pairs in the order routePlanType, from, to, cityID, routeIndex; reading does not
   * depend on this order since it dispatches by id.
   */
  protected void toJsonBody(Gson gson, JsonWriter writer, OptimizedJsonWriter optimizedJsonWriter)
    throws IOException
  {
    optimizedJsonWriter.writeFieldName(writer, 193);
    writer.value(Integer.valueOf(this.routePlanType));
    // The bean never equals its fields, so they are written, null or not.
    if ((Object) this != this.from)
    {
      optimizedJsonWriter.writeFieldName(writer, 298);
      TypeAdapterHelper.getAdapter(gson, PlanNodeBean.class, this.from).write(writer, this.from);
    }
    if ((Object) this != this.to)
    {
      optimizedJsonWriter.writeFieldName(writer, 85);
      TypeAdapterHelper.getAdapter(gson, PlanNodeBean.class, this.to).write(writer, this.to);
    }
    // Ints are always written, so a fresh bean serializes cityID and routeIndex as 0.
    optimizedJsonWriter.writeFieldName(writer, 221);
    writer.value(Integer.valueOf(this.cityID));
    optimizedJsonWriter.writeFieldName(writer, 218);
    writer.value(Integer.valueOf(this.routeIndex));
  }
  
  public void toJson(Gson gson, JsonWriter writer, OptimizedJsonWriter optimizedJsonWriter)
    throws IOException
  {
    writer.beginObject();
    toJsonBody(gson, writer, optimizedJsonWriter);
    writer.endObject();
  }
}

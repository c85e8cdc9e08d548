/*
 * Holds one child POI's address, name, location, display name, tag and uid, either copied from a
 * PoiChildrenInfo or rebuilt from JSON. fromJson$19 walks the object and dispatches each key by
 * the numeric index the OptimizedJsonReader returns (4 pt, 55 uid, 66 address, 136 name, 169
 * showName, 299 tag). toJson$19 writes the same indices through the OptimizedJsonWriter.
 * OptimizedPoiDetailChildrenInfoReaultBeanTypeAdapter is the Gson entry point that creates the
 * blank bean and calls these methods.
 */
package com.baidu.mapapi.search.bean.result.poi;

import optimized.json.runtime.OptimizedJsonReader;
import optimized.json.runtime.OptimizedJsonWriter;
import optimized.json.runtime.TypeAdapterHelper;

import com.baidu.mapapi.search.bean.option.LatLngBean;
import com.baidu.mapapi.search.core.PoiChildrenInfo;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class PoiDetailChildrenInfoReaultBean
{
  /**
   * Package-private, unlike the other fields, yet still read and written by index.
   */
  String address;
  String name;
  public LatLngBean pt;
  public String showName;
  public String tag;
  public String uid;
  
  public PoiDetailChildrenInfoReaultBean(PoiChildrenInfo poiChildrenInfo)
  {
    // A null source leaves all six fields null.
    if (poiChildrenInfo == null) {
      return;
    }
    this.address = poiChildrenInfo.getAddress();
    this.name = poiChildrenInfo.getName();
    // The location is wrapped in a new LatLngBean instead of being stored as the source returns
    // it.
    this.pt = new LatLngBean(poiChildrenInfo.getLocation());
    this.showName = poiChildrenInfo.getShowName();
    this.tag = poiChildrenInfo.getTag();
    this.uid = poiChildrenInfo.getUid();
  }
  
  public PoiDetailChildrenInfoReaultBean() {}
  
  /**
   * Reads from the opening brace to the closing one; keys may come in any order because each is
   * matched by index.
   */
  public void fromJson$19(Gson gson, JsonReader reader, OptimizedJsonReader optimizedJsonReader)
    throws IOException
  {
    reader.beginObject();
    while (reader.hasNext()) {
      fromJsonField$19(gson, reader, optimizedJsonReader.readFieldIndex(reader));
    }
    reader.endObject();
  }
  
  // Fields are identified by numeric indices shared with the optimized reader and writer.
  protected void fromJsonField$19(Gson gson, JsonReader reader, int fieldIndex)
    throws IOException
  {
    int notNull;
    // Peeked once so each branch can tell a JSON null from a real value.
    if (reader.peek() != JsonToken.NULL) {
      notNull = 1;
    } else {
      notNull = 0;
    }
    if (fieldIndex != 4)
    {
      if (fieldIndex != 55)
      {
        if (fieldIndex != 66)
        {
          if (fieldIndex != 136)
          {
            if (fieldIndex != 169)
            {
              if (fieldIndex != 299)
              {
                // Unknown index: the value is skipped, including any nested content.
                reader.skipValue();
                return;
              }
              if (notNull != 0)
              {
                // Boolean tokens are turned into "true" or "false"; strings and numbers are read
                // as text.
                if (reader.peek() != JsonToken.BOOLEAN)
                {
                  tag = reader.nextString();
                  return;
                }
                tag = Boolean.toString(reader.nextBoolean());
                return;
              }
              // An explicit null clears the field, whereas an absent key leaves it untouched.
              tag = null;
              reader.nextNull();
              return;
            }
            if (notNull != 0)
            {
              if (reader.peek() != JsonToken.BOOLEAN)
              {
                showName = reader.nextString();
                return;
              }
              showName = Boolean.toString(reader.nextBoolean());
              return;
            }
            showName = null;
            reader.nextNull();
            return;
          }
          // Index 136 maps to name here, as it does in BusStepBean.
          if (notNull != 0)
          {
            if (reader.peek() != JsonToken.BOOLEAN)
            {
              name = reader.nextString();
              return;
            }
            name = Boolean.toString(reader.nextBoolean());
            return;
          }
          name = null;
          reader.nextNull();
          return;
        }
        if (notNull != 0)
        {
          if (reader.peek() != JsonToken.BOOLEAN)
          {
            address = reader.nextString();
            return;
          }
          address = Boolean.toString(reader.nextBoolean());
          return;
        }
        address = null;
        reader.nextNull();
        return;
      }
      if (notNull != 0)
      {
        if (reader.peek() != JsonToken.BOOLEAN)
        {
          uid = reader.nextString();
          return;
        }
        uid = Boolean.toString(reader.nextBoolean());
        return;
      }
      uid = null;
      reader.nextNull();
      return;
    }
    if (notNull != 0)
    {
      // pt is parsed by whatever adapter Gson holds for LatLngBean.
      pt = (LatLngBean) gson.getAdapter(LatLngBean.class).read(reader);
      return;
    }
    pt = null;
    reader.nextNull();
  }
  
  public void toJson$19(Gson gson, JsonWriter writer, OptimizedJsonWriter optimizedJsonWriter)
    throws IOException
  {
    writer.beginObject();
    toJsonBody$19(gson, writer, optimizedJsonWriter);
    writer.endObject();
  }
  
  /**
   * Keys go out in the order uid, name, showName, tag, pt, address; the reader does not depend on
   * this order.
   */
  protected void toJsonBody$19(Gson gson, JsonWriter writer, OptimizedJsonWriter optimizedJsonWriter)
    throws IOException
  {
    // Identity comparison never matches, so every field is written.
    if ((Object) this != uid)
    {
      optimizedJsonWriter.writeFieldName(writer, 55);
      writer.value(uid);
    }
    if ((Object) this != name)
    {
      optimizedJsonWriter.writeFieldName(writer, 136);
      writer.value(name);
    }
    if ((Object) this != showName)
    {
      optimizedJsonWriter.writeFieldName(writer, 169);
      writer.value(showName);
    }
    if ((Object) this != tag)
    {
      optimizedJsonWriter.writeFieldName(writer, 299);
      writer.value(tag);
    }
    if ((Object) this != this.pt)
    {
      optimizedJsonWriter.writeFieldName(writer, 4);
      Class<LatLngBean> type = LatLngBean.class;
      LatLngBean pt = this.pt;
      // Uses the adapter picked for LatLngBean and the current value, matching the read at index
      // 4.
      TypeAdapterHelper.getClassAdapter(gson, type, pt).write(writer, pt);
    }
    if ((Object) this != address)
    {
      optimizedJsonWriter.writeFieldName(writer, 66);
      writer.value(address);
    }
  }
}

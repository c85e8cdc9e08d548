/*
 * Holds one endpoint of an indoor route, a floor ID and a coordinate, and turns it into the map
 * SDK's IndoorPlanNode or reads and writes it as JSON keyed by numeric field ids instead of names.
 * Reading runs through fromJson, which walks the object and hands each id to fromJsonField.
 * Writing runs through toJson, which opens the object and lets toJsonBody emit the fields. Both
 * directions must agree on the ids, 336 for floor and 4 for pt, and
 * OptimizedBMFIndoorPlanNodeTypeAdapter drives both paths.
 */
package com.baidu.mapapi.search.bean.option.route;

import json.optimizer.support.OptimizedJsonReader;
import json.optimizer.support.OptimizedJsonWriter;
import json.optimizer.support.TypeAdapterHelper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.IndoorPlanNode;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BMFIndoorPlanNode {

    // 用于描述起点、终点信息所在楼层的唯一标识ID
    String floor;

    // 起点、终点对应的坐标信息
    LatLng pt;

    /**
     * 生成IndoorPlanNode
     */
    public IndoorPlanNode toIndoorPlanNode() {
        // The constructor takes the coordinate first and the floor second, and both are passed as
        // they stand, so either can be null when the JSON held null or never set it.
        return new IndoorPlanNode(pt, floor);
    }

    public void fromJson(Gson gson, JsonReader in,
                         OptimizedJsonReader optimizedJsonReader) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            // Keys are decoded by OptimizedJsonReader rather than nextName, and an id with no case
            // below falls to the default branch, which discards its value.
            int fieldId = optimizedJsonReader.readFieldId(in);
            fromJsonField(gson, in, fieldId);
        }
        in.endObject();
    }

    protected void fromJsonField(Gson gson, JsonReader in,
                                 int fieldId) throws IOException {
        // Peeked once before the switch so each branch can tell an explicit JSON null from a
        // value; the null token must still be consumed with nextNull, or the reader would stay on
        // it.
        boolean notNull = in.peek() != JsonToken.NULL;
        switch (fieldId) {
            case 336: {
                if (notNull) {
                    if (in.peek() != JsonToken.BOOLEAN) {
                        this.floor = in.nextString();
                    } else {
                        // a boolean token is kept in its string form
                        this.floor = Boolean.toString(in.nextBoolean());
                    }
                } else {
                    this.floor = null;
                    in.nextNull();
                }
                break;
            }
            case 4: {
                if (notNull) {
                    // The nested coordinate is parsed by whatever LatLng adapter the passed Gson
                    // holds, so its JSON shape is set by that adapter, not here.
                    this.pt = gson.getAdapter(LatLng.class).read(in);
                } else {
                    this.pt = null;
                    in.nextNull();
                }
                break;
            }
            default: {
                in.skipValue();
                break;
            }
        }
    }

    public void toJson(Gson gson, JsonWriter out,
                       OptimizedJsonWriter optimizedJsonWriter) throws IOException {
        out.beginObject();
        toJsonBody(gson, out, optimizedJsonWriter);
        out.endObject();
    }

    protected void toJsonBody(Gson gson, JsonWriter out,
                              OptimizedJsonWriter optimizedJsonWriter) throws IOException {
        // fields are compared against this object, so they are always written
        if ((Object) this != floor) {
            optimizedJsonWriter.writeFieldId(out, 336);
            out.value(floor);
        }
        if ((Object) this != this.pt) {
            optimizedJsonWriter.writeFieldId(out, 4);
            TypeAdapterHelper.adapterFor(gson, LatLng.class, this.pt).write(out, this.pt);
        }
    }
}

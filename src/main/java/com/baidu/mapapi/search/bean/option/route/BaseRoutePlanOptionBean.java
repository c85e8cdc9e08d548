/*
 * Holds the start and end nodes of a route request and reads and writes them as JSON keyed by
 * numeric field ids, 298 for from and 85 for to. fromJson loops over the object's entries and
 * dispatches each id to fromJsonField, while toJson opens an object and lets toJsonBody emit the
 * fields. Both nodes go through the Gson adapter registered for BMFRoutePlanNode, so their nested
 * format is set there. fromJsonField and toJsonBody are protected and can be overridden to handle
 * more ids.
 */
package com.baidu.mapapi.search.bean.option.route;

import json.optimizer.support.OptimizedJsonReader;
import json.optimizer.support.OptimizedJsonWriter;
import json.optimizer.support.TypeAdapterHelper;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BaseRoutePlanOptionBean {
    BMFRoutePlanNode from;

    BMFRoutePlanNode to;

    public void fromJson(Gson gson, JsonReader in,
                         OptimizedJsonReader optimizedJsonReader) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int fieldId = optimizedJsonReader.readFieldId(in);
            fromJsonField(gson, in, fieldId);
        }
        in.endObject();
    }

    protected void fromJsonField(Gson gson, JsonReader in,
                                 int fieldId) throws IOException {
        // Peeked before the switch: both node branches consume a null with nextNull, while any
        // unknown id, null or not, is dropped by skipValue in the default branch.
        boolean notNull = in.peek() != JsonToken.NULL;
        switch (fieldId) {
            case 85: {
                if (notNull) {
                    this.to = gson.getAdapter(BMFRoutePlanNode.class).read(in);
                } else {
                    this.to = null;
                    in.nextNull();
                }
                break;
            }
            case 298: {
                if (notNull) {
                    this.from = gson.getAdapter(BMFRoutePlanNode.class).read(in);
                } else {
                    this.from = null;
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
        if ((Object) this != this.from) {
            // from is written before to, the reverse of the case order in fromJsonField; reading
            // does not depend on this order because each entry is matched by its id.
            optimizedJsonWriter.writeFieldId(out, 298);
            TypeAdapterHelper.adapterFor(gson, BMFRoutePlanNode.class, this.from).write(out, this.from);
        }
        if ((Object) this != this.to) {
            optimizedJsonWriter.writeFieldId(out, 85);
            TypeAdapterHelper.adapterFor(gson, BMFRoutePlanNode.class, this.to).write(out, this.to);
        }
    }
}

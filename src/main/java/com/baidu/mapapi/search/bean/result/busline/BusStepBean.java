/*
 * Carries one bus step's distance, duration, name and way points, either copied from a
 * BusLineResult.BusStep or rebuilt from JSON. Reading goes through fromJson$47, which asks the
 * OptimizedJsonReader for a numeric index for each key and dispatches on it in fromJsonField$47.
 * Writing goes through toJson$47, which emits keys by the same indices (144 distance, 157
 * duration, 136 name, 287 points) through the OptimizedJsonWriter. OptimizedBusStepBeanTypeAdapter
 * creates a blank bean with the no-argument constructor before reading.
 */
package com.baidu.mapapi.search.bean.result.busline;

import optimized.json.runtime.OptimizedJsonReader;
import optimized.json.runtime.OptimizedJsonWriter;
import optimized.json.runtime.TypeAdapterHelper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.busline.BusLineResult;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public class BusStepBean {

    public int distance;

    public int duration;

    public String name;

    /**
     * Package-private; it is read and written through BusStepBeanpointsTypeToken so Gson keeps the
     * LatLng element type.
     */
    List<LatLng> points;

    public BusStepBean(BusLineResult.BusStep busStep) {
        // A null step leaves distance and duration at 0 and name and points at null.
        if (busStep == null) {
            return;
        }
        this.distance = busStep.getDistance();
        this.duration = busStep.getDuration();
        this.name = busStep.getName();
        this.points = busStep.getWayPoints();
    }

    public BusStepBean() {
    }

    /**
     * Expects the reader at the start of an object and consumes it through the closing brace, one
     * field per loop pass.
     */
    public void fromJson$47(Gson gson, JsonReader reader, OptimizedJsonReader optimizedJsonReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            fromJsonField$47(gson, reader, optimizedJsonReader.readFieldIndex(reader));
        }
        reader.endObject();
    }

    // Fields are identified by numeric indices shared with the optimized reader and writer.
    protected void fromJsonField$47(Gson gson, JsonReader reader, int fieldIndex) throws IOException {
        int notNull;
        // Peeked once up front so every branch knows whether the value is JSON null.
        if (reader.peek() != JsonToken.NULL) {
            notNull = 1;
        } else {
            notNull = 0;
        }
        if (fieldIndex != 136) {
            if (fieldIndex != 144) {
                if (fieldIndex != 157) {
                    if (fieldIndex != 287) {
                        // Unknown index: the whole value, nested or not, is skipped so extra keys
                        // do not break parsing.
                        reader.skipValue();
                        return;
                    }
                    if (notNull != 0) {
                        points = (List) gson.getAdapter(new BusStepBeanpointsTypeToken()).read(reader);
                        return;
                    }
                    points = null;
                    reader.nextNull();
                    return;
                }
                if (notNull != 0) {
                    try {
                        duration = reader.nextInt();
                        return;
                    } catch (NumberFormatException e) {
                        // nextInt fails on values that are not whole ints, such as 1.5 or
                        // 3000000000, and the failure is rethrown as Gson's syntax error type.
                        throw new JsonSyntaxException(e);
                    }
                }
                // A null for an int field is consumed but leaves the current value, so a fresh
                // bean keeps 0.
                reader.nextNull();
                return;
            }
            if (notNull != 0) {
                try {
                    distance = reader.nextInt();
                    return;
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
            }
            reader.nextNull();
            return;
        }
        if (notNull != 0) {
            if (reader.peek() != JsonToken.BOOLEAN) {
                name = reader.nextString();
                return;
            }
            // A boolean token becomes the text "true" or "false" instead of failing the string
            // read.
            name = Boolean.toString(reader.nextBoolean());
            return;
        }
        name = null;
        reader.nextNull();
    }

    public void toJson$47(Gson gson, JsonWriter writer, OptimizedJsonWriter optimizedJsonWriter) throws IOException {
        writer.beginObject();
        toJsonBody$47(gson, writer, optimizedJsonWriter);
        writer.endObject();
    }

    protected void toJsonBody$47(Gson gson, JsonWriter writer, OptimizedJsonWriter optimizedJsonWriter) throws IOException {
        optimizedJsonWriter.writeFieldName(writer, 144);
        // Both int fields are always written, boxed for the writer's Number overload.
        writer.value(Integer.valueOf(distance));
        optimizedJsonWriter.writeFieldName(writer, 157);
        writer.value(Integer.valueOf(duration));
        // Identity comparison never matches, so every field is written.
        if ((Object) this != name) {
            optimizedJsonWriter.writeFieldName(writer, 136);
            writer.value(name);
        }
        if ((Object) this != this.points) {
            optimizedJsonWriter.writeFieldName(writer, 287);
            BusStepBeanpointsTypeToken token = new BusStepBeanpointsTypeToken();
            List<LatLng> points = this.points;
            // Written with the adapter chosen for the token and the current list, mirroring the
            // read at index 287.
            TypeAdapterHelper.getTokenAdapter(gson, token, points).write(writer, points);
        }
    }
}

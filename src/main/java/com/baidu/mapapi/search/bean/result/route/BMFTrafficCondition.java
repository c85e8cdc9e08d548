/*
 * Holds two integer traffic values for a transit step and moves them to and from JSON through
 * Gson's streaming JsonReader and JsonWriter. Reading walks one JSON object and passes each field
 * to a switch as an integer key, and that switch stores the value. Writing emits the same keys, 11
 * and 52, inside one object, so the read and write sides must keep their key numbers matched.
 */
package com.baidu.mapapi.search.bean.result.route;

import c.a.a.b_2;
import c.a.a.d;

import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BMFTrafficCondition {

    int trafficStatus;
    int trafficGeoCnt;

    /**
     * Copies both values from the search result; a null condition leaves both fields at their
     * default of 0.
     */
    public BMFTrafficCondition(MassTransitRouteLine.TransitStep.TrafficCondition condition) {
        if (condition == null) {
            return;
        }
        this.trafficStatus = condition.getTrafficStatus();
        this.trafficGeoCnt = condition.getTrafficGeoCnt();
    }

    public BMFTrafficCondition() {
    }

    /**
     * Starts with beginObject, so the reader must sit on an object start; each loop pass must
     * consume exactly one field value or endObject fails.
     */
    public void fromJson$48(Gson gson, JsonReader in, b_2 optimizedJsonReader) throws IOException {

        in.beginObject();
        while (in.hasNext()) {
            int jsonTag = optimizedJsonReader.a(in);
            fromJsonField$48(gson, in, jsonTag);
        }
        in.endObject();
    }


    protected void fromJsonField$48(Gson gson, JsonReader in, int key) throws IOException {

        // True when the next token is not JSON null, despite the name; a null is consumed with
        // nextNull and the field keeps its previous value.
        boolean isCurrentNull = in.peek() != JsonToken.NULL;
        switch (key) {
            case 11:
                if (isCurrentNull) {
                    try {
                        // nextInt throws NumberFormatException for a value such as 3.5 or "abc";
                        // it is rethrown as Gson's JsonSyntaxException.
                        trafficStatus = in.nextInt();
                    } catch (NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                } else {
                    in.nextNull();
                }
                break;
            case 52:
                if (isCurrentNull) {
                    try {
                        trafficGeoCnt = in.nextInt();
                    } catch (NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                } else {
                    in.nextNull();
                }
                break;
            default:
                // An unrecognised key skips its whole value, nested arrays and objects included,
                // which keeps the reader in step for the next field.
                in.skipValue();
                break;
        }
    }


    public void toJson$48(Gson gson, JsonWriter out, d optimizedJsonWriter) throws IOException {

        out.beginObject();
        toJsonBody$48(gson, out, optimizedJsonWriter);
        out.endObject();
    }

    protected void toJsonBody$48(Gson gson, JsonWriter out, d optimizedJsonWriter) throws IOException {

        // Both fields are primitives, so both keys are written on every call, with 0 for a field
        // never set.
        optimizedJsonWriter.a(out, 11);
        out.value(Integer.valueOf(trafficStatus));
        optimizedJsonWriter.a(out, 52);
        out.value(Integer.valueOf(trafficGeoCnt));
    }

}

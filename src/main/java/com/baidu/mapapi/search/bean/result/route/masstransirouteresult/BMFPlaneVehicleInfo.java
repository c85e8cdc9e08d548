/*
 * Holds the price, discount, airline and booking text of a plane leg and moves them to and from
 * JSON whose keys are numeric ids that FieldIdReader and FieldIdWriter turn into names.
 * fromJson$36 opens an object and passes each id to fromJsonField$36, which fills this class's
 * four fields and sends any other id to the base class reader. toJson$36 wraps toJsonBody$36,
 * which writes these fields first and the base class fields after them in the same object.
 */
package com.baidu.mapapi.search.bean.result.route.masstransirouteresult;

import c.a.a.TypeAdapters;
import c.a.a.FieldIdReader;
import c.a.a.FieldIdWriter;

import com.baidu.mapapi.search.core.PlaneInfo;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 交通方式 飞机详细信息
 */
public class BMFPlaneVehicleInfo extends BMFMassBaseVehicleInfo {
    /**
     * 构造方法<br>
     * @param planeInfo 飞机详细信息
     */
    public BMFPlaneVehicleInfo(PlaneInfo planeInfo) {
        // The base constructor receives planeInfo before the null check, so it sees a null
        // argument too; on null the four fields keep their defaults of 0.0 and null.
        super(planeInfo);
        if (planeInfo == null) {
            return;
        }
        this.price = planeInfo.getPrice();
        this.discount = planeInfo.getDiscount();
        this.airlines = planeInfo.getAirlines();
        this.bookingUrl = planeInfo.getBooking();
    }

    /**
     * Package-private fields; the no-arg constructor leaves them at 0.0 and null until fromJson$36
     * fills them.
     */
    double price;
    double discount;
    String airlines;
    String bookingUrl;

    public BMFPlaneVehicleInfo() {
        super();
    }

    /**
     * The reader must be at the start of an object; each branch of fromJsonField$36 must consume
     * exactly one value, or this loop loses its place in the stream.
     */
    public void fromJson$36(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            fromJsonField$36(gson, reader, fieldIdReader.readFieldId(reader));
        }
        reader.endObject();
    }

    // Fields not owned by this class are handed on to the base class reader.
    protected void fromJsonField$36(Gson gson, JsonReader reader, int fieldId) throws IOException {
        boolean isNotNull = reader.peek() != JsonToken.NULL;
        switch (fieldId) {
            case 202:
                if (isNotNull) {
                    // A JSON null leaves the double unchanged rather than resetting it, so a fresh
                    // instance keeps 0.0; numbers go through the Double adapter registered with
                    // gson.
                    this.price = (Double) gson.getAdapter(Double.class).read(reader);
                } else {
                    reader.nextNull();
                }
                break;
            case 191:
                if (isNotNull) {
                    this.discount = (Double) gson.getAdapter(Double.class).read(reader);
                } else {
                    reader.nextNull();
                }
                break;
            case 108:
                if (isNotNull) {
                    // A boolean token is kept as text, so true becomes "true"; other tokens go to
                    // nextString, which in Gson also returns numbers as text.
                    if (reader.peek() != JsonToken.BOOLEAN) {
                        this.airlines = reader.nextString();
                    } else {
                        this.airlines = Boolean.toString(reader.nextBoolean());
                    }
                } else {
                    // Unlike the doubles, a JSON null clears the string field.
                    this.airlines = null;
                    reader.nextNull();
                }
                break;
            case 47:
                if (isNotNull) {
                    if (reader.peek() != JsonToken.BOOLEAN) {
                        this.bookingUrl = reader.nextString();
                    } else {
                        this.bookingUrl = Boolean.toString(reader.nextBoolean());
                    }
                } else {
                    this.bookingUrl = null;
                    reader.nextNull();
                }
                break;
            default:
                fromJsonField$52(gson, reader, fieldId);
                break;
        }
    }

    public void toJson$36(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter) throws IOException {
        writer.beginObject();
        toJsonBody$36(gson, writer, fieldIdWriter);
        writer.endObject();
    }

    protected void toJsonBody$36(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter) throws IOException {
        // Both doubles are written on every call, even when 0.0, boxed so TypeAdapters.getAdapter
        // can pick an adapter for the value.
        fieldIdWriter.writeFieldName(writer, 202);
        Class<Double> priceType = double.class;
        Double priceValue = this.price;
        TypeAdapters.getAdapter(gson, priceType, priceValue).write(writer, priceValue);
        fieldIdWriter.writeFieldName(writer, 191);
        Class<Double> discountType = double.class;
        Double discountValue = this.discount;
        TypeAdapters.getAdapter(gson, discountType, discountValue).write(writer, discountValue);
        // Null strings are left out instead of written as JSON null; reading that output back
        // leaves the field at null.
        if (this.airlines != null) {
            fieldIdWriter.writeFieldName(writer, 108);
            writer.value(this.airlines);
        }
        if (this.bookingUrl != null) {
            fieldIdWriter.writeFieldName(writer, 47);
            writer.value(this.bookingUrl);
        }
        // Base class fields are written into the object that toJson$36 opened, so this body must
        // not be called without it.
        toJsonBody$52(gson, writer, fieldIdWriter);
    }
}

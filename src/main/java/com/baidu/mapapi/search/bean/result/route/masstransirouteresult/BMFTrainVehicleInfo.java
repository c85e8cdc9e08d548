/*
 * Holds the price and booking text of a train leg and reads and writes them as JSON keyed by
 * numeric ids through FieldIdReader and FieldIdWriter. fromJson$17 opens an object and feeds each
 * id to fromJsonField$17, which sets these two fields and hands other ids to the base class
 * reader. toJson$17 opens the object, writes these fields, then the base class fields through
 * toJsonBody$52.
 */
package com.baidu.mapapi.search.bean.result.route.masstransirouteresult;

import c.a.a.TypeAdapters;
import c.a.a.FieldIdReader;
import c.a.a.FieldIdWriter;

import com.baidu.mapapi.search.core.TrainInfo;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 交通方式 车次详细信息
 */
public class BMFTrainVehicleInfo extends BMFMassBaseVehicleInfo {

    /**
     * Used by the train adapter to create an empty instance that fromJson$17 then fills.
     */
    public BMFTrainVehicleInfo() {
        super();
    }

    /**
     * 构造方法<br>
     * @param trainInfo 车次详细信息
     */
    public BMFTrainVehicleInfo(TrainInfo trainInfo) {
        // trainInfo must be non-null, since its getters are called with no check.
        super(trainInfo);
        this.price = trainInfo.getPrice();
        this.booking = trainInfo.getBooking();
    }

    double price;

    String booking;

    /**
     * Expects the start of an object; every field branch consumes exactly one value so the loop
     * stays aligned.
     */
    public void fromJson$17(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            fromJsonField$17(gson, reader, fieldIdReader.readFieldId(reader));
        }
        reader.endObject();
    }

    // Fields not owned by this class are handed on to the base class reader.
    protected void fromJsonField$17(Gson gson, JsonReader reader, int fieldId) throws IOException {
        boolean isNotNull = reader.peek() != JsonToken.NULL;
        switch (fieldId) {
            case 202:
                if (isNotNull) {
                    // A JSON null leaves price as it was, 0.0 on a fresh instance.
                    this.price = (Double) gson.getAdapter(Double.class).read(reader);
                } else {
                    reader.nextNull();
                }
                break;
            case 281:
                if (isNotNull) {
                    // A boolean is stored as its text, for example false becomes "false".
                    if (reader.peek() != JsonToken.BOOLEAN) {
                        this.booking = reader.nextString();
                    } else {
                        this.booking = Boolean.toString(reader.nextBoolean());
                    }
                } else {
                    this.booking = null;
                    reader.nextNull();
                }
                break;
            default:
                fromJsonField$52(gson, reader, fieldId);
                break;
        }
    }

    public void toJson$17(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter) throws IOException {
        writer.beginObject();
        toJsonBody$17(gson, writer, fieldIdWriter);
        writer.endObject();
    }

    protected void toJsonBody$17(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter) throws IOException {
        // Price is always written, even when 0.0.
        fieldIdWriter.writeFieldName(writer, 202);
        Class<Double> priceType = double.class;
        Double priceValue = this.price;
        TypeAdapters.getAdapter(gson, priceType, priceValue).write(writer, priceValue);
        // A null booking is omitted, not written as JSON null.
        if (this.booking != null) {
            fieldIdWriter.writeFieldName(writer, 281);
            writer.value(this.booking);
        }
        toJsonBody$52(gson, writer, fieldIdWriter);
    }
}

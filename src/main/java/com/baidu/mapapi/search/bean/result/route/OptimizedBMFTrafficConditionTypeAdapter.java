/*
 * Gson TypeAdapter for BMFTrafficCondition that maps JSON null to null. Any other value goes
 * through the condition's fromJson$48 and toJson$48, which read and write a single object keyed 11
 * and 52 using the helper objects stored here.
 */
package com.baidu.mapapi.search.bean.result.route;

import c.a.a.b_2;
import c.a.a.d;
import c.a.a.f;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class OptimizedBMFTrafficConditionTypeAdapter extends TypeAdapter implements f{

	private Gson gson;
	private b_2 optimizedJsonReader;
	private d optimizedJsonWriter;

	public OptimizedBMFTrafficConditionTypeAdapter(Gson gson, b_2 reader, d writer) {
		this.gson = gson;
		this.optimizedJsonReader = reader;
		this.optimizedJsonWriter = writer;
	}

	@Override
	public void write(JsonWriter writer, Object value) throws IOException {
		// Null becomes JSON null; a value of another type throws ClassCastException at the cast.
		if (value == null) {
			writer.nullValue();
			return;
		}

		BMFTrafficCondition taxiInfo = (BMFTrafficCondition) value;
		taxiInfo.toJson$48(gson, writer, optimizedJsonWriter);
	}

	@Override
	public Object read(JsonReader reader) throws IOException {
		// A non-null token must start an object, because fromJson$48 begins with beginObject and
		// fails on anything else.
		if (reader.peek() == JsonToken.NULL) {
			reader.skipValue();
			return null;
		}

		BMFTrafficCondition taxiInfo = new BMFTrafficCondition();
		taxiInfo.fromJson$48(gson, reader, optimizedJsonReader);
		return taxiInfo;
	}

}

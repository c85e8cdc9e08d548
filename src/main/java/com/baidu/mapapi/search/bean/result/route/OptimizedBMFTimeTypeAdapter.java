/*
 * Gson TypeAdapter for BMFTime that writes null as JSON null and reads JSON null as null. Non-null
 * values go to BMFTime's toJson$27 and fromJson$27, which receive the Gson instance and the helper
 * objects kept from construction.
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

public class OptimizedBMFTimeTypeAdapter extends TypeAdapter implements f {

	private Gson gson;
	private b_2 optimizedJsonReader;
	private d optimizedJsonWriter;

	public OptimizedBMFTimeTypeAdapter(Gson gson, b_2 reader, d writer) {
		this.gson = gson;
		this.optimizedJsonReader = reader;
		this.optimizedJsonWriter = writer;
	}

	@Override
	public void write(JsonWriter writer, Object value) throws IOException {
		// Null is emitted as JSON null; a value that is not a BMFTime throws ClassCastException.
		if (value == null) {
			writer.nullValue();
			return;
		}

		BMFTime taxiInfo = (BMFTime) value;
		taxiInfo.toJson$27(gson, writer, optimizedJsonWriter);
	}

	@Override
	public Object read(JsonReader reader) throws IOException {
		// skipValue consumes the null token before returning, keeping the reader positioned for
		// the next value.
		if (reader.peek() == JsonToken.NULL) {
			reader.skipValue();
			return null;
		}

		BMFTime taxiInfo = new BMFTime();
		taxiInfo.fromJson$27(gson, reader, optimizedJsonReader);
		return taxiInfo;
	}

}

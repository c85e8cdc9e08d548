/*
 * Raw Gson TypeAdapter for BMFRouteLine that writes null as JSON null and reads JSON null back as
 * null. Any other value is delegated to BMFRouteLine's toJson$79 or fromJson$79, along with the
 * Gson instance and the matching helper object stored by the constructor.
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

public class OptimizedBMFRouteLineTypeAdapter extends TypeAdapter implements f{

	private Gson gson; 
    private b_2 optimizedJsonReader;
    private d optimizedJsonWriter;
    public OptimizedBMFRouteLineTypeAdapter(Gson gson, b_2 optimizedJsonReader, d optimizedJsonWriter) {
		this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
	}
	
	 @Override
	public void write(JsonWriter writer, Object value) throws IOException {
		// Writing a value of any other type than BMFRouteLine fails with ClassCastException at the
		// cast.
		if(value == null)  {
		    writer.nullValue();
            return;
        }
        
        BMFRouteLine line = (BMFRouteLine) value;
        line.toJson$79(gson, writer, optimizedJsonWriter);
	}

	@Override
	public Object read(JsonReader in) throws IOException {
		// The null token is consumed before returning, otherwise the next read would see it again.
		if(in.peek() == JsonToken.NULL) {
			in.skipValue(); 
			return null; 
		} 
	
		BMFRouteLine routeLine = new BMFRouteLine();
		routeLine.fromJson$79(gson, in, optimizedJsonReader);
		return routeLine;
	}

}

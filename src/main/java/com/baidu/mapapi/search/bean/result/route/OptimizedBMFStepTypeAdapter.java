/*
 * Connects BMFStep to Gson as a TypeAdapter: JSON null maps to a null value in both directions.
 * Non-null values go to BMFStep's toJson$26 and fromJson$26 with the Gson and helper objects held
 * since construction.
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

public class OptimizedBMFStepTypeAdapter extends TypeAdapter implements f{
	private Gson gson; 
    private b_2 optimizedJsonReader;
    private d optimizedJsonWriter;
    public OptimizedBMFStepTypeAdapter(Gson gson, b_2 optimizedJsonReader, d optimizedJsonWriter) {
		this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
	}
	
	@Override
	public void write(JsonWriter writer, Object value) throws IOException {
		// Null is written as JSON null; a value that is not a BMFStep throws ClassCastException.
		if(value == null)  {
		    writer.nullValue();
            return;
        }
        
        BMFStep step = (BMFStep) value;
        step.toJson$26(gson, writer, optimizedJsonWriter);
	}

	@Override
	public Object read(JsonReader in) throws IOException {
		// skipValue consumes the null so the stream stays aligned; any other token is read into a
		// fresh BMFStep.
		if(in.peek() == JsonToken.NULL) {
			in.skipValue(); 
			return null; 
		} 
	
		BMFStep step = new BMFStep();
		step.fromJson$26(gson, in, optimizedJsonReader);
		return step;
	}
}

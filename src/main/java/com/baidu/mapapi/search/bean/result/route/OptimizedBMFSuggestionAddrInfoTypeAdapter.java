/*
 * Gson TypeAdapter for BMFSuggestionAddrInfo that handles null at this level and leaves
 * field-level reading and writing to the class's own fromJson$34 and toJson$34. The Gson instance
 * and the reader and writer helpers passed to the constructor are forwarded on each call.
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

public class OptimizedBMFSuggestionAddrInfoTypeAdapter extends TypeAdapter implements f{
	private Gson gson; 
	private b_2 optimizedJsonReader;
    private d optimizedJsonWriter;
    
    public OptimizedBMFSuggestionAddrInfoTypeAdapter(Gson gson, b_2 reader, d writer) {
		this.gson = gson; 
		this.optimizedJsonReader = reader;
        this.optimizedJsonWriter = writer;
	}
	
	@Override
	public void write(JsonWriter writer, Object value) throws IOException {
		// Null becomes a JSON null; a value of another type throws ClassCastException at the cast.
		if(value == null) {
		    writer.nullValue();
            return;
        }
        
        BMFSuggestionAddrInfo addrInfo = (BMFSuggestionAddrInfo) value;
        addrInfo.toJson$34(gson, writer, optimizedJsonWriter);
	}

	@Override
	public Object read(JsonReader in) throws IOException {
		// The null token must be consumed here, since the caller expects the reader to have moved
		// past this value.
		if(in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        
        BMFSuggestionAddrInfo addrInfo = new BMFSuggestionAddrInfo();
        addrInfo.fromJson$34(gson, in, optimizedJsonReader);
        return addrInfo;
	}

}

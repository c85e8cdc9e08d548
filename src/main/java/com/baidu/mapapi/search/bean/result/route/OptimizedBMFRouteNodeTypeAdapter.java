/*
 * Serialises BMFRouteNode for Gson by handling JSON null here and passing each non-null value to
 * the node's own toJson$73 or fromJson$73. The Gson instance and the reader and writer helpers are
 * fixed at construction and reused on every call.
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

public class OptimizedBMFRouteNodeTypeAdapter extends TypeAdapter implements f{
	private Gson gson; 
    private b_2 optimizedJsonReader;
    private d optimizedJsonWriter;
    public OptimizedBMFRouteNodeTypeAdapter(Gson gson, b_2 optimizedJsonReader, d optimizedJsonWriter) {
		this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
	}
	
	@Override
	public void write(JsonWriter writer, Object value) throws IOException {
		// Null is emitted as JSON null; any other value is cast to BMFRouteNode and fails with
		// ClassCastException if it is not one.
		if(value == null)  {
		    writer.nullValue();
            return;
        }
        
        BMFRouteNode node = (BMFRouteNode) value;
        node.toJson$73(gson, writer, optimizedJsonWriter);
	}

	@Override
	public Object read(JsonReader in) throws IOException {
		// Consumes a JSON null and returns null; otherwise a new node is filled by its own reader
		// method.
		if(in.peek() == JsonToken.NULL) {
			in.skipValue(); 
			return null; 
		} 
	
		BMFRouteNode routeNode = new BMFRouteNode();
		routeNode.fromJson$73(gson, in, optimizedJsonReader);
		return routeNode;
	}

}

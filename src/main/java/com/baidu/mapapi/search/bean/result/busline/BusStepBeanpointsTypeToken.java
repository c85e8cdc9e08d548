package com.baidu.mapapi.search.bean.result.busline;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures the generic type List<LatLng> so Gson can find an adapter that knows the element type.
 */
public class BusStepBeanpointsTypeToken extends TypeToken<List<LatLng>> {
}

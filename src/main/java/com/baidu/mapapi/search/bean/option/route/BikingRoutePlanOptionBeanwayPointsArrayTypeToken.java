package com.baidu.mapapi.search.bean.option.route;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * TypeToken
 */
public class BikingRoutePlanOptionBeanwayPointsArrayTypeToken extends TypeToken<List<BMFRoutePlanNode>> {
}

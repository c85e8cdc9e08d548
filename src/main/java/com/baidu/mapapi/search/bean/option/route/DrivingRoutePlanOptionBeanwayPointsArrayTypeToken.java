package com.baidu.mapapi.search.bean.option.route;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * TypeToken
 */
public class DrivingRoutePlanOptionBeanwayPointsArrayTypeToken extends TypeToken<List<BMFRoutePlanNode>> {
}

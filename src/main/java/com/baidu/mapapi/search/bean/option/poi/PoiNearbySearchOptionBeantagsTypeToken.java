package com.baidu.mapapi.search.bean.option.poi;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * TypeToken
 */
public class PoiNearbySearchOptionBeantagsTypeToken extends TypeToken<List<String>> {
}

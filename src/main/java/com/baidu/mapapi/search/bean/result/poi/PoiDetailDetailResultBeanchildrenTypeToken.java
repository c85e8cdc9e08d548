package com.baidu.mapapi.search.bean.result.poi;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures the full List<PoiDetailChildrenInfoReaultBean> type so Gson can find an adapter for
 * that list.
 */
public class PoiDetailDetailResultBeanchildrenTypeToken
  extends TypeToken<List<PoiDetailChildrenInfoReaultBean>>
{}

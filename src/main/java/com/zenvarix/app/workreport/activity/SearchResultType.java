/*
 * Type token that lets fastjson parse cached search data into an insertion-ordered
 * string-to-string LinkedHashMap.
 */
package com.zenvarix.app.workreport.activity;

import com.alibaba.fastjson.TypeReference;

import java.util.LinkedHashMap;

final class SearchResultType extends TypeReference<LinkedHashMap<String, String>> {
}

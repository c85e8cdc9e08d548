/*
 * Type token that lets fastjson parse stored drafts into an order-keeping LinkedHashMap of string
 * keys to VisitItem.
 */
package com.zenvarix.app.workreport.activity;

import com.alibaba.fastjson.TypeReference;
import com.zenvarix.app.workreport.model.VisitItem;

import java.util.LinkedHashMap;

final class DraftMapType extends TypeReference<LinkedHashMap<String, VisitItem>> {
}

/*
 * Type token that lets fastjson parse JSON into a LinkedHashMap from String to VisitItem, keeping
 * the entries in order.
 */
package com.zenvarix.app.workreport.activity;

import com.alibaba.fastjson.TypeReference;
import com.zenvarix.app.workreport.model.VisitItem;

import java.util.LinkedHashMap;

final class VisitItemMapType extends TypeReference<LinkedHashMap<String, VisitItem>> {
    VisitItemMapType() {
    }
}

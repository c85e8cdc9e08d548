package com.zenvarix.app.workreport.activity;

import com.alibaba.fastjson.TypeReference;
import com.zenvarix.app.workreport.model.VisitItem;

import java.util.LinkedHashMap;

/**
 * Carries the generic map type to fastjson; LinkedHashMap keeps drafts in JSON key order.
 */
final class VisitListTypeReference extends TypeReference<LinkedHashMap<String, VisitItem>> {
    VisitListTypeReference() {
    }
}

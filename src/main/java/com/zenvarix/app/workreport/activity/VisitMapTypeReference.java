package com.zenvarix.app.workreport.activity;

import com.alibaba.fastjson.TypeReference;
import com.zenvarix.app.workreport.model.VisitItem;

import java.util.LinkedHashMap;

// Type token for parsing the saved visit drafts keyed by id.
final class VisitMapTypeReference extends TypeReference<LinkedHashMap<String, VisitItem>> {
    /**
     * As a named subclass it still carries the full generic map type, which fastjson reads from
     * the superclass.
     */
    VisitMapTypeReference() {
    }
}

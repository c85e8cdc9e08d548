/*
 * Event carrying one mutable public keyword, which may be null or empty as passed.
 */
package com.zenvarix.app.workreport.event;

public final class SearchKeywordEvent {
    public String keyword;

    public SearchKeywordEvent(String keyword) {
        this.keyword = keyword;
    }
}

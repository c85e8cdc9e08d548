/*
 * Holds a list row with a title, a summary and a level. Its constructor sets the inherited kind to
 * 0 and enabled to false, and the three fields start as empty strings and zero.
 */
package com.zenvarix.model;

/**
 * @desc 详情Item
 */
public final class DetailItem extends ItemBase {
    public DetailItem() {
        kind = 0;
        enabled = false;
    }

    private String title = "";
    private String summary = "";
    private int level = 0;

    public final String getTitle() {
        return title;
    }

    public final String getSummary() {
        return summary;
    }

    public final int getLevel() {
        return level;
    }

    /**
     * Stores the given reference as it is, so passing null replaces the empty-string default with
     * null.
     */
    public final void setTitle(String str) {
        title = str;
    }

    public final void setSummary(String str) {
        summary = str;
    }

    public final void setLevel(int num) {
        level = num;
    }
}

/*
 * Holds a single text value for a list row. Its constructor sets kind to 1 and enabled to true,
 * unlike the detail and empty rows.
 */
package com.zenvarix.model;

/**
 * @desc 文本值item
 */
public final class LabelItem extends ItemBase {
    public LabelItem() {
        kind = 1;
        enabled = true;
    }

    private String value = "";

    public final String getValue() {
        return value;
    }

    public final void setValue(String str) {
        value = str;
    }
}

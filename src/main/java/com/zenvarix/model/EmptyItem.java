/*
 * Marks a blank list row with kind 2 and enabled false; it carries no data of its own.
 */
package com.zenvarix.model;

/**
 * @desc 空行
 */
public final class EmptyItem extends ItemBase {
    public EmptyItem() {
        kind = 2;
        enabled = false;
    }
}

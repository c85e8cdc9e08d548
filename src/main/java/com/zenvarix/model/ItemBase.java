/*
 * Holds the public kind tag and the enabled flag that list-row subclasses set in their
 * constructors.
 */
package com.zenvarix.model;

/**
 * @desc 列表项基类
 */
public class ItemBase {
    public int kind;
    public boolean enabled;
}

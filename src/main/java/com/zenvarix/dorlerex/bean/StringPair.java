/*
 * Holds two public mutable strings that the constructor sets together.
 */
package com.zenvarix.dorlerex.bean;

public final class StringPair {
    public String first;
    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}

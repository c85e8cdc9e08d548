/*
 * Holds two strings set once in the constructor; with no setters, they can only be read afterwards
 * through the two getters.
 */
package com.zenvarix.dialog.model;

public final class StringPair {
    private String first;
    private String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public final String getFirst() {
        return first;
    }

    public final String getSecond() {
        return second;
    }
}

/*
 * Holds two mutable strings that start as empty strings rather than null; the setters accept any
 * value, including null.
 */
package com.zenvarix.app.workreport.bean;

public final class StringPair {
    private String first;
    private String second;

    public StringPair() {
        this.first = "";
        this.second = "";
    }

    public final String getSecond() {
        return second;
    }


    public final String getFirst() {
        return first;
    }

    public final void setSecond(String value) {
        second = value;
    }

    public final void setFirst(String value) {
        first = value;
    }
}

/*
 * Plain mutable holder for two ints and a text string, with public fields set by the constructor.
 */
package com.zenvarix.course.model;

public final class ValueTriple {

    public int first;
    public int second;
    public String text;

    public ValueTriple(int first, int second, String text) {
        this.first = first;
        this.second = second;
        this.text = text;
    }
}

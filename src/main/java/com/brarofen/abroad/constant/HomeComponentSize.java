/*
 * Gives each component width a size code: full is 1, half is 2, quarter is 3.
 */
package com.brarofen.abroad.constant;

public enum HomeComponentSize {

    ONE_QUARTER(3),
    ONE_HALF(2),
    ONE_FULL(1);

    public int mSize;

    HomeComponentSize(int size) {
        this.mSize = size;
    }
}

/*
 * Gives the two visit target levels their numeric codes: 1 for first level and 2 for second.
 */
package com.zenvarix.app.workreport.constant;

public enum VisitObjType {
    FIRST_LEVEL(1),
    SECOND_LEVEL(2);

    private int type;

    private VisitObjType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

/*
 * Maps each approval state to the integer code held in its type field, from 0 for APPLY to 5 for
 * BACK.
 */
package com.brarofen.abroad.constant;

public enum ApproveStatusEnum {

    APPLY(0),
    /*已通过*/
    PASS(1),
    /*不通过*/
    FAIL(2),
    /*审批中止*/
    APPROVE_STOP(3),
    /*用户中止*/
    USER_STOP(4),
    /*审批驳回*/
    BACK(5);

    private int type;

    public int getType() {
        return type;
    }

    ApproveStatusEnum(int type) {
        this.type = type;
    }
}

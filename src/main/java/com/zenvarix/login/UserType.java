package com.zenvarix.login;

/**
 * 用户类型
 */
public enum UserType {
    /**
     * Declaration order fixes ordinal values, so reordering changes ordinal() and compareTo
     * results.
     */
    VISITOR,//游客
    NORMAL_USER,//普通用户
    RETAILER_USER,//零售商用户
    AREA_MANAGER//区域经理
}

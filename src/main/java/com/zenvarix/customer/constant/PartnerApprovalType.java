/*
 * Enumerates partner approval kinds. Each constant pairs a numeric type code (1 to 6) with a
 * display description, and only the code is exposed, through getType.
 */
package com.zenvarix.customer.constant;

public enum PartnerApprovalType {
    PARTNER_TYPE_NET(1, "示例服务网点"),
    PARTNER_TYPE_PERSONAL(2, "示例服务商"),
    PARTNER_TYPE_MIX(3, "同时成为示例服务网点和堡垒店"),
    PARTNER_TYPE_FORTSTORE(4, "升级为堡垒店"),
    PARTNER_TYPE_SMART(5, "成为智能家居专卖店"),
    PARTNER_TYPE_LOCK(6, "成为示例锁代理");

    private PartnerApprovalType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    private int type;
    private String desc;
}

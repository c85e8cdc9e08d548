/*
 * Assigns integer codes to the states of a settlement application: 0 is the initial state, 1 to 3
 * are the approval stages, 4 is success, 5 to 7 are rejections sent back and 8 to 10 are failures.
 */
package com.brarofen.abroad.constant;

public enum OperateStatusEnum {

    /*初始申请*/
    INIT_SETTLE(0),
    /*邮箱待审批*/
    BUSINESS_APPROVING(1),
    /*国家审批中*/
    COUNTRY_APPROVING(2),
    /*合同申请中*/
    CONTRACT_APPROVING(3),
    /*申请成功*/
    APPROVE_SUCCESS(4),
    /*邮箱驳回*/
    BUSINESS_BACK(5),
    /*国家驳回*/
    COUNTRY_BACK(6),
    /*合同驳回*/
    CONTRACT_BACK(7),
    /*申请失败*/
    BUSINESS_FAIL(8),
    /*国家审批拒绝*/
    COUNTRY_FAIL(9),
    /*合同失败*/
    CONTRACT_FAIL(10);

    private int type;

    public int getType() {
        return type;
    }

    OperateStatusEnum(int type) {
        this.type = type;
    }

}

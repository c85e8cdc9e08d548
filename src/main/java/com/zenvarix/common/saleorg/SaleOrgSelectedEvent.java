package com.zenvarix.common.saleorg;

/**
 * Posted when an organisation of one level is tapped in a SaleOrgListFragment.
 */
public class SaleOrgSelectedEvent {
    public final int level;
    public final SaleOrgBean bean;

    public SaleOrgSelectedEvent(int level, SaleOrgBean bean) {
        this.level = level;
        this.bean = bean;
    }
}

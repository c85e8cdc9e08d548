/*
 * Wraps either a CustomerFilterItem as a list row or a header string as a section title, using the
 * adapter library's SectionEntity. The int constants name the filter group a row belongs to and go
 * into addrType. Header rows leave addrType at 0, which matches none of the constants.
 */
package com.zenvarix.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class FilterSectionEntity extends SectionEntity<CustomerFilterItem> {

    public static final int ADDRTYPE_AREA = 1;
    public static final int ADDRTYPE_STREET = 2;
    public static final int ADDRTYPE_PROVINCE = 3;
    public static final int ADDRTYPE_RETAILER_LABEL = 4;
    public static final int ADDRTYPE_PERSONAL_LABEL = 5;
    public static final int ADDRTYPE_STATUS = 6;
    public static final int ADDRTYPE_CHARGE = 7;
    public static final int FILTER_TYPE_CUSTOMER_SOURCE = 8;
    public int addrType;

    public FilterSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public FilterSectionEntity(int addrType,CustomerFilterItem countryRegion) {
        super(countryRegion);
        this.addrType = addrType;
    }
}

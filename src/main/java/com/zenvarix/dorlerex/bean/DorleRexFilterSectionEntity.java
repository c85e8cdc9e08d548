/*
 * Section row for a grouped list adapter: either a header holding a title, or a child holding a
 * DorleRexFilterItem tagged with one of the three type constants.
 */
package com.zenvarix.dorlerex.bean;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class DorleRexFilterSectionEntity extends SectionMultiEntity<DorleRexFilterItem> {
    public final static int TYPE_CUSTOMER   = 1;
    public final static int TYPE_COOPERATION = 2;
    public final static int TYPE_REGION  = 3;

    private int mTagType;

    public DorleRexFilterSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public DorleRexFilterSectionEntity(int tagType, DorleRexFilterItem childTag) {
        super(childTag);
        this.mTagType = tagType;
    }

    /**
     * Header rows never set mTagType, so they report 0; child rows report the tagType given to
     * their constructor.
     */
    @Override
    public int getItemType() {
        return mTagType;
    }
}

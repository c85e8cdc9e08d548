/*
 * Adapts SecondaryBean rows to a sectioned list: the first constructor builds a header row from a
 * title, the second a content row.
 */
package com.brarofen.abroad.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * sn查询结果二级列表实体
 */
public class AbroadSnSearchSectionEntity extends SectionEntity<AbroadSnSearchBean.SecondaryBean> {
    public AbroadSnSearchSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public AbroadSnSearchSectionEntity(AbroadSnSearchBean.SecondaryBean secondaryBean) {
        super(secondaryBean);
    }
}

/*
 * Fills a contact selection list. Each ContactInfo element fills one row of the contact item
 * layout with the person's name, position and mobile number.
 */
package com.zenvarix.app.workreport.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.app.workreport.model.ContactInfo;

import app.res5.ViewIds;
import res.LayoutIds;

import java.util.List;

public class CrmContactListAdapter extends BaseQuickAdapter {
    public CrmContactListAdapter(List data) {
        super(LayoutIds.select_crm_contact_item, data);
    }

    /**
     * Runs on every bind, so all three text views are written each time and recycled rows are
     * fully overwritten.
     */
    @Override
    protected final void convert(BaseViewHolder baseViewHolder, Object o) {
        ContactInfo model = (ContactInfo) o;
        baseViewHolder.setText(ViewIds.tv_contact_name, model.getContactPersonName());
        baseViewHolder.setText(ViewIds.tv_contact_position, model.getPosition());
        baseViewHolder.setText(ViewIds.tv_contact_mobile, model.getContactMobile());
    }

}

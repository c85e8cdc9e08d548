/*
 * Binds each people list row by handing its item to a UserSimpleView.
 */
package com.zenvarix.app.workreport.adapter.reportlist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.app.workreport.model.PeopleItem;
import com.zenvarix.app.workreport.view.UserSimpleView;

import app.res5.LayoutRes;
import app.res5.ViewIds;

import java.util.List;

public class PeopleListAdapter extends BaseQuickAdapter {
    public PeopleListAdapter(List data) {
        super(LayoutRes.item_people, data);
    }

    /**
     * The adapter is raw-typed, so items are cast here; an element that is not a PeopleItem throws
     * ClassCastException when its row binds.
     */
    @Override
    protected final void convert(BaseViewHolder helper, Object item) {
        PeopleItem data = (PeopleItem) item;
        UserSimpleView view = helper.getView(ViewIds.usersimpleview);
        view.setData(data);
    }
}

/*
 * Binds each incentive personnel row by handing the whole PeopleItem to the UserSimpleView in the
 * item_people layout. The per-field display is left to that view's setData.
 */
package com.brarofen.abroad.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.app.workreport.model.PeopleItem;
import com.zenvarix.app.workreport.view.UserSimpleView;
import com.brarofen.abroad.R;

import java.util.List;

//激励人员信息
public class SaleIncentivePersonnelAdapter extends BaseQuickAdapter {

    public SaleIncentivePersonnelAdapter(List data) {
        super(R.layout.item_people, data);
    }

    @Override
    protected final void convert(BaseViewHolder helper, Object item) {
        PeopleItem bean = (PeopleItem) item;
        UserSimpleView userSimpleView = helper.getView(R.id.usersimpleview);
        userSimpleView.setData(bean);
    }
}

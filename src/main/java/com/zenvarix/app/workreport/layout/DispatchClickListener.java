/*
 * A single click listener shared by several screens, which picks its action from the type given at
 * construction and casts target and payload to match. Type 0 opens MultSelectionAct for a
 * MultiManySelectLay and routes that result to MultiSelectResultListener. Types 1 and 2 forward to
 * static handlers on a customer moment adapter and an approval detail adapter. Any other type
 * opens a banner item. If type and objects are paired wrongly, a ClassCastException is thrown at
 * click time.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zenvarix.app.workreport.activity.MultSelectionAct;
import com.zenvarix.app.workreport.model.SingleTemplateItem;
import com.zenvarix.customer.adapter.CustomerMomentAdapter;
import com.zenvarix.customer.bean.CustomerMomentBean;
import com.zenvarix.customer.ui.contracts.adapter.ApprovalDetailInfoAdapter;
import com.brarofen.abroad.model.AbroadHomePageBean;

import java.util.Objects;

import app.result.ActivityResultHelper;
import abroad.home.widget.RectangleBannerAdapter;

public final class DispatchClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object payload;

    public DispatchClickListener(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                MultiManySelectLay selectLay = (MultiManySelectLay) this.target;
                SingleTemplateItem singleTemplateItem = (SingleTemplateItem) this.payload;
                int defaultType = MultiManySelectLay.DEFAULT_TYPE;
                // A null target throws NullPointerException here, before its context is read.
                Objects.requireNonNull(selectLay);

                Intent intent = new Intent(selectLay.getContext(), MultSelectionAct.class);
                intent.putExtra("extra_mult_title", singleTemplateItem.title);
                intent.putExtra("extra_mult_select", singleTemplateItem.option);
                // Request code 160. The result listener keeps this same SingleTemplateItem so that
                // the returned check states can be written back into its options.
                ActivityResultHelper.with((FragmentActivity) selectLay.getContext()).startForResult(intent, 160, new MultiSelectResultListener(selectLay, singleTemplateItem));
                return;
            }
            case 1: {
                CustomerMomentAdapter.onLinkClick((CustomerMomentAdapter) this.target, (CustomerMomentBean) this.payload, view);
                return;
            }
            case 2: {
                ApprovalDetailInfoAdapter.notifyPrimary((ApprovalDetailInfoAdapter) this.target, (String) this.payload);
                return;
            }
            // Every type other than 0, 1 and 2 ends up here, so an unexpected type is handled as a
            // banner click.
            default: {
                RectangleBannerAdapter.openItem((RectangleBannerAdapter) this.target, (AbroadHomePageBean.OperationItem) this.payload);
            }
        }
    }
}

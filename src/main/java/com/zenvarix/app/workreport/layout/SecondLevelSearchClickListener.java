/*
 * Opens a second-level search on click. With AppConfigUtils' flag on it routes to the customer
 * associate screen in check mode and passes SECOND_LEVEL's type as the shop level; otherwise it
 * launches SearchSelectAct for SECOND_LEVEL. Both paths use the view's template name as search tag
 * and 117, a different number from the 116 used for the first-level search.
 */
package com.zenvarix.app.workreport.layout;

import android.app.Activity;
import android.view.View;

import com.zenvarix.app.workreport.activity.SearchSelectAct;
import com.zenvarix.app.workreport.constant.VisitObjType;

import app.config.AppConfigUtils;
import app.router.RouterManager;

final class SecondLevelSearchClickListener implements View.OnClickListener {
    final SecondLevelSearchSelectView view;

    @Override
    public void onClick(View v) {
        if(AppConfigUtils.isFlagOn()) {
            RouterManager.getInstance().build("/customer/associate")
                    .withBoolean("extra_is_check_mode", true)
                    .withInt("extra_shop_level", VisitObjType.SECOND_LEVEL.getType())
                    .withString("extra_search_tag", view.template.name)
                    .navigation((Activity) view.getContext(), 117);
        } else {
            SearchSelectAct.launchForResult((Activity) view.getContext(), view.template.name, VisitObjType.SECOND_LEVEL, 117);
        }
    }

    SecondLevelSearchClickListener(SecondLevelSearchSelectView view) {
        this.view = view;
    }
}

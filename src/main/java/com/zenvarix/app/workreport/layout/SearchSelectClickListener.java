/*
 * Opens a first-level search when the view is clicked, using the view's template name as the
 * search tag and 116 in both paths. With AppConfigUtils' flag on it routes to the customer
 * associate screen in check mode; otherwise it launches SearchSelectAct for FIRST_LEVEL. The
 * view's context must be an Activity for either path.
 */
package com.zenvarix.app.workreport.layout;

import android.app.Activity;
import android.view.View;

import com.zenvarix.app.workreport.activity.SearchSelectAct;
import com.zenvarix.app.workreport.constant.VisitObjType;

import app.config.AppConfigUtils;
import app.router.RouterManager;

final class SearchSelectClickListener implements View.OnClickListener {
    final SearchSelectView view;

    @Override
    public void onClick(View v) {
        if (AppConfigUtils.isFlagOn()){
            RouterManager.getInstance().build("/customer/associate")
                    .withBoolean("extra_is_check_mode", true)
                    .withString("extra_search_tag", view.template.name)
                    .navigation((Activity) view.getContext(), 116);
        } else {
            SearchSelectAct.launchForResult((Activity) view.getContext(), view.template.name, VisitObjType.FIRST_LEVEL, 116);
        }
    }

    SearchSelectClickListener(SearchSelectView view) {
        this.view = view;
    }
}

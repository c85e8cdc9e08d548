/*
 * Forwards a successful result from a child screen as the country select page's own result, then
 * closes that page. When fromType is "2", it first saves the chosen country code for the current
 * user, posts a CacheClearEvent and refetches user config.
 */
package com.zenvarix.dorlerex.ui;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.customer.bean.CountryBean;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.event.CacheClearEvent;

import app.common.StringUtils;
import app.config.UserConfigFetcher;

final class CountrySelectResultCallback implements ActivityResultCallback {
    final CountrySelectActivity activity;

    CountrySelectResultCallback(CountrySelectActivity countrySelectActivity) {
        this.activity = countrySelectActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        // Any result other than RESULT_OK leaves this page open with no result set.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            this.activity.setResult(Activity.RESULT_OK, activityResult.getData());
            // Only fromType "2" saves the choice. If the country_select extra is missing, the
            // method returns early, so the page stays open even though the OK result is already
            // set.
            if ("2".equals(this.activity.fromType)) {
                CountryBean countryBean =
                    (CountryBean) activityResult.getData()
                        .getParcelableExtra("country_select");
                if (countryBean == null) {
                    return;
                }
                // The key ends with the username, so each logged-in user keeps a separate saved
                // country.
                SpUtil.putString(
                    StringUtils
                        .newBuilder("sp_select_country_code")
                        .append(SessionManager.getInstance().getUsername())
                        .toString(),
                    countryBean.code
                );
                org.greenrobot.eventbus.EventBus.getDefault().post(new CacheClearEvent());
                new UserConfigFetcher().fetchUserConfig();
            }
            this.activity.finish();
        }
    }
}

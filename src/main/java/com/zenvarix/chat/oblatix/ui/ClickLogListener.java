/*
 * Click handler that passes two fixed strings to AppHelper.logD on each click and does nothing
 * else.
 */
package com.zenvarix.chat.oblatix.ui;

import android.view.View;

final class ClickLogListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        com.twitter.sdk.android.core.models.AppHelper.logD("1","2");
    }
}

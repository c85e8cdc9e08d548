/*
 * Once the notice request succeeds, stores the switch state and notice text in preferences under
 * keys built by the activity, then closes it. Failure and exception leave the screen open.
 */
package com.zenvarix.chat.oblatix.ui;

import com.zalterel.dblib.sp.SpUtil;
import com.netease.nimlib.sdk.RequestCallback;

final class ReleaseNoticeSaveCallback implements RequestCallback<Void> {
    final ReleaseNoticeAct act;

    ReleaseNoticeSaveCallback(ReleaseNoticeAct releaseNoticeAct) {
        act = releaseNoticeAct;
    }

    @Override
    public final void onFailed(int failed) {
    }

    @Override
    public final void onException(Throwable exception) {
    }

    @Override
    public final void onSuccess(final Void param) {
        SpUtil.putBoolean(act.buildPrefKey("status_sb"), act.statusSwitch.isChecked());
        SpUtil.putString(act.buildPrefKey("notice_content"), act.noticeInput.getText().toString());
        act.finish();
    }
}

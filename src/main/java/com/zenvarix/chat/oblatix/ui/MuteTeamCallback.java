/*
 * Request callback that only logs: success goes through logD, and failure is logged with its
 * numeric code under the muteTeam name, both using GroupInfoActivity's TAG.
 */
package com.zenvarix.chat.oblatix.ui;

import android.util.Log;

import com.netease.nimlib.sdk.RequestCallback;

final class MuteTeamCallback implements RequestCallback<Void> {
    @Override
    public final void onSuccess(Void voidR) {
        com.twitter.sdk.android.core.models.AppHelper.logD(GroupInfoActivity.TAG, "onSuccess");
    }

    @Override
    public final void onFailed(int i) {
        Log.d(GroupInfoActivity.TAG, "muteTeam failed code:" + i);
    }

    @Override
    public final void onException(Throwable th) {
    }
}

/*
 * A single shared observer for recent-contact changes: for each contact in a batch, in order, it
 * has OblatixCloudHelper update that contact from cache. Its constructor is private, so INSTANCE
 * is the only instance.
 */
package com.brivirel.message;

import com.netease.nim.uikit.recent.OblatixCloudHelper;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.Serializable;
import java.util.List;

public final class RecentContactCacheUpdater implements Observer<List<RecentContact>>, Serializable {

    public static final RecentContactCacheUpdater INSTANCE = new RecentContactCacheUpdater();

    private RecentContactCacheUpdater() {

    }

    @Override
    public final void onEvent(List<RecentContact> recentContacts) {
        int i = 0;
        for (;i < recentContacts.size(); i++) {
            OblatixCloudHelper.updateRecentContactByCache(recentContacts.get(i));
        }
    }
}

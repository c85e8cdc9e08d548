package com.netease.nim.uikit.cache;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.List;

/**
 * Stand-in for the NIM UI kit's FriendDataCache (com.netease.nim.uikit.cache.FriendDataCache): the
 * current account's friends, read from the IM's FriendService.
 */
public class FriendDataCache {
    private static final FriendDataCache INSTANCE = new FriendDataCache();
    private FriendDataLoaded friendDataLoaded;

    public interface FriendDataLoaded {
        void loadedComplete();
    }

    public static FriendDataCache getInstance() {
        return INSTANCE;
    }

    public boolean isMyFriend(String account) {
        return NIMClient.getService(FriendService.class).isMyFriend(account);
    }

    public List<String> getMyFriendAccounts() {
        return NIMClient.getService(FriendService.class).getFriendAccounts();
    }

    /**
     * The friend list lives in memory here, so it is loaded at once.
     */
    public void setFriendDataLoaded(FriendDataLoaded loaded) {
        friendDataLoaded = loaded;
        if (loaded != null) {
            loaded.loadedComplete();
        }
    }
}

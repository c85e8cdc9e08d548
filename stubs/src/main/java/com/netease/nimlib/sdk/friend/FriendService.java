package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.friend.model.AddFriendData;

/**
 * Stand-in for the NetEase IM SDK's FriendService (com.netease.nimlib.sdk.friend.FriendService): the current account's friends, kept in memory.
 */
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FriendService {
    private final Set<String> friends = new LinkedHashSet<>();

    /**
     * A direct add makes a friend at once; a request waits for the other side, which does not
     * answer here.
     */
    public synchronized InvocationFuture<Void> addFriend(AddFriendData data) {
        if (data.getVerifyType() == com.netease.nimlib.sdk.friend.constant.VerifyType.DIRECT_ADD) {
            friends.add(data.getAccount());
        }
        return InvocationFuture.success(null);
    }

    public synchronized boolean isMyFriend(String account) {
        return friends.contains(account);
    }

    public synchronized List<String> getFriendAccounts() {
        return new ArrayList<>(friends);
    }
}

/*
 * A team-loaded hook that MessageModuleInit registers for non-overseas builds. Each load
 * notification submits a MessageTaskRunnable with task 0 to ThreadPool, which requests member
 * lists for all cached teams.
 */
package com.brivirel.message;

import com.netease.nim.uikit.cache.TeamDataCache;

import app.executor.ThreadPool;

public final class TeamsLoadedObserver implements TeamDataCache.TeamDataLoadedObserver {

    public final MessageModuleInit messageModuleInit;

    public TeamsLoadedObserver(MessageModuleInit messageModuleInit) {
        this.messageModuleInit = messageModuleInit;
    }

    @Override
    public final void onTeamsLoaded() {
        ThreadPool.getInstance().execute(new MessageTaskRunnable(this.messageModuleInit, 0));
    }
}

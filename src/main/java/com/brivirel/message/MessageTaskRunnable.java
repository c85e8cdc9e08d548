/*
 * A Runnable that carries one of two jobs, chosen by taskId. Task 0 walks every cached team and
 * requests its member list from the Java service, sending the locally stored group version. It
 * passes GroupMembersCallBack a needClearCache flag that turns true once three days have passed
 * since the last recorded clear. Any other id treats payload as an ActivityWeb and calls
 * shareFromPage on it.
 */
package com.brivirel.message;

import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.brivirel.selrevel.webview.ActivityWeb;
import com.zenvarix.basic.SessionManager;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.ezvizdb.GroupMemberDao;
import com.netease.nimlib.sdk.team.model.Team;
import com.twitter.sdk.android.core.models.AppHelper;

import java.util.List;

public final class MessageTaskRunnable implements Runnable {

    /**
     * A taskId of 0 selects the member sync, and any other value selects the share job. payload
     * must match that choice, or the cast in run throws.
     */
    public final int taskId;
    public final Object payload;

    @Override
    public final void run() {
        MessageModuleInit moduleInit;
        switch (this.taskId) {
            case 0:
                moduleInit = (MessageModuleInit) this.payload;

                List<Team> groupList = TeamDataCache.getInstance().getAllTeams();
                AppHelper.logD("MessageModuleInit", "get grouplist end, grouplist count = " + (groupList != null ? groupList.size() : 0));

                boolean needClearCache = false;
                //如果缓存时间超过3天，清理缓存
                if (SessionManager.getInstance().getUserInfo() != null) {
                    // The timestamp key is the user id followed by last_clear_cache_time. When
                    // nothing is stored (0), the current time is recorded and no clear is
                    // requested this time.
                    long lastClearCacheTime = SpUtil.getLong(SessionManager.getInstance().getUserId() + "last_clear_cache_time");
                    if (lastClearCacheTime == 0) {
                        SpUtil.putLong(SessionManager.getInstance().getUserId() + "last_clear_cache_time", System.currentTimeMillis());
                    } else if (System.currentTimeMillis() >= lastClearCacheTime + 1000 * 60 * 60 * 24 * 3) {
                        needClearCache = true;
                        SpUtil.putLong(SessionManager.getInstance().getUserId() + "last_clear_cache_time", System.currentTimeMillis());
                    }
                }
                if (groupList != null && SessionManager.getInstance().getUserInfo() != null) {

                    for (int i = 0; i < groupList.size(); i++) {
                        if (groupList.get(i) != null) {
                            //获取群组成员列表
                            String groupId = groupList.get(i).getId();
                            // The stored version is turned into a string, so 12 becomes "12", and
                            // sent along with the group id.
                            String groupVersionStr = "" + new GroupMemberDao().getGroupVersion(groupId);
                            // One asynchronous request is made per non-null team, and all of them
                            // share the needClearCache value computed above.
                            RetrofitManager.getInstance().createService(ServerUrlConfig.getJavaServiceUrl(), BaseJavaService.class).getGroupUsersIgnoreErr(groupId, groupVersionStr).enqueue(new GroupMembersCallBack(moduleInit, groupId, needClearCache));
                        }
                    }
                }
                break;
            default:
                ActivityWeb.shareFromPage((ActivityWeb) this.payload);
                break;
        }
    }

    /**
     * Arguments come in the order payload first, then taskId.
     */
    public MessageTaskRunnable(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }
}

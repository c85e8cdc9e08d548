package com.netease.nim.uikit.cache;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the NIM UI kit's TeamDataCache (com.netease.nim.uikit.cache.TeamDataCache): the
 * current account's teams and their members' names and avatars, read from the IM's TeamService.
 */
public class TeamDataCache {
    private static final TeamDataCache INSTANCE = new TeamDataCache();
    private final List<TeamDataChangedObserver> changedObservers = new ArrayList<>();
    private final Map<String, String> memberAvatars = new HashMap<>();
    private final Map<String, String> memberNames = new HashMap<>();

    public interface TeamDataChangedObserver {
        void onUpdateTeams(List<Team> teams);

        void onRemoveTeam(Team team);
    }

    public interface TeamDataLoadedObserver {
        void onTeamsLoaded();
    }

    public static TeamDataCache getInstance() {
        return INSTANCE;
    }

    private static TeamService service() {
        return NIMClient.getService(TeamService.class);
    }

    public Team getTeamById(String teamId) {
        return service().queryTeamBlock(teamId);
    }

    public String getTeamName(String teamId) {
        Team team = getTeamById(teamId);
        return team == null ? teamId : team.getName();
    }

    public List<Team> getAllTeams() {
        return service().queryTeamListBlock();
    }

    public TeamMessageNotifyTypeEnum getMessageNotifyType() {
        return TeamMessageNotifyTypeEnum.All;
    }

    public void fetchTeamById(final String teamId, final SimpleCallback<Team> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Team team = getTeamById(teamId);
                callback.onResult(team != null, team);
            }
        });
    }

    /**
     * The teams live in memory here, so they are loaded at once.
     */
    public void registerTeamLoadedObserver(TeamDataLoadedObserver observer) {
        observer.onTeamsLoaded();
    }

    public synchronized void registerTeamDataChangedObserver(TeamDataChangedObserver observer) {
        if (!changedObservers.contains(observer)) {
            changedObservers.add(observer);
        }
    }

    public synchronized void unregisterTeamDataChangedObserver(TeamDataChangedObserver observer) {
        changedObservers.remove(observer);
    }

    public void notifyTeamsUpdated(List<Team> teams) {
        List<TeamDataChangedObserver> targets;
        synchronized (this) {
            targets = new ArrayList<>(changedObservers);
        }
        for (TeamDataChangedObserver observer : targets) {
            observer.onUpdateTeams(teams);
        }
    }

    public synchronized void putMember(String account, String name, String avatarUrl) {
        memberNames.put(account, name);
        memberAvatars.put(account, avatarUrl);
    }

    public synchronized String getGroupMemberAvatarUrl(String account) {
        return memberAvatars.get(account);
    }

    /**
     * A member's name in the team; the current account is "me" to itself and gets no name here.
     */
    public synchronized String getDisplayNameWithoutMe(String teamId, String account) {
        String name = memberNames.get(account);
        if (name != null && !name.isEmpty()) {
            return name;
        }
        return com.netease.nim.uikit.cache.NimUserInfoCache.getInstance().getUserDisplayName(account);
    }

    public synchronized void clear() {
        memberNames.clear();
        memberAvatars.clear();
    }
}

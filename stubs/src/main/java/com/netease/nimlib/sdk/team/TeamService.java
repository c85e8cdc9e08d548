package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the NetEase IM SDK's TeamService (com.netease.nimlib.sdk.team.TeamService): the
 * teams, kept in memory with their members. add() is where the host or a test puts a team the
 * current account belongs to.
 */
public class TeamService {
    private final Map<String, Team> teams = new LinkedHashMap<>();
    private final Map<String, List<String>> applications = new LinkedHashMap<>();

    public synchronized void add(Team team) {
        teams.put(team.getId(), team);
    }

    public synchronized Team queryTeamBlock(String teamId) {
        return teams.get(teamId);
    }

    public synchronized List<Team> queryTeamListBlock() {
        List<Team> mine = new ArrayList<>();
        for (Team team : teams.values()) {
            if (team.isMyTeam()) {
                mine.add(team);
            }
        }
        return mine;
    }

    /**
     * The application waits in the team until its creator passes or rejects it; it reaches the
     * creator as an ApplyJoinTeam system message with the applicant and the postscript.
     */
    public synchronized InvocationFuture<Team> applyJoinTeam(String teamId, String postscript) {
        Team team = teams.get(teamId);
        if (team == null) {
            return InvocationFuture.failure(ResponseCode.RES_ENONEXIST);
        }
        List<String> waiting = applications.get(teamId);
        if (waiting == null) {
            waiting = new ArrayList<>();
            applications.put(teamId, waiting);
        }
        waiting.add(NIMClient.getCurrentAccount());
        NIMClient.getService(SystemMessageService.class).receive(
                new SystemMessage(SystemMessageType.ApplyJoinTeam, teamId, NIMClient.getCurrentAccount(), postscript));
        return InvocationFuture.success(team);
    }

    public synchronized InvocationFuture<Void> passApply(String teamId, String account) {
        Team team = teams.get(teamId);
        List<String> waiting = applications.get(teamId);
        if (team == null || waiting == null || !waiting.remove(account)) {
            return InvocationFuture.failure(ResponseCode.RES_ENONEXIST);
        }
        team.getMembers().add(account);
        return InvocationFuture.success(null);
    }

    public synchronized InvocationFuture<Void> rejectApply(String teamId, String account, String reason) {
        List<String> waiting = applications.get(teamId);
        if (waiting == null || !waiting.remove(account)) {
            return InvocationFuture.failure(ResponseCode.RES_ENONEXIST);
        }
        return InvocationFuture.success(null);
    }

    public synchronized InvocationFuture<Void> removeMembers(String teamId, List<String> members) {
        Team team = teams.get(teamId);
        if (team == null) {
            return InvocationFuture.failure(ResponseCode.RES_ENONEXIST);
        }
        team.getMembers().removeAll(members);
        return InvocationFuture.success(null);
    }

    public synchronized InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType) {
        Team team = teams.get(teamId);
        if (team == null) {
            return InvocationFuture.failure(ResponseCode.RES_ENONEXIST);
        }
        team.setMessageNotifyType(notifyType);
        return InvocationFuture.success(null);
    }
}

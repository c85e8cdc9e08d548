package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;

/**
 * Stand-in for the NetEase IM SDK's Team (com.netease.nimlib.sdk.team.model.Team): a team (group chat) kept in memory by TeamService.
 */
import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

public class Team implements Serializable {
    private final String id;
    private String name;
    private String announcement;
    private String creator;
    private final Set<String> members = new LinkedHashSet<>();
    private TeamMessageNotifyTypeEnum messageNotifyType = TeamMessageNotifyTypeEnum.All;

    public Team(String id, String name, String creator) {
        this.id = id;
        this.name = name;
        this.creator = creator;
        if (creator != null) {
            members.add(creator);
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getCreator() {
        return creator;
    }

    public Set<String> getMembers() {
        return members;
    }

    public int getMemberCount() {
        return members.size();
    }

    public boolean isMyTeam() {
        String account = com.netease.nimlib.sdk.NIMClient.getCurrentAccount();
        return account != null && members.contains(account);
    }

    public TeamMessageNotifyTypeEnum getMessageNotifyType() {
        return messageNotifyType;
    }

    public void setMessageNotifyType(TeamMessageNotifyTypeEnum messageNotifyType) {
        this.messageNotifyType = messageNotifyType;
    }
}

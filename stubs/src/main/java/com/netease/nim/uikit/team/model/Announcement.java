package com.netease.nim.uikit.team.model;

/**
 * Stand-in for the NIM UI kit's Announcement (com.netease.nim.uikit.team.model.Announcement): a
 * team announcement.
 */
public class Announcement {
    private final String content;
    private final long time;

    public Announcement(String content, long time) {
        this.content = content;
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}

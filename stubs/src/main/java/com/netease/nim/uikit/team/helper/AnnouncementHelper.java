package com.netease.nim.uikit.team.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.team.model.Announcement;

/**
 * Stand-in for the NIM UI kit's AnnouncementHelper
 * (com.netease.nim.uikit.team.helper.AnnouncementHelper): reads team announcements, kept as a JSON
 * array of {content, time} (or as plain text).
 */
public class AnnouncementHelper {

    public static Announcement getLastAnnouncement(String teamId, String announce) {
        if (announce == null || announce.isEmpty()) {
            return null;
        }
        try {
            JSONArray array = JSON.parseArray(announce);
            if (array == null || array.isEmpty()) {
                return null;
            }
            JSONObject last = array.getJSONObject(array.size() - 1);
            return new Announcement(last.getString("content"), last.getLongValue("time"));
        } catch (RuntimeException e) {
            return new Announcement(announce, 0);
        }
    }
}

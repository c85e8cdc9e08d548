package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The gateway's chat-group management (groupmanageservice) on the groups CrmEndpoints creates and
 * keeps (the first member is the owner; each change raises the group's version, and the group's
 * team in the IM takes its name and members), and the chat
 * rooms' mute switch and history:
 * appChangeGroupName renames a group (the owner only; a blank name refused);
 * appAddGroupUser adds one user, invited by a member ("initiative") or let in by the owner after
 * an application ("agree"), and answers the new member; appAddGroupUserTwo adds the accounts of a
 * JSON list (by a member) and answers those that weren't in yet; appDeleteGroupUser removes the
 * members named, comma-separated (the owner only; the owner and non-members can't be removed);
 * appGetSearchUser finds an account by user name, phone, e-mail or IM account, and
 * appGetUserInfoByQrcode by the user id (or user name) a personal QR code carries, each saying
 * whether the user is in the group named; appRoomMute keeps a room's mute ("true" or "false");
 * messagemannageservice/roomMessagePageQuery pages a room's history, newest page first, each page
 * oldest first (room R1004, the live course's, holds three messages). An unknown group, user or
 * value is refused with -1. A group member of an account carries its IM account as im_name, its
 * user name and nickname; one picked from the contacts is known by that name alone.
 */
final class GroupEndpoints implements StandInServer.Area {

    static final String BAD_VALUE = "-1";

    /** Per room: its history, oldest first. */
    private final Map<String, List<JSONObject>> roomHistory = new LinkedHashMap<>();
    /** Per room: whether it is muted. */
    private final Map<String, Boolean> roomMuted = new LinkedHashMap<>();
    private StandInServer server;

    private Map<String, JSONObject> groups() {
        return server.area(CrmEndpoints.class).groups;
    }

    private synchronized void seed() {
        roomHistory.clear();
        roomMuted.clear();
        long start = System.currentTimeMillis() - 60 * 60 * 1000L;
        history("R1004", start, "imhost", "Host", 1, "Welcome to the new season's range.");
        history("R1004", start + 60000, "imbuyer", "Mali", 0, "When do the new models ship?");
        history("R1004", start + 120000, "imhost", "Host", 1, "Next month, to every partner.");
    }

    private void history(String roomId, long time, String from, String nickname, int memberType, String text) {
        JSONObject ext = new JSONObject();
        ext.put("memberNickname", nickname);
        ext.put("memberType", memberType);
        JSONObject item = new JSONObject();
        item.put("msgTimestamp", String.valueOf(time));
        item.put("msgType", "TEXT");
        item.put("fromAccount", from);
        item.put("fromExt", ext.toJSONString());
        item.put("attach", text);
        item.put("roomId", roomId);
        item.put("msgidClient", roomId + "-" + time);
        roomHistory.computeIfAbsent(roomId, id -> new ArrayList<>()).add(item);
    }

    private static String param(StandInServer.Request request, String name) {
        String value = request.param(name);
        return value == null ? "" : value.trim();
    }

    private static JSONArray members(JSONObject group) {
        return group.getJSONArray("list");
    }

    private static String owner(JSONObject group) {
        return ((JSONObject) members(group).get(0)).getString("im_name");
    }

    private static JSONObject member(JSONObject group, String imName) {
        for (Object item : members(group)) {
            if (((JSONObject) item).getString("im_name").equals(imName)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    private static void changed(JSONObject group) {
        group.put("group_version", group.getIntValue("group_version") + 1);
    }

    /** The group's team in the IM, which keeps the group's name and members. */
    private static Team team(JSONObject group) {
        return NIMClient.getService(TeamService.class).queryTeamBlock(group.getString("group_id"));
    }

    /** Adds the member to the group and to its team in the IM. */
    private static void join(JSONObject group, JSONObject member) {
        members(group).add(member);
        team(group).getMembers().add(member.getString("im_name"));
    }

    /** The group's id and version, as the gateway answers a change. */
    private static JSONObject versioned(JSONObject group) {
        JSONObject result = new JSONObject();
        result.put("group_id", group.getString("group_id"));
        result.put("group_version", group.getIntValue("group_version"));
        return result;
    }

    /** The account with this IM account, user name, phone or e-mail, or null. */
    private BackendData.Account account(String name) {
        for (BackendData.Account account : server.data().accounts()) {
            if (account.imAccount().equals(name)) {
                return account;
            }
        }
        return server.data().find(name);
    }

    /** A new member: an account's IM account, user name and nickname, or a contact's name alone. */
    JSONObject newMember(String name) {
        BackendData.Account account = account(name);
        JSONObject member = new JSONObject();
        member.put("im_name", account != null ? account.imAccount() : name);
        member.put("user_name", account != null ? account.username : name);
        if (account != null) {
            member.put("nick_name", account.nickname);
        }
        member.put("user_type", 3);
        return member;
    }

    /** What a user search answers: the account and whether it is in the group (if one is named). */
    private Object searched(BackendData.Account account, String groupId) {
        JSONObject group = groupId.isEmpty() ? null : groups().get(groupId);
        if (account == null) {
            return fail(BAD_VALUE, "No such user");
        }
        if (!groupId.isEmpty() && group == null) {
            return fail(BAD_VALUE, "No such group");
        }
        JSONObject found = new JSONObject();
        found.put("user_id", account.userId);
        found.put("user_name", account.username);
        found.put("im_name", account.imAccount());
        found.put("nick_name", account.nickname);
        found.put("shop_name", "");
        found.put("is_user", 1);
        synchronized (this) {
            found.put("join", group != null && member(group, account.imAccount()) != null ? 1 : 0);
        }
        return ok(found);
    }

    @Override
    public void register(StandInServer server) {
        this.server = server;
        seed();
        server.on("groupmanageservice/appChangeGroupName", request -> {
            JSONObject group = groups().get(param(request, "group_id"));
            String name = param(request, "group_name");
            if (group == null) {
                return fail(BAD_VALUE, "No such group");
            }
            synchronized (this) {
                if (!owner(group).equals(param(request, "group_owner"))) {
                    return fail(BAD_VALUE, "Only the group owner may rename the group");
                }
                if (name.isEmpty()) {
                    return fail(BAD_VALUE, "Enter the group's name");
                }
                group.put("group_name", name);
                team(group).setName(name);
                changed(group);
            }
            JSONObject result = new JSONObject();
            result.put("group_id", group.getString("group_id"));
            result.put("group_name", name);
            return ok(result);
        });
        server.on("groupmanageservice/appAddGroupUser", request -> {
            JSONObject group = groups().get(param(request, "group_id"));
            String name = param(request, "user_name");
            String by = param(request, "group_owner");
            String addType = param(request, "add_type");
            if (group == null) {
                return fail(BAD_VALUE, "No such group");
            }
            synchronized (this) {
                if (!"agree".equals(addType) && !"initiative".equals(addType)) {
                    return fail(BAD_VALUE, "Unknown way of joining");
                }
                if ("agree".equals(addType) ? !owner(group).equals(by) : member(group, by) == null) {
                    return fail(BAD_VALUE, "You can't add members to this group");
                }
                JSONObject member = name.isEmpty() ? null : newMember(name);
                if (member == null) {
                    return fail(BAD_VALUE, "Pick a user");
                }
                if (member(group, member.getString("im_name")) != null) {
                    return fail(BAD_VALUE, "Already in the group");
                }
                join(group, member);
                changed(group);
                return ok(member);
            }
        });
        server.on("groupmanageservice/appAddGroupUserTwo", request -> {
            JSONObject group = groups().get(param(request, "group_id"));
            List<String> names;
            try {
                names = JSON.parseArray(param(request, "user_list"), String.class);
            } catch (JSONException e) {
                names = null;
            }
            if (group == null) {
                return fail(BAD_VALUE, "No such group");
            }
            if (names == null || names.isEmpty()) {
                return fail(BAD_VALUE, "Pick at least one member");
            }
            synchronized (this) {
                if (member(group, param(request, "group_owner")) == null) {
                    return fail(BAD_VALUE, "You can't add members to this group");
                }
                JSONArray added = new JSONArray();
                for (String name : names) {
                    JSONObject member = newMember(name);
                    if (member(group, member.getString("im_name")) == null) {
                        join(group, member);
                        added.add(member);
                    }
                }
                changed(group);
                JSONObject result = versioned(group);
                result.put("list", added);
                return ok(result);
            }
        });
        server.on("groupmanageservice/appDeleteGroupUser", request -> {
            JSONObject group = groups().get(param(request, "group_id"));
            List<String> names = new ArrayList<>(Arrays.asList(param(request, "user_name").split(",")));
            names.removeIf(String::isEmpty);
            if (group == null) {
                return fail(BAD_VALUE, "No such group");
            }
            synchronized (this) {
                if (!owner(group).equals(param(request, "group_owner"))) {
                    return fail(BAD_VALUE, "Only the group owner may remove members");
                }
                if (names.isEmpty()) {
                    return fail(BAD_VALUE, "Pick at least one member");
                }
                for (String name : names) {
                    if (member(group, name.trim()) == null || owner(group).equals(name.trim())) {
                        return fail(BAD_VALUE, "Can't remove " + name.trim());
                    }
                }
                for (String name : names) {
                    members(group).remove(member(group, name.trim()));
                    team(group).getMembers().remove(name.trim());
                }
                changed(group);
            }
            return ok(versioned(group));
        });
        server.on("groupmanageservice/appGetSearchUser", request -> {
            String name = param(request, "search_name");
            return searched(name.isEmpty() ? null : account(name), param(request, "group_id"));
        });
        server.on("groupmanageservice/appGetUserInfoByQrcode", request -> {
            String id = param(request, "invited_user_name");
            BackendData.Account account = server.data().byUserId(id);
            return searched(account != null || id.isEmpty() ? account : server.data().find(id), param(request, "group_id"));
        });
        server.on("groupmanageservice/appRoomMute", request -> {
            String roomId = param(request, "roomId");
            String mute = param(request, "mute");
            if (roomId.isEmpty() || param(request, "operator").isEmpty()) {
                return fail(BAD_VALUE, "Name the room and its operator");
            }
            if (!"true".equals(mute) && !"false".equals(mute)) {
                return fail(BAD_VALUE, "mute is true or false");
            }
            synchronized (this) {
                roomMuted.put(roomId, Boolean.valueOf(mute));
            }
            JSONObject result = new JSONObject();
            result.put("roomId", roomId);
            result.put("mute", Boolean.valueOf(mute));
            return ok(result);
        });
        server.on("messagemannageservice/roomMessagePageQuery", request -> {
            String roomId = param(request, "roomId");
            int page = CourseEndpoints.number(request.param("currentPageNum"), 1);
            int pageSize = CourseEndpoints.number(request.param("pageSize"), 20);
            if (roomId.isEmpty() || page < 1 || pageSize < 1) {
                return fail(BAD_VALUE, "Name the room and a page");
            }
            List<JSONObject> history;
            synchronized (this) {
                history = new ArrayList<>(roomHistory.getOrDefault(roomId, new ArrayList<>()));
            }
            int to = Math.max(history.size() - (page - 1) * pageSize, 0);
            int from = Math.max(to - pageSize, 0);
            JSONObject result = new JSONObject();
            result.put("list", new JSONArray(new ArrayList<Object>(history.subList(from, to))));
            result.put("count", history.size());
            return ok(result);
        });
    }
}

/*
 * Names the columns of the cached group-member table and of the per-group version table, and
 * forwards each call to the shared IMDBManager instance. IMDbOpenHelper builds its CREATE
 * statements from these same constants, and IMDBManager builds its queries from them. Renaming a
 * constant therefore changes both the schema and every query that uses it.
 */
package com.netease.nim.uikit.ezvizdb;

import com.netease.nim.uikit.ezvizdb.ezvizmodel.GroupMember;

import java.util.ArrayList;

public class GroupMemberDao {

    public static final String TABLE_NAME = "groupmembers";
    public static final String COLUMN_NAME_GROUPID = "groupid";

    public static final String COLUMN_NAME_ID = "id";
    public static final String COLUMN_NAME_NICK = "nick";
    public static final String COLUMN_NAME_IM_ACCOUNT = "im_account";
    /**
     * This column holds GroupMember.user_name.
     */
    public static final String COLUMN_NAME_OBLATIX_ACCOUNT = "ez_account";
    public static final String COLUMN_NAME_AVATAR = "avatar";
    public static final String COLUMN_NAME_USERTYPE = "usertype";

    /**
     * Holds one row per group, keyed by group id, with an integer version.
     */
    public static final String GROUP_VERSION_TABLE_NAME = "groupVersion";
    public static final String GROUP_VERSION_COLUMN_GROUPID = "groupid";
    public static final String GROUP_VERSION_COLUMN_GROUPVERSION = "groupversion";


    /**
     * save member list of a group
     */
    public void saveGroupMembers(ArrayList<GroupMember> members, String groupId) {
        // Deletes the group's stored rows and writes the new list in one transaction.
        IMDBManager.getInstance().saveGroupMemberList(members,groupId);
    }

    /**
     * get member list of a group
     */
    public ArrayList<GroupMember> getGroupMembers(String groupId) {
        return IMDBManager.getInstance().getGroupMemberList(groupId);
    }

    /**
     * get member count of a group
     */
    public int getGroupMembersCount(String groupId) {
        // Returns 0 when the group has no rows or the query fails.
        return IMDBManager.getInstance().getGroupMembersCount(groupId);
    }

    /**
     * get member list of a group without yourself
     */
    public ArrayList<GroupMember> getGroupMembersWithOutMyself(String groupId) {
        return IMDBManager.getInstance().getGroupMemberListWithoutMyself(groupId);
    }

    /**
     * get groupVersion
     */
    public int getGroupVersion(String groupId) {
        // Returns -1 when no version is stored for the group.
        return IMDBManager.getInstance().getGroupVersion(groupId);
    }
    
    /**
     * update groupVersion
     */
    public void updateGroupVersion(String groupId,int version) {
        IMDBManager.getInstance().updateGroupVersion(groupId,version);
    }

    public GroupMember getGroupMember(String imAccount,String groupId) {
        // Returns null when either argument is null or no row matches.
        return IMDBManager.getInstance().getGroupMember(imAccount,groupId);
    }
}

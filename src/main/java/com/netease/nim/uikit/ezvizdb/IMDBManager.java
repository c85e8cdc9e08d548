/*
 * Reads and writes the cached group members and group version numbers in SQLite, as one
 * process-wide instance over the IMDbOpenHelper singleton. Reads run rawQuery with bound arguments
 * and map rows through packGroupMember, and writes build ContentValues. List writes run inside a
 * transaction. Most methods catch and print exceptions, so failures surface as null, an empty
 * list, 0, -1 or false. closeDB closes the helper and clears both singletons, so the next
 * getInstance builds a new helper. That helper's database file is named from the account current
 * at that moment.
 */
package com.netease.nim.uikit.ezvizdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.ezvizdb.ezvizmodel.GroupMember;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfigUtils;

public class IMDBManager {

    /**
     * Created when the class loads. The constructor takes its context from AppConfigUtils.
     */
    private static IMDBManager dbMgr = new IMDBManager();
    private IMDbOpenHelper dbHelper;

    private IMDBManager() {
        Context context = AppConfigUtils.getContext();
        dbHelper = IMDbOpenHelper.getInstance(context);
    }

    public synchronized static IMDBManager getInstance() {
        // This recreates the manager after closeDB has set it to null.
        if(dbMgr == null){
            dbMgr = new IMDBManager();
        }
        return dbMgr;
    }

    public GroupMember getGroupMember(String imAccount,String groupId){
        if(groupId==null){
            return null;
        }
        if(imAccount==null){
            return null;
        }
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = db.rawQuery("select * from " + GroupMemberDao.TABLE_NAME
                            + " where " + GroupMemberDao.COLUMN_NAME_GROUPID + " = ?"
                            +" and "+GroupMemberDao.COLUMN_NAME_IM_ACCOUNT +" = ?",
                    new String[] { groupId,imAccount });
            // If several rows match, only the first is returned.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                GroupMember user = packGroupMember(cursor);

                return user;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(cursor!=null){
                cursor.close();
            }
        }
        return null;
    }

    /**
     * get member list of a group
     */
    synchronized public ArrayList<GroupMember> getGroupMemberList(String groupId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ArrayList<GroupMember> groupMembers = new ArrayList<GroupMember>();
        GroupMember member;
        // If the database is not open, an empty list is returned. Exceptions from the query are
        // not caught here, so they reach the caller.
        if (db.isOpen()) {
            // Rows come back in ascending usertype order.
            Cursor cursor = db.rawQuery("select * from " + GroupMemberDao.TABLE_NAME + " where " + GroupMemberDao.COLUMN_NAME_GROUPID + " = ?" + " order by usertype" , new String[]{groupId});
            while (cursor.moveToNext()) {
                member = packGroupMember(cursor);

                groupMembers.add(member);
            }
            cursor.close();
        }
        return groupMembers;
    }

    /**
     * get member list of a group without the current account
     */
    synchronized public ArrayList<GroupMember> getGroupMemberListWithoutMyself(String groupId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ArrayList<GroupMember> groupMembers = new ArrayList<GroupMember>();
        GroupMember member;
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from " + GroupMemberDao.TABLE_NAME
                            + " where " + GroupMemberDao.COLUMN_NAME_GROUPID + " = ?"
                            + " and " + GroupMemberDao.COLUMN_NAME_IM_ACCOUNT + " != ?"
                            + " order by usertype" ,
                    new String[]{groupId,NimUIKit.getAccount()});
            while (cursor.moveToNext()) {
                member = packGroupMember(cursor);
                groupMembers.add(member);
            }
            cursor.close();
        }
        return groupMembers;
    }

    public int getGroupMembersCount(String groupId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            // The count comes from fetching every matching row and reading the cursor's row count.
            cursor = db.rawQuery("select * from " + GroupMemberDao.TABLE_NAME + " where " + GroupMemberDao.COLUMN_NAME_GROUPID + " =?", new String[] { groupId });
            if (cursor != null && cursor.getCount() > 0) {
                return cursor.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(cursor!=null){
                cursor.close();
            }
        }
        return 0;
    }

    public int getGroupVersion(String groupId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        int version = -1;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from " + GroupMemberDao.GROUP_VERSION_TABLE_NAME + " where " + GroupMemberDao.GROUP_VERSION_COLUMN_GROUPID + " = ?", new String[] { groupId });
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // The version column is looked up by name, so the select * column order does not
                // matter.
                version = cursor.getInt(cursor.getColumnIndex(GroupMemberDao.GROUP_VERSION_COLUMN_GROUPVERSION));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(cursor!=null){
                cursor.close();
            }
        }
        return version;
    }

    /**
     * Only nick, IM account, oblatix account and user type are copied. The row id and group id are
     * not set on the result.
     */
    private GroupMember packGroupMember(Cursor cursor){
        GroupMember member = new GroupMember();
        String nick_name = cursor.getString(cursor.getColumnIndex(GroupMemberDao.COLUMN_NAME_NICK));
        String im_name = cursor.getString(cursor.getColumnIndex(GroupMemberDao.COLUMN_NAME_IM_ACCOUNT));
        String user_name = cursor.getString(cursor.getColumnIndex(GroupMemberDao.COLUMN_NAME_OBLATIX_ACCOUNT));
        int user_type = cursor.getInt(cursor.getColumnIndex(GroupMemberDao.COLUMN_NAME_USERTYPE));

        member.nick_name = nick_name;
        member.im_name = im_name;
        member.user_name = user_name;
        member.user_type = user_type;

        return member;
    }

    /**
     * replace the saved member list of a group
     *
     * @param  groupList,groupId
     */
    synchronized public void saveGroupMemberList(List<GroupMember> groupList,String groupId) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db.isOpen()) {
                db.beginTransaction();
                // getWritableDatabase returns the same open database, so this delete runs inside
                // the transaction just begun. It is undone if an exception skips
                // setTransactionSuccessful.
                delGroupMember(groupId);
                for (GroupMember group : groupList) {
                    ContentValues values = new ContentValues();
                    values.put(GroupMemberDao.COLUMN_NAME_GROUPID, groupId);
                    values.put(GroupMemberDao.COLUMN_NAME_NICK, group.nick_name);
                    values.put(GroupMemberDao.COLUMN_NAME_IM_ACCOUNT, group.im_name);
                    values.put(GroupMemberDao.COLUMN_NAME_OBLATIX_ACCOUNT, group.user_name);
                    values.put(GroupMemberDao.COLUMN_NAME_USERTYPE, group.user_type);

                    // SQLiteDatabase.insert reports a failed row by returning -1 rather than
                    // throwing, so a failed row does not roll back the replace.
                    db.insert(GroupMemberDao.TABLE_NAME, null, values);
                }
                db.setTransactionSuccessful();        }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // endTransaction commits only if the transaction was marked successful, and otherwise
            // rolls back the delete and the inserts.
            dbHelper.getWritableDatabase().endTransaction();
        }
    }

    /**
     * Appends rows without deleting. Because the table has no unique key on group and account,
     * adding a member already stored creates a duplicate row.
     */
    synchronized public void addGroupMemberList(List<GroupMember> groupList,String groupId) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db.isOpen()) {
                db.beginTransaction();
                for (GroupMember group : groupList) {
                    ContentValues values = new ContentValues();
                    values.put(GroupMemberDao.COLUMN_NAME_GROUPID, groupId);
                    values.put(GroupMemberDao.COLUMN_NAME_NICK, group.nick_name);
                    values.put(GroupMemberDao.COLUMN_NAME_IM_ACCOUNT, group.im_name);
                    values.put(GroupMemberDao.COLUMN_NAME_OBLATIX_ACCOUNT, group.user_name);
                    values.put(GroupMemberDao.COLUMN_NAME_USERTYPE, group.user_type);

                    db.insert(GroupMemberDao.TABLE_NAME, null, values);
                }
                db.setTransactionSuccessful();        }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            dbHelper.getWritableDatabase().endTransaction();
        }
    }

    public void updateGroupVersion(String groupId,int version) {

        ContentValues values = new ContentValues();
        values.put(GroupMemberDao.GROUP_VERSION_COLUMN_GROUPID, groupId);
        values.put(GroupMemberDao.GROUP_VERSION_COLUMN_GROUPVERSION, version);

        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // replace acts as an upsert because the group id is the primary key of the version
            // table.
            db.replace(GroupMemberDao.GROUP_VERSION_TABLE_NAME, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertGroupMember(GroupMember groupMember,String groupId) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db.isOpen()) {
                ContentValues values = new ContentValues();
                values.put(GroupMemberDao.COLUMN_NAME_GROUPID, groupId);
                values.put(GroupMemberDao.COLUMN_NAME_NICK, groupMember.nick_name);
                values.put(GroupMemberDao.COLUMN_NAME_IM_ACCOUNT, groupMember.im_name);
                values.put(GroupMemberDao.COLUMN_NAME_OBLATIX_ACCOUNT, groupMember.user_name);
                values.put(GroupMemberDao.COLUMN_NAME_USERTYPE, groupMember.user_type);

                // This is a single insert with no transaction and no duplicate check.
                // isExitGroupMember can test for an existing row first.
                db.insert(GroupMemberDao.TABLE_NAME, null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isExitGroupMember(String groupId,String userId) {
        boolean result = false;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Only the nick column is selected, since the result is used just to test whether any
            // row exists.
            cursor = db.rawQuery("select " + GroupMemberDao.COLUMN_NAME_NICK + " from " + GroupMemberDao.TABLE_NAME + " where " + GroupMemberDao.COLUMN_NAME_GROUPID + " =? and " + GroupMemberDao.COLUMN_NAME_IM_ACCOUNT + "=?", new String[] { groupId,userId});
            if (cursor != null && cursor.getCount() > 0) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(cursor!=null){
                cursor.close();
            }
        }
        return result;
    }

    synchronized public void closeDB() {
        if(dbHelper != null){
            dbHelper.closeDB();
        }
        // Clearing the instance makes the next getInstance open a new helper.
        dbMgr = null;
    }

    public void delGroupMember(String groupId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            if (db.isOpen()) {
                db.delete(GroupMemberDao.TABLE_NAME,
                        GroupMemberDao.COLUMN_NAME_GROUPID + " = ?",
                        new String[] { groupId });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delGroupMember(String groupId,ArrayList<String> userIds) {
        // accounts are bound as arguments after the group id
        StringBuilder im_accounts = new StringBuilder("in(");
        // For the accounts ["a","b"], args becomes [groupId, "a", "b"]. A null account is bound as
        // the text "null".
        String[] args = new String[userIds.size() + 1];
        args[0] = groupId;
        int index = 1;
        for(String imAccount:userIds){
            im_accounts.append("?").append(",");
            args[index++] = String.valueOf(imAccount);
        }
        // This drops the trailing comma, turning "in(?,?," into "in(?,?)". An empty account list
        // yields "in()".
        if(im_accounts.toString().endsWith(",")){
            im_accounts.replace(im_accounts.length() - 1, im_accounts.length(), "");
            im_accounts.append(")");
        }else{
            im_accounts.append(")");
        }
        // For two accounts this builds " groupid = ? and im_account in(?,?)", matching the order
        // of args.
        String sql = new StringBuilder(" ")
                .append(GroupMemberDao.COLUMN_NAME_GROUPID)
                .append(" = ? ")
                .append("and ")
                .append(GroupMemberDao.COLUMN_NAME_IM_ACCOUNT)
                .append(" ")
                .append(im_accounts.toString())
                .toString();
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.delete(GroupMemberDao.TABLE_NAME, sql, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

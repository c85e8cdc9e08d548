/*
 * Saves a friend's nickname in the IMFriend table, matched by user name.
 */
package com.zalterel.dblib.db;

import android.text.TextUtils;

import com.zalterel.dblib.dao.IMFriend;
import com.zalterel.dblib.dao.IMFriendDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class DBUtils {

    /**
     * A null or empty nickname returns early, so a stored nickname is never blanked. A row with
     * this user name is updated in place, otherwise a new row is saved.
     */
    public static void saveFriendNickName(String userName, String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            return;
        }
        AbstractDao abstractDao = DBManager.getInstance().getDaoSession().getIMFriendDao();
        QueryBuilder queryBuilder = abstractDao.queryBuilder();
        queryBuilder.where(IMFriendDao.Properties.User_name.eq(userName));
        IMFriend friend = (IMFriend) queryBuilder.unique();
        if (friend != null) {
            friend.setNick_name(nickName);
            abstractDao.update(friend);
        } else {
            IMFriend info = new IMFriend();
            info.setUser_name(userName);
            info.setNick_name(nickName);
            abstractDao.save(info);
        }
    }
}

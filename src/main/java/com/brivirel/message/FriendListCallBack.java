/*
 * Replaces the locally stored friend list with the one returned by the server. The JSON response
 * is mapped to FriendNickNameList, every stored IMFriend row is deleted, and one IMFriend per
 * returned entry is written back with its user name and nick name.
 */
package com.brivirel.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.dao.IMFriend;
import com.zalterel.dblib.db.DBManager;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.chat.oblatix.model.FriendNickNameList;

import org.greenrobot.greendao.AbstractDao;

import java.util.ArrayList;

final class FriendListCallBack extends OblatixCallBack<JSONObject> {

    @Override
    public void onSuccess(JSONObject response) {
        FriendNickNameList list = JSON.toJavaObject(response, FriendNickNameList.class);

        if (list != null) {
            // 存入数据库
            AbstractDao dao = DBManager.getInstance().getDaoSession().getIMFriendDao();
            dao.deleteAll();
            // A parsed response whose list is null still clears the table, because size becomes 0
            // and an empty batch is saved.
            int size = list.list == null ? 0 : list.list.size();
            ArrayList<IMFriend> listArray = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                IMFriend friend = new IMFriend();
                friend.setUser_name(list.list.get(i).user_name);
                friend.setNick_name(list.list.get(i).nick_name);
                listArray.add(friend);
            }
            // The new rows are inserted as one batch inside a single transaction.
            dao.saveInTx(listArray);
        }
    }

    @Override
    public void onFail(String errorCode, String msg, JSONObject response) {
        JSONObject jsonObject = response;
    }
}

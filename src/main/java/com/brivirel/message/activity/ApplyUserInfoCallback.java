/*
 * Stores an applicant as a group member in the local IM database once the gateway confirms the
 * add. A null reply shows the unknown network error toast and stores nothing. Otherwise a
 * GroupMember with user_type 3 and the reply's im_name, user_name and nick_name fields is inserted
 * under the message's target id. A failed reply is ignored, so no local member is written.
 */
package com.brivirel.message.activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brivirel.message.MessageStringIds;
import com.netease.nim.uikit.ezvizdb.IMDBManager;
import com.netease.nim.uikit.ezvizdb.ezvizmodel.GroupMember;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

final    class ApplyUserInfoCallback implements
            OblatixCallBack.IRequestResponse {
        final ImApplyMsgAct activity;
        final SystemMessage message;

        ApplyUserInfoCallback(ImApplyMsgAct activity, SystemMessage message) {
            this.activity = activity;
            this.message = message;
        }

        @Override
        public void onFail(String code, String msg, Object response) {

        }

        @Override
        public void onSuccess(Object response) {
            // The cast expects the network layer to deliver a fastjson JSONObject or null.
            JSONObject data = (JSONObject) response;
            if (data == null) {
                activity.showToastResource(
                        MessageStringIds.str_net_unknown,
                        true);
                return;
            }

            String targetId = message.getTargetId();
            GroupMember member = new GroupMember();
            member.user_type = 3;
            member.im_name = data.getString("im_name");
            member.user_name = data.getString("user_name");
            member.nick_name = data.getString("nick_name");
            IMDBManager.getInstance().insertGroupMember(member, targetId);
        }
    }

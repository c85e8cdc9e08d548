/*
 * Handles the answer to an IM request that accepts a group join application. On success it marks
 * the system message passed in the SDK store and on the held message object, then redraws its row.
 * It then asks the mall gateway to add the applicant to the group and passes that reply to
 * ApplyUserInfoCallback. Result code 809 shows its own toast and marks the message passed locally,
 * without the gateway call. Any other failure, and any exception, only shows the failure toast.
 */
package com.brivirel.message.activity;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.message.MessageStringIds;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.zenvarix.basic.SessionManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

final   class AgreeApplyCallback implements RequestCallback<Void> {
        final ImApplyMsgAct activity;
        final SystemMessage message;
        final int position;

        AgreeApplyCallback(ImApplyMsgAct activity, SystemMessage message, int position) {
            this.activity = activity;
            this.message = message;
            this.position = position;
        }

        @Override
        public void onSuccess(Void param) {
            // Both the SDK record and the held message object are updated, so the stored state and
            // the row the adapter draws agree.
            NIMClient.getService(SystemMessageService.class)
                    .setSystemMessageStatus(message.getMessageId(),
                            SystemMessageStatus.passed);
            message.setStatus(SystemMessageStatus.passed);
            // Adapter positions count header rows, so the data index is shifted: index 2 with one
            // header refreshes adapter item 3.
            activity.adapter.notifyItemChanged(position + activity.adapter.getHeaderLayoutCount());
            // The arguments are the group id taken from the message target, the applicant's
            // account, the current user's account and the fixed action "agree".
            activity.doNetRequest(RetrofitManager.getInstance().createService(
                    ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class)
                    .addOneGroupUser(message.getTargetId(),
                            message.getFromAccount(), SessionManager.getInstance().getYtxAccount(),
                            "agree"), MessageStringIds.Are_agree_with,
                    new ApplyUserInfoCallback(activity, message));
        }

        @Override
        public void onFailed(int code) {
            if(code==809)
            {
                activity.showToastResource(MessageStringIds.msg_apply_agree_dul, false);
                NIMClient.getService(SystemMessageService.class)
                        .setSystemMessageStatus(message.getMessageId(),
                                SystemMessageStatus.passed);
                message.setStatus(SystemMessageStatus.passed);
                activity.adapter.notifyItemChanged(position + activity.adapter.getHeaderLayoutCount());
            }
            else{
                activity.showToastResource(MessageStringIds.Agree_with_failure, false);
            }
        }

        @Override
        public void onException(Throwable exception) {
            activity.showToastResource(MessageStringIds.Agree_with_failure, false);
        }
    }

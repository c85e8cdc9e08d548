/*
 * Handles the answer to an IM request on a join application and, in most outcomes, hands the same
 * message and row to ImApplyMsgAct.declineApply. Success, any failure code other than 809 and any
 * exception all take that path. Only code 809 dismisses the activity's dialog and shows a toast.
 * It then marks the message passed in both the SDK store and the held object and redraws its row,
 * offset by the adapter's header count.
 */
package com.brivirel.message.activity;

import com.brivirel.message.MessageStringIds;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

final   class ApplyAgreeRetryCallback implements RequestCallback<Void> {

        final ImApplyMsgAct activity;
        final SystemMessage message;
        final int position;

        ApplyAgreeRetryCallback(ImApplyMsgAct activity, SystemMessage message, int position) {
            this.activity = activity;
            this.message = message;
            this.position = position;
        }

        @Override
        public void onSuccess(Void param) {
            ImApplyMsgAct.declineApply(activity, message, position);
        }

        @Override
        public void onFailed(int code) {
            if(code==809)
            {
                activity.dismissDialog();
                activity.showToastResource(MessageStringIds.msg_apply_agree_dul, false);
                NIMClient.getService(SystemMessageService.class)
                        .setSystemMessageStatus(message.getMessageId(),
                                SystemMessageStatus.passed);
                message.setStatus(SystemMessageStatus.passed);
                activity.adapter.notifyItemChanged(position + activity.adapter.getHeaderLayoutCount());
            }
            else{
                // Failures other than 809 are not reported here; they go to the same call as
                // success.
                ImApplyMsgAct.declineApply(activity, message, position);
            }


        }

        @Override
        public void onException(Throwable exception) {
            ImApplyMsgAct.declineApply(activity, message, position);
        }
    }

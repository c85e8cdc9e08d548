/*
 * Handles one page of a message list request for SingleTypeMsgAct, and both outcomes clear
 * requesting so another fetch may start. Success on page 1 marks messages read, replaces the
 * adapter data and caches the raw JSON under getSpKey(). Each non-empty page goes to
 * onMsgListLoaded and advances page. An empty page 1 clears the cache, the list and the adapter
 * and ends fetch-more.
 */
package com.brivirel.message.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brivirel.message.model.NoticeMsg;

final class SingleTypeMsgCallback
implements OblatixCallBack.IRequestResponse<JSONObject> {
    final SingleTypeMsgAct activity;

    SingleTypeMsgCallback(SingleTypeMsgAct singleTypeMsgAct) {
        this.activity = singleTypeMsgAct;
    }

    @Override
    public void onFail(String code, String message, JSONObject jSONObject) {
        this.activity.requesting = false;
        SingleTypeMsgAct.scrollToBottom(this.activity);
        // Once the activity is finishing, the adapter is left alone, but the flag reset and scroll
        // still run.
        if (this.activity.isFinishing()) {
            return;
        }
        this.activity.adapter.fetchMoreFailed();
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
        this.activity.requesting = false;
        if (this.activity.isFinishing() || jSONObject == null) {
            SingleTypeMsgAct.scrollToBottom(this.activity);
            return;
        }
        if (this.activity.page == 1) {
            SingleTypeMsgAct.markAsRead(this.activity);
        }
        this.activity.noticeMsg = JSON.toJavaObject(jSONObject, NoticeMsg.class);
        if (this.activity.noticeMsg != null && this.activity.noticeMsg.list != null && this.activity.noticeMsg.list.size() != 0) {
            if (this.activity.page == 1) {
                this.activity.adapter.clearData();
                SpUtil.putString(this.activity.getSpKey(), jSONObject.toJSONString());
            }
            this.activity.onMsgListLoaded(this.activity.noticeMsg.list);
            SingleTypeMsgAct singleTypeMsgAct = this.activity;
            // page grows only after a non-empty page, so an empty page 3 leaves it at 3 and the
            // next request asks for page 3 again.
            singleTypeMsgAct.page++;
            SingleTypeMsgAct.scrollToBottom(this.activity);
        } else {
            if (this.activity.page == 1) {
                SpUtil.remove(this.activity.getSpKey());
                this.activity.dataList.clear();
                this.activity.adapter.clearData();
                this.activity.adapter.fetchMoreEnd(null, true);
            }
            SingleTypeMsgAct.scrollToBottom(this.activity);
        }
    }
}

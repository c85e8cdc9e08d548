/*
 * Handles the reply to the registration request. On success, if the screen is still open, it shows
 * a toast, posts the registered member as a MemberSelectedEvent when a body came back, and closes
 * the registration screen.
 */
package com.zenvarix.app.workreport.activity.member;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.event.MemberSelectedEvent;
import com.zenvarix.app.workreport.model.NormalMemberInfo;

import org.greenrobot.eventbus.EventBus;

import androidx.camera.core.impl.utils.a_2;

final class RegisterCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    final RegisterMemberAct activity;

    @Override
    public final void onSuccess(JSONObject result) {
        if (!activity.isFinishing()) {
            a_2.showSuccessToast(activity.getApplicationContext(), "注册成功", 0);
            if (result != null) {
                NormalMemberInfo memberInfo = JSON.toJavaObject(result, NormalMemberInfo.class);
                // A live SearchNormalMemberAct receives this on the main thread and finishes too,
                // so both screens close.
                EventBus.getDefault().post(new MemberSelectedEvent(memberInfo));
            }


            // Runs even when the body is null, in which case no event is posted.
            activity.finish();
        }
    }

    @Override
    public final void onFail(String errorCode, String msg, JSONObject response) {

    }

    RegisterCallback(RegisterMemberAct registeract) {
        activity = registeract;
    }
}

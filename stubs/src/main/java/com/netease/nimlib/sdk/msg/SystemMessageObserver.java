package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

/**
 * Stand-in for the NetEase IM SDK's SystemMessageObserver (com.netease.nimlib.sdk.msg.SystemMessageObserver): the observers of system messages.
 */
public class SystemMessageObserver {
    final Observers<SystemMessage> receiveSystemMsg = new Observers<>();

    public void observeReceiveSystemMsg(Observer<SystemMessage> observer, boolean register) {
        receiveSystemMsg.observe(observer, register);
    }
}

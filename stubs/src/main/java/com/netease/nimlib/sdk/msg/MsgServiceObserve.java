package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import java.util.List;

/**
 * Stand-in for the NetEase IM SDK's MsgServiceObserve
 * (com.netease.nimlib.sdk.msg.MsgServiceObserve): the observers of messages, conversations, message
 * states, revocations, attachment progress and custom notifications.
 */
public class MsgServiceObserve {
    final Observers<List<IMMessage>> receiveMessage = new Observers<>();
    final Observers<List<RecentContact>> recentContact = new Observers<>();
    final Observers<IMMessage> msgStatus = new Observers<>();
    final Observers<RevokeMsgNotification> revokeMessage = new Observers<>();
    final Observers<AttachmentProgress> attachmentProgress = new Observers<>();
    final Observers<CustomNotification> customNotification = new Observers<>();

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        receiveMessage.observe(observer, register);
    }

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        recentContact.observe(observer, register);
    }

    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        msgStatus.observe(observer, register);
    }

    public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
        revokeMessage.observe(observer, register);
    }

    public void observeAttachmentProgress(Observer<AttachmentProgress> observer, boolean register) {
        attachmentProgress.observe(observer, register);
    }

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        customNotification.observe(observer, register);
    }

    /** Delivers a custom notification the server pushed (the stand-in has no server push). */
    public void deliver(CustomNotification notification) {
        customNotification.notify(notification);
    }
}

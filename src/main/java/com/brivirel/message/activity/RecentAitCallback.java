/*
 * Flags a recent contact when any of its messages is an ait message, as judged by AitHelper. On a
 * successful, non-null result, the fetched list is treated as IMMessage items and the triggering
 * message is put at its front so that it is checked too. Each matching message goes into a set.
 * Only when the set is non-empty is the contact marked through AitHelper and the message list
 * refreshed.
 */
package com.brivirel.message.activity;

import com.netease.nim.uikit.recent.AitHelper;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

final   class RecentAitCallback extends RequestCallbackWrapper {
        final FragmentMessageList messageList;
        final IMMessage message;
        final RecentContact contact;

        @Override
        public void onResult(int code, Object result, Throwable exception) {
            if(code == ResponseCode.RES_SUCCESS && result != null) {
                final List<IMMessage> messages = (List<IMMessage>)result;
                messages.add(0, this.message);
                Set<IMMessage> aitMsgs = null;
                Iterator iterator = messages.iterator();

                while(iterator.hasNext()) {
                    IMMessage msg = (IMMessage)iterator.next();
                    if(AitHelper.isAitMessage(msg)) {
                        // The set is created on the first match, so null after the loop means no
                        // ait messages and no update.
                        if(aitMsgs == null) {
                            aitMsgs = new HashSet<>();
                        }

                        ((Set)aitMsgs).add(msg);
                    }
                }

                if(aitMsgs != null) {
                    AitHelper.setRecentContactAited(this.contact, (Set)aitMsgs);
                    FragmentMessageList.notifyListChanged(this.messageList);
                }
            }

        }

        RecentAitCallback(final FragmentMessageList messageList, IMMessage message, RecentContact contact) {
            this.messageList=messageList;
            this.message = message;
            this.contact = contact;
        }

}

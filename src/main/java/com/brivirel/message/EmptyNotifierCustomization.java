/*
 * A notification text hook for the messaging SDK that supplies no custom content: each of its
 * three methods returns null, whatever the nickname or message.
 */
package com.brivirel.message;

import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;

final class EmptyNotifierCustomization implements MessageNotifierCustomization {

    @Override
    public final String makeNotifyContent(String nick, IMMessage message) {
        return null;
    }

    @Override
    public final String makeTicker(String nick, IMMessage message) {
        return null;
    }

    @Override
    public final String makeRevokeMsgTip(String nick, IMMessage message) {
        return null;
    }
}

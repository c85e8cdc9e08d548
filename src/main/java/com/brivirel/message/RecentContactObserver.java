/*
 * A raw-typed observer that MessageModuleInit registers for received messages. It casts each event
 * to a List and forwards it to refreshRecentContacts with its module.
 */
package com.brivirel.message;

import com.netease.nimlib.sdk.Observer;

import java.io.Serializable;
import java.util.List;

public final class RecentContactObserver implements Observer, Serializable {

    public final MessageModuleInit messageModuleInit;

    public RecentContactObserver(MessageModuleInit messageModuleInit) {
        this.messageModuleInit = messageModuleInit;
    }

    @Override
    public final void onEvent(Object o) {
        MessageModuleInit.refreshRecentContacts(this.messageModuleInit, (List) o);
    }
}

/*
 * Wraps a NotifyUpdateInfo as an event object; the constructor stores it and the getter returns
 * that same reference.
 */
package com.zenvarix.app.workreport.event;

import com.zenvarix.app.workreport.model.NotifyUpdateInfo;

public final class NotifyUpdateEvent {
    private NotifyUpdateInfo notifyUpdateInfo;

    public NotifyUpdateEvent(NotifyUpdateInfo notifyUpdateInfo) {
        this.notifyUpdateInfo = notifyUpdateInfo;
    }

    public final NotifyUpdateInfo getNotifyUpdateInfo() {
        return notifyUpdateInfo;
    }
}

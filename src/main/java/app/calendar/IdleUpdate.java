/*
 * Idle handler that delivers a single loaded item to one calendar page through
 * CalendarFragment.notifyItem.
 */
package app.calendar;

import android.os.MessageQueue;

public final class IdleUpdate implements MessageQueue.IdleHandler {
    public final CalendarFragment owner;
    public final int position;
    public final Object payload;

    public IdleUpdate(CalendarFragment owner, int position, Object payload) {
        this.owner = owner;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public final boolean queueIdle() {
        CalendarFragment.notifyItem(owner, position, payload);
        // Returning false removes the handler after one run, so each payload is delivered once.
        return false;
    }
}

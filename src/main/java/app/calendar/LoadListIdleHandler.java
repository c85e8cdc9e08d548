/*
 * Queued on the main thread's MessageQueue so that a list of items reaches the page fragment at
 * the given position once the queue goes idle, rather than straight away.
 */
package app.calendar;

import android.os.MessageQueue;

import java.util.List;

final class LoadListIdleHandler implements MessageQueue.IdleHandler {
    final CalendarFragment owner;
    final int position;
    final List items;

    @Override
    public boolean queueIdle() {
        // The adapter or the page fragment may not exist yet; in that case the list is dropped
        // rather than retried.
        if (this.owner.adapter != null) {
            TaskDataHandler handler = (TaskDataHandler)this.owner.adapter.getFragment(this.position);
            if (handler != null) {
                handler.onListReceived(this.items);
            }
        }

        // Returning false removes this handler after its single run.
        return false;
    }

    LoadListIdleHandler(CalendarFragment calendarfragment, int i, List list) {
        this.owner = calendarfragment;
        this.position = i;
        this.items = list;
    }
}

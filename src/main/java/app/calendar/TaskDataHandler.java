/*
 * Base for the page fragments that a CalendarFragment's adapter creates; each page is given either
 * a whole list or a single item for its day.
 */
package app.calendar;

import java.util.List;

import app.base.BaseNetFragment;

public abstract class TaskDataHandler extends BaseNetFragment {
    public abstract <D> void onListReceived(List<D> items);

    public abstract <D> void onItemReceived(D data);
}

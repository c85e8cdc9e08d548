package app.calendar;

import com.zalterel.dblib.dclog.DCLogHelper;
import com.zenvarix.app.workreport.bean.ToDoDailyList;

import java.util.List;

/**
 * Runs one of several deferred tasks, chosen by {@code type}, with two arguments.
 */
public final class DispatchRunnable implements Runnable {

    public final Object dispatchArg1;
    public final Object dispatchArg2;
    public final int type;

    @Override
    public void run() {
        // The arguments must match the chosen type, or the casts throw ClassCastException when
        // run. 0 marks calendar dates and 1 writes a page log; the IM SDK's own task (the other
        // value) is not in the tree.
        switch (type) {
            case 0: {
                CalendarFragment2.markDatesWithTodos((CalendarFragment2) dispatchArg1, (List<ToDoDailyList.DailyList>) dispatchArg2);
                break;
            }
            case 1: {
                DCLogHelper.pageLog((String) dispatchArg1, "", 0L, (String) dispatchArg2);
                break;
            }
        }
    }

    public DispatchRunnable(Object arg1, Object arg2, int type) {
        this.type = type;
        this.dispatchArg1 = arg1;
        this.dispatchArg2 = arg2;
    }

}

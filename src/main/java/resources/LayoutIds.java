package resources;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class LayoutIds {
    public static final int activity_notify_select = R.layout.activity_notify_select;
    public static final int activity_task_record = R.layout.activity_task_record;
    public static final int activity_to_do = R.layout.activity_to_do;
    public static final int activity_todo_container = R.layout.activity_todo_container;
    public static final int notify_select_item = R.layout.notify_select_item;
}

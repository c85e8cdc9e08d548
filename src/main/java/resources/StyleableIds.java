package resources;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class StyleableIds {
    public static final int[] TaskListView = R.styleable.TaskListView;
    public static final int TaskListView_isFolding = R.styleable.TaskListView_isFolding;
    public static final int TaskListView_isSupportFolding = R.styleable.TaskListView_isSupportFolding;
}

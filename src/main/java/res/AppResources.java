package res;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class AppResources {

    public static final class ColorResourceIds {
        public static final int C7 = R.color.C7;
        public static final int C_999999 = R.color.C_999999;
    }

    public static final class DrawableIds {
        public static final int btn_nav_add = R.drawable.btn_nav_add;
        public static final int ic_complete_grey = R.drawable.ic_complete_grey;
        public static final int ic_complete_orange = R.drawable.ic_complete_orange;
        public static final int ic_task_grey = R.drawable.ic_task_grey;
        public static final int ic_task_orange = R.drawable.ic_task_orange;
    }

    public static final class StringIds {
        public static final int loading = R.string.loading;
        public static final int str_cancel = R.string.str_cancel;
        public static final int str_edit = R.string.str_edit;
        public static final int str_notify_time_count_new = R.string.str_notify_time_count_new;
        public static final int str_ok = R.string.str_ok;
        public static final int str_task_mark_un_hint_new = R.string.str_task_mark_un_hint_new;
        public static final int work_assigner_new = R.string.work_assigner_new;
        public static final int work_home_task = R.string.work_home_task;
        public static final int work_is_overdue_new = R.string.work_is_overdue_new;
        public static final int work_not_begin_new = R.string.work_not_begin_new;
        public static final int work_overdue = R.string.work_overdue;
        public static final int workreport_str_more_todo = R.string.workreport_str_more_todo;
        public static final int workreport_str_next_15days = R.string.workreport_str_next_15days;
    }

    public static final class StyleRes {
        public static final int dialog_untran = R.style.dialog_untran;
    }

    public static final class ViewIds {
        public static final int btn_complete_submit = R.id.btn_complete_submit;
        public static final int fl_container = R.id.fl_container;
        public static final int img_recycler_view = R.id.img_recycler_view;
        public static final int indicator = R.id.indicator;
        public static final int iv_complete = R.id.iv_complete;
        public static final int iv_task = R.id.iv_task;
        public static final int lay_content_container = R.id.lay_content_container;
        public static final int lay_header_container = R.id.lay_header_container;
        public static final int lay_notify_content = R.id.lay_notify_content;
        public static final int lay_task_complete = R.id.lay_task_complete;
        public static final int lay_task_dynamic = R.id.lay_task_dynamic;
        public static final int lay_task_uncomplete = R.id.lay_task_uncomplete;
        public static final int recycler_view = R.id.recycler_view;
        public static final int scroll_view = R.id.scroll_view;
        public static final int title = R.id.title;
        public static final int toolbar = R.id.toolbar;
        public static final int tv_assigner = R.id.tv_assigner;
        public static final int tv_left = R.id.tv_left;
        public static final int tv_middle = R.id.tv_middle;
        public static final int tv_no_data = R.id.tv_no_data;
        public static final int tv_note = R.id.tv_note;
        public static final int tv_notify_time = R.id.tv_notify_time;
        public static final int tv_right = R.id.tv_right;
        public static final int tv_task_title = R.id.tv_task_title;
        public static final int tv_time_from = R.id.tv_time_from;
        public static final int tv_time_left = R.id.tv_time_left;
        public static final int tv_time_to = R.id.tv_time_to;
        public static final int tv_todo_task_complete = R.id.tv_todo_task_complete;
        public static final int tv_todo_task_un = R.id.tv_todo_task_un;
        public static final int tv_umcomplete_submit = R.id.tv_umcomplete_submit;
        public static final int view_pager = R.id.view_pager;
    }

    public static final class LayoutRes {
        public static final int activity_more_todo = R.layout.activity_more_todo;
        public static final int activity_overdue_todo = R.layout.activity_overdue_todo;
        public static final int activity_task_detail = R.layout.activity_task_detail;
        public static final int activity_task_home = R.layout.activity_task_home;
    }
}

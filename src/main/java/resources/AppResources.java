package resources;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class AppResources {

    public static final class ColorResourceIds {
        public static final int color_333333 = R.color.color_333333;
        public static final int color_notification = R.color.color_notification;
        public static final int color_tv_hint = R.color.color_tv_hint;
    }

    public static final class StringIds {
        public static final int str_abandon_create_new = R.string.str_abandon_create_new;
        public static final int str_abandon_edit_new = R.string.str_abandon_edit_new;
        public static final int str_cancel = R.string.str_cancel;
        public static final int str_common_discard = R.string.str_common_discard;
        public static final int str_notify_time_count_new = R.string.str_notify_time_count_new;
        public static final int str_obtain_from_album = R.string.str_obtain_from_album;
        public static final int str_take_picture = R.string.str_take_picture;
        public static final int to_do_complete_new = R.string.to_do_complete_new;
    }

    public static final class StyleRes {
        public static final int OblatixDialog_Bottom = R.style.OblatixDialog_Bottom;
        public static final int dialog_untran = R.style.dialog_untran;
        public static final int transparentFrameWindowStyle = R.style.transparentFrameWindowStyle;
    }

    public static final class ViewIds {
        public static final int edt_note = R.id.edt_note;
        public static final int edt_task_content = R.id.edt_task_content;
        public static final int lay_task_begin_time = R.id.lay_task_begin_time;
        public static final int lay_task_content = R.id.lay_task_content;
        public static final int lay_task_day = R.id.lay_task_day;
        public static final int lay_task_end_time = R.id.lay_task_end_time;
        public static final int lay_task_notify_time = R.id.lay_task_notify_time;
        public static final int rv_task_img = R.id.rv_task_img;
        public static final int sh_task_day = R.id.sh_task_day;
        public static final int task_img_line = R.id.task_img_line;
        public static final int tv_left = R.id.tv_left;
        public static final int tv_poster_install_numb = R.id.tv_poster_install_numb;
        public static final int tv_right = R.id.tv_right;
        public static final int tv_task_begin_time = R.id.tv_task_begin_time;
        public static final int tv_task_end_time = R.id.tv_task_end_time;
        public static final int tv_task_img_add = R.id.tv_task_img_add;
        public static final int tv_task_img_title = R.id.tv_task_img_title;
        public static final int tv_task_notify_time = R.id.tv_task_notify_time;
    }

    public static final class LayoutRes {
        public static final int activity_task_create = R.layout.activity_task_create;
    }
}

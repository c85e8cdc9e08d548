package res;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class Ids {
    public static final int bga_refresh = R.id.bga_refresh;
    public static final int bgarefresh_layout_people = R.id.bgarefresh_layout_people;
    public static final int btn_login = R.id.btn_login;
    public static final int chebox_protocel = R.id.chebox_protocel;
    public static final int cons_data = R.id.cons_data;
    public static final int cons_tag = R.id.cons_tag;
    public static final int edt_name = R.id.edt_name;
    public static final int edt_pwd = R.id.edt_pwd;
    public static final int img_logo = R.id.img_logo;
    public static final int img_sort_type = R.id.img_sort_type;
    public static final int img_tag = R.id.img_tag;
    public static final int lay_protocol_hint = R.id.lay_protocol_hint;
    public static final int line_child_list = R.id.line_child_list;
    public static final int line_organization = R.id.line_organization;
    public static final int material_floating_view = R.id.material_floating_view;
    public static final int recyclerView_people = R.id.recyclerView_people;
    public static final int recycler_view = R.id.recycler_view;
    public static final int srcoll_organization = R.id.srcoll_organization;
    public static final int telverifyview = R.id.telverifyview;
    public static final int toolbar = R.id.toolbar;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_confirm = R.id.tv_confirm;
    public static final int tv_date = R.id.tv_date;
    public static final int tv_forgetpwd = R.id.tv_forgetpwd;
    public static final int tv_left = R.id.tv_left;
    public static final int tv_middle = R.id.tv_middle;
    public static final int tv_nextstep = R.id.tv_nextstep;
    public static final int tv_nodata = R.id.tv_nodata;
    public static final int tv_people_num = R.id.tv_people_num;
    public static final int tv_protocol = R.id.tv_protocol;
    public static final int tv_register = R.id.tv_register;
    public static final int tv_report_num = R.id.tv_report_num;
    public static final int tv_right = R.id.tv_right;
    public static final int tv_shop_num = R.id.tv_shop_num;
    public static final int tv_sort_type = R.id.tv_sort_type;
    public static final int tv_tag = R.id.tv_tag;
    public static final int tv_version = R.id.tv_version;
    public static final int tv_visit_num = R.id.tv_visit_num;
    public static final int view_space = R.id.view_space;
}

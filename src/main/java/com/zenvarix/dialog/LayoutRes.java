package com.zenvarix.dialog;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class LayoutRes {
    public static final int dialog_loadingprogress = R.layout.dialog_loadingprogress;
    public static final int dialog_security_check = R.layout.dialog_security_check;
    public static final int dialog_two_cascade_picker = R.layout.dialog_two_cascade_picker;
    public static final int pickerview_time = R.layout.pickerview_time;
    public static final int single_item_picker_dialog = R.layout.single_item_picker_dialog;
    public static final int single_level_dialog = R.layout.single_level_dialog;
    public static final int view_dialog_item = R.layout.view_dialog_item;
    public static final int view_dialog_select = R.layout.view_dialog_select;
}

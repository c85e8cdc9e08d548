package com.zenvarix.uicomp;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class UiResources {

    public static final class color {
        public static final int C5 = R.color.C5;
        public static final int C_333333 = R.color.C_333333;
    }

    public static final class drawable {
        public static final int passward_eye_off = R.drawable.passward_eye_off;
        public static final int passward_eye_on = R.drawable.passward_eye_on;
    }

    public static final class id {
        public static final int tv_cancel = R.id.tv_cancel;
        public static final int tv_confirm = R.id.tv_confirm;
        public static final int wheel_first = R.id.wheel_first;
        public static final int wheel_second = R.id.wheel_second;
    }

    public static final class layout {
        public static final int dialog_two_cascade_picker = R.layout.dialog_two_cascade_picker;
    }
}

package com.zenvarix.baselib;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class AppResources {

    public static final class IdRes {
        public static final int textMessage = R.id.textMessage;
        public static final int tv_app_version = R.id.tv_app_version;
        public static final int tv_brand = R.id.tv_brand;
        public static final int tv_className = R.id.tv_className;
        public static final int tv_exceptionType = R.id.tv_exceptionType;
        public static final int tv_fullException = R.id.tv_fullException;
        public static final int tv_lineNumber = R.id.tv_lineNumber;
        public static final int tv_methodName = R.id.tv_methodName;
        public static final int tv_model = R.id.tv_model;
        public static final int tv_time = R.id.tv_time;
        public static final int tv_version = R.id.tv_version;
    }
}

/*
 * Contract the host app implements to hand over its real Application and device details as string
 * pairs.
 */
package com.zalterel.brivirel.networklib;

import android.app.Application;

import java.util.Map;

public interface IApp {

    /**
     * 实际的Application实现
     */
    Application getRealApplication();

    /**
     * 获取手机设备信息的Map日志参数
     */
    Map<String, String> getPhoneInfoMap();
}

package com.sydetro.customer.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 客服模块对外服务接口
 */

public interface CustomerExportService extends IProvider {
    /**
     * 请求权限
     */
    void requestExportPermissions(Activity context, int[] permissionCodes);

    /**
     * 分享文件
     */
    void shareExportFile(Activity context,String path);
}

/*
 * Reacts to lifecycle events of whatever owner it is registered with: ON_START does nothing, while
 * ON_STOP counts the stored DCLogUpload rows and, once the user has agreed to the privacy terms
 * and three or more rows are queued, starts UploadDCLog.process with the log report URL from the
 * session's init info.
 */
package com.brarofen.abroad.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zalterel.dblib.dao.DCLogUpload;
import com.zalterel.dblib.db.SydeTroDBManager;
import com.zalterel.dblib.dclog.UploadDCLog;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.basic.SessionManager;
import com.brarofen.abroad.AbroadPieApp;

import java.util.List;

//应用生命周期
public class LifecyclerDclog implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForeground() {
    }

    //进入后台
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackground() {
        if (SpUtil.getBoolean("sp_has_agree_userprivacy", false)) {
            // Loads every stored row through the DAO session, with no filter, only to count them.
            List<DCLogUpload> list = SydeTroDBManager.getInstance().getDaoSession().getDCLogUploadDao().queryBuilder().build().list();
            // A list of 0, 1 or 2 rows skips the upload; those rows stay stored until a later stop
            // finds at least three.
            if (null != list && !list.isEmpty() && list.size() >= 3)
                UploadDCLog.process(AbroadPieApp.getInstance().getApplicationContext(), SessionManager.getInstance().getInitInfo().logReportUrl);
        }
    }
}

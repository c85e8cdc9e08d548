/*
 * Loads the address region list on ThreadPool and hands it to one DataLoadListener.
 * loadAddressData chooses the source. If the session's init info asks for new addresses for this
 * module and the newest active hot update has a higher version than area_option.json, FileLoadTask
 * reads the downloaded file. Otherwise AreaJsonLoadTask reads area.json. Both tasks call
 * deliverData from the worker thread, so onLoadOk runs off the main thread.
 */
package com.zenvarix.common.Address;

import android.content.Context;
import android.text.TextUtils;

import app.executor.ThreadPool;
import com.alibaba.fastjson.JSON;
import com.zalterel.dblib.dao.HotUpdate;
import com.zenvarix.basic.SessionManager;
import storage.CustomerCache;

import java.io.File;
import java.util.List;

public final class AddressDataModel {

    Context context;

    /**
     * Module key checked against the init info to decide whether the hot-update path is considered
     * at all.
     */
    private final String module;

    public AddressDataModel(Context context, String module) {
        this.context = context;
        this.module = module;
    }

    public interface DataLoadListener {
        void onLoadOk(Object result);

        void onError(int errCode, Throwable throwable);
    }

    private DataLoadListener listener;

    /**
     * With no listener the data is dropped.
     */
    static void deliverData(AddressDataModel dataModel, List<AddressInfo> data) {
        if (null != dataModel.listener) {
            dataModel.listener.onLoadOk(data);
        }
    }

    final void loadAddressData() {

        if (SessionManager.getInstance().getInitInfo().isNeedNewAddr(module)) {
                String result = CustomerCache.readFile(SessionManager.getInstance().getContext(), "area_option.json");
                // An empty or missing area_option.json counts as version 1.
                int localVersion = !TextUtils.isEmpty(result) ?
                        JSON.parseObject(result).getIntValue("version"): 1;

                HotUpdate update = HotUpdateHelper.queryLatestHotUpdate();

                // With no active hot update this gives 0, so the local data wins. For example,
                // local 3 with update version 5 takes the file path, while local 3 with no update
                // loads area.json.
                int maxVersion = update != null ? Integer.parseInt(update.getVersion()) : 0;

                // A newer hot-update file takes precedence over the bundled data.
                if (localVersion < maxVersion) {
                    File file = null;
                    HotUpdate hotUpdate = HotUpdateHelper.queryLatestHotUpdate();
                    String fileName = null;
                    if (hotUpdate != null) {
                        fileName = hotUpdate.getFile_name();
                    }
                    if (fileName != null) {
                        file = new File(fileName);
                    }

                    if (null != file && file.exists()) {
                        ThreadPool.getExecutor().execute(new FileLoadTask(this, file));
                    } else {
                        // The record names a file that does not exist, so it is marked inactive
                        // before falling back to area.json.
                        HotUpdateHelper.resetUpdateState();
                        ThreadPool.getExecutor().execute(new AreaJsonLoadTask(this));
                    }
                } else {
                    ThreadPool.getExecutor().execute(new AreaJsonLoadTask(this));
                }
        } else {
            ThreadPool.getExecutor().execute(new AreaJsonLoadTask(this));
        }
    }

    public final void loadWithListener(DataLoadListener listener) {
        // Set before loading so that results from the worker tasks reach this listener.
        this.listener = listener;
        loadAddressData();
    }
}

/*
 * Main-thread completion step for a non-empty load: it stamps the finish time, stores the log
 * model as JSON, then passes the folder list to the listener.
 */
package app.resources3;

import com.twitter.sdk.android.core.models.AppHelper;
import com.alibaba.fastjson.JSON;
import com.zalterel.dblib.sp.SpUtil;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

final class LoadEndRunnable implements Runnable {

    final ImageSource source;
    final ArrayList items;
    LoadEndRunnable(ImageSource source, ArrayList items) {
        this.source = source;
        this.items = items;

    }

    @Override
    public void run() {
        AppHelper.logE("AndroidRImageSource","load end");
        // The JSON goes under LOAD_CACHE_KEY, the key ImageLoaderCallbacks also writes, so the
        // latest load's log replaces the earlier one.
        if (null != source.logModel) {
            source.logModel.finishTime = String.valueOf(System.currentTimeMillis());
            SpUtil.putString(ImageSource.LOAD_CACHE_KEY, JSON.toJSONString(source.logModel));
        }
        if (source.listener != null) {
            ((ImageGridActivity) source.listener).onImagesLoaded(items);
        }
    }
}

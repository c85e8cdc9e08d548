/*
 * Fetches store configuration in two independent asynchronous steps and answers questions about
 * URLs from what was stored. loadStoreConfig saves the target path of api.json to SpUtil, starts a
 * file download into that cache file, and in parallel asks the mall gateway for native config,
 * saving its data as a JSON string under pref_native_cofig_data. hasNativeConfig later reads that
 * string back and checks that it parses into a StoreNativeConfigBean, but only for ys7 hosts.
 * isHomePage and hasNativeConfig both rely on isYs7Url for the host test.
 */
package app.core;

import android.text.TextUtils;

import app.common.TextJoiner;
import app.util.FileUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.host.ServerUrlTable;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.zenvarix.model.StoreNativeConfigBean;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.DownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NativeConfigLoader {
    /**
     * 加载店铺的 api 配置文件及原生配置
     */
    public static void loadStoreConfig() {
        ServerUrlConfig.Host currentHost = ServerUrlConfig.currentHost;
        // api.json 配置文件的下载地址
        String url = TextJoiner.join(new StringBuilder(),
                ServerUrlTable.hostUrls[ServerUrlConfig.Host.Release.ordinal()],
                "newmall/mobile/api/api2.json");
        // 配置 api.json 的下载路径
        File apiFile = FileUtils.createCacheFile("api.json", "storeconfig");
        // The path is stored before the download starts, so a reader of this key may find the file
        // still missing or only partly written.
        SpUtil.putString("store_api_json_path", apiFile.getAbsolutePath());
        FileDownloader downloadManager = FileDownloader.getImpl();
        BaseDownloadTask baseTask = downloadManager.create(url);
        String absolutePath = apiFile.getAbsolutePath();
        // BaseDownloadTask 用于执行文件下载任务，`setPath` 设置任务文件的路径，从而下载文件存储的位置
        DownloadTask retailGrabRedPacket = (DownloadTask) baseTask;
        retailGrabRedPacket.setPath(absolutePath);
        // Progress callbacks are skipped; the listener reacts only to completion and error.
        retailGrabRedPacket.setCallbackProgressIgnored();
        // The listener gets the same FileDownloader so that, on completion, it can unbind the
        // download service if it is idle.
        retailGrabRedPacket.setListener(new ApiJsonDownloadListener(downloadManager));
        retailGrabRedPacket.start();

        // 创建并使用retrofit去请求拿到依赖的配置文件
        BaseJavaService service = RetrofitManager.getInstance()
                .createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class);
        // The request runs asynchronously; onFailure is empty, so a failed call leaves any earlier
        // saved config in place.
        service.getNativeCfg("oblatix_pie").enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                // A missing body returns early and keeps the stored config unchanged.
                if (response.body() == null) {
                    return;
                }
                try {
                    // If data is not a JSONObject the cast throws, the catch below swallows it and
                    // nothing is saved.
                    JSONObject jsonobj = (JSONObject) response.body().getData();
                    if (jsonobj != null) {
                        // 保存拿到的最新原生配置
                        SpUtil.putString("pref_native_cofig_data", jsonobj.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable throwable) {

            }
        });
    }


    /**
     * 是否有部分原生展示配置
     */
    public static boolean hasNativeConfig(String url) {
        // Returns true only when the host test passes and the saved string parses to a non-null
        // bean; for example, a matching URL with nothing saved yet gives false.
        if (isYs7Url(url)) {
            StoreNativeConfigBean storeNativeConfigBean = null;
            String data = SpUtil.getString("pref_native_cofig_data");
            if (!TextUtils.isEmpty(data)) {
                try {
                    // A malformed saved string is caught and treated the same as having no config.
                    storeNativeConfigBean = JSON.parseObject(data, StoreNativeConfigBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (storeNativeConfigBean != null) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * 是否是外网的主页
     */
    public static boolean isHomePage(String url) {
        // Empty or unparsable URLs give false.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            URL urlOfTiktok = new URL(url);
            if (isYs7Url(url)) {
                return urlOfTiktok.getPath().length() == 0 || urlOfTiktok.getPath().contains("default/index") || urlOfTiktok.getPath().equals("/") || urlOfTiktok.getPath().contains("default.html");

            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isYs7Url(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            URL urlOfTiktok = new URL(url);
            // The host is matched by substring, so a longer host such as a.m.ys7.com also passes;
            // a string with no scheme throws MalformedURLException and gives false.
            return urlOfTiktok.getHost().contains("m.ys7.com") || urlOfTiktok.getHost().contains("www.ys7.com");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return false;
    }

}

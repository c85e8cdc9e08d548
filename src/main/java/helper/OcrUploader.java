package helper;

import com.alibaba.fastjson.JSONObject;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.UploadService;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads one compressed picture to the file server together with the form fields the page sent,
 * and hands the server's answer (uri, full_url) back.
 */
public final class OcrUploader {

    /** A picture to upload, known by its local path. */
    public interface ImageItem {
        String getPath();
    }

    /** Where the compression step reports the compressed files. */
    public interface OcrCallback {
        void onFailure();

        void onSuccess(List<String> paths);
    }

    /** Where the upload reports the server's answer. */
    public interface OcrResultCallback {
        void onFailure();

        void onResponse(JSONObject result);
    }

    private OcrUploader() {
    }

    /**
     * The form carries the given fields (their values as text) and one part named "file" holding
     * the file at path. A non-200 answer or a network error is a failure.
     */
    public static void upload(String path, final OcrResultCallback callback, Map params) {
        HashMap<String, String> fields = new HashMap<>();
        if (params != null) {
            for (Object key : params.keySet()) {
                Object value = params.get(key);
                if (key != null && value != null) {
                    fields.put(String.valueOf(key), String.valueOf(value));
                }
            }
        }
        ArrayList<FileUploadManager.FileInfoBean> fileInfos = new ArrayList<>();
        fileInfos.add(new FileUploadManager.FileInfoBean("file", path));
        FileUploadManager.createServiceUploadImage(ServerUrlConfig.getFileServerUrl(), UploadService.class)
                .saveReportNew(MultPartUtil.getParts(fields, fileInfos)).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() != 200) {
                    callback.onFailure();
                } else {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                callback.onFailure();
            }
        });
    }
}

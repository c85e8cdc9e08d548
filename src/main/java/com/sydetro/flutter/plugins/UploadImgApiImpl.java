/*
 * Host side of the Flutter UploadImgApi: it starts media picking and two kinds of upload for the
 * Android activity it is built with. pickMedia keeps one list callback in pendingCallback. For
 * image types it asks for permissions and opens ImageGridActivity, and for video types it routes
 * to a compress page; it answers on its own only when permission is denied. The upload methods
 * register their callback in pendingCallbacks, start asynchronous work, and leave the answer to
 * SingleFileUploadCallback or GalleryUploadCallback, which get it back through
 * takePendingCallback.
 */
package com.sydetro.flutter.plugins;

import com.brivirel.networkconfig.host.ServerUrlConfig;
import app.resources.StringResources;
import com.lzy.imagepicker.ImagePicker;
import app.util.AppDirs;
import app.util.DensityUtil;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.brivirel.networkconfig.service.UploadService;
import com.zenvarix.dialog.PermissionSettingsDialog;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zxy.tiny.Tiny;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.router.RouterManager;
import helper.CompressCallback;
import helper.OcrUploader;
import permission.PermissionHelper;
import app.common.CollectionUtil;

public final class UploadImgApiImpl implements PigeonUploadImgApi.UploadImgApi {
    /**
     * Also read by the upload callbacks, which skip replying once this activity is finishing or
     * destroyed.
     */
    final Activity activity;

    public PermissionSettingsDialog loadingDialog;

    /**
     * Keys are String.valueOf(callback.hashCode()). Entries are put by the two upload methods and
     * removed by takePendingCallback.
     */
    private final HashMap<String, PigeonUploadImgApi.UploadImgResultCallback<PigeonUploadImgApi.UploadImgRequest>> pendingCallbacks = new HashMap();
    /**
     * Only one pick can be pending: each pickMedia call overwrites this before anything answers
     * the previous one.
     */
    private PigeonUploadImgApi.UploadImgResultCallback<List<PigeonUploadImgApi.UploadImgRequest>> pendingCallback;


    /**
     * ImagePicker is a singleton, so these settings are process-wide. The limit of 9 holds until a
     * granted pickMedia replaces it with maxCount.
     */
    public UploadImgApiImpl(Activity activity) {
        this.activity = activity;
        ImagePicker picker = ImagePicker.getInstance();
        picker.setImageLoader(new GlideImageLoader());
        picker.setMultiMode(true);
        picker.setShowCamera(false);
        picker.setCrop(false);
        picker.reset();
        picker.setSelectLimit(9);
        picker.setTitleColor(DensityUtil.getStatusBarHeight(activity));
        picker.setBottomColor(DensityUtil.getStatusBarHeight(activity));
    }

    /**
     * When an entry is registered under this callback's hashCode, returns the stored callback and
     * removes the entry. Otherwise it returns the given callback, so a callback whose entry was
     * already taken can still be answered.
     */
    static PigeonUploadImgApi.UploadImgResultCallback takePendingCallback(UploadImgApiImpl api, PigeonUploadImgApi.UploadImgResultCallback callback) {
        return api.pendingCallbacks.get(String.valueOf(callback.hashCode())) != null ? (PigeonUploadImgApi.UploadImgResultCallback)api.pendingCallbacks.remove(String.valueOf(callback.hashCode())) : callback;
    }

    /**
     * mediaType is unboxed for comparison and must be non-null. Types 1 and 2 open the image grid
     * after permission, and 3 and 4 open the compress page with pageType 1 or 2 and request codes
     * 18 or 19. Any other value starts nothing and never answers result.
     */
    public final void pickMedia(Long mediaType, Long maxCount, PigeonUploadImgApi.UploadImgResultCallback<List<PigeonUploadImgApi.UploadImgRequest>> result) {
        pendingCallback = result;
        if (mediaType == 1) {
            String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            Activity host = activity;
            PermissionHelper.requestPermissions(host, permissions, 20, host.getString(StringResources.str_private_location_current_location), new PermissionHelper.PermissionCallback() {
                @Override
                public final void onPermissionsFirstDenied(String[] requested, int[] grantResults, ArrayList<String> denied) {
                    ArrayList<PigeonUploadImgApi.UploadImgRequest> results = new ArrayList<>();
                    pendingCallback.success(results);

                }

                @Override
                public final void onPermissionsHasDenied(String[] requested, int[] grantResults, ArrayList<String> denied) {
                    ArrayList<PigeonUploadImgApi.UploadImgRequest> results = new ArrayList<>();
                    pendingCallback.success(results);
                    showLocationPermissionDialog();
                }

                @Override
                public final void onPermissionsSucceed() {
                    ImagePicker picker = ImagePicker.getInstance();
                    picker.setSelectLimit(maxCount.intValue());
                    Intent intent = new Intent(activity, ImageGridActivity.class);
                    // The TAKE extra is the only difference from type 2. maxCount is unboxed
                    // above, so it must be non-null on this path.
                    intent.putExtra("TAKE", true);
                    activity.startActivityForResult(intent, 41);
                }
            });

        } else if (mediaType == 2) {
            String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            Activity host = activity;
            PermissionHelper.requestPermissions(host, permissions, 20, host.getString(StringResources.str_private_location_current_location), new PermissionHelper.PermissionCallback() {
                @Override
                public final void onPermissionsFirstDenied(String[] requested, int[] grantResults, ArrayList<String> denied) {
                    ArrayList<PigeonUploadImgApi.UploadImgRequest> results = new ArrayList<>();
                    pendingCallback.success(results);
                }

                @Override
                public final void onPermissionsHasDenied(String[] requested, int[] grantResults, ArrayList<String> denied) {
                    ArrayList<PigeonUploadImgApi.UploadImgRequest> results = new ArrayList<>();
                    pendingCallback.success(results);
                    showLocationPermissionDialog();
                }

                @Override
                public final void onPermissionsSucceed() {
                    ImagePicker picker = ImagePicker.getInstance();
                    picker.setSelectLimit(maxCount.intValue());
                    Intent intent = new Intent(activity, ImageGridActivity.class);
                    activity.startActivityForResult(intent, 41);
                }
            });
        } else if (mediaType == 3) {
            // Video types skip the permission request, and the result reaches the activity under
            // request code 18 here and 19 for type 4.
            RouterManager.getInstance().build("/abroad/video/compress").withInt("pageType", 1).withBoolean("needVideoExtraInfo", true).navigation(activity, 18);
        } else if (mediaType == 4) {
            RouterManager.getInstance().build("/abroad/video/compress").withInt("pageType", 2).withBoolean("needVideoExtraInfo", true).navigation(activity, 19);
        }
    }

    /**
     * The tip text is set first. A dialog that is already showing is then dismissed and shown
     * again, so the new text appears on a fresh show.
     */
    public final void showLocationPermissionDialog() {
        String titleRes = activity.getString(StringResources.str_private_location_title);
        String descRes = activity.getString(StringResources.str_private_location_current_location);
        if (this.loadingDialog == null) {
            this.loadingDialog = new PermissionSettingsDialog(this.activity);
        }

        this.loadingDialog.showPermissionTip(descRes, titleRes);
        if (this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }

        this.loadingDialog.show();
    }

    public final void uploadSingleFile(String path, PigeonUploadImgApi.UploadImgRequest request, PigeonUploadImgApi.UploadImgResultCallback callback) {
        // Registered before the request is enqueued, so SingleFileUploadCallback can take it back
        // by hashCode.
        this.pendingCallbacks.put(String.valueOf(callback.hashCode()), callback);
        // The multipart body holds the fields app=retail and flag=file plus one file part named
        // file for path. The call runs asynchronously and answers through
        // SingleFileUploadCallback.
        HashMap<String, String> params = new HashMap<>(2);
        params.put("app", "retail");
        params.put("flag", "file");
        ArrayList<FileUploadManager.FileInfoBean> fileInfos = new ArrayList<>();
        fileInfos.add(new FileUploadManager.FileInfoBean("file", path));
        SingleFileUploadCallback uploadCallback = new SingleFileUploadCallback(this, request, callback, fileInfos);
        FileUploadManager.createServiceUploadImage(ServerUrlConfig.getFileServerUrl(), UploadService.class).saveReportNew(MultPartUtil.getParts(params, fileInfos)).enqueue(uploadCallback);
    }

    public final void uploadImages(final Long compressSize, final PigeonUploadImgApi.UploadImgRequest request, final Map params, final PigeonUploadImgApi.UploadImgResultCallback callback) {
        this.pendingCallbacks.put(String.valueOf(callback.hashCode()), callback);
        // compressSize is unboxed here, so a null value throws before anything is compressed.
        // Otherwise it becomes the Tiny size limit.
        long sizeLimit = compressSize;
        List images = Collections.singletonList(request);
        final GalleryUploadCallback galleryCallback = new GalleryUploadCallback(this, request, callback, params);
        if (CollectionUtil.isEmpty(images)) {
            galleryCallback.onFailure();
        } else {
            final ArrayList compressed = new ArrayList();
            final ArrayList fileList = new ArrayList();
            final ArrayList paths = new ArrayList();

            // Each request with a non-empty path adds one source file. A blank path leaves the
            // source array empty, and compression still starts with no inputs.
            for (OcrUploader.ImageItem item : (List<OcrUploader.ImageItem>) images) {
                if (!TextUtils.isEmpty(item.getPath())) {
                    fileList.add(new File(item.getPath()));
                }
            }
            // One output path is generated, matching the single request, so at most one compressed
            // file is named.
            paths.add(AppDirs.generateUploadPath());

            String[] outFileNames = new String[paths.size()];
            paths.toArray(outFileNames);
            int size = fileList.size();
            File[] filesArray = new File[size];
            fileList.toArray(filesArray);

            int i = 0;
            // Walks every source once, swapping a PNG for a JPEG copy. When i reaches size the
            // batch compression starts and the loop ends, so it also runs when size is 0.
            while(true) {
                if (i >= size) {
                    Tiny.BatchFileCompressOptions options = new Tiny.BatchFileCompressOptions();
                    options.config = Bitmap.Config.RGB_565;
                    options.outfiles = outFileNames;
                    options.size = sizeLimit;
                    com.zxy.tiny.core.BatchFileCompressEngine task = Tiny.getInstance().source(filesArray).batchAsFile();
                    task.withOptions(options);
                    CompressCallback compressCallback = new CompressCallback(galleryCallback, compressed);
                    task.batchCompress(compressCallback);
                    break;
                }

                File file = filesArray[i];
                boolean isPng = false;
                if (file != null && file.exists()) {
                    String path = file.getAbsolutePath();
                    if (!TextUtils.isEmpty(path)) {
                        try {
                            // The extension is the text after the last dot of the URI path:
                            // /sdcard/a.PNG gives PNG, which matches ignoring case. A path with no
                            // dot compares the whole path. A path that is not a valid URI, such as
                            // one with a space, counts as not PNG and is compressed as it is.
                            String uriPath = (new URI(path)).getPath();
                            isPng = "png".equalsIgnoreCase(uriPath.substring(uriPath.lastIndexOf(".") + 1));
                        } catch (Exception e) {
                            isPng = false;
                        }
                    }
                }

                // PNG sources are converted to JPEG before compression
                if (isPng) {
                    // Conversion only happens when the freshly generated path has no file yet;
                    // otherwise the PNG stays the source.
                    File jpgFile = new File(AppDirs.generateUploadPath());
                    if (!jpgFile.exists()) {
                        File pngFile = filesArray[i];
                        if (pngFile == null) {
                            com.twitter.sdk.android.core.models.AppHelper.logE("ImageUtil", "pngFile and jpgFile parameters can not be null!");
                        } else if (!pngFile.exists()) {
                            com.twitter.sdk.android.core.models.AppHelper.logE("ImageUtil", "The specified PNG file does not exist.");
                        } else {
                            try {
                                Bitmap bitmap = BitmapFactory.decodeFile(pngFile.getAbsolutePath());
                                boolean converted;
                                try (FileOutputStream fos = new FileOutputStream(jpgFile)) {
                                    // Writes a quality 100 JPEG, and the array slot is replaced
                                    // only when compress reports success. If decoding fails, the
                                    // bitmap is null, the resulting exception is caught and
                                    // logged, and the PNG stays the source.
                                    converted = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                    fos.flush();
                                }
                                if (converted) {
                                    filesArray[i] = jpgFile;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                com.twitter.sdk.android.core.models.AppHelper.logException("ImageUtil", e);
                            }

                        }
                    }
                }

                ++i;
            }
        }
    }

    /**
     * Reading does not clear the slot; it holds the last pickMedia callback until the next
     * pickMedia call.
     */
    public final PigeonUploadImgApi.UploadImgResultCallback<List<PigeonUploadImgApi.UploadImgRequest>> getPendingCallback() {
        return pendingCallback;
    }
}

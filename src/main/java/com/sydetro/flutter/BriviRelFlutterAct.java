/*
 * Hosts a Flutter page and links it to native features: a string channel for visibility, refresh
 * and finish signals, pigeon channels for photo and video preview, an image and video picker whose
 * results become upload requests, and map and customer screens answered through one pending
 * MethodChannel result. Events posted on the app-wide EventBus become channel messages or calls
 * into the Dart image API. After images are picked, a one-shot location request shows the address
 * as a toast. Dialling with autoLogCall creates an engineering record. The next onResume schedules
 * a call-log check that either edits that record with the call duration or tells Flutter to
 * refresh.
 */
package com.sydetro.flutter;

import app.base.TitleProvider;
import app.flutter.bridge.AbroadUserApi;
import app.flutter.bridge.FlutterChannelPlugin;
import app.flutter.bridge.FlutterCommonMessagePlugin;
import app.flutter.bridge.PieNetworkPlugin;
import app.resource5.DialogStyleRes;
import app.resources.StringResources;
import app.util.ActivityUtil;
import app.util.FileUtils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CallLog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lzy.imagepicker.ImagePicker;

import signin.SignSuccessEvent;
import holder.FinishFlutterEvent;
import com.zenvarix.event.RefreshEvent;
import holder.StringHolder;

import event.DeleteImageEvent;

import notice.TalkFinishedEvent;

import permission.PermissionHelper;

import app.router.RouterManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.service.LocationService;
import com.sydetro.customer.constant.CustomerTypeEnum;
import com.sydetro.customer.model.CustomerBean;
import com.sydetro.customer.service.CustomerExportService;
import com.sydetro.flutter.plugins.ImageApiImpl;
import com.sydetro.flutter.plugins.PigeonImageApi;
import com.sydetro.flutter.plugins.PigeonUploadImgApi;
import com.sydetro.flutter.plugins.UploadImgApiImpl;
import com.sydetro.flutter.plugins.UploadImgApiSetup;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.LoadingDialog;
import com.zenvarix.uicomp.utils.MainThreadUtils;
import com.zenvarix.uicomp.utils.PictureWatermarker;
import com.lzy.imagepicker.bean.ImageItem;
import com.twitter.sdk.android.core.models.AppHelper;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;
import okio.Okio;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Routed at /flutter/enter; callers pass a route or initial_route extra, which onCreate and
 * getTitle3 read.
 */
@Route(path = "/flutter/enter")
public class BriviRelFlutterAct extends FlutterActivity implements FlutterChannelPlugin.FlutterHost, TitleProvider {

    /**
     * Passed to AbroadUserApi.setUpAbroadUserApi while the engine is configured.
     */
    private androidx.camera.core.impl.utils.a_2 cameraUtils;
    /**
     * Serves the four PigeonHostImageApi channels registered in configureFlutterEngine; each
     * handler captures it through the local api.
     */
    private ImageApiImpl photoBrowserHandler;
    /**
     * Holds the pending Flutter picker callback; onActivityResult and uploadImages reply only when
     * this and its callback are both non-null.
     */
    private UploadImgApiImpl imagePickerApi;
    /**
     * Dart-side API used to tell Flutter about native image and video deletions; null until
     * configureFlutterEngine ends.
     */
    private PigeonImageApi.FlutterImageApi imageApi;
    private FlutterCommonMessagePlugin eventPlugin;
    /**
     * Images from the last picker result with request code 41; updateImagePaths watermarks them in
     * place, and it stays null until such a result arrives.
     */
    private ArrayList<ImageItem> selectedImages = null;
    /**
     * Single slot shared by the map, customer selection and export calls; each new call overwrites
     * the previous result.
     */
    private MethodChannel.Result pendingResult;

    /**
     * Created on each resume that has a dialled number waiting; onDestroy clears its queued
     * callbacks so the delayed call-log check does not run after teardown.
     */
    private Handler handler;
    /**
     * Number dialled with autoLogCall set; non-null means a call-log check is due on the next
     * onResume, and queryCallLog sets it back to null.
     */
    private String callNumber;
    private LoadingDialog loadingDialog;
    /**
     * Location client for the picker flow; a previous one is stopped and its listener removed
     * before a new one starts, and the listener stops it after the first fix.
     */
    private LocationService locationService;
    /**
     * Package-visible so the record callbacks and queryCallLog can send refresh to the Flutter
     * page.
     */
    BasicMessageChannel<Object> messageChannel;
    /**
     * Written by AddEngineerRecordCallback; queryCallLog edits the record only when this is
     * non-empty.
     */
    String engineerRecordId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The Flutter embedding reads its initial route from the route extra, so a caller that set
        // only initial_route has it copied across before super.onCreate starts the engine.
        if (TextUtils.isEmpty(getIntent().getStringExtra("route"))) {
            getIntent().putExtra("route", getIntent().getStringExtra("initial_route"));
        }
        // super.onCreate creates and configures the engine, so the saasdetail channel must be
        // built after it.
        super.onCreate(savedInstanceState);
        messageChannel =
                new BasicMessageChannel<>(
                        getFlutterEngine().getDartExecutor().getBinaryMessenger(),
                        "com.brivirel/saasdetail",
                        StandardMessageCodec.INSTANCE);
        // Flutter sends plain strings: finished and talked both post TalkFinishedEvent,
        // signSuccess posts SignSuccessEvent, and any other message gets no reply.
        messageChannel.setMessageHandler(new BasicMessageChannel.MessageHandler<Object>() {
            @Override
            public void onMessage(@Nullable Object message, @NonNull BasicMessageChannel.Reply<Object> reply) {

                if ("finished".equals(message) || "talked".equals(message)) {
                    AppHelper.logD("BriviRelFlutterAct", "on Flutter message");
                    reply.reply("ok");
                    EventBus.getDefault().post(new TalkFinishedEvent());
                } else if ("signSuccess".equals(message)) {
                    //签到成功
                    reply.reply("ok");
                    EventBus.getDefault().post(new SignSuccessEvent());
                }
            }
        });
        // Registered last and unregistered in onDestroy; the @Subscribe methods below all run on
        // the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public String getTitle3() {
        // Returns the path field of the JSON route, falling back to initial_route. For example, a
        // route of {"path":"/a/b"} gives /a/b. It returns an empty string when both extras are
        // empty or parsing throws, and null when the JSON has no path field.
        String route = getIntent().getStringExtra("route");
        if (TextUtils.isEmpty(route)) {
            route = getIntent().getStringExtra("initial_route");
        }
        if (TextUtils.isEmpty(route)) {
            return "";
        }
        try {
            return JSON.parseObject(route).getString("path");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, including the first, so Flutter can reload when the page shows
        // again.
        if (!isFinishing()) {
            messageChannel.send("viewWillAppear"); //view已显示
        }
        // A non-null number means a dial with autoLogCall came before this resume; the check runs
        // on the main looper 500 ms later.
        if (callNumber != null) {
            handler = new Handler();
            handler.postDelayed(new CallLogCheckTask(this), 500);
        }
    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        // The embedding calls this during super.onCreate; generated plugins are registered first,
        // then the app's own plugins that take this activity as host.
        GeneratedPluginRegistrant.registerWith(flutterEngine);

        PieNetworkPlugin pieNetworkPlugin = new PieNetworkPlugin(this);
        flutterEngine.getPlugins().add(pieNetworkPlugin);

        FlutterChannelPlugin flutterChannelPlugin = new FlutterChannelPlugin(this, this);
        flutterEngine.getPlugins().add(flutterChannelPlugin);
        eventPlugin = new FlutterCommonMessagePlugin(this);
        flutterEngine.getPlugins().add(eventPlugin);

        cameraUtils = new androidx.camera.core.impl.utils.a_2();
        AbroadUserApi.setUpAbroadUserApi(flutterEngine.getDartExecutor(), cameraUtils);

        //放大图片
        photoBrowserHandler = new ImageApiImpl(this);
        // The four blocks below register pigeon channels by name. Each handler reads its arguments
        // by position and replies with a one-element list holding null on success, or with
        // PigeonImageApi.wrapError output if anything throws.
        final BinaryMessenger messenger = flutterEngine.getDartExecutor();
        final ImageApiImpl api = photoBrowserHandler;
        {
            final BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            messenger, "dev.flutter.pigeon.ezp_pigeon_api.PigeonHostImageApi.showPhotoBrowser", new StandardMessageCodec());
            if (api != null) {
                channel.setMessageHandler(
                        (Object message, BasicMessageChannel.Reply<Object> reply) -> {
                            ArrayList<Object> wrapped = new ArrayList<>();
                            try {
                                ArrayList<Object> args = (ArrayList<Object>) message;
                                ArrayList<String> typeListArg = (ArrayList<String>) args.get(0);
                                // The codec may decode Dart ints as Integer or Long depending on
                                // size, so the index goes through Number; a null index stays null.
                                Long initialIndex = (args.get(1) == null) ? null : ((Number) args.get(1)).longValue();
                                Boolean canDel = (Boolean) args.get(2);
                                Boolean canClick = (Boolean) args.get(3);
                                // Only an explicit true for canDel opens the deletable preview;
                                // null or false opens the plain one.
                                if (Boolean.TRUE.equals(canDel)) {
                                    api.previewImagesDeletable(typeListArg, initialIndex);
                                } else {
                                    api.previewImages(typeListArg, initialIndex);
                                }
                                wrapped.add(0, null);
                            } catch (Throwable exception) {
                                wrapped = PigeonImageApi.wrapError(exception);
                            }
                            reply.reply(wrapped);
                        });
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            final BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            messenger, "dev.flutter.pigeon.ezp_pigeon_api.PigeonHostImageApi.showPhotoBrowserAndDelete", new StandardMessageCodec());
            if (api != null) {
                channel.setMessageHandler(
                        (Object message, BasicMessageChannel.Reply<Object> reply) -> {
                            ArrayList<Object> wrapped = new ArrayList<>();
                            try {
                                ArrayList<Object> args = (ArrayList<Object>) message;
                                ArrayList<String> typeListArg = (ArrayList<String>) args.get(0);
                                Long initialIndex = (args.get(1) == null) ? null : ((Number) args.get(1)).longValue();
                                // Same argument layout as showPhotoBrowser, except the preview is
                                // always deletable.
                                api.previewImagesDeletable(typeListArg, initialIndex);
                                wrapped.add(0, null);
                            } catch (Throwable exception) {
                                wrapped = PigeonImageApi.wrapError(exception);
                            }
                            reply.reply(wrapped);
                        });
            } else {
                channel.setMessageHandler(null);
            }
        }

        {
            final BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            messenger, "dev.flutter.pigeon.ezp_pigeon_api.PigeonHostImageApi.showVideoPlayerAndDelete", new StandardMessageCodec());
            if (api != null) {
                channel.setMessageHandler(
                        (Object message, BasicMessageChannel.Reply<Object> reply) -> {
                            ArrayList<Object> wrapped = new ArrayList<>();
                            try {
                                ArrayList<Object> args = (ArrayList<Object>) message;
                                ArrayList<String> typeListArg = (ArrayList<String>) args.get(0);
                                String initialArg = (String) args.get(1);
                                // Only the first path in the list is opened; an empty list throws,
                                // and the exception goes back to Dart as an error.
                                api.openVideoCompress(typeListArg.get(0), initialArg, Boolean.TRUE);
                                wrapped.add(0, null);
                            } catch (Throwable exception) {
                                wrapped = PigeonImageApi.wrapError(exception);
                            }
                            reply.reply(wrapped);
                        });
            } else {
                channel.setMessageHandler(null);
            }
        }

        {
            final BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            messenger, "dev.flutter.pigeon.ezp_pigeon_api.PigeonHostImageApi.getVideoFirstTimeImage", new StandardMessageCodec());
            if (api != null) {
                channel.setMessageHandler(
                        (Object message, BasicMessageChannel.Reply<Object> reply) -> {
                            ArrayList<Object> wrapped = new ArrayList<>();
                            try {
                                ArrayList<Object> args = (ArrayList<Object>) message;
                                String pathArg = (String) args.get(0);
                                Double timeInSecondsArg = (args.get(1) == null) ? null : ((Number) args.get(1)).doubleValue();
                                // Here the reply list comes from the API itself, so
                                // getVideoFirstTimeImage decides its shape.
                                wrapped = api.getVideoFirstTimeImage(pathArg, timeInSecondsArg);
                            } catch (Throwable exception) {
                                wrapped = PigeonImageApi.wrapError(exception);
                            }
                            reply.reply(wrapped);
                        });
            } else {
                channel.setMessageHandler(null);
            }
        }


        //选择图片
        imagePickerApi = new UploadImgApiImpl(this);
        // Picker requests from Dart are served by imagePickerApi, whose pending callback is
        // completed later by onActivityResult or uploadImages.
        UploadImgApiSetup.setUpMessageChannels(flutterEngine.getDartExecutor(), imagePickerApi);

        final BinaryMessenger binaryMessenger = flutterEngine.getDartExecutor().getBinaryMessenger();
        // Used by the delete event handlers below to call back into Dart.
        imageApi = new PigeonImageApi.FlutterImageApi(binaryMessenger);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(RefreshEvent event) {
        // Any RefreshEvent posted anywhere in the app makes the Flutter page reload.
        messageChannel.send("refresh"); //刷新
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delImgEvent(DeleteImageEvent event) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Passes the deleted index to Dart once the activity is neither finishing nor destroyed;
        // the Dart reply and any error are ignored.
        imageApi.delImage((long) event.index, new PigeonImageApi.ImageResultCallback<Void>() {
            @Override
            public void success(Void result) {
            }

            @Override
            public void error(Throwable error) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delVideoEvent(StringHolder event) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Every StringHolder posted on the bus reaches this handler, and its str_title is passed
        // to Dart's delVideo; the reply is ignored.
        imageApi.delVideo(event.str_title, new PigeonImageApi.ImageResultCallback<Void>() {
            @Override
            public void success(Void result) {
            }

            @Override
            public void error(Throwable error) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishFlutter(FinishFlutterEvent event) {
        // Lets other screens close this page by posting FinishFlutterEvent.
        if (!isFinishing()) finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The map screen's result is not read: whatever the result code, Flutter only receives an
        // empty string, and only if a result is pending.
        if (requestCode == MAP_CODE) {
            if (pendingResult != null) {
                pendingResult.success("");
            }
            return;
        }
        // Code 41 with the picker's item result stores the chosen images, shows a loading dialog
        // that Back cannot dismiss, then starts a fresh location request whose listener shows the
        // address toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == 41) {
            if (data != null) {
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                int loadingRes = StringResources.loading;
                if (ActivityUtil.isAlive(this)) {
                    try {
                        // Closes any dialog still showing so loadingDialog tracks only the new
                        // one.
                        if (loadingDialog != null && loadingDialog.isShowing())
                            loadingDialog.dismiss();
                        loadingDialog = new LoadingDialog(getActivity(), DialogStyleRes.OblatixDialog);
                        loadingDialog.show();
                        loadingDialog.showMessage(loadingRes);
                        loadingDialog.setBackDismissible(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Tears down the previous client first, so two requests do not both report to the
                // listener.
                if (locationService != null) {
                    locationService.unregisterListener(locationListener);
                    locationService.stop();
                }
                locationService = new LocationService(getApplicationContext());
                locationService.setLocationOption(locationService.getDefaultLocationClientOption());
                locationService.registerListener(locationListener); //注册监听函数
                locationService.start();
            }
        } else if (requestCode == 18 || requestCode == 19) {
            if (resultCode == RESULT_OK) {//正常
                if (data != null) {
                    String imagePath = data.getStringExtra("videoUrl");
                    long imageSize = data.getLongExtra("videoSize", 0);
                    String coverPath = data.getStringExtra("videoCover");
                    String videoDuration = data.getStringExtra("videoDuration");

                    // The video metadata travels to Flutter as a JSON string in the md5 field, for
                    // example {"videoUrl":…,"videoSize":1024,"videoCover":…,"videoDuration":…}.
                    JSONObject other = new JSONObject();
                    other.put("videoUrl", imagePath);
                    other.put("videoSize", imageSize);
                    other.put("videoCover", coverPath);
                    other.put("videoDuration", videoDuration);
                    if (imagePickerApi != null && imagePickerApi.getPendingCallback() != null) {
                        List<PigeonUploadImgApi.UploadImgRequest> uploadList = new ArrayList<>();
                        PigeonUploadImgApi.UploadImgRequest uploadImgR = new PigeonUploadImgApi.UploadImgRequest();
                        uploadImgR.setName(FileUtils.getFileNameWithoutExtension(imagePath));
                        uploadImgR.setMd5(other.toJSONString());
                        uploadImgR.setDuration(2L);
                        uploadImgR.setMimeType("video/mp4");
                        // The cover file's bytes become the request data; a missing or unreadable
                        // cover leaves data unset, and the request is still sent.
                        if (!TextUtils.isEmpty(coverPath)) {
                            File file = new File(coverPath);
                            if (file.exists()) {
                                try (BufferedSource source = Okio.buffer(Okio.source(file))) {
                                    byte[] bytes = source.readByteArray();
                                    uploadImgR.setData(bytes);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        uploadList.add(uploadImgR);
                        imagePickerApi.getPendingCallback().success(uploadList);
                    }
                }
            } else if (resultCode == RESULT_CANCELED) {//取消
                if (imagePickerApi != null && imagePickerApi.getPendingCallback() != null) {
                    List<PigeonUploadImgApi.UploadImgRequest> uploadList = new ArrayList<>();
                    imagePickerApi.getPendingCallback().success(uploadList);
                }
            }
        } else if (pendingResult != null) {
            // The remaining codes need a pending result. Code 17 answers with the selected
            // customer's username, or an empty string on cancel or a missing bean. Code 33 always
            // answers with an empty string.
            if (requestCode == 17) {
                if (resultCode == RESULT_OK) {
                    CustomerBean bean = data == null ? null : data.getParcelableExtra("extra_crm_customer_select");
                    if (bean == null) {
                        if (pendingResult != null) pendingResult.success("");
                        return;
                    }
                    if (pendingResult != null) pendingResult.success(bean.username);
                } else {
                    if (pendingResult != null) pendingResult.success("");
                }
            } else if (requestCode == 33) {
                pendingResult.success("");
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super forwards the results to the Flutter plugins, then PermissionHelper handles them
        // for this activity.
        PermissionHelper.handleResult(this, requestCode, permissions, grantResults, null);
    }

    @Override
    protected void onDestroy() {
        // Queued call-log checks are removed before teardown, because queryCallLog sends on
        // messageChannel.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Exceptions from the Flutter teardown are caught and printed, so the EventBus unregister
        // below still runs.
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by the location listener when the page is no longer visible; does nothing if no
     * dialog is showing.
     */
    public final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    //监听图片回调 获取定位信息
    private final BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null location, location type 167, or this marker latitude all count as a failed
            // fix.
            final int FAIL_CODE = 167; //定位失败代码
            final double EPSON = 4.9E-324;//定位失败时的值
            boolean isFailed;
            // A null context counts as alive; otherwise the page counts as alive only while its
            // decor view is visible. If it is not alive, the loading dialog is dismissed and no
            // toast is shown.
            Activity activity = (Activity) getContext();
            boolean isActivityAlive = activity == null || activity.getWindow().getDecorView().getVisibility() == View.VISIBLE;
            if (!isActivityAlive) {
                dismissLoading();
                return;
            } else if (location == null || location.getLocType() == FAIL_CODE || location.getLatitude() == EPSON) {
                isFailed = true;
            } else {
                isFailed = false;
            }

            if (!isFailed) {
                // The address joins province, city, district and street with no separators, for
                // example ProvinceCityDistrictStreet.
                StringBuilder sb = new StringBuilder();
                sb.append(location.getProvince());
                sb.append(location.getCity());
                sb.append(location.getDistrict());
                sb.append(location.getStreet());

                // The first nearby POI name is preferred, with a nearby suffix. Without one, the
                // location description is used; if that is also empty, the failure text is shown
                // even though the fix succeeded.
                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                    AppHelper.logD("BriviRelFlutterAct", location.getPoiList().get(0).getName() + "-----" + location.getLocationDescribe());
                    showToast(BriviRelFlutterAct.this, sb + " " + location.getPoiList().get(0).getName() + "（附近）");
                } else {
                    String toastAddress;
                    if (!TextUtils.isEmpty(location.getLocationDescribe())) {
                        toastAddress = sb + " " + location.getLocationDescribe();
                    } else {
                        toastAddress = getString(StringResources.str_location_failed);
                    }
                    showToast(BriviRelFlutterAct.this, toastAddress);
                }
            } else {
                showToast(BriviRelFlutterAct.this, getString(StringResources.str_location_failed));
            }
            // One-shot: after any fix, successful or failed, the listener unregisters itself and
            // stops the client.
            if (locationService != null) {
                locationService.unregisterListener(this);
                locationService.stop();
            }
        }
    };

    /**
     * Replaces each selected image's path with the watermarked file's path, changing the shared
     * ImageItem objects, then posts the delivery to the main thread. selectedImages is null until
     * a code-41 result arrives.
     */
    public static void updateImagePaths(final BriviRelFlutterAct activity, String markText) {
        final ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < activity.selectedImages.size(); i++) {
            ImageItem item = activity.selectedImages.get(i);
            item.path = PictureWatermarker.addWatermark(activity, item.path, markText);
            items.add(item);
        }
        //刷新UI
        MainThreadUtils.runOnMainThread(() -> uploadImages(activity, items));
    }

    /**
     * Does nothing if the activity is gone. Otherwise it closes the loading dialog and, when
     * Flutter has a pending picker call, answers it with one request per image carrying the file
     * bytes read with Okio.
     */
    public static void uploadImages(BriviRelFlutterAct activity, List<ImageItem> imageList) {
        if (!ActivityUtil.isAlive(activity)) {
            return;
        }
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        if (imageList != null) {
            if (activity.imagePickerApi != null && activity.imagePickerApi.getPendingCallback() != null) {
                List<PigeonUploadImgApi.UploadImgRequest> uploadList = new ArrayList<>();
                for (int i = 0; i < imageList.size(); i++) {
                    ImageItem item = imageList.get(i);
                    // Every item is marked with upload status 2, and that value is also sent as
                    // the request's duration.
                    item.imgUploadStatus = 2;
                    PigeonUploadImgApi.UploadImgRequest uploadImgR = new PigeonUploadImgApi.UploadImgRequest();
                    uploadImgR.setName(item.name);
                    uploadImgR.setPath(item.path);
                    uploadImgR.setEndTime((long) item.width);
                    uploadImgR.setFileSize((long) item.height);
                    uploadImgR.setRatio((double) item.addTime);
                    uploadImgR.setStartTime(item.size);
                    uploadImgR.setDuration((long) item.imgUploadStatus);
                    uploadImgR.setThumbnailPath(item.imgUploadId);
                    uploadImgR.setMimeType(item.mimeType);
                    //copy data
                    if (!TextUtils.isEmpty(item.path)) {
                        File file = new File(item.path);
                        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
                            byte[] bytes = source.readByteArray();
                            uploadImgR.setData(bytes);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    uploadList.add(uploadImgR);
                }
                // The whole list goes back in one success call; an empty imageList produces an
                // empty list.
                activity.imagePickerApi.getPendingCallback().success(uploadList);
            }
        }
    }

    static void showToast(BriviRelFlutterAct activity, final String address) {
        // Posted to the main thread so the listener can call this from any thread; the finishing
        // check runs when the post executes, not when it is queued.
        MainThreadUtils.runOnMainThread(() -> {
            if (activity.isFinishing()) {
                return;
            }
            Toast.makeText(activity, address, Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Request code for the map screen; onActivityResult checks it before every other code.
     */
    public static final int MAP_CODE = 0x61;


    /**
     * 地图回调
     */
    public void selectMapLocation(MethodChannel.Result result) {
        // Stores the result so onActivityResult can answer it when the map screen returns.
        this.pendingResult = result;
        RouterManager.getInstance().build("/abroad/mapselect").navigation(this, MAP_CODE);
    }

    public void exportRetailers(MethodChannel.Result result) {
        // Stores the result, then asks the routed export service to request export permissions for
        // the retailer type only.
        this.pendingResult = result;
        int[] types = new int[]{CustomerTypeEnum.RETAILER.getValue()};
        CustomerExportService service = (CustomerExportService) android.support.v4.media.RouterTextHelper.navigation("/customer/export_service");
        service.requestExportPermissions(this, types);
    }

    public void dialPhone(String orderNo, String phone, boolean autoLogCall) {
        // The dialler opens with the number filled in; if no activity can handle it, the exception
        // is printed and the record request below still goes out.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With autoLogCall, the number is kept for the call-log check on resume, and an
        // engineering record of type 2 is created; AddEngineerRecordCallback stores the id it
        // returns.
        if (autoLogCall) {
            callNumber = phone;
            ApiService apiService = RetrofitManager.getInstance().createService(
                    ServerUrlConfig.getStoreUrl(), ApiService.class);
            Map<String, String> apiParams = new ReqHashMap<>();
            apiParams.put("action", "addEngineeringRecord");
            apiParams.put("user_name", SessionManager.getInstance().getUsername());
            apiParams.put("engineering_order_no", orderNo);
            apiParams.put("record_type", "2");
            apiService.postEngineerOrder(apiParams).enqueue(new AddEngineerRecordCallback(this));
        }
    }

    public void exportCustomers(MethodChannel.Result result, String type) {
        // Stores the result, then asks the routed export service to share an export file of the
        // given type.
        this.pendingResult = result;
        ((CustomerExportService) android.support.v4.media.RouterTextHelper.navigation("/customer/export_service"))
                .shareExportFile(this, type);
    }

    static void queryCallLog(final BriviRelFlutterAct activity) {
        // Reads the newest outgoing call to callNumber, newest first by date, taking only its date
        // and duration columns.
        Cursor cursor = activity.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls.DATE, CallLog.Calls.DURATION},
                CallLog.Calls.NUMBER + "=? and " + CallLog.Calls.TYPE + "=" + CallLog.Calls.OUTGOING_TYPE,
                new String[]{activity.callNumber},
                CallLog.Calls.DATE + " DESC");
        if (cursor != null && cursor.moveToFirst()) {
            long time = cursor.getLong(0);
            long duration = cursor.getLong(1);
            AppHelper.logD("BriviRelFlutterAct", "time " + time + "duration " + duration);
            // A connected call, for example one of 42 seconds, updates the record to type 3 with
            // call_duration 42, and the callback then refreshes Flutter. A zero-length call or a
            // missing record id refreshes Flutter straight away.
            if (duration > 0 && !TextUtils.isEmpty(activity.engineerRecordId)) {
                ApiService apiService = RetrofitManager.getInstance().createService(
                        ServerUrlConfig.getStoreUrl(), ApiService.class);
                String recordId = activity.engineerRecordId;
                Map<String, String> apiParams = new ReqHashMap<>();
                apiParams.put("action", "editEngineeringRecord");
                apiParams.put("user_id", SessionManager.getInstance().getUserId());
                apiParams.put("record_id", recordId);
                apiParams.put("record_type", "3");
                apiParams.put("call_duration", duration + "");
                apiService.postEngineerOrder(apiParams).enqueue(new EditEngineerRecordCallback(activity));
            } else {
                //刷新页面 重新获取数据
                if (!activity.isFinishing()) {
                    activity.messageChannel.send("refresh"); //刷新改变
                }
            }
            cursor.close();
        } else {
            // A null cursor or no matching row also ends in a refresh.
            if (cursor != null) {
                cursor.close();
            }
            //刷新页面 重新获取数据
            if (!activity.isFinishing()) {
                activity.messageChannel.send("refresh"); //刷新改变
            }
        }
        // Cleared on every path so the next resume does not repeat the check; engineerRecordId is
        // left as it is.
        activity.callNumber = null;
    }

}

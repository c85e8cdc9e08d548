/*
 * Previews a material's images and handles downloading them: it counts the download, copies the
 * share text, and then either saves the image to the gallery or opens a share dialog. When the
 * business card is set to show, each downloaded file first goes to a background QR task. The
 * downloadTasks map tracks each URL from "pending at position N" to "finished file". Results come
 * back either through the download callback or as messages to PreviewHandler on the main thread.
 * Share statistics from the server decide whether a reward dialog appears and whether a
 * share-button event is posted.
 */
package com.brivirel.material;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivirel.material.bean.CardBean;
import com.brivirel.material.bean.MaterialBean;
import com.zenvarix.uicomp.model.MaterialShareConfigBean;
import com.zenvarix.uicomp.model.MaterialShareV3Bean;
import app.material.MaterialApiClient;
import ui.share.IntegralShareDialog;
import ui.share.ImageShareDialog;
import app.base3.PhotoPreviewActivity;
import app.clicklistener2.ColorResources;
import app.clicklistener2.StringResources;
import event.ExposureEvent;
import com.zenvarix.event.RefreshEvent;
import event.ShareButtonEvent;
import app.event.IntCallback;
import app.event.IntEvent;
import app.executor.ThreadPool;
import app.core.ImageUtils;
import app.core.CommonUtils;
import app.util.ToastUtils;
import app.util3.AppUtils;
import download.DownloadManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaterialImagePreviewActivity extends PhotoPreviewActivity {

    /**
     * Read from the intent in onCreate. When present with isShow set, downloads are passed through
     * the QR task before being shown.
     */
    CardBean cardData;

    String materialNo = "";

    private ImageShareDialog downloadDialog;

    /**
     * Maps a download URL to a digits-only position string while its QR task runs, and to the
     * result string once the handler records it.
     */
    private HashMap downloadTasks = new HashMap<>();

    /**
     * Placed on the clipboard each time a download starts.
     */
    private String copyContent = "";

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy so that refresh events reach this screen
        // only while it exists.
        EventBus.getDefault().register(this);
        titleLayout.setBackgroundColor(ContextCompat.getColor(this, ColorResources.C_black_34));
        materialNo = getIntent().getStringExtra("extra_material_no");
        cardData = getIntent().getParcelableExtra("extra_card_data");
        copyContent = getIntent().getStringExtra("extra_copy_content");
        // Created on the thread running onCreate, so handleMessage runs on the main looper.
        messageHandler = new PreviewHandler(this);
    }

    @Override
    protected final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if(shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        if (downloadDialog != null && downloadDialog.isShowing()){
            downloadDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // A card change triggers a refetch of the business card detail.
        doNetRequest(MaterialApiClient.getInstance().getService().businessCardDetail(), 0,
                new MaterialImagePreviewCardResponseCallback(this));
    }

    /**
     * Holds the activity weakly so a pending message does not keep a closed screen in memory.
     */
    static final class PreviewHandler extends Handler {

        WeakReference<MaterialImagePreviewActivity> activityRef;

        public PreviewHandler(MaterialImagePreviewActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MaterialImagePreviewActivity activity = activityRef.get();
            // Messages that arrive after the screen is gone or finishing are dropped.
            if (activity != null && !activity.isFinishing()) {
                int adpPos = msg.arg1;
                String adpStr = (String) msg.obj;
                // Records the result before dispatching, so a later download callback for the same
                // URL finds a finished entry instead of a pending one.
                updateTaskResult(activity, adpStr, adpPos);
                switch (msg.what) {
                    case SHOW_DOWNLOAD_STATUS: {
                        activity.showDownloadStatus(adpStr, adpPos);
                        break;
                    }
                    case TOAST_DOWNLOADED_IMAGE: {
                        activity.showSavedToast();
                        break;
                    }
                    case TOAST_DOWNLOAD_FAILED: {
                        activity.showToastResource(StringResources.str_download_failed, false);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Finds the entry still marked with this position and replaces the marker with the result. For
     * example, U→"2" becomes U→path; only the first matching entry changes.
     */
    static void updateTaskResult(MaterialImagePreviewActivity activity, String adpStr, int adpPos) {
        activity.dismissLoadingDialog();
        for (Map.Entry entry : (Set<Map.Entry>) activity.downloadTasks.entrySet()) {
            if (String.valueOf(adpPos).equals(entry.getValue())) {
                entry.setValue(adpStr);
                break;
            }
        }
    }

    /**
     * Bundles the images, start page, material number, card and share text for the preview screen.
     */
    public static void start(Context context, String materialNo, String shareContent,
        ArrayList<MaterialBean.MaterialImagesBean> images, int current, CardBean cardBean) {
        Intent intent = new Intent(context, MaterialImagePreviewActivity.class);
        intent.putParcelableArrayListExtra("extra_picsarray", images);
        intent.putExtra("extra_current_pos", current);
        intent.putExtra("extra_material_no", materialNo);
        intent.putExtra("extra_card_data", cardBean);
        intent.putExtra("extra_copy_content", shareContent);
        context.startActivity(intent);
    }

    @Override
    protected final ArrayList convertToStrings(ArrayList imageArray) {
        if(imageArray != null) {
            ArrayList<String> strings = new ArrayList<>(imageArray.size());
            ArrayList<MaterialBean.MaterialImagesBean> images = imageArray;
            for(MaterialBean.MaterialImagesBean i : images) {
                strings.add(i.bigUrl);
            }
            return strings;
        }
        return null;
    }

    @Override
    protected final void onDownload(Parcelable url) {
        MaterialBean.MaterialImagesBean image = (MaterialBean.MaterialImagesBean) url;
        CommonUtils.copyToClipboard(copyContent, this);
        doNetRequest(MaterialApiClient.getInstance().getService().updateDownloadCount(materialNo),
                0,
                new MaterialImagePreviewResponseCallback(this));
        showMessageDialog(StringResources.customer_downloading, false);
        IntEvent event = new IntEvent(getCurrentPosition(), materialNo, downloadCallback);
        DownloadManager.getInstance().enqueue(image.bigUrl, event);
        DownloadManager.getInstance().startAll();
    }

    /**
     * Saves the image at str to the gallery.
     */
    final void copyToClipboard(String str) {
        ImageUtils.saveImageToGallery(getApplication(), str);
    }

    private void showSavedToast() {
        ToastUtils.showToastResId(this, StringResources.customer_pic_saved_in_gallery, false);
    }

    private void showDownloadStatus(String str, int adpPos) {
        // Results for a page the user has swiped away from are ignored. The dialog is created once
        // and reused.
        if(getCurrentPosition() == adpPos) {
            if (downloadDialog == null) {
                downloadDialog = new ImageShareDialog(this);
                downloadDialog.setListener(new MaterialImagePreviewShareListener(this));
            }
            if (!isFinishing()) {
                downloadDialog.showImage(str);
                downloadDialog.show();
            }
        }
    }
    /**
     * Without an active card, the file is used as is. If state is false it is saved to the gallery
     * with a toast; otherwise it is shown in the share dialog.
     */
    static void onDownloadCallback(MaterialImagePreviewActivity activity, String url, boolean state, int position) {
        if (activity.cardData != null && activity.cardData.isShow) {
            // A digits-only value is the position marker set below, so the QR task for this URL
            // has not reported yet.
            if (null != activity.downloadTasks.get(url)
                    && TextUtils.isDigitsOnly((String) activity.downloadTasks.get(url))) {
                // Still pending: the QR task reports its result when it finishes.
                return;
            }
            if (null != activity.downloadTasks.get(url)) {
                activity.dismissLoadingDialog();
                if (!state) {
                    activity.copyToClipboard((String) activity.downloadTasks.get(url));
                    activity.showSavedToast();
                } else {
                    activity.showDownloadStatus((String) activity.downloadTasks.get(url), position);
                }
            } else {
                // On the first callback for a URL, the page position is stored as a marker and the
                // QR work runs off the main thread.
                activity.downloadTasks.put(url, String.valueOf(position));
                ThreadPool.getExecutor().execute(new MaterialImagePreviewQrTask(activity, url, position, state));
            }
        } else {
            activity.dismissLoadingDialog();
            if (!state) {
                activity.copyToClipboard(url);
                activity.showSavedToast();
            } else {
                activity.showDownloadStatus(url, position);
            }
        }
    }

    private final IntCallback downloadCallback
            = (index, ok, message, value) -> {
        MaterialImagePreviewActivity.onDownloadCallback(MaterialImagePreviewActivity.this, value, ok, index);
        if(isFinishing()){
            return;
        }
        if(!ok) {
            EventBus.getDefault().post(new ExposureEvent(message, ok));
        }
    };

    /**
     * Parses the share statistics. The reward dialog is shown only when the server asks for it and
     * AppUtils does not show its own dialog.
     */
    static void handleShareInfo(MaterialImagePreviewActivity activity, JSONObject data) {
        if (data != null) {
            MaterialShareV3Bean bean = JSON.toJavaObject(data, MaterialShareV3Bean.class);
            boolean showShareDialog = bean != null && bean.shareStat != null
                    && bean.shareStat.isShowIntegralDialog();
            if (showShareDialog) {
                if(!AppUtils.showShareDialog(activity, bean.shareStat, bean.recommendGoods)) {
                    MaterialShareConfigBean integralResultObj = bean.shareStat;
                    if (activity.shareDialog == null) {
                        activity.shareDialog = new IntegralShareDialog(activity);
                    }
                    activity.shareDialog.bind(integralResultObj);
                    // An already visible dialog is dismissed and shown again so that it displays
                    // the newly bound data.
                    if (activity.shareDialog.isShowing()) {
                        activity.shareDialog.dismiss();
                    }
                    activity.shareDialog.show();
                }
            }
            // A share-button event is posted unless the statistics say to show the share button
            // after sharing. A missing bean or statistics object also posts it.
            boolean sendBtnEvent = true;
            if (bean != null && bean.shareStat != null) {
                sendBtnEvent = !bean.shareStat.isShowShareBtnAfterShare();
            }
            if (sendBtnEvent) {
                EventBus.getDefault().post(new ShareButtonEvent());
            }
        }
    }

    /**
     * The three message codes PreviewHandler switches on.
     */
    static final int TOAST_DOWNLOAD_FAILED = 26;

    static final int TOAST_DOWNLOADED_IMAGE = 24;

    static final int SHOW_DOWNLOAD_STATUS = 25;

    private IntegralShareDialog shareDialog;

    /**
     * Created in onCreate and bound to the main looper.
     */
    PreviewHandler messageHandler;
}

/*
 * Shows one marketing material in a screen and lets the user copy, share or download it. onCreate
 * binds views and requests the material and a card record, and bindMaterial fills the layout for
 * image, article or video materials. Clicks on the download button branch by type: grid images are
 * downloaded and counted per material through DownloadCounter and updateDownloadProgress, single
 * images open an image share dialog, and videos are downloaded or reused and then shared. EventBus
 * events update the exposure count or mark the card for reloading on the next onResume, and
 * successful shares increment the counter locally and report it to the server.
 */
package com.brivirel.material;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brivirel.material.adapter.MaterialImageAdapter;
import com.brivirel.material.bean.CardBean;
import com.brivirel.material.bean.MaterialBean;
import com.brivirel.selrevel.webview.ActivityWeb;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.DownloadProgressDialog;
import com.zenvarix.uicomp.ui.SydeTroPlayVideoActivity;
import com.zenvarix.uicomp.widget.GridSpacingItemDecoration;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.base.BaseActivity;
import app.material.MaterialApiClient;
import app.util.DensityUtil;
import app.util.FileUtils;
import app.util.ToastUtils;
import app.util.ViewUtils2;
import app.core.CommonUtils;
import app.clicklistener2.ColorResources;
import app.clicklistener2.DrawableIds;
import app.clicklistener2.LayoutRes;
import app.clicklistener2.ResourceIds;
import app.clicklistener2.StringResources;
import app.clicklistener2.StyleRes;
import app.config.AppConfigUtils;
import com.lzy.imagepicker.ImagePicker;
import event.ExposureEvent;
import com.zenvarix.event.RefreshEvent;
import app.event.StringCallback;
import app.event.StringEvent;
import app.executor.ThreadPool;
import app.dialog2.ShareDialog;
import ui.share.ArticleShareDialog;
import ui.share.ImageShareDialog;
import ui.share.VideoShareDialog;
import download.DownloadManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity owns all state below on the main thread; material stays null until bindMaterial runs,
 * and click handlers that need it return early while it is null.
 */
@Deprecated
public class MaterialDetailActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Read from the launch intent's "materialNo" extra in onCreate and sent with the detail,
     * download-count and download tag requests.
     */
    private String materialNo;
    /**
     * Result of loadCardDetail; null until that request succeeds, and its isShow flag decides
     * whether downloaded images go straight to the gallery or through a ThreadPool task.
     */
    CardBean card;
    TextView downloadNumView;

    private TextView titleView;

    private TextView tagView;
    private TextView captionView;

    private ImageView singleImageView;
    private RecyclerView imageRecyclerView;

    private MaterialImageAdapter imageAdapter;

    /**
     * Bottom action buttons; onClick tells them apart by reference comparison with these fields.
     */
    private View downloadLayout, copyLayout, shareLayout;
    private TextView mustShareView;

    MaterialBean material;
    private ImageView moreView;
    private TextView backView;

    private View articleLayout;
    private SimpleDraweeView articleCoverView;
    private TextView articleTitleView;
    private View topLayout;
    private TextView downloadShareView;
    private View containerLayout;
    private FrameLayout videoFaceLayout;
    private ImageView videoFaceView;

    /**
     * Created on the first share click and reused, so its title and button texts reflect the
     * copy-share mode at that first click only.
     */
    CommonTwoButtonDialog shareDialog;

    IWXAPI wxApi = null;

    /**
     * Set by a RefreshEvent and cleared in onResume, so any number of events before a resume cause
     * one card reload.
     */
    private boolean needsRefresh = false;

    MessageHandler handler;
    /**
     * Copy of the material's image list made on the first preview and reused by every later
     * preview.
     */
    private ArrayList<MaterialBean.MaterialImagesBean> images;
    private ArticleShareDialog articleShareDialog;
    private ImageShareDialog imageShareDialog;
    /**
     * Maps a material number to its DownloadCounter; the entry is replaced each time a multi-image
     * download starts.
     */
    private HashMap downloadCounters = new HashMap();

    /**
     * Per-material tally of how many enqueued images have been reported back, used by
     * markImageSaved to toast once the last one arrives.
     */
    static class DownloadCounter {
        /**
         * 总数
         */
        public int totalCount;
        /**
         * 已下载图片数
         */
        public int downloadedCount;

        public DownloadCounter(int total) {
            totalCount = total;
        }
    }

    /**
     * Receives each grid image download result, tagged with the material number given to its
     * StringEvent.
     */
    private final StringCallback imageDownloadCallback = new StringCallback() {
        @Override
        public void onValue(String tag, String filePath, boolean result) {
            // A true result counts the image directly; a false result passes the file path to
            // afterDownload, which either adds it to the gallery and counts it or hands it to a
            // background task.
            if (result) {
                markImageSaved(tag);
            } else {
                afterDownload(MaterialDetailActivity.this, filePath, tag);
            }
            // The tally above runs even while finishing, but the view updates in
            // updateDownloadProgress are skipped then.
            if (isFinishing()) {
                return;
            }
            updateDownloadProgress(MaterialDetailActivity.this);
        }
    };

    /**
     * Used only for single-image materials; only a false result opens the share flow with the
     * downloaded path, and a true result is ignored.
     */
    private final StringCallback singleDownloadCallback = new StringCallback() {
        @Override
        public void onValue(String tag, String filePath, boolean result) {
            if (!result) {
                handleSingleImageDownloaded(MaterialDetailActivity.this, filePath);
            }
        }
    };

    /**
     * Copies text to the clipboard; toast controls whether the "copied" message appears, so silent
     * copies accompany share dialogs while the copy button shows it.
     */
    final void copyText(final String text, final boolean toast) {
        CommonUtils.copyToClipboard(text, this);
        if (toast) {
            showToastResource(StringResources.customer_copyed, false);
        }
    }

    /**
     * Fetches the card record and maps the JSON response into a CardBean; the failure handler does
     * nothing with the error, so card keeps its previous value.
     */
    private void loadCardDetail() {
        doNetRequest(MaterialApiClient.getInstance().getService()
                        .businessCardDetail(),
                0, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(Object object) {
                JSONObject jsonObject = (JSONObject) object;

                // Skips the assignment once the activity is finishing, since the response may
                // arrive after the user has left.
                if (!isFinishing()) {
                    card = JSON.toJavaObject(jsonObject, CardBean.class);
                }
            }

            @Override
            public void onFail(String status, String error, Object object) {
                JSONObject jsonObject = (JSONObject) object;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.material_detail_activity);

        // Registration must be matched by the unregister in onDestroy; both onMessageEvent methods
        // are delivered on the main thread.
        EventBus.getDefault().register(this);

        materialNo = getIntent().getStringExtra("materialNo");

        backView = findViewById(ResourceIds.tv_left);
        titleView = findViewById(ResourceIds.item_tv_title);
        moreView = findViewById(ResourceIds.item_iv_more);
        tagView = findViewById(ResourceIds.item_tv_tag);
        captionView = findViewById(ResourceIds.item_tv_content);
        singleImageView = findViewById(ResourceIds.item_single_iv);
        imageRecyclerView = findViewById(ResourceIds.item_img_rv);
        downloadLayout = findViewById(ResourceIds.lay_download);
        copyLayout = findViewById(ResourceIds.lay_copy);
        shareLayout = findViewById(ResourceIds.lay_share);
        mustShareView = findViewById(ResourceIds.item_tv_must_share);
        downloadNumView = findViewById(ResourceIds.tv_download_num);
        articleLayout = findViewById(ResourceIds.lay_article);
        articleCoverView = findViewById(ResourceIds.sd_article);
        articleTitleView = findViewById(ResourceIds.tv_article_title);
        topLayout = findViewById(ResourceIds.lay_top_view);
        downloadShareView = findViewById(ResourceIds.tv_download_share);
        containerLayout = findViewById(ResourceIds.lay_container);
        // Hidden until bindMaterial makes it visible, so no empty layout is shown while the detail
        // request is loading.
        containerLayout.setVisibility(View.GONE);

        videoFaceLayout = findViewById(ResourceIds.lay_video_face);
        videoFaceView = findViewById(ResourceIds.iv_video_face);
        // playVideo reads material, so this tap relies on bindMaterial having already run.
        videoFaceView.setOnClickListener(v -> playVideo(this));
        ViewGroup.LayoutParams p = videoFaceLayout.getLayoutParams();
        // Height keeps a 28:16 frame over the screen width minus 60dp; for a 1080px screen at
        // density 3 that is (1080 - 180) * 16 / 28 = 514px.
        p.height = (int) ((DensityUtil.getScreenWidth() - DensityUtil.dp2px(60)) * (16.0f / 28));
        videoFaceLayout.setLayoutParams(p);

        backView.setOnClickListener(this);
        singleImageView.setOnClickListener(this);
        downloadLayout.setOnClickListener(this);
        copyLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        articleLayout.setOnClickListener(this);

        moreView.setVisibility(View.GONE);
        // The handler keeps only a weak reference, so queued messages do not hold the activity
        // alive.
        handler = new MessageHandler(this);

        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // The detail response goes to MaterialDetailResponseCallback; this request passes a
        // loading string resource where the card request passes 0.
        doNetRequest(MaterialApiClient.getInstance().getService()
                        .getMaterialDetail(materialNo),
                StringResources.loading, new MaterialDetailResponseCallback(this));

        loadCardDetail();

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExposureEvent event) {
        // Events arriving before the material is bound are dropped rather than counted.
        if (event == null || material == null) {
            return;
        }
        // Single-image materials count only forwarded events. All other types count
        // only the others.
        if (material.isSingleImg()) {
            if (event.forwarded) {
                ++material.exposureNum;
                downloadNumView.setText(String.valueOf(material.exposureNum));
            }
        } else {
            if (event.forwarded) {
                return;
            }
            // Always true at this point because of the guard at the top; the count still increases
            // during a grid download, but the text is left alone then so the "n/m" progress is not
            // overwritten.
            if (material != null) {
                ++material.exposureNum;
                if (!material.isInDownload()) {
                    downloadNumView.setText(String.valueOf(material.exposureNum));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so the status bar colour is restored after returning from
        // another screen.
        ImmersionBar.with(this).statusBarColor(ColorResources.C6).init();
        // Clears the flag before reloading so that a second resume without a new RefreshEvent does
        // not request again.
        if (needsRefresh) {
            needsRefresh = false;
            loadCardDetail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        needsRefresh = true;
    }

    /**
     * Static helper taking the activity explicitly; material must be non-null since its video URL
     * and cover are read directly.
     */
    public static void playVideo(MaterialDetailActivity activity) {
        MaterialBean bean = activity.material;
        SydeTroPlayVideoActivity.start(activity, bean.materialVideoUrl, bean.materialCover);
    }

    /**
     * Always shows the "copied" toast, unlike the silent copies made before share dialogs.
     */
    static void copyTextAndToast(MaterialDetailActivity activity, String text) {
        activity.copyText(text, true);
    }

    @Override
    public void onClick(View view) {
        if (view == backView) {
            onBackPressed();
        } else if (view == singleImageView) {
            // previewImages returns without opening anything when material is null or has no
            // images.
            previewImages(material, 0);
        }
        else if (view == downloadLayout) {
            if (material == null){
                return;
            }
            // Download button behaviour depends on the material type; a type matching none of the
            // three branches does nothing.
            if (material.isArticleType()){
                if (material == null) {
                    return;
                }
                // The article share dialog and its exposure listener are created once and reused;
                // only the article info is refreshed on each click.
                if (articleShareDialog == null) {
                    articleShareDialog = new ArticleShareDialog(this);
                    articleShareDialog.setListener(new MaterialDetailExposureListener(this));
                }
                if (!isFinishing()) {
                    copyText(material.materialCaption, false);

                    articleShareDialog.setArticleInfo(material.materialCover, material.shareLink, material.materialArticleTitle);
                    articleShareDialog.show();
                }

            } else if (material.isImageType()) {
                List<MaterialBean.MaterialImagesBean> images;

                // Single images skip the counter, progress and download-count report; the first
                // image is downloaded and singleDownloadCallback opens the share dialog.
                if (material.isSingleImg()) {
                    images = material.materialImages;
                    DownloadManager.getInstance().enqueue(images.get(0).bigUrl,
                            new StringEvent(this.materialNo, singleDownloadCallback));
                    DownloadManager.getInstance().startAll();
                    return;
                }
                images = material.materialImages;

                // Ignores taps while a grid download is running; the status set next is cleared by
                // updateDownloadProgress once every image has reported back.
                if (material.isInDownload()) {
                    return;
                }
                material.setDownloadStatus(true);
                downloadShareView.setText(StringResources.customer_downloading);
                // Incremented locally at the start of the download; the server is told through
                // updateDownloadCount, with OwnerCardNoOpResponseCallback handling the reply.
                material.exposureNum += 1;

                doNetRequest(MaterialApiClient.getInstance().getService()
                                .updateDownloadCount(this.materialNo),
                        0, new OwnerCardNoOpResponseCallback());

                copyText(material.materialCaption, false);

                // The counter must exist before any image is enqueued, because markImageSaved
                // ignores tags without a counter; for 3 images the gallery toast fires when the
                // third result is counted.
                downloadCounters.put(material.materialNo, new DownloadCounter(images.size()));
                for (MaterialBean.MaterialImagesBean materialImagesBean : images) {
                    DownloadManager.getInstance().enqueue(materialImagesBean.bigUrl,
                            new StringEvent(material.materialNo, imageDownloadCallback));
                }

                // Enqueuing only queues the URLs; nothing downloads until startAll is called.
                DownloadManager.getInstance().startAll();
            } else if (material.isVideoType()) {
                String videoPath = androidx.camera.core.e_2.videoFilePath(material.materialVideoUrl);
                // Reuses a video already at the derived local path; otherwise a progress dialog
                // downloads it to that same path, with MaterialDetailCoverCallback handling the
                // result.
                if (FileUtils.isValid(videoPath)) {
                    showVideoShareDialog(material.materialCover, videoPath);
                } else {
                    DownloadProgressDialog dialog = new DownloadProgressDialog(material.materialVideoUrl, androidx.camera.core.e_2.videoFilePath(material.materialVideoUrl));
                    dialog.setListener(new MaterialDetailCoverCallback(this));
                    dialog.showDialog(getSupportFragmentManager());
                }

            }
        } else if (view == copyLayout) {
            if (material == null) {
                return;
            }
            copyText(material.materialCaption, true);
        } else if (view == shareLayout) {
            if (material == null) {
                return;
            }
            String commandContent = material.commandContent;
            // The dialog is built once; the mode check below runs only on that first build.
            if (shareDialog == null) {
                shareDialog = new CommonTwoButtonDialog(this, StyleRes.dialog_untran);

                if (AppConfigUtils.isCopyShareMode()) {
                    shareDialog.setTitleText(getString(StringResources.customer_share));
                    shareDialog.setButtonTexts(StringResources.material_copy, StringResources.str_cancel);
                } else {
                    shareDialog.setTitleText(getString(StringResources.customer_command_invite));
                    shareDialog.setButtonTexts(StringResources.customer_command_send, StringResources.str_cancel);
                }
                shareDialog.setCancelTypeface(Typeface.NORMAL);
                shareDialog.setOkTypeface(Typeface.BOLD);
                shareDialog.setListener(new WeChatTextShareListener(this));
            }

            // Tag and body are refreshed on every click, so WeChatTextShareListener can read the
            // current command text from the tag.
            if (!isFinishing()) {
                shareDialog.setTag(commandContent);
                shareDialog.setBodyText(commandContent);
                shareDialog.show();
            }


        } else if (view == articleLayout) {

            if (material == null) {
                return;
            }

            // Opens the material's share link in the in-app web screen.
            ActivityWeb.start3(this, material.shareLink);

        }
    }

    /**
     * Builds a new video share dialog on each call; despite the parameter name, the download
     * branch passes the material cover here.
     */
    final void showVideoShareDialog(String materialUrl, String videoPath) {

        if (isFinishing()) {
            return;
        }
        VideoShareDialog shareDialog = new VideoShareDialog(this, materialUrl);
        shareDialog.setVideoPath(videoPath);
        shareDialog.setListener(new ShareDialog.ShareListener() {
            @Override
            public void onSuccess() {
                // A successful share bumps the shown count locally and reports it through
                // reportShare.
                ++material.exposureNum;
                downloadNumView.setText(String.valueOf(material.exposureNum));
                reportShare(MaterialDetailActivity.this);
            }

            @Override
            public void onCancel() {
            }
        });
        // Caption is copied silently just before the dialog appears so the user can paste it
        // alongside the video.
        CommonUtils.copyToClipboard(material.materialCaption, this);
        shareDialog.show();

    }

    /**
     * Counts one saved image for the material whose number is the tag; null tags and unknown
     * materials are ignored.
     */
    private void markImageSaved(String tag) {
        if (tag == null) {
            return;
        }
        DownloadCounter counter = (DownloadCounter) downloadCounters.get(tag);
        if (counter != null) {
            counter.downloadedCount += 1;
            // Uses equality, so the toast appears once, when the count reaches the total, and not
            // on later increments.
            if (counter.downloadedCount == counter.totalCount) {
                ToastUtils.showToastResId(this, StringResources.customer_pic_saved_in_gallery, false);
            }
        }
    }

    /**
     * Opens the preview screen at currentIndex with the caption and card; does nothing for a null
     * bean or an empty image list.
     */
    final void previewImages(MaterialBean bean, int currentIndex) {
        if (bean == null) {
            return;
        }
        List<MaterialBean.MaterialImagesBean> images = bean.materialImages;

        if (images == null || images.isEmpty()) {
            return;
        }
        // Only the first call copies the list; later calls reuse that copy even if a different
        // bean is passed.
        if (this.images == null) {
            this.images = new ArrayList<MaterialBean.MaterialImagesBean>(bean.materialImages);
        }

        MaterialImagePreviewActivity.start(this, materialNo, bean.materialCaption, this.images, currentIndex, card);

    }

    /**
     * Message codes handled by MessageHandler: 18 carries a material-number tag in obj, 19 carries
     * an image file path.
     */
    private static final int HANDLER_MSG_WHAT_IMAGE_DOWNLOAD = 18;
    private static final int HANDLER_MSG_WHAT_SINGLE_IMAGE_SHARE = 19;

    /**
     * A count of zero leaves the view's existing text untouched.
     */
    private void showExposureNum(int num) {
            // 曝光率
        if (num != 0) {
            downloadNumView.setText(String.valueOf(num));
        }
    }

    /**
     * Created in onCreate, so it runs on that thread's looper; it drops messages when the activity
     * has been collected or is finishing.
     */
    static class MessageHandler extends Handler {
        WeakReference<MaterialDetailActivity> activityRef;

        public MessageHandler(MaterialDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MaterialDetailActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case HANDLER_MSG_WHAT_SINGLE_IMAGE_SHARE:
                    String path = (String) msg.obj;
                    activity.showImageShareDialog(path);
                    break;
                case HANDLER_MSG_WHAT_IMAGE_DOWNLOAD:
                    activity.markImageSaved((String) msg.obj);
                    break;
            }
        }
    }

    /**
     * Fills every view from the loaded bean and stores it as the current material; only the branch
     * matching the bean's type makes its section visible.
     */
    static void bindMaterial(MaterialDetailActivity activity, MaterialBean bean) {
        activity.containerLayout.setVisibility(View.VISIBLE);
        activity.topLayout.setVisibility(View.VISIBLE);
        activity.material = bean;
        // Must-share materials show their badge and get 30dp of top padding instead of 20dp to
        // leave room for it.
        if (bean.isTodayMustShare()) {
            activity.mustShareView.setVisibility(View.VISIBLE);
            activity.containerLayout.setPadding(0, ScreenUtil.dip2px(30.0F), 0, 0);
        } else {
            activity.mustShareView.setVisibility(View.GONE);
            activity.containerLayout.setPadding(0, ScreenUtil.dip2px(20.0F), 0, 0);
        }
        activity.titleView.setText(bean.materialTitle);

        // tags joined with " | "
        List<String> materialTags = bean.materialTags;
        // For tags ["a", "b", "c"] this produces "a | b | c"; an empty list gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < materialTags.size(); i++) {
            builder.append(materialTags.get(i));
            if (i != materialTags.size() - 1) {
                builder.append(" | ");
            }
        }
        activity.tagView.setText(builder.toString());
        activity.captionView.setText(bean.materialCaption);
        // Caption is set directly and then passed to ViewUtils2.bindText as well.
        ViewUtils2.bindText(activity.captionView, bean.materialCaption);

        if (bean.isImageType()) {
            List<MaterialBean.MaterialImagesBean> materialImages = bean.materialImages;
            if (materialImages != null && materialImages.size() != 0) {
                if (bean.isSingleImg()) {
                    activity.singleImageView.setVisibility(View.VISIBLE);
                    activity.imageRecyclerView.setVisibility(View.GONE);
                    MaterialBean.MaterialImagesBean image = bean.materialImages.get(0);

                    // fit the single image into the width / height bounds, keeping a minimal width
                    int width = DensityUtil.dip2px(activity, image.smallWidth);
                    int height = DensityUtil.dip2px(activity, image.smallHeight);
                    int maxWidth = DensityUtil.getScreenWidth() - DensityUtil.dip2px(activity, 60.0F);
                    int minWidth = DensityUtil.dip2px(activity, 150.0F);
                    int maxHeight = DensityUtil.dip2px(activity, 300.0F);
                    // Example at density 3 on a 1080px screen, so maxWidth 900, minWidth 450,
                    // maxHeight 900: a 400x200dp image is 1200x600px with ratio 2, is too wide and
                    // not too tall, so it becomes 900x450. A 100x400dp image is 300x1200px with
                    // ratio 0.25, so its width becomes 900 * 0.25 = 225, is raised to 450, and its
                    // height is capped at 900.
                    float ratio = width * 1.0F / height;
                    if (width >= maxWidth) {
                        int scaledHeight = (int) (maxWidth / ratio);
                        if (height < maxHeight) {
                            height = scaledHeight;
                            width = maxWidth;
                        } else {
                            width = maxWidth;
                            height = maxHeight;
                        }
                    } else if (height < maxHeight) {
                        if (width <= minWidth) {
                            width = minWidth;
                        }
                    } else {
                        width = (int) (maxHeight * ratio);
                        if (width <= minWidth) {
                            width = minWidth;
                        }
                        height = maxHeight;
                    }
                    Glide.with(activity)
                            .load(image.smallUrl).override(width, height)
                            .transform(new CenterCrop(),
                                    new RoundedCorners((int) DensityUtil.dp2px(4.0F)))
                            .into(activity.singleImageView);
                    activity.downloadShareView.setText(StringResources.customer_share_now);
                    activity.downloadShareView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_share, 0, 0, 0);
                    activity.showExposureNum(bean.exposureNum);
                } else {
                    activity.singleImageView.setVisibility(View.GONE);
                    activity.imageRecyclerView.setVisibility(View.VISIBLE);
                    // The grid is set up and given data only on the first bind; a later bind keeps
                    // the adapter and its original image list.
                    if (activity.imageAdapter == null) {
                        activity.imageRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
                        activity.imageAdapter = new MaterialImageAdapter();
                        activity.imageRecyclerView.addItemDecoration(new GridSpacingItemDecoration((int) DensityUtil.dp2px(10.0F)));
                        activity.imageRecyclerView.setAdapter(activity.imageAdapter);
                        activity.imageAdapter.setNewData(bean.materialImages);
                        activity.imageAdapter.setOnItemClickListener(new MaterialDetailItemClickListener(activity));
                    }
                    activity.downloadShareView.setText(StringResources.customer_download_now);
                    activity.downloadShareView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.uicomp_ic_download, 0, 0, 0);
                    activity.showExposureNum(bean.exposureNum);
                }
            } else {
                activity.singleImageView.setVisibility(View.GONE);
                activity.imageRecyclerView.setVisibility(View.GONE);
            }
        } else if (bean.isArticleType()) {
            activity.articleLayout.setVisibility(View.VISIBLE);
            activity.articleCoverView.setImageURI(bean.materialCover);
            activity.articleTitleView.setText(bean.materialArticleTitle);
            activity.downloadShareView.setText(StringResources.customer_share_now);
            activity.downloadShareView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_share, 0, 0, 0);
            activity.showExposureNum(bean.exposureNum);
        } else if (bean.isVideoType()) {
            activity.videoFaceLayout.setVisibility(View.VISIBLE);
            // Loads the cover from activity.material, which was set to this bean at the start of
            // the method.
            Glide.with(activity).load(activity.material.materialCover)
                    .transform(new CenterCrop(),
                            new RoundedCorners((int) DensityUtil.dp2px(4.0F)))
                    .into(activity.videoFaceView);
            activity.downloadShareView.setText(StringResources.customer_share_now);
            activity.downloadShareView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_share, 0, 0, 0);
            activity.showExposureNum(bean.exposureNum);
        }
    }

    /**
     * Sends the share-count update for the current material with MaterialNoOpResponseCallback
     * handling the reply; material must already be bound.
     */
    static void reportShare(MaterialDetailActivity activity) {
        activity.doNetRequest(MaterialApiClient.getInstance().getService()
                        .updateShareCount(activity.material.materialNo),
                0, new MaterialNoOpResponseCallback());
    }

    /**
     * Without a card, or when the card's isShow is false, the file is added to the gallery and
     * counted at once; otherwise MaterialDetailQrTask processes it on ThreadPool.
     */
    static void afterDownload(MaterialDetailActivity activity, String path, String materialNo) {
        if (activity.card == null || !activity.card.isShow) {
            ImagePicker.galleryAddPic(activity.getApplication(), new java.io.File(path));
            activity.markImageSaved(materialNo);
        } else {
            ThreadPool.getInstance().execute(new MaterialDetailQrTask(activity, path, materialNo));
        }
    }

    /**
     * Same card check as afterDownload: with no visible card the share dialog opens right away,
     * otherwise MaterialDetailShareRunnable runs on ThreadPool with the file path.
     */
    static void handleSingleImageDownloaded(MaterialDetailActivity activity, String filePath) {
        if (activity.card == null || !activity.card.isShow) {
            activity.showImageShareDialog(filePath);
        } else {
            ThreadPool.getInstance().execute(new MaterialDetailShareRunnable(activity, filePath));
        }
    }

    /**
     * The dialog and its listener are created once; each call sets the new image and copies the
     * caption before showing.
     */
    private void showImageShareDialog(String filePath) {
        if (imageShareDialog == null) {
            imageShareDialog = new ImageShareDialog(this);
            imageShareDialog.setListener(new ShareDialog.ShareListener() {
                @Override
                public void onSuccess() {

                    ++material.exposureNum;
                    downloadNumView.setText(String.valueOf(material.exposureNum));
                    reportShare(MaterialDetailActivity.this);
                }

                @Override
                public void onCancel() {

                }
            });
        }
        if (!isFinishing()) {
            CommonUtils.copyToClipboard(material.materialCaption, this);
            imageShareDialog.showImage(filePath);
            imageShareDialog.show();
        }
    }

    /**
     * Called once per grid image result; downloadedNum counts results, so for 3 images the text
     * reads "1/3", then "2/3", and the third result restores the exposure count and the download
     * label.
     */
    static void updateDownloadProgress(MaterialDetailActivity activity) {
        if (activity.material == null) {
            return;
        }
        MaterialBean bean = activity.material;
        bean.downloadedNum += 1;
        List<MaterialBean.MaterialImagesBean> images = bean.materialImages;
        if (images != null) {
            // The download status is cleared only here, which lets the download button start a new
            // batch again.
            if (activity.material.downloadedNum >= images.size()) {
                activity.downloadNumView.setText(String.valueOf(activity.material.exposureNum));
                activity.downloadShareView.setText(StringResources.customer_download_now);
                activity.material.setDownloadStatus(false);
            } else {
                String progress = String.format("%s/%s", new Object[]{activity.material.downloadedNum, activity.material.materialImages.size()});
                activity.downloadNumView.setText(progress);
            }
        }
    }

}

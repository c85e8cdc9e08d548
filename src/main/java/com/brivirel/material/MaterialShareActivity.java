/*
 * Runs a share screen for one material item in one of four modes: single image, multiple images,
 * video or link. The mode comes from an intent extra or, when that is missing, from the material
 * itself. The static start methods capture a screenshot of the calling activity and launch this
 * one. The screenshot then arrives over EventBus and is blurred into the background. onCreate
 * prepares the local file each mode needs, downloading a single image or a video when it is not
 * already local, shows the matching buttons and builds shareCallback, which the per-target share
 * methods call after a successful share. saveQrCodeImage and QrCodeCallback record each saved file
 * and call onImageSaved, which counts saves per material number against the counter set up in
 * startImageDownload and, once all are in, finishes, first opening the system chooser if
 * shareAfterSave is set.
 */
package com.brivirel.material;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.sydetro.share.model.LormeRiaLinkBean;
import com.sydetro.share.model.LormeRiaPhotoBean;
import com.sydetro.share.model.LormeRiaVideoBean;
import com.sydetro.share.service.ShareService;
import com.brivirel.material.bean.CardBean;
import com.brivirel.material.bean.MaterialBean;
import com.zenvarix.dialog.DownloadProgressDialog;
import com.zenvarix.uicomp.utils.MainThreadUtils;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.zenvarix.uicomp.widget.round.EzpRateLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.base.BaseActivity;
import app.clicklistener.ViewClickListener;
import app.clicklistener2.ActionClickDispatcher;
import app.clicklistener2.ActivityClickListener;
import app.clicklistener2.ClickDispatcher;
import app.clicklistener2.DialogClickListener;
import app.clicklistener2.DrawableIds;
import app.clicklistener2.FlowClickListener;
import app.clicklistener2.GeneralClickDispatcher;
import app.clicklistener2.LayoutRes;
import app.clicklistener2.ListClickDispatcher;
import app.clicklistener2.NavigationClickDispatcher;
import app.clicklistener2.NavigationClickDispatcher2;
import app.clicklistener2.PageClickListener;
import app.clicklistener2.ResourceIds;
import app.clicklistener2.ResultClickDispatcher;
import app.clicklistener2.SearchClickDispatcher;
import app.clicklistener2.StringResources;
import app.clicklistener2.WorkReportClickDispatcher;
import app.common.StringUtils;
import app.core.CommonUtils;
import app.dialog2.ShareDialog;
import app.event.StringCallback;
import app.event.StringEvent;
import app.executor.ThreadPool;
import app.material.MaterialApiClient;
import com.lzy.imagepicker.ImagePicker;
import app.util.FileUtils;
import app.util.ToastUtils;
import download.DownloadManager;
import ui.share.DownloadingDialog;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.common.CollectionUtil;
import events.BitmapEvent;
import event.MaterialShareEvent;
import events.PosTagEvent;
import com.zenvarix.event.RefreshEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/material/share")
public class MaterialShareActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys. EXTRA_MATERIAL_JSON is read only when the parcelable EXTRA_MATERIAL is
     * absent, and EXTRA_FROM is passed on in every MaterialShareEvent this class posts.
     */
    private static final String EXTRA_FROM = "extra_from";
    private static final String EXTRA_MATERIAL = "extra_material";
    private static final String EXTRA_MATERIAL_JSON = "extra_material_json";
    private static final String EXTRA_FILE_URL = "extra_file_url";
    private static final String EXTRA_COVER_URL = "extra_cover_url";
    private static final String EXTRA_CARD_DATA = "extra_card_data";
    private ConstraintLayout topLayout;
    private ConstraintLayout containerLayout;
    private TextView wechatView;
    private TextView facebookView;
    private TextView moreView;
    private TextView messengerView;
    private TextView twitterView;
    private TextView cancelView;
    private TextView downloadView;
    private TextView tvSaveNum;
    /**
     * Made invisible, keeping its space, while a single image or a video is still downloading; for
     * a single image showBlurredCover shows it again.
     */
    LinearLayout bottomLayout;
    private ImageView videoFaceImage;
    /**
     * 单图分享封面
     */
    private ImageView singleImageFace;
    /**
     * 多图封面
     */
    private Group mulImageGroup;
    /**
     * 模糊化背景
     */
    private ImageView blurImage;

    private ImageView mulImageFace;

    /**
     * 素材分享跳转类型，1:单图分享, 2:多图分享, 4:视频分享, 5:图文分享
     */
    private static final String EXTRA_SHARE_TYPE = "extra_share_type";
    /**
     * Values stored in EXTRA_SHARE_TYPE and shareType; 0 means the extra was absent and makes
     * onCreate infer the mode from the material.
     */
    private static final int SHARE_TYPE_IMAGE_SINGLE = 1;
    private static final int SHARE_TYPE_IMAGE_MULTIPLE = 2;
    private static final int SHARE_TYPE_VIDEO = 4;
    private static final int SHARE_TYPE_LINK = 5;
    /**
     * Selects the setup branch in onCreate and the behaviour of shareCallback and shareContent; if
     * it stays 0, neither switch in onCreate matches, so no share button gets a listener.
     */
    private int shareType;
    /**
     * 素材数据信息
     */
    private MaterialBean material;

    /**
     * Read from EXTRA_CARD_DATA; when non-null with isShow set, downloaded images go through a QR
     * watermark task on a pool thread instead of being used directly.
     */
    CardBean card;

    /**
     * Starts from EXTRA_FILE_URL and is replaced by the local video path or, for a downloaded
     * single image, by showBlurredCover; shareContent and the sharePhoto and shareVideo methods
     * read it.
     */
    String fileUrl;//分享的文件路径
    /**
     * Set only in link mode, from material.webLink.
     */
    private String webLink;// Web链接
    private String title;
    /**
     * 图文或视频分享的封面
     */
    private String coverUrl;

    /**
     * 单图分享封面
     */
    private String coverUrlExtra;
    /**
     * Shown only when the video file already exists locally at onCreate time.
     */
    EzpRateLayout videoFaceLayout;

    /**
     * Set by shareCallback.onCancel in multi-image mode; onImageSaved reads it once all images are
     * saved to choose between just finishing and opening the system chooser first, and clears it.
     */
    protected boolean shareAfterSave;
    /**
     * 微信 OpenApi
     */
    private IWXAPI wxApi = null;

    /**
     * Raw map from materialNo to a MaterialListActivity.PositionEvent used as a progress counter:
     * startImageDownload puts one per material built from the image count, and onImageSaved
     * increments its pending field.
     */
    protected HashMap imageCounters;

    /**
     * Built at the end of onCreate, so it stays null when onCreate finishes early for a missing
     * material; every share method checks it for null before calling it.
     */
    private ShareDialog.ShareListener shareCallback;
    private String from;

    /**
     * Creates both per-material maps up front so the save callbacks can use them without null
     * checks.
     */
    public MaterialShareActivity() {
        wxApi = null;
        this.imageCounters = new HashMap();
        this.savedPaths = new HashMap<>();
    }

    /**
     * 分享出去的素材图片数据
     */
    private List<MaterialBean.MaterialImagesBean> materialImages;
    /**
     * Maps materialNo to the local paths saved so far, in save order; onImageSaved turns that list
     * into content URIs for the multi-file chooser.
     */
    protected HashMap<String, List<String>> savedPaths;

    /**
     * Receives the result of the single-image download started in onCreate; taskId is not read.
     * Success hands the file to onImageDownloaded, failure closes the loading dialog and shows a
     * toast while the bottom bar stays invisible.
     */
    private final StringCallback downloadListener = new StringCallback() {
        @Override
        public final void onValue(String taskId, String filePath, boolean isFail) {
            if (!isFail) {
                onImageDownloaded(MaterialShareActivity.this, filePath);
            } else {
                MaterialShareActivity.this.dismissLoadingDialog();
                MaterialShareActivity.this.showToastResource(StringResources.str_download_failed, false);
            }
        }
    };
    /**
     * Created lazily by startImageDownload and reused on later calls; dismissed by onImageSaved
     * when a material completes and by onDestroy.
     */
    private DownloadingDialog loadingDialog3;

    /**
     * Creates the list when materialNo is new; duplicate paths are kept, so a file recorded twice
     * is shared twice.
     */
    final void addSavedPath(String materialNo, String filePath) {
        List<String> paths = savedPaths.get(materialNo);
        if (paths == null) {
            paths = new ArrayList<String>();
            savedPaths.put(materialNo, paths);
        }
        paths.add(filePath);
    }

    /**
     * Each saved image calls this once; a null materialNo or a key without a counter is ignored.
     * Only the call that brings pending up to position runs the completion branch, so earlier
     * calls only count.
     */
    final void onImageSaved(String materialNo) {
        if (materialNo == null) {
            return;
        }

        MaterialListActivity.PositionEvent counter = (MaterialListActivity.PositionEvent)this.imageCounters.get(materialNo);
        // 该素材的全部图片都已处理完成
        if (counter != null && ++counter.pending == counter.position) {
            ToastUtils.showToastResId(this, StringResources.customer_pic_saved_in_gallery, false);
            if (this.loadingDialog3 != null && this.loadingDialog3.isShowing()) {
                this.loadingDialog3.dismiss();
            }

            // Without a pending share the save itself was the goal, so the screen closes at once.
            if (!this.shareAfterSave) {
                this.finish();
            } else {
                // Cleared before sharing so a later completion does not open the chooser again.
                this.shareAfterSave = false;
                // No recorded paths means nothing to share, so the activity just closes.
                if (CollectionUtil.isEmpty(this.savedPaths.get(materialNo))) {
                    this.finish();
                } else {
                    List<String> materialFilePaths = this.savedPaths.get(materialNo);
                    String shareTitle = material.materialTitle;

                    if (!CollectionUtil.isEmpty(materialFilePaths)) {
                        ArrayList shareFileUris = new ArrayList();
                        Iterator iterator = materialFilePaths.iterator();

                        while(iterator.hasNext()) {
                            String filePath = (String)iterator.next();
                            File shareFile = new File(filePath);
                            // Files are exposed through the FileProvider whose authority is the
                            // package name plus ".provider"; each path must lie under a root that
                            // provider declares, otherwise getUriForFile throws
                            // IllegalArgumentException.
                            Uri shareUri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", shareFile);
                            shareFileUris.add(shareUri);
                        }

                        if (!shareFileUris.isEmpty()) {
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareFileUris);
                            shareIntent.setType("image/*");
                            // Gives the receiving app read access to the content URIs; without it
                            // the target cannot open the files.
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            // A failed chooser launch is only logged; the activity still finishes
                            // below.
                            try {
                                startActivity(Intent.createChooser(shareIntent, shareTitle));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Finishes whether or not a chooser was started, since the chooser runs as its
                    // own activity.
                    this.finish();
                }
            }
        }

    }

    /**
     * 启动图文分享
     */
    public static void startArticleShare(Activity activity, MaterialBean materialBean, String source) {
        // Each starter captures the caller's screen before startActivity, while the caller is
        // still in front, so the blurred background shows the page the user came from.
        captureScreen(activity);
        Intent intent = new Intent(activity, MaterialShareActivity.class);
        // No card extra is passed, so card is null in the launched activity.
        intent.putExtra(EXTRA_SHARE_TYPE, SHARE_TYPE_LINK);
        intent.putExtra(EXTRA_MATERIAL, materialBean);
        intent.putExtra(EXTRA_FROM, source);
        activity.startActivity(intent);
    }

    /**
     * 启动多图分享
     */
    public static void startImageShare(Activity activity, MaterialBean materialBean, CardBean cardBean, String source) {
        captureScreen(activity);
        Intent intent = new Intent(activity, MaterialShareActivity.class);
        // Multi-image mode takes its images from materialBean.materialImages, so no file path is
        // passed.
        intent.putExtra(EXTRA_SHARE_TYPE, SHARE_TYPE_IMAGE_MULTIPLE);
        intent.putExtra(EXTRA_MATERIAL, materialBean);
        intent.putExtra(EXTRA_CARD_DATA, cardBean);
        intent.putExtra(EXTRA_FROM, source);
        activity.startActivity(intent);
    }

    /**
     * 启动单图分享
     */
    public static void startSingleImageShare(Activity activity, MaterialBean materialBean,
                                             CardBean cardBean, String imagePath, String source) {
        captureScreen(activity);
        Intent intent = new Intent(activity, MaterialShareActivity.class);
        intent.putExtra(EXTRA_SHARE_TYPE, SHARE_TYPE_IMAGE_SINGLE);
        intent.putExtra(EXTRA_MATERIAL, materialBean);
        intent.putExtra(EXTRA_CARD_DATA, cardBean);
        // Becomes coverUrlExtra, which onCreate downloads and shows as the single-image preview.
        intent.putExtra(EXTRA_COVER_URL, imagePath);
        intent.putExtra(EXTRA_FROM, source);
        activity.startActivity(intent);
    }

    /**
     * 启动视频分享
     */
    public static void startVideoShare(Activity activity, MaterialBean materialBean, String imagePath, String source) {
        captureScreen(activity);
        Intent intent = new Intent(activity, MaterialShareActivity.class);
        intent.putExtra(EXTRA_SHARE_TYPE, SHARE_TYPE_VIDEO);
        intent.putExtra(EXTRA_MATERIAL, materialBean);
        // Stored as coverUrlExtra, but video mode shows material.materialCover as its cover.
        intent.putExtra(EXTRA_COVER_URL, imagePath);
        intent.putExtra(EXTRA_FROM, source);
        activity.startActivity(intent);
    }

    /**
     * 捕屏,获取当前activity页面的截图
     */
    private static void captureScreen(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        View rootView = decorView.getRootView();
        // The drawing cache is valid only while enabled, so the bitmap is built from it before the
        // cache is switched off again.
        rootView.setDrawingCacheEnabled(true);
        Bitmap screenShot = Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);
        // This is a plain, non-sticky post, so an event sent before the new activity registers in
        // onCreate would not reach it; the 100 ms delay gives that activity time to register. Any
        // other registered BitmapEvent subscriber also receives it.
        MainThreadUtils.postToMainThreadDelayed(new Runnable() {
            public void run() {
                EventBus.getDefault().post(new BitmapEvent(screenShot));
            }
        }, 100);
    }

    /**
     * Both branches end with addSavedPath, galleryAddPic and onImageSaved under materialNo. With a
     * visible card, the file first gets a QR watermark on a pool thread, and those steps then run
     * later on the main thread.
     */
    protected final void saveQrCodeImage(String url, String materialNo) {
        if (this.card != null && this.card.isShow) {
            ThreadPool.getInstance().execute(new QrCodeTask(this, url, materialNo));
        } else {
            this.addSavedPath(materialNo, url);
            ImagePicker.galleryAddPic(this.getApplication(), new java.io.File(url));
            this.onImageSaved(materialNo);
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(RefreshEvent event) {
        // Fetches the business card detail again; the response is handled by
        // MaterialShareCardCallback.
        this.doNetRequest(MaterialApiClient.getInstance().getService().businessCardDetail(), 0, new MaterialShareCardCallback(this));
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(BitmapEvent event) {
        // A null screenshot is skipped and a failed blur is only logged, leaving blurImage
        // unchanged.
        Bitmap screenShot = event.bitmap;
        if (screenShot != null) {
            try {
                Bitmap blurred = com.twitter.sdk.android.core.models.AppHelper.blur(this, screenShot);
                this.blurImage.setImageBitmap(blurred);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_material_share);
        // Registered before anything can finish the activity, so the delayed BitmapEvent and any
        // RefreshEvent can arrive; onDestroy unregisters, including on the early-finish path.
        EventBus.getDefault().register(this);
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // The parcelable extras come first; the JSON extra is a fallback parsed with fastjson, and
        // a parse error is logged and treated as no material.
        card = getIntent().getParcelableExtra(EXTRA_CARD_DATA);
        material = getIntent().getParcelableExtra(EXTRA_MATERIAL);
        if (material == null) {
            String materialJson = getIntent().getStringExtra(EXTRA_MATERIAL_JSON);
            if (!TextUtils.isEmpty(materialJson)) {
                try {
                    material = JSON.parseObject(materialJson, MaterialBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Without a material nothing can be shown or shared, so the screen closes before any view
        // setup.
        if (material == null) {
            finish();
        } else {
            // Defaults to 0 when no starter set the type.
            shareType = getIntent().getIntExtra(EXTRA_SHARE_TYPE, 0);
            fileUrl = getIntent().getStringExtra(EXTRA_FILE_URL);
            coverUrlExtra = getIntent().getStringExtra(EXTRA_COVER_URL);
            from = getIntent().getStringExtra(EXTRA_FROM);
            // The checks run in this order and the first match wins: a material for which both
            // isArticleType and isVideoType return true becomes 5, link mode, and one matching
            // isSingleImg becomes 1 even if isImageType is also true. When none match, shareType
            // stays 0.
            if (shareType == 0) {
                if (material.isArticleType()) {
                    shareType = SHARE_TYPE_LINK;
                } else if (material.isVideoType()) {
                    shareType = SHARE_TYPE_VIDEO;
                } else if (material.isSingleImg()) {
                    shareType = SHARE_TYPE_IMAGE_SINGLE;
                } else if (material.isImageType()) {
                    shareType = SHARE_TYPE_IMAGE_MULTIPLE;
                }
            }

            // All views are looked up before either switch, because both switches use them.
            bottomLayout = findViewById(ResourceIds.material_share_bottom);
            containerLayout = findViewById(ResourceIds.material_share_container);
            topLayout = findViewById(ResourceIds.material_share_top);
            wechatView = findViewById(ResourceIds.tv_wechat);
            facebookView = findViewById(ResourceIds.tv_facebook);
            moreView = findViewById(ResourceIds.tv_more);
            downloadView = findViewById(ResourceIds.tv_download);
            messengerView = findViewById(ResourceIds.tv_messenger);
            twitterView = findViewById(ResourceIds.tv_twitter);
            cancelView = findViewById(ResourceIds.material_share_dialog_cancel);
            videoFaceLayout = findViewById(ResourceIds.lay_video_face);
            videoFaceImage = findViewById(ResourceIds.iv_video_face);
            singleImageFace = findViewById(ResourceIds.lay_single_img_face);
            mulImageGroup = findViewById(ResourceIds.lay_mul_img_group);
            tvSaveNum = findViewById(ResourceIds.tv_save_num);
            blurImage = findViewById(ResourceIds.blur_iv);
            mulImageFace = findViewById(ResourceIds.lay_mul_img_face);
            // Cancel and a tap on the outer container both close the screen through onClick.
            cancelView.setOnClickListener(MaterialShareActivity.this);
            containerLayout.setOnClickListener(MaterialShareActivity.this);
            // Used later as the chooser title and as the link quote.
            title = material.materialTitle;
            switch(shareType) {
                // Single image: hide the action bar and download the cover URL under the material
                // number; downloadListener completes the setup.
                case SHARE_TYPE_IMAGE_SINGLE:
                    ViewHelper.setInvisible(bottomLayout);
                    String materialNo1 = material.materialNo;
                    String imageUrl = coverUrlExtra;
                    // Stays up until the download fails or onImageDownloaded dismisses it in its
                    // no-card branch.
                    showMessageDialog(StringResources.customer_downloading, false);
                    StringEvent downloadTask = new StringEvent(materialNo1, downloadListener);
                    DownloadManager.getInstance().enqueue(imageUrl, downloadTask);
                    DownloadManager.getInstance().startAll();
                    break;
                case SHARE_TYPE_IMAGE_MULTIPLE:
                    // Nothing is downloaded yet in multi-image mode; downloads start only from
                    // shareCallback.
                    materialImages = material.materialImages;
                    break;
                case SHARE_TYPE_VIDEO:
                    // A valid file at the path derived from the video URL means the video is
                    // already local, so it is shared as is and its cover is shown.
                    String fileName = androidx.camera.core.e_2.videoFilePath(material.materialVideoUrl);
                    if (FileUtils.isValid(fileName)) {
                        fileUrl = fileName;
                        ViewHelper.show(videoFaceLayout);
                    } else {
                        // Otherwise the bar is hidden while DownloadProgressDialog saves the video
                        // to that same derived path, and fileUrl is not set here; the dialog's
                        // listener takes over afterwards.
                        ViewHelper.setInvisible(bottomLayout);
                        String materialVideoUrl = material.materialVideoUrl;
                        String videoPath1 = androidx.camera.core.e_2.videoFilePath(materialVideoUrl);
                        DownloadProgressDialog downloadDialog = new DownloadProgressDialog();
                        Bundle arguments = new Bundle();
                        arguments.putString("extra_video_url", materialVideoUrl);
                        arguments.putString("extra_save_path", videoPath1);
                        downloadDialog.setArguments(arguments);
                        downloadDialog.setListener(new MaterialShareTextCallback(this));
                        downloadDialog.showDialog(this.getSupportFragmentManager());
                    }

                    // In both branches the video cover comes from the material.
                    coverUrl = material.materialCover;
                    break;
                case SHARE_TYPE_LINK:
                    webLink = material.webLink;
                    coverUrl = material.materialCover;
            }

            // The caption is copied in every mode, including type 0, so it can be pasted into the
            // target app.
            CommonUtils.copyToClipboard(material.materialCaption, MaterialShareActivity.this);
            // Second pass: sets which buttons and preview are visible for each mode and attaches
            // their click handlers.
            switch(shareType) {
                case SHARE_TYPE_IMAGE_SINGLE:
                    // Single image: per-target buttons and the single preview, with no download
                    // button or count; the preview loads from the remote URL until
                    // showBlurredCover replaces it with the local file.
                    ViewHelper.setGone(downloadView, tvSaveNum, videoFaceLayout, mulImageGroup);
                    ViewHelper.setVisible(topLayout, facebookView, twitterView, moreView, messengerView, wechatView, singleImageFace);
                    wechatView.setOnClickListener(new PageClickListener(this, 0));
                    facebookView.setOnClickListener(new FlowClickListener(this, 0));
                    messengerView.setOnClickListener(new WorkReportClickDispatcher(this, 0));
                    twitterView.setOnClickListener(new SearchClickDispatcher(this, 0));
                    moreView.setOnClickListener(new NavigationClickDispatcher(this, 0));
                    Glide.with(this)
                            .load(coverUrlExtra)
                            .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop())
                            .error(DrawableIds.bg_image_black).placeholder(DrawableIds.bg_image_black)
                            .into(singleImageFace);
                    break;
                case SHARE_TYPE_IMAGE_MULTIPLE:
                    // Multiple images: only the more and download buttons, the image count and the
                    // first image as preview.
                    ViewHelper.setGone(videoFaceLayout, facebookView, twitterView, messengerView, wechatView, singleImageFace);
                    ViewHelper.setVisible(topLayout, mulImageGroup, moreView, downloadView, tvSaveNum);
                    tvSaveNum.setText(String.valueOf(material.materialImages.size()));
                    downloadView.setOnClickListener(new MaterialShareClickListener(this));
                    moreView.setOnClickListener(new MaterialShareConfirmClickListener(this));
                    Glide.with(this).load(materialImages.get(0).bigUrl).transform(new com.bumptech.glide.load.resource.bitmap.FitCenter()).error(DrawableIds.bg_image_black).placeholder(DrawableIds.bg_image_black).into(mulImageFace);
                    break;
                case SHARE_TYPE_VIDEO:
                    // Video: per-target buttons over the video cover; videoFaceLayout keeps the
                    // visibility set in the first switch.
                    ViewHelper.setGone(downloadView, tvSaveNum, mulImageGroup);
                    ViewHelper.setVisible(topLayout, facebookView, twitterView, moreView, messengerView, wechatView);
                    wechatView.setOnClickListener(new ClickDispatcher(this, 1));
                    facebookView.setOnClickListener(new DialogClickListener(this, 0));
                    messengerView.setOnClickListener(new ActionClickDispatcher(this, 0));
                    twitterView.setOnClickListener(new ActivityClickListener(this, 0));
                    moreView.setOnClickListener(new GeneralClickDispatcher(this, 0));
                    Glide.with(this)
                            .load(coverUrl)
                            .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop())
                            .error(DrawableIds.bg_image_black).placeholder(DrawableIds.bg_image_black)
                            .into(videoFaceImage);
                    break;
                case SHARE_TYPE_LINK:
                    // Link: no preview area, only the per-target buttons.
                    ViewHelper.setGone(topLayout, downloadView, tvSaveNum);
                    ViewHelper.setVisible(facebookView, twitterView, moreView, messengerView, wechatView);
                    wechatView.setOnClickListener(new NavigationClickDispatcher2(this, 0));
                    facebookView.setOnClickListener(new ResultClickDispatcher(this, 0));
                    messengerView.setOnClickListener(new ListClickDispatcher(this, 0));
                    twitterView.setOnClickListener(new app.clicklistener.ActivityClickListener(this, 1));
                    moreView.setOnClickListener(new ViewClickListener(this, 1));
            }

            // The per-target share methods call onSuccess when their ShareService call returns
            // true. In single, video and link modes it raises exposureNum and posts the tag and
            // share events; in multi-image mode it starts saving all images without sharing them
            // afterwards.
            shareCallback = new ShareDialog.ShareListener() {
                public void onSuccess() {
                    switch(shareType) {
                        case SHARE_TYPE_IMAGE_SINGLE:
                        case SHARE_TYPE_VIDEO:
                        case SHARE_TYPE_LINK:
                            if (material != null) {
                                material.exposureNum++;
                                EventBus.getDefault().post(new PosTagEvent(material.posTag));
                                EventBus.getDefault().post(new MaterialShareEvent(material, from));
                            }
                            break;
                        case SHARE_TYPE_IMAGE_MULTIPLE:
                            startImageDownload(MaterialShareActivity.this);
                    }

                }

                // Link mode posts the events without raising exposureNum; multi-image mode sets
                // shareAfterSave, so once saving completes the files go to the system chooser.
                public void onCancel() {
                    switch(shareType) {
                        case SHARE_TYPE_LINK:
                            EventBus.getDefault().post(new PosTagEvent(material.posTag));
                            EventBus.getDefault().post(new MaterialShareEvent(material, from));
                            break;
                        case SHARE_TYPE_IMAGE_MULTIPLE:
                            shareAfterSave = true;
                            startImageDownload(MaterialShareActivity.this);
                    }

                }
            };
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two views registered in onCreate close the screen; the other views have their
        // own listeners.
        if (v == cancelView || v == containerLayout) {
            finish();
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        // A dialog still showing is dismissed so its window is not left attached to the finished
        // activity.
        if (loadingDialog3 != null && loadingDialog3.isShowing()) {
            loadingDialog3.dismiss();
        }
    }

    /**
     * Posts the share event, copies the caption again, sets a new counter and an empty path list
     * for this material number, then queues every image's bigUrl with its own ShareDialogCallback.
     * A second call for the same material replaces the counter and drops earlier paths.
     */
    static void startImageDownload(MaterialShareActivity context) {
        EventBus.getDefault().post(new MaterialShareEvent(context.material, context.from));
        CommonUtils.copyToClipboard(context.material.materialCaption, context);
        MaterialBean material = context.material;
        if (material != null) {
            if (context.loadingDialog3 == null) {
                context.loadingDialog3 = new DownloadingDialog(context);
            }

            context.loadingDialog3.show();
            // The counter is built from the number of images, which onImageSaved checks pending
            // against.
            context.imageCounters.put(material.materialNo, new MaterialListActivity.PositionEvent(material.materialImages.size()));
            // The size is only a capacity hint; the list starts empty and fills in save order.
            context.savedPaths.put(material.materialNo, new ArrayList(material.materialImages.size()));

            for (MaterialBean.MaterialImagesBean image : material.materialImages) {
                // Each task carries the material number as its key.
                StringEvent downloadTask = new StringEvent(material.materialNo, new ShareDialogCallback(context));
                DownloadManager.getInstance().enqueue(image.bigUrl, downloadTask);
            }

            DownloadManager.getInstance().startAll();
        }

    }

    /**
     * With a visible card, the file goes to MaterialShareQrTask on a pool thread and the loading
     * dialog stays up; otherwise the dialog closes and the file becomes both the preview and the
     * path to share.
     */
    static void onImageDownloaded(MaterialShareActivity context, String filePath) {
        if (context.card != null && context.card.isShow) {
            ThreadPool.getInstance().execute(new MaterialShareQrTask(context, filePath));
        } else {
            context.dismissLoadingDialog();
            context.showBlurredCover(filePath);
        }

    }

    /**
     * Shows the share buttons, makes filePath the file that later taps share, and loads it
     * center-cropped into singleImageFace.
     */
    final void showBlurredCover(String filePath) {
        ViewHelper.show(bottomLayout);
        this.fileUrl = filePath;
        Glide.with(this)
                .load(filePath)
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop())
                .error(DrawableIds.bg_image_black).placeholder(DrawableIds.bg_image_black)
                .into(singleImageFace);
    }

    /**
     * System share path: counts an exposure and posts the events first, then opens the chooser for
     * the current mode. It finishes in every case, including multi-image mode and an empty path,
     * where no chooser opens.
     */
    private void shareContent() {
        MaterialBean materialBean = material;
        if (materialBean != null) {
            materialBean.exposureNum++;
            EventBus.getDefault().post(new PosTagEvent(material.posTag));
            EventBus.getDefault().post(new MaterialShareEvent(material, from));
        }

        switch(shareType) {
            case SHARE_TYPE_IMAGE_SINGLE:
                String imagePath = this.fileUrl;
                String imageText = this.title;
                if (!TextUtils.isEmpty(imagePath)) {
                    // Image mode inserts the decoded bitmap into MediaStore under the title "IMG"
                    // followed by the current date and shares the returned content URI; a null
                    // insert result skips the chooser.
                    Bitmap bm = BitmapFactory.decodeFile(imagePath);
                    String insertedUri = MediaStore.Images.Media.insertImage(getContentResolver(), bm, StringUtils.newBuilder("IMG").append(Calendar.getInstance().getTime()).toString(), null);
                    if (insertedUri == null) {
                        break;
                    }
                    Uri imgUri = Uri.parse(insertedUri);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, imgUri);

                    try {
                        startActivity(Intent.createChooser(intent, imageText));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case SHARE_TYPE_VIDEO:
                String videoPath = this.fileUrl;
                String videoText = this.title;
                if (!TextUtils.isEmpty(videoPath)) {
                    File shreFile = new File(videoPath);
                    // Video mode shares the file itself through the FileProvider with a read
                    // grant, without adding it to MediaStore.
                    Uri videoUri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", shreFile);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("video/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    try {
                        startActivity(Intent.createChooser(shareIntent, videoText));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case SHARE_TYPE_LINK:
                String linkTitle = this.title;
                String webLink = this.webLink;
                // The chooser opens only when title is non-empty; the text sent is webLink.
                if (!TextUtils.isEmpty(linkTitle)) {
                    Intent textIntent = new Intent("android.intent.action.SEND");
                    textIntent.setType("text/plain");
                    textIntent.putExtra("android.intent.extra.TEXT", webLink);

                    try {
                        startActivity(Intent.createChooser(textIntent, linkTitle));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        }

        // Finishes even when no chooser was started.
        this.finish();
    }

    /**
     * Three identical static entry points; each forwards to shareContent.
     */
    public static void onShareReadyA(MaterialShareActivity context) {
        context.shareContent();
    }

    public static void onShareReadyB(MaterialShareActivity context) {
        context.shareContent();
    }

    public static void onShareReadyC(MaterialShareActivity context) {
        context.shareContent();
    }

    /**
     * The four shareLink methods differ only in the ShareService method they call. Each sends
     * webLink as content, title as quote and coverUrl as image, calls onSuccess only on a true
     * result, and finishes either way.
     */
    public static void shareLinkOne(MaterialShareActivity context) {
        LormeRiaLinkBean linkBean = new LormeRiaLinkBean();
        linkBean.contentUrl = context.webLink;
        linkBean.quote = context.title;
        linkBean.imageUrl = context.coverUrl;
        // The object for "/lormeria/shareservice" is cast to ShareService. Any other type there
        // throws ClassCastException.
        if (((ShareService)android.support.v4.media.RouterTextHelper.navigation("/lormeria/shareservice")).shareLinkToTimeline(context, linkBean) && context.shareCallback != null) {
            context.shareCallback.onSuccess();
        }

        context.finish();
    }

    /**
     * Same flow as shareLinkOne, through shareLinkToQq.
     */
    public static void shareLinkTwo(MaterialShareActivity context) {
        LormeRiaLinkBean linkBean = new LormeRiaLinkBean();
        linkBean.contentUrl = context.webLink;
        linkBean.quote = context.title;
        linkBean.imageUrl = context.coverUrl;
        if (((ShareService)android.support.v4.media.RouterTextHelper.navigation("/lormeria/shareservice")).shareLinkToQq(context, linkBean) && context.shareCallback != null) {
            context.shareCallback.onSuccess();
        }

        context.finish();
    }

    /**
     * Same flow as shareLinkOne, through shareLinkToWeibo.
     */
    public static void shareLinkThree(MaterialShareActivity context) {
        LormeRiaLinkBean linkBean = new LormeRiaLinkBean();
        linkBean.contentUrl = context.webLink;
        linkBean.quote = context.title;
        linkBean.imageUrl = context.coverUrl;
        if (((ShareService)android.support.v4.media.RouterTextHelper.navigation("/lormeria/shareservice")).shareLinkToWeibo(context, linkBean) && context.shareCallback != null) {
            context.shareCallback.onSuccess();
        }

        context.finish();
    }

    /**
     * Same flow as shareLinkOne, through shareLinkToWeChat.
     */
    public static void shareLinkFour(MaterialShareActivity context) {
        LormeRiaLinkBean linkBean = new LormeRiaLinkBean();
        linkBean.contentUrl = context.webLink;
        linkBean.quote = context.title;
        linkBean.imageUrl = context.coverUrl;
        if (((ShareService)android.support.v4.media.RouterTextHelper.navigation("/lormeria/shareservice")).shareLinkToWeChat(context, linkBean) && context.shareCallback != null) {
            context.shareCallback.onSuccess();
        }

        context.finish();
    }

    /**
     * The four sharePhoto methods send fileUrl as the image with imageType 2 and differ only in
     * the ShareService target. Until the single-image download completes, fileUrl still holds the
     * EXTRA_FILE_URL value, which is null when no starter set it.
     */
    public static void sharePhotoOne(MaterialShareActivity context) {
        String photoPath = context.fileUrl;
        LormeRiaPhotoBean photoBean = new LormeRiaPhotoBean();
        photoBean.imageType = 2;
        photoBean.imageUrl = photoPath;
        if (((ShareService)android.support.v4.media.RouterTextHelper.navigation("/lormeria/shareservice")).sharePhotoToWeChat(context, photoBean) && context.shareCallback != null) {
            context.shareCallback.onSuccess();
        }

        context.finish();
    }

    public static void sharePhotoTwo(MaterialShareActivity context) {
        String photoPath = context.fileUrl;
        LormeRiaPhotoBean photoBean = new LormeRiaPhotoBean();
        photoBean.imageType = 2;
        photoBean.imageUrl = photoPath;
        if (((ShareService)android.support.v4.media.RouterTextHelper.navigation("/lormeria/shareservice")).sharePhotoToTimeline(context, photoBean) && context.shareCallback != null) {
            context.shareCallback.onSuccess();
        }

        context.finish();
    }

    public static void sharePhotoThree(MaterialShareActivity context) {
        String photoPath = context.fileUrl;
        LormeRiaPhotoBean photoBean = new LormeRiaPhotoBean();
        photoBean.imageType = 2;
        photoBean.imageUrl = photoPath;
        if (((ShareService)android.support.v4.media.RouterTextHelper.navigation("/lormeria/shareservice")).sharePhotoToQq(context, photoBean) && context.shareCallback != null) {
            context.shareCallback.onSuccess();
        }

        context.finish();
    }

    public static void sharePhotoFour(MaterialShareActivity context) {
        String photoPath = context.fileUrl;
        LormeRiaPhotoBean photoBean = new LormeRiaPhotoBean();
        photoBean.imageType = 2;
        photoBean.imageUrl = photoPath;
        if (((ShareService)android.support.v4.media.RouterTextHelper.navigation("/lormeria/shareservice")).sharePhotoToWeibo(context, photoBean) && context.shareCallback != null) {
            context.shareCallback.onSuccess();
        }

        context.finish();
    }

    /**
     * The four shareVideo methods send fileUrl as localUrl, so they rely on a local video.
     * onCreate sets that path only when the file already existed.
     */
    public static void shareVideoOne(MaterialShareActivity context) {
        String videoPath = context.fileUrl;
        LormeRiaVideoBean videoBean = new LormeRiaVideoBean();
        videoBean.localUrl = videoPath;
        if (((ShareService)android.support.v4.media.RouterTextHelper.navigation("/lormeria/shareservice")).shareVideoToQq(context, videoBean) && context.shareCallback != null) {
            context.shareCallback.onSuccess();
        }

        context.finish();
    }

    public static void shareVideoTwo(MaterialShareActivity context) {
        String videoPath = context.fileUrl;
        LormeRiaVideoBean videoBean = new LormeRiaVideoBean();
        videoBean.localUrl = videoPath;
        if (((ShareService)android.support.v4.media.RouterTextHelper.navigation("/lormeria/shareservice")).shareVideoToTimeline(context, videoBean) && context.shareCallback != null) {
            context.shareCallback.onSuccess();
        }

        context.finish();
    }

    public static void shareVideoThree(MaterialShareActivity context) {
        String videoPath = context.fileUrl;
        LormeRiaVideoBean videoBean = new LormeRiaVideoBean();
        videoBean.localUrl = videoPath;
        if (((ShareService)android.support.v4.media.RouterTextHelper.navigation("/lormeria/shareservice")).shareVideoToWeibo(context, videoBean) && context.shareCallback != null) {
            context.shareCallback.onSuccess();
        }

        context.finish();
    }

    public static void shareVideoFour(MaterialShareActivity context) {
        String videoPath = context.fileUrl;
        LormeRiaVideoBean videoBean = new LormeRiaVideoBean();
        videoBean.localUrl = videoPath;
        if (((ShareService)android.support.v4.media.RouterTextHelper.navigation("/lormeria/shareservice")).shareVideoToWeChat(context, videoBean) && context.shareCallback != null) {
            context.shareCallback.onSuccess();
        }

        context.finish();
    }
}

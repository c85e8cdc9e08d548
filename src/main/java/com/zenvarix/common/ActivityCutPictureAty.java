/*
 * Lets the user crop an image and then either return it to the caller or upload it as the user's
 * avatar. A remote image is first downloaded to a cache file; the image is then decoded at roughly
 * screen size and rotated according to its EXIF orientation. The user pans and pinch-zooms it
 * through the ImageView's matrix, under a GridCutView overlay whose clip box is sized from the
 * screen and the requested ratio. On save, the visible root layout is captured and cut to the clip
 * box, then written as JPEG. filePath is shared state across these steps: it moves from the source
 * path to the download file and then to the user's head file.
 */
package com.zenvarix.common;

import app.util.AppDirs;
import app.util.FileUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.ExifInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.DownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.LoadingDialog;
import com.zenvarix.wedgit.GridCutView;
import com.twitter.sdk.android.core.models.AppHelper;

import app.res2.AppLayoutRes;
import app.res2.AppStyleRes;
import app.res2.Dimen;
import app.res2.ResourceIds;
import app.res2.StringResources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public class ActivityCutPictureAty extends BaseActivity implements View.OnTouchListener, View.OnClickListener {

    FrameLayout titleLayout;
    private TextView leftTextView;
    private TextView middleTextView;
    private TextView rightTextView;
    ImageView imageView;
    GridCutView cutView;
    FrameLayout rootLayout;

    Bitmap bitmap;

    /**
     * This is where a remote image is downloaded; any earlier copy is deleted before each
     * download.
     */
    private File tempFile = FileUtils.createCacheFile("crop_temp.jpg", "EZVIZPIZ");
    private String filePath,targetPath;
    public int screenWidth = 0;
    public int screenHeight = 0;
    /**
     * The clip's width-to-height ratio, which defaults to 1.0 for a square. On a 1080x1920 screen,
     * a ratio of 1.5 gives a 1080x720 clip.
     */
    private double ratio;

    LoadingDialog loadingDialog7;

    /**
     * imageMatrix is the live transform shown on screen. savedMatrix is a snapshot taken when a
     * gesture starts, and each move rebuilds from it so deltas do not pile up.
     */
    Matrix imageMatrix = new Matrix();
    private Matrix savedMatrix = new Matrix();

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private int touchMode = NONE;

    private PointF startPoint = new PointF();
    private PointF midPoint = new PointF();
    /**
     * The distance between the two fingers when the second finger went down, used as the base for
     * the zoom scale.
     */
    private float oldDist = 1f;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppLayoutRes.activity_cut_image);
        checkStoragePermission(StringResources.str_permission_storage);

        rootLayout = findViewById(ResourceIds.lay_root_crop);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        filePath = getIntent().getStringExtra("intent_filepath");
        targetPath = getIntent().getStringExtra("targetPath");

        ratio = getIntent().getDoubleExtra("mRatio", 1.0);

        // For a URL, the image is decoded and the crop overlay shown only after the download
        // completes; on error the screen shows a toast and closes.
        if (filePath.startsWith("http://") || filePath.startsWith("https://")) {
            if (tempFile.exists()) {
                tempFile.delete();
            }
            showProgressDialog(true);
            BaseDownloadTask task = FileDownloader.getImpl().create(filePath);
            DownloadTask downloadTask = (DownloadTask) task;
            downloadTask.setPath(tempFile.getAbsolutePath());
            downloadTask.setListener(new FileDownloadSampleListener() {
                @Override
                protected final void completed(BaseDownloadTask baseDownloadTask){
                    ActivityCutPictureAty.this.dismissProgressDialog();
                    // filePath is repointed to the downloaded copy so the decoding and EXIF
                    // reading below use the local file.
                    filePath = tempFile.getAbsolutePath();
                    loadBitmap();
                    showCutView(ActivityCutPictureAty.this, bitmap);
                }

                @Override
                protected final void error(BaseDownloadTask baseDownloadTask, Throwable e){
                    ActivityCutPictureAty.this.dismissProgressDialog();
                    showToast(ActivityCutPictureAty.this, "图片处理遇到错误，请重试", true);
                    finish();
                }
            });
            downloadTask.start();

        } else {
            loadBitmap();
        }

        imageView = findViewById(ResourceIds.img);
        imageView.setOnTouchListener(this);
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new TitleLayoutListener(this));
    }

    private Bitmap loadBitmap() {
        String path = filePath;
        //下面开始读取图片处理，先读取图片的宽和高,但是不把整个加载到内存中
        int w = screenWidth;
        int h =  screenHeight;
        try {
            BitmapFactory.Options op = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth and outHeight without allocating pixels.
            op.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, op);//outWidth储存了bitmap的宽，outHeight储存了bitmap的高
            int imgW = op.outWidth;
            int imgH = op.outHeight;
            double be = 0.0;//bitmap缩小的比例
            // If either side is smaller than the screen, be stays 0 and the sample size becomes 1,
            // so the image is not shrunk.
            if (imgW < w || imgH < h) {
                //如果没超出屏幕就不进行缩小，比例设为1
                w = imgW;
                h = imgH;
            } else if (imgW > imgH) {//如果图片宽大于高，则根据宽缩小图片
                // Example: a 4000x3000 image on a 1080x1920 screen gives be ≈ 3.70 and h = 810.
                // After adding 1 and truncating, inSampleSize is 4, which decodes to about
                // 1000x750.
                be = (double) imgW / w;//设置宽度为屏幕宽
                h = (int) (imgH / be);
            } else {//否则根据高缩小图片
                be = (double) imgH / h;//设置高为屏幕高
                w = (int) (imgW / be);
            }
            be += 1;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = (int) be;
            options.inJustDecodeBounds = false;
            options.outHeight = h;
            options.outWidth = w;
            bitmap = BitmapFactory.decodeFile(path, options);
        } catch (Exception e){
            showToast(this, "图片处理遇到错误，请重试", true);
            finish();
            bitmap = null;
        }

        try {
            ExifInterface exif = new ExifInterface(filePath);
            String tag = ExifInterface.TAG_ORIENTATION;
            // A missing tag reads as 1 (normal). Any value other than the three rotations,
            // mirrored ones included, gives 0 degrees.
            int attr = exif.getAttributeInt(tag, 1);
            int degree;
            switch (attr) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    degree = 0;
            }
            if (bitmap != null && degree != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degree);
                // Rotating by 90 or 270 swaps the bitmap's width and height. If reading the EXIF
                // data fails, the bitmap is kept unrotated.
                Bitmap newbp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                bitmap = newbp;
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }

        return bitmap;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        // Masking strips the pointer index, so POINTER_DOWN and POINTER_UP match whichever finger
        // triggered them.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // 主点按下
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(imageMatrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = DRAG;
                break;
            // 副点按下
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Fingers closer than 10 px do not start a zoom, which keeps the later newDist /
                // oldDist away from tiny divisors.
                if (oldDist > 10f) {
                    savedMatrix.set(imageMatrix);
                    midPoint(midPoint, event);
                    touchMode = ZOOM;
                }
                break;
            //移动事件
            case MotionEvent.ACTION_MOVE:
                //单手指
                if (touchMode == DRAG) {
                    // 是一个手指拖动
                    imageMatrix.set(savedMatrix);
                    // The offset is measured from where the finger first went down and applied to
                    // the snapshot, so the image follows the finger exactly.
                    imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY()
                            - startPoint.y);
                } else if (touchMode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        imageMatrix.set(savedMatrix);
                        // Example: fingers 200 px apart at the start and 300 px now give a scale
                        // of 1.5 around their midpoint.
                        float scale = newDist / oldDist;
                        imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);// 縮放
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                //手指放开事件
                touchMode = NONE;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                //副手指放开事件
                touchMode = NONE;
                break;
            default:
                break;
        }
        // 设置ImageView的Matrix
        view.setImageMatrix(imageMatrix);
        // Returning true consumes ACTION_DOWN, so the view keeps receiving the move and up events
        // that follow.
        return true;
    }

    /**
     * Needs at least two pointers. It returns the straight-line distance between pointer 0 and
     * pointer 1.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Does nothing when the bitmap is null. The clip width is the shorter screen side and the
     * height is that width divided by ratio.
     */
    static void showCutView(ActivityCutPictureAty activityCutPictureAty, Bitmap bmp){
        if (bmp != null){

            activityCutPictureAty.cutView = new GridCutView(activityCutPictureAty);

            if (activityCutPictureAty.screenWidth < activityCutPictureAty.screenHeight) {
                activityCutPictureAty.cutView.setClipWidth(activityCutPictureAty.screenWidth);
                activityCutPictureAty.cutView.setClipHeight((int) (activityCutPictureAty.screenWidth / activityCutPictureAty.ratio ));
            } else {
                activityCutPictureAty.cutView.setClipWidth(activityCutPictureAty.screenHeight);
                activityCutPictureAty.cutView.setClipHeight((int) (activityCutPictureAty.screenHeight / activityCutPictureAty.ratio));
            }

            activityCutPictureAty.cutView.setCustomTopBarHeight(0);
            activityCutPictureAty.cutView.setOnReadyListener(new CutImageReadyListener(activityCutPictureAty,bmp));
            LinearLayout.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // The top margin of one title height keeps the overlay below the title bar.
            layoutParams.setMargins(0,(int)activityCutPictureAty.getResources().getDimension(Dimen.title_height),0,0);

            activityCutPictureAty.rootLayout.addView(activityCutPictureAty.cutView,layoutParams);

        }
    }

    /**
     * Stores the average of the first two pointers' positions in point, reusing the PointF so no
     * new object is created.
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Replaces any existing file. If creating or opening the file fails, the error is logged and
     * nothing is written. Otherwise the bitmap is written as JPEG at quality 100.
     */
    public final void saveBitmap(Bitmap bit, String path) {
        File f = new File(path);
        if (f.exists()) {
            f.delete();
        }
        //保存成File 文件

        FileOutputStream fileOutputStream = null;

        try {
            f.createNewFile();
            fileOutputStream = new FileOutputStream(f);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        bit.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        try {
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires up the title bar: the left label closes the screen, and the right label, set to "保存",
     * saves through onClick.
     */
    static void initViews(ActivityCutPictureAty activityCutPictureAty){
        activityCutPictureAty.titleLayout = activityCutPictureAty.findViewById(ResourceIds.title);

        activityCutPictureAty.leftTextView = activityCutPictureAty.findViewById(ResourceIds.tv_left);
        activityCutPictureAty.leftTextView.setOnClickListener(activityCutPictureAty);

        activityCutPictureAty.rightTextView = activityCutPictureAty.findViewById(ResourceIds.tv_right);
        activityCutPictureAty.rightTextView.setText("保存");
        activityCutPictureAty.rightTextView.setOnClickListener(activityCutPictureAty);

        activityCutPictureAty.middleTextView = activityCutPictureAty.findViewById(ResourceIds.tv_middle);
        activityCutPictureAty.middleTextView.setText("裁剪");
    }

    @Override
    public void onClick(View v) {
        if (v == leftTextView){
            finish();
        } else if (v == rightTextView){
            String savedFilePath = targetPath;
            // The drawing cache captures the root layout as it is drawn right now, so the crop
            // reflects the user's current pan and zoom.
            rootLayout.setDrawingCacheEnabled(true);
            rootLayout.buildDrawingCache();
            Bitmap screenBitmap = rootLayout.getDrawingCache();
            int startX = cutView.getClipLeftMargin();
            int startY = cutView.getClipTopMargin();
            // The clip margins are relative to cutView, so cutView.getTop() is added to move the y
            // offset into root-layout coordinates. No x offset is needed because the overlay has
            // no left margin.
            Bitmap cutedBitmap = Bitmap.createBitmap(screenBitmap,startX,startY + cutView.getTop(),cutView.getClipWidth(),cutView.getClipHeight());

            // With no targetPath, filePath is repointed to the user's head file when one is
            // returned, and the crop is written to whatever filePath then holds.
            if (TextUtils.isEmpty(savedFilePath)){
                File bitmapFile = AppDirs.getHeadFile(SessionManager.getInstance().getUserId());
                if (bitmapFile != null){
                    filePath = bitmapFile.getAbsolutePath();
                }
                saveBitmap(cutedBitmap,filePath);
            } else{
                saveBitmap(cutedBitmap, savedFilePath);
            }
            rootLayout.destroyDrawingCache();

            // With a targetPath, the caller gets the same path back under "intent_file_path"
            // together with RESULT_OK.
            if (!TextUtils.isEmpty(targetPath)){
                Intent intent = new Intent();
                intent.putExtra("intent_file_path",targetPath);
                setResult(RESULT_OK, intent);

                finish();

            } else {
                String path = filePath;
                //开始上传头像
                Map<String, String> map = new ReqHashMap<>();
                if (FileUtils.isNonEmptyValid(path)) {
                    File file = new File(path);
                    AppHelper.logD("ActivityCutPictureAty", "image.getPath():==" + path + ",size:" + file.length());
                    map.put("uid", SessionManager.getInstance().getUsername());
                    map.put("action", "uploadAvatar");
                    // The cropped file goes up in a multipart request as the "avatar" part,
                    // alongside the uid and action fields, and the reply is handled by
                    // AvatarUploadCallback.
                    FileUploadManager.FileInfoBean bean = new FileUploadManager.FileInfoBean("avatar", path);
                    ArrayList<FileUploadManager.FileInfoBean> lists = new ArrayList<>();
                    lists.add(bean);
                    ApiService apiService = FileUploadManager.createService(ServerUrlConfig.getStoreUrl(), ApiService.class);
                    apiService.uploadMulti(MultPartUtil.getParts(map,lists))
                            .enqueue(new AvatarUploadCallback(this));
                } else {
                    // An invalid path returns here, before the loading dialog is created.
                    showToastMessage("头像保存失败，请重试...", false);
                    return;
                }
                // Any earlier loading dialog is dismissed first, so only one is ever on screen.
                if (loadingDialog7 != null && loadingDialog7.isShowing()) {
                    loadingDialog7.dismiss();
                }
                loadingDialog7 = new LoadingDialog(this, AppStyleRes.OblatixDialog);
                loadingDialog7.show();
                loadingDialog7.showMessage(StringResources.loading);
            }
        }
    }

    @Override
    public final void onStoragePermissionDenied() {
        super.onStoragePermissionDenied();
        // After the base handling runs, cancelling the permission dialog closes this screen;
        // confirming adds nothing here.
        storagePermissionDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
            @Override
            public final void onCancelClick() {
                finish();
            }

            @Override
            public final void onConfirmClick() {

            }
        });
    }
}

/*
 * Lets the user drag and pinch an image behind a fixed crop frame (GridCutView) and saves the
 * framed area as a JPEG. onCreate reads the source path, target path and frame ratio from the
 * intent. A local file is decoded at once, while an http(s) URL is first downloaded into
 * cropTempFile. setupGridView builds the frame, and GridCutReadyListener then fits the bitmap into
 * it through the shared matrix, which onTouch keeps editing. The done button captures the window,
 * cuts out the frame's rectangle, writes it to targetPath or to the user's head file, and returns
 * RESULT_OK.
 */
package com.zenvarix.common;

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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseActivity;
import app.res2.AppLayoutRes;
import app.res2.Dimen;
import app.res2.ResourceIds;
import app.util.AppDirs;
import app.util.DensityUtil;
import app.util.FileUtils;

import download.DownloadListener;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import com.zenvarix.basic.SessionManager;
import com.zenvarix.wedgit.GridCutView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GridCutPictureAty extends BaseActivity implements View.OnTouchListener, View.OnClickListener {
    ImageView imageView;
    // 取消
    private TextView cancelButton;
    // 完成
    private TextView doneButton;
    private String filePath;
    private String targetPath;
    GridCutView gridCutView;
    Bitmap bitmap;
    private float ratio;
    private FrameLayout rootLayout;
    /**
     * Download target for remote images. It is deleted before each download and then decoded like
     * a local file.
     */
    private File cropTempFile = FileUtils.createCacheFile("crop_temp.jpg", "EZVIZPIZ");
    /**
     * Current image transform. GridCutReadyListener sets the first scale and offset, and touch
     * gestures rebuild it from savedMatrix.
     */
    Matrix matrix = new Matrix();
    /**
     * Copy of matrix taken when a drag or pinch begins. Every move starts again from this copy, so
     * offsets and scale factors are measured from the start of the gesture instead of adding up
     * event by event.
     */
    private Matrix savedMatrix = new Matrix();
    /**
     * 拖动
     */
    private static final int DRAG = 1;
    /**
     * 缩放
     */
    private static final int ZOOM = 2;
    /**
     * 不动
     */
    private static final int NONE = 0;
    /**
     * 不动状态
     */
    private int touchMode = NONE;

    /**
     * 初始点
     */
    private PointF startPoint = new PointF();
    /**
     * 中间点
     */
    private PointF midPoint = new PointF();
    /**
     * Finger spacing when the pinch began, used as the divisor for later scale factors.
     */
    private float oldDistance = 1f;
    public int screenWidth = 0;
    public int screenHeight = 0;
    /**
     * In dp; the frame width loses this much on each side.
     */
    private int padding = 15;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The title and fullscreen flags have to be set before setContentView, or
        // requestWindowFeature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(AppLayoutRes.activity_cut_image_grid);


        rootLayout = findViewById(ResourceIds.lay_root_crop);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        filePath = getIntent().getStringExtra("intent_filepath");
        targetPath = getIntent().getStringExtra("targetPath");
        // ratio multiplies the shorter screen side to give the frame height, and defaults to 1
        // when the extra is absent.
        ratio = getIntent().getFloatExtra("mRatio", 1.0F);
        // A local file is decoded here and gets its frame later from GridLayoutListener. A URL is
        // downloaded first, and only the download's completion decodes it and sets up the frame.
        if (!(filePath.startsWith("http://") || filePath.startsWith("https://"))) {
            decodeBitmap();
        } else {
            if (cropTempFile.exists()) {
                cropTempFile.delete();
            }
            showProgressDialog(true);
            BaseDownloadTask task = FileDownloader.getImpl().create(filePath);
            task.setPath(cropTempFile.getAbsolutePath());
            task.setListener(new DownloadListener() {

                @Override
                protected final void completed(BaseDownloadTask task) {
                    dismissProgressDialog();
                    // filePath now points at the temp file, so decodeBitmap and its EXIF read use
                    // the downloaded copy.
                    filePath = cropTempFile.getAbsolutePath();
                    decodeBitmap();
                    setupGridView(GridCutPictureAty.this, bitmap);
                }

            });
            task.start();
        }

        cancelButton = this.findViewById(ResourceIds.tv_cancel);
        doneButton = this.findViewById(ResourceIds.tv_done);
        imageView = this.findViewById(ResourceIds.img);
        cancelButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        imageView.setOnTouchListener(this);
        // Fires after the first layout. If the download is still running at that point, bitmap is
        // null and setupGridView returns without adding a frame.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new GridLayoutListener(this));
    }

    /**
     * Decodes filePath downsampled to roughly screen size and turns it upright from its EXIF
     * orientation. It stores the result in bitmap and also returns it, which is null when decoding
     * fails.
     */
    private Bitmap decodeBitmap() {
        bitmap = null;
        String picturePath = filePath;
        double beishu = 0;
        int w = screenWidth;
        int h = screenHeight;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only pass: reads the image size without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picturePath, options);
            int ww = options.outWidth;
            int hh = options.outHeight;
            // If either image side is below the screen, the factor stays 0 and the image decodes
            // at full size. Otherwise the longer image side sets the factor: a 4000x3000 image on
            // a 1080x1920 screen gives 4000/1080 ≈ 3.70.
            if (ww < w || hh < h) {
                w = ww;
                h = hh;
            } else if (ww > hh) {
                beishu = (ww / (double) w);
                h = (int) (hh / beishu);
            } else {
                beishu = (hh / (double) h);
                w = (int) (ww / beishu);
            }
            options = new BitmapFactory.Options();
            // The sample size is the truncated factor plus one, so 3.70 becomes 4 and the image
            // above decodes at 1000x750, while a factor of 0 gives 1 (no downsampling).
            // BitmapFactory rounds a size that is not a power of two down to one.
            options.inSampleSize = ((int) beishu) + 1;
            options.inJustDecodeBounds = false;
            options.outHeight = h;
            options.outWidth = w;
            bitmap = BitmapFactory.decodeFile(picturePath, options);

        } catch (Exception e) {
            showToast(this, "图片处理遇到错误，请重试", true);
            finish();
        }
        // 让照片按照正确的方向显示
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations are handled. Mirrored or other orientations leave
            // degree at 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap != null && degree != 0) {
            Matrix m = new Matrix();
            m.postRotate(degree);
            // Builds a rotated copy, whose width and height are swapped for 90 and 270 degrees.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
        }

        return bitmap;
    }

    /**
     * Builds the crop frame and adds it over the image. It is reached from GridLayoutListener and
     * from download completion, and adds nothing for a null bitmap.
     */
    static void setupGridView(GridCutPictureAty activity, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        activity.gridCutView = new GridCutView(activity);

        // The frame is sized from the shorter screen side: its width is that side minus 2 ×
        // padding dp, and its height is the full side times ratio. On a 1080x1920 screen where
        // 30dp is 90px, ratio 1 gives a 990x1080 frame.
        if (activity.screenWidth < activity.screenHeight) {
            activity.gridCutView.setClipWidth(activity.screenWidth - DensityUtil.dp2px(activity, activity.padding * 2));
            activity.gridCutView.setClipHeight((int) ((activity.screenWidth) * activity.ratio));
        } else {
            activity.gridCutView.setClipWidth(activity.screenHeight - DensityUtil.dp2px(activity, activity.padding * 2));
            activity.gridCutView.setClipHeight((int) ((activity.screenHeight) * activity.ratio));
        }

        // Centres the frame vertically on the screen height. The 15dp left margin matches the
        // default padding.
        activity.gridCutView.setClipTopMargin((DensityUtil.getScreenHeight(activity) - activity.gridCutView.getClipHeight()) / 2);
        activity.gridCutView.setClipLeftMargin(DensityUtil.dp2px(activity, 15.0F));
        activity.gridCutView.setCustomTopBarHeight(0);
        // GridCutReadyListener places the bitmap inside the frame once the view reports ready.
        activity.gridCutView.setOnReadyListener(new GridCutReadyListener(activity, bitmap));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, (int) activity.getResources().getDimension(Dimen.crop_bottom));
        activity.rootLayout.addView(activity.gridCutView, params);
    }

    /**
     * get distance between two points
     * 
     * @return distance between two points
     */
    private float spacing(MotionEvent e) {
        // Needs a second pointer. It is called only on ACTION_POINTER_DOWN and on moves in ZOOM, a
        // mode that ACTION_POINTER_UP leaves.
        float x = e.getX(0) - e.getX(1);
        float y = e.getY(0) - e.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        ImageView view = (ImageView) v;
        // Masking drops the pointer index bits, so a second finger going down or up matches the
        // POINTER cases.
        switch (e.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                startPoint.set(e.getX(), e.getY());
                touchMode = DRAG;
                break;
            // Falls through, so lifting any finger ends the gesture. After a pinch, the remaining
            // finger does not drag until it is put down again.
            case MotionEvent.ACTION_UP:

            case MotionEvent.ACTION_POINTER_UP:
                touchMode = NONE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDistance = spacing(e);
                // A pinch starts only when the fingers are more than 10px apart, which keeps
                // oldDistance away from zero.
                if (oldDistance > 10f) {
                    savedMatrix.set(matrix);
                    midPoint.set((e.getX(0) + e.getX(1)) / 2, (e.getY(0) + e.getY(1)) / 2);
                    touchMode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == DRAG) {
                    matrix.set(savedMatrix);
                    // The offset is taken from the touch-down point and applied to the snapshot,
                    // so the image follows the finger without drifting.
                    matrix.postTranslate(e.getX() - startPoint.x, e.getY() - startPoint.y);
                } else if (touchMode == ZOOM) {
                    float newDistance = spacing(e);
                    if (newDistance > 10f) {
                        matrix.set(savedMatrix);
                        // Scale is relative to the pinch start and applied about the first
                        // midpoint: fingers moving from 200 to 300 px apart give 1.5.
                        float scale = newDistance / oldDistance;
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
                break;
            default:
                break;
        }
        // The matrix is applied on every event, including those that changed nothing.
        view.setImageMatrix(matrix);

        // Consuming the down event keeps the rest of the gesture coming to this listener.
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            finish();
        } else if (v == doneButton) {
            String path = targetPath;
            // The frame overlay is hidden so that the capture below holds only the image.
            gridCutView.setVisibility(View.INVISIBLE);
            // 获取窗口的根视图
            View view = this.getWindow().getDecorView();
            // The crop comes from the whole window's rendered pixels, so it is exactly what the
            // user sees inside the frame under the current matrix.
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            // 得到整个View的缓存
            Bitmap b = view.getDrawingCache();
            // Cuts the frame's rectangle out of the window capture, using the frame's margins and
            // size.
            Bitmap bb = Bitmap.createBitmap(b, gridCutView.getClipLeftMargin(), gridCutView.getClipTopMargin(), gridCutView.getClipWidth(), gridCutView.getClipHeight());
            // With no targetPath the crop goes to the user's head file. If getHeadFile yields
            // null, filePath keeps its last value and is written to instead.
            if (TextUtils.isEmpty(path)) {
                File headFile = AppDirs.getHeadFile(SessionManager.getInstance().getUserId());
                if (headFile != null) {
                    filePath = headFile.getAbsolutePath();
                }
                saveBitmap(bb, filePath);
            } else {
                saveBitmap(bb, path);
            }
            // 释放资源
            view.destroyDrawingCache();
            gridCutView.setVisibility(View.VISIBLE);
            Intent inten = new Intent();
            // The result carries targetPath as it was passed in, also in the head-file case.
            inten.putExtra("intent_file_path", targetPath);
            setResult(RESULT_OK, inten);
            finish();
        }
    }

    /**
     * Replaces the file at filePath with the bitmap as a JPEG at quality 100. If the file cannot
     * be created or opened, it prints the stack trace and returns without writing.
     */
    public final void saveBitmap(Bitmap bitmap, String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            file.createNewFile();
            out = new FileOutputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

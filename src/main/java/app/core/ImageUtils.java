/*
 * Image helpers built on Fresco and Android's bitmap APIs. They write bitmaps into Fresco's main
 * disk cache and prefetch URLs into its caches. They decode cached images back from the staging
 * area or disk cache and load remote or local images into drawee views. Batch compression goes
 * through Tiny and reports to an upload callback. Also covered are MD5 naming, saving bitmaps to
 * files or the gallery, and thumbnail size checks; soft-keyboard and drawable-bounds utilities sit
 * alongside.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import com.twitter.sdk.android.core.models.AppHelper;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.upload.FileUploadCallback;
import app.util.AppDirs;

import com.zalterel.brivirel.networklib.FileUploadManager;
import com.facebook.binaryresource.BinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.cache.common.WriterCallback;
import com.facebook.cache.disk.FileCache;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.cache.StagingArea;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.core.BatchFileCompressEngine;

import com.zxy.tiny.callback.FileBatchCallback;








import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class ImageUtils {
    /**
     * Stores the bitmap as a full-quality JPEG in Fresco's main disk cache under a simple key made
     * from the given string; write failures are silently dropped.
     */
    public static void saveBitmapToCache(Bitmap bitmap, String key) {
        try {
            SimpleCacheKey cacheKey = new SimpleCacheKey(key);
            ByteArrayOutputStream array = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, array);
            final byte[] bytes = array.toByteArray();
            FileCache reEncodedFileCache = ImagePipelineFactory.getInstance().getMainFileCache();
            reEncodedFileCache.insert(cacheKey, new WriterCallback() {
                @Override
                public void write(OutputStream os) throws IOException {
                    os.write(bytes);
                }
            });
        } catch (IOException e) {
        }

    }

    /**
     * The same request is prefetched into the bitmap memory cache, the disk cache and the encoded
     * memory cache, each with a null caller context.
     */
    public static void prefetchImage(String url){
        Uri uri = Uri.parse(url);
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        ImageRequest request = ImageRequest.fromUri(uri);
        //预取到bitmap内存缓存
        imagePipeline.prefetchToBitmapCache(request, null);
        //预取到disk disk缓存
        imagePipeline.prefetchToDiskCache(request, null);
        //预取到编码的内存缓存
        imagePipeline.prefetchToEncodedCache(request, null);
    }

    /**
     * Input file i is compressed to the upload path for index i. onUploadStart fires before
     * compression begins, and the result arrives asynchronously. No upload request is made here:
     * on success the beans get the compressed paths by index and are handed to onFilesUploaded,
     * otherwise onUploadFailed is called.
     */
    public static void compressAndUpload(final ArrayList<FileUploadManager.FileInfoBean> fileInfos, final FileUploadCallback callback) {

        File[] files = new File[fileInfos.size()];
        String[] compressedPaths = new String[fileInfos.size()];
        for (int i = 0; i < fileInfos.size(); i++) {
            files[i] = new File(fileInfos.get(i).getPathUrl());
            compressedPaths[i] = AppDirs.getUploadPath(i);
        }

        Tiny.BatchFileCompressOptions options = new Tiny.BatchFileCompressOptions();
        options.config = Bitmap.Config.ARGB_8888;
        options.outfiles = compressedPaths;
        // Target size handed to Tiny's batch compressor for each output file.
        options.size = 500.0F;//上传图片压缩大小

        callback.onUploadStart();
        //多图压缩
        BatchFileCompressEngine compressTask = Tiny.getInstance().source(files).batchAsFile();
        compressTask.withOptions(options);
        compressTask.batchCompress(new FileBatchCallback() {
            @Override
            public void callback(boolean isSuccess, String[] outfiles, Throwable t) {
                if (callback != null) {
                    if (!isSuccess) {
                        callback.onUploadFailed();
                    } else {
                        // Output paths are matched to beans by position, so outfiles must keep the
                        // input order.
                        for (int i = 0; i < outfiles.length; i++) {
                            fileInfos.get(i).setPathUrl(outfiles[i]);
                        }
                        callback.onFilesUploaded(fileInfos);
                    }
                }
            }
        });

    }

    /**
     * 从缓存中读取图片并解码为Bitmap
     */
    public static Bitmap decodeCachedBitmap(String url) {
        // The key comes from an encoded-cache request for the url. Decoding is tried from the
        // staging area's entry first and falls back to the disk cache.
        DefaultCacheKeyFactory cacheKeyFactory = DefaultCacheKeyFactory.getInstance();
        CacheKey cacheKey = cacheKeyFactory.getEncodedCacheKey(ImageRequest.fromUri(url), null);
        InputStream inputStream = null;
        // The staging-area entry is closed in the finally block together with its stream, whether
        // decoding succeeds or not.
        EncodedImage imageInfo = StagingArea.getInstance().get(cacheKey);
        if (imageInfo != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inBitmap = null;
            options.inMutable = true;

            Bitmap bitmap = null;
            try {
                inputStream = imageInfo.getInputStream();
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                return bitmap;
            } catch (Exception e) {
                return null;
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                EncodedImage.closeSafely(imageInfo);
            }

        } else {

            try {
                BinaryResource cacheResource = ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey);
                if (cacheResource != null) {
                    inputStream = cacheResource.openStream();
                }

                // When the disk cache has no entry the stream stays null and decoding yields null;
                // any exception also gives null.
                return BitmapFactory.decodeStream(inputStream);

            } catch (Exception e) {

                return null;
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    }


    public static void loadImage(SimpleDraweeView mDraweeView, String url, int width, int height) {
        if (url == null) {
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            //加载网络图片
            mDraweeView.setImageURI(url);

        } else {
            try {
                ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse("file://" + url));
                // The request carries width and height as its resize options.
                imageRequestBuilder.setResizeOptions(new ResizeOptions(width, height));
                ImageRequest imageRequest = imageRequestBuilder
                        .build();

                AbstractDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
                // Reusing the view's old controller lets Fresco recycle it instead of building
                // from scratch.
                controller.setOldController(mDraweeView.getController());
                controller.setImageRequest(imageRequest);
                mDraweeView.setController(controller.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private static final String TAG = ImageUtils.class.getSimpleName();
    /**
     * Created on the first md5 call and kept for all later ones.
     */
    private static MessageDigest md5Digest = null;

    public static Drawable getDrawableWithBounds(Context context, int drawableRes) {
        Drawable drawable = context.getResources().getDrawable(drawableRes);
        // Bounds are set to the drawable's minimum size, so it can be drawn without another
        // setBounds call.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * 隐藏软键盘
     *
     * @param ctx
     */
    public static void hideSoftInput(Activity ctx) {
        // Nothing happens for a null activity, a missing input manager, or when no focused view
        // with a window token exists.
        if (ctx == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View v = ctx.getCurrentFocus();
            if (v != null && v.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    /**
     * Returns "" when MD5 is unavailable. Each digest byte becomes two lowercase hex digits,
     * zero-padded, and the whole string is uppercased at the end, e.g. byte 0x0A gives "0a" then
     * "0A".
     */
    public static String md5(String s) {
        if (md5Digest == null) {
            try {
                md5Digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        if (md5Digest != null) {
            md5Digest.update(s.getBytes());
            byte messageDigest[] = md5Digest.digest();
            // Create Hex String
            String hexString = "";
            for (int i = 0; i < messageDigest.length; i++) {
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                if (h.length() == 1) {
                    hexString = hexString + "0" + h;
                } else {
                    hexString = hexString + h;
                }
                if (i < messageDigest.length - 1) {
                    hexString = new StringBuffer(String.valueOf(hexString)).toString();
                }
            }
            return hexString.toUpperCase();
        }
        return "";
    }

    public static void saveBitmap(String originPath, File file, Bitmap bmp) {

        try {
            // The bitmap is first written to the file as a full-quality PNG, creating the file if
            // needed; write errors are only printed.
            if (!file.exists()) {
                file.createNewFile();
            }

            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.close();
            Log.d(TAG, "photo image from data, path:" + file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only bitmaps over 102400 bytes go on, e.g. 200x200 ARGB_8888 is 160000 bytes. That path
        // needs a non-empty originPath and throws AssertionError otherwise.
        if (bmp.getByteCount() > 102400) {
            Bitmap bitmapThumbNail = null;

            if (originPath != null && !originPath.equals(""))
                bitmapThumbNail = ImageUtils.extractThumbNail(originPath, 96, 96,
                        false);
            else
                throw new AssertionError();

            // When a 96x96 thumbnail decode of originPath succeeds, originPath is overwritten with
            // bmp as a quality-70 JPEG; if the decode fails, only an error is logged.
            if (bitmapThumbNail != null) {
                file = new File(originPath);
                try {
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    bmp
                            .compress(Bitmap.CompressFormat.JPEG, 70, bos);
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Log.e(TAG, "bitmapThumbNail == null)");
            }
        }
    }

    /**
     * Decodes a downsampled image at path and scales it to a target box; returns null on decode
     * failure or OutOfMemoryError.
     */
    private static Bitmap extractThumbNail(final String path, final int height,
                                           final int width, final boolean crop) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) {
                bitmap.recycle();
            }

            Log.d(TAG, "extractThumbNail: round=" + width + "x" + height
                    + ", crop=" + crop);
            final double beY = options.outHeight * 1.0 / height;
            final double beX = options.outWidth * 1.0 / width;
            Log.d(TAG, "extractThumbNail: extract beX = " + beX + ", beY = " + beY);

            // Crop picks the smaller scale ratio so the short side fills the box; otherwise the
            // larger, so the image fits inside. For a 4000x3000 image and a 96x96 box, beX is
            // 41.67 and beY 31.25, giving 41 without crop and 31 with crop.
            options.inSampleSize = (int) (crop ? (beX > beY ? beY : beX) : (beX < beY ? beY : beX));
            if (options.inSampleSize <= 1) {
                options.inSampleSize = 1;
            }

            // The sample size is raised while pixel count divided by it exceeds 2764800; for
            // 4000x3000 at 41 this is 292682, so no increment.
            while (options.outHeight * options.outWidth / options.inSampleSize > 2764800) {
                options.inSampleSize++;
            }

            int newHeight = height;
            int newWidth = width;
            if (crop) {
                if (beY > beX) {
                    newHeight = (int) (newWidth * 1.0 * options.outHeight / options.outWidth);
                } else {
                    newWidth = (int) (newHeight * 1.0 * options.outWidth / options.outHeight);
                }
            } else {
                // Without crop, the longer side keeps the target size. The 4000x3000 example gives
                // 96x72, while with crop it gives 128x96.
                if (beY < beX) {
                    newHeight = (int) (newWidth * 1.0 * options.outHeight / options.outWidth);
                } else {
                    newWidth = (int) (newHeight * 1.0 * options.outWidth / options.outHeight);
                }
            }

            options.inJustDecodeBounds = false;
            options.inMutable = true;
            Log.i(TAG, "bitmap required size=" + newWidth + "x" + newHeight
                    + ", orig=" + options.outWidth + "x" + options.outHeight
                    + ", sample=" + options.inSampleSize);
            // The decoder may round inSampleSize down to a power of two, so the decoded size can
            // exceed the ratio; the result is then scaled exactly to newWidth by newHeight.
            bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) {
                Log.i(TAG, "bitmap decoded size=" + bitmap.getWidth() + "x"
                        + bitmap.getHeight());
                final Bitmap bmp = Bitmap.createScaledBitmap(bitmap, newWidth,
                        newHeight, true);
                if (bmp != null) {
                    bitmap.recycle();
                    bitmap = bmp;
                }
            } else {
                Log.e(TAG, "bitmap decode failed");
                bitmap = null;
            }
        } catch (final OutOfMemoryError ex) {
            Log.e(TAG, "decode bitmap failed: " + ex.getMessage());
            bitmap = null;
        }
        return bitmap;
    }


    /**
     * Inserts the file into the media store under its file name as title; any exception is logged
     * as a warning and gives false.
     */
    public static boolean saveImageToGallery(Context context, String imagePath) {
        File file = new File(imagePath);
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath, file.getName(), null);
            return true;
        } catch (Exception e) {
            AppHelper.logW("ImageUtils", e.getMessage());
            return false;
        }
    }

    /**
     * The title is the uppercase MD5 of the current timestamp plus ".jpg". The bitmap is recycled
     * afterwards, so callers must not use it again; the media store's result string is returned.
     */
    public static String saveBitmapToGallery(Context context, Bitmap bitmap) {
        String str = DateFormat.format(
                "yyyy-MM-dd-HH-mm-ss", System.currentTimeMillis()).toString();
        str = str + ".jpg";
        String fileName = md5(str);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, fileName, null);
        bitmap.recycle();
        return path;
    }
}

package app.core;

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
    public static void saveBitmapToCache(Bitmap bitmap, String key) {
        try {
            SimpleCacheKey cacheKey = new SimpleCacheKey(key);
            // The JPEG is encoded in full up front at quality 100, so the writer below only copies
            // the finished bytes.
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

    public static void prefetchImage(String url){
        Uri uri = Uri.parse(url);
        // Prefetching fills the decoded, disk and encoded caches for the same uri.
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        ImageRequest request = ImageRequest.fromUri(uri);
        //预取到bitmap内存缓存
        imagePipeline.prefetchToBitmapCache(request, null);
        //预取到disk disk缓存
        imagePipeline.prefetchToDiskCache(request, null);
        //预取到编码的内存缓存
        imagePipeline.prefetchToEncodedCache(request, null);
    }

    public static void compressAndUpload(final ArrayList<FileUploadManager.FileInfoBean> fileInfos, final FileUploadCallback callback) {

        // The i-th source file is compressed to upload path i, so output order follows fileInfos
        // order.
        File[] files = new File[fileInfos.size()];
        String[] compressedPaths = new String[fileInfos.size()];
        for (int i = 0; i < fileInfos.size(); i++) {
            files[i] = new File(fileInfos.get(i).getPathUrl());
            compressedPaths[i] = AppDirs.getUploadPath(i);
        }

        Tiny.BatchFileCompressOptions options = new Tiny.BatchFileCompressOptions();
        options.config = Bitmap.Config.ARGB_8888;
        options.outfiles = compressedPaths;
        options.size = 500.0F;//上传图片压缩大小

        // Called before compression starts. onCompleted then reports either failure or the
        // compressed result.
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
                        // Outputs are mapped back to fileInfos by index, so outfiles has to keep
                        // the input order. Each bean's path is then replaced with its compressed
                        // file.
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
        EncodedImage imageInfo = StagingArea.getInstance().get(cacheKey);
        if (imageInfo != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inBitmap = null;
            // The decoded bitmap is mutable, and no existing bitmap is reused.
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
            }

        } else {

            try {
                BinaryResource cacheResource = ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey);
                // When there is no disk entry, the stream stays null.
                if (cacheResource != null) {
                    inputStream = cacheResource.openStream();
                }

                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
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
            }

        }

    }


    public static void loadImage(SimpleDraweeView mDraweeView, String url, int width, int height) {
        // A null url leaves the view unchanged.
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
                controller.setOldController(mDraweeView.getController());
                controller.setImageRequest(imageRequest);
                mDraweeView.setController(controller.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

/*
 * Loads image names and paths from the media store in parallel and groups them into folders. load
 * creates a fresh logModel and hands loadImages to the supplied executor; loadImages counts rows,
 * splits them into one range per processor, runs a RangeLoader for each range on the same executor
 * and waits on a latch until every range reports. The per-range lists in rangeResults are merged,
 * grouped by parent directory with an all-images folder first, and given to ImagePicker. Results
 * are then delivered on the main thread through LoadEndRunnable, or an empty list through
 * ListDeliveryRunnable when there are no rows.
 */
package app.resources3;

import com.twitter.sdk.android.core.models.AppHelper;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageFolder;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.bean.ImageLogModel;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public final class ImageSource {

    /**
     * One worker range per available processor; the same number sets the latch count.
     */
    private static final int THREAD_COUNT = Runtime.getRuntime().availableProcessors();
    public static String LOAD_CACHE_KEY = "sp_image_load";

    private Handler mainHandler;
    private Executor executor;
    private Context context;
    private final String[] projection = new String[] {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
    /**
     * Written by RangeLoaders on worker threads, keyed by range index, and read by loadImages once
     * the latch opens.
     */
    private ConcurrentHashMap<Integer, ArrayList<ImageItem>> rangeResults = new ConcurrentHashMap<>();
    /**
     * Read by the delivery runnables on the main thread, where the listener is cast to
     * ImageGridActivity.
     */
    LoadListener listener;
    ImageLogModel logModel;

    public interface LoadListener {
    }

    public ImageSource(Context context, LoadListener listener, Executor executor) {
        // Only the application context is kept, so this object does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.executor = executor;
        // Bound to the main looper so results reach the listener on the UI thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public final void load() {
        // A fresh model for each load; RangeLoaders append their per-range timings to its
        // indexList.
        logModel = new ImageLogModel();
        logModel.indexList = new ArrayList<>();
        if (context == null) throw new RuntimeException("Context must set");
        if (executor == null) throw new RuntimeException("Executors must set,run the image load need is non-main thread");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                loadImages(ImageSource.this);
            }
        });
    }

    static void loadImages(ImageSource responder) {
        if (null != responder.logModel) {
            responder.logModel.startTime = String.valueOf(System.currentTimeMillis());
        }
        // Only the name column is requested because this query serves just to count rows.
        String[] projection2 = {MediaStore.Images.Media.DISPLAY_NAME};
        Cursor cursor = responder.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection2,
                null,
                null,
                MediaStore.Images.Media.DATE_ADDED + " desc");
        if (null == cursor) throw  new RuntimeException("cursor is null");
        ArrayList<ImageFolder> imageFolderList = new ArrayList<>(16);
        // With no rows, an empty list is posted to the main thread and both the workers and the
        // ImagePicker update are skipped.
        if (cursor.getCount() == 0) {
            if (responder.mainHandler != null) {
                responder.mainHandler.post(new ListDeliveryRunnable(responder, imageFolderList));
            }
            cursor.close();
            return;
        }
        final int subThreadsCount = THREAD_COUNT;
        final CountDownLatch latch = new CountDownLatch(subThreadsCount);
        // Integer division, with the last range taking the rest: 10 rows and 4 threads give 2 per
        // range, so the ranges are [0,2), [2,4), [4,6) and [6,10); 3 rows and 4 threads give 0,
        // leaving the first three ranges empty and the last as [0,3).
        final int countPerRange = cursor.getCount()/ subThreadsCount;
        AppHelper.logE("AndroidRImageSource","start load");
        if (null != responder.logModel) {
            responder.logModel.threadCount = subThreadsCount;
            responder.logModel.startLoadImageTime = String.valueOf(System.currentTimeMillis());
        }
        // One row range per worker; the last range also takes the remainder.
        for (int ii = 0; ii < THREAD_COUNT; ii++) {
            int start = ii * countPerRange;
            int end = (ii == THREAD_COUNT - 1) ? cursor.getCount() : (ii + 1) * countPerRange;
            // The inner-class creation binds each RangeLoader to this ImageSource, giving it
            // context, projection, rangeResults and logModel.
            responder.executor.execute(responder.new RangeLoader(latch, ii, start, end));
        }
        // This cursor was needed only for the count; each worker opens its own.
        cursor.close();
        try {
            // Blocks until every RangeLoader has counted down; they run on the same executor,
            // which needs a free thread for them while this task waits. If interrupted, the merge
            // goes ahead with whichever ranges have finished.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        ArrayList<ImageItem> allImages = new ArrayList<>(16);
        for (Map.Entry<Integer, ArrayList<ImageItem>> entry : responder.rangeResults.entrySet()) {
            allImages.addAll(entry.getValue());
        }
        AppHelper.logE("AndroidRImageSource","allImages size " + allImages.size());
        if (null != responder.logModel) {
            responder.logModel.endLoadImageTime = String.valueOf(System.currentTimeMillis());
        }
        // Same grouping as the loader callbacks: a folder per parent directory in first-seen
        // order, with that directory's first image as cover.
        LinkedHashMap<String, ImageFolder> allFolderMap = new LinkedHashMap<>();
        for (int j = 0; j < allImages.size(); j++) {
            ImageItem imageItem = allImages.get(j);
            File imageFile = new File(imageItem.path);
            File folderFile = imageFile.getParentFile();
            if (folderFile == null) continue;
            ImageFolder imageFolder;
            String folderPath = folderFile.getAbsolutePath();
            if (allFolderMap.containsKey(folderPath)) {
                imageFolder = allFolderMap.get(folderPath);
            } else {
                imageFolder = new ImageFolder();
                imageFolder.name = folderFile.getName();
                imageFolder.path = folderPath;
                imageFolder.cover = imageItem;
                ArrayList<ImageItem> imageList = new ArrayList<>();
                imageFolder.images = imageList;
                allFolderMap.put(folderPath, imageFolder);
            }
            imageFolder.images.add(imageItem);

        }
        imageFolderList.addAll(allFolderMap.values());
        // Only a non-empty result is published; if every worker's query returned null or read
        // nothing, no delivery is posted at all.
        if (allImages.size() > 0) {
            ImageFolder allImagesFolder = new ImageFolder();
            allImagesFolder.name = responder.context.getResources().getString(StringResources.all_images);
            allImagesFolder.path = "/";
            allImagesFolder.cover = allImages.get(0);
            allImagesFolder.images = allImages;
            imageFolderList.add(0, allImagesFolder);
            ImagePicker.getInstance().setImageFolders(imageFolderList);
            Handler mainHandler = responder.mainHandler;
            if (mainHandler != null) mainHandler.post(new LoadEndRunnable(responder, imageFolderList));
        }
    }

    /**
     * Reads rows from start up to end of its own query into items. That query is sorted like the
     * counting query so that positions line up.
     */
    private final class RangeLoader implements Runnable {
        private CountDownLatch latch;
        private int index;
        private int start;
        private int end;
        private ArrayList<ImageItem> items = new ArrayList<>();

        public RangeLoader(CountDownLatch latch, int index, int start, int end) {
            this.latch = latch;
            this.index = index;
            this.start = start;
            this.end = end;
        }

        @Override
        public void run() {
            ImageLogModel.ImageLoadTime startTime2Finish = new ImageLogModel.ImageLoadTime();
            startTime2Finish.indexRange = "run start index: " + index + ",start: " + start + ",end: " + end;
            startTime2Finish.indexStartTime = String.valueOf(System.currentTimeMillis());
            AppHelper.logE("AndroidRImageSource","run start index: " + index + ",start: " + start + ",end: " + end);
            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    MediaStore.Images.Media.DATE_ADDED + " desc");
            // A null cursor adds no entry to rangeResults, but the latch is still counted down so
            // loadImages does not wait forever.
            if (cursor == null) {
                latch.countDown();
                return;
            }
            // Jumps to the first row of this range; the loop also stops at the cursor's end if the
            // query returns fewer rows than were counted.
            cursor.moveToPosition(start);
            try {
                for (int ii = start; ii < end && !cursor.isAfterLast(); ii++) {
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
                    ImageItem imageItem = new ImageItem();
                    imageItem.name = name;
                    imageItem.path = path;
                    items.add(imageItem);
                    cursor.moveToNext();
                }
            } finally {
                // Running these steps in finally closes the cursor and counts down the latch even
                // if reading a row throws, and any items read up to then are still stored.
                cursor.close();
                rangeResults.put(index, items);
                startTime2Finish.indexEndTime = String.valueOf(System.currentTimeMillis());
                if (null != logModel && null != logModel.indexList) {
                    // Workers add to the shared indexList concurrently, so each addition is locked
                    // on the list.
                    synchronized (logModel.indexList) {
                        logModel.indexList.add(startTime2Finish);
                    }
                }
                latch.countDown();
                AppHelper.logE("AndroidRImageSource","countDown");
            }
        }
    }
}

/*
 * Turns media-store image rows into folders for the picker. The constructor passes itself with id
 * 0 to the activity's loader manager, method a builds the query for the requested id, and method b
 * reads the resulting cursor. Each row becomes an ImageItem grouped by its parent directory, and
 * an all-images folder is put first. The finished list goes to the ImagePicker singleton and to
 * the source, which must be an ImageGridActivity, while timestamps gathered in logModel across
 * both callbacks are stored as JSON under ImageSource.LOAD_CACHE_KEY.
 */
package app.resources3;

import android.database.Cursor;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.zalterel.dblib.sp.SpUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageFolder;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.bean.ImageLogModel;
import com.lzy.imagepicker.ui.ImageGridActivity;

import com.twitter.sdk.android.core.models.AppHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ImageLoaderCallbacks implements androidx.loader.app.a_2.a_3<android.database.Cursor> {

    /**
     * Column order matters: entry 0 is the display name, entry 1 the file path used for folder
     * grouping and for the id-1 filter, entry 2 the size; b looks columns up through these
     * entries.
     */
    private final String[] projection = new String[]{android.provider.MediaStore.Images.Media.DISPLAY_NAME, android.provider.MediaStore.Images.Media.DATA, android.provider.MediaStore.Images.Media.SIZE};
    private androidx.fragment.app.l_2 activity;
    /**
     * Reused across every call to b and passed to both ImagePicker and the source.
     */
    private ArrayList<ImageFolder> folders = new ArrayList();
    private FolderListener source;
    private com.lzy.imagepicker.bean.ImageLogModel logModel;
    public interface FolderListener {
    }

    public ImageLoaderCallbacks(androidx.fragment.app.l_2 activity, FolderListener source) {
        this.activity = activity;
        this.source = source;
        logModel = new ImageLogModel();
        logModel.indexList = new ArrayList<>();
        activity.getSupportLoaderManager().c(0, null, this);
    }

    @Override
    public androidx.loader.content.c_2<Cursor> a(int id, Bundle args) {
        androidx.loader.content.c_2<Cursor> loader = null;
        // Id 0 queries every image with no filter; id 1 keeps rows whose path contains the "path"
        // argument; any other id returns a null loader.
        if (id == 0) {
            loader = new androidx.loader.content.b_2(activity, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null);
        }
        // A missing "path" key yields null, which String.valueOf turns into the text "null", so
        // the filter then matches paths containing that word.
        if (id == 1) {
            // Quotes in the path are doubled so they stay inside the SQL string literal.
            loader = new androidx.loader.content.b_2(activity, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, projection[1] + " like '%" + String.valueOf(args.getString("path")).replace("'", "''") + "%'");
        }
        if (null != logModel) {
            logModel.startLoadImageTime = String.valueOf(System.currentTimeMillis());
        }
        return loader;
    }

    @Override
    public void b(Object data1) {
        android.database.Cursor data = (android.database.Cursor) data1;
        if (data != null) {
            ArrayList<com.lzy.imagepicker.bean.ImageItem> allImages = new ArrayList<>();
            // The list is cleared only while the cursor is still before its first row; a cursor
            // that has already moved leaves earlier folders in place, and new ones are appended
            // after them.
            if (data.isBeforeFirst()) folders.clear();
            AppHelper.logW("ImageDataSource","start load");
            if (null != logModel) {
                logModel.endLoadImageTime = String.valueOf(System.currentTimeMillis());
            }
            // Folders keep the order in which their first image appears: rows /a/1.jpg, /b/2.jpg,
            // /a/3.jpg give folder a (cover 1.jpg, two images) and then folder b (one image).
            LinkedHashMap allFolderMap = new LinkedHashMap();//所有的文件夹(不包含所有图片文件夹)
            while (data.moveToNext()) {
                String displayName = data.getString(data.getColumnIndexOrThrow(projection[0]));
                String path = data.getString(data.getColumnIndexOrThrow(projection[1]));
                long size = data.getLong(data.getColumnIndexOrThrow(projection[2]));
                ImageItem imageItem = new ImageItem();
                imageItem.name = displayName;
                imageItem.path = path;
                imageItem.size = size;
                allImages.add(imageItem);

                File imageFile = new File(imageItem.path);
                File folderFile = imageFile.getParentFile();
                // An image whose path has no parent directory still counts toward all images but
                // joins no folder.
                if (folderFile == null) continue;
                ImageFolder imageFolder;
                String imagePath = folderFile.getAbsolutePath();
                if (allFolderMap.containsKey(imagePath)) {
                    imageFolder = (ImageFolder) allFolderMap.get(imagePath);
                } else {
                    imageFolder = new ImageFolder();
                    imageFolder.name = folderFile.getName();
                    imageFolder.path = imagePath;
                    imageFolder.cover = imageItem;
                    ArrayList<ImageItem> imageList = new ArrayList<>();
                    imageFolder.images = imageList;
                    allFolderMap.put(imagePath, imageFolder);
                }
                imageFolder.images.add(imageItem);
            }
            folders.addAll(allFolderMap.values());
            // 防止没有图片报异常
            if (data.getCount() > 0 && allImages.size() > 0) {
                // 构造所有图片的文件夹
                ImageFolder allImagesFolder = new ImageFolder();
                // This block runs only when the cursor had rows and at least one item was built;
                // otherwise neither ImagePicker nor the source is called.
                allImagesFolder.name = activity.getResources().getString(StringResources.all_images);
                allImagesFolder.path = "/";
                allImagesFolder.cover = allImages.get(0);
                allImagesFolder.images = allImages;
                // Inserted at position 0 so the all-images entry comes before the per-directory
                // folders; its cover is the first row read.
                folders.add(0, allImagesFolder);
                ImagePicker.getInstance().setImageFolders(folders);
                if (null != logModel) {
                    logModel.finishTime = String.valueOf(System.currentTimeMillis());
                    // finishTime is set first so the serialized model holds the complete set of
                    // timestamps.
                    SpUtil.putString(ImageSource.LOAD_CACHE_KEY, JSON.toJSONString(logModel));
                }
                AppHelper.logW("ImageDataSource","load end");
                ((ImageGridActivity)source).onImagesLoaded(folders);
            }
        }
    }

}

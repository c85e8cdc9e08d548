// Stand-in for lzy ImagePicker's ImagePicker: the shared picker settings (mode, limit, loader, camera) and the current selection.
package com.lzy.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.lzy.imagepicker.bean.ImageFolder;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    public static final int REQUEST_CODE_TAKE = 1001;
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final int RESULT_CODE_BACK = 1005;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";

    private static ImagePicker instance;

    private ImageLoader imageLoader;
    private boolean multiMode = true;
    private int selectLimit = 9;
    private boolean crop = true;
    private boolean showCamera = true;
    private boolean saveRectangle = false;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private int outPutX = 800;
    private int outPutY = 800;
    private int titleColor;
    private int bottomColor;
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();
    private List<ImageFolder> imageFolders;
    private int currentFolderPosition = 0;
    private File takeImageFile;
    private final List<ImageSelectionListener> selectionListeners = new ArrayList<>();

    /** Hears each change of the selection, with the image added or removed. */
    public interface ImageSelectionListener {
        void onImageSelected(ImageItem item);
    }

    private ImagePicker() {
    }

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void enableCamera() {
        setShowCamera(true);
    }

    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }

    /** The picker screens' title bar setting. */
    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    /** The picker screens' bottom bar setting. */
    public void setBottomColor(int bottomColor) {
        this.bottomColor = bottomColor;
    }

    public void setImageFolders(List<ImageFolder> imageFolders) {
        this.imageFolders = imageFolders;
    }

    public void setCurrentFolderPosition(int currentFolderPosition) {
        this.currentFolderPosition = currentFolderPosition;
    }

    /** The file of the picture the camera took last (null when it could not be found). */
    public void setImageFile(File takeImageFile) {
        this.takeImageFile = takeImageFile;
    }

    public File getTakeImageFile() {
        return takeImageFile;
    }

    public ArrayList<ImageItem> getSelectedImages() {
        return selectedImages;
    }

    public void clearSelectedImages() {
        selectedImages.clear();
    }

    /** Adds (isAdd) or removes one image from the selection. */
    public void addSelectedImageItem(int position, ImageItem item, boolean isAdd) {
        if (isAdd) {
            if (!selectedImages.contains(item)) {
                selectedImages.add(item);
            }
        } else {
            selectedImages.remove(item);
        }
        for (ImageSelectionListener listener : new ArrayList<>(selectionListeners)) {
            listener.onImageSelected(item);
        }
    }

    public boolean isSelect(ImageItem item) {
        return selectedImages.contains(item);
    }

    public int getSelectImageCount() {
        return selectedImages.size();
    }

    public void addOnImageSelectedListener(ImageSelectionListener listener) {
        selectionListeners.add(listener);
    }

    public void removeOnImageSelectedListener(ImageSelectionListener listener) {
        selectionListeners.remove(listener);
    }

    /** Forgets the listeners as well as the selection and folders. */
    public void clear() {
        selectionListeners.clear();
        reset();
    }

    /** Forgets the selection and the loaded folders. */
    public void reset() {
        selectedImages.clear();
        imageFolders = null;
        currentFolderPosition = 0;
    }

    /** Opens the camera; the picture comes back to the activity's onActivityResult as REQUEST_CODE_TAKE. */
    public void takePicture(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, REQUEST_CODE_TAKE);
        }
    }

    /** Tells the media scanner about a saved picture, so that it shows in the gallery. */
    public static void galleryAddPic(Context context, File file) {
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scan.setData(Uri.fromFile(file));
        context.sendBroadcast(scan);
    }

    /** Saves the camera's picture (its "data" extra) to a file and returns it as an item, or null. */
    public static ImageItem savePicture(Activity activity, Intent data) {
        Bitmap bitmap = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
        if (bitmap == null) {
            return null;
        }
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        ImageItem item = new ImageItem();
        item.name = file.getName();
        item.path = file.getAbsolutePath();
        item.size = file.length();
        item.width = bitmap.getWidth();
        item.height = bitmap.getHeight();
        item.mimeType = "image/jpeg";
        item.addTime = System.currentTimeMillis();
        return item;
    }
}

/*
 * Fragment that shows a grid of images for a form field. The user can add images by camera or
 * album up to a limit, and preview or remove them. When automatic upload is on, each new local
 * image is compressed and uploaded. The images list is the adapter's data. While the field is
 * editable and not full, it ends with a placeholder item whose path is the add icon, or the alarm
 * icon after setLastItemAlarm. Before handing the list to the UploadComponent, the code checks for
 * this placeholder with isPlaceholderMissing and cuts it off. Item status is 0 after a failed
 * compression or upload, 1 once an upload id is known, and 2 while an upload is pending or
 * running. An upload goes uploadImage, then Tiny compression, CompressionResultListener,
 * handleUploadResult and finally ImageUploadCallback, which writes the status back.
 */
package app.image.upload;

import com.brivirel.networkconfig.host.ServerUrlConfig;
import app.util.AppDirs;
import app.util.DensityUtil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.ScreenCallbackForwarder;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetro.flutter.plugins.CallbackDispatcher;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.brivirel.networkconfig.service.UploadService;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.ui.DispatchRunnable;
import com.zenvarix.uicomp.form.common.MultiImagesUploadComponentView;
import com.zenvarix.uicomp.ui.SydeTroImagePreviewActivity;
import com.zenvarix.uicomp.widget.GridSpacingItemDecoration;
import com.lzy.imagepicker.adapter.ImagePickerAdapter;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.twitter.sdk.android.core.models.AppHelper;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.core.BatchFileCompressEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.lzy.imagepicker.ImagePicker;

import app.resource5.ColorResources;
import app.resource5.DialogStyleRes;
import app.resource5.DrawableRes;
import app.image.res.UploadLayoutRes;
import app.image.res.UploadResourceIds;
import app.resource5.StringIds;
import app.config.AppConfigUtils;
import app.common.CollectionUtil;
import app.file.PathUtil;

public class ImageUploadFragment extends Fragment
{

    /**
     * Mutated in place rather than reassigned once created: it is only cleared and refilled, and
     * the same instance is given to ImagePickerAdapter.
     */
    private ArrayList<ImageItem> images;
    private ImagePickerAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * The resource paths of these two icons are what mark an item as a placeholder; every
     * placeholder check compares paths, not objects.
     */
    private final int defaultIconRes;
    private final int alarmIconRes;
    private boolean readOnly;
    /**
     * Maximum number of real images, 0 until setLimit is called.
     */
    private int limit;
    /**
     * Read from the "extra_automatic_upload" argument in onCreateView; false when the fragment has
     * no arguments.
     */
    private boolean autoUpload;
    /**
     * notifyDataSetChanged casts this to MultiImagesUploadComponentView and uses it on every
     * refresh, so it must be set, and be of that type, before any refresh.
     */
    private UploadComponent uploadView;
    /**
     * Built on the first tap of the placeholder and reused for every later tap.
     */
    private SelectDialog dialog;
    private static final String TAG = ImageUploadFragment.class.getSimpleName();
    /**
     * Grid column count, 3 unless setColumnCount changes it before setupRecyclerView.
     */
    private int columns;

    public ImageUploadFragment() {
        defaultIconRes = DrawableRes.icons_upload_pictures_default;
        alarmIconRes = DrawableRes.icons_upload_pictures_alarm;
        columns = 3;
    }

    /**
     * Spacing is width * 15 / 345 in integer math, so a 690 px grid with 3 columns gets spacing 30
     * and items of (690 - 2 * 30) / 3 = 210 px. The RecyclerView must already have its width,
     * since a width of 0 gives zero spacing and zero item size.
     */
    public static void setupRecyclerView(ImageUploadFragment imagefragment) {
        int spacing = imagefragment.recyclerView.getWidth() * 15 / 345;
        int totalWidth = imagefragment.recyclerView.getWidth();
        int columnCount = imagefragment.columns;
        int itemSize = (totalWidth - (columnCount - 1) * spacing) / columnCount;
        if(imagefragment.images == null)
            imagefragment.images = new ArrayList<>();
        // Editable fields get the add placeholder at the end of whatever images are already in the
        // list.
        if(!imagefragment.readOnly)
        {
            ImageItem imageitem = new ImageItem();
            imageitem.path = PathUtil.getResourcePath(AppConfigUtils.getContext(), imagefragment.defaultIconRes);
            imagefragment.images.add(imageitem);
        }
        UploadComponent component = imagefragment.uploadView;
        if(component != null)
        {
            List<ImageItem> imageItems;
            // The component gets the images without the trailing placeholder. subList is a view
            // over images, not a copy.
            if(!imagefragment.readOnly && !imagefragment.isPlaceholderMissing())
                imageItems = imagefragment.images.subList(0, imagefragment.images.size() - 1);
            else
                imageItems = imagefragment.images;

            ((MultiImagesUploadComponentView) component).setImageList(imageItems);
        }
        imagefragment.adapter = new ImagePickerAdapter(AppConfigUtils.getContext(), imagefragment.images, itemSize, imagefragment.autoUpload);
        imagefragment.adapter.setOnItemClickListener(new ScreenCallbackForwarder(imagefragment, 11));
        imagefragment.adapter.setDefaultCornerRadius();
        imagefragment.recyclerView.setHasFixedSize(true);
        // Columns and spacing both come from the values computed above, so the item size and the
        // decoration agree.
        imagefragment.recyclerView.setLayoutManager(new GridLayoutManager(AppConfigUtils.getContext(), imagefragment.columns));
        imagefragment.recyclerView.addItemDecoration(new GridSpacingItemDecoration(imagefragment.columns, spacing));
        imagefragment.recyclerView.setAdapter(imagefragment.adapter);
    }

    /**
     * i is the tapped index in images. Tapping the trailing placeholder opens the camera or album
     * chooser when slots remain. With auto-upload on, tapping a real image retries a failed upload
     * (status 0) or ignores one in progress (status 2). Every other tap opens a preview: view-only
     * for read-only fields, and editable otherwise, with the edited list coming back as request
     * 22.
     */
    public static void handleItemClick(ImageUploadFragment imagefragment, int i)
    {

        boolean addItem;

        if((!imagefragment.readOnly && !imagefragment.isPlaceholderMissing() && i == imagefragment.images.size() - 1))
            addItem = true;
        else
            addItem = false;
        if(addItem)
        {
            // For example, limit 3 with two images plus the placeholder gives 3 - (3 - 1) = 1
            // slot, so the chooser opens; a full list gives 0 and the tap does nothing.
            if(imagefragment.remainingCount() > 0)
            {
                if(imagefragment.dialog == null)
                {
                    // The option order matters: index 0 is take-picture and index 1 is album, the
                    // two values onPickerOptionSelected tests.
                    ArrayList<String> arraylist = new ArrayList<>();
                    arraylist.add(imagefragment.getResources().getString(StringIds.str_take_picture));
                    arraylist.add(imagefragment.getResources().getString(StringIds.str_obtain_from_album));
                    CallbackDispatcher callbackdispatcher = new CallbackDispatcher(imagefragment);
                    imagefragment.dialog = new SelectDialog(imagefragment.getActivity(), DialogStyleRes.transparentFrameWindowStyle, callbackdispatcher, arraylist);
                    androidx.core.content.ContextCompat.getColor(imagefragment.getActivity(), ColorResources.C_2C2C2C);
                }
                // The dialog is not shown once the fragment is detached.
                if(!imagefragment.isDetached())
                    imagefragment.dialog.show();
            }
        } else
        {

            if(imagefragment.autoUpload)
            {
                // Guards against a stale position after the list has shrunk.
                if(imagefragment.images == null || i >= imagefragment.images.size())
                    return;
                ImageItem imageitem = imagefragment.images.get(i);
                if(imageitem == null)
                    return;
                if(imageitem.imgUploadStatus == 2)
                    return;
                // Status 0 means the last attempt failed, so the tap starts a new upload instead
                // of a preview. Status 1 falls through to the preview.
                if(imageitem.imgUploadStatus == 0)
                {
                    imagefragment.uploadImage(imageitem);
                    return;
                }
            }
            if(imagefragment.readOnly)
            {
                Intent intent = new Intent(imagefragment.getActivity(), SydeTroImagePreviewActivity.class);
                ArrayList<String> paths = new ArrayList<>();
                ImageItem image;
                // A read-only list never gets a placeholder, so every item's path is a real image.
                for(Iterator<ImageItem> iterator = imagefragment.images.iterator(); iterator.hasNext(); paths.add(image.path))
                    image = iterator.next();

                intent.putStringArrayListExtra("extar_picsarray", paths);
                ArrayList<String> titles = new ArrayList<>();
                // Only one title is sent, for the tapped position: index 1 of 4 images gives
                // "2/4".
                titles.add((new StringBuilder()).append(i + 1).append("/").append(paths.size()).toString());
                intent.putStringArrayListExtra("extar_titlesarray", titles);
                intent.putExtra("extar_current_pos", i);
                intent.putExtra("extra_enable_del", false);
                intent.putExtra("extra_enable_save", false);
                imagefragment.startActivity(intent);
            } else
            {
                Intent intent = new Intent(imagefragment.getActivity(), ImagePreviewDelActivity.class);
                boolean hasPlaceholder;
                ArrayList<ImageItem> previewItems;
                if(!imagefragment.readOnly && !imagefragment.isPlaceholderMissing())
                    hasPlaceholder = true;
                else
                    hasPlaceholder = false;
                // The placeholder is cut off, and the rest is copied into a new ArrayList so the
                // extra carries only real images.
                if(hasPlaceholder)
                    previewItems = new ArrayList<>(imagefragment.images.subList(0, imagefragment.images.size() - 1));
                else
                    previewItems = imagefragment.images;
                intent.putExtra("extra_image_items", previewItems);
                intent.putExtra("selected_image_position", i);
                intent.putExtra("extra_from_items", true);
                // Request 22 comes back with RESULT_CODE_BACK and replaces the whole list in
                // onActivityResult.
                imagefragment.startActivityForResult(intent, 22);
            }
        }
    }

    /**
     * On compression failure the item gets status 0 unless the activity is finishing. On success
     * each output file becomes a multipart part named "file", sent with app=mall and
     * flag=op_image.
     */
    public static void handleUploadResult(ImageUploadFragment imagefragment, ImageItem imageitem, ArrayList uploadList, boolean success, String outFiles[])
    {
        if(!success)
        {
            if(imagefragment.getContext() != null && !((Activity)imagefragment.getContext()).isFinishing())
            {
                imageitem.imgUploadStatus = 0;
                imagefragment.notifyDataSetChanged();
            }
        } else
        {
            // uploadList arrives empty from uploadImage, so this request carries only the
            // compressed output for this one item.
            Collections.addAll(uploadList, outFiles);
            HashMap<String, String> params = new HashMap<>(3);
            params.put("app", "mall");
            params.put("flag", "op_image");
            ArrayList<FileUploadManager.FileInfoBean> fileInfos = new ArrayList<>();
            if(uploadList != null)
            {
                for(int i = 0; i < uploadList.size(); i++)
                    fileInfos.add(new FileUploadManager.FileInfoBean("file", (String)uploadList.get(i)));

            }

            // The callback is bound to this imageitem, so the server response updates the matching
            // grid cell.
            ImageUploadCallback imageuploadcallback = new ImageUploadCallback(imagefragment, imageitem);
            FileUploadManager.createServiceUploadImage(ServerUrlConfig.getFileServerUrl(), UploadService.class).saveReportNew(MultPartUtil.getParts(params, fileInfos)).enqueue(imageuploadcallback);
        }
    }

    /**
     * which 0 opens the image grid with the TAKE extra set to true, and which 1 opens it without
     * that extra. Both cap the selection at remainingCount and return their results as request 21.
     * Any other value does nothing.
     */
    public static void onPickerOptionSelected(ImageUploadFragment imagefragment, int which) {
        if(which == 0)
        {
            ImagePicker.getInstance().setSelectLimit(imagefragment.remainingCount());
            Intent intent = new Intent(imagefragment.getActivity(), ImageGridActivity.class);
            intent.putExtra("TAKE", true);
            imagefragment.startActivityForResult(intent, 21);
        } else
        if(1 == which)
        {
            ImagePicker.getInstance().setSelectLimit(imagefragment.remainingCount());
            imagefragment.startActivityForResult(new Intent(imagefragment.getActivity(), ImageGridActivity.class), 21);
            return;
        }
    }

    /**
     * Removes a trailing placeholder, merges the new items, then adds the placeholder back if the
     * field is editable and not full, and refreshes. With auto-upload, each incoming item is
     * sorted into a status. An existing upload id gives status 1. An http path becomes its own
     * upload id with status 1. Anything else is marked 2 and uploaded after it has been added.
     * Incoming local paths whose file no longer exists are removed from the incoming list.
     */
    private void addImages(ArrayList<ImageItem> images)
    {
        if(this.images == null)
            this.images = new ArrayList<>();
        // At most one trailing item is removed, and only when its path matches the default or
        // alarm icon.
        if(!this.images.isEmpty())
            if(this.images.get(this.images.size() - 1).path.equals(PathUtil.getResourcePath(AppConfigUtils.getContext(), defaultIconRes)))
            {
                this.images.remove(this.images.size() - 1);
            } else
            if(this.images.get(this.images.size() - 1).path.equals(PathUtil.getResourcePath(AppConfigUtils.getContext(), alarmIconRes)))
                this.images.remove(this.images.size() - 1);

        // An empty incoming list skips straight to restoring the placeholder.
        if(!CollectionUtil.isEmpty(images))
        {
            if(autoUpload)
            {
                Iterator<ImageItem> iterator = images.iterator();
                while(iterator.hasNext())
                {
                    ImageItem imageitem = iterator.next();
                    if(TextUtils.isEmpty(imageitem.imgUploadId))
                    {
                        if(!TextUtils.isEmpty(imageitem.path) && imageitem.path.startsWith("http"))
                        {
                            imageitem.imgUploadId = imageitem.path;
                            imageitem.imgUploadStatus = 1;
                        } else
                        {
                            imageitem.imgUploadStatus = 2;
                        }
                    } else
                    {
                        imageitem.imgUploadStatus = 1;
                    }
                    // local files that no longer exist are dropped
                    if(!TextUtils.isEmpty(imageitem.path) && !imageitem.path.startsWith("http") && !(new File(imageitem.path)).exists())
                        iterator.remove();
                }
            }
            // The filtered items are added before any upload starts, so the refresh inside
            // uploadImage already sees them in images.
            this.images.addAll(images);
            if(autoUpload)
            {
                for(int i = 0; i < images.size(); i++)
                {
                    ImageItem pending = images.get(i);
                    // Here status 2 means not yet uploaded; only items marked 2 above are sent.
                    if(pending.imgUploadStatus == 2)
                        uploadImage(pending);
                }

            }
        }
        // The placeholder was removed above, so this check asks only whether the real images
        // already fill the limit.
        if(!readOnly && !isPlaceholderMissing())
        {
            ImageItem placeholder = new ImageItem();
            placeholder.path = PathUtil.getResourcePath(AppConfigUtils.getContext(), defaultIconRes);
            this.images.add(placeholder);
        }
        notifyDataSetChanged();
    }

    /**
     * Free slots are the limit minus the real images. Limit 9 with four images plus the
     * placeholder gives 9 - (5 - 1) = 5, and a full list without a placeholder gives 0.
     */
    private int remainingCount()
    {
        boolean hasPlaceholder = !readOnly && !isPlaceholderMissing();
        byte placeholderCount;
        if(hasPlaceholder)
            placeholderCount = 1;
        else
            placeholderCount = 0;
        return limit - (images.size() - placeholderCount);
    }

    // True when the list is full of real images, so no add placeholder belongs at the end.
    private boolean isPlaceholderMissing() {
        boolean full = false;
        // A list counts as full in two ways. Either it has exactly limit items and the last one is
        // not a placeholder, or the limit is 1 and the first item is not a placeholder. With limit
        // 3, [a, b, c] is full and [a, b, add icon] is not. images must be non-null.
        if((images.size() == limit && !images.get(images.size() - 1).path.equals(PathUtil.getResourcePath(AppConfigUtils.getContext(), defaultIconRes)) && !images.get(images.size() - 1).path.equals(PathUtil.getResourcePath(AppConfigUtils.getContext(), alarmIconRes))) || (limit == 1 && !images.isEmpty() && !images.get(0).path.equals(PathUtil.getResourcePath(AppConfigUtils.getContext(), defaultIconRes)) && !images.get(0).path.equals(PathUtil.getResourcePath(AppConfigUtils.getContext(), alarmIconRes))))
            full = true;

        return full;
    }

    /**
     * Both uploadView and adapter are used here, so this must not run before they are set.
     */
    final void notifyDataSetChanged()
    {
        UploadComponent component = uploadView;
        List<ImageItem> imageItems;
        if ((readOnly) || isPlaceholderMissing()) {
            imageItems = images;
        } else {
            // Editable and not full means the last item is the placeholder, so it is cut off.
            imageItems = images.subList(0, images.size() - 1);
        }
        ((MultiImagesUploadComponentView)component).setImageList(imageItems);
        adapter.notifyDataSetChanged();
    }

    /**
     * Marks the item as 2, then compresses its single file into a new upload path and passes the
     * result on to CompressionResultListener. The arrays follow the batch compression API but hold
     * exactly one file here.
     */
    private void uploadImage(ImageItem imageitem)
    {
        if(imageitem.imgUploadStatus != 2)
        {
            imageitem.imgUploadStatus = 2;
            notifyDataSetChanged();
        }
        ArrayList<String> uploadList = new ArrayList<>();
        ArrayList<File> sourceFiles = new ArrayList<>();
        ArrayList<String> outputPaths = new ArrayList<>();
        sourceFiles.add(new File(imageitem.path));
        outputPaths.add(AppDirs.generateUploadPath());
        String outFiles[] = new String[outputPaths.size()];
        outputPaths.toArray(outFiles);
        File files[] = new File[sourceFiles.size()];
        sourceFiles.toArray(files);
        for(int i = 0; i < files.length; i++)
        {
            File file = files[i];
            if(file != null && file.exists())
            {
                String name = file.getName();
                boolean isPng;
                // A name with no dot, or only a leading dot, is not treated as PNG: ".png" is not,
                // while "a.PNG" is, because the test ignores case.
                if(name.lastIndexOf(".") == -1 || name.lastIndexOf(".") == 0)
                    isPng = false;
                else
                    isPng = "png".equalsIgnoreCase(name.substring(name.lastIndexOf(".") + 1));
                // PNG files are re-encoded as JPEG before compression
                if(isPng)
                {
                    // The JPEG goes to a new upload path, and conversion runs only when nothing
                    // exists at that path yet.
                    File jpgFile = new File(AppDirs.generateUploadPath());
                    if(!jpgFile.exists())
                    {
                        File pngFile = files[i];
                        if(pngFile == null)
                            AppHelper.logE(TAG, "pngFile and jpgFile parameters can not be null!");
                        else
                        if(!pngFile.exists())
                        {
                            AppHelper.logE(TAG, "The specified PNG file does not exist.");
                        } else
                        {
                            try
                            {
                                Bitmap bitmap = BitmapFactory.decodeFile(pngFile.getAbsolutePath());
                                try(FileOutputStream stream = new FileOutputStream(jpgFile))
                                {
                                    // Written at quality 100; the Tiny pass below does the size
                                    // reduction.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                    stream.flush();
                                }
                            }
                            catch(Exception exception)
                            {
                                exception.printStackTrace();
                                AppHelper.logException(TAG, exception);
                            }
                        }
                        // The JPEG file takes the PNG's place as the compression source.
                        files[i] = jpgFile;
                    }
                }
            }
        }

        Tiny.BatchFileCompressOptions options = new Tiny.BatchFileCompressOptions();
        // RGB_565 has no alpha channel, consistent with PNGs having been re-encoded as JPEG.
        options.config = Bitmap.Config.RGB_565;
        options.outfiles = outFiles;
        options.size = 500F;
        // The result comes back through CompressionResultListener into handleUploadResult, which
        // sends the upload.
        BatchFileCompressEngine task = Tiny.getInstance().source(files).batchAsFile();
        task.withOptions(options);
        task.batchCompress(new CompressionResultListener(this, imageitem, uploadList));
    }

    /**
     * Clears the list in place, then rebuilds the placeholder and auto-upload state through
     * addImages. uploadView and adapter must already be set, since addImages ends with a refresh.
     */
    public final void setImages(ArrayList<ImageItem> arraylist)
    {
        if(images != null)
            images.clear();
        addImages(arraylist);
    }

    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        // The work is posted to the RecyclerView's queue instead of running now, so it runs on the
        // UI thread after the current work.
        recyclerView.post(new DispatchRunnable(this, 1));
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 21 with RESULT_CODE_ITEMS appends the picked items. Request 22 with
        // RESULT_CODE_BACK replaces the list with the preview's edited items.
        if(requestCode == 21 && resultCode == ImagePicker.RESULT_CODE_ITEMS)
        {
            // A null intent for request 21 is ignored.
            if(intent != null)
                addImages((ArrayList) intent.getSerializableExtra("extra_result_items"));
        } else
        if(requestCode == 22 && resultCode == ImagePicker.RESULT_CODE_BACK && intent != null)
        {
            // The preview's list has no placeholder and becomes the whole set; addImages then adds
            // the placeholder back when it belongs.
            images.clear();
            addImages((ArrayList) intent.getSerializableExtra("extra_image_items"));
            return;
        }
    }

    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(UploadLayoutRes.fragment_component_multi_images_upload, viewgroup, false);
        if(getArguments() != null)
            autoUpload = getArguments().getBoolean("extra_automatic_upload", false);
        recyclerView = view.findViewById(UploadResourceIds.rv_images);
        // ImagePicker is a shared singleton. It is reset here to single select, no crop, camera
        // shown and a square focus area as wide as the screen. onPickerOptionSelected later
        // replaces this select limit of 1 with remainingCount.
        ImagePicker imagepicker = ImagePicker.getInstance();
        imagepicker.setImageLoader(new GlideImageLoader());
        imagepicker.setShowCamera(true);
        imagepicker.setMultiMode(false);
        imagepicker.setCrop(false);
        imagepicker.clearSelectedImages();
        imagepicker.setSelectLimit(1);
        imagepicker.setFocusWidth(DensityUtil.getScreenWidth(AppConfigUtils.getContext()));
        imagepicker.setFocusHeight(DensityUtil.getScreenWidth(AppConfigUtils.getContext()));
        return view;
    }

    public final void setLastItemAlarm()
    {
        // Whichever item is at the adapter's last position gets the alarm icon path.
        // isPlaceholderMissing and addImages also treat that path as a placeholder.
        images.get(adapter.getItemCount() - 1).path = PathUtil.getResourcePath(AppConfigUtils.getContext(), alarmIconRes);
        ImagePickerAdapter imagepickeradapter = adapter;
        imagepickeradapter.notifyItemChanged(imagepickeradapter.getItemCount() - 1);
    }

    public final void setReadOnly(boolean readOnly)
    {
        // Read by setupRecyclerView, addImages and the click handling. Changing it later adds or
        // removes the placeholder only when addImages next runs.
        this.readOnly = readOnly;
    }

    public final void setUploadView(UploadComponent component)
    {
        uploadView = component;
    }

    public final void setLimit(int limit)
    {
        // Used by remainingCount and isPlaceholderMissing; each pick sets the picker's select
        // limit from it.
        this.limit = limit;
    }

    public final void setColumnCount(int columns)
    {
        // Read only in setupRecyclerView, so set it before that runs.
        this.columns = columns;
    }

}

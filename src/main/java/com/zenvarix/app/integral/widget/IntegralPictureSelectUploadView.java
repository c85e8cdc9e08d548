/*
 * Lets the user pick up to a fixed number of images, compresses each one and uploads it to the
 * file server, and shows them in a three-column grid under a selected/maximum counter. Tapping the
 * add label or a status-3 tile opens a photo source dialog, and openPicker starts the image grid
 * for camera or album. The picked-result handlers append the returned items to selImageList, start
 * compressAndUpload for each and refresh the counter. compressAndUpload marks an item as status 2,
 * turns a PNG source into a JPEG, compresses it asynchronously, and onCompressResult then either
 * posts a multipart upload or sets the item back to 0. selImageList is the same instance the
 * adapter shows and, after setImages, the caller's own list; refreshCount notifies the registered
 * listener after each change.
 */
package com.zenvarix.app.integral.widget;

import com.brivirel.networkconfig.host.ServerUrlConfig;
import app.util.AppDirs;
import app.util.DensityUtil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.IntegralImageGridAdapter;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.brivirel.networkconfig.service.UploadService;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.uicomp.widget.GridSpacingItemDecoration;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.twitter.sdk.android.core.models.AppHelper;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.core.BatchFileCompressEngine;
import app.common.CollectionUtil;
import app.resource.DrawableIds;
import com.lzy.imagepicker.ImagePicker;
import handler.PhotoSourceListener;
import app.resource5.ColorResources;
import app.resource5.DialogStyleRes;
import app.resource5.DimenRes;
import app.resource5.StringIds;
import app.result.ActivityResultHelper;
import app.common.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Locale;

public class IntegralPictureSelectUploadView extends LinearLayout implements View.OnClickListener, IntegralImageGridAdapter.OnItemClickListener {
    private final Context context;
    /**
     * Upper bound for the selection; the counter text, the enabled state of the add label and the
     * picker's select limit are all read from it through getMaxImgCount.
     */
    protected int maxImgCount = 6;
    protected RecyclerView recyclerView;
    /**
     * Backing list for the grid. The adapter is built on this instance, and setImages replaces it
     * with the caller's list, so later additions here appear in that caller's list too.
     */
    protected ArrayList<ImageItem> selImageList;
    IntegralImageGridAdapter adapter;
    protected TextView addPicView;
    protected TextView contentHintView;
    protected TextView titleHintView;
    private TextView titleView;
    private OnPictureValueChangeListener pictureChangeListener;
    /**
     * Holds the most recent list read from a picker or preview result; each result handler
     * overwrites it before using it.
     */
    ArrayList<ImageItem> pickedItems = null;
    /**
     * Keyed by object identity, so items with equal content still get separate entries. It stores
     * each item's name as first seen, so a later preview builds the prefix from that name again:
     * a.jpg becomes 0_a.jpg each time rather than 0_0_a.jpg.
     */
    private final IdentityHashMap<ImageItem, String> originalNames = new IdentityHashMap<>();

    public IntegralPictureSelectUploadView(Context context) {
        this(context, null);
    }

    public interface OnPictureValueChangeListener {
        void onPictureValueChanged();
    }

    public void setOnPictureValueChangeListener(OnPictureValueChangeListener pictureValueChangeListener) {
        this.pictureChangeListener = pictureValueChangeListener;
    }

    public IntegralPictureSelectUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setPadding(
                (int) getResources().getDimension(DimenRes.default_margin),
                (int) getResources().getDimension(DimenRes.default_margin),
                (int) getResources().getDimension(DimenRes.default_margin),
                (int) getResources().getDimension(DimenRes.default_margin)
        );

        LinearLayout titleLayout = new LinearLayout(context);
        {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) DensityUtil.dp2px(22));
            params.setMargins(0, 0, 0, (int) getResources().getDimension(DimenRes.default_margin));
            titleLayout.setOrientation(LinearLayout.HORIZONTAL);
            titleLayout.setLayoutParams(params);
        }

        titleView = new TextView(context);
        {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            titleView.setLayoutParams(params);
            titleView.setGravity(Gravity.CENTER_VERTICAL);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenRes.FONT_16));
            titleView.setTextColor(ContextCompat.getColor(context, ColorResources.C_999999));
            titleView.setText("选择图片");
            titleView.setMaxWidth(DensityUtil.dp2px(context, 200));
            titleView.setMaxLines(1);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleLayout.addView(titleView);
        }

        titleHintView = new TextView(context);
        {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) DensityUtil.dp2px(25), ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, (int) getResources().getDimension(DimenRes.default_margin), 0);
            params.gravity = Gravity.CENTER_VERTICAL;
            titleHintView.setLayoutParams(params);
            titleHintView.setOnClickListener(this);
            // Hidden until a caller shows it through getTv_title_hint; its clicks reach onClick,
            // which does nothing for this view.
            titleHintView.setVisibility(View.GONE);
            titleLayout.addView(titleHintView);
        }

        addPicView = new TextView(context);
        {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addPicView.setLayoutParams(params);
            addPicView.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
            addPicView.setTextColor(ContextCompat.getColor(context, ColorResources.C_CCCCCC));

            Drawable addPicDrawable = ContextCompat.getDrawable(getContext(), DrawableIds.draw_add_pic_abroad);
            if (addPicDrawable != null) {
                // setCompoundDrawablesRelative draws the drawable at its existing bounds, so
                // without this the icon would have no size.
                addPicDrawable.setBounds(0, 0, DensityUtil.dp2px(context, 18), DensityUtil.dp2px(context, 18));
            }
            addPicView.setCompoundDrawablesRelative(null, null, addPicDrawable, null);
            addPicView.setCompoundDrawablePadding((int) DensityUtil.dp2px(10));
            addPicView.setOnClickListener(this);
            // With the default maximum this starts as 0/6.
            addPicView.setText("0/" + getMaxImgCount());
            titleLayout.addView(addPicView);
        }

        addView(titleLayout);

        contentHintView = new TextView(context);
        {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, (int) getResources().getDimension(DimenRes.default_margin), 0, 0);
            contentHintView.setLayoutParams(params);
            contentHintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenRes.F7));
            contentHintView.setTextColor(ContextCompat.getColor(context, ColorResources.C_CCCCCC));
            contentHintView.setVisibility(View.GONE);
            addView(contentHintView);

        }

        recyclerView = new RecyclerView(context);
        {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            recyclerView.setLayoutParams(params);
            recyclerView.setScrollBarStyle(RecyclerView.SCROLLBARS_OUTSIDE_OVERLAY);
            addView(recyclerView);
        }

        // ImagePicker is a shared singleton, so this setup and the cleared selection affect every
        // later use of it; openPicker narrows the limit to the free slots before each launch.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);
        imagePicker.clearSelectedImages();
        imagePicker.setSelectLimit(getMaxImgCount());
        imagePicker.setFocusWidth(DensityUtil.getScreenWidth(getContext()));
        imagePicker.setFocusHeight(DensityUtil.getScreenWidth(getContext()));

        selImageList = new ArrayList<>();
        adapter = new IntegralImageGridAdapter(getContext(), selImageList);
        adapter.setOnItemClickListener(this);
        // Three columns with 15dp spacing between cells.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration((int) DensityUtil.dp2px(15)));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Dispatches on the tapped item's imgUploadStatus. Status 3 opens the source dialog, 2 means
     * compression or upload is still running and is ignored, and 0 marks a failed item, which is
     * sent through compressAndUpload again. Any other status opens the preview screen.
     */
    @Override
    public final void onItemClick(int pos) {
        ArrayList<ImageItem> imgList = (ArrayList) adapter.getData();
        // Positions at or past the end of the data are ignored.
        if (imgList.size() <= pos) {
            return;
        }
        ImageItem item = imgList.get(pos);
        if (item == null) {
            return;
        }
        //判断是否点击了＋号
        if (item.imgUploadStatus == 3) {
            showPickDialog();
            return;
        }

        if (item.imgUploadStatus == 2) {
            return;
        }

        if (item.imgUploadStatus == 0) {
            // 重新上传
            compressAndUpload(item);
            return;
        }

        // 上传图片发生变化，更名
        ArrayList<ImageItem> needPreview = new ArrayList<>();
        // Status-3 tiles are left out, so only real images are sent to the preview.
        for (ImageItem img : (ArrayList<ImageItem>) (ArrayList) adapter.getData()) {
            if (img.imgUploadStatus == 3) {
                continue;
            }
            needPreview.add(img);
        }
        // Each name gets its list index as a prefix, built from the stored original. Two images
        // both named a.jpg become 0_a.jpg and 1_a.jpg, which keeps names distinct for the name
        // match in onPreviewResult.
        for (int i = 0; i < needPreview.size(); i++) {
            originalNames.putIfAbsent(needPreview.get(i), needPreview.get(i).name);
            needPreview.get(i).name = String.format(Locale.getDefault(), "%d_%s", i, originalNames.get(needPreview.get(i)));
        }
        Intent intent = new Intent(getContext(), ImagePreviewDelActivity.class);
        intent.putExtra("extra_image_items", needPreview);
        intent.putExtra("selected_image_position", pos);
        intent.putExtra("extra_from_items", true);
        // Request code 101 is the preview; the cast requires the view to be hosted in a
        // FragmentActivity.
        ActivityResultHelper.with((FragmentActivity) getContext())
                .startForResult(intent,
                        101,
                        new ActivityResultDispatcher(this, 0)
                );
    }

    /**
     * Offers two entries in this order: take picture, then album. The dialog is shown only while
     * the host activity is not finishing.
     */
    private void showPickDialog() {
        ArrayList<String> itemStrings = new ArrayList<>();
        itemStrings.add(getResources().getString(StringIds.str_take_picture));
        itemStrings.add(getResources().getString(StringIds.str_obtain_from_album));

        PhotoSourceListener photoSourceListener = new PhotoSourceListener(this, 4);

        Dialog photoDialog = new SelectDialog(getContext(), DialogStyleRes.transparentFrameWindowStyle, photoSourceListener, itemStrings);
        ContextCompat.getColor(context, ColorResources.color_notification);
        if (!((Activity) getContext()).isFinishing()) {
            photoDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the add label is handled; clicks on the title hint fall through with no effect.
        if (v == addPicView) {
            showPickDialog();
        }
    }

    /**
     * pos 0 starts the image grid with the TAKE extra and pos 1 starts it without; each uses
     * request code 100 with its own result dispatcher, and any other pos does nothing. Before each
     * launch the shared picker's limit is set to the free slots: a maximum of 6 with 2 already
     * selected allows 4 more.
     */
    public static void openPicker(IntegralPictureSelectUploadView target, int pos) {
        if (pos == 0) {
            ImagePicker.getInstance().setSelectLimit(target.getMaxImgCount() - target.getSelImageList().size());
            Intent intent = new Intent(target.getContext(), ImageGridActivity.class);
            intent.putExtra("TAKE", true);
            ActivityResultHelper.with((FragmentActivity) target.getContext()).startForResult(intent, 100,
                    new MultiTargetResultDispatcher(target, 0));
        } else if (1 == pos) {
            ImagePicker.getInstance().setSelectLimit(target.getMaxImgCount() - target.getSelImageList().size());
            Intent intent = new Intent(target.getContext(), ImageGridActivity.class);
            ActivityResultHelper.with((FragmentActivity) target.getContext()).startForResult(intent, 100,
                    new ActivityResultRouter(target, 0));
        }
    }

    /**
     * Rewrites the counter as selected/maximum and disables the add label once the list is full.
     * For example, 6 of 6 shows 6/6 and disables it, while 2 shows 2/6. It then notifies the
     * listener, so every call here also signals a value change.
     */
    @SuppressLint("SetTextI18n")
    protected final void refreshCount() {
        contentHintView.setVisibility(View.GONE);
        if (selImageList.size() > 0) {
            addPicView.setText(selImageList.size() + "/" + getMaxImgCount());
            addPicView.setEnabled(selImageList.size() == getMaxImgCount() ? false : true);
        } else {
            addPicView.setText(StringUtils.newBuilder("0/").append(getMaxImgCount()).toString());
            addPicView.setEnabled(true);
        }

        if (this.pictureChangeListener != null) {
            this.pictureChangeListener.onPictureValueChanged();
        }
    }

    /**
     * Receives the compression outcome for one item. On failure the item is set to 0 so a tap
     * retries it, but only while the activity is not finishing. On success the output paths are
     * appended to resultList, and each one becomes a part named file next to the app and flag
     * fields in one multipart request. That request is enqueued asynchronously, and its response
     * goes to an ImageUploadResponseCallback bound to this view and item.
     */
    public static void onCompressResult(IntegralPictureSelectUploadView target, ImageItem item, ArrayList resultList,
                                        boolean isSuccess, String[] outPaths) {
        if (!isSuccess) {
            if (!((Activity) target.getContext()).isFinishing()) {
                item.imgUploadStatus = 0;
                target.adapter.notifyDataSetChanged();
            }
        } else {
            // 创建保存上传文件的集合
            Collections.addAll(resultList, outPaths);
            HashMap<String, String> paramsMap = new HashMap<>(3);
            paramsMap.put("app", "mall");
            paramsMap.put("flag", "op_image");

            ArrayList<FileUploadManager.FileInfoBean> files = new ArrayList<>();
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    files.add(new FileUploadManager.FileInfoBean("file", (String) resultList.get(i)));
                }
            }

            ImageUploadResponseCallback callback = new ImageUploadResponseCallback(target, item);
            FileUploadManager.createServiceUploadImage(ServerUrlConfig.getFileServerUrl(), UploadService.class)
                    .saveReportNew(MultPartUtil.getParts(paramsMap, files)).enqueue(callback);
        }
    }

    /**
     * Sets status 2 first, so the grid shows the item as busy and onItemClick ignores it until a
     * result arrives. The code is written for arrays but always gets one path here, so sourceFiles
     * and outPaths each hold a single entry at the same index.
     */
    private void compressAndUpload(ImageItem item) {
        item.imgUploadStatus = 2;
        adapter.notifyDataSetChanged();
        final ArrayList resultList = new ArrayList();
        ArrayList pathSet = new ArrayList();
        ArrayList outPathSet = new ArrayList();
        pathSet.add(new File(item.path));
        // Target for the compressed output; PNG conversion below writes to its own separately
        // generated path.
        outPathSet.add(AppDirs.generateUploadPath());
        String[] outPaths = new String[outPathSet.size()];
        outPathSet.toArray(outPaths);
        // 支持批量图片压缩
        File[] sourceFiles = new File[pathSet.size()];
        pathSet.toArray(sourceFiles);
        for (int i = 0; i < sourceFiles.length; i++) {
            File pngFile = sourceFiles[i];
            boolean isPngFormat = false;
            // 是真实图片，且是png图片加载到内存
            if (pngFile != null && pngFile.exists()) {
                String name = pngFile.getName();
                // 获取真实的格式
                int typeIndex = name.lastIndexOf(".");
                // No dot, or a dot at position 0, means no extension, so names like .png or photo
                // are not treated as PNG. photo.PNG is treated as PNG because the compare ignores
                // case.
                if (typeIndex != -1 && typeIndex != 0) {
                    String type = name.substring(typeIndex + 1);
                    isPngFormat = type.equalsIgnoreCase("png");
                }
            }
            if (isPngFormat) {
                File jpgFile = new File(AppDirs.generateUploadPath());
                // Conversion runs only when the generated path is not already an existing file.
                if (!jpgFile.exists()) {
                    // png转为jpg
                    File source = sourceFiles[i];
                    if (source == null) {
                        AppHelper.logE("IntegralPictureSelectUp", "pngFile and jpgFile parameters can not be null!");
                    } else if (!source.exists()) {
                        AppHelper.logE("IntegralPictureSelectUp", "The specified PNG file does not exist.");
                    } else {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath());
                            try (FileOutputStream out = new FileOutputStream(jpgFile)) {
                                // Re-encodes at JPEG quality 100; JPEG has no alpha channel, so
                                // PNG transparency is not kept.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                            }
                            // The JPEG replaces the source only if conversion succeeds. If
                            // decoding or writing throws, the original PNG is compressed instead.
                            sourceFiles[i] = jpgFile;
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppHelper.logException("IntegralPictureSelectUp", e);
                        }
                    }
                }
            }
        }
        // RGB_565 uses two bytes per pixel and has no alpha. outfiles sets where each result is
        // written, matched to sourceFiles by index.
        Tiny.BatchFileCompressOptions opts = new Tiny.BatchFileCompressOptions();
        opts.config = Bitmap.Config.RGB_565;
        opts.outfiles = outPaths;
        opts.size = 500f;
        BatchFileCompressEngine task = Tiny.getInstance().source(sourceFiles).batchAsFile();
        task.withOptions(opts);
        // Compression runs asynchronously; UploadCompleteCallback receives the outcome together
        // with the item and resultList.
        task.batchCompress(new UploadCompleteCallback(this, item, resultList));
    }

    /**
     * 选择图片之后回调
     */
    public static void onImagesPicked(IntegralPictureSelectUploadView target, Intent data) {
        // If the intent or its result list is missing, the upload and merge are skipped, but the
        // counter is still refreshed.
        if (data != null && (target.pickedItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items")) != null) {
            for (int i = 0; i < target.pickedItems.size(); i++) {
                ImageItem item = target.pickedItems.get(i);
                // Each picked item is set to status 2 and starts compressing before it is
                // appended, so it enters the grid already busy.
                target.compressAndUpload(item);
            }
            // Appending to the shared list also updates any list handed in through setImages.
            target.getSelImageList().addAll(target.pickedItems);
            target.adapter.setData(target.getSelImageList());
        }
        target.refreshCount();
    }

    /**
     * 选择图片之后回调
     */
    public static void onImagesPickedAgain(IntegralPictureSelectUploadView target, Intent data) {
        // Performs the same steps as onImagesPicked.
        if (data != null && (target.pickedItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items")) != null) {
            for (int i = 0; i < target.pickedItems.size(); i++) {
                ImageItem item = target.pickedItems.get(i);
                target.compressAndUpload(item);
            }
            target.getSelImageList().addAll(target.pickedItems);
            target.adapter.setData(target.getSelImageList());
        }
        target.refreshCount();
    }

    /* 图片预览回调*/
    public static void onPreviewResult(IntegralPictureSelectUploadView target, Intent data) {
        // Keeps only the selected images whose name appears in the list returned by the preview,
        // so images deleted there are removed here. Matching relies on the index-prefixed names
        // set in onItemClick, and those prefixes stay on the kept items. For example, if 0_a.jpg
        // and 1_b.jpg were previewed and only 1_b.jpg comes back, a is removed.
        if (data != null && (target.pickedItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items")) != null) {
            Iterator<ImageItem> it = target.selImageList.iterator();
            while (it.hasNext()) {
                ImageItem item = it.next();
                boolean find = false;
                for (ImageItem pickedItem : target.pickedItems) {
                    if (item.name.equals(pickedItem.name)) {
                        find = true;
                        break;
                    }
                }
                // Removing through the iterator allows deletion while looping over selImageList.
                if (!find) it.remove();
            }
            target.adapter.setData(target.selImageList);
        }
        target.refreshCount();
    }

    /**
     * Subclasses can override this to change the limit, since every count and picker limit reads
     * it here.
     */
    protected int getMaxImgCount() {
        return maxImgCount;
    }

    public TextView getTv_add_pic() {
        return addPicView;
    }

    public TextView getTv_content_hint() {
        return contentHintView;
    }

    public TextView getTv_title_hint() {
        return titleHintView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public void setTitle(String text) {
        // Null or empty text is ignored, and the previous title stays.
        if (!TextUtils.isEmpty(text)) {
            titleView.setText(text);
        }
    }

    public TextView getTvTitle() {
        return titleView;
    }

    public ArrayList<ImageItem> getSelImageList() {
        return selImageList;
    }

    /**
     * Adopts the caller's list instance instead of copying it, so later additions from the picker
     * appear in that list. Items already at status 2 are sent to compressAndUpload at once, and
     * the final refreshCount notifies the listener.
     */
    public void setImages(ArrayList<ImageItem> value) {
        selImageList = value;
        if (adapter != null) {
            adapter.setData(getSelImageList());
            if (adapter.getData() != null) {
                for (int i = 0; i < ((ArrayList) adapter.getData()).size(); i++) {
                    ImageItem imageItem = (ImageItem) ((ArrayList) adapter.getData()).get(i);
                    if (imageItem.imgUploadStatus == 2) {
                        //图片选择之后，直接上传
                        compressAndUpload(imageItem);
                    }
                }
            }
        }
        refreshCount();
    }

}

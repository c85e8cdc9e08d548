/*
 * Builds a vertical image-picking panel: a title row with a hint slot and an add button that shows
 * the count against the limit, then a content hint, then a three-column grid of picked images.
 * Tapping add opens a take-picture / from-album dialog. openImagePicker starts the picker for a
 * result, and the static result methods append to or prune selImageList, which the grid adapter
 * shares. Each newly added image is marked busy, converted from PNG to JPEG when needed, shrunk in
 * the background, then posted as a multipart upload whose callback receives the item.
 * updateCountState runs after each change to refresh the counter and notify the listener.
 */
package com.zenvarix.uicomp.widget;

import com.brivirel.networkconfig.host.ServerUrlConfig;
import app.invoice.ProductResultListener;
import app.resource5.ColorResources;
import app.resource5.DialogStyleRes;
import app.resource5.DimenRes;
import app.resource5.DrawableRes;
import app.resource5.StringIds;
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

import com.alibaba.fastjson.JSON;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.brivirel.networkconfig.service.UploadService;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.zenvarix.dialog.SelectDialog;
import com.zxy.tiny.Tiny;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import handler.PictureChangeHandler;
import app.common.CollectionUtil;
import app.result.ActivityResultHelper;
import grid.ImageGridAdapter;

public class PictureSelectUploadView extends LinearLayout implements View.OnClickListener, ImageGridAdapter.OnImageClickListener {

    /**
     * Grid adapter, built in the constructor over the same list instance as selImageList and
     * refreshed with updateData after each list change.
     */
    ImageGridAdapter adapter;
    /**
     * Upper bound on picked images. The constructor already calls getMaxImgCount for the counter
     * text and the picker limit, so an override takes effect from the start.
     */
    protected int maxImgCount = 6;

    private TextView tvTitle;
    protected TextView tvAddPic;
    protected TextView tvTitleHint;
    protected TextView tvContentHint;

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected RecyclerView recyclerView;

    private final Context context;

    public TextView getTv_title_hint() {
        return tvTitleHint;
    }

    public TextView getTv_add_pic() {
        return tvAddPic;
    }

    public TextView getTv_content_hint() {
        return tvContentHint;
    }

    public PictureSelectUploadView(Context context) {
        this(context, (AttributeSet) null);
    }


    protected int getMaxImgCount() {
        return maxImgCount;
    }

    public PictureSelectUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setBackgroundResource(DrawableRes.upload_picture_normal);
        setPadding((int) getResources().getDimension(DimenRes.default_margin), (int) getResources().getDimension(DimenRes.default_margin), (int) getResources().getDimension(DimenRes.default_margin), (int) getResources().getDimension(DimenRes.default_margin));

        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, (int) DensityUtil.dp2px(22f));
        params.setMargins(0, 0, 0, (int) getResources().getDimension(DimenRes.default_margin));
        linearLayout.setOrientation(HORIZONTAL);
        linearLayout.setLayoutParams(params);

        //标题
        tvTitle = new TextView(context);
        tvTitle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenRes.F7));
        tvTitle.setTextColor(ContextCompat.getColor(context, ColorResources.C1));
        tvTitle.setText("选择图片");
        tvTitle.setMaxWidth(DensityUtil.dip2px(context, 200));
        tvTitle.setMaxLines(1);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        linearLayout.addView(tvTitle);

        tvTitleHint = new TextView(context);
        // Fixed 25dp slot for the title hint. It is registered as clickable, but onClick only
        // reacts to tvAddPic.
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams((int) DensityUtil.dp2px(25f), LayoutParams.MATCH_PARENT);
        hintParams.setMargins(0, 0, (int) getResources().getDimension(DimenRes.default_margin), 0);
        hintParams.gravity = Gravity.CENTER_VERTICAL;
        tvTitleHint.setLayoutParams(hintParams);
        tvTitleHint.setOnClickListener(this);
        linearLayout.addView(tvTitleHint);

        //添加
        tvAddPic = new TextView(context);
        LinearLayout.LayoutParams addParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        tvAddPic.setLayoutParams(addParams);
        tvAddPic.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        tvAddPic.setTextColor(ContextCompat.getColor(context, ColorResources.C_CCCCCC));
        // getAddIconDrawable lets subclasses swap the add icon. A null drawable is passed through
        // unchanged and leaves the end slot empty.
        Drawable drawable = ContextCompat.getDrawable(getContext(), getAddIconDrawable());
        if (drawable != null) {
            drawable.setBounds(0, 0, DensityUtil.dip2px(context, 18), DensityUtil.dip2px(context, 18));
        }
        tvAddPic.setCompoundDrawablesRelative(null, null, drawable, null);
        tvAddPic.setCompoundDrawablePadding((int) DensityUtil.dp2px(10f));
        tvAddPic.setOnClickListener(this);
        // Starts at zero selected; updateCountState rewrites this text later.
        tvAddPic.setText("0/" + getMaxImgCount());
        linearLayout.addView(tvAddPic);

        addView(linearLayout);

        //文字提示
        tvContentHint = new TextView(context);
        LinearLayout.LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(0, (int) getResources().getDimension(DimenRes.default_margin), 0, 0);
        tvContentHint.setLayoutParams(layoutParams2);
        tvContentHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenRes.F7));
        tvContentHint.setTextColor(ContextCompat.getColor(context, ColorResources.C_CCCCCC));
        addView(tvContentHint);

        //照片
        recyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams recyclerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(recyclerParams);
        recyclerView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        addView(recyclerView);

        //***********************************************************图片****************************************************************

        com.lzy.imagepicker.ImagePicker imagePicker = com.lzy.imagepicker.ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());//配置图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);
        imagePicker.clearSelectedImages();
        imagePicker.setSelectLimit(getMaxImgCount());//最多确认选择多少张
        imagePicker.setFocusWidth(DensityUtil.getScreenWidth(getContext()));
        imagePicker.setFocusHeight(DensityUtil.getScreenWidth(getContext()));

        // The adapter receives this same list instance, so addAll or remove on selImageList
        // changes what the adapter holds.
        selImageList = new ArrayList<>();
        adapter = new ImageGridAdapter(getContext(), selImageList);
        adapter.setImageClickListener(this);
        adapter.setRefreshCallback(new PictureRefreshCallback(this));
        // Three columns; updateRecyclerHeight uses the same count to work out rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(10));// 间距
        recyclerView.setHasFixedSize(true);// 使RecyclerView保持固定的大小
        recyclerView.setAdapter(adapter);
    }

    protected int getAddIconDrawable() {
        return DrawableRes.ic_add_photo;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    protected ArrayList<ImageItem> selImageList; //当前选择的所有图片

    public ArrayList<ImageItem> getSelImageList() {
        return selImageList;
    }

    /**
     * Last batch returned by a picker or preview result; each result method overwrites it.
     */
    ArrayList<ImageItem> resultItems = null;  //上次选中的文件

    /**
     * Identity-keyed, so each ImageItem instance keeps the name it had before onImageClick first
     * prefixed it, even when two items share a name or compare equal.
     */
    private final IdentityHashMap<ImageItem, String> originalNames = new IdentityHashMap<>();

    /**
     * 选择图片
     *
     * @param index 0是拍摄，1是相册选择
     */
    public static void openImagePicker(PictureSelectUploadView view, int index) {

        // Both branches cap the picker at the free slots: with a limit of 6 and 2 already picked,
        // the limit becomes 4. Index 0 opens the grid with the TAKE extra for direct camera
        // capture, index 1 opens it for album browsing, and any other index does nothing. The
        // view's context must be a FragmentActivity or the cast throws ClassCastException.
        if (0 == index) {
            com.lzy.imagepicker.ImagePicker imagePicker = com.lzy.imagepicker.ImagePicker.getInstance();
            imagePicker.setSelectLimit(view.getMaxImgCount() - view.getSelImageList().size());

            Intent intent = new Intent(view.getContext(), ImageGridActivity.class);
            intent.putExtra("TAKE", true); // 是否是直接打开相机
            ActivityResultHelper.with((FragmentActivity) view.getContext()).startForResult(intent, 100, new app.invoice.PictureResultListener(view, 1));
        } else if (1 == index) {
            //打开选择
            com.lzy.imagepicker.ImagePicker imagePicker = com.lzy.imagepicker.ImagePicker.getInstance();
            imagePicker.setSelectLimit(view.getMaxImgCount() - view.getSelImageList().size());

            Intent intent = new Intent(view.getContext(), ImageGridActivity.class);
            ActivityResultHelper.with((FragmentActivity) view.getContext()).startForResult(intent, 100, new ProductResultListener(view, 2));
        }
    }

    /**
     * 拍照选完之后显示的图片
     */
    public static void onImagesSelected(PictureSelectUploadView view, Intent data) {

        // The counter is refreshed at the end even when data is null. Each returned item starts
        // its own compress-and-upload before it is appended, so items enter the grid already
        // marked busy.
        if (data != null) {
            //返回选择的这几个文件
            view.resultItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (view.resultItems != null) {
                //加到原来的集合中
                for (int i = 0; i < view.resultItems.size(); i++) {
                    view.compressImage(view.resultItems.get(i));
                }
                view.getSelImageList().addAll(view.resultItems);

                // Restores the background only when something is selected; onImagesAppended does
                // it whenever a result list arrives.
                if (view.getSelImageList().size() > 0) {
                    view.resetBackground();
                }
                view.adapter.updateData(view.getSelImageList());
            }
        }
        view.updateCountState();
    }

    /**
     * Handles the preview screen's result by keeping only the items of selImageList whose name
     * appears in the returned extra_image_items. Matching is by name, and the index prefixes set
     * in onImageClick keep same-named files apart: given 0_a.jpg, 1_b.jpg, 2_a.jpg and a result
     * without 1_b.jpg, only b is dropped.
     */
    public static void onEditedImagesResult(PictureSelectUploadView view, Intent data) {

        if (data != null) {
            //返回选择的这几个文件
            view.resultItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            if (view.resultItems != null) {
                // Removal goes through the iterator so that changing the list while scanning it
                // does not throw ConcurrentModificationException.
                Iterator<ImageItem> iterator = view.selImageList.iterator();
                while (iterator.hasNext()) {
                    ImageItem item = iterator.next();
                    boolean has = false;
                    for (ImageItem imageItem : view.resultItems) {
                        if (item.name.equals(imageItem.name)) {
                            has = true;
                            break;
                        }
                    }
                    if (!has) {
                        iterator.remove();
                    }
                }
                view.adapter.updateData(view.selImageList);
            }
        }
        view.updateCountState();
    }

    /**
     * 图片选完之后添加显示图片
     */
    public static void onImagesAppended(PictureSelectUploadView view, Intent data) {

        // Same flow as onImagesSelected, except the background is reset unconditionally once a
        // result list arrives.
        if (data != null) {
            //返回选择的这几个文件
            view.resultItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (view.resultItems != null) {
                //加到原来的集合中
                for (int i = 0; i < view.resultItems.size(); i++) {
                    view.compressImage(view.resultItems.get(i));
                }
                view.getSelImageList().addAll(view.resultItems);
                view.resetBackground();
                view.adapter.updateData(view.getSelImageList());
            }
        }
        view.updateCountState();
    }

    /**
     * 图片很大 压缩再上传
     */
    private void compressImage(ImageItem imageItem) {
        // Status 2 marks the item busy: onImageClick ignores taps on it, and setImages restarts
        // compression for items still in this state.
        imageItem.imgUploadStatus = 2;
        adapter.notifyDataSetChanged();

        // Filled by uploadImageFiles with Tiny's output paths once the batch finishes.
        ArrayList<String> outFileList = new ArrayList<>();
        List<File> needCompressList = new ArrayList<>();
        List<String> outPathList = new ArrayList<>(); //输出路径的集合
        // Single-file batch: one source file and one freshly generated output path, kept as
        // parallel arrays for Tiny.
        needCompressList.add(new File(imageItem.path));
        outPathList.add(AppDirs.generateUploadPath());
        String[] outPaths = new String[outPathList.size()];
        outPathList.toArray(outPaths);

        File[] fs = new File[needCompressList.size()];
        needCompressList.toArray(fs);

        for (int i = 0; i < fs.length; i++) {
            boolean needCompress = false;
            File file = fs[i];
            if (file != null && file.exists()) {
                String fileName = file.getName();
                // Requires a dot that is not the first character, so photo.PNG qualifies (the
                // extension check ignores case) while .png and photo do not.
                if (fileName.lastIndexOf(".") != -1 && fileName.lastIndexOf(".") != 0) {
                    needCompress = fileName.substring(fileName.lastIndexOf(".") + 1).equalsIgnoreCase("png"); // 是否需要压缩
                }
            }
            if (needCompress) {
                // The PNG is re-encoded as JPEG at quality 100 to a new upload path only when that
                // path does not already exist. On success fs[i] points at the JPEG; on failure the
                // original file is passed on.
                File jpegFile = new File(AppDirs.generateUploadPath());
                if (!jpegFile.exists()) {
                    File pngFile = fs[i];
                    if (pngFile == null) {
                        com.twitter.sdk.android.core.models.AppHelper.logE("PictureSelectUploadView", "pngFile and jpgFile parameters can not be null!");
                    } else if (!pngFile.exists()) {
                        com.twitter.sdk.android.core.models.AppHelper.logE("PictureSelectUploadView", "The specified PNG file does not exist.");
                    } else {
                        try {
                            Bitmap bmp = BitmapFactory.decodeFile(pngFile.getAbsolutePath());
                            try (FileOutputStream fos = new FileOutputStream(jpegFile)) {
                                // 第一参数是图片格式，第二参数是图片质量，第三参数是输出流
                                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                            }
                            fs[i] = jpegFile;
                        } catch (Exception e) {
                            e.printStackTrace();
                            com.twitter.sdk.android.core.models.AppHelper.logException("PictureSelectUploadView", e);
                        }
                    }
                }
            }
        }

        // RGB_565 drops alpha and uses half the memory per pixel of ARGB_8888. Results are written
        // to outPaths, and PictureUploadCallback receives the item and outFileList when the
        // background batch ends.
        Tiny.BatchFileCompressOptions options = new Tiny.BatchFileCompressOptions();

        options.config = Bitmap.Config.RGB_565;
        options.outfiles = outPaths;
        options.size = 500f;
        com.zxy.tiny.core.BatchFileCompressEngine task = Tiny.getInstance().source(fs).batchAsFile();
        task.withOptions(options);
        task.batchCompress(new PictureUploadCallback(this, imageItem, outFileList));
    }

    /**
     * Finishes one item's upload step. On success it appends Tiny's output paths to the shared
     * list, posts each as a multipart part named file along with the app and flag fields, and
     * hands the item to ImageUploadCallback. On failure the item returns to status 0, which
     * onImageClick treats as a retry, unless the host Activity is finishing; the context must be
     * an Activity for that cast.
     */
    public static void uploadImageFiles(PictureSelectUploadView view, final ImageItem imageItem, ArrayList<String> fileListFromTiny, boolean isSuccess, String[] outfileArray) {

        if (isSuccess) {
            Collections.addAll(fileListFromTiny, outfileArray);
            final HashMap<String, String> fileParam = new HashMap<>(3);
            fileParam.put("app", "mall");
            fileParam.put("flag", "op_image");
            // 多文件集合
            ArrayList<FileUploadManager.FileInfoBean> fileInfoBeans = new ArrayList<>();
            if (fileListFromTiny != null) {
                for (int i = 0; i < fileListFromTiny.size(); i++) {
                    fileInfoBeans.add(new FileUploadManager.FileInfoBean("file", fileListFromTiny.get(i)));
                }
            }

            ImageUploadCallback callback = new ImageUploadCallback(view, imageItem);
            FileUploadManager.createServiceUploadImage(ServerUrlConfig.getFileServerUrl(), UploadService.class)
                    .saveReportNew(MultPartUtil.getParts(fileParam, fileInfoBeans)).enqueue(callback);
        } else {
            if (!((Activity) view.getContext()).isFinishing()) {
                imageItem.imgUploadStatus = 0;
                view.adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * 更新状态UI
     */
    @SuppressLint("SetTextI18n")
    protected final void updateCountState() {

        // The counter shows selected against max, and the add button turns off at the limit: with
        // max 6, six items give 6/6 disabled and five give 5/6 enabled. The content hint shows
        // only while nothing is selected.
        if (selImageList.size() > 0) {
            tvAddPic.setText(selImageList.size() + "/" + getMaxImgCount());
            tvContentHint.setVisibility(GONE);
            tvAddPic.setEnabled(!(selImageList.size() == getMaxImgCount()));
        } else {
            tvAddPic.setText("0/" + getMaxImgCount());
            tvContentHint.setVisibility(VISIBLE);
            tvAddPic.setEnabled(true);
        }

        // Called last so the listener sees the counter already updated.
        if (pictureChangeListener != null) {
            pictureChangeListener.onPictureValueChanged();
        }
    }

    @Override
    public void onClick(View v) {

        // Only tvAddPic is handled. The dialog lists the take-picture choice, then the from-album
        // choice, and its handler gets this view and the value 9. The dialog is shown only while
        // the host Activity is not finishing, so no window is attached to an activity that is
        // going away.
        if (v == tvAddPic) {
            ArrayList<String> resourceList = new ArrayList<>();
            resourceList.add(getResources().getString(StringIds.str_take_picture));
            resourceList.add(getResources().getString(StringIds.str_obtain_from_album));
            PictureChangeHandler imageHandler = new PictureChangeHandler(this, 9);
            Dialog dialog = new SelectDialog(getContext()
                    , DialogStyleRes.transparentFrameWindowStyle, imageHandler, resourceList);

            ContextCompat.getColor(context, ColorResources.color_notification);
            if (!((Activity) getContext()).isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * Ignores positions past the list end, null items and busy (status 2) items. Status 0 restarts
     * compression and upload; any other status opens the preview with request code 101.
     */
    @Override
    public final void onImageClick(final int position) {
        if (getSelImageList().size() <= position) {
            return;
        }
        ImageItem imageItem = getSelImageList().get(position);
        if (imageItem == null) {
            return;
        }
        if (imageItem.imgUploadStatus == 2) {
            //文件正在上传，请稍等
            return;
        }
        if (imageItem.imgUploadStatus == 0) {
            compressImage(imageItem);
        } else {
            for (int i = 0; i < ((ArrayList<?>) adapter.getData()).size(); i++) {
                ImageItem dataItem = ((ArrayList<ImageItem>) adapter.getData()).get(i);
                // Each item is renamed to index_originalName before the preview so
                // onEditedImagesResult can tell duplicates apart. originalNames holds the first
                // name, so prefixes never stack: a.jpg at index 1 becomes 1_a.jpg, and once a
                // removal shifts it to index 0 it becomes 0_a.jpg, not 0_1_a.jpg.
                originalNames.putIfAbsent(dataItem, dataItem.name);
                dataItem.name = String.format(Locale.getDefault(), "%d_%s", i, originalNames.get(dataItem));
            }
            Intent intent = new Intent(getContext(), ImagePreviewDelActivity.class);
            intent.putExtra("extra_image_items", ((ArrayList<?>) adapter.getData()));
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_from_items", true);
            ActivityResultHelper.with((FragmentActivity) getContext()).startForResult(intent, 101, new PictureResultListener(this));
        }
    }

    /**
     * Optional; updateCountState notifies it after every list change.
     */
    private OnPictureValueChangeListener pictureChangeListener;

    public void setOnPictureValueChangeListener(OnPictureValueChangeListener listener) {
        this.pictureChangeListener = listener;
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

    public void setHint(String value) {
        tvContentHint.setText(value);
    }

    public interface OnPictureValueChangeListener {
         void onPictureValueChanged();
    }

    /**
     * Returns the list as a JSON array string, or an empty string when the list is null or empty,
     * so the result is never null.
     */
    public String getUploadValue() {
        String value = null;
        if (selImageList != null && selImageList.size() > 0) {
            value = JSON.toJSONString(selImageList);
        }
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        return value;
    }

    /**
     * Replaces the list reference and pushes it to the adapter. Items still marked busy (status 2)
     * get a fresh compress-and-upload, and the counter is refreshed.
     */
    public void setImages(ArrayList<ImageItem> images) {
        this.selImageList = images;

        if (adapter != null) {
            adapter.updateData(getSelImageList());

            if (adapter.getData() != null) {
                for (int i = 0; i < ((ArrayList<?>) adapter.getData()).size(); i++) {
                    ImageItem item = ((ArrayList<ImageItem>) adapter.getData()).get(i);
                    if (item.imgUploadStatus == 2) {
                        compressImage(item);
                    }
                }
            }
        }
        updateCountState();
    }

    /**
     * Swaps the reference only; the adapter and counter are not refreshed, while setImages does
     * both.
     */
    public void setSelImageList(ArrayList<ImageItem> selImageList) {
        this.selImageList = selImageList;
    }

    /**
     * Null or empty titles are ignored, and the previous text stays.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    /**
     * Sizes the grid to its rows, where rows = (n - 1) / 3 + 1: 3 items give 1 row, 4 give 2 and 7
     * give 3. The height is the adapter's item height times rows, or 0 for an empty list.
     */
    protected final void updateRecyclerHeight() {
        if (recyclerView != null && adapter != null && selImageList != null) {
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            if (selImageList.size() == 0) {
                layoutParams.height = 0;
            } else {
                int rowCount = (selImageList.size() - 1) / 3 + 1;
                layoutParams.height = adapter.getItemHeight() * rowCount;
            }
            recyclerView.setLayoutParams(layoutParams);
        }
    }

    public void resetBackground() {
        setBackgroundResource(DrawableRes.upload_picture_normal);
    }
}

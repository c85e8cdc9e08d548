/*
 * A form field for attaching up to maxCount pictures: a title row with a help icon and an "n/max"
 * add button, a hint line, and a three-column grid fed by ImagePickerAdapter2. All display state
 * follows the images list. setValue, handleSelectResult and the picker callbacks replace or refill
 * it, and updateCountAndHint then redraws the counter and notifies valueChangeListener. The add
 * button opens a choice dialog that starts the picker under request 100, limited to the free
 * slots. previewImage uses request 101. getValue and getDraft return the images as JSON arrays.
 */
package com.zenvarix.app.workreport.layout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zenvarix.app.workreport.model.SingleTemplateItem;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.dialog.WorkHelpDialog;
import com.zenvarix.uicomp.widget.GridSpacingItemDecoration;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.result.ActivityResultHelper;
import app.workreport.adapter.ImagePickerAdapter2;
import handler.PictureChangeHandler;
import com.lzy.imagepicker.ImagePicker;
import app.common.StringUtils;
import app.util.DensityUtil;

public class PictureSelectView extends BaseLinearLayout implements View.OnClickListener, ImagePickerAdapter2.OnPictureClickListener{

    private TextView titleView;
    /**标题后帮助点击区域*/
    private TextView titleHintView;
    /**内容最上面提示区*/
    private TextView contentHintView;
    /**
     * Shows the "n/max" count and opens the camera/album choice. updateCountAndHint disables it
     * once images reaches maxCount.
     */
    private TextView addPicView;
    private RecyclerView recyclerView;
    /**
     * Created only in this class's initViews. handleSelectResult, previewImage and
     * updateRecyclerHeight read it.
     */
    ImagePickerAdapter2 adapter;
    private WorkHelpDialog tipDialog;
    /**可添加照片数*/
    private int maxCount = 6;
    /**
     * The last list returned by the picker. handleSelectResult copies its items into images
     * instead of keeping it as the selection.
     */
    ArrayList<ImageItem> selectedImages = null;
    /**
     * The list the counter, getValue and getDraft read. initViews builds the adapter on it, and
     * setValue swaps in a new list and passes it to the adapter again.
     */
    protected ArrayList<ImageItem> images;
    private String hint = "";
    private int required = SingleTemplateItem.IS_REQUITE_YES;
    private String widgetName = "";
    /**
     * Optional. updateCountAndHint checks it for null and notifies it with true after every
     * redraw.
     */
    protected OnValueChangedListener valueChangeListener;

    public PictureSelectView(Context context) {
        this(context, null);
    }

    /**
     * A non-null extra_image_items list replaces all current images, so the returned list becomes
     * the whole selection rather than an addition to it. A null intent or missing extra still
     * refreshes the counter and fires the listener.
     */
    public static void handleSelectResult(PictureSelectView view, Intent data){
        if(data != null){
            view.selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            if (view.selectedImages != null) {
                //清空原选择图片
                view.images.clear();
                view.images.addAll(view.selectedImages);
                view.adapter.setPictures(view.images);
            }
        }
        view.updateCountAndHint();
    }

    /**
     * Sets the grid height to one adapter spacing per row of three. 0 images gives height 0, 1 to
     * 3 images give one row, and 4 gives (4-1)/3+1 = 2 rows, as does 6. Nothing changes until
     * recyclerView, adapter and images all exist.
     */
    public static void updateRecyclerHeight(PictureSelectView view){
        if(view.recyclerView != null && view.adapter != null && view.images != null){
            ViewGroup.LayoutParams layoutParams = view.recyclerView.getLayoutParams();
            if(view.images.size() == 0){
                layoutParams.height = 0;
            }else{
                int count = (view.images.size() - 1) / 3 + 1;
                layoutParams.height = view.adapter.getSpacing() * count;
            }
            view.recyclerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * With 2 of 6 pictures it shows "2/6" and hides the hint, and at exactly maxCount the add
     * button is disabled. An empty list shows "0/6", shows the hint and re-enables adding. Every
     * call ends by notifying the listener, so each refresh counts as a change.
     */
    final void updateCountAndHint() {
        if (images.size() > 0) {
            //修改标题后的文案
            addPicView.setText("" + images.size() + "/" + maxCount);
            //修改提示语
            contentHintView.setVisibility(GONE);
            //是否满足继续添加
            if (images.size() == maxCount) {
                addPicView.setEnabled(false);
            } else {
                addPicView.setEnabled(true);
            }
        } else {
            addPicView.setText(StringUtils.newBuilder("0/").append(maxCount).toString());
            contentHintView.setVisibility(VISIBLE);
            addPicView.setEnabled(true);
        }
        if (valueChangeListener != null) {
            valueChangeListener.onValueChanged(true);
        }
    }

    /**
     * Opens the preview-and-delete screen on the adapter's pictures, starting at position. The
     * result goes to a PictureSelectResultListener under request 101. getContext() must be a
     * FragmentActivity, or the cast throws ClassCastException.
     */
    public final void previewImage(int position){
        Intent intent = new Intent(getContext(), ImagePreviewDelActivity.class);
        intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getPictures());
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        ActivityResultHelper.with((FragmentActivity) getContext())
                .startForResult(intent, 101, new PictureSelectResultListener(this));
    }

    @Override
    public String getDraft() {
        // Unlike getValue, a draft is null whenever there are no images, whatever required holds.
        return images != null && images.size() > 0 ? JSON.toJSONString(images) : null;
    }

    /**
     * All images are serialized, whether uploaded or not. With none, a field whose required is 1
     * returns null and any other returns "", so an empty optional field still yields a non-null
     * value.
     */
    @Override
    public String getValue() {
        String sSelImageList = null;
        if (images != null && images.size() > 0) {
            sSelImageList = JSON.toJSONString(images);
        }
        if (required == 1) {
            return sSelImageList;
        } else {
            return TextUtils.isEmpty(sSelImageList)?"":sSelImageList;
        }
    }

    /**
     * Builds the whole UI in code. It is called from the two-argument constructor, so a subclass
     * override replaces the entire build and must set every field the other methods read.
     */
    protected void initViews(Context context) {
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins((int) getResources().getDimension(res.R.dimen.default_margin),(int)DensityUtil.dpToPx(12),(int) getResources().getDimension(res.R.dimen.default_margin),(int)getResources().getDimension(res.R.dimen.default_margin));
        setLayoutParams(layoutParams);
        setOrientation(VERTICAL);
        setBackgroundResource(res.R.drawable.draw_dynamic_normal);
        setPadding((int) getResources().getDimension(res.R.dimen.default_margin) , (int) getResources().getDimension(res.R.dimen.default_margin), (int) getResources().getDimension(res.R.dimen.default_margin), (int) getResources().getDimension(res.R.dimen.default_margin));

        /*title区域*/
        LinearLayout titleParentLay = new LinearLayout(context);
        // The title row is a fixed 22dp horizontal strip holding the title, the help icon and the
        // count button, with a bottom margin before the hint.
        ViewGroup.MarginLayoutParams titleLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT ,(int)DensityUtil.dpToPx(22));
        titleLayoutParams.setMargins(0, 0, 0, (int) getResources().getDimension(res.R.dimen.default_margin));
        titleParentLay.setOrientation(LinearLayout.HORIZONTAL);
        titleParentLay.setLayoutParams(titleLayoutParams);
        //标题区
        titleView = new TextView(context);
        LinearLayout.LayoutParams titleViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        titleView.setLayoutParams(titleViewLayoutParams);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(res.R.dimen.F7));
        titleView.setTextColor(getResources().getColor(res.R.color.C1));
        titleView.setText(getContext().getString(res.R.string.str_work_picture_title));
        titleView.setMaxWidth(DensityUtil.dpToPxInt(context, 200));
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleParentLay.addView(titleView);
        //title帮助提示区
        titleHintView = new TextView(context);
        LinearLayout.LayoutParams titleHintLayoutParams = new LinearLayout.LayoutParams((int) DensityUtil.dpToPx(25), LinearLayout.LayoutParams.MATCH_PARENT);
        titleHintLayoutParams.setMargins(0, 0, (int) getResources().getDimension(res.R.dimen.default_margin), 0);
        titleHintLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        titleHintView.setLayoutParams(titleHintLayoutParams);
        final Drawable pic = getResources().getDrawable(res.R.drawable.draw_tip_dark);
        // setCompoundDrawables draws with the drawable's own bounds, so each icon gets explicit
        // 15dp or 18dp bounds first.
        pic.setBounds(0, 0, DensityUtil.dpToPxInt(context, 15), DensityUtil.dpToPxInt(context, 15));
        titleHintView.setCompoundDrawables(null, null, pic, null);
        titleHintView.setOnClickListener(this);
        titleParentLay.addView(titleHintView);
        //标题后添加按钮
        addPicView = new TextView(context);
        // The count button takes the rest of the row with MATCH_PARENT and right-aligned text, so
        // it and its add icon sit at the far right.
        LinearLayout.LayoutParams countTextViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        addPicView.setLayoutParams(countTextViewLayoutParams);
        addPicView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        addPicView.setTextColor(getResources().getColor(res.R.color.C_CCCCCC));
        final Drawable drawable = getResources().getDrawable(res.R.drawable.draw_add_pic);
        drawable.setBounds(0, 0, DensityUtil.dpToPxInt(context, 18), DensityUtil.dpToPxInt(context, 18));
        addPicView.setCompoundDrawables(null, null, drawable, null);
        addPicView.setCompoundDrawablePadding((int) DensityUtil.dpToPx(10));
        addPicView.setOnClickListener(this);
        addPicView.setText(StringUtils.newBuilder("0/").append(maxCount).toString());
        titleParentLay.addView(addPicView);
        this.addView(titleParentLay);

        /*提示语*/
        contentHintView = new TextView(context);
        ViewGroup.MarginLayoutParams contentHintLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentHintLayoutParams.setMargins(0, (int) getResources().getDimension(res.R.dimen.default_margin), 0, 0);
        contentHintView.setLayoutParams(contentHintLayoutParams);
        contentHintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(res.R.dimen.F7));
        contentHintView.setTextColor(getResources().getColor(res.R.color.C_CCCCCC));
        contentHintView.setText(getContext().getString(res.R.string.str_work_picture_limit_hint));
        this.addView(contentHintView);

        //图片网格区域
        recyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams recyclerViewLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(recyclerViewLP);
        recyclerView.setScrollBarStyle(RecyclerView.SCROLLBARS_OUTSIDE_OVERLAY);
        addView(recyclerView);

        //初始化图片选择控件
        ImagePicker pickerSettings = ImagePicker.getInstance();
        pickerSettings.setImageLoader(new GlideImageLoader());
        pickerSettings.setShowCamera(true);
        pickerSettings.setCrop(false);
        pickerSettings.setMultiMode(false);
        pickerSettings.setSaveRectangle(true);
        pickerSettings.setSelectLimit(maxCount);
        // Output width and height both use the screen width, which gives a square output.
        pickerSettings.setOutPutX(DensityUtil.getScreenWidth(getContext()));
        pickerSettings.setOutPutY(DensityUtil.getScreenWidth(getContext()));

        images = new ArrayList<>();
        adapter = new ImagePickerAdapter2(getContext(), images);
        adapter.setOnPictureClickListener(this);
        adapter.setOnPictureChangeListener(new PictureChangeHandler(this, 6));
        //创建recyclerView
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));//显示网格列表
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(10));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        this.setOnTouchListener(new ConsumeTouchListener());
    }

    @Override
    public void onClick(View v) {
        // The add button offers take-photo or album. The help icon opens a WorkHelpDialog built
        // once, from the title text and hint at the first tap, so later title or hint changes do
        // not reach a dialog that already exists.
        if (v == addPicView) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(getResources().getString(res.R.string.str_take_picture));
            arrayList.add(getResources().getString(res.R.string.str_obtain_from_album));
            Dialog selectDialog =
                    new SelectDialog(getContext(), res.R.style.transparentFrameWindowStyle,
                            new SelectDialog.OnItemSelectListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                                    if (position == 0) {
                                        // The limit is maxCount minus images.size(), so with 4 of
                                        // 6 pictures the picker allows 2 more. Both choices use
                                        // request 100, and only the camera choice adds TAKE=true.
                                        ImagePicker.getInstance().setSelectLimit(maxCount - images.size());
                                        Intent intent = new Intent(getContext(), ImageGridActivity.class);
                                        intent.putExtra("TAKE", true); // 是否是直接打开相机
                                        ActivityResultHelper.with((FragmentActivity) getContext())
                                                .startForResult(intent, 100,
                                                        new ActivityResultDispatcher(PictureSelectView.this, 0));
                                    } else if (1 == position) {
                                        ImagePicker.getInstance().setSelectLimit(maxCount - images.size());
                                        Intent intent = new Intent(getContext(), ImageGridActivity.class);
                                        ActivityResultHelper.with((FragmentActivity) getContext())
                                                .startForResult(intent, 100,
                                                        new ActivityResultHandler(PictureSelectView.this, 1));
                                    }
                                }
                            }, arrayList);
            getResources().getColor(res.R.color.color_notification);
            // The dialog is shown only while the hosting activity is not finishing, and
            // getContext() must be an Activity for this cast.
            if (!((Activity) getContext()).isFinishing()) {
                selectDialog.show();
            }

        } else if (v == titleHintView)  {
            if (tipDialog == null) {
                tipDialog = new WorkHelpDialog(getContext(), titleView.getText().toString(), hint);
            }
            tipDialog.show();
        }
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    @Override
    public void setHint(String hint) {
        this.hint = hint;
        contentHintView.setText(hint);
    }

    /**
     * Only the optional case changes the title. It appends the optional-fill label and, from the
     * title's end to the end of the text, draws it in color C2 at 12dp. For the title "Photos" (6
     * chars) the spans cover index 6 to the end. Call this after setTitle, because setTitle
     * replaces the text and its spans.
     */
    public void setRequired(int required) {
        this.required = required;
        if (required == SingleTemplateItem.IS_REQUITE_NO) {
            //标题设置为必填和可选填
            String title = titleView.getText().toString();
            String opinion = getContext().getString(res.R.string.str_work_option_fill);
            String content = com.alipay.mobile.common.logging.util.monitor.StringHelper.concat(title, opinion);
            SpannableStringBuilder contentSpanned = new SpannableStringBuilder(content);
            contentSpanned.setSpan(new ForegroundColorSpan(getResources().getColor(res.R.color.C2)), title.length(),
                    content.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentSpanned.setSpan(new AbsoluteSizeSpan(12, true), title.length(),
                    content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(contentSpanned);
        }
    }

    @Override
    public void setTitle(String title) {
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
    }

    @Override
    public void setValue(String value) {
        images = (ArrayList<ImageItem>) JSON.parseArray(value, ImageItem.class);
        if (images == null) {
            images = new ArrayList<>();
        }
        if(images != null && !images.isEmpty()){
            Iterator<ImageItem> iterator = images.iterator();
            while (iterator.hasNext()){
                ImageItem imageItem = iterator.next();
                if(!new File(imageItem.path).exists()){
                    iterator.remove();
                }
            }
        }
        if(adapter != null) {
            adapter.setPictures(images);
        }
        updateCountAndHint();
    }

    @Override
    public String getErrorToastStr() {
        // Built from the current title text, so an optional field's appended label ends up in the
        // message too.
        return getTitle() + getContext().getString(res.R.string.str_work_pic_error_atleast_one);
    }

    /**
     * These setters change only the reference and apply no listener, text or layout. onClick
     * matches a swapped-in view only if that view's click listener is this object.
     */
    public void setTv_title_hint(TextView tv_title_hint) {
        this.titleHintView = tv_title_hint;
    }

    public void setTv_add_pic(TextView tv_add_pic) {
        this.addPicView = tv_add_pic;
    }

    protected void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setTv_title(TextView tv_title) {
        this.titleView = tv_title;
    }

    public void setTv_content_hint(TextView tv_content_hint) {
        this.contentHintView = tv_content_hint;
    }

    /**
     * Returns the images list itself, so changes made through it do not pass through
     * updateCountAndHint.
     */
    public ArrayList<ImageItem> getSelImageList() {
        return images;
    }

    public ArrayList<ImageItem> getImages() {
        return images;
    }

    public void setValueChangeListener(OnValueChangedListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public void setWidgetName(String widgetName) {
        this.widgetName = widgetName;
    }
    /**
     * True only for IS_REQUITE_YES, which is also the initial value of required.
     */
    public final boolean isRequired() {
        return required == SingleTemplateItem.IS_REQUITE_YES;
    }

    /**
     * initViews runs during this constructor, before any subclass field initializers. A subclass
     * must therefore not give initializers to fields its initViews assigns, or they would be reset
     * afterwards.
     */
    public PictureSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @Override
    public String getTitle() {
        return titleView.getText().toString();
    }
}

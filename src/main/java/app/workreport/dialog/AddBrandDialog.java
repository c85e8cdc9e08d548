/*
 * Bottom, full-screen dialog for adding a brand entry. The user picks a brand and a currency from
 * lazily loaded pickers, may type a brand name, and attaches one photo. BrandConfigPresenter
 * supplies the picker lists, answering through onResult for brands and onError for currencies;
 * each parsed list is cached, so later taps reopen the picker without reloading. Photo picking and
 * preview go through ActivityResultHelper, and the static handle methods merge the returned
 * ImageItem lists into selectedImages. Confirm checks every field, toasts only the first problem
 * and sends the values to the listener.
 */
package app.workreport.dialog;

import androidx.appcompat.widget.FormTextHelper;
import android.support.v4.media.RouterTextHelper;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.result.ActivityResultHelper;
import app.callback.ResultCallback;
import app.clicklistener.ActivityClickListener;
import app.clicklistener2.ClickDispatcher;
import app.clicklistener2.DialogClickListener;
import app.invoice.SearchResultListener;
import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.StyleRes;
import app.res5.ViewIds;
import com.lzy.imagepicker.ImagePicker;
import app.util.DensityUtil;
import app.util.ToastUtils;
import app.workreport.presenter.BrandConfigPresenter;
import handler.PhotoSourceListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.brivirel.selrevel.webview.ActionRunnable;
import com.zenvarix.app.integral.widget.MultiTargetResultDispatcher;
import com.zenvarix.app.workreport.layout.JumpProductBrandActView;
import com.zenvarix.app.workreport.model.BrandCfgBean;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.dialog.SingleItemPickerDialog;
import com.zenvarix.uicomp.form.abroad.SelectInputComponentView;
import com.zenvarix.uicomp.form.abroad.SingleLineInputComponentView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AddBrandDialog extends Dialog
        implements View.OnClickListener, ResultCallback {

    public static final int DEFAULT_VALUE = 0;
    private final Context context;
    private final BrandConfigPresenter presenter;
    /**
     * Cached brand and currency configs. They stay empty until the presenter's first reply, so the
     * show methods load instead of display.
     */
    private final ArrayList brandList = new ArrayList();
    private final ArrayList currencyList = new ArrayList();
    /**
     * Photos chosen for the brand. The picker limit is one minus its size, and submission reads
     * the first entry's path.
     */
    private final ArrayList<ImageItem> selectedImages = new ArrayList();
    private SingleLineInputComponentView brandNameInput;
    private SelectInputComponentView currencyInput;
    private SelectInputComponentView brandInput;
    private TextView tvLeft, tvRight;
    private SingleItemPickerDialog brandDialog;
    private SingleItemPickerDialog currencyDialog;
    /**
     * Currency name read from preferences at construction. It prefills the field and chooses the
     * picker's default row.
     */
    private String lastCurrency;
    private SubmitListener listener;
    /**
     * Last list returned by the picker or preview activity.
     */
    private ArrayList<ImageItem> temp = null;
    private SimpleDraweeView photoView;
    private View outsideView;

    public AddBrandDialog(Context context, int themeResourceId) {
        super(context, themeResourceId);
        setContentView(LayoutRes.dialog_add_brand);
        this.context = context;
        presenter = new BrandConfigPresenter(context, this);
        tvLeft = findViewById(ViewIds.tv_left);
        tvLeft.setOnClickListener(this);
        tvRight = findViewById(ViewIds.tv_right);
        tvRight.setOnClickListener(this);
        brandInput = findViewById(ViewIds.tv_brand);
        brandInput.setOnViewClickListener(new ActivityClickListener(this, 15));
        brandNameInput = findViewById(ViewIds.tv_brand_name);
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 2), 100L);
        currencyInput = findViewById(ViewIds.tv_currency);
        currencyInput.setOnViewClickListener(new ClickDispatcher(this, 10));
        // An empty default means no currency is preselected.
        lastCurrency = SpUtil.getString("sp_last_currency", "");
        currencyInput.setInput(lastCurrency);
        photoView = findViewById(ViewIds.img_photo);
        photoView.setOnClickListener(this);
        outsideView = findViewById(ViewIds.view_out);
        // Taps on the outer area go to DialogClickListener rather than to this dialog's onClick.
        outsideView.setOnClickListener(new DialogClickListener(this, 10));

        // Makes the window fill the screen, anchored to the bottom, with the background dimmed to
        // 60%.
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams localLayoutParams = this.getWindow().getAttributes();
            localLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            localLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            localLayoutParams.dimAmount = 0.6f;
            window.setAttributes(localLayoutParams);
        }
        // Sets up the shared ImagePicker singleton for this dialog: multi-select with a limit of
        // one, camera on, no cropping, and a square focus area the width of the window. These
        // settings remain on the singleton after the dialog closes.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setMultiMode(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(false);
        imagePicker.enableCamera();
        imagePicker.setSelectLimit(1);
        imagePicker.setFocusWidth(DensityUtil.getWindowWidth(getContext()));
        imagePicker.setFocusHeight(DensityUtil.getWindowWidth(getContext()));
    }

    /**
     * Appends the images returned by the picker grid and shows the first one just returned. A null
     * intent or a missing extra leaves the state unchanged.
     */
    public static void handlePickerResult(AddBrandDialog dialog, Intent data) {
        if (data == null) {
            return;
        }
        dialog.temp = (ArrayList) data.getSerializableExtra("extra_result_items");
        if (dialog.temp == null) {
            return;
        }
        dialog.selectedImages.addAll(dialog.temp);
        if (dialog.selectedImages.size() > 0) {
            // Builds a file-scheme URI from the local path of the first returned item.
            Uri uri = new Uri.Builder().scheme("file").path(dialog.temp.get(0).path).build();
            dialog.photoView.setImageURI(uri);
            // Restores the normal add-picture background, replacing the warning icon set by a
            // failed confirm.
            dialog.photoView.setBackground(ContextCompat.getDrawable(dialog.context, DrawableIds.icons_add_pic));
        }
    }

    /**
     * Replaces the selection with the list left after the preview screen, where images may have
     * been deleted. If the selection ends up empty, the photo view is cleared.
     */
    public static void handlePreviewResult(AddBrandDialog dialog, Intent data) {
        if (data == null) {
            return;
        }
        dialog.temp = (ArrayList) data.getSerializableExtra("extra_image_items");
        if (dialog.temp != null) {
            dialog.selectedImages.clear();
            dialog.selectedImages.addAll(dialog.temp);
        }
        if (dialog.selectedImages.size() == 0) {
            dialog.photoView.setImageRequest(null);
        }
    }

    /**
     * Type 0 opens the picker grid with the TAKE extra and routes the result through
     * ActivityResultDispatcher kind 0. Type 1 opens the grid without that extra, through
     * MultiTargetResultDispatcher. Other values do nothing.
     */
    public static void launchPhotoPicker(AddBrandDialog dialog, int type) {
        if (type == 0) {
            ImagePicker imagePicker = ImagePicker.getInstance();
            // Sets the remaining slot count: with one image already chosen the limit becomes 0,
            // and with none it is 1.
            imagePicker.setSelectLimit(1 - dialog.selectedImages.size());

            Intent intent = new Intent(dialog.context, ImageGridActivity.class);
            intent.putExtra("TAKE", true);
            ActivityResultHelper.with((FragmentActivity) dialog.context)
                    .startForResult(intent, 100, new ActivityResultDispatcher(dialog, 0));
        } else if (1 == type) {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setSelectLimit(1 - dialog.selectedImages.size());

            Intent intent = new Intent(dialog.context, ImageGridActivity.class);
            ActivityResultHelper.with((FragmentActivity) dialog.context)
                    .startForResult(intent, 100, new MultiTargetResultDispatcher(dialog, 1));
        }
    }

    /**
     * Appends the picker's returned items and shows the first of them. ActivityResultDispatcher
     * calls this for kind 0 results.
     */
    public static void handlePickerResultWithPreview(AddBrandDialog dialog, Intent data) {
        if (data != null) {
            dialog.temp = (ArrayList) data.getSerializableExtra("extra_result_items");
            if (dialog.temp != null) {
                dialog.selectedImages.addAll(dialog.temp);
                Uri uri = new Uri.Builder().scheme("file").path(dialog.temp.get(0).path).build();
                dialog.photoView.setImageURI(uri);
                if (dialog.selectedImages.size() > 0) {
                    dialog.photoView.setBackground(ContextCompat.getDrawable(dialog.context, DrawableIds.icons_add_pic));
                }
            }
        }
    }

    /**
     * Shows the cached currency picker. If the cache is empty, it asks the presenter to load the
     * config; the reply arrives in onError, which then opens the picker.
     */
    public static void showCurrencyOptions(AddBrandDialog dialog) {
        if (dialog.currencyList != null && dialog.currencyList.size() > 0) {
            dialog.showCurrencyDialog(dialog.currencyList);
        } else {
            dialog.presenter.loadCurrencyConfig();
        }
    }

    /**
     * Shows the cached brand picker. If the cache is empty, it asks the presenter to load the
     * config; the reply arrives in onResult, which then opens the picker.
     */
    public static void showBrandOptions(AddBrandDialog dialog) {
        if (dialog.brandList != null && dialog.brandList.size() > 0) {
            dialog.showBrandDialog(dialog.brandList);
        } else {
            dialog.presenter.loadBrandConfig();
        }
    }

    /**
     * Builds the brand picker once and reuses it. Later calls only show it, so a changed list does
     * not rebuild the rows.
     */
    private void showBrandDialog(List<BrandCfgBean.BrandBean> list) {
        ArrayList<BrandCfgBean.BrandBean> beanList;
        List labels;
        List values;
        float textWidth;
        BrandCfgBean.BrandBean bean;
        float paddingWidth;
        String name;

        if (brandDialog == null) {
            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(DensityUtil.spToPx(18.0F));
            beanList = new ArrayList();
            labels = new ArrayList();
            // values keeps the full names, so the listener reads the real name rather than the
            // shown, possibly shortened, text.
            values = new ArrayList();

            // Room for a label: screen width, minus 150 dp of margins, minus the width of "..." at
            // 18sp.
            paddingWidth = DensityUtil.getScreenWidth() - DensityUtil.dpToPx(
                    context,
                    150.0F)
                    - textPaint.measureText("...", 0, 3);

            for (int i = 0; i < list.size(); i++) {
                bean = list.get(i);
                name = bean.brandName;
                textWidth = textPaint.measureText(name, 0, name.length());
                if (textWidth < paddingWidth) {
                    labels.add(name);
                } else  {
                    // A name that is too wide is cut in proportion. For example, a 20-character
                    // name measuring 400 px against 300 px of room keeps floor(20*300/400) = 15
                    // characters, then "...".
                    labels.add(name.substring(0, (int) Math.floor((double) name.length() * paddingWidth / textWidth)) + "...");
                }
                beanList.add(bean);
                values.add(name);
            }
            brandDialog = new SingleItemPickerDialog(context,
                    StyleRes.OblatixDialog_Bottom_No_Anim, (ArrayList<String>) labels);
            SingleItemPickerDialog picker = brandDialog;
            (picker).setListener((position, item) -> {
                // An empty item falls back to the first row.
                if (TextUtils.isEmpty(item)) {
                    position = 0;
                }
                String label = (String) values.get(position);
                AddBrandDialog.this.brandInput.setInput(label);
                // The chosen bean is stored as the tag; confirm reads brandType from it.
                AddBrandDialog.this.brandInput.setTag(beanList.get(position));
                // brandType 3 shows the free-text brand name field; every other type hides it.
                if (3 == beanList.get(position).brandType) {
                    AddBrandDialog.this.brandNameInput.setVisibility(View.VISIBLE);
                } else {
                    AddBrandDialog.this.brandNameInput.setVisibility(View.GONE);
                }
            });
            brandDialog.setSelectedIndex(0);


        }
        (brandDialog).show();
    }

    /**
     * Built once, like the brand picker. The row matching lastCurrency, if there is one, becomes
     * both the preselected row and the fallback index.
     */
    private void showCurrencyDialog(List<BrandCfgBean.CurrencyBean> list) {
        float paddingWidth;
        List labels;
        int defaultIndex = 0;
        String name;

        if (currencyDialog == null) {
            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(DensityUtil.spToPx(18.0F));
            labels = new ArrayList();

            paddingWidth = DensityUtil.getScreenWidth() - DensityUtil.dpToPx(
                    context,
                    150.0F)
                    - textPaint.measureText("...", 0, 3);

            for (int i = 0; i < list.size(); i++) {
                name = list.get(i).currencyName;
                float textWidth = textPaint.measureText(name, 0, name.length());
                if (textWidth < paddingWidth) {
                    labels.add(name);
                } else {
                    labels.add(name.substring(0, (int) Math.floor((double) name.length() * paddingWidth / textWidth))
                            + "...");
                }
                // If names repeat, the last match wins.
                if (!TextUtils.isEmpty(lastCurrency) && lastCurrency.equals(name)) {
                    defaultIndex = i;
                }
            }
            currencyDialog = new SingleItemPickerDialog(context,
                    StyleRes.OblatixDialog_Bottom_No_Anim, (ArrayList<String>) labels);
            SingleItemPickerDialog picker = currencyDialog;
            final int defaultIndex2 = defaultIndex;
            picker.setListener((position, item) -> {
                String value;
                if (TextUtils.isEmpty(item)) {
                    position = defaultIndex2;
                }
                // Takes the full currency name from the list, not the possibly shortened label.
                value = list.get(position).currencyName;
                // The saved name prefills the currency field the next time the dialog opens.
                SpUtil.putString("sp_last_currency", value);
                AddBrandDialog.this.currencyInput.setInput(value);
            });
            currencyDialog.setSelectedIndex(defaultIndex);
        }
        (currencyDialog).show();
    }

    @Override
    public final void onResult(JSONObject result) {
        // Parses the brand config. If parsing fails, a toast shows and the picker opens only if
        // the list is not empty.
        String brandJson = result.getString("brand");
        try {
            List<BrandCfgBean.BrandBean> list = JSON.parseArray(brandJson, BrandCfgBean.BrandBean.class);
            // The cache is replaced only after a successful parse; after a failure, the previous
            // list stays and can still open the picker.
            this.brandList.clear();
            this.brandList.addAll(list);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToastResId(context,
                    StringIds.common_data_error,
                    true);
        }
        if (!this.brandList.isEmpty()) {
            showBrandDialog(this.brandList);
        }
    }

    @Override
    public final void onClick(View v) {
        if (v == tvLeft) {
            // Cancel only dismisses the dialog; no data is passed to the listener.
            dismiss();
            if (listener != null) {
                Objects.requireNonNull(listener);
            }
        } else if (v == tvRight) {
            // show: a hint toast has already been shown; check: all fields are valid
            boolean show = false;
            boolean check = true;
            // A missing photo switches the photo background to the warning icon.
            if (this.selectedImages.size() == 0) {
                this.photoView.setBackground(ContextCompat.getDrawable(this.context, DrawableIds.icons_add_pic_warn));
                ToastUtils.showToast(this.context,
                        this.context.getResources().getString(StringIds.please_upload)
                        + this.context.getResources().getString(StringIds.str_shelf_photo), true);
                show = true;
                check = false;
            } else {

                this.photoView.setBackground(ContextCompat.getDrawable(this.context, DrawableIds.icons_add_pic));
            }
            if (RouterTextHelper.isBlank(this.brandInput.getInputEt())) {
                this.brandInput.showError();
                check = false;
                if (!show) {
                    Context context = this.context;
                    ToastUtils.showToast(this.context,
                            context.getResources()
                                    .getString(StringIds.customer_store_info_please_choose,
                                            this.brandInput.getTitleText().toString()), true);
                    show = true;
                }
            } else  {
                this.brandInput.showNormal();
            }

            // The brand name is checked only while the field is visible.
            if ((this.brandNameInput.getVisibility() == View.VISIBLE && RouterTextHelper.isBlank(this.brandNameInput.getInputEt()))) {
                this.brandNameInput.showError();
                check = false;
                if (!show) {
                    ToastUtils.showToast(this.context,
                            this.context.getResources().getString(StringIds.str_input_brand_name), true);
                    show = true;
                }
            } else {
                this.brandNameInput.showNormal();
            }

            if (RouterTextHelper.isBlank(this.currencyInput.getInputEt())) {
                this.currencyInput.showError();
                check = false;
                if (!show) {
                    ToastUtils.showToast(this.context,
                            this.context.getResources()
                                    .getString(StringIds.customer_store_info_please_choose,
                                            this.currencyInput.getTitleText().toString()), true);
                    show = true;
                }
            } else {
                this.currencyInput.showNormal();
            }

            // Submits only when every check passed and a listener is set. The listener must be a
            // JumpProductBrandActView, or the cast fails.
            if ((check) && this.listener != null) {
                BrandCfgBean.BrandBean brandBean = (BrandCfgBean.BrandBean) this.brandInput.getTag();
                String brandName = this.brandInput.getInputText().toString();
                // When the brand name field is visible, its trimmed text replaces the picked brand
                // label.
                if (this.brandNameInput.getVisibility() == View.VISIBLE) {
                    brandName = FormTextHelper.trimmed(this.brandNameInput.getInputEt());
                }
                SubmitListener submitListener = this.listener;
                String currencyName = this.currencyInput.getInputText().toString();
                int brandType = brandBean.brandType;
                ((JumpProductBrandActView) submitListener).submitBrand(brandName, currencyName, brandType, this.selectedImages.get(0).path);
            }
        } else if (v == this.photoView){
            // With a photo present, a tap opens the preview screen, where the image can be
            // removed; the result returns through SearchResultListener.
            if (this.selectedImages != null && this.selectedImages.size() > 0) {
                Intent previewIntent = new Intent(this.context, ImagePreviewDelActivity.class);
                previewIntent.putExtra("extra_image_items", this.selectedImages);
                previewIntent.putExtra("selected_image_position", 0);
                previewIntent.putExtra("extra_from_items", true);
                ActivityResultHelper.with((FragmentActivity) this.context)
                        .startForResult(previewIntent, 0x65, new SearchResultListener(this, 1));
            } else {
                // Otherwise a chooser offers camera or album, and PhotoSourceListener receives the
                // choice.
                ArrayList<String> options = new ArrayList<>();
                options.add(this.context.getString(StringIds.str_take_picture));
                options.add(this.context.getString(StringIds.str_obtain_from_album));
                PhotoSourceListener listener = new PhotoSourceListener(this, 7);
                SelectDialog dialog = new SelectDialog(this.context,
                        StyleRes.transparentFrameWindowStyle, listener, options);
                dialog.show();
            }
        }
    }

    @Override
    public final void onError(JSONObject data) {
        // Parses the currency config. If parsing fails, a toast shows and the picker opens only
        // if the list is not empty.
        String currency = data.getString("currency");
        try {
            List<BrandCfgBean.CurrencyBean> listB = JSON.parseArray(currency, BrandCfgBean.CurrencyBean.class);
            // Same caching rule as the brand list: the cache is replaced only after a successful
            // parse.
            this.currencyList.clear();
            this.currencyList.addAll(listB);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToastResId(context,
                    StringIds.common_data_error,
                    true);
        }
        if (!this.currencyList.isEmpty()) {
            showCurrencyDialog(this.currencyList);
        }
    }

    /**
     * Hides the free-text brand name field, which also exempts it from the check on confirm.
     */
    public static void hideBrandName(AddBrandDialog dialog) {
        dialog.brandNameInput.setVisibility(View.GONE);
    }

    /**
     * The listener receives the values on confirm and must be a JumpProductBrandActView.
     */
    public final void setListener(SubmitListener listener) {
        this.listener = listener;
    }

    /**
     * Marker interface with no methods; onClick casts the listener to JumpProductBrandActView to
     * submit.
     */
    public interface SubmitListener {
    }
}

/*
 * Screen for editing the user's business card: contact or company name, phone, a QR code image,
 * and whether the card is shown. onCreate requests the saved card, and the card field decides the
 * mode: null means a save creates a card, otherwise a save modifies it. Saving checks the inputs
 * only when the show switch is on. A newly picked local image is uploaded through
 * ImageUtils.compressAndUpload, and then a multipart create or modify request reports to
 * saveCallback. On success a RefreshEvent is posted, and the screen then either previews the new
 * card or closes.
 */
package com.brivirel.material;

import app.common.NumberFormatUtil;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.brivirel.material.bean.CardBean;
import com.brivirel.material.service.MaterialApiService;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.uicomp.widget.SingleInputView;
import com.zenvarix.uicomp.widget.SingleLineImageView;
import com.zenvarix.uicomp.widget.SwitchButtonIphone;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import app.material.MaterialApiClient;
import app.base.BaseActivity;
import app.common.CollectionUtil;
import app.core.ImageUtils;
import app.config.AppConfigUtils;
import com.zenvarix.event.RefreshEvent;
import app.dialog3.CardPreviewDialog;
import app.clicklistener2.ColorResources;
import app.clicklistener2.DrawableIds;
import app.clicklistener2.LayoutRes;
import app.clicklistener2.ResourceIds;
import app.clicklistener2.StringResources;
import app.clicklistener2.StyleRes;
import app.upload.FileUploadCallback;
import app.util.DensityUtil;
import app.util.InputUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Map;

public class OwnerCardActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvLeft;
    private TextView tvMiddle;
    TextView tvCompanyName;
    TextView tvContactPhone;
    private ImageView ivQrCode;
    SingleInputView companyInput;
    SingleInputView phoneInput;
    private Button saveButton;
    /**
     * Mirrors the card's isShow; while it is on, name and phone are required when saving.
     */
    private SwitchButtonIphone showSwitch;
    LinearLayout inputLayout;
    /**
     * Form field holding the QR image path. After picking it is a local file; when bound from a
     * saved card it is a remote URL, and the http prefix tells the two apart when saving.
     */
    private SingleLineImageView qrCodeImage;
    private SelectDialog imagePickDialog;

    /**
     * One-element list reused for every preview; only previewItem's path changes before each
     * launch.
     */
    private ArrayList<ImageItem> previewItems;
    private ImageItem previewItem;

    private SimpleDraweeView defaultImage;

    /**
     * Created once in showResultDialog and reused for later saves.
     */
    private CardPreviewDialog resultDialog;



    public static final int DEFAULT_VALUE = 0;
    /**
     * Null means create mode (see isCreateMode); a loaded card sends saves to the modify endpoint.
     */
    CardBean card;

    @Override
    protected final void initImmersionBar() {
        NumberFormatUtil.applyBarColors(ImmersionBar.with(this), ColorResources.white, ColorResources.white, true, true);
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 17 with RESULT_CODE_ITEMS returns picked images. Only the first item is used, as
        // both the form path and the preview image.
        if (requestCode == 17 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> result = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (result != null && result.size() > 0) {
                    qrCodeImage.setImagePath(result.get(0).path);
                    qrCodeImage.validate();
                    // The picked path is validated in the form and shown in the preview at once.
                    Glide.with(this).load(result.get(0).path).into(ivQrCode);
                }
            }
        } else if (requestCode == 18 && resultCode == ImagePicker.RESULT_CODE_BACK) {
            // Request 18 returns from the preview-and-delete screen. An empty list means the user
            // deleted the image, so both the form and the preview fall back to the placeholder.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            if (images == null || images.size() == 0) {
                qrCodeImage.clearImage();
                ivQrCode.setImageResource(DrawableIds.pic_qr_code);
            }

        }
    }

    @Override
    public void onClick(View v) {
        if (v == tvLeft) {
            onBackPressed();
        } else if (v == saveButton) {
            // Validation runs only with the show switch on. Both inputs are validated, and the
            // toast shows the first failing hint in field order: with both fields empty, only the
            // company hint appears.
            boolean isValidate = true;
            String errorMessage = "";
            if (showSwitch.isChecked()) {
                if (!companyInput.validate()) {
                    isValidate = false;
                    errorMessage = companyInput.getEmptyHint();
                }
                if (!phoneInput.validate()) {
                    isValidate = false;
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = phoneInput.getEmptyHint();
                    }
                }
                if (!isValidate) {
                    ToastUtils.showToast(this, errorMessage, false);
                }
            }
            if (isValidate) {
                // Create mode always goes through submitCard, which uploads the picked file if
                // there is one.
                if (isCreateMode()) {
                    ArrayList<FileUploadManager.FileInfoBean> messageFiles = buildQrFileList();
                    submitCard(buildCardParams(), messageFiles);
                } else {
                    if (qrCodeImage.getSelectImagePath() != null) {
                        if (qrCodeImage.getSelectImagePath().startsWith("http") || qrCodeImage.getSelectImagePath().startsWith("https")) {
                            // no new image need to upload
                            showProgressDialog(false);
                            // Because the image is already a URL on the server, buildCardParams
                            // sends it as the qrCode field and the file list stays empty.
                            ArrayList<FileUploadManager.FileInfoBean> qrFiles = new ArrayList<>();
                            FileUploadManager.createServiceWithTokenCheck(MaterialApiClient.getInstance().getBaseUrl(), MaterialApiService.class)
                                    .businessCardModify(MultPartUtil.getParts(buildCardParams(), qrFiles))
                                    .enqueue(saveCallback);
                        } else {
                            // new image selected
                            ArrayList<FileUploadManager.FileInfoBean> qrFiles = buildQrFileList();
                            submitCard(buildCardParams(), qrFiles);
                        }
                    } else {
                        // With no image selected, buildQrFileList returns an empty list, so
                        // submitCard sends the form without a file.
                        ArrayList<FileUploadManager.FileInfoBean> qrFiles = buildQrFileList();
                        submitCard(buildCardParams(), qrFiles);
                    }
                }
            }
        } else if (v == qrCodeImage) {
            // With an image present, the tap opens the preview-and-delete screen (request 18) at
            // position 0. Otherwise it offers camera or album through a select dialog built on
            // first use.
            if (qrCodeImage.hasImage()) {
                if (previewItems == null) {
                    previewItems = new ArrayList<>();
                    previewItem = new ImageItem();
                    previewItems.add(previewItem);
                }
                previewItem.path = qrCodeImage.getSelectImagePath();
                Intent intent = new Intent(this, ImagePreviewDelActivity.class);
                intent.putExtra("extra_image_items", previewItems);
                intent.putExtra("selected_image_position", 0);
                intent.putExtra("extra_from_items", true);
                startActivityForResult(intent, 18);
            } else {
                if (imagePickDialog == null) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(getResources().getString(StringResources.str_take_picture));
                    list.add(getResources().getString(StringResources.str_obtain_from_album));
                    OwnerCardImagePickListener listener = new OwnerCardImagePickListener(this);
                    imagePickDialog = new SelectDialog(this, StyleRes.transparentFrameWindowStyle, listener, list);
                    getResources().getColor(ColorResources.color_notification);
                }
                if (!isFinishing()) {
                    imagePickDialog.show();
                }
            }
        }
    }

    /**
     * Collects the form as string fields: isShow is "1" or "0", and both texts are trimmed. In
     * modify mode an http path is sent as qrCode so the existing remote image is kept; a local
     * path goes as a file part instead.
     */
    private Map<String, String> buildCardParams() {
        Map<String, String> params = new ReqHashMap<>();
        params.put("isShow", showSwitch.isChecked() ? "1" : "0");
        params.put("contactCompanyName", companyInput.getText().trim());
        params.put("contactWay", phoneInput.getText().trim());
        if (!isCreateMode()) {
            if (!TextUtils.isEmpty(qrCodeImage.getSelectImagePath()) && qrCodeImage.getSelectImagePath().startsWith("http")) {
                params.put("qrCode", qrCodeImage.getSelectImagePath());
            }
        }
        return params;
    }


    /**
     * Returns at most one file part. A create uses the part name qrCode and a modify uses
     * newQrCode; with no path the list is empty.
     */
    private ArrayList<FileUploadManager.FileInfoBean> buildQrFileList() {
        ArrayList<FileUploadManager.FileInfoBean> qrFiles = new ArrayList<>();
        if (qrCodeImage.getSelectImagePath() != null) {
            if (isCreateMode()) {
                qrFiles.add(new FileUploadManager.FileInfoBean("qrCode", qrCodeImage.getSelectImagePath()));
            } else {
                qrFiles.add(new FileUploadManager.FileInfoBean("newQrCode", qrCodeImage.getSelectImagePath()));
            }
        }
        return qrFiles;
    }

    /**
     * Sends the save request, uploading files first when there are any. With no files the progress
     * dialog is shown here and the request is sent at once. Otherwise compressAndUpload shows
     * progress at upload start, reports failure with a toast, and on success sends the uploaded
     * file list. The modify branches rebuild the fields from the current inputs with
     * buildCardParams instead of using params.
     */
    private void submitCard(final Map<String, String> params, ArrayList<FileUploadManager.FileInfoBean> qrFiles) {
        if (CollectionUtil.isEmpty(qrFiles)) {
            showProgressDialog(false);
            if (isCreateMode()) {
                FileUploadManager.createServiceWithTokenCheck(MaterialApiClient.getInstance().getBaseUrl(), MaterialApiService.class)
                        .businessCardCreate(MultPartUtil.getParts(params, qrFiles))
                        .enqueue(saveCallback);
            } else {
                FileUploadManager.createServiceWithTokenCheck(MaterialApiClient.getInstance().getBaseUrl(), MaterialApiService.class)
                        .businessCardModify(MultPartUtil.getParts(buildCardParams(), qrFiles))
                        .enqueue(saveCallback);
            }
        } else {
            ImageUtils.compressAndUpload(qrFiles, new FileUploadCallback() {
                @Override
                public void onUploadFailed() {
                    showToastResource(StringResources.str_common_committed_failed, false);
                    dismissProgressDialog();
                }

                @Override
                public void onUploadStart() {
                    showProgressDialog(false);
                }

                @Override
                public void onFilesUploaded(ArrayList<FileUploadManager.FileInfoBean> files) {
                    if (isCreateMode()) {
                        FileUploadManager.createServiceWithTokenCheck(MaterialApiClient.getInstance().getBaseUrl(), MaterialApiService.class)
                                .businessCardCreate(MultPartUtil.getParts(params, files))
                                .enqueue(saveCallback);
                    } else {
                        FileUploadManager.createServiceWithTokenCheck(MaterialApiClient.getInstance().getBaseUrl(), MaterialApiService.class)
                                .businessCardModify(MultPartUtil.getParts(buildCardParams(), files))
                                .enqueue(saveCallback);
                    }
                }
            });
        }
    }

    /**
     * Shared result handler for every create and modify request.
     */
    private OblatixCallBack<JSONObject> saveCallback = new OblatixCallBack<JSONObject>() {
        @Override
        public void onSuccess(JSONObject response) {
            if (!isFinishing()) {
                // RefreshEvent makes subscribers such as MaterialBaseActivity reload the card.
                org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshEvent());
                dismissProgressDialog();
                // A card that is still null means this save created it. With the switch on, the
                // new card is previewed in a dialog and the screen stays open; any other save
                // shows a toast and closes.
                if (isCardNull(OwnerCardActivity.this) && showSwitch.isChecked()) {
                    showResultDialog(OwnerCardActivity.this);
                } else {
                    showToastResource(StringResources.str_common_saved, false);
                    finish();
                }
            }
        }

        @Override
        public void onFail(String tag, String errMsg, JSONObject data) {
            // A failed save only hides the progress dialog, and the form keeps what was typed.
            if (!isFinishing()) {
                dismissProgressDialog();
            }
        }
    };

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.owner_card_activity);


        tvLeft = findViewById(ResourceIds.tv_left);
        tvMiddle = findViewById(ResourceIds.tv_middle);
        LinearLayout container = findViewById(ResourceIds.container);
        tvCompanyName = findViewById(ResourceIds.tv_company_name);
        tvContactPhone = findViewById(ResourceIds.tv_contract_phone);
        ivQrCode = findViewById(ResourceIds.iv_qr_code);

        companyInput = findViewById(ResourceIds.input_view_company);
        phoneInput = findViewById(ResourceIds.input_view_phone);
        qrCodeImage = findViewById(ResourceIds.input_img_view);
        saveButton = findViewById(ResourceIds.btn_save);
        defaultImage = findViewById(ResourceIds.sd_default);

        inputLayout = findViewById(ResourceIds.lay_cardinput);
        showSwitch = findViewById(ResourceIds.switch_show_card);
        showSwitch.setOnChangedListener(new OwnerCardSwitchListener(this));
        if (AppConfigUtils.isWechatCode()) {
            qrCodeImage.setLeftText(StringResources.customer_wechat_code);
        }
        // The preview is the screen width less 96 dp, at a 560:400 aspect. Example: a 1080 px
        // screen at density 3 loses 288 px, giving 792 px wide and 792 × 400 / 560 = 565 px tall
        // after truncation.
        int parentWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(this, 24 * 4);
        ViewGroup.LayoutParams layoutParams = defaultImage.getLayoutParams();
        layoutParams.width = parentWidth;
        layoutParams.height = (int) (parentWidth * 400.0 / 560);
        defaultImage.setLayoutParams(layoutParams);

        findViewById(ResourceIds.lay_info).getLayoutParams().width = parentWidth;

        tvLeft.setOnClickListener(this);
        tvMiddle.setText(StringResources.customer_modify_card);
        saveButton.setOnClickListener(this);
        qrCodeImage.setOnClickListener(this);
        // The shared ImagePicker singleton is set for a single cropped image, with focus box and
        // output both as wide and as tall as the display; earlier selections are cleared.
        com.lzy.imagepicker.ImagePicker imagePicker = com.lzy.imagepicker.ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(false);
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);
        imagePicker.clearSelectedImages();
        imagePicker.setSelectLimit(1);
        imagePicker.setFocusWidth(DensityUtil.getDisplayWidth(this));
        imagePicker.setFocusHeight(DensityUtil.getDisplayWidth(this));
        imagePicker.setOutPutX(DensityUtil.getDisplayWidth(this));
        imagePicker.setOutPutY(DensityUtil.getDisplayWidth(this));

        companyInput.setOnInputChangedListener(new OwnerCardNameWatcher(this));
        phoneInput.setOnInputChangedListener(new OwnerCardPhoneWatcher(this));

        // Both inputs accept at most 16 characters, and the phone field accepts digits only.
        companyInput.setInputFilter(new InputFilter[]{new InputFilter.LengthFilter(16)});
        phoneInput.setInputFilter(new InputFilter[]{new InputFilter.LengthFilter(16), InputUtils.createDigitsOnlyFilter()});
        // Loads the saved card while showing a loading message; OwnerCardResponseCallback handles
        // the reply.
        doNetRequest(MaterialApiClient.getInstance().getService().businessCardDetail()
                , StringResources.loading
                , new OwnerCardResponseCallback(this));
    }

    private boolean isCreateMode() {
        return card == null;
    }

    /**
     * Creates the preview dialog once and, unless the activity is finishing, fills it with the two
     * preview texts and the QR image path.
     */
    static void showResultDialog(OwnerCardActivity OwnerCardActivity) {
        if (OwnerCardActivity.resultDialog == null) {
            OwnerCardActivity.resultDialog = new CardPreviewDialog();
        }
        if (!OwnerCardActivity.isFinishing()) {
            OwnerCardActivity.resultDialog.setInfo(com.airbnb.lottie.parser.moshi.FieldText.of(OwnerCardActivity.tvCompanyName), com.airbnb.lottie.parser.moshi.FieldText.of(OwnerCardActivity.tvContactPhone), OwnerCardActivity.qrCodeImage.getSelectImagePath());
            OwnerCardActivity.resultDialog.showDialog(OwnerCardActivity.getSupportFragmentManager());
        }
    }

    /**
     * Switching the card off empties it: the inputs and the QR image are cleared and the preview
     * shows its placeholders again.
     */
    static void clearCardData(OwnerCardActivity OwnerCardActivity) {
        OwnerCardActivity.companyInput.setText("");
        OwnerCardActivity.phoneInput.setText("");
        OwnerCardActivity.qrCodeImage.clearImage();
        OwnerCardActivity.tvCompanyName.setText(StringResources.customer_contract_or_company);
        OwnerCardActivity.tvContactPhone.setText(StringResources.customer_contract_phone);
        OwnerCardActivity.ivQrCode.setImageResource(DrawableIds.pic_qr_code);
    }

    static boolean isCardNull(OwnerCardActivity OwnerCardActivity) {
        // Same test as isCreateMode, in static form for the save callback.
        return OwnerCardActivity.card == null;
    }

    /**
     * Copies a loaded card into both the preview and the form. An empty name or phone shows a
     * placeholder in the preview, while the input gets the raw value. A QR URL is loaded with
     * Glide and kept as the form path, so an unchanged save resends it as qrCode. This method only
     * ever hides the inputs, when the card is not shown. Without a card, the switch is off and the
     * inputs are hidden.
     */
    static void bindCardToViews(OwnerCardActivity OwnerCardActivity) {
        if (OwnerCardActivity.card != null) {
            if (TextUtils.isEmpty(OwnerCardActivity.card.contactCompanyName)) {
                OwnerCardActivity.tvCompanyName.setText(StringResources.customer_contract_or_company);
            } else {
                OwnerCardActivity.tvCompanyName.setText(OwnerCardActivity.card.contactCompanyName);
            }

            if (TextUtils.isEmpty(OwnerCardActivity.card.contactWay)) {
                OwnerCardActivity.tvContactPhone.setText(StringResources.customer_contract_phone);
            } else {
                OwnerCardActivity.tvContactPhone.setText(OwnerCardActivity.card.contactWay);
            }
            if (TextUtils.isEmpty(OwnerCardActivity.card.qrCode)) {
                OwnerCardActivity.ivQrCode.setImageResource(DrawableIds.pic_qr_code);
                OwnerCardActivity.qrCodeImage.clearImage();
            } else {
                Glide.with(OwnerCardActivity).load(OwnerCardActivity.card.qrCode).into(OwnerCardActivity.ivQrCode);
                OwnerCardActivity.qrCodeImage.setImagePath(OwnerCardActivity.card.qrCode);
            }
            OwnerCardActivity.companyInput.setText(OwnerCardActivity.card.contactCompanyName);
            OwnerCardActivity.phoneInput.setText(OwnerCardActivity.card.contactWay);

            OwnerCardActivity.showSwitch.setCheck(OwnerCardActivity.card.isShow);
            if (!OwnerCardActivity.card.isShow) {
                OwnerCardActivity.inputLayout.setVisibility(View.GONE);
            }
        } else {
            OwnerCardActivity.showSwitch.setCheck(false);
            OwnerCardActivity.inputLayout.setVisibility(View.GONE);
        }
    }

}

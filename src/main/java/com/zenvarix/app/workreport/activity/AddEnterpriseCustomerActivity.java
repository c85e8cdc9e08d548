/*
 * Runs a form that creates an enterprise customer, or resubmits one passed in through the
 * "enterprise_vip" intent extra, which prefills the fields and sends the data to the modify
 * endpoint instead. The industry and level pickers load their lists on first use and keep them for
 * later taps. The licence image comes back from the image picker or the preview screen through
 * onActivityResult. The contact account comes from the member search screen or a
 * MemberSelectedEvent. On submit the fields are checked, each failing layout gets an error
 * background, and a confirm dialog opens; buildParams then collects the form, session values and
 * the device IPv4 address into the multipart request that submitEnterpriseInfo sends. The
 * dataChanged and hasCreated flags decide whether leaving asks for confirmation first.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.brivirel.networkconfig.service.EnterpriseVipNetService;
import com.zenvarix.app.workreport.activity.member.SearchNormalMemberAct;
import com.zenvarix.app.workreport.event.MemberSelectedEvent;
import com.zenvarix.app.workreport.event.ReportDeleteEvent;
import com.zenvarix.app.workreport.model.EnterpriseCustomerInfo;
import com.zenvarix.app.workreport.model.IndustryTypeInfo;
import com.zenvarix.app.workreport.model.LevelModel;
import com.zenvarix.app.workreport.model.NormalMemberInfo;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.dialog.SingleLevelPickerDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import app.base.BaseActivity;
import app.core.CommonUtils;
import app.core.ImageUtils;
import com.lzy.imagepicker.ImagePicker;
import app.res5.ColorResourceIds;
import app.res5.DimenIds;
import app.res5.DrawableIds;
import resources.LayoutRes;
import app.res5.StringIds;
import app.res5.StyleRes;
import app.res5.ViewIds;
import app.util.DateFormats;
import app.util.DensityUtil;
import app.util.InputUtils;
import app.util.ToastUtils;

import androidx.camera.camera2.internal.EditTextChecks;
import androidx.camera.core.impl.utils.TextHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the click listener of every tappable view, and onClick dispatches by
 * comparing view references. The static helpers receive the activity as that and work on its
 * package-visible fields.
 */
public class AddEnterpriseCustomerActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout companyNameLayout;
    LinearLayout licenseNumberLayout;
    private LinearLayout contractNameLayout;
    private LinearLayout contractJobLayout;

    private FrameLayout industryLayout;
    private FrameLayout levelLayout;
    private FrameLayout accountLayout;
    private FrameLayout taxLicenceLayout;

    private Button submitButton;
    private TextView leftView;
    private TextView titleView;

    EditText companyNameEdit;
    private TextView industryTypeText;
    private TextView levelText;
    EditText licenseNumberEdit;
    private ImageView addLicenseIcon;
    private SimpleDraweeView taxLicenseImage;
    private TextView accountText;
    EditText contractNameEdit;
    EditText contractJobEdit;

    private SelectDialog pickerDialog;

    /**
     * Holds at most one image, because the picker is limited to one and the prefill adds one.
     * Index 0 is the image that is shown and handed to the preview screen.
     */
    ArrayList<ImageItem> selectedImages;
    /**
     * Non-null means edit mode (see isEditing). It is set from the intent extra, and again from
     * the response body after a successful create.
     */
    EnterpriseCustomerInfo customerInfo;

    private SingleLevelPickerDialog<IndustryTypeInfo> industryDialog;
    private SingleLevelPickerDialog<LevelModel> levelDialog;
    /**
     * These stay null until the user picks from a dialog. In edit mode buildParams then falls back
     * to the values in customerInfo.
     */
    private IndustryTypeInfo selectedIndustry;
    private LevelModel selectedLevel;

    /**
     * A null or empty list makes the next tap on the matching layout send a request; a filled list
     * opens the dialog directly.
     */
    List<IndustryTypeInfo> industryTypes;
    List<LevelModel> levelModels;

    InputMethodManager inputMethodManager;
    /**
     * dataChanged records a change to the licence image or the account. onResume copies it into
     * hasCreated, which the back button reads to choose between finishing at once and asking
     * first.
     */
    boolean hasCreated = false, dataChanged = false;
    /**
     * Each dialog is built on first need and reused afterwards.
     */
    CommonTwoButtonDialog successDialog, submitDialog, exitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_add_enterprise_customer);
        // Paired with the unregister in onDestroy, so onMessageEvent receives posts only while the
        // activity is alive.
        EventBus.getDefault().register(this);

        leftView = findViewById(ViewIds.tv_left);
        titleView = findViewById(ViewIds.tv_middle);
        companyNameEdit = findViewById(ViewIds.edt_company_name);
        industryTypeText = findViewById(ViewIds.tv_industry_type_select);
        industryLayout = findViewById(ViewIds.lay_industry_type_select);
        levelLayout = findViewById(ViewIds.lay_recommend_level_select);
        levelText = findViewById(ViewIds.tv_recommend_level_select);

        companyNameLayout = findViewById(ViewIds.lay_company_name);
        licenseNumberLayout = findViewById(ViewIds.lay_business_license_number);
        licenseNumberEdit = findViewById(ViewIds.edt_business_license_number);
        taxLicenceLayout = findViewById(ViewIds.lay_tax_licence);
        taxLicenseImage = findViewById(ViewIds.sd_tax_license);
        addLicenseIcon = findViewById(ViewIds.iv_add_license);
        accountLayout = findViewById(ViewIds.lay_contract_account_select);
        accountText = findViewById(ViewIds.tv_contract_account_select);

        contractNameLayout = findViewById(ViewIds.lay_company_contract_name);
        contractNameEdit = findViewById(ViewIds.edt_company_contract_name);
        contractJobLayout = findViewById(ViewIds.lay_company_contract_job);
        contractJobEdit = findViewById(ViewIds.edt_company_contract_job);

        submitButton = findViewById(ViewIds.btn_submit_check);


        // A parcelable under "enterprise_vip" switches the screen to edit mode, with the reapply
        // title and fields prefilled from it.
        customerInfo = getIntent().getParcelableExtra("enterprise_vip");
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(StringIds.enterprise_customer_created);

        if (customerInfo != null) {
            titleView.setText(StringIds.str_reapply);
            setTextOrEmpty(companyNameEdit, customerInfo.enterpriseName);
            setTextOrEmpty(industryTypeText, customerInfo.industryName);
            setTextOrEmpty(levelText, customerInfo.levelAdviceDesc);
            setTextOrEmpty(licenseNumberEdit, customerInfo.businessLicenseId);
            // The stored licence is set on the image even when it is null. Only a non-empty value
            // hides the add icon and seeds selectedImages, so validation counts the existing
            // licence as chosen.
            taxLicenseImage.setImageURI(customerInfo.businessLicense);

            if (customerInfo.businessLicense != null && !TextUtils.isEmpty(customerInfo.businessLicense)) {
                addLicenseIcon.setVisibility(View.GONE);
                selectedImages = new ArrayList<>();
                ImageItem image = new ImageItem();
                // The path is the stored licence string, not a local file, and the preview screen
                // receives it unchanged.
                image.path = customerInfo.businessLicense;
                selectedImages.add(image);
            }

            setTextOrEmpty(accountText, customerInfo.managerPhone);
            setTextOrEmpty(contractNameEdit, customerInfo.managerName);
            setTextOrEmpty(contractJobEdit, customerInfo.job);
        }

        leftView.setOnClickListener(this);
        addLicenseIcon.setOnClickListener(this);
        taxLicenseImage.setOnClickListener(this);

        companyNameLayout.setOnClickListener(this);
        industryLayout.setOnClickListener(this);
        levelLayout.setOnClickListener(this);
        licenseNumberLayout.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        contractNameLayout.setOnClickListener(this);
        contractJobLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Caps the company name at 30 characters; validation separately requires at least 2.
        InputUtils.setMaxLengthFilter(companyNameEdit, 30);
        companyNameEdit.addTextChangedListener(new InputFormatWatcher(this));
        licenseNumberEdit.addTextChangedListener(new EnterpriseCustomerHighlightWatcher(this));
        contractNameEdit.addTextChangedListener(new EnterpriseCustomerFieldWatcher(this));
        contractJobEdit.addTextChangedListener(new EnterpriseCustomerSecondFieldWatcher(this));

        // The picker is a shared singleton, so it is configured here for one image, camera allowed
        // and no cropping.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);
        // Clears selections left in the singleton by an earlier screen so they do not carry over.
        imagePicker.clearSelectedImages();
        imagePicker.setSelectLimit(1);
        // The focus box is a square whose sides both equal the screen width.
        imagePicker.setFocusWidth(DensityUtil.getScreenWidth(this));
        imagePicker.setFocusHeight(DensityUtil.getScreenWidth(this));

        inputMethodManager = (InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. It fills the account text only; unlike the request 18 result
     * it neither sets dataChanged nor resets the error background.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MemberSelectedEvent event) {
        if (!isFinishing() && event != null) {
            if (event.getNormalMemberInfo() != null) {
                accountText.setText(event.getNormalMemberInfo().mobile);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume. For example, picking an image sets dataChanged
        // true, this copies it into hasCreated, and the back button then shows the exit dialog.
        hasCreated = dataChanged;
    }

    /**
     * A null value becomes empty text, so a field keeps no leftover text from the layout.
     */
    private void setTextOrEmpty(TextView textView, String data) {
        if (data == null) {
            textView.setText("");
        } else {
            textView.setText(data);
        }
    }

    /**
     * Every place that chooses between create and modify behaviour asks this method.
     */
    boolean isEditing () {
        return customerInfo != null;
    }

    /**
     * RESULT_CODE_ITEMS and RESULT_CODE_BACK are matched before the request code. A
     * RESULT_CODE_ITEMS with any request other than 0x10, or a RESULT_CODE_BACK with any request
     * other than 0x11, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is matched first and the request code afterwards. For example,
        // RESULT_CODE_ITEMS with request 0x11 falls into the first branch and returns.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data == null || requestCode != 0x10) {
                return;
            }
            // The picker returns its selection as a serializable list; a null or empty list leaves
            // the screen and dataChanged as they were.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            selectedImages = images;
            SimpleDraweeView imageView = taxLicenseImage;
            View parent = taxLicenceLayout;
            if (selectedImages != null && selectedImages.size() > 0) {
                dataChanged = true;
                ImageUtils.loadImage(imageView,
                        selectedImages.get(0).path,
                        getResources().getDimensionPixelOffset(DimenIds.uppic_width),
                        getResources().getDimensionPixelOffset(DimenIds.uppic_height));
                // Clears any error background that validation left on the licence area.
                parent.setBackgroundResource(DrawableIds.draw_lay_common);
                addLicenseIcon.setVisibility(View.GONE);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data == null || requestCode != 0x11) {
                return;
            }
            ArrayList<ImageItem> delImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            // After the preview screen, the returned list holds the images that were not deleted.
            selectedImages = delImages;
            SimpleDraweeView imageView = taxLicenseImage;

            if (selectedImages != null && selectedImages.size() > 0) {
                ImageUtils.loadImage(imageView,
                        selectedImages.get(0).path,
                        getResources().getDimensionPixelOffset(DimenIds.uppic_width),
                        getResources().getDimensionPixelOffset(DimenIds.uppic_height));
            } else {
                dataChanged = true;
                imageView.setImageURI(Uri.parse("res:///" + DrawableIds.ic_sale_example));
                addLicenseIcon.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 18 && resultCode == RESULT_OK) {
            // Request 18 is the member search started from the account layout. A member with a
            // mobile number replaces the account text and clears its error background.
            NormalMemberInfo member = data.getParcelableExtra("member");
            if (member != null) {
                dataChanged = true;
                accountLayout.setBackgroundResource(DrawableIds.draw_lay_common);
                accountText.setText(member.mobile);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The four text rows only move focus into their EditText, so a tap anywhere on the row
        // starts typing.
        if (v == companyNameLayout) {
            focusEditText(companyNameEdit);
        } else if (v == licenseNumberLayout) {
            focusEditText(licenseNumberEdit);
        } else if (v == contractNameLayout) {
            focusEditText(contractNameEdit);
        } else if (v == contractJobLayout) {
            focusEditText(contractJobEdit);
        } else if (v == industryLayout) {
            // With cached labels the dialog opens at once; otherwise the labels are requested for
            // the current user and LabelListCallback handles the response.
            if (industryTypes != null && industryTypes.size() > 0) {
                showIndustryDialog();
            } else {
                doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), EnterpriseVipNetService.class)
                    .queryIndustryLabelBatch(SessionManager.getInstance().getUserId()), StringIds.loading, new LabelListCallback(this));
            }
        } else if (v == levelLayout) {
            if (levelModels != null && levelModels.size() > 0) {
                showLevelDialog();
            } else {
                // User levels are requested with the argument "1", and LevelListCallback handles
                // the response.
                doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class)
                    .getUserLevels("1"), StringIds.loading, new LevelListCallback(this));
            }
        } else if (v == accountLayout) {
            // Syncs dataChanged with hasCreated before leaving, so the value that onResume copies
            // back changes only if the returned result sets it true.
            dataChanged = hasCreated;
            Intent intent = new Intent(AddEnterpriseCustomerActivity.this, SearchNormalMemberAct.class);
            intent.putExtra("from_enterprise", true);
            // Only all-digit text is passed as the search account. The pattern also matches empty
            // text, so an empty account is still sent.
            if (accountText.getText().toString().trim().matches("^[0-9]*$")) {
                intent.putExtra("account", accountText.getText().toString().trim());
            }
            startActivityForResult(intent, 18);
        } else if (v == addLicenseIcon) {
            // Built once, with the take-picture and album titles in that order;
            // ImagePickItemListener handles the choice.
            if (pickerDialog == null) {
                ArrayList<String> titles = new ArrayList<>();
                titles.add(getResources().getString(StringIds.str_take_picture));
                titles.add(getResources().getString(StringIds.str_obtain_from_album));
                ImagePickItemListener listener = new ImagePickItemListener(this);
                pickerDialog = new SelectDialog(this, StyleRes.transparentFrameWindowStyle, listener, titles);
                getResources().getColor(ColorResourceIds.color_notification);
            }
            if (!isFinishing()) {
                pickerDialog.show();
            }
        } else if (v == taxLicenseImage) {
            // Taps on the placeholder do nothing; the preview opens only when an image exists,
            // starting at position 0.
            if (selectedImages != null && selectedImages.size() > 0) {
                dataChanged = hasCreated;
                Intent intent1 = new Intent(AddEnterpriseCustomerActivity.this, ImagePreviewDelActivity.class);
                intent1.putExtra("extra_image_items", selectedImages);
                intent1.putExtra("selected_image_position", 0);
                intent1.putExtra("extra_from_items", true);
                // The preview returns with RESULT_CODE_BACK under request 0x11, handled in
                // onActivityResult.
                startActivityForResult(intent1, 0x11);
            }
        } else if (v == submitButton) {
            boolean pass = true;
            String message = "";
            View focusView = null;

            // Each check marks its own layout red, but only the first failing field sets the
            // message and focus target. For example, an empty company name plus a missing level
            // shows the company-name hint with both layouts red.
            if (EditTextChecks.isEmpty(companyNameEdit) || TextHelper.getTextLength(companyNameEdit) < 2) {
                pass = false;
                focusView = companyNameEdit;
                message = getString(StringIds.str_hint_input_company_name);
                companyNameLayout.setBackgroundResource(DrawableIds.draw_lay_common_error);
            }
            // The selectable fields fail when empty or when they still show the please-select
            // prompt text.
            if (TextUtils.isEmpty(industryTypeText.getText().toString().trim())
                    || getString(StringIds.str_please_select).equals(industryTypeText.getText().toString().trim())
            ) {
                pass = false;
                focusView = focusView == null ? industryTypeText : focusView;
                message = TextUtils.isEmpty(message) ? getString(StringIds.str_hint_input_industry_type) : message;
                industryLayout.setBackgroundResource(DrawableIds.draw_lay_common_error);
            }
            if (TextUtils.isEmpty(levelText.getText().toString().trim())
                    || getString(StringIds.str_please_select).equals(levelText.getText().toString().trim())
            ) {
                pass = false;
                focusView = focusView == null ? levelText : focusView;
                message = TextUtils.isEmpty(message) ? getString(StringIds.str_hint_input_recommend_level) : message;
                levelLayout.setBackgroundResource(DrawableIds.draw_lay_common_error);
            }
            // The licence number needs at least 10 characters.
            if (EditTextChecks.isEmpty(licenseNumberEdit) || TextHelper.getTextLength(licenseNumberEdit) < 10) {
                pass = false;
                focusView = focusView == null ? licenseNumberEdit : focusView;
                message = TextUtils.isEmpty(message) ? getString(StringIds.str_hint_input_business_license_number) : message;
                licenseNumberLayout.setBackgroundResource(DrawableIds.draw_lay_common_error);
            }
            if (selectedImages == null || selectedImages.size() == 0) {
                pass = false;
                focusView = focusView == null ? taxLicenceLayout : focusView;
                message = TextUtils.isEmpty(message) ? getString(StringIds.str_hint_input_upload_tax_license) : message;
                taxLicenceLayout.setBackgroundResource(DrawableIds.draw_lay_common_error);
            }
            if (TextUtils.isEmpty(accountText.getText().toString().trim())
                    || getString(StringIds.str_please_select).equals(accountText.getText().toString().trim())
            ) {
                pass = false;
                focusView = focusView == null ? accountText : focusView;
                message = TextUtils.isEmpty(message) ? getString(StringIds.str_hint_input_contract_account) : message;
                accountLayout.setBackgroundResource(DrawableIds.draw_lay_common_error);
            }

            // Only an EditText receives focus; the industry, level and account texts and the
            // licence layout are recorded but not focused.
            if (focusView instanceof EditText) {
                focusView.requestFocus();
            }

            if (!pass) {
                ToastUtils.showToast(this, message, false);
            }

            // Passing validation only opens the confirm dialog; the request is sent from its
            // listener.
            if (pass) {
                if (submitDialog == null) {
                    submitDialog = new CommonTwoButtonDialog(this, StyleRes.dialog_untran);
                    submitDialog.setTitle(StringIds.str_hint_submit_enterprise_customer);
                    submitDialog.hideBody();
                    submitDialog.setButtonTexts(StringIds.str_work_submit, StringIds.str_cancel);
                    submitDialog.setListener(new ConfirmDialogListener(this));
                }
                if (!isFinishing()) {
                    submitDialog.show();
                }
            }
        } else if (v == leftView) {
            // With no recorded change the screen closes at once; otherwise the exit dialog asks
            // first.
            if (!hasCreated) {
                finish();
            } else {
                if (exitDialog == null) {
                    exitDialog = new CommonTwoButtonDialog(this, StyleRes.dialog_untran);
                    exitDialog.setTitle(StringIds.str_exit_created_enterprise_customer);
                    exitDialog.hideBody();
                    exitDialog.setButtonTexts(StringIds.str_exit, StringIds.str_cancel);
                    exitDialog.setListener(new AddCustomerExitListener(this));
                }
                if (!isFinishing()) {
                    exitDialog.show();
                }
            }
        }

    }

    /**
     * Puts the caret at the trimmed length. For "Acme " (length 5) the caret goes to 4, before the
     * trailing space. Then the soft keyboard opens.
     */
    private void focusEditText(EditText editText) {
        editText.requestFocus();
        editText.setSelection(editText.getText().toString().trim().length());
        inputMethodManager.showSoftInput(editText, 0);
    }

    void showIndustryDialog() {
        if (industryDialog == null) {
            industryDialog = new SingleLevelPickerDialog<IndustryTypeInfo>(this, StyleRes.OblatixDialog_Bottom_Dim_False);
            // A choice shows the label name, keeps the object for buildParams and clears the error
            // background.
            industryDialog.setListener((item, index) -> {
                IndustryTypeInfo industry = (IndustryTypeInfo) item;
                industryTypeText.setText(industry.labelName);
                selectedIndustry = industry;
                industryLayout.setBackgroundResource(DrawableIds.draw_lay_common);
            });
        }
        // The list is reloaded every time the dialog opens, so it always shows the current
        // industryTypes.
        industryDialog.setItems(industryTypes);
        industryDialog.show();
    }


    void showLevelDialog() {
        if (levelDialog == null) {
            levelDialog = new SingleLevelPickerDialog<>(this, StyleRes.OblatixDialog_Bottom_Dim_False);
            levelDialog.setListener((item, index) -> {
                LevelModel level = (LevelModel) item;
                levelText.setText(level.levelName);
                selectedLevel = level;
                levelLayout.setBackgroundResource(DrawableIds.draw_lay_common);
            });
            // Levels are set only when the dialog is first created; later changes to levelModels
            // do not reach it.
            levelDialog.setItems(levelModels);
        }
        if (!isFinishing()) {
            levelDialog.show();
        }
    }

    /**
     * ReqHashMap is the map type the multipart builder receives. The account text is sent as
     * userName, and the seller comes from the session.
     */
    Map<String, String> buildParams() {
        Map<String, String> params = new ReqHashMap<>();
        params.put("businessLicenseId", licenseNumberEdit.getText().toString().trim());
        params.put("enterpriseName", companyNameEdit.getText().toString().trim());
        params.put("userName", accountText.getText().toString().trim());
        params.put("seller", CommonUtils.getDisplayNickname());
        params.put("sellerUserName", SessionManager.getInstance().getUsername());

        // Edit mode sends enterpriseId and uses the new picker choices when they exist, otherwise
        // the values from customerInfo. It also sends verifyStatus "0".
        if (isEditing()) {
            params.put("enterpriseId", customerInfo.enterpriseId);
            if (selectedIndustry == null) {
                params.put("industryName", customerInfo.industryName);
                params.put("industryType", customerInfo.industryType);
            } else {
                params.put("industryName", selectedIndustry.labelName);
                params.put("industryType", selectedIndustry.labelCode);
            }
            if (selectedLevel == null) {
                params.put("levelAdvice", customerInfo.levelAdvice);
            } else {
                params.put("levelAdvice", selectedLevel.levelId);
            }
            params.put("verifyStatus", "0");
        } else {
            // Create mode reads both selections directly, so the industry and level must have been
            // picked from the dialogs.
            params.put("industryName", selectedIndustry.labelName);
            params.put("industryType", selectedIndustry.labelCode);
            params.put("levelAdvice", selectedLevel.levelId);
        }
        // The job and contact name are optional and are added only when they hold text.
        if (!EditTextChecks.isEmpty(contractJobEdit)) {
            params.put("job", contractJobEdit.getText().toString().trim());
        }
        params.put("shopCode", SessionManager.getInstance().getShopId());
        if (!EditTextChecks.isEmpty(contractNameEdit)) {
            params.put("contactName", contractNameEdit.getText().toString().trim());
        }
        params.put("registryPlatform", "mobile");
        // The registration time is taken when the parameters are built, not when the screen opens.
        params.put("registryDate", DateFormats.currentDateTime());

        // first non-loopback IPv4 address of the device, "0.0.0.0" if none is found
        String hostAddress = "0.0.0.0";
        // Walks the interfaces in enumeration order and stops at the first non-loopback IPv4
        // address. A SocketException leaves the default in place.
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            search:
            while (interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        hostAddress = address.getHostAddress();
                        // The labelled break exits both loops at once, so later interfaces cannot
                        // overwrite the first match.
                        break search;
                    }
                }
            }
        } catch (SocketException ignored) {
        }
        params.put("registryIp", hostAddress);
        return params;
    }

    /**
     * A null path sends the request with no licence file part; otherwise the file goes under
     * "businessLicenseFile". The parameters are built at call time from the current form.
     */
    static void submitEnterpriseInfo(AddEnterpriseCustomerActivity that, String path) {
        ArrayList<FileUploadManager.FileInfoBean> paths = new ArrayList<>();
        if (path != null) {
            paths.add(new FileUploadManager.FileInfoBean("businessLicenseFile", path));
        }
        // Edit mode goes to the modify endpoint and create mode to the add endpoint, with the same
        // parts and the same submitCallback.
        if (that.isEditing()) {
            FileUploadManager.createService(ServerUrlConfig.getMallGatewayUrl(), EnterpriseVipNetService.class)
                .uploadModifyMulti(MultPartUtil.getParts(that.buildParams(), paths)).enqueue(that.submitCallback);
        } else {
            FileUploadManager.createService(ServerUrlConfig.getMallGatewayUrl(), EnterpriseVipNetService.class)
                .uploadAddMemberMulti(MultPartUtil.getParts(that.buildParams(), paths)).enqueue(that.submitCallback);
        }
    }

    /**
     * The submit button is enabled once the company name and the licence number hold text; the
     * click still checks every field.
     */
    static void checkCommitEnabled(AddEnterpriseCustomerActivity that) {
        // The button is enabled only while both the company name and the licence number hold text.
        // The click still checks every field.
        that.submitButton.setEnabled(!EditTextChecks.isEmpty(that.companyNameEdit)
                && !EditTextChecks.isEmpty(that.licenseNumberEdit));
    }

    static void showSuccessDialog (AddEnterpriseCustomerActivity that) {
        // Built once with its button texts and typefaces; a touch outside does not close it, so
        // the user has to pick a button.
        if (that.successDialog == null) {
            that.successDialog = new CommonTwoButtonDialog(that, StyleRes.dialog_untran);
            that.successDialog.setTitle(StringIds.str_submit_success);
            that.successDialog.setBodyText(StringIds.str_hint_submit_success);
            that.successDialog.setButtonTexts(StringIds.enterprise_invoice_go_to_add, StringIds.enterprise_invoice_no);
            that.successDialog.setCancelTypeface(Typeface.BOLD);
            that.successDialog.setOkTypeface(Typeface.NORMAL);
            that.successDialog.setCanceledOnTouchOutside(false);
            that.successDialog.setListener(new AddCustomerDialogListener(that));
        }
        if (!that.isFinishing()) {
            that.successDialog.show();
        }
    }

    /**
     * Both outcomes close the loading dialog. On a failure the form stays as it is, so the user
     * can submit again.
     */
    OblatixCallBack<JSONObject> submitCallback = new OblatixCallBack<JSONObject>() {
        @Override
        public void onSuccess(JSONObject data) {
            dismissLoadingDialog();
            // In edit mode success posts ReportDeleteEvent and closes the screen.
            if (isEditing()) {
                ToastUtils.showToastResId(AddEnterpriseCustomerActivity.this, StringIds.str_submit_success, false);
                EventBus.getDefault().post(new ReportDeleteEvent());
                AddEnterpriseCustomerActivity.this.finish();
            } else if (data != null) {
                ToastUtils.showToastResId(AddEnterpriseCustomerActivity.this, StringIds.str_submit_success, false);
                // Storing the response in customerInfo makes isEditing true. A later submit from
                // this screen therefore goes to the modify endpoint and carries the returned
                // enterpriseId.
                customerInfo = JSON.parseObject(data.toJSONString(), EnterpriseCustomerInfo.class);
                showSuccessDialog(AddEnterpriseCustomerActivity.this);
            }
        }

        @Override
        public void onFail(String code, String errorMsg, JSONObject data) {
            dismissLoadingDialog();
        }
    };
}

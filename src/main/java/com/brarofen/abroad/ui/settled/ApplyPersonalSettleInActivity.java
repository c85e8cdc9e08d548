/*
 * Collects an individual's settle-in application: contact name, country, city, address, map
 * location, phone, one or more emails, and certificate and purchase order images. The form can be
 * prefilled from an earlier application passed in the intent. Listener objects built in onCreate
 * receive this activity, and the static helpers below take it as a parameter so they can reach its
 * private views. Submitting validates the fields in screen order and then hands the two images to
 * an asynchronous compressor whose callback is bound to the activity. onImagesCompressed takes the
 * outcome and the output paths, builds a multipart form from the compressed files and the field
 * values, and posts it as either a new application or a reapplication. Choosing a country
 * refetches the city list, and city selection depends on that list.
 */
package com.brarofen.abroad.ui.settled;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zenvarix.network.ApiClient;
import app.base.ImmersionActivity;
import action.ActionClickListener;
import app.clicklistener2.ActivityClickListener;
import app.clicklistener2.GeneralClickDispatcher;
import app.clicklistener2.PageClickListener;
import app.clicklistener2.WorkReportClickDispatcher;
import app.abroad.settlein.PersonalSettleInCheckedListener;
import app.abroad.settlein.ApplyPersonalSettleInCallback;
import app.util.AppDirs;
import app.util.InputUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sydetro.customer.model.AbroadAddress;
import com.sydetro.customer.model.AbroadLocation;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.brivirel.message.activity.SearchResultHandler;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.zenvarix.dorlerex.bean.AbroadApplySettleInDetailBean;
import com.zenvarix.dorlerex.bean.CityBean;
import com.zenvarix.dorlerex.bean.CityListBean;
import com.zenvarix.dorlerex.ui.ProvinceCodeSelectActivity;
import com.zenvarix.dorlerex.ui.TaskActionListener;
import com.zenvarix.dorlerex.widget.AbroadInputDeleteEt;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.customer.bean.CountryBean;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.network.AbroadService;
import com.zenvarix.uicomp.form.abroad.MultiLineInputComponentView;
import com.zenvarix.uicomp.form.abroad.SelectInputComponentView;
import com.zenvarix.uicomp.form.abroad.SingleLineInputComponentView;
import com.zenvarix.uicomp.form.common.MultiImagesUploadComponentView;
import com.zenvarix.wedgit.GoogleMapLocatorView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.imagepicker.bean.ImageItem;
import com.brarofen.abroad.R;
import com.zxy.tiny.Tiny;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请入驻
 */
@Deprecated
public class ApplyPersonalSettleInActivity extends ImmersionActivity implements View.OnClickListener {

    public static final int REQUEST_CODE_DEFAULT = 0;

    /** 联系人 */
    private SingleLineInputComponentView nameInput;
    /** 常驻国家 */
    private SelectInputComponentView countryInput;
    /** 常驻城市 */
    private SelectInputComponentView cityInput;
    /** 详细地址 */
    private MultiLineInputComponentView addressInput;
    /** 电话号码 */
    private SingleLineInputComponentView telInput;
    /** 邮箱地址 */
    SingleLineInputComponentView emailInput;
    /** 证件材料 */
    private MultiImagesUploadComponentView certificateImages;
    /** 采购订单 */
    private MultiImagesUploadComponentView purchaseOrderImages;
    /** 协议勾选 */
    private CheckBox protocolCheckBox;
    /** 协议点击 */
    private TextView protocolTextView;
    /** 提交 */
    private Button submitButton;

    /** 地址 - 定位 */
    private TextView mapTitleView;

    private NestedScrollView scrollView;
    private TextView leftTitleView;
    private TextView middleTitleView;

    /**
     * Created on the first showExitDialog call and reused after that, so the body text, buttons
     * and listener are set only once.
     */
    private CommonTwoButtonDialog exitDialog;

    /**
     * City list for the selected country. It is null until the area request succeeds and is reset
     * to null whenever a new country is chosen; while it is null, onCitySelectClick refuses with a
     * toast.
     */
    private CityListBean cityList;

    /**
     * Earlier application read from the intent extra last_apply_data. When it is non-null, the
     * form is prefilled and onImagesCompressed posts through reApplySubmit instead of
     * applyCreateSubmit.
     */
    private AbroadApplySettleInDetailBean lastApplyData;

    /**
     * Holds the extra email fields. Its total child count, not only the email fields, sets the
     * cap: the add row is hidden once it reaches four or more children.
     */
    private LinearLayout emailContainer;
    private RelativeLayout addEmailView;

    /**
     * Map view whose latitude and longitude are checked on submit and sent as the location. Its
     * pause, resume and destroy calls follow the activity lifecycle.
     */
    private GoogleMapLocatorView mapLocator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_personal_settle_in);
        mapLocator = findViewById(R.id.google_map_location);

        leftTitleView = findViewById(R.id.tv_left);
        // Clears the default compound drawables so the left title shows only the cancel text.
        leftTitleView.setCompoundDrawables(null, null, null, null);
        leftTitleView.setOnClickListener(new WorkReportClickDispatcher(this, 18));
        leftTitleView.setText(R.string.str_cancel);
        middleTitleView = findViewById(R.id.tv_middle);
        middleTitleView.setText(R.string.str_abroad_apply_settle_in);

        scrollView = findViewById(R.id.lay_scrollview);
        nameInput = findViewById(R.id.v_name);
        countryInput = findViewById(R.id.v_country);
        cityInput = findViewById(R.id.v_city);
        addressInput = findViewById(R.id.v_address);
        telInput = findViewById(R.id.v_tel);
        emailInput = findViewById(R.id.v_email);
        certificateImages = findViewById(R.id.v_certificate);
        purchaseOrderImages = findViewById(R.id.v_purchase_order);
        protocolCheckBox = findViewById(R.id.cb_protocol);
        protocolTextView = findViewById(R.id.tv_protocol);
        submitButton = findViewById(R.id.btn_submit);

        mapTitleView = findViewById(R.id.tv_map_title);

        String mapTitle = getString(R.string.customer_store_info_map_location);
        // The tip is wrapped as " (" + tip + ")" and appended directly after the map title.
        String mapTip = new StringBuilder(" (").append(getString(R.string.crm_fine_tuning_map)).append(")").toString();
        SpannableStringBuilder mapTitleBuilder = new SpannableStringBuilder(mapTitle + mapTip);
        ColorStateList mapTipColor = ColorStateList.valueOf(getResources().getColor(R.color.C_999999));
        TextAppearanceSpan mapTipSpan = new TextAppearanceSpan("sans", 0,
                getResources().getDimensionPixelSize(R.dimen.FONT_16), mapTipColor, mapTipColor);
        // The span starts where the main title ends, so only the bracketed tip is drawn smaller
        // and grey; the title keeps the view's own style.
        mapTitleBuilder.setSpan(mapTipSpan, mapTitle.length(), mapTitle.length() + mapTip.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mapTitleView.setText(mapTitleBuilder);

        mapLocator.bindCallbacks(this, new LocationPickerListener(this));

        String agreeText = getString(R.string.str_read_and_agree);
        String protocolName = getString(R.string.str_english_protocol_name);
        SpannableStringBuilder protocolBuilder = new SpannableStringBuilder(agreeText + protocolName);
        ColorStateList agreeColor = ColorStateList.valueOf(getResources().getColor(R.color.C_999999));
        TextAppearanceSpan agreeSpan = new TextAppearanceSpan("sans", 0,
                getResources().getDimensionPixelSize(R.dimen.FONT_12), agreeColor, agreeColor);
        // Only the agree prefix is styled here. The protocol name that follows it keeps the view's
        // default appearance.
        protocolBuilder.setSpan(agreeSpan, 0, agreeText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        protocolTextView.setText(protocolBuilder);

        emailContainer = findViewById(R.id.line_add_email);
        addEmailView = findViewById(R.id.rl_add_email);
        addEmailView.setOnClickListener(this);

        // Only the main email input gets this watcher. Each extra field gets its own watcher when
        // it is created.
        emailInput.setTextWatcher(new PersonalSettleInTextWatcher(this));

        countryInput.setOnViewClickListener(new ActivityClickListener(this, 21));
        cityInput.setOnViewClickListener(new GeneralClickDispatcher(this, 19));
        protocolTextView.setOnClickListener(new ActionClickListener(this, 14));
        protocolCheckBox.setOnCheckedChangeListener(new PersonalSettleInCheckedListener(this));
        submitButton.setOnClickListener(new PageClickListener(this, 16));

        // 设置输入的上一次的数据
        if (getIntent() != null) {
            // Every field below is filled from the earlier application; the address object is
            // dereferenced directly.
            lastApplyData = getIntent().getParcelableExtra("last_apply_data");
            if (lastApplyData != null) {
                nameInput.setInput(lastApplyData.contactName);
                // The tags carry the country and province codes that onImagesCompressed reads back
                // with getTag().toString(). Validation checks only the visible text.
                countryInput.setInput(lastApplyData.address.countryName);
                countryInput.setTag(lastApplyData.address.countryNo);
                cityInput.setInput(lastApplyData.address.provinceName);
                cityInput.setTag(lastApplyData.address.provinceNo);
                addressInput.setInput(lastApplyData.address.address);
                telInput.setInput(lastApplyData.contactPhone);
                String emailStr = lastApplyData.contactEmail;
                if (!TextUtils.isEmpty(emailStr)) {
                    String[] emailArr = emailStr.split(",");
                    for (int i = 0; i < emailArr.length; i++) {
                        String email = emailArr[i];
                        if (i == 0) {
                            emailInput.setInput(email);
                        } else {
                            AbroadInputDeleteEt deleteEt = new AbroadInputDeleteEt(this);
                            deleteEt.setMaxLines(64);
                            deleteEt.setText(email);
                            deleteEt.setOnDeleteListener(new SearchResultHandler(this, deleteEt));
                            deleteEt.setTextWatcher(new InputDeleteTextWatcher(deleteEt));
                            emailContainer.addView(deleteEt);
                            // Same cap as onClick: once the container holds four children, the add
                            // row is hidden.
                            if (emailContainer.getChildCount() >= 4) {
                                addEmailView.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                // Each prefilled image list holds one item whose path is the stored image string.
                // On submit, paths starting with http are parsed as URIs and other paths are
                // treated as local files.
                List<ImageItem> certList = new ArrayList<>();
                ImageItem certItem = new ImageItem();
                certItem.path = lastApplyData.certImg;
                certList.add(certItem);
                certificateImages.setDefaultData((ArrayList<ImageItem>) certList);

                List<ImageItem> orderList = new ArrayList<>();
                ImageItem orderItem = new ImageItem();
                orderItem.path = lastApplyData.orderImg;
                orderList.add(orderItem);
                purchaseOrderImages.setDefaultData((ArrayList<ImageItem>) orderList);
            }
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.C11).statusBarDarkFont(true).
                navigationBarColor(R.color.C11).navigationBarDarkIcon(true).fitsSystemWindows(true).keyboardEnable(true).init();
    }

    private void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new CommonTwoButtonDialog(this);
            exitDialog.setBodyText(R.string.str_apply_exithint);
            exitDialog.setBodyGravity(Gravity.CENTER);
            exitDialog.setButtonTexts(R.string.str_exit, R.string.str_common_no);
            exitDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                @Override
                public void onConfirmClick() {
                    exitDialog.dismiss();
                    finish();
                }

                @Override
                public void onCancelClick() {
                }
            });
        }

        exitDialog.show();
    }

    /**
     * Opens city selection with request code 18, which onActivityResult reads back as a CityBean.
     * It needs cityList, so a country must already be chosen and its city list loaded; otherwise
     * it shows a toast asking for the country first.
     */
    public static void onCitySelectClick(ApplyPersonalSettleInActivity activity) {
        CityListBean cityList = activity.cityList;
        if (cityList != null) {
            ProvinceCodeSelectActivity.start(activity, cityList, 18,
                    activity.getString(R.string.abroad_select_city_code));
        } else {
            activity.showToastResource(R.string.abroad_select_please_choose_country_first, false);
        }
    }

    /**
     * Checks the fields top to bottom. Every failing field is marked, but errorView, focusView and
     * errorMsg keep only the first failure. For example, if both name and city are blank, both
     * show errors, the toast reads the please-input text plus the lowercased name title, and
     * scroll and focus go to the name field. Compression and upload start only when valid is still
     * true at the end.
     */
    public static void onSubmitClick(ApplyPersonalSettleInActivity activity) {
        View errorView = null;
        View focusView;
        String errorMsg;
        boolean valid;
        if (TextUtils.isEmpty(activity.nameInput.getInputText().toString().trim())) {
            activity.nameInput.showError();
            errorView = activity.nameInput;
            focusView = activity.nameInput.getInputEt();
            errorMsg = activity.getString(R.string.please_input)
                    + activity.nameInput.getTitleText().toString().toLowerCase();
            valid = false;
        } else {
            valid = true;
            // The first check sets valid, focusView and errorMsg in both branches, so later checks
            // only clear valid and fill slots that are still empty.
            focusView = null;
            errorMsg = "";
        }
        if (TextUtils.isEmpty(activity.countryInput.getInputText().toString().trim())) {
            activity.countryInput.showError();
            if (errorView == null) {
                errorView = activity.countryInput;
            }
            if (focusView == null) {
                focusView = activity.countryInput.getInputEt();
            }
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = activity.getString(R.string.please_select)
                        + activity.countryInput.getTitleText().toString().toLowerCase();
            }
            valid = false;
        }
        if (TextUtils.isEmpty(activity.cityInput.getInputText().toString().trim())) {
            activity.cityInput.showError();
            if (errorView == null) {
                errorView = activity.cityInput;
            }
            if (focusView == null) {
                focusView = activity.cityInput.getInputEt();
            }
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = activity.getString(R.string.please_select)
                        + activity.cityInput.getTitleText().toString().toLowerCase();
            }
            valid = false;
        }
        if (TextUtils.isEmpty(activity.addressInput.getInputText().toString().trim())) {
            activity.addressInput.showError();
            if (errorView == null) {
                errorView = activity.addressInput;
            }
            if (focusView == null) {
                focusView = activity.addressInput.getInputEt();
            }
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = activity.getString(R.string.please_input)
                        + activity.addressInput.getTitleText().toString().toLowerCase();
            }
            valid = false;
        }
        // When both coordinates equal the string "0", submission is blocked with the location
        // hint. This check marks no field and sets no scroll or focus target.
        if ("0".equals(activity.mapLocator.getLatitude()) && "0".equals(activity.mapLocator.getLongitude())) {
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = activity.getString(R.string.str_permission_location_hint);
            }
            valid = false;
        }
        if (TextUtils.isEmpty(activity.telInput.getInputText().toString().trim())) {
            activity.telInput.showError();
            if (errorView == null) {
                errorView = activity.telInput;
            }
            if (focusView == null) {
                focusView = activity.telInput.getInputEt();
            }
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = activity.getString(R.string.please_input)
                        + activity.telInput.getTitleText().toString().toLowerCase();
            }
            valid = false;
        }
        // collect the main email and every visible extra email
        StringBuilder emails = new StringBuilder(activity.emailInput.getInputText().toString());
        for (int i = 0; i < activity.emailContainer.getChildCount(); i++) {
            View childAt = activity.emailContainer.getChildAt(i);
            if (childAt instanceof AbroadInputDeleteEt && childAt.getVisibility() == View.VISIBLE) {
                AbroadInputDeleteEt emailEt = (AbroadInputDeleteEt) childAt;
                if (emailEt.getText() != null && !TextUtils.isEmpty(emailEt.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(emails.toString().trim())) {
                        emails.append(",");
                    }
                    emails.append(emailEt.getText().toString());
                }
            }
        }
        // The required check covers the main email and the extra emails together, so an empty main
        // input still passes if any visible extra field has text.
        if (TextUtils.isEmpty(emails.toString())) {
            activity.emailInput.showError();
            if (errorView == null) {
                errorView = activity.emailInput;
            }
            if (focusView == null) {
                focusView = activity.emailInput.getInputEt();
            }
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = activity.getString(R.string.please_input)
                        + activity.emailInput.getTitleText().toString().toLowerCase();
            }
            valid = false;
        } else {
            activity.emailInput.showNormal();
            // Format checks skip blank inputs. The main field is checked first, then each visible
            // extra field, and an invalid extra field is marked with setErrorState.
            if (!TextUtils.isEmpty(activity.emailInput.getInputText().toString().trim())
                    && !InputUtils.isEmail(activity.emailInput.getInputText().toString().trim())) {
                activity.emailInput.showError();
                if (errorView == null) {
                    errorView = activity.emailInput;
                }
                if (focusView == null) {
                    focusView = activity.emailInput.getInputEt();
                }
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = activity.getString(R.string.str_abroad_contact_email_hint);
                }
                valid = false;
            }
            for (int i = 0; i < activity.emailContainer.getChildCount(); i++) {
                View childAt = activity.emailContainer.getChildAt(i);
                if (childAt instanceof AbroadInputDeleteEt && childAt.getVisibility() == View.VISIBLE) {
                    AbroadInputDeleteEt emailEt = (AbroadInputDeleteEt) childAt;
                    if (emailEt.getText() != null && !TextUtils.isEmpty(emailEt.getText().toString().trim())
                            && !InputUtils.isEmail(emailEt.getText().toString().trim())) {
                        emailEt.setErrorState();
                        if (errorView == null) {
                            errorView = emailEt;
                        }
                        if (focusView == null) {
                            focusView = emailEt;
                        }
                        if (TextUtils.isEmpty(errorMsg)) {
                            errorMsg = activity.getString(R.string.str_abroad_contact_email_hint);
                        }
                        valid = false;
                    }
                }
            }
        }
        // Only certificate images are required; purchase order images are not validated here.
        if (activity.certificateImages.getImageList() == null || activity.certificateImages.getImageList().isEmpty()) {
            activity.certificateImages.canShowAddButton();
            if (errorView == null) {
                errorView = activity.certificateImages;
            }
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = activity.getString(R.string.please_upload)
                        + activity.certificateImages.getLeftTitleText().toString().toLowerCase();
            }
            valid = false;
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            activity.showToastMessage(errorMsg, false);
        }
        // Extra email fields report getTop relative to emailContainer, so the container's own top
        // is added to offset them. Subtracting the view's height leaves one view height of space
        // above the target.
        if (errorView != null) {
            if (errorView instanceof AbroadInputDeleteEt) {
                View container = activity.emailContainer;
                if (container != null) {
                    int top = container.getTop();
                    activity.scrollView.scrollTo(0, errorView.getTop() + top - errorView.getHeight());
                } else {
                    activity.scrollView.scrollTo(0, errorView.getTop() - errorView.getHeight());
                }
            } else {
                activity.scrollView.scrollTo(0, errorView.getTop() - errorView.getHeight());
            }
        }
        if (focusView != null) {
            focusView.requestFocus();
        }
        if (valid) {
            // compress the certificate and purchase order images before uploading
            String[] outFiles = {AppDirs.getUploadPath(0), AppDirs.getUploadPath(1)};
            Tiny.BatchFileCompressOptions options = new Tiny.BatchFileCompressOptions();
            options.config = Bitmap.Config.ARGB_8888;
            options.outfiles = outFiles;
            options.size = 500.0F;
            ApplyPersonalSettleInCallback compressCallback = new ApplyPersonalSettleInCallback(activity);
            // The loading dialog stays up during compression. onImagesCompressed dismisses it on
            // failure when the activity is not finishing.
            activity.showMessageDialog(R.string.loading, true);
            List<ImageItem> certList = activity.certificateImages.getImageList();
            // Only the first image of each list is sent. Paths beginning with http, in any letter
            // case, are parsed as URIs; anything else is wrapped as a local file.
            Uri certUri = certList.get(0).path.toLowerCase().startsWith("http") ? Uri.parse(certList.get(0).path)
                    : Uri.fromFile(new File(certList.get(0).path));
            List<ImageItem> orderList = activity.purchaseOrderImages.getImageList();
            // The purchase order list may be empty because it is not validated. The second slot is
            // still filled so the array keeps two entries in step with outFiles.
            Uri[] uris = {certUri,
                    orderList != null && !orderList.isEmpty()
                    ? orderList.get(0).path.toLowerCase().startsWith("http") ? Uri.parse(orderList.get(0).path)
                    : Uri.fromFile(new File(orderList.get(0).path)) : Uri.parse("")};
            com.zxy.tiny.core.BatchFileCompressEngine compressEngine = Tiny.getInstance().source(uris).batchAsFile();
            compressEngine.withOptions(options);
            compressEngine.batchCompress(compressCallback);
        }
    }

    /**
     * Removes an extra email field and shows the add row again once fewer than four children
     * remain, reversing the cap applied in onClick.
     */
    public static void removeEmailInput(ApplyPersonalSettleInActivity activity, AbroadInputDeleteEt deleteEt) {
        activity.emailContainer.removeView(deleteEt);
        if (activity.emailContainer.getChildCount() < 4) {
            activity.addEmailView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On failure, the toast and the dialog dismissal are skipped if the activity is finishing. On
     * success, outFiles is read by index, 0 as certImg and 1 as orderImg, so it must hold at least
     * two paths.
     */
    public static void onImagesCompressed(ApplyPersonalSettleInActivity activity, boolean success, String[] outFiles) {
        if (!success) {
            if (!activity.isFinishing()) {
                activity.showToastResource(R.string.str_common_committed_failed, false);
                activity.dismissDialog();
            }
        } else {
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < outFiles.length; i++) {
                paths.add(outFiles[i]);
            }
            ReqHashMap<String, String> params = new ReqHashMap<>();
            // Fixed values for this form. Partner, website and licence fields are sent empty
            // alongside the contact fields.
            params.put("applyType", "1");
            params.put("partnerName", "");
            params.put("partnerNameCn", "");
            params.put("contactName", activity.nameInput.getInputText().toString());
            AbroadAddress address = new AbroadAddress();
            // The codes come from the view tags set when a country or city is chosen or prefilled.
            address.countryNo = activity.countryInput.getTag().toString();
            address.countryName = activity.countryInput.getInputText().toString();
            address.provinceNo = activity.cityInput.getTag().toString();
            address.provinceName = activity.cityInput.getInputText().toString();
            address.address = activity.addressInput.getInputText().toString();
            params.put("address", JSON.toJSONString(address));
            AbroadLocation location = new AbroadLocation();
            location.latitude = activity.mapLocator.getLatitude();
            location.longitude = activity.mapLocator.getLongitude();
            params.put("location", JSON.toJSONString(location));
            params.put("contactPhone", activity.telInput.getInputText().toString());
            // contactEmail carries the main email and every visible non-blank extra email,
            // comma-separated.
            StringBuilder emails = new StringBuilder(activity.emailInput.getInputText().toString().trim());
            for (int i = 0; i < activity.emailContainer.getChildCount(); i++) {
                View childAt = activity.emailContainer.getChildAt(i);
                if (childAt instanceof AbroadInputDeleteEt && childAt.getVisibility() == View.VISIBLE) {
                    AbroadInputDeleteEt emailEt = (AbroadInputDeleteEt) childAt;
                    if (emailEt.getText() != null && !TextUtils.isEmpty(emailEt.getText().toString().trim())) {
                        if (emails.length() > 0) {
                            emails.append(",");
                        }
                        emails.append(emailEt.getText().toString().trim());
                    }
                }
            }
            params.put("contactEmail", emails.toString());
            params.put("website", "");
            params.put("licenceNo", "");
            ArrayList<FileUploadManager.FileInfoBean> files = new ArrayList<>();
            files.add(new FileUploadManager.FileInfoBean("certImg", paths.get(0)));
            files.add(new FileUploadManager.FileInfoBean("orderImg", paths.get(1)));
            files.add(new FileUploadManager.FileInfoBean("licenceImg", ""));
            PersonalSettleInSubmitCallback callback = new PersonalSettleInSubmitCallback(activity);
            // An earlier application means this is a resubmission, so reApplySubmit is called;
            // otherwise applyCreateSubmit is used. Both send the same multipart parts to the same
            // callback.
            if (activity.lastApplyData != null) {
                FileUploadManager.createServiceWithTokenCheck(EnvironmentCnf.getInstance().getBaseUrl(), AbroadService.class)
                        .reApplySubmit(MultPartUtil.getParts(params, files)).enqueue(callback);
            } else {
                FileUploadManager.createServiceWithTokenCheck(EnvironmentCnf.getInstance().getBaseUrl(), AbroadService.class)
                        .applyCreateSubmit(MultPartUtil.getParts(params, files)).enqueue(callback);
            }
        }
    }

    /**
     * Same removal and add-row rule as removeEmailInput.
     */
    public static void removeEmailInputView(ApplyPersonalSettleInActivity activity, AbroadInputDeleteEt deleteEt) {
        activity.emailContainer.removeView(deleteEt);
        if (activity.emailContainer.getChildCount() < 4) {
            activity.addEmailView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns before checking the result code whenever no data intent comes back.
        if (data == null){
            return ;
        }
        if (resultCode == Activity.RESULT_OK) {
            // Request 17 returns a CountryBean under country_select. Its code is stored in the tag
            // and also used to fetch the city list.
            if (requestCode == 17) {
                CountryBean country = data.getParcelableExtra("country_select");
                countryInput.setInput(country.country);
                countryInput.setTag(country.code);
                // A new country clears the city name and code, since they belonged to the old
                // country. cityList is cleared too and set again only by a later non-null success;
                // a failed request leaves it empty.
                cityInput.setInput("");
                cityInput.setTag("");
                cityList = null;
                // 网络请求获取城市列表
                doNetRequest(ApiClient.getService().getCountryAreaList(country.code), new OblatixCallBack.IRequestResponse<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject dataObj) {
                        // Ignores the response if the activity is finishing or the body is null,
                        // which leaves cityList null.
                        if (isFinishing() || dataObj == null) {
                            return;
                        }

                        cityList = JSON.toJavaObject(dataObj, CityListBean.class);
                    }

                    @Override
                    public void onFail(String code, String msg, JSONObject data) {
                    }
                });
            }
            // Request 18 is the code that onCitySelectClick uses. The area name and code fill the
            // city input and its tag.
            if (requestCode == 18) {
                CityBean city = data.getParcelableExtra("city_select");
                cityInput.setInput(city.area_name);
                cityInput.setTag(city.area_code);
            }

        }

    }

    @Override
    public void onClick(View v) {
        // Adds a removable email field whose watcher strips Chinese characters. At four children
        // the add row hides, so no further fields can be added until one is removed.
        if (v == addEmailView) {
            AbroadInputDeleteEt deleteEt = new AbroadInputDeleteEt(this);
            deleteEt.setOnDeleteListener(new TaskActionListener(this, deleteEt));
            deleteEt.setTextWatcher(new SanitizedTextWatcher(deleteEt));
            emailContainer.addView(deleteEt);
            if (emailContainer.getChildCount() >= 4) {
                addEmailView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the base class runs its own destruction, whereas pause and
        // resume run after the base call.
        mapLocator.destroyMap();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapLocator.pauseMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapLocator.resumeMap();
    }

    /**
     * The cancel title and the back key both lead to the same exit confirmation.
     */
    public static void onCancelTitleClick(ApplyPersonalSettleInActivity activity) {
        activity.showExitDialog();
    }

    /**
     * Static so that code holding only the activity can enable or disable submit.
     */
    public static void setSubmitEnabled(ApplyPersonalSettleInActivity activity, boolean enabled) {
        activity.submitButton.setEnabled(enabled);
    }

    /**
     * Asks for location permission with the shop-location rationale. withLocationPermission below
     * starts the map locator.
     */
    static void requestLocationPermission(ApplyPersonalSettleInActivity activity) {
        activity.checkLocationPermission(R.string.str_private_location_shop_location);
    }

    @Override
    public void withLocationPermission() {
        mapLocator.startLocating();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }
}

/*
 * Drives a company application form: onCreate binds the fields, styles the map and protocol
 * captions, wires the click handlers and requests the country tree, then calls the subclass hooks
 * parseIntent, initCompanyViews and initData at fixed points. Country, province and city selection
 * cascade: each picked level clears the levels below it and fetches the next level's area list
 * into countryCityList or provinceCityList, and the picker openers need these lists. Submitting
 * runs checkFormValid, compresses the first proof image, then hands buildRequestParams and three
 * image slots to the subclass's submitApplication. Static helpers take the activity as an argument
 * and work on its fields directly.
 */
package com.zenvarix.dorlerex.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;
import com.sydetro.customer.model.AbroadAddress;
import com.sydetro.customer.model.AbroadLocation;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zenvarix.dorlerex.bean.CityBean;
import com.zenvarix.dorlerex.bean.CityListBean;
import com.zenvarix.dorlerex.bean.CountriesTreeListBean;
import com.zenvarix.dorlerex.widget.AbroadInputDeleteEt;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.customer.bean.CountryBean;
import com.zenvarix.customer.ui.contracts.bean.AbroadTagBean;
import com.zenvarix.customer.ui.contracts.bean.AbroadTagListBean;
import com.zenvarix.uicomp.form.abroad.MultiLineInputComponentView;
import com.zenvarix.uicomp.form.abroad.SelectInputComponentView;
import com.zenvarix.uicomp.form.abroad.SingleLineInputComponentView;
import com.zenvarix.uicomp.form.common.MultiImagesUploadComponentView;
import com.zenvarix.wedgit.GoogleMapLocatorView;
import com.lzy.imagepicker.bean.ImageItem;
import com.zxy.tiny.Tiny;

import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.SingleItemPickerDialog;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.gyf.immersionbar.ImmersionBar;
import upload.CompressCallback;
import app.base.ImmersionActivity;
import app.common.NumberFormatUtil;
import app.common.StringUtils;
import app.clicklistener.ActivityClickListener;
import app.clicklistener.ViewClickListener;
import app.clicklistener2.ActionClickDispatcher;
import app.clicklistener2.ClickDispatcher;
import app.clicklistener2.DialogClickListener;
import app.clicklistener2.NavigationClickDispatcher;
import app.res9.ColorRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import app.res9.StyleRes;
import dimens.DimenRes;
import app.util.AppDirs;
import app.util.InputUtils;
import form.FormParamUtil;
import app.common.CollectionUtil;
import com.zenvarix.network.ApiClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * description: Base activity for the abroad company application form.
 */
public abstract class AbroadCreateCompanyBaseActivity extends ImmersionActivity implements View.OnClickListener {
    protected NestedScrollView scrollView;
    protected TextView leftTitleView;
    protected TextView middleTitleView;
    protected SelectInputComponentView entryStatusInput;
    protected LinearLayout companyNameNecessaryContainer;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Gives the bar helper the same color C11 for both color arguments; the method is final, so
     * subclasses cannot change these bar colors.
     */
    @Override
    protected final void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        int color = ColorRes.C11;
        NumberFormatUtil.applyBarColors(bar, color, color, true, true);
    }

    /**
     * Runs first in onCreate, before setContentView, so every view field is still null while it
     * runs.
     */
    protected abstract void parseIntent();

    protected SingleLineInputComponentView nameInput;
    protected SingleLineInputComponentView nameCnInput;
    protected SelectInputComponentView countryInput;
    protected SelectInputComponentView provinceInput;
    protected SelectInputComponentView cityInput;
    protected SingleLineInputComponentView cityTextInput;
    protected MultiLineInputComponentView addressInput;
    private GoogleMapLocatorView mapLocator;
    protected LinearLayout companyNameOptionalContainer;
    protected SingleLineInputComponentView contactNameInput;
    protected SingleLineInputComponentView contactPhoneInput;
    protected SingleLineInputComponentView contactEmailInput;
    protected SingleLineInputComponentView websiteInput;
    protected SingleLineInputComponentView accountInput;
    protected SingleLineInputComponentView licenceNoInput;
    protected MultiImagesUploadComponentView proveFileUpload;
    protected LinearLayout protocolLayout;
    protected CheckBox protocolCheckBox;
    protected TextView protocolText;
    protected Button submitButton;
    protected TextView mapTitleText;
    protected LinearLayout emailContainer;
    protected RelativeLayout addEmailLayout;
    /**
     * Set by loadApprovalTags on success; showApprovalTagDialog does nothing while this is null or
     * its list is empty.
     */
    private AbroadTagListBean approvalTagList;
    /**
     * Built on the first back press and then reused; onDestroy dismisses it only if it is showing.
     */
    protected CommonTwoButtonDialog exitDialog;
    protected CommonTwoButtonDialog secondaryDialog;
    protected CommonTwoButtonDialog tertiaryDialog;
    /**
     * Area list of the chosen province, filled by loadProvinceAreas; while it is null,
     * openCitySelectPage shows a choose-province-first toast instead of opening the picker.
     */
    protected CityListBean provinceCityList;
    /**
     * Area list of the chosen country, cleared at the start of each loadCountryAreas and filled
     * from its response; while it is null, openProvinceSelectPage refuses to open.
     */
    protected CityListBean countryCityList;
    /**
     * loadApprovalTags fetches only when this is 1, 2, 3 or 4; nothing in this class assigns it.
     */
    protected int applyType;

    protected abstract void initCompanyViews();

    /**
     * Always receives exactly three file slots in the order certImg, orderImg, licenceImg, and
     * only licenceImg can hold a non-empty value.
     */
    protected abstract void submitApplication(Map<String, String> requestParams, List<FileUploadManager.FileInfoBean> completeInfos);

    /**
     * Called only after a successful tag response while the activity is not finishing, with
     * approvalTagList already set to the same object.
     */
    protected abstract void onApprovalTagsLoaded(AbroadTagListBean response);

    /**
     * Last step of onCreate; the country tree request has already been sent, so its response may
     * arrive after this returns.
     */
    protected abstract void initData();

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseIntent runs before the layout exists, so implementations must not touch views.
        parseIntent();
        setContentView(LayoutRes.activity_base_abroad_create_company);
        // The map locator is bound first because the lifecycle methods and the location setters
        // all use it.
        mapLocator = findViewById(ResourceIds.google_map_location);
        leftTitleView = findViewById(ResourceIds.tv_left);
        leftTitleView.setOnClickListener(new NavigationClickDispatcher(this, 2));
        middleTitleView = findViewById(ResourceIds.tv_middle);
        middleTitleView.setText(StringResources.str_abroad_apply_settle_in);
        scrollView = findViewById(ResourceIds.lay_scrollview);
        entryStatusInput = findViewById(ResourceIds.v_entry_status);
        companyNameNecessaryContainer = findViewById(ResourceIds.layout_company_name_necessary_container);
        countryInput = findViewById(ResourceIds.v_country);
        provinceInput = findViewById(ResourceIds.v_province);
        cityInput = findViewById(ResourceIds.v_city);
        cityTextInput = findViewById(ResourceIds.v_input_city);
        addressInput = findViewById(ResourceIds.v_address);
        companyNameOptionalContainer = findViewById(ResourceIds.layout_company_name_not_necessary_container);
        contactNameInput = findViewById(ResourceIds.v_contact_name);
        contactPhoneInput = findViewById(ResourceIds.v_tel);
        contactEmailInput = findViewById(ResourceIds.v_email);
        websiteInput = findViewById(ResourceIds.v_website);
        accountInput = findViewById(ResourceIds.v_brivirel_account);
        licenceNoInput = findViewById(ResourceIds.v_licence_no);
        proveFileUpload = findViewById(ResourceIds.v_prove_file);
        protocolLayout = findViewById(ResourceIds.ll_protocol);
        protocolCheckBox = findViewById(ResourceIds.cb_protocol);
        protocolText = findViewById(ResourceIds.tv_protocol);
        submitButton = findViewById(ResourceIds.btn_submit);
        mapTitleText = findViewById(ResourceIds.tv_map_title);
        emailContainer = findViewById(ResourceIds.line_add_email);
        addEmailLayout = findViewById(ResourceIds.rl_add_email);
        addEmailLayout.setOnClickListener(this);
        // The main email field gets its own sanitizing watcher; extra email rows get theirs when
        // they are created.
        contactEmailInput.setTextWatcher(new InputSanitizeWatcher(this));
        initCompanyNameView();
        // Looked up after initCompanyNameView has inflated its layout into the container, so these
        // ids resolve whether they belong to the main layout or to the inflated one.
        nameInput = findViewById(ResourceIds.v_name);
        nameCnInput = findViewById(ResourceIds.v_zh_en_name);
        String mapTitlePrefix = getString(StringResources.customer_store_info_map_location);
        // The suffix is " (" plus the fine-tuning text plus ")", so the caption reads prefix, then
        // the hint in parentheses.
        String mapTitleSuffix = StringUtils.newBuilder(" (").append(getString(StringResources.crm_fine_tuning_map)).append(")").toString();
        SpannableStringBuilder mapTitleBuilder = new SpannableStringBuilder(
                com.alipay.mobile.common.logging.util.monitor.StringHelper.concat(mapTitlePrefix, mapTitleSuffix));
        ColorStateList hintColorList = ColorStateList.valueOf(getResources().getColor(ColorRes.C_999999));
        TextAppearanceSpan mapTitleSpan = new TextAppearanceSpan("sans", 0,
                getResources().getDimensionPixelSize(DimenRes.FONT_16),
                hintColorList, hintColorList);
        // Only the suffix gets the grey 16 style: with a 12-character prefix and a 10-character
        // suffix the span covers offsets 12 to 22, and the prefix keeps the TextView's own style.
        mapTitleBuilder.setSpan(mapTitleSpan, mapTitlePrefix.length(),
                mapTitlePrefix.length() + mapTitleSuffix.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mapTitleText.setText(mapTitleBuilder);
        // The locator reports back through LocatorCallback, which gets this activity.
        mapLocator.bindCallbacks(this, new LocatorCallback(this));
        String protocolPhrase = getString(StringResources.str_read_and_agree);
        String protocolName = getString(StringResources.str_english_protocol_name);
        SpannableStringBuilder protocolBuilder = new SpannableStringBuilder(
                com.alipay.mobile.common.logging.util.monitor.StringHelper.concat(protocolPhrase, protocolName));
        ColorStateList protocolColorList = ColorStateList.valueOf(getResources().getColor(ColorRes.C_999999));
        TextAppearanceSpan protocolSpan = new TextAppearanceSpan("sans", 0,
                getResources().getDimensionPixelSize(DimenRes.FONT_12),
                protocolColorList, protocolColorList);
        // Here it is the reverse: the leading phrase is styled grey 12, and the protocol name
        // after it keeps the default style.
        protocolBuilder.setSpan(protocolSpan, 0, protocolPhrase.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        protocolText.setText(protocolBuilder);
        entryStatusInput.setOnViewClickListener(new ActivityClickListener(this, 4));
        countryInput.setOnViewClickListener(new ViewClickListener(this, 4));
        provinceInput.setOnViewClickListener(new ClickDispatcher(this, 3));
        cityInput.setOnViewClickListener(new DialogClickListener(this, 3));
        protocolText.setOnClickListener(new ActionClickDispatcher(this, 4));
        submitButton.setOnClickListener(new app.clicklistener2.ActivityClickListener(this, 3));
        // The tree response goes to CountriesTreeCallback; restoreCountrySelection later reads
        // countriesTree, or the cached copy if countriesTree is unset.
        doNetRequest(ApiClient.getApi().getCountriesTreeList(), new CountriesTreeCallback(this));
        // Subclass hooks run only after every shared view is bound and every listener is set, so
        // they may replace any of them.
        initCompanyViews();
        initData();
    }

    /**
     * Default arrangement: the name block is inflated into the required container, which is shown,
     * and the optional container is hidden; subclasses may override this.
     */
    protected void initCompanyNameView() {
        LayoutInflater.from(this).inflate(LayoutRes.view_create_company_name, companyNameNecessaryContainer, true);
        ViewHelper.show(companyNameNecessaryContainer);
        ViewHelper.hide(companyNameOptionalContainer);
    }

    /**
     * Back never leaves directly; it always goes through the confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        showExitConfirmDialog();
    }

    /**
     * The dialog and its listener are created once and shown again on later back presses.
     */
    protected void showExitConfirmDialog() {
        if (exitDialog == null) {
            exitDialog = new CommonTwoButtonDialog(this);
            exitDialog.setBodyText(getString(StringResources.str_will_not_save_without_submit));
            exitDialog.setButtonTexts(getString(StringResources.str_continue_edit), getString(StringResources.str_exit));
            exitDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                @Override
                public void onConfirmClick() {
                    exitDialog.dismiss();
                }

                @Override
                public void onCancelClick() {
                    // The qualified super call skips this class's onBackPressed, which would only
                    // reopen the dialog; dismissing first keeps the dialog from staying attached
                    // while the screen closes.
                    exitDialog.dismiss();
                    AbroadCreateCompanyBaseActivity.super.onBackPressed();
                }
            });
        }
        exitDialog.show();
    }

    @Override
    protected final void onDestroy() {
        // Destroys the map before the dialogs are cleaned up and before the superclass teardown.
        mapLocator.destroyMap();
        // Each dialog is dismissed and nulled only when it is showing; a dialog that was built but
        // hidden keeps its reference.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
            exitDialog = null;
        }
        if (secondaryDialog != null && secondaryDialog.isShowing()) {
            secondaryDialog.dismiss();
            secondaryDialog = null;
        }
        if (tertiaryDialog != null && tertiaryDialog.isShowing()) {
            tertiaryDialog.dismiss();
            tertiaryDialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected final void onPause() {
        super.onPause();
        // Pausing and resuming the map follow the activity's own onPause and onResume.
        mapLocator.pauseMap();
    }

    @Override
    public final void withLocationPermission() {
        // Starts locating on the map once location permission is available;
        // requestLocationPermission triggers the check with the shop-location rationale string.
        mapLocator.startLocating();
    }

    @Override
    protected final void onResume() {
        super.onResume();
        mapLocator.resumeMap();
    }

    /**
     * Checks in a fixed order: entry status (only when visible), name (only when required and
     * visible), country, province, city, address, then the emails. Every failing field shows its
     * error, but only the first failure sets the scroll target, the focus target and the toast
     * text, so a blank province and a blank address show both errors and toast only the province
     * prompt.
     */
    protected final boolean checkFormValid() {
        boolean passed = true;
        View firstErrorView = null;
        View focusTarget = null;
        String firstErrorMsg = "";

        // The entry-status message is built with a ternary, but because it is checked first,
        // firstErrorMsg is always empty at that point.
        if (ViewHelper.isVisible(entryStatusInput) && androidx.camera.core.impl.InputSourceChecks.isBlank(entryStatusInput)) {
            entryStatusInput.showError();
            firstErrorView = entryStatusInput;
            focusTarget = entryStatusInput.getInputEt();
            passed = false;
            firstErrorMsg = TextUtils.isEmpty(firstErrorMsg) ? getString(StringResources.please_select) + entryStatusInput.getTitleText().toString().toLowerCase() : firstErrorMsg;
        }
        if (nameInput.isRequiredVisible() && android.support.v4.media.RouterTextHelper.isBlank(nameInput)) {
            nameInput.showError();
            if (firstErrorView == null) firstErrorView = nameInput;
            if (focusTarget == null) focusTarget = nameInput.getInputEt();
            if (TextUtils.isEmpty(firstErrorMsg)) firstErrorMsg = getString(StringResources.please_input) + nameInput.getTitleText().toString().toLowerCase();
            passed = false;
        }
        if (androidx.camera.core.impl.InputSourceChecks.isBlank(countryInput)) {
            countryInput.showError();
            if (firstErrorView == null) firstErrorView = countryInput;
            if (focusTarget == null) focusTarget = countryInput.getInputEt();
            if (TextUtils.isEmpty(firstErrorMsg)) firstErrorMsg = getString(StringResources.please_select) + countryInput.getTitleText().toString().toLowerCase();
            passed = false;
        }
        if (androidx.camera.core.impl.InputSourceChecks.isBlank(provinceInput)) {
            provinceInput.showError();
            if (firstErrorView == null) firstErrorView = provinceInput;
            if (focusTarget == null) focusTarget = provinceInput.getInputEt();
            if (TextUtils.isEmpty(firstErrorMsg)) firstErrorMsg = getString(StringResources.please_select) + provinceInput.getTitleText().toString().toLowerCase();
            passed = false;
        }
        if (androidx.camera.core.impl.InputSourceChecks.isBlank(cityInput)) {
            cityInput.showError();
            if (firstErrorView == null) firstErrorView = cityInput;
            if (focusTarget == null) focusTarget = cityInput.getInputEt();
            if (TextUtils.isEmpty(firstErrorMsg)) firstErrorMsg = getString(StringResources.please_select) + cityInput.getTitleText().toString().toLowerCase();
            passed = false;
        }
        if (TextUtils.isEmpty(addressInput.getInputText().toString().trim())) {
            addressInput.showError();
            if (firstErrorView == null) firstErrorView = addressInput;
            if (focusTarget == null) focusTarget = addressInput.getInputEt();
            if (TextUtils.isEmpty(firstErrorMsg)) firstErrorMsg = getString(StringResources.please_input) + addressInput.getTitleText().toString().toLowerCase();
            passed = false;
        }
        // The phone-or-email rule runs only when every required field passed, and it returns at
        // once with its own toast, without scrolling or focusing. Example: a blank phone, a blank
        // main email and no filled extra rows make joinContactEmails return "", so the method
        // returns false.
        if (passed) {
            if (android.support.v4.media.RouterTextHelper.isBlank(contactPhoneInput) && TextUtils.isEmpty(joinContactEmails())) {
                showToastMessage(getString(StringResources.str_pls_input_company_phone_or_email), false);
                return false;
            }
        }
        // Clears any earlier error on the main email first, so a now valid or blank address does
        // not stay marked.
        contactEmailInput.showNormal();
        // A blank main email is allowed; only non-blank text that fails InputUtils.isEmail is an
        // error.
        if (!android.support.v4.media.RouterTextHelper.isBlank(contactEmailInput) && !InputUtils.isEmail(contactEmailInput.getInputText().toString().trim())) {
            contactEmailInput.showError();
            if (firstErrorView == null) firstErrorView = contactEmailInput;
            if (focusTarget == null) focusTarget = contactEmailInput.getInputEt();
            if (TextUtils.isEmpty(firstErrorMsg)) firstErrorMsg = getString(StringResources.str_abroad_contact_email_hint);
            passed = false;
        }
        // Only visible AbroadInputDeleteEt children count; blank rows are skipped, and each
        // invalid row is marked, though only the first becomes the scroll and focus target.
        for (int i = 0; i < emailContainer.getChildCount(); i++) {
            View child = emailContainer.getChildAt(i);
            if (!(child instanceof AbroadInputDeleteEt) || child.getVisibility() != View.VISIBLE) continue;
            AbroadInputDeleteEt deleteEt = (AbroadInputDeleteEt) child;
            if (deleteEt.getText() == null || TextUtils.isEmpty(deleteEt.getText().toString().trim())
                    || InputUtils.isEmail(deleteEt.getText().toString().trim())) continue;
            deleteEt.setErrorState();
            if (firstErrorView == null) firstErrorView = deleteEt;
            if (focusTarget == null) focusTarget = deleteEt;
            if (TextUtils.isEmpty(firstErrorMsg)) firstErrorMsg = getString(StringResources.str_abroad_contact_email_hint);
            passed = false;
        }
        if (!TextUtils.isEmpty(firstErrorMsg)) {
            showToastMessage(firstErrorMsg, false);
        }
        if (firstErrorView != null) {
            // An extra email row's top is measured inside emailContainer, so the container's top
            // is added: a container top of 800, a row top of 120 and a row height of 48 scroll to
            // 872.
            if (firstErrorView instanceof AbroadInputDeleteEt && emailContainer != null) {
                scrollView.scrollTo(0, emailContainer.getTop() + firstErrorView.getTop() - firstErrorView.getHeight());
            } else {
                // Subtracting the view's height leaves one view-height of space above the field
                // after scrolling.
                scrollView.scrollTo(0, firstErrorView.getTop() - firstErrorView.getHeight());
            }
        }
        if (focusTarget != null) {
            focusTarget.requestFocus();
        }
        return passed;
    }

    private String joinContactEmails() {
        StringBuilder sb = new StringBuilder(contactEmailInput.getInputText().toString());
        for (int i = 0; i < emailContainer.getChildCount(); i++) {
            View child = emailContainer.getChildAt(i);
            if (!(child instanceof AbroadInputDeleteEt) || child.getVisibility() != View.VISIBLE) continue;
            AbroadInputDeleteEt deleteEt = (AbroadInputDeleteEt) child;
            if (deleteEt.getText() == null || TextUtils.isEmpty(deleteEt.getText().toString().trim())) continue;
            if (!TextUtils.isEmpty(sb.toString().trim())) {
                sb.append(",");
            }
            sb.append(deleteEt.getText().toString());
        }
        return sb.toString();
    }

    /**
     * Assumes the country, province and city selectors have non-null tags, because
     * getTag().toString() is called on each; pickers, fillAddress and restoreCountrySelection set
     * these tags.
     */
    protected Map<String, String> buildRequestParams() {
        ReqHashMap<String, String> params = new ReqHashMap<>();
        FormParamUtil.putInputText(nameInput, params, "partnerName");
        FormParamUtil.putInputText(nameCnInput, params, "partnerNameCn");
        params.put("contactName", contactNameInput.getInputText().toString());
        AbroadAddress address = new AbroadAddress();
        address.countryNo = countryInput.getTag().toString();
        address.countryName = countryInput.getInputText().toString();
        address.provinceNo = provinceInput.getTag().toString();
        address.provinceName = provinceInput.getInputText().toString();
        address.cityNo = cityInput.getTag().toString();
        // Free-text city wins only when that field is visible and non-blank; otherwise the
        // selector's text is sent, for example "Other" as set by fillAddress.
        if (ViewHelper.isVisible(cityTextInput) && !android.support.v4.media.RouterTextHelper.isBlank(cityTextInput)) {
            address.cityName = cityTextInput.getInputText().toString();
        } else {
            address.cityName = cityInput.getInputText().toString();
        }
        address.address = addressInput.getInputText().toString();
        // Address and location go into the map as JSON strings from fastjson, not as nested
        // objects.
        String addressJson = JSON.toJSONString(address);
        params.put("address", addressJson);
        AbroadLocation location = new AbroadLocation();
        // Coordinates are whatever the map locator holds at submit time, including any manual
        // fine-tuning.
        location.latitude = mapLocator.getLatitude();
        location.longitude = mapLocator.getLongitude();
        String locationJson = JSON.toJSONString(location);
        params.put("location", locationJson);
        FormParamUtil.putInputText(contactPhoneInput, params, "contactPhone");
        String contactEmails = joinContactEmails();
        // Sent comma-joined, the same format setContactEmails splits when the form is filled
        // again.
        params.put("contactEmail", contactEmails);
        return params;
    }

    /**
     * Splits on commas: "a,b,c" puts "a" in the main field and adds rows for "b" and "c". An empty
     * or null string leaves every email field unchanged.
     */
    protected final void setContactEmails(String emailsStr) {
        if (TextUtils.isEmpty(emailsStr)) return;
        String[] emails = emailsStr.split(",");
        for (int i = 0; i < emails.length; i++) {
            String email = emails[i];
            if (i == 0) {
                contactEmailInput.setInput(email);
            } else {
                AbroadInputDeleteEt deleteEt = new AbroadInputDeleteEt(this);
                deleteEt.setMaxLines(64);
                deleteEt.setText(email);
                deleteEt.setOnDeleteListener(new InputDeleteItemListenerRaw(this, deleteEt));
                deleteEt.setTextWatcher(new ExtraEmailWatcher(deleteEt));
                emailContainer.addView(deleteEt);
                // Once the container holds four children, the add-email button is hidden, just as
                // in onClick.
                if (emailContainer.getChildCount() >= 4) {
                    addEmailLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Compresses the first proof image before submitting; submits directly when there is none.
     */
    protected final void compressAndUploadImages() {
        List<ImageItem> picturePaths = proveFileUpload.getImageList();
        if (picturePaths == null || picturePaths.isEmpty()) {
            submitWithLicence(null);
            return;
        }
        // A single output slot, because only the first image is compressed.
        final String[] outputPath = new String[]{AppDirs.getUploadPath(0)};
        Tiny.BatchFileCompressOptions options = new Tiny.BatchFileCompressOptions();
        options.config = Bitmap.Config.ARGB_8888;
        options.outfiles = outputPath;
        // 500 is the size target passed in Tiny's batch options.
        options.size = 500.0f;
        CompressCallback compressCallback = new CompressCallback(this);
        // The loading dialog stays up through compression; onImagesUploaded dismisses it on
        // failure, and the success path leaves it to the submission.
        showMessageDialog(StringResources.loading, true);
        // Paths starting with "http", in any letter case, are parsed as URIs; any other path is
        // treated as a local file.
        Uri currentImageUri = picturePaths.get(0).path.toLowerCase().startsWith("http")
                ? Uri.parse(picturePaths.get(0).path)
                : Uri.fromFile(new File(picturePaths.get(0).path));
        Uri[] sources = new Uri[1];
        sources[0] = currentImageUri;
        com.zxy.tiny.core.BatchFileCompressEngine compressor = Tiny.getInstance().source(sources).batchAsFile();
        compressor.withOptions(options);
        compressor.batchCompress(compressCallback);
    }

    /**
     * certImg and orderImg are always sent as empty placeholders; licenceImg gets the first entry
     * of licenceUrls, or "" when the list is null or empty.
     */
    private void submitWithLicence(ArrayList<String> licenceUrls) {
        Map<String, String> params = buildRequestParams();
        ArrayList<FileUploadManager.FileInfoBean> noName = new ArrayList<>();
        noName.add(new FileUploadManager.FileInfoBean("certImg", ""));
        noName.add(new FileUploadManager.FileInfoBean("orderImg", ""));
        if (licenceUrls == null || licenceUrls.isEmpty()) {
            noName.add(new FileUploadManager.FileInfoBean("licenceImg", ""));
        } else {
            noName.add(new FileUploadManager.FileInfoBean("licenceImg", licenceUrls.get(0)));
        }

        submitApplication(params, noName);
    }

    /**
     * Handles the image compression result; on success submits with the resulting files.
     */
    public static void onImagesUploaded(AbroadCreateCompanyBaseActivity activity, boolean success, String[] urls) {
        // On failure a finishing activity returns without a toast and without dismissing the
        // loading dialog; the success path has no finishing check.
        if (!success) {
            if (activity.isFinishing()) return;
            activity.showToastResource(StringResources.str_common_committed_failed, false);
            activity.dismissDialog();
        } else {
            // Every returned entry is copied, but submitWithLicence reads only the first.
            ArrayList<String> collected = new ArrayList<>();
            for (int i = 0; i < urls.length; i++) {
                collected.add(urls[i]);
            }
            activity.submitWithLicence(collected);
        }
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, even successful ones.
        if (data == null) return;
        if (resultCode == Activity.RESULT_OK) {
            // Country pick: sets the name and code, clears the province, city and free-text city,
            // hides the free-text field, then fetches the country's area list.
            if (requestCode == 17) {
                CountryBean selected = data.getParcelableExtra("country_select");
                countryInput.setInput(selected.country);
                countryInput.setTag(selected.code);
                provinceInput.setInput("");
                provinceInput.setTag("");
                cityInput.setInput("");
                cityInput.setTag("");
                cityTextInput.setInput("");
                ViewHelper.hide(cityTextInput);
                loadCountryAreas(selected.code);
            }
            // Province pick from request 18, as started by openProvinceSelectPage: clears the city
            // level and fetches the province's areas.
            if (requestCode == 18) {
                CityBean selected = data.getParcelableExtra("city_select");
                provinceInput.setInput(selected.area_name);
                provinceInput.setTag(selected.area_code);
                cityInput.setInput("");
                cityInput.setTag("");
                cityTextInput.setInput("");
                ViewHelper.hide(cityTextInput);
                loadProvinceAreas(selected.area_code);
            }
            // City pick from request 19: a code ending in "00" shows the free-text city field, so
            // "1200" shows it and "1234" hides it; the free text is cleared either way.
            if (requestCode == 19) {
                CityBean selected = data.getParcelableExtra("city_select");
                cityInput.setInput(selected.area_name);
                cityInput.setTag(selected.area_code);
                cityTextInput.setInput("");
                if (!TextUtils.isEmpty(selected.area_code) && selected.area_code.endsWith("00")) {
                    ViewHelper.show(cityTextInput);
                } else {
                    ViewHelper.hide(cityTextInput);
                }
            }
        }
    }

    /**
     * Restore country/province/city selection from stored area names.
     */
    protected final void restoreCountrySelection() {
        // Falls back to the tree cached under "sp_abroad_countries_tree" when no tree is held yet.
        if (countriesTree == null) {
            String json = SpUtil.getString("sp_abroad_countries_tree");
            countriesTree = JSON.parseObject(json, CountriesTreeListBean.class);
        }
        if (countriesTree == null || countriesTree.list == null) return;
        // Every pending name is tried as a country name; on the first matching country, every
        // pending name is then tried as one of its province names, and the inner country loop
        // breaks, while the outer loop moves on to the next name.
        for (String name : (ArrayList<String>) pendingAreaNames) {
            for (CountriesTreeListBean.CountryTreeBean country : countriesTree.list) {
                if (!name.equals(country.area_name)) continue;
                countryInput.setInput(country.area_name);
                countryInput.setTag(country.area_code);
                provinceInput.setInput("");
                provinceInput.setTag("");
                cityInput.setInput("");
                cityInput.setTag("");
                cityTextInput.setInput("");
                ViewHelper.hide(cityTextInput);
                int idx = countriesTree.list.indexOf(country);
                for (String provinceName : (ArrayList<String>) pendingAreaNames) {
                    if (countriesTree.list.get(idx).child == null) break;
                    for (CountriesTreeListBean.ProvinceTreeBean province : countriesTree.list.get(idx).child) {
                        if (!provinceName.equals(province.province_name)) continue;
                        provinceInput.setInput(province.province_name);
                        provinceInput.setTag(province.province_code);
                        cityInput.setInput("");
                        cityInput.setTag("");
                        cityTextInput.setInput("");
                        ViewHelper.hide(cityTextInput);
                        loadProvinceAreas(province.province_code);
                    }
                }
                // Runs after any province match; loadCountryAreas clears provinceCityList when the
                // city is empty, which it is here, so the province list comes only from the
                // province response.
                loadCountryAreas(country.area_code);
                break;
            }
        }
    }

    /**
     * Names that restoreCountrySelection tries as both country and province names.
     */
    ArrayList pendingAreaNames = new ArrayList();
    /**
     * Country tree that restoreCountrySelection reads, loading it from the cached JSON when it is
     * null.
     */
    CountriesTreeListBean countriesTree;

    /**
     * Fill an AbroadAddress into the address form inputs.
     */
    protected final void fillAddress(AbroadAddress address) {
        if (address == null) return;
        countryInput.setInput(address.countryName);
        countryInput.setTag(address.countryNo);
        provinceInput.setInput(address.provinceName);
        provinceInput.setTag(address.provinceNo);
        cityInput.setTag(address.cityNo);
        if (!TextUtils.isEmpty(address.cityNo)) {
            if (address.cityNo.endsWith("00")) {
                cityInput.setInput("Other");
                ViewHelper.show(cityTextInput);
                if (!"Other".equals(address.cityName) && !"other".equals(address.cityName)) {
                    cityTextInput.setInput(address.cityName);
                } else {
                    cityTextInput.setInput("");
                }
            } else {
                cityInput.setInput(address.cityName);
                ViewHelper.hide(cityTextInput);
            }
        } else {
            cityTextInput.setInput("");
            ViewHelper.hide(cityTextInput);
        }
        addressInput.setInput(address.address);
    }

    /**
     * Load the approval tag list for apply types 1 to 4.
     */
    protected final void loadApprovalTags() {
        if (applyType != 1 && applyType != 2 && applyType != 3 && applyType != 4)
            return;
        doNetRequest(ApiClient.getApi().getApprovalTagList(), StringResources.loading, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(Object response) {
                JSONObject data = (JSONObject) response;
                if (isFinishing() || data == null) return;
                approvalTagList = JSON.toJavaObject(data, AbroadTagListBean.class);
                onApprovalTagsLoaded(approvalTagList);
            }

            @Override
            public void onFail(String errorCode, String errorInfo, Object response) {
            }
        });
    }

    /**
     * The protocol link: opens the partner terms page, as the settle-in screens do.
     */
    public static void openProtocol(android.app.Activity activity) {
        activity.startActivity(new Intent(activity, com.brivirel.selrevel.webview.ActivityWeb.class)
                .putExtra("intent_web_url", "https://m.vendor.example/legal/terms-and-conditions-of-service-partner"));
    }

    /**
     * Show the single-item picker for approval tags.
     */
    public static void showApprovalTagDialog(AbroadCreateCompanyBaseActivity activity) {
        if (activity.approvalTagList == null || CollectionUtil.isEmpty(activity.approvalTagList.list))
            return;
        // Names are built in list order, so an index from the picker points to the same entry in
        // approvalTagList.list.
        final List<String> tagNameList = new ArrayList<>(activity.approvalTagList.list.size());
        for (AbroadTagBean tag : activity.approvalTagList.list) {
            tagNameList.add(tag.tagName);
        }
        int selectedIndex = 0;
        if (!androidx.camera.core.impl.InputSourceChecks.isBlank(activity.entryStatusInput) && !TextUtils.isEmpty(activity.entryStatusInput.getTag().toString())) {
            for (AbroadTagBean tag : activity.approvalTagList.list) {
                if (activity.entryStatusInput.getTag().toString().equals(tag.tagNo)) {
                    selectedIndex = activity.approvalTagList.list.indexOf(tag);
                    break;
                }
            }
        }
        SingleItemPickerDialog dialog = new SingleItemPickerDialog(activity, StyleRes.OblatixDialog_Bottom_No_Anim, tagNameList);
        dialog.setListener((index, name) -> {
            // An empty pick falls back to the tag matching the current input text, or to the first
            // tag. Example: with tags A, B, C and input "B", an empty pick selects index 1.
            if (TextUtils.isEmpty(name)) {
                index = 0;
                name = tagNameList.get(0);
                String current = activity.entryStatusInput.getInputText().toString().trim();
                if (tagNameList.contains(current)) {
                    index = tagNameList.indexOf(current);
                    name = tagNameList.get(index);
                }
            }
            activity.entryStatusInput.setInput(name);
            activity.entryStatusInput.setTag(activity.approvalTagList.list.get(index).tagNo);
        });
        dialog.setSelectedIndex(selectedIndex);
        dialog.show();
    }

    /**
     * Open province selector.
     */
    public static void openProvinceSelectPage(AbroadCreateCompanyBaseActivity activity) {
        if (activity.countryCityList != null) {
            ProvinceCodeSelectActivity.start(activity, activity.countryCityList, 18, activity.getString(StringResources.abroad_select_province_code));
        } else {
            activity.showToastResource(StringResources.abroad_select_please_choose_country_first, false);
        }
    }

    /**
     * Open city selector.
     */
    public static void openCitySelectPage(AbroadCreateCompanyBaseActivity activity) {
        if (activity.provinceCityList != null) {
            ProvinceCodeSelectActivity.start(activity, activity.provinceCityList, 19, activity.getString(StringResources.abroad_select_city_code));
        } else {
            activity.showToastResource(StringResources.abroad_select_please_choose_province_first, false);
        }
    }

    /**
     * Load the area list of the given country.
     */
    protected final void loadCountryAreas(String countryCode) {
        if (TextUtils.isEmpty(cityInput.getTag().toString()) && TextUtils.isEmpty(cityInput.getInputText().toString())) {
            provinceCityList = null;
        }
        countryCityList = null;
        doNetRequest(ApiClient.getApi().getCountryAreaList(countryCode), new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(Object response) {
                JSONObject data = (JSONObject) response;
                // Responses arriving after the activity finishes, or without data, are discarded.
                if (isFinishing() || data == null) return;
                countryCityList = JSON.toJavaObject(data, CityListBean.class);
            }

            @Override
            public void onFail(String errorCode, String errorInfo, Object response) {
            }
        });
    }

    /**
     * Load the area list of the given province.
     */
    protected final void loadProvinceAreas(String provinceCode) {
        doNetRequest(ApiClient.getApi().getCountryAreaList(provinceCode), new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(Object response) {
                JSONObject data = (JSONObject) response;
                if (isFinishing() || data == null) return;
                provinceCityList = JSON.toJavaObject(data, CityListBean.class);
            }

            @Override
            public void onFail(String errorCode, String errorInfo, Object response) {
            }
        });
    }

    /**
     * Validates the form, then starts the submission.
     */
    public static void onSubmitClick(AbroadCreateCompanyBaseActivity activity) {
        activity.submit();
    }

    /**
     * Compression and submission start only when validation passes; subclasses may override this.
     */
    protected void submit() {
        if (checkFormValid()) {
            compressAndUploadImages();
        }
    }

    /**
     * Only the add-email button is handled; a new row gets a delete listener and the sanitizing
     * watcher, and the button hides once the container holds four children.
     */
    @Override
    public void onClick(View v) {
        if (v == addEmailLayout) {
            AbroadInputDeleteEt deleteEt = new AbroadInputDeleteEt(this);
            deleteEt.setOnDeleteListener(new InputDeleteItemListener(this, deleteEt));
            deleteEt.setTextWatcher(new ContactEmailWatcher(deleteEt));
            emailContainer.addView(deleteEt);
            if (emailContainer.getChildCount() >= 4) {
                addEmailLayout.setVisibility(View.GONE);
            }
        }
    }

    static void requestLocationPermission(AbroadCreateCompanyBaseActivity activity) {
        activity.checkLocationPermission(StringResources.str_private_location_shop_location);
    }

    /**
     * The null check covers calls made before onCreate has bound the map view.
     */
    public final void setBaiduLocation(LatLng latLng) {
        if (mapLocator != null) {
            mapLocator.setLocationPosition(latLng);
        }
    }

    public final void setGoogleLocation(com.google.android.gms.maps.model.LatLng latLng) {
        if (mapLocator != null) {
            mapLocator.setLocationPosition(latLng);
        }
    }

    /**
     * Same confirmation path as the back button.
     */
    public static void onExitRequested(AbroadCreateCompanyBaseActivity activity) {
        activity.showExitConfirmDialog();
    }
}

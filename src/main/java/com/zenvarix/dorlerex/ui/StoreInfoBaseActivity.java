/*
 * Shared base for the abroad store form screens, with two new-store modes and an edit mode chosen
 * by the extra_page_type extra (1, 2 or 3). onCreate binds every form field and marks the required
 * ones. It then sets the title, the associated-customer field and the save controls for the page
 * type, wires the click dispatchers and asks the CountryDataLoader for store config and the
 * country tree. Subclasses supply validation, submission and how a StoreBean fills the form. The
 * back and save paths here run isFormValid before submitForm. Picked images survive activity
 * recreation through SharedPreferences: onSaveInstanceState writes them and onCreate reads them
 * back.
 */
package com.zenvarix.dorlerex.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.sydetro.customer.model.StoreBean;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.dorlerex.bean.DorleRexDetailBean;
import com.zenvarix.dorlerex.bean.CityListBean;
import com.zenvarix.dorlerex.bean.StoreConfigBean;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.SingleItemPickerDialog;
import com.zenvarix.uicomp.form.abroad.MultiLineInputComponentView;
import com.zenvarix.uicomp.form.abroad.SelectInputComponentView;
import com.zenvarix.uicomp.form.abroad.SingleLineInputComponentView;
import com.zenvarix.uicomp.form.abroad.TwoChooseOneComponentView;
import com.zenvarix.uicomp.form.common.MultiImagesUploadComponentView;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.zenvarix.wedgit.GoogleMapLocatorView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.imagepicker.bean.ImageItem;

import app.abroad.CountryDataLoader;
import app.base.ImmersionActivity;
import app.callback.LocationPermissionCallback;
import app.storeinfo.StoreInfoView;
import app.clicklistener.ActivityClickListener;
import app.clicklistener.ViewClickListener;
import app.clicklistener2.ListClickDispatcher;
import app.clicklistener2.NavigationClickDispatcher;
import app.clicklistener2.NavigationClickDispatcher2;
import app.clicklistener2.ResultClickDispatcher;
import app.clicklistener2.WorkReportClickDispatcher;
import app.common.CollectionUtil;
import app.common.NumberFormatUtil;
import app.flutter.bridge.ListenerForwarder;
import app.listener.NoOpViewClickListener;
import app.res9.ColorRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import app.util.DensityUtil;

import java.util.ArrayList;

public abstract class StoreInfoBaseActivity extends ImmersionActivity implements LocationPermissionCallback, StoreInfoView, View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;
    protected TextView backText;
    protected TextView titleText;
    protected TextView rightText;
    protected ScrollView scrollView;
    protected SingleLineInputComponentView storeNameInput;
    protected MultiImagesUploadComponentView storePhotoUpload;
    protected SelectInputComponentView countrySelect;
    protected SelectInputComponentView provinceSelect;
    protected SelectInputComponentView citySelect;
    protected MultiLineInputComponentView detailAddressInput;
    protected SingleLineInputComponentView postalCodeInput;
    protected TextView locationText;
    protected GoogleMapLocatorView mapLocator;
    protected SelectInputComponentView channelSelect;
    protected SelectInputComponentView affiliatedCustomerSelect;
    protected SingleLineInputComponentView storeLevelInput;
    protected SelectInputComponentView oblatixLevelSelect;
    protected TwoChooseOneComponentView headDecisionChoice;
    protected SingleLineInputComponentView purchaseOrgInput;
    protected SingleLineInputComponentView storeNumInput;
    protected SingleLineInputComponentView mainDeciderInput;
    protected SingleLineInputComponentView mainContactInput;
    protected TwoChooseOneComponentView againstMdfChoice;
    protected MultiImagesUploadComponentView contractImages;
    protected MultiLineInputComponentView storeSizeInput;
    protected MultiLineInputComponentView cbdAreaInput;
    protected SingleLineInputComponentView contactNameInput;
    protected SingleLineInputComponentView contactTelInput;
    protected SingleLineInputComponentView contactEmailInput;
    protected MultiLineInputComponentView remarksInput;
    protected LinearLayout submitLayout;
    protected TextView submitButton;
    /**
     * In page type 3, onCreate parses this from the extra_data JSON string. It is then handed to
     * fillStoreData and used for the partner code and address.
     */
    protected StoreBean storeBean;
    /**
     * onCreate reads this as a Parcelable for every page type. In this class, only page type 2
     * uses it, to prefill the associated customer's code and name.
     */
    protected DorleRexDetailBean customerDetail;
    private CommonTwoButtonDialog exitDialog;
    private CommonTwoButtonDialog saveDialog;
    protected StoreConfigBean storeConfig;
    /**
     * Neither picker is created in this class. The show helpers skip a null picker, and onDestroy
     * dismisses whichever picker is still showing.
     */
    protected SingleItemPickerDialog firstPickerDialog;
    protected SingleItemPickerDialog secondPickerDialog;
    protected int selectedIndex = -1;
    /**
     * 1 and 2 are the new-store modes and 3 is edit mode. Any other value, including the default 0
     * when the extra is absent, sets no title and leaves the associated-customer field without a
     * click listener.
     */
    protected int pageType;
    /**
     * Besides the two fetches, its countryCityList and cityAreaList fields decide whether the
     * province and city pickers can open.
     */
    protected CountryDataLoader presenter;
    protected String storeKey;
    protected ArrayList pendingList;

    /**
     * Runs only when the activity is being recreated, that is, with a non-null bundle. A fresh
     * start ignores whatever the two keys hold. An empty stored string skips parsing, and an empty
     * parsed list leaves the component's default data untouched.
     */
    private void restoreSavedPics(Bundle bundle) {
        if (bundle != null) {
            String photoJson =
                SpUtil.getString("sp_abroad_store_photo_pics");
            if (!TextUtils.isEmpty(photoJson)) {
                ArrayList<ImageItem> photos =
                    (ArrayList<ImageItem>) JSON.parseArray(photoJson, ImageItem.class);
                if (!CollectionUtil.isEmpty(photos)) {
                    storePhotoUpload.setDefaultData(photos);
                }
            }
            String contractJson =
                SpUtil.getString("sp_abroad_store_contract_pics");
            if (!TextUtils.isEmpty(contractJson)) {
                ArrayList<ImageItem> contracts =
                    (ArrayList<ImageItem>) JSON.parseArray(contractJson, ImageItem.class);
                if (!CollectionUtil.isEmpty(contracts)) {
                    contractImages.setDefaultData(contracts);
                }
            }
        }
    }

    /**
     * Until the loader's countryCityList is set, a toast asks the user to choose a country first.
     * Once it is set, the province picker opens with request code 18.
     */
    public static void openProvinceSelect(StoreInfoBaseActivity activity) {
        CityListBean countryCityList = activity.presenter.countryCityList;
        if (countryCityList != null) {
            ProvinceCodeSelectActivity.start(
                activity,
                countryCityList,
                18,
                activity.getString(StringResources.abroad_select_province_code)
            );
        } else {
            activity.showToastResource(
                StringResources.abroad_select_please_choose_country_first,
                false
            );
        }
    }

    /**
     * Both show helpers do nothing while their picker is null, so an early tap is dropped without
     * feedback.
     */
    public static void showFirstPickerDialog(StoreInfoBaseActivity activity) {
        SingleItemPickerDialog firstPicker = activity.firstPickerDialog;
        if (firstPicker != null) {
            firstPicker.show();
        }
    }

    public static void showSecondPickerDialog(StoreInfoBaseActivity activity) {
        SingleItemPickerDialog secondPicker = activity.secondPickerDialog;
        if (secondPicker != null) {
            secondPicker.show();
        }
    }

    /**
     * Works like openProvinceSelect one level down: it uses cityAreaList and request code 19, and
     * shows a choose-province-first toast while that list is null.
     */
    public static void openCitySelect(StoreInfoBaseActivity activity) {
        CityListBean cityList = activity.presenter.cityAreaList;
        if (cityList != null) {
            ProvinceCodeSelectActivity.start(
                activity,
                cityList,
                19,
                activity.getString(StringResources.abroad_select_city_code)
            );
        } else {
            activity.showToastResource(
                StringResources.abroad_select_please_choose_province_first,
                false
            );
        }
    }

    /**
     * Only mdfChoice 0 shows the purchase org, store count, main decider and main contact inputs.
     * Any other value, for example 1, sets all four GONE so they take no layout space.
     */
    public static void applyFieldStates(StoreInfoBaseActivity activity, int mdfChoice) {
        if (mdfChoice == 0) {
            ViewHelper.setVisible(
                activity.purchaseOrgInput,
                activity.storeNumInput,
                activity.mainDeciderInput,
                activity.mainContactInput
            );
        } else {
            ViewHelper.setGone(
                activity.purchaseOrgInput,
                activity.storeNumInput,
                activity.mainDeciderInput,
                activity.mainContactInput
            );
        }
    }

    /**
     * Both entry points lead to the same openAssociateCustomer call, including its early return
     * for outsourced users.
     */
    public static void onAssociateClick(StoreInfoBaseActivity activity) {
        activity.openAssociateCustomer();
    }

    public static void onAssociateSelect(StoreInfoBaseActivity activity) {
        activity.openAssociateCustomer();
    }

    /**
     * Passes the shop-location rationale string. When permission is held, withLocationPermission
     * starts the map locator.
     */
    static void requestLocationPermission(StoreInfoBaseActivity activity) {
        activity.checkLocationPermission(StringResources.str_private_location_shop_location);
    }

    /**
     * 打开关联客户列表
     */
    protected final void openAssociateCustomer() {
        // Outsourced users get no picker at all, which matches the disabled field that onCreate
        // sets up for them.
        boolean isOutSourcing =
            SessionManager.getInstance().getInitInfo().isOutSourcing();
        if (isOutSourcing) {
            return;
        }
        // Stays empty when the page is not in edit mode and the field has no tag yet, for example
        // a type 1 store before any pick.
        String currentCustomerCode = "";
        if (pageType == 3) {
            // 编辑店铺时：用店铺的 partnerCode 标识当前关联客户
            currentCustomerCode = storeBean.partnerCode;
        } else if (affiliatedCustomerSelect.getTag() != null) {
            // 其他情况：关联客户 code 存放在 SelectInputComponentView 的 tag 中
            currentCustomerCode = (String) affiliatedCustomerSelect.getTag();
        }
        // The current code travels as extra_partner_code so the picker receives the existing
        // selection, and its answer returns under request code 33.
        Intent intent =
            new Intent(this, CustomerAssociateActivity.class);
        intent.putExtra("extra_partner_code", currentCustomerCode);
        startActivityForResult(intent, 33);
    }

    /**
     * isFormValid gates every submitForm call made from this class: the back-bar save, the submit
     * button and the save dialog.
     */
    protected abstract boolean isFormValid();

    protected abstract void submitForm();

    /**
     * Called from onCreate in edit mode only, before the province and city loads start.
     */
    protected abstract void fillStoreData(StoreBean bean);

    /**
     * Built on first use, then reused. The cancel action goes through
     * StoreInfoBaseActivity.super.onBackPressed, which runs the parent's back handling directly
     * and skips any onBackPressed override in this class or a subclass. The confirm action only
     * closes the dialog.
     */
    protected final void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new CommonTwoButtonDialog(this);
            exitDialog.setBodyText(getString(StringResources.str_will_not_save_without_submit));
            exitDialog.setButtonTexts(
                getString(StringResources.str_continue_edit),
                getString(StringResources.str_exit)
            );
            exitDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                @Override
                public final void onCancelClick() {
                    exitDialog.dismiss();
                    StoreInfoBaseActivity.super.onBackPressed();
                }

                @Override
                public final void onConfirmClick() {
                    exitDialog.dismiss();
                }
            });
        }
        exitDialog.show();
    }

    /**
     * Also built lazily. Confirm submits only if isFormValid passes but dismisses either way, so
     * an invalid form leaves the user on the page with the dialog closed. Cancel drops the edits
     * by going back through the superclass.
     */
    protected final void showSaveDialog() {
        if (saveDialog == null) {
            saveDialog = new CommonTwoButtonDialog(this);
            saveDialog.setBodyText(getString(StringResources.str_save_edit_hint));
            saveDialog.setButtonTexts(
                getString(StringResources.common_save),
                getString(StringResources.str_cancel)
            );
            saveDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                @Override
                public final void onCancelClick() {
                    saveDialog.dismiss();
                    StoreInfoBaseActivity.super.onBackPressed();
                }

                @Override
                public final void onConfirmClick() {
                    if (isFormValid()) {
                        submitForm();
                    }
                    saveDialog.dismiss();
                }
            });
        }
        saveDialog.show();
    }

    @Override
    protected final void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        int color = ColorRes.C11;
        // The same C11 colour is passed for both colour arguments, together with two true flags.
        NumberFormatUtil.applyBarColors(immersionBar, color, color, true, true);
    }

    /**
     * The back view runs onBackPressed. rightText and submitButton share the validate-then-submit
     * step, and any other view is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == backText) {
            onBackPressed();
            return;
        } else if (v != rightText) {
            if (v != submitButton) {
                return;
            }
        }
        if (isFormValid()) {
            submitForm();
        }
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_store_info);

        // Created first because the edit-mode loads, the province and city helpers and the final
        // fetches all read presenter.
        presenter = new CountryDataLoader(this, this);
        // A missing extra yields 0, which matches none of the page-type branches below.
        pageType = getIntent().getIntExtra(
            "extra_page_type",
            0
        );
        // Page type 2 needs this extra, because its partner code and name are read below with no
        // null check.
        customerDetail = getIntent().getParcelableExtra("extra_data");

        backText = findViewById(ResourceIds.tv_left);
        titleText = findViewById(ResourceIds.tv_middle);
        rightText = findViewById(ResourceIds.tv_right);
        scrollView = findViewById(ResourceIds.scroll_view);
        storeNameInput = findViewById(ResourceIds.tid_store_name);
        storePhotoUpload = findViewById(ResourceIds.miu_store_photo);
        countrySelect = findViewById(ResourceIds.siv_country);
        provinceSelect = findViewById(ResourceIds.siv_province);
        citySelect = findViewById(ResourceIds.siv_city);
        detailAddressInput = findViewById(ResourceIds.mid_detailed_address);
        postalCodeInput = findViewById(ResourceIds.tid_postal_code);
        locationText = findViewById(ResourceIds.tv_location);
        mapLocator = findViewById(ResourceIds.google_map_location);
        channelSelect = findViewById(ResourceIds.siv_customer_channel);
        storeLevelInput = findViewById(ResourceIds.tid_store_level);
        oblatixLevelSelect = findViewById(ResourceIds.siv_oblatix_store_level);
        headDecisionChoice = findViewById(ResourceIds.tcv_is_header_decision);
        purchaseOrgInput = findViewById(ResourceIds.tid_purchase_organization);
        storeNumInput = findViewById(ResourceIds.tid_store_num);
        mainDeciderInput = findViewById(ResourceIds.tid_main_decider);
        mainContactInput = findViewById(ResourceIds.tid_main_contact);
        affiliatedCustomerSelect = findViewById(ResourceIds.siv_affiliated_customer);
        againstMdfChoice = findViewById(ResourceIds.tcv_is_against_mdf);
        contractImages = findViewById(ResourceIds.miu_contracts);
        storeSizeInput = findViewById(ResourceIds.tid_store_size);
        cbdAreaInput = findViewById(ResourceIds.tid_cbd);
        contactNameInput = findViewById(ResourceIds.tid_contact_name);
        contactTelInput = findViewById(ResourceIds.tid_contact_tel);
        contactEmailInput = findViewById(ResourceIds.tid_contact_email);
        remarksInput = findViewById(ResourceIds.tid_remarks);
        submitLayout = findViewById(ResourceIds.layout_submit);
        submitButton = findViewById(ResourceIds.tv_submit);

        // Required fields are marked first; postal code, contract images, store size, CBD, the
        // contact fields and remarks are the optional ones.
        storeNameInput.setRequired(true);
        storePhotoUpload.setRequired(true);
        countrySelect.setRequired(true);
        provinceSelect.setRequired(true);
        citySelect.setRequired(true);
        detailAddressInput.setRequired(true);
        postalCodeInput.setRequired(false);
        channelSelect.setRequired(true);
        // pageType 为 2 时关联客户必填；外包人员不可修改关联客户
        boolean isOutSourcing =
            SessionManager.getInstance().getInitInfo().isOutSourcing();
        affiliatedCustomerSelect.setRequired(pageType == 2);
        if (isOutSourcing) {
            affiliatedCustomerSelect.setDisable(true);
        }
        storeLevelInput.setRequired(true);
        oblatixLevelSelect.setRequired(true);
        headDecisionChoice.setRequired(true);
        purchaseOrgInput.setRequired(true);
        storeNumInput.setRequired(true);
        mainDeciderInput.setRequired(true);
        mainContactInput.setRequired(true);
        againstMdfChoice.setRequired(true);
        contractImages.setRequired(false);
        storeSizeInput.setRequired(false);
        cbdAreaInput.setRequired(false);
        contactNameInput.setRequired(false);
        contactTelInput.setRequired(false);
        contactEmailInput.setRequired(false);
        remarksInput.setRequired(false);

        // Allows one store photo and up to six contract images.
        storePhotoUpload.setMaxSelectCount(1);
        contractImages.setMaxSelectCount(6);

        // The map label joins two strings in one TextView. The second string gets a 14dp grey
        // TextAppearanceSpan, so the click-to-adjust hint renders smaller and lighter than the
        // first part.
        SpannableStringBuilder mapHint = new SpannableStringBuilder(
            getString(StringResources.customer_store_info_map_location)
        );
        SpannableStringBuilder clickAdjustHint = new SpannableStringBuilder(
            getString(StringResources.customer_store_info_click_adjust_map)
        );
        TextAppearanceSpan smallHintSpan2 = new TextAppearanceSpan(
            null,
            0,
            DensityUtil.dpToPx(this, 14.0f),
            ColorStateList.valueOf(ContextCompat.getColor(this, ColorRes.C_999999)),
            null
        );
        // The span covers the whole second string and stays attached when it is appended, so the
        // first part keeps the TextView's default style.
        clickAdjustHint.setSpan(
            smallHintSpan2,
            0,
            clickAdjustHint.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        mapHint.append(clickAdjustHint);
        locationText.setText(mapHint);

        // Page type 1 is a new store whose associated customer is chosen by tapping the field.
        if (pageType == 1) {
            titleText.setText(StringResources.customer_store_info_new_store);
            submitLayout.setVisibility(View.VISIBLE);
            affiliatedCustomerSelect.setOnViewClickListener(
                new NavigationClickDispatcher2(this, 2)
            );
            // Only the two new-store modes call restoreSavedPics; edit mode does not.
            restoreSavedPics(bundle);
        } else if (pageType == 2) {
            titleText.setText(StringResources.customer_store_info_new_store);
            submitLayout.setVisibility(View.VISIBLE);
            // Page type 2 locks the associated customer: taps do nothing, and the partner code is
            // stored in the field's tag, where openAssociateCustomer reads it.
            affiliatedCustomerSelect.setOnViewClickListener(
                NoOpViewClickListener.INSTANCE
            );
            affiliatedCustomerSelect.setTag(customerDetail.partnerCode);
            affiliatedCustomerSelect.setInput(customerDetail.partnerName);
            restoreSavedPics(bundle);
        } else if (pageType == 3) {
            titleText.setText(StringResources.customer_store_info_edit_store);
            // Edit mode adds a blue save label to the title bar, which reaches the same submit
            // path in onClick as the submit button.
            rightText.setText(getString(StringResources.common_save));
            rightText.setTextColor(ContextCompat.getColor(this, ColorRes.C_3072F6));
            rightText.setOnClickListener(this);
            // In this mode extra_data is read as a JSON string, whereas the read above treats the
            // same key as a Parcelable.
            storeBean = JSON.parseObject(
                getIntent().getStringExtra("extra_data"),
                StoreBean.class
            );
            fillStoreData(storeBean);
            // A store that already has a partner code keeps the field locked. Otherwise the field
            // becomes tappable through WorkReportClickDispatcher.
            if (storeBean != null && !TextUtils.isEmpty(storeBean.partnerCode)) {
                affiliatedCustomerSelect.setOnViewClickListener(
                    NoOpViewClickListener.INSTANCE
                );
            } else {
                affiliatedCustomerSelect.setOnViewClickListener(
                    new WorkReportClickDispatcher(this, 2)
                );
            }
            // Requests the province list for the saved country and the city list for the saved
            // province right away; this happens in edit mode only.
            presenter.loadProvinces(storeBean.address.countryNo);
            presenter.loadCities(storeBean.address.provinceNo);
        }
        backText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        postalCodeInput.setTextWatcher(new AlnumTextWatcher(this));
        contactEmailInput.setTextWatcher(new SearchTextWatcher(this));
        countrySelect.setOnViewClickListener(
            new NavigationClickDispatcher(this, 3)
        );
        provinceSelect.setOnViewClickListener(
            new ResultClickDispatcher(this, 3)
        );
        citySelect.setOnViewClickListener(
            new ListClickDispatcher(this, 3)
        );
        channelSelect.setOnViewClickListener(
            new ActivityClickListener(this, 5)
        );
        oblatixLevelSelect.setOnViewClickListener(
            new ViewClickListener(this, 5)
        );
        headDecisionChoice.setOnSelectListener(
            new ListenerForwarder(this, 2)
        );
        // The map's lifecycle follows the activity: pauseMap, resumeMap and destroyMap are called
        // from the lifecycle methods below.
        mapLocator.bindCallbacks(this, new StoreLocatorCallback(this));
        // Both fetches run last, after every field and listener is in place.
        presenter.fetchStoreConfig();
        presenter.fetchCountriesTree();
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        mapLocator.destroyMap();
        Dialog exitDialog2 = exitDialog;
        if (exitDialog2 != null && exitDialog2.isShowing()) {
            exitDialog.dismiss();
        }
        Dialog saveDialog2 = saveDialog;
        if (saveDialog2 != null && saveDialog2.isShowing()) {
            saveDialog.dismiss();
        }
        Dialog firstPicker = firstPickerDialog;
        if (firstPicker != null && firstPicker.isShowing()) {
            firstPickerDialog.dismiss();
        }
        Dialog secondPicker = secondPickerDialog;
        if (secondPicker != null && secondPicker.isShowing()) {
            secondPickerDialog.dismiss();
        }
    }

    @Override
    protected final void onPause() {
        super.onPause();
        mapLocator.pauseMap();
    }

    @Override
    protected final void onResume() {
        super.onResume();
        mapLocator.resumeMap();
    }

    @Override
    protected final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Image lists go to SharedPreferences, not the bundle, under fixed keys. An empty list
        // clears the value stored under that key.
        if (!CollectionUtil.isEmpty(storePhotoUpload.getImageList())) {
            // The keys are fixed, so every instance of these store screens reads and writes the
            // same two entries. Each list is stored as a fastjson array of ImageItem, the form
            // restoreSavedPics parses back.
            SpUtil.putString(
                "sp_abroad_store_photo_pics",
                JSON.toJSONString(storePhotoUpload.getImageList())
            );
        } else {
            SpUtil.putString("sp_abroad_store_photo_pics", "");
        }
        if (!CollectionUtil.isEmpty(contractImages.getImageList())) {
            SpUtil.putString(
                "sp_abroad_store_contract_pics",
                JSON.toJSONString(contractImages.getImageList())
            );
        } else {
            SpUtil.putString("sp_abroad_store_contract_pics", "");
        }
    }

    @Override
    public final void withLocationPermission() {
        mapLocator.startLocating();
    }
}

/*
 * Shows a form for creating or editing a sub-partner under a main partner, then sends it with a
 * single `addPartner` request. `launch` opens an empty form. `launchWithDetail` also passes a
 * partner code and a detail bean, and the presence of that bean switches `onCreate` into edit
 * mode, prefills the fields and fetches the level list in the background. Both modes check the
 * required fields with `validateInput`, copy every field into `detail` and post the same request.
 * On success the bean is posted on `EventBus` and the screen finishes. Saving in edit mode and
 * pressing back share one confirm dialog, and the `actionType` field decides whether its confirm
 * button submits or exits.
 */
package com.zenvarix.customer.ui.abroadsub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.zenvarix.network.ApiClient;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.network.AbroadService;
import app.click.SimpleTextWatcher;
import app.util.ToastUtils;
import com.zenvarix.basic.BaseActivity;
import com.zenvarix.customer.CustomerR;
import com.zenvarix.customer.bean.AbroadSubDetailBean;
import com.zenvarix.customer.bean.CountryBean;
import com.zenvarix.customer.bean.CustomerLevelBean;
import com.zenvarix.customer.bean.CustomerLevelModel;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.ParamsSelectDialog;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AbroadSubCreateActivity extends BaseActivity implements View.OnClickListener {
    private TextView leftTitle;
    private TextView titleText;
    private Button submitButton;
    private TextView rightText;
    private LinearLayout containerLayout;
    private ImageView arrowIcon;
    private LinearLayout noInputLayout;
    private EditText storeNumEdit;
    private EditText staffNumEdit;
    private EditText saleStaffNumEdit;
    private EditText techStaffNumEdit;
    private EditText customerNumEdit;
    private EditText smartHomeAmountEdit;
    private EditText purchasePerEdit;
    private EditText lastVolumeEdit;
    private EditText lastYearsEdit;
    private EditText beforeLastVolumeEdit;
    private EditText beforeLastYearsEdit;
    private EditText growthRateEdit;
    private EditText facturerEdit;
    private EditText activityNumEdit;
    private EditText accountPeriodEdit;
    private EditText quotaEdit;
    EditText companyNameEdit;
    private TextView countryText;
    private TextView levelText;
    EditText companyCityEdit;
    EditText overrideCityEdit;
    EditText mainBusinessEdit;
    /**
     * When true, `noInputLayout` is hidden and the down arrow shows; clicks on `containerLayout`
     * flip it.
     */
    private boolean expanded = true;
    private InputMethodManager inputMethodManager;
    /**
     * Built once, the first time the level picker opens, and reused after that.
     */
    private ParamsSelectDialog<CustomerLevelBean> levelDialog;
    /**
     * Its `code`, not its name, is what is sent as `partner_level`; in edit mode it starts with
     * only a name, and the code is filled in later.
     */
    private CustomerLevelBean selectedLevel;
    /**
     * Stays null until a level fetch succeeds; a null value makes the next tap on the level field
     * fetch again.
     */
    private List<CustomerLevelBean> levels;
    private CommonTwoButtonDialog confirmDialog;
    private final int saveAction = 1;
    private final int exitAction = 2;
    /**
     * Set just before the confirm dialog is shown, because one dialog serves both saving and
     * exiting.
     */
    private int actionType;
    /**
     * Overwritten in `onCreate` by the intent extra.
     */
    private String mainPartnerCode = "";
    /**
     * Left null when the screen is opened through `launch`, which then keeps `partner_code` out of
     * the request.
     */
    private String partnerCode = "";
    /**
     * Null in create mode until `fillDetailFromInputs` creates it.
     */
    private AbroadSubDetailBean detail;
    private boolean isEditMode = false;

    /**
     * Opens the form in edit mode; the bean must travel as a Parcelable, because `onCreate` reads
     * it with `getParcelableExtra`.
     */
    public static void launchWithDetail(Context context, String mainPartnerCode, String partnerCode, AbroadSubDetailBean detailBean) {
        Intent intent = new Intent(context, AbroadSubCreateActivity.class);
        intent.putExtra("abroad_partner_main_code", mainPartnerCode);
        intent.putExtra("abroad_partner_code", partnerCode);
        intent.putExtra("abroad_sub_detail", detailBean);
        context.startActivity(intent);
    }

    /**
     * Sends no detail bean, so `onCreate` sees null and opens the form in create mode.
     */
    public static void launch(Context context, String mainPartnerCode) {
        Intent intent = new Intent(context, AbroadSubCreateActivity.class);
        intent.putExtra("abroad_partner_main_code", mainPartnerCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CustomerR.CustomerLayout.abroad_sub_create_act);
        mainPartnerCode = getIntent().getStringExtra("abroad_partner_main_code");
        partnerCode = getIntent().getStringExtra("abroad_partner_code");
        detail = getIntent().getParcelableExtra("abroad_sub_detail");
        leftTitle = findViewById(CustomerR.CustomerId.tv_left);
        titleText = findViewById(CustomerR.CustomerId.tv_middle);
        submitButton = findViewById(CustomerR.CustomerId.btn_submit);
        rightText = findViewById(CustomerR.CustomerId.tv_right);
        companyNameEdit = findViewById(CustomerR.CustomerId.edt_company_name);
        countryText = findViewById(CustomerR.CustomerId.tv_country);
        levelText = findViewById(CustomerR.CustomerId.tv_customer_level);
        companyCityEdit = findViewById(CustomerR.CustomerId.edt_company_city);
        overrideCityEdit = findViewById(CustomerR.CustomerId.edt_override_city);
        mainBusinessEdit = findViewById(CustomerR.CustomerId.edt_main_business);
        containerLayout = findViewById(CustomerR.CustomerId.lay_container);
        arrowIcon = findViewById(CustomerR.CustomerId.iv_arrow);
        noInputLayout = findViewById(CustomerR.CustomerId.lay_no_input);
        storeNumEdit = findViewById(CustomerR.CustomerId.edt_store_num);
        staffNumEdit = findViewById(CustomerR.CustomerId.edt_staff_num);
        saleStaffNumEdit = findViewById(CustomerR.CustomerId.edt_sale_staff_num);
        techStaffNumEdit = findViewById(CustomerR.CustomerId.edt_tech_staff_num);
        customerNumEdit = findViewById(CustomerR.CustomerId.edt_del_num);
        smartHomeAmountEdit = findViewById(CustomerR.CustomerId.edt_total_purch);
        purchasePerEdit = findViewById(CustomerR.CustomerId.edt_purch_per);
        lastVolumeEdit = findViewById(CustomerR.CustomerId.edt_sales_last);
        lastYearsEdit = findViewById(CustomerR.CustomerId.edt_sales_last_per);
        beforeLastVolumeEdit = findViewById(CustomerR.CustomerId.edt_sales_before);
        beforeLastYearsEdit = findViewById(CustomerR.CustomerId.edt_sales_before_per);
        growthRateEdit = findViewById(CustomerR.CustomerId.edt_sales_growth);
        facturerEdit = findViewById(CustomerR.CustomerId.edt_coop_manu);
        activityNumEdit = findViewById(CustomerR.CustomerId.edt_market_num);
        accountPeriodEdit = findViewById(CustomerR.CustomerId.edt_amount_period);
        quotaEdit = findViewById(CustomerR.CustomerId.edt_amount_quota);
        // Edit mode depends only on whether a detail bean arrived, not on the partner code.
        isEditMode = detail != null;

        // In edit mode saving goes through the right title text, and the submit button is hidden
        // and gets no listener.
        if (isEditMode) {
            titleText.setText(CustomerR.CustomerString.str_edit);
            rightText.setOnClickListener(this);
            rightText.setText(CustomerR.CustomerString.str_save_custom);
            submitButton.setVisibility(View.GONE);

            // Only the name is known here; the silent fetch below looks up the matching code by
            // that name. If the fetch fails or no name matches, `code` stays null.
            selectedLevel = new CustomerLevelBean();
            selectedLevel.name = detail.partner_level;
        } else {
            titleText.setText(CustomerR.CustomerString.str_create);
            submitButton.setOnClickListener(this);
            submitButton.setVisibility(View.VISIBLE);
        }

        leftTitle.setOnClickListener(this);
        containerLayout.setOnClickListener(this);
        countryText.setOnClickListener(this);
        levelText.setOnClickListener(this);

        // Applies the starting value of `expanded` (true), so the optional block starts hidden.
        noInputLayout.setVisibility(expanded ? View.GONE : View.VISIBLE);
        arrowIcon.setImageResource(expanded ? CustomerR.CustomerDrawable.ic_open_down : CustomerR.CustomerDrawable.ic_upper_36);

        inputMethodManager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));

        // Any edit clears the red error background that `validateInput` put on an empty field; the
        // other three watchers do the same for their own fields.
        companyNameEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                companyNameEdit.setBackgroundResource(CustomerR.CustomerDrawable.draw_lay_common_r5);
            }
        });

        companyCityEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                companyCityEdit.setBackgroundResource(CustomerR.CustomerDrawable.draw_lay_common_r5);
            }
        });
        overrideCityEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                overrideCityEdit.setBackgroundResource(CustomerR.CustomerDrawable.draw_lay_common_r5);
            }
        });
        mainBusinessEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                mainBusinessEdit.setBackgroundResource(CustomerR.CustomerDrawable.draw_lay_common_r5);
            }
        });

        // Prefills every input from the bean, including the optional fields inside the collapsible
        // block.
        if (isEditMode) {
            companyNameEdit.setText(detail.partner_name);
            countryText.setText(detail.country);
            levelText.setText(detail.partner_level);
            companyCityEdit.setText(detail.headquarters);
            overrideCityEdit.setText(detail.cover_city);
            mainBusinessEdit.setText(detail.main_business);
            storeNumEdit.setText(detail.direct_store);
            staffNumEdit.setText(detail.staff);
            saleStaffNumEdit.setText(detail.sale_staff);
            techStaffNumEdit.setText(detail.skill_staff);
            customerNumEdit.setText(detail.customer_num);
            smartHomeAmountEdit.setText(detail.smart_home_amount);
            purchasePerEdit.setText(detail.sow);
            lastVolumeEdit.setText(detail.last_volume);
            lastYearsEdit.setText(detail.last_years);
            beforeLastVolumeEdit.setText(detail.before_last_volume);
            beforeLastYearsEdit.setText(detail.before_last_years);
            growthRateEdit.setText(detail.growth_rate);
            facturerEdit.setText(detail.facturer);
            activityNumEdit.setText(detail.activity_num);
            accountPeriodEdit.setText(detail.account_period);
            quotaEdit.setText(detail.quota);
        }

        // Runs without the loading text so the level code gets resolved even if the user never
        // opens the level picker before saving.
        if (isEditMode) {
            loadCustomerLevels(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Runs on every click, so the keyboard closes before any dialog or screen change.
        hideKeyboard();
        if (v == leftTitle) {
            // Goes through the overridden back handler, which asks for confirmation before
            // leaving.
            onBackPressed();
        } else if (v == submitButton) {
            hideKeyboard();
            if (validateInput()) {
                submit();
            }
        } else if (v == containerLayout) {
            expanded = !expanded;
            noInputLayout.setVisibility(expanded ? View.GONE : View.VISIBLE);
            arrowIcon.setImageResource(expanded ? CustomerR.CustomerDrawable.ic_open_down : CustomerR.CustomerDrawable.ic_upper_36);
        } else if (v == countryText) {
            // Request code 17 is the value `onActivityResult` checks to read the chosen country.
            CountrySelectActivity.start(this, 17);
        } else if (v == rightText) {
            // The fields are checked first, so the save confirmation only appears when they pass.
            // `actionType` is set before the dialog shows so that its confirm button submits.
            if (validateInput()) {
                actionType = saveAction;
                // Both checks skip showing the dialog once the activity is finishing.
                if (!isFinishing()) {
                    showConfirmDialog();
                    if (!isFinishing()) {
                        confirmDialog.setButtonTexts(CustomerR.CustomerString.str_save_custom, CustomerR.CustomerString.str_cancel);
                        confirmDialog.setBodyText(CustomerR.CustomerString.str_save_edit);
                        confirmDialog.show();
                    }
                }
            }
        } else if (v == levelText) {
            // The first tap fetches the list and opens the picker when it arrives; later taps
            // reuse the cached list.
            if (levels == null) {
                loadCustomerLevels(false);
            } else {
                showLevelDialog();
            }
        }
    }

    /**
     * With `silent`, 0 is passed in place of the loading string. On success only the level code is
     * resolved; otherwise the picker opens.
     */
    private void loadCustomerLevels(final boolean silent) {

        doNetRequest(RetrofitManager.getInstance().createService(EnvironmentCnf.getInstance().getBaseUrl(), AbroadService.class).getPartnerExtLevel(), silent ? 0 : CustomerR.CustomerString.loading, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(Object object) {
                JSONObject result = (JSONObject) object;
                // Ignores a reply that comes after the screen began finishing, and ignores an
                // empty reply.
                if (!isFinishing() && result != null) {
                    // Converts the raw JSON into the model with fastjson; the level list is its
                    // `data` field.
                    CustomerLevelModel customerLevelModel = JSONObject.toJavaObject(result, CustomerLevelModel.class);
                    if (customerLevelModel != null && customerLevelModel.data != null) {
                        // Caching the list here means later taps on the level field skip the
                        // request.
                        levels = customerLevelModel.data;
                        if (silent) {
                            // Resolve the code of the level already set on the edited partner
                            if (selectedLevel != null && levels != null) {
                                for (CustomerLevelBean levelBean : levels) {
                                    // Matching is by display name and the first match wins. For
                                    // example, with the list [(B, 2), (A, 1)] and a partner level
                                    // of A, the code becomes 1.
                                    if (levelBean.name.equals(selectedLevel.name)) {
                                        selectedLevel.code = levelBean.code;
                                        break;
                                    }
                                }
                            }
                        } else {
                            // Shows the picker only after an explicit tap, once the data is there.
                            showLevelDialog();
                        }
                    }
                }
            }

            // Nothing is done on failure; `levels` stays null, so the next tap on the level field
            // tries again.
            @Override
            public void onFail(String text, String url, Object object) {

            }
        });
    }

    /**
     * The dialog and its start position are set up only once; later calls just show the same
     * instance again.
     */
    private void showLevelDialog() {
        if (levelDialog == null) {
            levelDialog = new ParamsSelectDialog<>(
                    this, CustomerR.CustomerStyle.OblatixDialog_Bottom_Dim_False);
            levelDialog.setOnConfirmClickListener(new ParamsSelectDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick(Object object, int position) {
                    // Replaces the name-only bean from edit mode with the full item, so its code
                    // is sent. It also clears any error background on the level field.
                    CustomerLevelBean bean = (CustomerLevelBean) object;
                    selectedLevel = bean;
                    levelText.setText(bean.name);
                    levelText.setBackgroundResource(CustomerR.CustomerDrawable.draw_lay_common_r5);
                }
            });

            // Defaults to the first item in create mode, or when the current level name is not in
            // the list. For example, with levels [X, Y, Z] and a partner level of Y, the position
            // is 1.
            int selectedPosition = 0;
            if (isEditMode) {
                String level = detail.partner_level;
                for (int i = 0; i < levels.size(); i++) {
                    CustomerLevelBean bean = levels.get(i);
                    if (bean.name.equals(level)) {
                        selectedPosition = i;
                        break;
                    }
                }
            }

            levelDialog.setData(levels, selectedPosition);
        }
        if (!isFinishing()) {
            levelDialog.show();
        }
    }

    /**
     * Checks six required fields in screen order; the numeric fields in the collapsible block are
     * never checked. Every empty field gets the error background, but only the first empty field
     * supplies the toast text and receives focus. For example, if the name is filled and both the
     * country and the city are empty, both turn red, the country message is shown and focus goes
     * to the country field.
     */
    private boolean validateInput() {
        String errorString = "";
        boolean result = true;
        View focus = null;

        String companyName = companyNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            companyNameEdit.setBackgroundResource(CustomerR.CustomerDrawable.draw_lay_common_error);
            if (TextUtils.isEmpty(errorString)) {
                errorString = getString(CustomerR.CustomerString.tip_input_company_name);
            }
            result = false;
            focus = companyNameEdit;
        }

        // The country and level fields are filled by pickers, so their error backgrounds are
        // cleared in `onActivityResult` and in the level confirm handler instead of by text
        // watchers.
        String country = countryText.getText().toString().trim();
        if (TextUtils.isEmpty(country)) {
            countryText.setBackgroundResource(CustomerR.CustomerDrawable.draw_lay_common_error);
            if (TextUtils.isEmpty(errorString)) {
                errorString = getString(CustomerR.CustomerString.str_select_country);
            }
            result = false;
            if (focus == null) {
                focus = countryText;
            }
        }

        String level = levelText.getText().toString().trim();
        if (TextUtils.isEmpty(level)) {
            levelText.setBackgroundResource(CustomerR.CustomerDrawable.draw_lay_common_error);
            if (TextUtils.isEmpty(errorString)) {
                errorString = getString(CustomerR.CustomerString.str_select_customer_level);
            }
            result = false;
            if (focus == null) {
                focus = levelText;
            }
        }

        String city = companyCityEdit.getText().toString().trim();
        if (TextUtils.isEmpty(city)) {
            companyCityEdit.setBackgroundResource(CustomerR.CustomerDrawable.draw_lay_common_error);
            if (TextUtils.isEmpty(errorString)) {
                errorString = getString(CustomerR.CustomerString.str_input_company_city);
            }
            result = false;
            if (focus == null) {
                focus = companyCityEdit;
            }
        }

        String overrideCity = overrideCityEdit.getText().toString().trim();
        if (TextUtils.isEmpty(overrideCity)) {
            overrideCityEdit.setBackgroundResource(CustomerR.CustomerDrawable.draw_lay_common_error);
            if (TextUtils.isEmpty(errorString)) {
                errorString = getString(CustomerR.CustomerString.str_input_override_city);
            }
            result = false;
            if (focus == null) {
                focus = overrideCityEdit;
            }
        }

        String mainBusiness = mainBusinessEdit.getText().toString().trim();
        if (TextUtils.isEmpty(mainBusiness)) {
            mainBusinessEdit.setBackgroundResource(CustomerR.CustomerDrawable.draw_lay_common_error);
            if (TextUtils.isEmpty(errorString)) {
                errorString = getString(CustomerR.CustomerString.str_input_main_buniness);
            }
            result = false;
            if (focus == null) {
                focus = mainBusinessEdit;
            }
        }

        // Shows the toast only when at least one field failed; `focus` is set whenever `result` is
        // false.
        if (!result) {
            ToastUtils.show(this, errorString, false);
            if (focus != null) {
                focus.requestFocus();
            }
        }

        return result;
    }

    /**
     * Does nothing when no view has focus, because there is then no window token to hide the
     * keyboard from.
     */
    private void hideKeyboard() {
        if (getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Create and edit use the same request; the two differ only in whether `partner_code` is
     * included. The argument is built first, so `detail` already holds the current inputs when the
     * request starts.
     */
    private void submit() {
        doNetRequest(ApiClient.getInstance().addPartner(buildRequestParams()), CustomerR.CustomerString.loading, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(Object object) {
                // Posts the filled bean in both modes; create mode also posts a refresh event
                // before the screen closes.
                EventBus.getDefault().post(detail);
                if (!isEditMode) {
                    EventBus.getDefault().post(new AbroadSubRefreshEvent());
                }
                AbroadSubCreateActivity.this.finish();
            }

            // On failure the screen stays open with every input kept, so the user can try again.
            @Override
            public void onFail(String text, String url, Object object) {

            }
        });
    }

    /**
     * Calls `fillDetailFromInputs` first, so `detail` is non-null and current before any field is
     * read from it.
     */
    private Map<String, String> buildRequestParams() {
        fillDetailFromInputs();
        Map<String, String> params = new ReqHashMap<String, String>();
        // `TextUtils.isEmpty` treats null as empty, so a screen opened with `launch` never sends
        // `partner_code`.
        if (!TextUtils.isEmpty(partnerCode)) {
            params.put("partner_code", partnerCode);
        }
        params.put("parent_partner_code", mainPartnerCode);
        params.put("country", detail.country);
        params.put("partner_name", detail.partner_name);
        // Sends the level code, not the name shown on screen. `selectedLevel` is null in create
        // mode until a level is picked from the dialog.
        if (selectedLevel != null) {
            params.put("partner_level", selectedLevel.code);
        }
        params.put("headquarters", detail.headquarters);
        params.put("cover_city", detail.cover_city);
        params.put("main_business", detail.main_business);
        params.put("direct_store", detail.direct_store);
        params.put("staff", detail.staff);
        params.put("sale_staff", detail.sale_staff);
        params.put("skill_staff", detail.skill_staff);
        params.put("customer_num", detail.customer_num);
        params.put("smart_home_amount", detail.smart_home_amount);
        params.put("facturer", detail.facturer);
        params.put("sow", detail.sow);
        params.put("growth_rate", detail.growth_rate);
        params.put("activity_num", detail.activity_num);
        params.put("account_period", detail.account_period);
        params.put("quota", detail.quota);
        params.put("last_volume", detail.last_volume);
        params.put("last_years", detail.last_years);
        params.put("before_last_volume", detail.before_last_volume);
        params.put("before_last_years", detail.before_last_years);
        return params;
    }

    /**
     * Copies every input into `detail` and creates the bean in create mode. All text is trimmed
     * except the country and level texts, which come from pickers and are copied as they are.
     */
    private void fillDetailFromInputs() {
        if (detail == null) {
            detail = new AbroadSubDetailBean();
        }
        detail.partner_name = companyNameEdit.getText().toString().trim();
        detail.country = countryText.getText().toString();
        detail.partner_level = levelText.getText().toString();
        detail.headquarters = companyCityEdit.getText().toString().trim();
        detail.cover_city = overrideCityEdit.getText().toString().trim();
        detail.main_business = mainBusinessEdit.getText().toString().trim();
        detail.direct_store = storeNumEdit.getText().toString().trim();
        detail.staff = staffNumEdit.getText().toString().trim();
        detail.sale_staff = saleStaffNumEdit.getText().toString().trim();
        detail.skill_staff = techStaffNumEdit.getText().toString().trim();
        detail.customer_num = customerNumEdit.getText().toString().trim();
        detail.smart_home_amount = smartHomeAmountEdit.getText().toString().trim();
        detail.sow = purchasePerEdit.getText().toString().trim();
        detail.last_volume = lastVolumeEdit.getText().toString().trim();
        detail.last_years = lastYearsEdit.getText().toString().trim();
        detail.before_last_volume = beforeLastVolumeEdit.getText().toString().trim();
        detail.before_last_years = beforeLastYearsEdit.getText().toString().trim();
        detail.growth_rate = growthRateEdit.getText().toString().trim();
        detail.facturer = facturerEdit.getText().toString().trim();
        detail.activity_num = activityNumEdit.getText().toString().trim();
        detail.account_period = accountPeriodEdit.getText().toString().trim();
        detail.quota = quotaEdit.getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the country picker's request code with a positive result, so a cancelled
        // pick keeps the previous country.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            // The chosen country arrives as a Parcelable under the key `country_select`; its
            // `country` text is shown and the error background cleared.
            CountryBean bean = data.getParcelableExtra("country_select");
            countryText.setText(bean.country);
            countryText.setBackgroundResource(CustomerR.CustomerDrawable.draw_lay_common_r5);
        }
    }

    /**
     * Only creates and wires up the dialog; callers set the button and body texts and show it each
     * time, because save and exit need different wording.
     */
    private void showConfirmDialog() {
        if (confirmDialog == null) {
            // Without a title or an icon: only the message and the two buttons show.
            confirmDialog = new CommonTwoButtonDialog(this, CustomerR.CustomerStyle.dialog_untran);
            confirmDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                @Override
                public void onConfirmClick() {
                    confirmDialog.dismiss();
                    hideKeyboard();
                    // The branch depends on `actionType` as it stands at the moment of the click,
                    // which is the value set by the last save attempt or back press.
                    if (actionType == saveAction) {
                        AbroadSubCreateActivity.this.submit();
                    } else {
                        AbroadSubCreateActivity.this.finish();
                    }
                }

                // Does nothing; the user stays on the form with the inputs unchanged.
                @Override
                public void onCancelClick() {

                }
            });
        }
    }

    /**
     * `super` is not called, so the back key never closes the screen directly; the screen finishes
     * only when the user confirms the exit dialog.
     */
    @Override
    public void onBackPressed() {
        actionType = exitAction;
        if (!isFinishing()) {
            showConfirmDialog();
            if (!isFinishing()) {
                confirmDialog.setButtonTexts(CustomerR.CustomerString.str_exit, CustomerR.CustomerString.str_cancel);
                confirmDialog.setBodyText(CustomerR.CustomerString.str_exit_edit);
                confirmDialog.show();
            }
        }
    }
}

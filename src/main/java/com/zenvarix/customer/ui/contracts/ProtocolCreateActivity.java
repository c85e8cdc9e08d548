/*
 * Builds and submits a tripartite contract for the customer passed in the extra_customer_bean
 * extra. onCreate binds the views, shows the customer's details and starts a fetch of the template
 * with no loading text. The template supplies the years for the picker, the PDF link for preview
 * and the party details sent with the request. The area text is built from RegionSelectEvent posts
 * delivered on the main thread. Submit checks area, year and target before sending the template
 * number, year, signer and a list of named variables to the create endpoint. The EventBus
 * registration lasts from onCreate to onDestroy.
 */
package com.zenvarix.customer.ui.contracts;

import app.util.ToastUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sydetro.customer.model.CustomerBean;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.customer.ui.contracts.bean.ContractTemplateBean;
import com.zenvarix.customer.ui.contracts.bean.RegionBean;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.SinglePickerDialog;
import com.zenvarix.uicomp.ui.CommonPdfPreviewActivity;
import com.zenvarix.uicomp.widget.CharacterImageView;
import com.zenvarix.uicomp.widget.SelectChoiceView;
import com.zenvarix.uicomp.widget.SingleInputView;
import app.common.StringUtils;
import app.common.TextJoiner;
import app.core.CommonUtils;
import app.base3.PdfPreviewActivity;
import event.RegionSelectEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import app.res9.StyleRes;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class ProtocolCreateActivity extends PdfPreviewActivity implements View.OnClickListener {
    /**
     * Starting value of selectedYearIndex, so the picker first opens on the first year.
     */
    public static final int INITIAL_INDEX                    = 0;

    /**
     * Built on the first tap of the back text and reused after that.
     */
    CommonTwoButtonDialog exitDialog;
    private InputMethodManager inputMethodManager;

    private TextView leftView;
    private TextView titleView;
    private TextView contractTitleView;

    private TextView templateView;
    private CharacterImageView iconView;
    private TextView contractNameView;
    private TextView contractMobileView;

    private TextView contractAddressView;

    SelectChoiceView yearSelector;
    private SelectChoiceView areaSelector;
    SingleInputView targetInput;
    TextView targetView;

    private Button submitButton;

    /**
     * Built once from the template present on the first showYearDialog call; later template
     * fetches do not change its items.
     */
    private SinglePickerDialog yearDialog;
    private ScrollView scrollView;

    private CustomerBean customer;

    /**
     * Latest template from loadTemplate; null until a fetch succeeds, and replaced by each later
     * success.
     */
    ContractTemplateBean template;

    /**
     * Year used by submit for contractYear and for the last_annual_target value.
     */
    ContractTemplateBean.ContractYearBean selectedYear;
    /**
     * Passed to the picker on each showing so it opens on this position.
     */
    int selectedYearIndex = INITIAL_INDEX;

    /**
     * One handler for submit, the template link and the back text; the keyboard is hidden first in
     * each case.
     */
    @Override
    public void onClick(final View v) {
        hideKeyboard();
        if (v == submitButton) {
            boolean success = true;
            FrameLayout focusView = null;
            String msg = "";
            // All three validate calls run even after one fails. Focus and the toast text go to
            // the first failure in the order area, year, target. Example: with the area filled but
            // year and target empty, the year selector gets focus and its empty hint.
            if (!areaSelector.validate()) {
                //未选择授权区域
                focusView = areaSelector;
                success = false;
                msg = areaSelector.getEmptyHint();
            }

            if (!yearSelector.validate()) {
                //未选择合同年限
                if (focusView == null) {
                    focusView = yearSelector;
                }
                if (TextUtils.isEmpty(msg)) {
                    msg = yearSelector.getEmptyHint();
                }
                success = false;
            }

            if (!targetInput.validate()) {
                //未填写年度目标
                if (focusView == null) {
                    focusView = targetInput;
                }
                if (TextUtils.isEmpty(msg)) {
                    msg = targetInput.getEmptyHint();
                }
                success = false;
            }

            if (null != focusView) {
                focusView.requestFocus();
                // Scrolls to the field's top minus its height. For a field at 600 pixels with
                // height 80 it scrolls to 520, leaving the field 80 pixels below the top.
                scrollView.scrollTo(0, focusView.getTop() - focusView.getHeight());
            }

            if (!success) {
                ToastUtils.showToast(this, msg, false);
            }

            if (success) {
                // Fixed fields: template number, chosen year, current user as signer, and the
                // customer's partner code, or an empty string when there is no customer.
                Map<String, String> params = new ReqHashMap<>();
                params.put("templateNo", template.templateNo);
                params.put("contractYear", selectedYear.contractYear);
                params.put("signerUsername", SessionManager.getInstance().getUsername());
                params.put("signerPartnerCode", customer != null ? customer.partnerCode : "");
                // Each entry is a variableNo/variableValue pair, and the whole array goes as one
                // JSON string under variables. The year is sent both here and as contractYear.
                JSONArray jsonArray = new JSONArray();

                JSONObject areaObject = new JSONObject();
                areaObject.put("variableNo", "second_retail_authorized_region");
                areaObject.put("variableValue", areaSelector.getText());
                jsonArray.add(areaObject);

                JSONObject yearObject = new JSONObject();
                yearObject.put("variableNo", "contract_year");
                yearObject.put("variableValue", selectedYear.contractYear);
                jsonArray.add(yearObject);

                JSONObject targetObject = new JSONObject();
                targetObject.put("variableNo", "annual_target");
                targetObject.put("variableValue", targetInput.getText());
                jsonArray.add(targetObject);

                // last_annual_target takes the chosen year's annualTarget, while annual_target
                // above is the typed text.
                JSONObject lastTargetObject = new JSONObject();
                lastTargetObject.put("variableNo", "last_annual_target");
                lastTargetObject.put("variableValue", selectedYear.annualTarget);
                jsonArray.add(lastTargetObject);

                // The second_party entries come from the template's creator fields and the
                // third_party entries from its signer fields, not from the customer shown on
                // screen.
                JSONObject object1 = new JSONObject();
                object1.put("variableNo", "second_party_company_name");
                object1.put("variableValue", template.creatorPartnerName);
                jsonArray.add(object1);

                JSONObject object2 = new JSONObject();
                object2.put("variableNo", "second_party_name");
                object2.put("variableValue", template.creatorContactName);
                jsonArray.add(object2);

                JSONObject object3 = new JSONObject();
                object3.put("variableNo", "second_party_mobile");
                object3.put("variableValue", template.creatorContactMobile);
                jsonArray.add(object3);

                JSONObject object4 = new JSONObject();
                object4.put("variableNo", "second_party_address");
                object4.put("variableValue", template.creatorAddress);
                jsonArray.add(object4);

                JSONObject object5 = new JSONObject();
                object5.put("variableNo", "third_party_company_name");
                object5.put("variableValue", template.signerPartnerName);
                jsonArray.add(object5);

                JSONObject object6 = new JSONObject();
                object6.put("variableNo", "third_party_name");
                object6.put("variableValue", template.signerContactName);
                jsonArray.add(object6);

                JSONObject object7 = new JSONObject();
                object7.put("variableNo", "third_party_mobile");
                object7.put("variableValue", template.signerContactMobile);
                jsonArray.add(object7);

                JSONObject object8 = new JSONObject();
                object8.put("variableNo", "third_party_address");
                object8.put("variableValue", template.signerAddress);
                jsonArray.add(object8);

                params.put("variables", jsonArray.toJSONString());

                CustomerService apiService = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class);
                // The result is handled by ContractCreateCallback, which is given this activity.
                doNetRequest(apiService.contractCreate(params), StringResources.loading, new ContractCreateCallback(this));
            }

        } else if (v == templateView) {
            // With a template loaded, the PDF opens now; an empty path from downloadPdf skips the
            // preview here. Without a template, type 23 fetches it first and opens the PDF on
            // success.
            if (template != null) {
                String pdfFilePath = downloadPdf(template.templateUrl);
                if (!TextUtils.isEmpty(pdfFilePath)) {
                    CommonPdfPreviewActivity.start(this, pdfFilePath, getString(StringResources.customer_contract_template));
                }
            } else {
                loadTemplate(23);
            }
        } else if (v == leftView) {
            // The dialog is configured once with exit and cancel buttons, and its result goes to
            // ProtocolCreateDialogListener.
            if (exitDialog == null) {
                exitDialog = new CommonTwoButtonDialog(this, StyleRes.dialog_untran);
                exitDialog.setButtonTexts(StringResources.str_exit, StringResources.str_cancel);
                exitDialog.setOkTypeface(Typeface.BOLD);
                exitDialog.setCancelTypeface(Typeface.NORMAL);
                exitDialog.setBodyText(StringResources.customer_create_exit);
                exitDialog.setListener(new ProtocolCreateDialogListener(this));
            }
            // Skipped once the activity is finishing, since a dialog needs a live window.
            if (!isFinishing()) {
                exitDialog.show();
            }
        }
    }

    // requestType: 22 initial load, 23 open the template PDF, 24 show the contract year picker
    final void loadTemplate(final int requestType) {
        // Reads customer.partnerCode, sending an empty string when there is no customer. Type 22
        // passes 0 instead of the loading text, so the initial load shows none.
        CustomerService apiService = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class);
        doNetRequest(apiService.contractTemplateByValidType("tripartite", customer != null ? customer.partnerCode : ""), requestType == 22 ? 0 : StringResources.loading, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(final Object t) {
                JSONObject response = (JSONObject) t;
                // Ignored once the activity is finishing. Otherwise every successful response
                // replaces template, even for type 22, which does nothing further.
                if (!isFinishing() && response != null) {
                    template = JSON.toJavaObject(response, ContractTemplateBean.class);
                    if (template != null) {
                        if (requestType == 23) {
                            openTemplatePdf(ProtocolCreateActivity.this, template.templateUrl);
                        } else if (requestType == 24) {
                            showYearDialog(ProtocolCreateActivity.this);
                        }
                    }
                }
            }

            @Override
            public void onFail(final String errorCode, final String errorMsg, Object ext) {
                JSONObject response = (JSONObject) ext;
            }
        });
    }

    /**
     * Hides the soft keyboard for whichever view has focus; does nothing when no view has focus.
     */
    final void hideKeyboard() {
        if (getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Static helper used by the type 23 callback; it takes the same steps as the template branch
     * in onClick.
     */
    static void openTemplatePdf(ProtocolCreateActivity activity, String url) {
        String pdfFilePath = activity.downloadPdf(url);
        if (!TextUtils.isEmpty(pdfFilePath)) {
            CommonPdfPreviewActivity.start(activity, pdfFilePath, activity.getString(StringResources.customer_contract_template));
        }
    }

    /**
     * Picker items are the contractYear strings of template.contractYears in order, or no items
     * when that list is null. It reads activity.template, so call it only once a template is
     * loaded. Each showing preselects selectedYearIndex.
     */
    static void showYearDialog(ProtocolCreateActivity activity) {
        if (activity.yearDialog == null) {
            ArrayList<String> items = new ArrayList<>();
            if (activity.template.contractYears != null) {
                for (ContractTemplateBean.ContractYearBean contractYearBean : activity.template.contractYears) {
                    items.add(contractYearBean.contractYear);
                }
            }
            activity.yearDialog = new SinglePickerDialog(activity, StyleRes.OblatixDialog_Bottom, items);
            activity.yearDialog.setOnValueSelectedListener(new ContractYearSelectListener(activity));
        }
        if (!activity.isFinishing()) {
            activity.yearDialog.setSelectedIndex(activity.selectedYearIndex);
            activity.yearDialog.show();
        }
    }

    /**
     * Views are bound and listeners set before the customer is read, and loadTemplate runs last
     * because it reads customer.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_protocol_create);
        EventBus.getDefault().register(this);
        leftView = findViewById(ResourceIds.tv_left);
        titleView = findViewById(ResourceIds.tv_middle);

        submitButton = findViewById(ResourceIds.btn_submit);

        templateView = findViewById(ResourceIds.tv_template);
        yearSelector = findViewById(ResourceIds.lay_select_year);
        areaSelector = findViewById(ResourceIds.lay_auth_area);
        targetInput = findViewById(ResourceIds.lay_input);
        targetView = findViewById(ResourceIds.tv_target);

        contractTitleView = findViewById(ResourceIds.tv_contract_title);
        iconView = findViewById(ResourceIds.img_icon);
        contractNameView = findViewById(ResourceIds.tv_contract_name);
        contractMobileView = findViewById(ResourceIds.tv_contract_mobile);
        contractAddressView = findViewById(ResourceIds.tv_contract_address);

        scrollView = findViewById(ResourceIds.scroll_view);

        titleView.setText(StringResources.customer_tripartite_agreement);
        submitButton.setOnClickListener(this);

        templateView.setOnClickListener(this);
        leftView.setOnClickListener(this);
        iconView.setTextSize(10);
        yearSelector.setOnViewClickListener(new ProtocolCreateChoiceListener(this));

        areaSelector.setOnViewClickListener(new AuthSelectAreaListener(this));

        // The annual target accepts at most four characters.
        targetInput.setInputFilter(new InputFilter[]{new InputFilter.LengthFilter(4)});
        targetInput.setOnInputChangedListener(new QuantityInputWatcher(this));

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // A missing extra leaves customer null: the contact views keep their layout text, and
        // requests send an empty partner code.
        customer = getIntent().getParcelableExtra("extra_customer_bean");
        if (customer != null) {
            contractTitleView.setText(customer.getTitle());
            contractNameView.setText(customer.contactName);
            contractMobileView.setText(customer.getDefaultMobile());
            contractAddressView.setText(customer.address.getFullAddress());
            iconView.showAvatar(CommonUtils.getPersonAvatarUrl(customer.username, false), customer.contactName);
        }

        // Type 22 only fills template, so later taps on the link or picker can use it without
        // another fetch.
        loadTemplate(22);
    }

    @Override
    protected final void onDestroy() {
        // Ends the subscription begun in onCreate, before the base teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Builds the area text from the event. It starts with the event's area name, then groups
     * regions by parent_name, each group headed by its parent and a full-width colon. Regions in
     * the same group are separated by 、, and a change of parent starts a new group through
     * TextJoiner.join. Example: regions x and y under P produce P：x、y. The text always ends with
     * ;.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RegionSelectEvent event) {
        if (event != null && event.regions != null) {
            SelectChoiceView tv = areaSelector;
            StringBuilder sb = StringUtils.newBuilder(event.areaName);
            String area = null;
            // The trailing break makes the body run at most once. An empty array skips it, leaving
            // only the area name and the final ;.
            for (SparseArray<RegionBean> sparseArray = event.regions; sparseArray.size() > 0; ) {
                for (int i = 0; i < sparseArray.size(); i++) {
                    // SparseArray entries come in ascending key order, so only neighbouring
                    // regions with the same parent share a group.
                    RegionBean regionBean = sparseArray.get(sparseArray.keyAt(i));
                    if (regionBean == null) {
                        continue;
                    }
                    if (area == null) {
                        area = regionBean.parent_name;
                        sb.append(area).append("：");
                    } else if (!area.equals(regionBean.parent_name)) {
                        area = regionBean.parent_name;
                        TextJoiner.join(sb, ";", area, "：");
                    } else {
                        sb.append("、");
                    }
                    sb.append(regionBean.region_name);
                }
                break;
            }
            tv.setText(sb.append(";").toString());
            // Re-runs validation now that the selector has text.
            areaSelector.validate();

        }
    }

    /**
     * Any PDF location given here opens in the same preview screen and title as the template link.
     */
    @Override
    protected final void openPdfPreview(String location) {
        CommonPdfPreviewActivity.start(this, location, getString(StringResources.customer_contract_template));
    }
}

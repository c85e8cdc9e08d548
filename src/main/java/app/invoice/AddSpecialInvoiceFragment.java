/*
 * Runs a form screen for special invoice details, and its lifecycle steps build on each other.
 * onCreate unpacks the arguments. onCreateView binds the views, onViewCreated fills them from a
 * loaded invoice and sets them up by invoice type, and onActivityCreated attaches the listeners.
 * Tapping save checks every field, then copies the trimmed text and the chosen region into a
 * SpecialInvoiceInfo, which is either posted or sent to an add or modify endpoint. An EventBus
 * subscription held from onCreate to onDestroy lets outside events prefill the billing fields, and
 * tapping a row's container focuses its edit box and opens the keyboard.
 */
package app.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.camera2.internal.TextFieldHelper;

import com.airbnb.lottie.parser.moshi.FieldText;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.EnterpriseVipNetService;
import com.zenvarix.app.workreport.activity.EnterpriseVipDetailActivity;
import com.zenvarix.app.workreport.activity.SearchEnterpriseForInvoiceActivity;
import com.zenvarix.app.workreport.model.EnterpriseCustomerInfo;
import com.zenvarix.app.workreport.model.SpecialInvoiceInfo;
import com.zenvarix.common.Address.AddressDialogFragment;
import com.zenvarix.common.Address.AddressLevel;
import com.zenvarix.common.Address.SelectedAddress;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.event.InvoiceEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import app.base.BaseNetFragment;
import app.common.NumberFormatUtil;
import app.event.InvoiceSavedEvent;
import app.res5.AppResources;
import app.util.InputUtils;
import app.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Form for entering or editing a special invoice. The fragment holds at most one of enterpriseInfo
 * and invoiceInfo. With invoiceInfo set, saving modifies that invoice. With enterpriseInfo set,
 * saving adds an invoice for the enterprise. invoiceType 6 and 7 post the filled invoice in an
 * event and finish instead of calling the server.
 */
public class AddSpecialInvoiceFragment extends BaseNetFragment implements View.OnClickListener {
    private TextView leftText;
    private TextView titleText;
    private TextView saveText;
    LinearLayout invoiceHeadLayout;
    EditText invoiceHeadEdit;
    LinearLayout taxIdLayout;
    private EditText taxIdEdit;
    LinearLayout registerAddressLayout;
    EditText registerAddressEdit;
    LinearLayout companyPhoneLayout;
    private EditText companyPhoneEdit;
    LinearLayout openBankLayout;
    EditText openBankEdit;
    LinearLayout openAccountLayout;
    private EditText openAccountEdit;
    LinearLayout consigneeLayout;
    EditText consigneeEdit;
    LinearLayout consigneePhoneLayout;
    private EditText consigneePhoneEdit;
    private LinearLayout areaLayout;
    private TextView areaText;
    LinearLayout consigneeAddressLayout;
    EditText consigneeAddressEdit;
    private TextView searchText;
    private TextView deliveryInfoText;
    private TextView hintText;
    private InputMethodManager inputMethodManager;
    /**
     * Built once, on the first tap of the area row, and reused for every later tap.
     */
    private AddressDialogFragment addressDialog;
    /**
     * Set in onCreate when the argument is an EnterpriseCustomerInfo; on save its enterpriseId
     * seeds a new invoice.
     */
    EnterpriseCustomerInfo enterpriseInfo;
    /**
     * When non-null, save writes the form into this same object and the request carries its
     * invoiceId to the modify endpoint.
     */
    private SpecialInvoiceInfo invoiceInfo;
    /**
     * Read from the arguments and 0 when absent; 6 and 7 show the search and delivery views and
     * skip the server, and 8 reopens the enterprise detail screen when going back.
     */
    int invoiceType;
    /**
     * While true, tapping back asks for confirmation through exitDialog instead of closing.
     */
    boolean editing = false;
    /**
     * Region picked in the address dialog or seeded from invoiceInfo; on save its names and codes
     * are copied into the invoice, with the town level stored as the street.
     */
    SelectedAddress selectedAddress = new SelectedAddress();
    /**
     * Created the first time it is needed and reused afterwards.
     */
    private CommonTwoButtonDialog exitDialog;


    /**
     * Shows the full name of the current selectedAddress in dark text and restores the area row's
     * normal background, undoing the error drawable that save sets when no region is chosen.
     */
    static void updateAreaText(AddSpecialInvoiceFragment fragment) {
        fragment.areaText.setText(fragment.selectedAddress.getFullName());
        fragment.areaText.setTextColor(fragment.getResources().getColor(AppResources.ColorResourceIds.C_333333));
        fragment.areaLayout.setBackgroundResource(AppResources.DrawableIds.draw_lay_common);
    }

    /**
     * Flattens an invoice into request parameters for the add and modify calls. Null region codes
     * are sent as "0", so an invoice with no street code yields streetCode=0. invoiceId is added
     * only when the fragment's own invoiceInfo field is set, not based on the argument, and
     * invoiceType is always sent as "1".
     */
    private Map<String, String> buildInvoiceParams(SpecialInvoiceInfo invoiceInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("provinceCode", invoiceInfo.provinceCode == null ? "0" : invoiceInfo.provinceCode);
        params.put("cityCode", invoiceInfo.cityCode == null ? "0" : invoiceInfo.cityCode);
        params.put("areaCode", invoiceInfo.areaCode == null ? "0" : invoiceInfo.areaCode);
        params.put("streetCode", invoiceInfo.streetCode == null ? "0" : invoiceInfo.streetCode);
        if (hasSpecialInvoiceInfo()) {
            params.put("invoiceId", invoiceInfo.invoiceId);
        }
        params.put("enterpriseId", invoiceInfo.enterpriseId);
        params.put("enterpriseRegistryAddress", invoiceInfo.enterpriseRegistryAddress);
        params.put("title", invoiceInfo.title);
        params.put("taxNo", invoiceInfo.taxNo);
        params.put("invoiceType", "1");
        params.put("enterpriseLandline", invoiceInfo.enterpriseLandline);
        params.put("bankName", invoiceInfo.bankName);
        params.put("cardNo", invoiceInfo.cardNo);
        params.put("consignee", invoiceInfo.consignee);
        params.put("consigneePhone", invoiceInfo.consigneePhone);
        params.put("consigneeAddress", invoiceInfo.consigneeAddress);
        return params;
    }

    /**
     * Packs either an EnterpriseCustomerInfo or a SpecialInvoiceInfo, plus the type code, into the
     * arguments; onCreate tells them apart by runtime type, and any other Parcelable leaves both
     * fields null.
     */
    public static AddSpecialInvoiceFragment newInstance(Parcelable invoiceInfo, int invoiceType) {
        AddSpecialInvoiceFragment fragment = new AddSpecialInvoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("invoice_info", invoiceInfo);
        bundle.putInt("invoice_type", invoiceType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Used by the event prefill, so a null or empty incoming value leaves whatever the user
     * already typed.
     */
    private void setEditTextIfNotEmpty(EditText editText, String text) {
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
        }
    }

    /**
     * Unlike setEditTextIfNotEmpty, this clears the view for a null or empty value, so a loaded
     * invoice fully replaces the form contents.
     */
    private void setTextOrEmpty(TextView textView, String text) {
        if (text == null || TextUtils.isEmpty(text)) {
            textView.setText("");
        } else {
            textView.setText(text);
        }
    }

    /**
     * Puts the cursor at the length of the trimmed text (for "ab  " it lands after "ab"), then
     * focuses the box and asks for the keyboard. It needs inputMethodManager, which is set in
     * onActivityCreated.
     */
    private void focusAndShowKeyboard(EditText editText) {
        editText.setSelection(editText.getText().toString().trim().length());
        editText.requestFocus();
        inputMethodManager.showSoftInput(editText, 0);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        leftText.setOnClickListener(this);
        saveText.setOnClickListener(this);
        invoiceHeadLayout.setOnClickListener(this);
        taxIdLayout.setOnClickListener(this);
        registerAddressLayout.setOnClickListener(this);
        companyPhoneLayout.setOnClickListener(this);
        openBankLayout.setOnClickListener(this);
        openAccountLayout.setOnClickListener(this);
        consigneeLayout.setOnClickListener(this);
        consigneePhoneLayout.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        consigneeAddressLayout.setOnClickListener(this);
        // The invoice title is capped at 32 characters.
        InputUtils.setMaxLengthFilter(invoiceHeadEdit, 32);
        invoiceHeadEdit.addTextChangedListener(new FirstFieldWatcher(this));
        taxIdEdit.addTextChangedListener(new SecondFieldWatcher(this));
        companyPhoneEdit.addTextChangedListener(new ThirdFieldWatcher(this));
        openBankEdit.addTextChangedListener(new FourthFieldWatcher(this));
        openAccountEdit.addTextChangedListener(new FifthFieldWatcher(this));
        consigneeEdit.addTextChangedListener(new SixthFieldWatcher(this));
        companyPhoneEdit.addTextChangedListener(new SeventhFieldWatcher(this));
        consigneePhoneEdit.addTextChangedListener(new EighthFieldWatcher(this));
        consigneeAddressEdit.addTextChangedListener(new NinthFieldWatcher(this));
        registerAddressEdit.addTextChangedListener(new NameFieldWatcher(this));
    }

    @Override
    public void onClick(View view) {
        if (view == leftText) {
            // The confirmation dialog is built once and reused, and it is not shown while the
            // activity is finishing.
            if (editing) {
                if (exitDialog == null) {
                    exitDialog = new CommonTwoButtonDialog(getContext(), AppResources.StyleRes.dialog_untran);
                    exitDialog.hideBody();
                    exitDialog.setTitle(AppResources.StringIds.str_exit_invoice_edit);
                    exitDialog.setButtonTexts(AppResources.StringIds.str_exit, AppResources.StringIds.str_cancel);
                    exitDialog.setListener(new ExitDialogListener(this));
                }
                if (!getActivity().isFinishing()) {
                    exitDialog.show();
                }
            } else {
                // For type 8, the enterprise detail screen for enterpriseInfo is opened before
                // this activity closes.
                if (invoiceType == 8) {
                    EnterpriseVipDetailActivity.start(getActivity(), enterpriseInfo);
                }
                getActivity().finish();
            }
        } else if (view == saveText) {
            // Every field is checked in screen order without stopping at the first error. Each
            // blank field gets the error background, while focus and the toast message go to the
            // first one. For example, with tax ID and consignee blank, both rows turn red,
            // taxIdEdit gets focus and the toast asks for the tax ID.
            boolean allFieldsValid = true;
            View focusTarget = null;
            String errorToast = "";
            if (TextFieldHelper.isBlank(invoiceHeadEdit)) {
                invoiceHeadLayout.setBackgroundResource(AppResources.DrawableIds.draw_lay_common_error);
                focusTarget = invoiceHeadEdit;
                errorToast = getString(AppResources.StringIds.str_input_invoice_head);
                allFieldsValid = false;
            }
            if (TextFieldHelper.isBlank(taxIdEdit)) {
                taxIdLayout.setBackgroundResource(AppResources.DrawableIds.draw_lay_common_error);
                if (focusTarget == null) focusTarget = taxIdEdit;
                if (TextUtils.isEmpty(errorToast)) errorToast = getString(AppResources.StringIds.str_input_invoice_tax_id);
                allFieldsValid = false;
            }
            if (TextFieldHelper.isBlank(registerAddressEdit)) {
                registerAddressLayout.setBackgroundResource(AppResources.DrawableIds.draw_lay_common_error);
                if (focusTarget == null) focusTarget = registerAddressEdit;
                if (TextUtils.isEmpty(errorToast)) errorToast = getString(AppResources.StringIds.str_input_company_register_adr);
                allFieldsValid = false;
            }
            if (TextFieldHelper.isBlank(companyPhoneEdit)) {
                companyPhoneLayout.setBackgroundResource(AppResources.DrawableIds.draw_lay_common_error);
                if (focusTarget == null) focusTarget = companyPhoneEdit;
                if (TextUtils.isEmpty(errorToast)) errorToast = getString(AppResources.StringIds.str_input_company_phone);
                allFieldsValid = false;
            }
            if (TextFieldHelper.isBlank(openBankEdit)) {
                openBankLayout.setBackgroundResource(AppResources.DrawableIds.draw_lay_common_error);
                if (focusTarget == null) focusTarget = openBankEdit;
                if (TextUtils.isEmpty(errorToast)) errorToast = getString(AppResources.StringIds.str_input_open_bank);
                allFieldsValid = false;
            }
            if (TextFieldHelper.isBlank(openAccountEdit)) {
                openAccountLayout.setBackgroundResource(AppResources.DrawableIds.draw_lay_common_error);
                if (focusTarget == null) focusTarget = openAccountEdit;
                if (TextUtils.isEmpty(errorToast)) errorToast = getString(AppResources.StringIds.str_input_open_account);
                allFieldsValid = false;
            }
            if (TextFieldHelper.isBlank(consigneeEdit)) {
                consigneeLayout.setBackgroundResource(AppResources.DrawableIds.draw_lay_common_error);
                if (focusTarget == null) focusTarget = consigneeEdit;
                if (TextUtils.isEmpty(errorToast)) errorToast = getString(AppResources.StringIds.str_input_consignee);
                allFieldsValid = false;
            }
            if (TextFieldHelper.isBlank(consigneePhoneEdit)) {
                consigneePhoneLayout.setBackgroundResource(AppResources.DrawableIds.draw_lay_common_error);
                if (focusTarget == null) focusTarget = consigneePhoneEdit;
                if (TextUtils.isEmpty(errorToast)) errorToast = getString(AppResources.StringIds.str_input_consignee_phone);
                allFieldsValid = false;
            }
            // The region counts as missing when its label is empty or still shows the "please
            // select" placeholder.
            if (getString(AppResources.StringIds.str_please_select).equals(areaText.getText().toString().trim()) || TextUtils.isEmpty(areaText.getText().toString().trim())) {
                areaLayout.setBackgroundResource(AppResources.DrawableIds.draw_lay_common_error);
                if (focusTarget == null) focusTarget = areaText;
                if (TextUtils.isEmpty(errorToast)) errorToast = getString(AppResources.StringIds.str_input_consignee_area);
                allFieldsValid = false;
            }
            if (TextFieldHelper.isBlank(consigneeAddressEdit)) {
                consigneeAddressLayout.setBackgroundResource(AppResources.DrawableIds.draw_lay_common_error);
                if (focusTarget == null) focusTarget = consigneeAddressEdit;
                if (TextUtils.isEmpty(errorToast)) errorToast = getString(AppResources.StringIds.str_input_consignee_adr);
                allFieldsValid = false;
            }
            // The area row is a TextView, so when it is the first failure nothing receives focus.
            if (focusTarget != null && focusTarget instanceof EditText) {
                focusTarget.requestFocus();
            }
            if (!allFieldsValid) {
                ToastUtils.showToast(getActivity(), errorToast, false);
            }
            if (allFieldsValid) {
                // With invoiceInfo present, the fresh object is dropped and the loaded invoice is
                // edited in place, keeping its invoiceId and enterpriseId. Otherwise the new
                // invoice takes the enterprise's id.
                SpecialInvoiceInfo pendingInvoiceInfo = new SpecialInvoiceInfo();
                if (hasSpecialInvoiceInfo()) {
                    pendingInvoiceInfo = invoiceInfo;
                } else if (hasEnterpriseInfo()) {
                    pendingInvoiceInfo.enterpriseId = enterpriseInfo.enterpriseId;
                }
                pendingInvoiceInfo.invoiceType = "1";
                pendingInvoiceInfo.title = FieldText.trimmed(invoiceHeadEdit);
                pendingInvoiceInfo.taxNo = FieldText.trimmed(taxIdEdit);
                pendingInvoiceInfo.enterpriseRegistryAddress = FieldText.trimmed(registerAddressEdit);
                pendingInvoiceInfo.enterpriseLandline = FieldText.trimmed(companyPhoneEdit);
                pendingInvoiceInfo.bankName = FieldText.trimmed(openBankEdit);
                pendingInvoiceInfo.cardNo = FieldText.trimmed(openAccountEdit);
                pendingInvoiceInfo.consignee = FieldText.trimmed(consigneeEdit);
                pendingInvoiceInfo.consigneePhone = FieldText.trimmed(consigneePhoneEdit);
                pendingInvoiceInfo.consigneeAddress = FieldText.trimmed(consigneeAddressEdit);
                // The region codes may be null here; they are turned into "0" only when
                // buildInvoiceParams builds the request.
                pendingInvoiceInfo.provinceName = selectedAddress.getProvinceName();
                pendingInvoiceInfo.provinceCode = selectedAddress.getProvinceCode();
                pendingInvoiceInfo.cityName = selectedAddress.getCityName();
                pendingInvoiceInfo.cityCode = selectedAddress.getCityCode();
                pendingInvoiceInfo.areaName = selectedAddress.getAreaName();
                pendingInvoiceInfo.areaCode = selectedAddress.getAreaCode();
                pendingInvoiceInfo.streetName = selectedAddress.getTownName();
                pendingInvoiceInfo.streetCode = selectedAddress.getTownCode();
                // For types 6 and 7 nothing is sent to the server. The activity closes right after
                // the event with the filled invoice is posted.
                if (invoiceType == 6 || invoiceType == 7) {
                    EventBus.getDefault().post(new InvoiceSavedEvent(pendingInvoiceInfo));
                    getActivity().finish();
                } else {
                    // When neither enterpriseInfo nor invoiceInfo was passed, a valid save for
                    // these types sends no request.
                    if (hasEnterpriseInfo() || hasSpecialInvoiceInfo()) {
                        if (hasEnterpriseInfo()) {
                            // For a new invoice, the add endpoint is called with a committing
                            // message shown while it runs, and VipDetailCallback handles the
                            // reply.
                            doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), EnterpriseVipNetService.class).addEnterpriseInvoice(
                                            buildInvoiceParams(pendingInvoiceInfo))
                                    , AppResources.StringIds.str_common_committing, new VipDetailCallback(this));
                        } else if (hasSpecialInvoiceInfo()) {
                            // For an existing invoice, the modify endpoint is called, and its
                            // callback also receives the updated invoice object.
                            doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), EnterpriseVipNetService.class).modifyEnterpriseInvoice(
                                            buildInvoiceParams(pendingInvoiceInfo))
                                    , AppResources.StringIds.str_common_committing, new InvoiceSaveCallback2(this, pendingInvoiceInfo));
                        }
                    }
                }
            }
        } else if (view == areaLayout) {
            // The picker is created once and limited to town depth. Each time it opens it is
            // preset with the current selectedAddress, so an earlier or loaded choice is shown.
            if (addressDialog == null) {
                AddressDialogFragment.AddressDialogBuilder builder = new AddressDialogFragment.AddressDialogBuilder();
                builder.setEndLevel(AddressLevel.town);
                builder.setBusinessKey("ADDSpecialTicket");
                builder.setSelectListener(new AddressSelectListener(this));
                addressDialog = builder.build();
            }
            if (!getActivity().isFinishing()) {
                addressDialog.setSelectedAddress(selectedAddress);
                addressDialog.show(getActivity().getSupportFragmentManager(), "fragment_dialog");
            }
        } else if (view == searchText) {
            // Opens the enterprise search screen, marked with from_type 18.
            Activity activity = getActivity();
            Intent intent = new Intent(activity, SearchEnterpriseForInvoiceActivity.class);
            intent.putExtra("from_type", 18);
            activity.startActivity(intent);
        } else if (view == invoiceHeadLayout) {
            focusAndShowKeyboard(invoiceHeadEdit);
        } else if (view == taxIdLayout) {
            focusAndShowKeyboard(taxIdEdit);
        } else if (view == companyPhoneLayout) {
            focusAndShowKeyboard(companyPhoneEdit);
        } else if (view == openBankLayout) {
            focusAndShowKeyboard(openBankEdit);
        } else if (view == openAccountLayout) {
            focusAndShowKeyboard(openAccountEdit);
        } else if (view == consigneeLayout) {
            focusAndShowKeyboard(consigneeEdit);
        } else if (view == consigneePhoneLayout) {
            focusAndShowKeyboard(consigneePhoneEdit);
        } else if (view == consigneeAddressLayout) {
            focusAndShowKeyboard(consigneeAddressEdit);
        } else if (view == registerAddressLayout) {
            focusAndShowKeyboard(registerAddressEdit);
        }
    }

    @Override
    protected final void initImmersionBar() {
        NumberFormatUtil.applyBarColors(ImmersionBar.with(this), AppResources.ColorResourceIds.C1, AppResources.ColorResourceIds.C1, true, true);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            Parcelable parcelableInfo = getArguments().getParcelable("invoice_info");
            invoiceType = getArguments().getInt("invoice_type");
            if (parcelableInfo != null) {
                if (parcelableInfo instanceof EnterpriseCustomerInfo) {
                    enterpriseInfo = (EnterpriseCustomerInfo) parcelableInfo;
                } else if (parcelableInfo instanceof SpecialInvoiceInfo) {
                    invoiceInfo = (SpecialInvoiceInfo) parcelableInfo;
                }
            }
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(AppResources.LayoutRes.fragment_add_special_invoice, viewGroup, false);
        leftText = view.findViewById(AppResources.ViewIds.tv_left);
        titleText = view.findViewById(AppResources.ViewIds.tv_middle);
        saveText = view.findViewById(AppResources.ViewIds.tv_right);
        invoiceHeadLayout = view.findViewById(AppResources.ViewIds.lay_invoice_head);
        invoiceHeadEdit = view.findViewById(AppResources.ViewIds.edt_invoice_head);
        taxIdLayout = view.findViewById(AppResources.ViewIds.lay_invoice_tax_id);
        taxIdEdit = view.findViewById(AppResources.ViewIds.edt_invoice_tax_id);
        registerAddressLayout = view.findViewById(AppResources.ViewIds.lay_register_address);
        registerAddressEdit = view.findViewById(AppResources.ViewIds.edt_register_address);
        companyPhoneLayout = view.findViewById(AppResources.ViewIds.lay_company_phone);
        companyPhoneEdit = view.findViewById(AppResources.ViewIds.edt_company_phone);
        openBankLayout = view.findViewById(AppResources.ViewIds.lay_open_bank);
        openBankEdit = view.findViewById(AppResources.ViewIds.edt_open_bank);
        openAccountLayout = view.findViewById(AppResources.ViewIds.lay_open_account);
        openAccountEdit = view.findViewById(AppResources.ViewIds.edt_open_account);
        consigneeLayout = view.findViewById(AppResources.ViewIds.lay_consignee);
        consigneeEdit = view.findViewById(AppResources.ViewIds.edt_consignee);
        consigneePhoneLayout = view.findViewById(AppResources.ViewIds.lay_consignee_phone);
        consigneePhoneEdit = view.findViewById(AppResources.ViewIds.edt_consignee_phone);
        areaLayout = view.findViewById(AppResources.ViewIds.lay_consignee_area);
        areaText = view.findViewById(AppResources.ViewIds.tv_consignee_area);
        consigneeAddressLayout = view.findViewById(AppResources.ViewIds.lay_consignee_address);
        consigneeAddressEdit = view.findViewById(AppResources.ViewIds.edt_consignee_address);
        searchText = view.findViewById(AppResources.ViewIds.tv_search_invoice);
        deliveryInfoText = view.findViewById(AppResources.ViewIds.tv_delivery_info);
        hintText = view.findViewById(AppResources.ViewIds.tv_special_invoice_hint);
        return view;
    }

    @Override
    public final void onDestroy() {
        // Unregisters before the superclass teardown, matching the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InvoiceEvent event) {
        if (event != null && event.invoice != null) {
            setEditTextIfNotEmpty(invoiceHeadEdit, event.invoice.invoiceTitle);
            setEditTextIfNotEmpty(taxIdEdit, event.invoice.invoiceTax);
            setEditTextIfNotEmpty(registerAddressEdit, event.invoice.companyRegistrationAddress);
            setEditTextIfNotEmpty(companyPhoneEdit, event.invoice.companyMobile);
            setEditTextIfNotEmpty(openBankEdit, event.invoice.bank);
            setEditTextIfNotEmpty(openAccountEdit, event.invoice.account);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        titleText.setVisibility(View.VISIBLE);
        saveText.setVisibility(View.VISIBLE);
        titleText.setText(AppResources.StringIds.str_special_invoice_info);
        saveText.setText(AppResources.StringIds.str_save);
        // For a loaded invoice, the text fields are replaced and selectedAddress is seeded from
        // its region. Null names become empty strings before the full name is built, and codes are
        // copied as they are.
        SpecialInvoiceInfo specialInvoiceInfo = invoiceInfo;
        if (specialInvoiceInfo != null) {
            setTextOrEmpty(invoiceHeadEdit, specialInvoiceInfo.title);
            setTextOrEmpty(taxIdEdit, invoiceInfo.taxNo);
            setTextOrEmpty(registerAddressEdit, invoiceInfo.enterpriseRegistryAddress);
            setTextOrEmpty(companyPhoneEdit, invoiceInfo.enterpriseLandline);
            setTextOrEmpty(openBankEdit, invoiceInfo.bankName);
            setTextOrEmpty(openAccountEdit, invoiceInfo.cardNo);
            setTextOrEmpty(consigneeEdit, invoiceInfo.consignee);
            setTextOrEmpty(consigneePhoneEdit, invoiceInfo.consigneePhone);
            setTextOrEmpty(consigneeAddressEdit, invoiceInfo.consigneeAddress);
            String provinceName = invoiceInfo.provinceName == null ? "" : invoiceInfo.provinceName;
            String cityName = invoiceInfo.cityName == null ? "" : invoiceInfo.cityName;
            String areaName = invoiceInfo.areaName == null ? "" : invoiceInfo.areaName;
            String townName = invoiceInfo.streetName == null ? "" : invoiceInfo.streetName;
            selectedAddress.setProvinceName(provinceName);
            selectedAddress.setProvinceCode(invoiceInfo.provinceCode);
            selectedAddress.setCityName(cityName);
            selectedAddress.setCityCode(invoiceInfo.cityCode);
            selectedAddress.setAreaName(areaName);
            selectedAddress.setAreaCode(invoiceInfo.areaCode);
            selectedAddress.setTownName(townName);
            selectedAddress.setTownCode(invoiceInfo.streetCode);
            areaText.setText(selectedAddress.getFullName());
        }
        // Types 6 and 7 show the delivery note and the enterprise search link and use the
        // settlement hint; all other types hide both.
        if (invoiceType == 6 || invoiceType == 7) {
            deliveryInfoText.setVisibility(View.VISIBLE);
            searchText.setVisibility(View.VISIBLE);
            searchText.setOnClickListener(this);
            hintText.setText(AppResources.StringIds.str_hint_special_invoice_from_settle);
        } else {
            deliveryInfoText.setVisibility(View.GONE);
            searchText.setVisibility(View.GONE);
            hintText.setText(AppResources.StringIds.str_hint_special_invoice);
        }
    }

    /**
     * onCreate sets at most one of the two fields, so save chooses add or modify by which one is
     * non-null.
     */
    private boolean hasEnterpriseInfo() {
        return enterpriseInfo != null;
    }

    private boolean hasSpecialInvoiceInfo() {
        return invoiceInfo != null;
    }
}

/*
 * Edits a regular invoice's head, phone, tax number and email and saves them over the network.
 * onCreate reads one parcelable argument that puts the form in modify mode (an existing
 * SpecialInvoiceInfo, whose values onViewCreated copies into the fields) or add mode (an
 * EnterpriseCustomerInfo that supplies only the enterprise id). onActivityCreated wires the clicks
 * and text watchers, so taps are handled only after it runs. Saving validates the fields, marks
 * every failing row, then sends buildParams to the modify or add endpoint through doNetRequest.
 * The back button asks for confirmation only while the edited flag is set.
 */
package app.invoice;

import android.content.Context;
import android.graphics.Typeface;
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

import androidx.annotation.Nullable;

import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.EnterpriseVipNetService;
import com.zenvarix.app.workreport.model.EnterpriseCustomerInfo;
import com.zenvarix.app.workreport.model.SpecialInvoiceInfo;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.gyf.immersionbar.ImmersionBar;

import app.base.BaseNetFragment;
import app.common.NumberFormatUtil;
import app.res5.ColorResourceIds;
import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.StyleRes;
import app.res5.ViewIds;
import app.util.InputUtils;
import app.util.ToastUtils;
import retrofit2.Call;

import java.util.HashMap;
import java.util.Map;

public class AddRegularInvoiceFragment extends BaseNetFragment implements View.OnClickListener {
    private TextView backText;
    private TextView titleText;
    private TextView saveText;
    /**
     * Each row layout gets the error background when its field fails on save, and a tap on it
     * focuses its EditText and opens the keyboard.
     */
    LinearLayout headLayout;
    EditText headEdit;
    LinearLayout telLayout;
    EditText telEdit;
    private LinearLayout taxLayout;
    EditText taxEdit;
    LinearLayout emailLayout;
    EditText emailEdit;

    private InputMethodManager inputMethodManager;
    // 判断信息是否修改的标志
    boolean edited = false;
    /**
     * Built on the first back press while edited and reused afterwards, so its texts and listener
     * are set once.
     */
    private CommonTwoButtonDialog exitDialog;

    /**
     * Set only in modify mode. isSpecialInvoice tests it, and it supplies the enterpriseId and
     * invoiceId sent on save.
     */
    SpecialInvoiceInfo invoiceInfo;
    /**
     * Set only in add mode, when the argument is an EnterpriseCustomerInfo, and it supplies only
     * the enterpriseId. If both models stay null, save still validates but sends nothing.
     */
    private EnterpriseCustomerInfo customerInfo;

    @Override
    protected void initImmersionBar() {
        NumberFormatUtil.applyBarColors(ImmersionBar.with(this), ColorResourceIds.colorSlotOne, ColorResourceIds.colorSlotOne, true, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This only looks up views. Prefill happens in onViewCreated, and listeners are attached
        // in onActivityCreated.
        View view = inflater.inflate(LayoutRes.fragment_add_regular_invoice, container, false);
        backText = view.findViewById(ViewIds.tv_left);
        titleText = view.findViewById(ViewIds.tv_middle);
        saveText = view.findViewById(ViewIds.tv_right);
        headLayout = view.findViewById(ViewIds.lay_invoice_head);
        headEdit = view.findViewById(ViewIds.edt_invoice_head);
        telLayout = view.findViewById(ViewIds.lay_tel);
        telEdit = view.findViewById(ViewIds.et_invoice_tel);
        taxLayout = view.findViewById(ViewIds.lay_tax_number);
        taxEdit = view.findViewById(ViewIds.et_invoice_number);
        emailLayout = view.findViewById(ViewIds.lay_email);
        emailEdit = view.findViewById(ViewIds.et_invoice_email);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing bundle, or a parcelable of another type, leaves both models null. onCreate
        // runs before onCreateView, so the model is ready for the prefill.
        if (getArguments() != null) {
            final Parcelable result = getArguments().getParcelable("regular_invoice");
            if (result instanceof SpecialInvoiceInfo) {
                invoiceInfo = (SpecialInvoiceInfo) result;
            } else if (result instanceof EnterpriseCustomerInfo) {
                customerInfo = (EnterpriseCustomerInfo) result;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleText.setVisibility(View.VISIBLE);
        saveText.setVisibility(View.VISIBLE);
        titleText.setText(StringIds.str_regular_invoice_info);
        saveText.setText(StringIds.str_save);

        // Fields are prefilled only in modify mode. The watchers are added later in
        // onActivityCreated, so this prefill does not reach them.
        if (invoiceInfo != null) {
            setTextOrEmpty(headEdit, invoiceInfo.title);
            setTextOrEmpty(telEdit, invoiceInfo.notifyPhone);
            setTextOrEmpty(taxEdit, invoiceInfo.taxNo);
            setTextOrEmpty(emailEdit, invoiceInfo.notifyMail);
        }
    }

    /**
     * Null or empty values become empty text, so a null model field clears the view rather than
     * being handed to setText.
     */
    private void setTextOrEmpty(TextView target, String value) {
        if (value == null || TextUtils.isEmpty(value)) {
            target.setText("");
        } else {
            target.setText(value);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onClick later uses this manager to hide and show the keyboard.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        backText.setOnClickListener(this);
        saveText.setOnClickListener(this);
        headLayout.setOnClickListener(this);
        telLayout.setOnClickListener(this);
        taxLayout.setOnClickListener(this);
        emailLayout.setOnClickListener(this);

        InputUtils.setMaxLengthFilter(headEdit, 32);
        headEdit.addTextChangedListener(new ValidatingTextWatcher(this));
        telEdit.addTextChangedListener(new BackgroundTextWatcher(this));
        emailEdit.addTextChangedListener(new FormattingTextWatcher(this));
        taxEdit.addTextChangedListener(new AmountTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        if (v == backText) {
            //点击返回的时候，先收起键盘
            if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }
            // With edits pending, the dialog asks first. Otherwise the activity finishes at once.
            // show is skipped while the activity is already finishing.
            if (edited) {
                if (exitDialog == null) {
                    exitDialog = new CommonTwoButtonDialog(getActivity(), StyleRes.dialog_untran);
                    exitDialog.hideBody();
                    exitDialog.setTitle(StringIds.str_exit_invoice_edit);
                    exitDialog.setButtonTexts(StringIds.str_exit, StringIds.str_cancel);
                    exitDialog.setCancelTypeface(Typeface.BOLD);
                    exitDialog.setOkTypeface(Typeface.NORMAL);
                    exitDialog.setListener(new FinishOnConfirmListener(this));
                }
                if (!getActivity().isFinishing()) {
                    exitDialog.show();
                }
            } else {
                getActivity().finish();
            }
        } else if (v == saveText) {
            // Checks run in the order head, phone, email. Every failing row gets the error
            // background, but focusView and toastMsg keep only the first failure. Example: head
            // filled, phone blank, email "abc" rejected by isEmail; the phone and email rows turn
            // red, focus goes to the phone field, and the toast asks for a phone number.
            View focusView = null;
            String toastMsg = "";
            boolean canCommit = true;

            if (androidx.camera.camera2.internal.TextFieldHelper.isBlank(headEdit)) {
                headLayout.setBackgroundResource(DrawableIds.draw_lay_common_error);
                focusView = headEdit;
                toastMsg = getString(StringIds.str_input_invoice_head);
                canCommit = false;
            }

            if (androidx.camera.camera2.internal.TextFieldHelper.isBlank(telEdit)) {
                telLayout.setBackgroundResource(DrawableIds.draw_lay_common_error);
                if (focusView == null) {
                    focusView = telEdit;
                }
                if (TextUtils.isEmpty(toastMsg)) {
                    toastMsg = getString(StringIds.workreport_str_input_phone_number);
                }
                canCommit = false;
            }

            // Email is checked only when TextFieldHelper.isBlank(emailEdit) is false, and then its trimmed text must
            // pass InputUtils.isEmail. The tax number is never checked before saving.
            if (!androidx.camera.camera2.internal.TextFieldHelper.isBlank(emailEdit) && !InputUtils.isEmail(emailEdit.getText().toString().trim())) {
                emailLayout.setBackgroundResource(DrawableIds.draw_lay_common_error);
                if (focusView == null) {
                    focusView = emailEdit;
                }
                if (TextUtils.isEmpty(toastMsg)) {
                    toastMsg = getString(StringIds.workreport_str_input_email);
                }
                canCommit = false;
            }

            // focusView is set only by a failed check, so on a valid form the focus stays where it
            // was.
            if (focusView != null) {
                focusView.requestFocus();
            }
            if (!canCommit) {
                ToastUtils.showToast(getActivity(), toastMsg, false);
            }

            //保存开票信息
            if (canCommit) {
                // Modify mode wins: isSpecialInvoice picks modifyEnterpriseInvoice, and add mode
                // uses addEnterpriseInvoice. With neither model, call stays null and nothing is
                // sent or shown.
                Call<BaseResult> call = null;
                if (isSpecialInvoice()) {
                    call = RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), EnterpriseVipNetService.class)
                            .modifyEnterpriseInvoice(buildParams());
                } else if (customerInfo != null) {
                    call = RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), EnterpriseVipNetService.class)
                            .addEnterpriseInvoice(buildParams());
                }
                if (call != null) {
                    // InvoiceSaveCallback receives the outcome, and str_common_committing is
                    // passed along with the call.
                    doNetRequest(call, StringIds.str_common_committing, new InvoiceSaveCallback(this));
                }
            }
        } else if (v == headLayout) {
            headEdit.requestFocus();
            //将光标重定位至文本末尾
            headEdit.setSelection(headEdit.getText().toString().trim().length());
            inputMethodManager.showSoftInput(headEdit, 0);
        } else if (v == telLayout) {
            telEdit.requestFocus();
            //将光标重定位至文本末尾
            telEdit.setSelection(telEdit.getText().toString().trim().length());
            inputMethodManager.showSoftInput(telEdit, 0);
        } else if (v == taxLayout) {
            taxEdit.requestFocus();
            //将光标重定位至文本末尾
            taxEdit.setSelection(taxEdit.getText().toString().trim().length());
            inputMethodManager.showSoftInput(taxEdit, 0);
        } else if (v == emailLayout) {
            emailEdit.requestFocus();
            //将光标重定位至文本末尾
            emailEdit.setSelection(emailEdit.getText().toString().trim().length());
            inputMethodManager.showSoftInput(emailEdit, 0);
        }
    }

    /**
     * Every value is the trimmed text of its field, and invoiceType is always "0". Modify mode
     * adds enterpriseId and invoiceId, and add mode adds only enterpriseId. Example in add mode:
     * title, notifyPhone, invoiceType, taxNo, notifyMail and enterpriseId make six keys. An email
     * left blank passes validation and is sent as an empty string.
     */
    private Map<String, String> buildParams() {
        final Map<String, String> params = new HashMap<>();
        if (isSpecialInvoice()) {
            params.put("enterpriseId", invoiceInfo.enterpriseId);
            params.put("invoiceId", invoiceInfo.invoiceId);
        } else if (customerInfo != null) {
            params.put("enterpriseId", customerInfo.enterpriseId);
        }
        params.put("title", headEdit.getText().toString().trim());
        params.put("notifyPhone", telEdit.getText().toString().trim());
        params.put("invoiceType", "0");
        params.put("taxNo", taxEdit.getText().toString().trim());
        params.put("notifyMail", emailEdit.getText().toString().trim());
        return params;
    }

    /**
     * True in modify mode. It decides both the endpoint in onClick and the id keys in buildParams.
     */
    boolean isSpecialInvoice() {
        return invoiceInfo != null;
    }
}

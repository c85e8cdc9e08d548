/*
 * Read-only screen for a special invoice: title, tax number, registered address, landline, bank,
 * account, consignee, consignee phone and a composed delivery address. The info comes from the
 * "invoice_info" argument and is shown once the views exist. While attached, SpecialInvoiceEvents
 * flagged as special replace it and trigger a redraw. The right title button opens
 * EnterpriseInvoiceActivity with the current info for editing, and the left one closes the
 * activity.
 */
package app.invoice;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.BaseNetFragment;
import app.common.NumberFormatUtil;
import app.common.TextJoiner;
import app.resources.LayoutIds;
import app.res5.StringIds;
import app.res5.ViewIds;

import com.zenvarix.app.workreport.activity.EnterpriseInvoiceActivity;
import com.zenvarix.app.workreport.event.SpecialInvoiceEvent;
import com.zenvarix.app.workreport.model.SpecialInvoiceInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class SpecialInvoiceDetailFragment extends BaseNetFragment implements View.OnClickListener {

    private TextView invoiceHeadView, invoiceTaxIdView, registerAddressView, companyPhoneView,
            openBankView, openAccountView, consigneeView, consigneePhoneView,
            consigneeAddressView;
    private TextView leftButton, middleTitle, rightButton;

    /**
     * Null when the fragment has no arguments. Each special event replaces it, and it is passed
     * unchanged to the editor.
     */
    private SpecialInvoiceInfo invoiceInfo;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Paired with unregister in onDetach, so events arrive only while attached and the bus
        // drops its reference to the fragment afterwards.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceRefresh(SpecialInvoiceEvent spEvent) {
        // Non-special events belong to RegularInvoiceDetailFragment. Events without info are
        // ignored, so fillViews always has an object to read.
        if (spEvent.isSpecialInvoice() && spEvent.getSpecialInvoiceInfo() != null) {
            this.invoiceInfo = spEvent.getSpecialInvoiceInfo();
            fillViews();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == leftButton) {
            getActivity().finish();
        } else if (view == rightButton) {
            // Unlike the regular screen, which passes 4, this one passes 2 along with the info.
            EnterpriseInvoiceActivity.start(getActivity(),
                2, invoiceInfo);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The key differs from the regular screen, which reads "regular_invoice".
        if (getArguments() != null) {
            invoiceInfo = getArguments().getParcelable("invoice_info");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(LayoutIds.fragment_special_invoice_detail, viewgroup, false);
        leftButton = view.findViewById(ViewIds.tv_left);
        middleTitle = view.findViewById(ViewIds.tv_middle);
        rightButton = view.findViewById(ViewIds.tv_right);
        invoiceHeadView = view.findViewById(ViewIds.tv_invoice_head);
        invoiceTaxIdView = view.findViewById(ViewIds.tv_invoice_tax_id);
        registerAddressView = view.findViewById(ViewIds.tv_company_register_adr);
        companyPhoneView = view.findViewById(ViewIds.tv_company_phone);
        openBankView = view.findViewById(ViewIds.tv_open_bank);
        openAccountView = view.findViewById(ViewIds.tv_open_account);
        consigneeView = view.findViewById(ViewIds.tv_consignee);
        consigneePhoneView = view.findViewById(ViewIds.tv_consignee_phone);
        consigneeAddressView = view.findViewById(ViewIds.tv_consignee_address);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        middleTitle.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);
        middleTitle.setText(StringIds.str_special_invoice_info);
        rightButton.setText(StringIds.str_edit);
        // Without an argument, the views stay as inflated until a matching event arrives.
        if (invoiceInfo != null) {
            fillViews();
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    private void fillViews() {
        setTextOrPlaceholder(invoiceHeadView, invoiceInfo.title);
        setTextOrPlaceholder(invoiceTaxIdView, invoiceInfo.taxNo);
        setTextOrPlaceholder(registerAddressView, invoiceInfo.enterpriseRegistryAddress);
        setTextOrPlaceholder(companyPhoneView, invoiceInfo.enterpriseLandline);
        setTextOrPlaceholder(openBankView, invoiceInfo.bankName);
        setTextOrPlaceholder(openAccountView, invoiceInfo.cardNo);
        setTextOrPlaceholder(consigneeView, invoiceInfo.consignee);
        setTextOrPlaceholder(consigneePhoneView, invoiceInfo.consigneePhone);

        // Each address part falls back to "", so the check and joins below never see null.
        String pro = invoiceInfo.provinceName == null ? "" : invoiceInfo.provinceName;
        String city = invoiceInfo.cityName == null ? "" : invoiceInfo.cityName;
        String district = invoiceInfo.areaName == null ? "" : invoiceInfo.areaName;
        String street = invoiceInfo.streetName == null ? "" : invoiceInfo.streetName;
        String addr = invoiceInfo.consigneeAddress == null ? "" : invoiceInfo.consigneeAddress;

        // Skip the province when the city name already contains it
        if (city.contains(pro)) {
            // Example: province "Beijing" with city "Beijing City" takes this branch and drops the
            // province. A null or empty province also lands here, since every string contains "".
            setTextOrPlaceholder(consigneeAddressView,
                    TextJoiner.join(city, district, street, addr));
        } else {
            // Example: province "Guangdong" with city "Shenzhen" reaches this branch, so the
            // province leads the joined address.
            setTextOrPlaceholder(consigneeAddressView,
                    NumberFormatUtil.concat(pro,
                            city, district, street, addr));
        }
    }

    private void setTextOrPlaceholder(TextView view, String value) {
        // Null or empty values, e.g. a bankName of "", show the str_no_input placeholder rather
        // than a blank row.
        if (value == null || TextUtils.isEmpty(value)) {
            view.setText(StringIds.str_no_input);
        } else {
            view.setText(value);
        }
    }

}

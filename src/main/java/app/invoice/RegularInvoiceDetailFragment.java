/*
 * Read-only screen for a regular invoice's title, notify phone, tax number and notify email. The
 * info comes from the "regular_invoice" argument in onCreate and is shown in onViewCreated. While
 * attached, the fragment also listens on the EventBus and redraws when a non-special
 * SpecialInvoiceEvent brings new info. Views are bound in onCreateView, which runs before
 * onViewCreated and onActivityCreated use them. The left title button closes the activity, and the
 * right one opens EnterpriseInvoiceActivity with the current info for editing.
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
import app.resources.LayoutIds;
import app.res5.StringIds;
import app.res5.ViewIds;

import com.zenvarix.app.workreport.activity.EnterpriseInvoiceActivity;
import com.zenvarix.app.workreport.event.SpecialInvoiceEvent;
import com.zenvarix.app.workreport.model.SpecialInvoiceInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class RegularInvoiceDetailFragment extends BaseNetFragment implements View.OnClickListener {

    private TextView companyNameView, receivePhoneView, taxIdView, receiveEmailView;
    private TextView leftButton, middleTitle, rightButton;

    /**
     * Null when no arguments were passed. Each matching event replaces it, so the edit button
     * always sends the latest info.
     */
    private SpecialInvoiceInfo invoiceInfo;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registered here and unregistered in onDetach. Events therefore reach the fragment only
        // while it is attached, and the bus does not keep it after detach.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        if (view == leftButton) {
            getActivity().finish();
        } else if (view == rightButton) {
            EnterpriseInvoiceActivity.start(getActivity(), 4, invoiceInfo);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            invoiceInfo = getArguments().getParcelable("regular_invoice");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(LayoutIds.fragment_regular_invoice_detail, viewgroup, false);
        leftButton = view.findViewById(ViewIds.tv_left);
        middleTitle = view.findViewById(ViewIds.tv_middle);
        rightButton = view.findViewById(ViewIds.tv_right);
        companyNameView = view.findViewById(ViewIds.tv_company_name);
        receivePhoneView = view.findViewById(ViewIds.tv_recv_phone_number);
        taxIdView = view.findViewById(ViewIds.tv_tax_id);
        receiveEmailView = view.findViewById(ViewIds.tv_recv_email);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceRefrsh(SpecialInvoiceEvent spEvent) {
        // Special invoices are left to SpecialInvoiceDetailFragment. Events without info are
        // dropped, so fillViews never reads a null object.
        if (!spEvent.isSpecialInvoice() && spEvent.getSpecialInvoiceInfo() != null) {
            this.invoiceInfo = spEvent.getSpecialInvoiceInfo();
            fillViews();
        }
    }

    //初始化创建视图
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        middleTitle.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);
        middleTitle.setText(StringIds.str_regular_invoice_info);
        rightButton.setText(StringIds.str_edit);
        // With no argument, the fields stay as inflated until a matching event arrives.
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

    //初始化普通发票信息
    private void fillViews() {
        setTextOrPlaceholder(companyNameView, invoiceInfo.title);
        setTextOrPlaceholder(receivePhoneView, invoiceInfo.notifyPhone);
        setTextOrPlaceholder(taxIdView, invoiceInfo.taxNo);
        setTextOrPlaceholder(receiveEmailView, invoiceInfo.notifyMail);
    }

    private void setTextOrPlaceholder(TextView view, String value) {
        // Null and empty both show the str_no_input placeholder. For example, a taxNo of ""
        // displays that string instead of a blank.
        if (value == null || TextUtils.isEmpty(value)) {
            view.setText(StringIds.str_no_input);
        } else {
            view.setText(value);
        }
    }
}

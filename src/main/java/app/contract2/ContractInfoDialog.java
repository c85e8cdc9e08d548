/*
 * Shows one customer's contact details in a full-width dialog that cannot be cancelled, and
 * reports which action the user chose. The caller sets the customer and listener, then calls
 * showDialog. onCreateView finds the views, onViewCreated fills them from the customer and shows
 * either the completed-details block or the prompt to complete, and onActivityCreated wires the
 * clicks. Each action button calls the matching listener method with the same customer and then
 * dismisses the dialog.
 */
package app.contract2;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.sydetro.customer.model.CustomerBean;
import com.zenvarix.uicomp.widget.CharacterImageView;

import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.resource5.DialogStyleRes;
import app.core.CommonUtils;

public class ContractInfoDialog extends DialogFragment implements DialogInterface.OnKeyListener, View.OnClickListener {
    /**
     * Fragment tag passed to show, so the dialog can be found in the FragmentManager under its
     * class's simple name.
     */
    private static final String TAG = ContractInfoDialog.class.getSimpleName();
    private Button completeButton;
    private CharacterImageView avatarView;
    private TextView addressView;
    /**
     * May stay null; every button still dismisses the dialog without it.
     */
    private ContractActionListener listener;
    private ConstraintLayout completedLayout;
    private ImageView closeView;
    private CustomerBean customer;
    private Button inputButton;
    private TextView modifyView;
    private TextView mobileView;
    private TextView nameView;
    private TextView titleView;
    private TextView uncompleteHintView;

    /**
     * Returns early while this fragment is already added, so a repeated call does not show the
     * same instance twice.
     */
    public final void showDialog(FragmentManager fragmentManager) {
        if (isAdded()) {
            return;
        }
        super.show(fragmentManager, TAG);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All four views were found in onCreateView, which runs before this callback.
        completeButton.setOnClickListener(this);
        inputButton.setOnClickListener(this);
        modifyView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Input, modify and complete each hand the current customer to the listener and then
        // dismiss. The customer is null if setCustomer was never called. Close only dismisses, and
        // a click on any other view does nothing.
        if (view == inputButton) {
            ContractActionListener out = listener;
            if (out != null) {
                out.onInputInfo(customer);
            }
            dismiss();
        } else if (view == modifyView) {
            ContractActionListener from = listener;
            if (from != null) {
                from.onModifyInfo(customer);
            }
            dismiss();
        } else if (view == closeView) {
            dismiss();
        }else if (view ==completeButton) {
            ContractActionListener fn = listener;
            if (fn != null) {
                fn.onCompleteInfo(customer);
            }
            dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, used here with a custom theme.
        setStyle(0, DialogStyleRes.Oblatix_ProgressDialog_Style);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.contract_info_dialog, container, false);
        titleView = rootView.findViewById(ResourceIds.tv_contract_title);
        avatarView = rootView.findViewById(ResourceIds.img_icon);
        nameView = rootView.findViewById(ResourceIds.tv_contract_name);
        mobileView = rootView.findViewById(ResourceIds.tv_contract_mobile);
        addressView = rootView.findViewById(ResourceIds.tv_contract_address);
        inputButton = rootView.findViewById(ResourceIds.btn_input);
        modifyView = rootView.findViewById(ResourceIds.tv_modify_info);
        closeView = rootView.findViewById(ResourceIds.iv_close);
        completedLayout = rootView.findViewById(ResourceIds.lay_completed_info);
        completeButton = rootView.findViewById(ResourceIds.btn_complete_info);
        uncompleteHintView = rootView.findViewById(ResourceIds.tv_uncomplete_info_hint);
        avatarView.setTextSize(10);
        return rootView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // The dialog is full width and centred. The window exists only once the dialog is started.
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @Override
    public final void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        // Back presses and taps outside the dialog cannot close it, so with onKey the dialog
        // closes only through the dismiss calls in onClick.
        setCancelable(false);
        if (getDialog() != null) {
            getDialog().setOnKeyListener(this);
        }
        // With no customer set, every view keeps its layout default. For a complete customer,
        // completedLayout shows the name, default mobile and address, and the complete button and
        // hint are hidden. For an incomplete customer only the button and hint show, and the
        // detail fields stay unfilled.
        if (this.customer != null) {
            boolean isInfoComplete = customer.isInfoComplete();
            completedLayout.setVisibility(isInfoComplete ? View.VISIBLE : View.GONE);
            completeButton.setVisibility(isInfoComplete ? View.GONE : View.VISIBLE);
            uncompleteHintView.setVisibility(isInfoComplete ? View.GONE : View.VISIBLE);
            titleView.setText(customer.getTitle());
            if (isInfoComplete) {
                avatarView.showAvatar(CommonUtils.getPersonAvatarUrl(this.customer.username, false), this.customer.contactName);
                nameView.setText(this.customer.contactName);
                mobileView.setText(this.customer.getDefaultMobile());
                CustomerBean.AddressBean address = this.customer.address;
                // A null address shows as an empty string, not as text.
                String fullAddress = address == null ? "" : address.getFullAddress();
                addressView.setText(fullAddress);
            }
        }
    }

    /**
     * Must be called before the view is created for the fields to show this customer. A later call
     * only changes what the listener receives on click.
     */
    public final void setCustomer(CustomerBean customerBean) {
        this.customer = customerBean;
    }

    public final void setListener(ContractActionListener contractActionListener) {
        this.listener = contractActionListener;
    }

    /**
     * Callbacks for the three action buttons. Each receives the customer held by the dialog when
     * it was clicked.
     */
    public interface ContractActionListener {
        void onInputInfo(CustomerBean customerBean);
        void onModifyInfo(CustomerBean customerBean);
        void onCompleteInfo(CustomerBean customerBean);
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes both back key events, and every other key passes through.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}

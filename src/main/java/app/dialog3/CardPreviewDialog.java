/*
 * Shows a centered, full-width card as a dialog fragment: a company name, a contract phone and a
 * QR code image loaded by Glide. Back presses and outside touches cannot close it. Callers pass
 * the three values to setInfo and then call showDialog. onCreateView binds the views,
 * onViewCreated fills them from the stored values and wires the close view, and onStart sizes and
 * dims the window. The values live only in fields, so setInfo has to run before the view is
 * created for them to appear.
 */
package app.dialog3;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

import app.clicklistener2.LayoutRes;
import app.clicklistener2.ResourceIds;
import app.clicklistener2.StyleRes;

public class CardPreviewDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    private static final String TAG = CardPreviewDialog.class.getSimpleName();
    private ImageView qrCodeView;
    private TextView companyNameView;
    private TextView contractPhoneView;
    private ImageView closeView;
    private String companyName;
    private String contractPhone;
    private String qrCodeUrl;

    /**
     * Only stores the values; onViewCreated reads them, so calling this after the view exists
     * changes nothing on screen.
     */
    public final void setInfo(String companyName, String contractPhone, String qrCodeUrl) {
        this.companyName = companyName;
        this.contractPhone = contractPhone;
        this.qrCodeUrl = qrCodeUrl;
    }

    public final void showDialog(FragmentManager manager) {
        // Skips show when the fragment is already added, so a second call while it is showing does
        // not add it twice under the same tag.
        if (!this.isAdded()) {
            super.show(manager, TAG);
        }
    }

    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so the look comes from the given theme alone.
        this.setStyle(0, StyleRes.Oblatix_ProgressDialog_Style);
    }

    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.card_preview_fragment, container, false);
        this.companyNameView = view.findViewById(ResourceIds.tv_company_name);
        this.contractPhoneView = view.findViewById(ResourceIds.tv_contract_phone);
        this.qrCodeView = view.findViewById(ResourceIds.iv_qr_code);
        this.closeView = view.findViewById(ResourceIds.iv_close);
        return view;
    }

    public final void onStart() {
        super.onStart();
        // Runs in onStart because the dialog window exists by then; the window spans the full
        // width, fits its content height and sits centered.
        WindowManager.LayoutParams attributes = this.getDialog().getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.dimAmount = 0.6F;
        // The shared style turns the dim off; this dialog dims the screen behind it.
        attributes.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        this.getDialog().getWindow().setAttributes(attributes);
    }

    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog is not cancelable and the key listener swallows back, so closing is left to
        // the close view's listener.
        this.setCancelable(false);
        if (this.getDialog() != null) {
            this.getDialog().setOnKeyListener(this);
        }

        this.closeView.setOnClickListener(new CardPreviewCloseListener(this));
        // An empty or null value leaves the layout's own text or image in place.
        if (!TextUtils.isEmpty(this.companyName)) {
            this.companyNameView.setText(this.companyName);
        }

        if (!TextUtils.isEmpty(this.contractPhone)) {
            this.contractPhoneView.setText(this.contractPhone);
        }

        if (!TextUtils.isEmpty(this.qrCodeUrl)) {
            Glide.with(this.getContext()).load(this.qrCodeUrl).into(this.qrCodeView);
        }
    }

    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes both key down and key up, so the dialog stays open.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}

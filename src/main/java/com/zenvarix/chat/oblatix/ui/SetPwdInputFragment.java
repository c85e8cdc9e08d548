/*
 * Shows the screen that sends an SMS code. onCreateView inflates the layout, shows the hint
 * resource and a masked phone number, and the send button requests an SMS for the signed-in
 * username through the red packet service. The hint and phone setters only take effect if called
 * before the view is created, since onCreateView reads both once.
 */
package com.zenvarix.chat.oblatix.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.RedPackService;
import com.zenvarix.basic.SessionManager;
import app.base.BaseNetFragment;
import app.common.NumberFormatUtil;
import app.core.CommonUtils;
import app.res3.ColorRes;
import app.res3.IdRes;
import app.res3.LayoutRes;
import app.res3.StringIds;
import app.util.StringValidator;
import listener.InputListener;

public class SetPwdInputFragment extends BaseNetFragment implements View.OnClickListener {
    private TextView tvPhone;
    private TextView tvHint;
    private Button btnSend;
    private String phone = "";
    /**
     * Read once by onCreateView and passed to setText as a resource id, so it must hold a valid
     * string resource by then.
     */
    private int hintResId;

    @Override
    protected final void initImmersionBar() {
        NumberFormatUtil.applyBarColors(com.gyf.immersionbar.ImmersionBar.with(this), ColorRes.color1, ColorRes.color1, true, true);
    }


    InputListener presenter;

    public final void setPresenter(InputListener presenter) {
        this.presenter = presenter;
    }

    public final void setHintResId(int resId) {
        hintResId = resId;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        if (v == btnSend) {
            // Each tap builds a service against the pocket API host and runs the SMS request for
            // the session username, showing the loading text while it runs.
            RedPackService service = RetrofitManager.getInstance().createService(ServerUrlConfig.getPocketApiUrl(), RedPackService.class);
            doNetRequest(service.sendsms(SessionManager.getInstance().getUsername()), StringIds.loading,new ParentRefreshCallback(this));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.send_sms_fragment, container,false);
        tvPhone = view.findViewById(IdRes.tv_phone);
        tvHint = view.findViewById(IdRes.tv_sendsms_hint);
        btnSend = view.findViewById(IdRes.btn_sendsms);
        btnSend.setOnClickListener(this);
        tvHint.setText(hintResId);


        // Mask the middle digits of a valid mobile number
        String hidePhone = "";
        if (!CommonUtils.isEmptyString(phone) && StringValidator.isMobileNumber(phone)) {
            // Keeps the first three characters and everything from index 7 on, e.g. 13812345678
            // becomes 138****5678. An empty or non-matching phone leaves the text empty.
            hidePhone = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        tvPhone.setText(hidePhone);



        return view;
    }
}

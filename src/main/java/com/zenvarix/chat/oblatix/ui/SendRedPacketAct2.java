/*
 * Sends a group red packet from the chat room screen, building on RedPacketBaseActivity. initData
 * reads the target and class-name extras and shows the room's member count. initViews checks the
 * packet count as it is typed, and updateSubmitState checks the amount and count against limits to
 * enable submit or show an error. submitPassword posts the packet with the payment password
 * hashed.
 */
package com.zenvarix.chat.oblatix.ui;

import android.text.Editable;
import android.text.TextUtils;

import app.chatroom.ChatRoomCache;
import app.click.SimpleTextWatcher;
import app.res3.StringIds;
import app.util.Md5;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.RedPackService;
import com.zenvarix.basic.SessionManager;

public final class SendRedPacketAct2 extends RedPacketBaseActivity {

    private String className;

    @Override
    final void initData() {
        // targetNickname takes the "intent_chatrom_id" extra and is sent as the second argument of
        // sendredpacket.
        this.targetNickname = getIntent().getStringExtra("intent_chatrom_id");
        // The member count is read from ChatRoomCache when the screen opens.
        this.groupNumbView.setText(getString(StringIds.str_chatrom_user_numb, ChatRoomCache.getInstance().getMemberCount()));
        this.className = getIntent().getStringExtra("intent_chatrom_CLASSNAME ");
    }

    @Override
    protected final void initViews() {
        super.initViews();
        this.numbEdit.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Count checking needs the loaded balance; without it only a toast is shown.
                if (balance == null || TextUtils.isEmpty(balance.amount)) {
                    showToastMessage("获取余额失败，请退出后重试", false);
                } else {
                    validateCount(s.toString().trim());
                }
            }

        });
    }

    @Override
    protected final void submitPassword(String password) {

        Md5 md5 = new Md5();

        // A blank message falls back to the str_red_wish_hint text. Otherwise the text is trimmed
        // and its newlines removed, so " hi\nall " becomes "hiall".
        String postscript = androidx.camera.camera2.internal.TextFieldHelper.isBlank(postscriptEdit) ? getString(StringIds.str_red_wish_hint) : postscriptEdit.getText().toString().trim().replace("\n", "");

        // The count is parsed again so leading zeros drop: "007" is sent as "7". The password goes
        // through hashString twice, with the inner result hashed again.
        doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getPocketApiUrl(), RedPackService.class).sendredpacket(
                SessionManager.getInstance().getUsername(),
                targetNickname,
                className,
                formattedAmount,
                "" + Integer.parseInt(this.numbEdit.getText().toString()),
                md5.hashString(md5.hashString(password)),
                postscript,
                1
        ), StringIds.loading, false, new OblatixCallBack.IRequestResponse() {

            @Override
            public void onSuccess(Object object) {
                JSONObject jsonObject = (JSONObject)object;
                // On success the response JSON is passed to returnEnvelope.
                returnEnvelope(jsonObject);
            }

            @Override
            public void onFail(String errcode, String errMsg, Object object) {
                JSONObject jsonObject = (JSONObject)object;
                // Error handling and dismissing untranDialog run only while the activity is not
                // finishing.
                if (!isFinishing()) {
                    handleError(errcode, errMsg, jsonObject);
                    untranDialog.dismiss();
                }
            }

        });
    }

    @Override
    protected final void updateSubmitState() {
        String totalNumb = com.airbnb.lottie.parser.moshi.FieldText.trimmed(this.numbEdit);

        // An empty amount or count disables submit but does not return, so the limit checks below
        // still run on whatever amount is present.
        if( (TextUtils.isEmpty(formattedAmount) || TextUtils.isEmpty(totalNumb)) ) {
            this.submitButton.setEnabled(false);
        }

        // Amount limits are checked first. Above 20000, or above balance.amount, shows an error
        // and stops; 25000 fails here whatever the count.
        if( !TextUtils.isEmpty(formattedAmount) && Float.valueOf(formattedAmount) > 20000.00F ) {
            showErrorHint(getString(StringIds.str_money_max_error));
            setMoneyErrorState(true);
            return;
        }

        if( !TextUtils.isEmpty(formattedAmount) && Float.valueOf(formattedAmount) > Float.valueOf(balance.amount) ) {
            showErrorHint(getString(StringIds.str_excess_error));
            setMoneyErrorState(true);
            return;
        }

        // These literal zero forms keep submit disabled and clear any error shown, skipping the
        // per-packet checks.
        if(formattedAmount.equals("0.00") || formattedAmount.equals(".00") || formattedAmount.equals("00000") || formattedAmount.equals("00000.00")) {
            if(errorShown) {
                hideErrorHint();
                setMoneyErrorState(false);
            }
            submitButton.setEnabled(false);
        } else {
            // Minimum per packet in hundredths: amount*100/count below 1 fails. For example, 0.05
            // across 10 packets gives 0.5.
            if(!TextUtils.isEmpty(formattedAmount) && !TextUtils.isEmpty(totalNumb) && Float.valueOf(formattedAmount)*100/Integer.parseInt(totalNumb) < 1) {
                showErrorHint(getString(StringIds.str_money_min_error));
                setMoneyErrorState(true);
                return;
            }
            // The per-packet maximum applies only when the total is over 200. 250 in 1 packet
            // fails at 250 each, but 250 in 2 packets passes at 125 each.
            if(!TextUtils.isEmpty(formattedAmount) && !TextUtils.isEmpty(totalNumb) && Float.valueOf(formattedAmount) > 200F
                    && Float.valueOf(formattedAmount)/Integer.parseInt(totalNumb) > 200F) {
                showErrorHint(getString(StringIds.str_money_max_single_error));
                setMoneyErrorState(true);
                return;
            }
            // The count must be 1 to 100. An error here marks the count field and clears the money
            // error state.
            if(totalNumb.length() > 0 && Integer.parseInt(totalNumb) == 0) {
                showErrorHint(getString(StringIds.str_numb_error));
                setNumbErrorState(true);
                setMoneyErrorState(false);
                return;
            }
            if(totalNumb.length() > 0 && Integer.parseInt(totalNumb) > 100) {
                showErrorHint(getString(StringIds.str_numb_max_error));
                setNumbErrorState(true);
                setMoneyErrorState(false);
                return;
            }
            // Every check has passed, so any earlier error hint is removed before the button state
            // is decided.
            if(errorShown) {
                hideErrorHint();
                setMoneyErrorState(false);
            }
            // Submit is enabled only when both fields are present and greater than zero.
            if(!TextUtils.isEmpty(formattedAmount) && !TextUtils.isEmpty(totalNumb) && Float.valueOf(formattedAmount) > 0 && Integer.parseInt(totalNumb) > 0) {
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
            }
        }
    }

}

/*
 * Red packet screen for sending to a single person, built on RedPacketBaseActivity: it hides the
 * packet-count and greeting inputs, shows who receives it, and checks the amount against the
 * balance and a cap of 200. submitPassword sends the packet with a twice-MD5-hashed password and
 * passes the reply to returnEnvelope or handleError; showBalance can put up a dialog that closes
 * the screen. launch builds the intent whose extras initViews, initData and submitPassword read.
 */
package com.zenvarix.chat.oblatix.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res3.IdRes;
import app.res3.ResStyle;
import app.res3.StringIds;
import app.util.Md5;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.RedPackService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.chat.oblatix.model.Balance;
import com.zenvarix.dialog.CommonTwoButtonDialog;

public final class RedPacketP2pActivity extends RedPacketBaseActivity {
    public final static int DEFAULT = 0;
    private CommonTwoButtonDialog closeDialog;
    private TextView recipientText;

    @Override
    protected final void initTopBar() {
        super.initTopBar();
        titleView.setText(StringIds.title_input_red_packet_P2P);
    }

    @Override
    protected final void initViews(){
        super.initViews();
        ((LinearLayout) findViewById(IdRes.lay_input_numb)).setVisibility(View.GONE);
        groupNumbView.setVisibility(View.GONE);
        // The recipient line is filled from the "intent_target_nickname" extra set by launch.
        recipientText = findViewById(IdRes.tv_red_packet_who);
        String nickname = getIntent().getStringExtra("intent_target_nickname");
        recipientText.setText(getString(StringIds.chatroom_readpack_to_hint, nickname));
        recipientText.setVisibility(View.VISIBLE);
        postscriptEdit.setVisibility(View.GONE);
    }

    @Override
    protected final void submitPassword(String password) {
        Md5 md5 = new Md5();
        String wish = "";
        // The greeting field is hidden in initViews, so a blank field falls back to the default
        // wish text; otherwise the text is trimmed and its line breaks removed.
        if (androidx.camera.camera2.internal.TextFieldHelper.isBlank(postscriptEdit)) {
            wish = getString(StringIds.str_red_wish_special_hint);
        } else {
            String text1 = postscriptEdit.getText().toString().trim().replace("\n", "");
            wish = text1;
        }
        // p2pSend gets the username, account id, amount, MD5 applied twice to the password, the
        // nickname extra, the wish, a fixed 1, and targetNickname, which initData fills from the
        // chat room id extra.
        doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getPocketApiUrl(), RedPackService.class)
                .p2pSend(SessionManager.getInstance().getUsername(),
                        accountId, formattedAmount,
                        md5.hashString(md5.hashString(password)),getIntent().getStringExtra("intent_target_nickname"), wish, 1, targetNickname), StringIds.loading, false, new OblatixCallBack.IRequestResponse() {
            @Override
            public final void onSuccess(Object object) {
                JSONObject data = (JSONObject) object;
                returnEnvelope(data);
            }
            @Override
            public final void onFail(String errorCode, String errorMessage, Object object) {
                JSONObject data = (JSONObject) object;
                // Error handling and dismissing untranDialog happen only while the activity is not
                // finishing.
                if (!isFinishing()) {
                    handleError(errorCode, errorMessage, data);
                    untranDialog.dismiss();
                }
            }
        });
    }

    @Override
    final void initData() {
        // launch stores the chat room id under "intent_chatrom_id", and that value becomes
        // targetNickname.
        targetNickname = getIntent().getStringExtra("intent_chatrom_id");
    }

    /**
     * Checks the amount in order: above balance, above 200, a zero-like string, then anything
     * else. With a balance of "300", "250.00" passes the first test and fails the second, showing
     * the single-send limit error; "0.00" clears any shown error and disables submit.
     */
    @Override
    final void updateSubmitState() {
        // An empty amount disables submit here and again in the last branch, since none of the
        // middle tests match it.
        if(TextUtils.isEmpty(formattedAmount)){
            submitButton.setEnabled(false);
        }
        if (!TextUtils.isEmpty(formattedAmount) && Float.valueOf(formattedAmount) > Float.valueOf(balance.amount)) {
            showErrorHint(getString(StringIds.str_excess_error));
            setMoneyErrorState(true);
        } else if (!TextUtils.isEmpty(formattedAmount) && Float.valueOf(formattedAmount) > 200){
            showErrorHint(getString(StringIds.str_money_max_single_error));
            setMoneyErrorState(true);
        } else if (formattedAmount.equals("0.00") || formattedAmount.equals(".00") || formattedAmount.equals("00000") || formattedAmount.equals("00000.00")) {
            if (errorShown) {
                hideErrorHint();
                setMoneyErrorState(false);
            }
            submitButton.setEnabled(false);
        } else {
            if (errorShown) {
                hideErrorHint();
                setMoneyErrorState(false);
            }

            if(!TextUtils.isEmpty(formattedAmount)){
                submitButton.setEnabled(true);
            }else{
                submitButton.setEnabled(false);
            }
        }
    }

    /**
     * @param activity       activity's instance
     * @param accountId      user's account id
     * @param targetNickname target user's nickname
     * @param chatromaccid   chat room id
     */
    public static void launch(Activity activity,String accountId, String targetNickname, String chatromaccid) {
        Intent intent = new Intent(activity, RedPacketP2pActivity.class);
        intent.putExtra("intent_account_id", accountId);
        intent.putExtra("intent_chatrom_id", chatromaccid);
        intent.putExtra("intent_target_nickname", targetNickname);
        // Request code 6001 identifies this screen's result to the calling activity.
        activity.startActivityForResult(intent, 6001);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void showBalance(Balance balance) {
        super.showBalance(balance);
        // For balance type 2 with selreVelRight 0, an OK-only dialog is shown, and confirming
        // finishes this screen.
        if (balance.type == 2 && balance.selreVelRight == 0) {
            // The dialog and its listener are built once and reused on later balance updates;
            // cancel does nothing.
            if (closeDialog == null) {
                closeDialog = new CommonTwoButtonDialog(this, ResStyle.dialog_close_outside);
                closeDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                    @Override
                    public final void onConfirmClick() {
                        closeDialog.dismiss();
                        finish();
                    }

                    @Override
                    public final void onCancelClick() {
                    }
                });
                closeDialog.setOkOnly(true);
            }
            // Body text and OK label are set on every show, not only when the dialog is first
            // built.
            closeDialog.setBodyText("对方暂无红包领取权限");
            closeDialog.setOkText(StringIds.ok);
            closeDialog.show();
        }
    }
}

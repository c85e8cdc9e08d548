/*
 * Screen for sending a red packet to one account, filling in the hooks of RedPacketBaseActivity.
 * It hides the count and group-number inputs that a single recipient does not need.
 * updateSubmitState checks the typed amount against the balance and a single-packet cap of 200
 * before enabling submit. submitPassword sends a p2pSend request with the password hashed twice
 * and a wish text, passing success to returnEnvelope and failure to handleError. When the balance
 * reports type 2 with selreVelRight 0, a blocking dialog closes the page.
 */
package com.zenvarix.chat.oblatix.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.RedPackService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.chat.oblatix.model.Balance;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.netease.nim.uikit.cache.NimUserInfoCache;

import app.util.Md5;
import app.res3.IdRes;
import app.res3.ResStyle;
import app.res3.StringIds;

public final class P2pRedPacketActivity extends RedPacketBaseActivity {
    @Override
    void initData() {
    }

    @Override
    protected final void initTopBar() {
        super.initTopBar();
        titleView.setText(StringIds.title_input_red_packet_P2P);
    }

    @Override
    protected final void initViews() {
        super.initViews();
        LinearLayout batchRedPackLayout = findViewById(IdRes.lay_input_numb);
        batchRedPackLayout.setVisibility(View.GONE);
        groupNumbView.setVisibility(View.GONE);
    }

    @Override
    protected final void submitPassword(String password) {
        // The password is hashed twice with the Md5 helper's hashString, and only that result
        // leaves the device.
        Md5 signer = new Md5();
        String hashPwd = signer.hashString(signer.hashString(password));
        String wish;
        // A blank postscript falls back to the default wish string; otherwise the text is trimmed
        // and newlines are removed.
        if (androidx.camera.camera2.internal.TextFieldHelper.isBlank(postscriptEdit)) {
            wish = getString(StringIds.str_red_wish_hint);
        } else {
            wish = postscriptEdit.getText().toString().trim().replace("\n", "");
        }

        // Sends the current user, the recipient accountId, the formatted amount, the hashed
        // password, the recipient's display name and the wish; both handlers check isFinishing
        // before touching the UI.
        doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getPocketApiUrl()
                        , RedPackService.class).p2pSend(SessionManager.getInstance().getUsername()
                        , accountId, formattedAmount, hashPwd
                        , NimUserInfoCache.getInstance().getUserDisplayName(accountId), wish, 0, null)
                , StringIds.loading, false, new OblatixCallBack.IRequestResponse() {
                    @Override
                    public void onFail(String code, String message, Object result) {
                        JSONObject json = (JSONObject) result;
                        if (!isFinishing()) {
                            handleError(code, message, json);
                            untranDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        JSONObject json = (JSONObject) result;
                        if (!isFinishing()) {
                            returnEnvelope(json);
                        }
                    }
                });
    }

    /**
     * Checks run in order: the balance first, then the 200 cap, then zero-like strings, then
     * non-empty. For example, with a balance of "150.00" an amount of "180.00" shows the excess
     * error, and with a balance of "500" an amount of "250" shows the single-packet maximum error.
     * The first two error branches do not change the button's state. "0.00" disables submit.
     * formattedAmount must be non-null, and any non-empty value must parse as a float.
     */
    @Override
    final void updateSubmitState() {
        // 未输入金额，按钮不可点击
        if (TextUtils.isEmpty(formattedAmount)) {
            submitButton.setEnabled(false);
        }

        float moneyOverflow = 200f;
        if (!TextUtils.isEmpty(formattedAmount) && Float.valueOf(formattedAmount) > Float.valueOf(balance.amount)) {
            showErrorHint(getString(StringIds.str_excess_error));
            setMoneyErrorState(true);
        } else if (!TextUtils.isEmpty(formattedAmount) && Float.valueOf(formattedAmount) > moneyOverflow) {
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

            if (!TextUtils.isEmpty(formattedAmount)) {
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
            }
        }
    }

    /**
     * Built on the first blocked balance and reused on later ones.
     */
    private CommonTwoButtonDialog noPermissionDialog;

    @Override
    protected final void showBalance(Balance balance) {
        super.showBalance(balance);
        // For type 2 with selreVelRight 0, a confirm-only dialog appears and confirming closes the
        // page. The dialog is built once and its text reset on each show.
        if(balance.type==2){
            if (balance.selreVelRight == 0) {
                if (noPermissionDialog == null) {
                    noPermissionDialog = new CommonTwoButtonDialog(P2pRedPacketActivity.this, ResStyle.dialog_close_outside);
                    noPermissionDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                        @Override
                        public void onConfirmClick() {
                            noPermissionDialog.dismiss();
                            finish();
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });

                    noPermissionDialog.setOkOnly(true);
                }

                noPermissionDialog.setBodyText("对方暂无红包领取权限");
                noPermissionDialog.setOkText(StringIds.ok);
                noPermissionDialog.show();
            }
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

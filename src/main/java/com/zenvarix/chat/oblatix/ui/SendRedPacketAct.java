/*
 * A screen for sending a red packet to a group, built on RedPacketBaseActivity, whose input views,
 * balance, formattedAmount and error-state helpers it uses. initData loads the group from the
 * intent and the team cache. The count field is checked as it is typed. updateSubmitState applies
 * the amount and count rules in a fixed order and turns the submit button on or off.
 * submitPassword sends the packet with the entered password hashed twice.
 */
package com.zenvarix.chat.oblatix.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.RedPackService;
import com.zenvarix.basic.SessionManager;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.team.model.Team;
import app.click.SimpleTextWatcher;
import app.res3.StringIds;
import app.util.Md5;

public final class SendRedPacketAct extends RedPacketBaseActivity {
    private Team team;
    private String groupId = "";

    @Override
    protected final void initViews() {
        super.initViews();
        numbEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                // Without a loaded balance the count is not checked; a toast is shown instead.
                if (balance == null || TextUtils.isEmpty(balance.amount)) {
                    showToastMessage("\u83b7\u53d6\u4f59\u989d\u5931\u8d25\uff0c\u8bf7\u9000\u51fa\u540e\u91cd\u8bd5", false);
                } else {
                    validateCount(editable.toString().trim());
                }
            }
        });
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void submitPassword(String str) {
        Md5 md5 = new Md5();
        // A blank postscript falls back to the default wish hint; otherwise the text is trimmed
        // and its newlines are removed.
        String obj = androidx.camera.camera2.internal.TextFieldHelper.isBlank(postscriptEdit) ? getString(StringIds.str_red_wish_hint) :
                postscriptEdit.getText().toString().trim().replace("\n", "");
        // The count is parsed from the field and sent as a string, and the password is MD5-hashed
        // twice before sending.
        doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getPocketApiUrl(), RedPackService.class)
                        .sendredpacket(SessionManager.getInstance().getUsername(), groupId, team.getName(), formattedAmount, ""
                                + Integer.parseInt(numbEdit.getText().toString()), md5.hashString(md5.hashString(str)), obj, 0),
                StringIds.loading, false, new OblatixCallBack.IRequestResponse() {
                    @Override
                    public final void onFail(String errorCode, String Msg, Object data) {
                        JSONObject object = (JSONObject) data;
                        // Errors are handled, and the dialog dismissed, only while the activity is
                        // still alive.
                        if (!isFinishing()) {
                            handleError(errorCode, Msg, object);
                            untranDialog.dismiss();
                        }
                    }

                    @Override
                    public final void onSuccess(Object obj) {
                        JSONObject object = (JSONObject) obj;
                        returnEnvelope(object);
                    }
                });
    }

    @Override
    protected final void initData() {
        groupId = getIntent().getStringExtra("intent_group_id");
        // The group is looked up in the team cache by the intent's group id, and its member count
        // fills the header text.
        team = TeamDataCache.getInstance().getTeamById(groupId);
        groupNumbView.setText(getString(StringIds.str_group_user_numb, team.getMemberCount()));
    }

    @Override
    protected final void updateSubmitState() {
        String count = com.airbnb.lottie.parser.moshi.FieldText.trimmed(numbEdit);
        // Disabling here does not return; the chain below still runs, but it enables the button
        // again only when both fields are filled.
        if (TextUtils.isEmpty(formattedAmount) || TextUtils.isEmpty(count)) {
            submitButton.setEnabled(false);
        }
        // The first rule that matches wins. The rules are: total over 20000, total over the
        // balance, a zero amount, under one cent per share, over 200 per share, count 0, and count
        // over 100.
        if (!TextUtils.isEmpty(formattedAmount) && Float.valueOf(formattedAmount) > 20000.0f) {
            showErrorHint(getString(StringIds.str_money_max_error));
            setMoneyErrorState(true);
        } else if (!TextUtils.isEmpty(formattedAmount) && Float.valueOf(formattedAmount) > Float.valueOf(balance.amount)) {
            showErrorHint(getString(StringIds.str_excess_error));
            setMoneyErrorState(true);
        } else if (formattedAmount.equals("0.00") || formattedAmount.equals(".00") || formattedAmount.equals("00000") || formattedAmount.equals("00000.00")) {
            if (errorShown) {
                hideErrorHint();
                setMoneyErrorState(false);
            }
            submitButton.setEnabled(false);
        } else if (!TextUtils.isEmpty(formattedAmount) && !TextUtils.isEmpty(count)
                && (Float.valueOf(formattedAmount) * 100.0f) / ((float) Integer.parseInt(count)) < 1.0) {
            showErrorHint(getString(StringIds.str_money_min_error));
            setMoneyErrorState(true);
        } else if (!TextUtils.isEmpty(formattedAmount) && !TextUtils.isEmpty(count) && Float.valueOf(formattedAmount) > 200.0f
                && Float.valueOf(formattedAmount) / ((float) Integer.parseInt(count)) > 200.0f) {
            showErrorHint(getString(StringIds.str_money_max_single_error));
            setMoneyErrorState(true);
        } else if (count.length() > 0 && Integer.parseInt(count) == 0) {
            showErrorHint(getString(StringIds.str_numb_error));
            setNumbErrorState(true);
            setMoneyErrorState(false);
        }  else if (count.length() > 0 && Integer.parseInt(count) > 100) {
            showErrorHint(getString(StringIds.str_numb_max_error));
            setNumbErrorState(true);
            setMoneyErrorState(false);
        } else {
            if (errorShown) {
                hideErrorHint();
                setMoneyErrorState(false);
                setNumbErrorState(false);
            }
            if (!TextUtils.isEmpty(formattedAmount) && !TextUtils.isEmpty(count) && Float.valueOf(formattedAmount) > 0.0f && Integer.parseInt(count) > 0) {
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
            }
        }
    }

}

/*
 * Shared base for screens that enter a red-packet amount and pay it with a wallet password.
 * onCreate binds the common views, runs the subclass initData, then requests the balance, which
 * BalanceCallback stores and shows. Every money edit goes through formatMoney, which restores the
 * last accepted text on malformed input and otherwise shows a two-decimal amount and calls
 * updateSubmitState. Submit opens either a set-password prompt or the password dialog, whose input
 * goes to the subclass submitPassword. returnEnvelope packs a reply into the activity result, and
 * handleError maps error codes to dialogs or a balance refresh.
 */
package com.zenvarix.chat.oblatix.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.RedPackService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.chat.oblatix.dialog.PasswordInputDialog;
import com.zenvarix.chat.oblatix.model.Balance;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.gyf.immersionbar.ImmersionBar;

import app.base.BaseActivity;
import app.click.SimpleTextWatcher;
import app.common.NumberFormatUtil;
import app.res3.ColorRes;
import app.res3.IdRes;
import app.res3.LayoutRes;
import app.res3.ResStyle;
import app.res3.StringIds;

import java.text.DecimalFormat;

public abstract class RedPacketBaseActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Created on first use in showPwdDialog and reused after that; dismissed in onDestroy if still
     * showing.
     */
    protected PasswordInputDialog untranDialog;
    private CommonTwoButtonDialog setPwdDialog;
    /**
     * Created by handleError for codes 90104 and 90103 respectively, then reused.
     */
    CommonTwoButtonDialog forgetPwdDialog;
    CommonTwoButtonDialog freezeDialog;
    protected TextView cancelButton;
    protected TextView titleView;
    protected TextView errorHintView;
    protected TextView leftMoneyView;
    protected TextView groupNumbView;
    protected EditText moneyEdit;
    protected TextView moneyView;
    protected EditText numbEdit;
    protected EditText postscriptEdit;
    protected Button submitButton;
    protected TextView moneyTitleView;
    protected TextView moneyUnitView;
    protected TextView numbTitleView;
    protected TextView numbUnitView;
    /**
     * Null until BalanceCallback succeeds; onClick and onActivityResult read it without a null
     * check, while the money watcher checks it first.
     */
    protected Balance balance;
    /**
     * Latest two-decimal amount from formatMoney, e.g. "0.50", returned as exclusiveAmount.
     */
    protected String formattedAmount = "";
    protected String targetNickname;
    protected String accountId;
    /**
     * Last money text that passed formatMoney's checks; rejected input is replaced with it.
     */
    private String lastMoneyInput = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the balance request, which sends it together with the user name.
        accountId = getIntent().getStringExtra("intent_account_id");
        setContentView(LayoutRes.input_red_packet_activity);
        initTopBar();
        initViews();
        // Runs after initTopBar and initViews, so subclasses can use the bound views.
        initData();
        // Until BalanceCallback fills balance, each money edit only shows a toast.
        doNetRequest(RetrofitManager.getInstance().
                        createService(ServerUrlConfig.getPocketApiUrl(), RedPackService.class)
                        .getbalance(SessionManager.getInstance().getUsername(), accountId),
                StringIds.loading, false, new BalanceCallback(RedPacketBaseActivity.this));
    }
    protected void initTopBar() {
        cancelButton = findViewById(IdRes.tv_left);
        cancelButton.setOnClickListener(this);

        titleView = findViewById(IdRes.tv_middle);
        titleView.setText(StringIds.title_input_red_packet);
    }

    abstract void initData();

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Each dialog that exists and is still showing is dismissed so that none outlives the
        // destroyed window.
        if (null != setPwdDialog && setPwdDialog.isShowing()) {
            setPwdDialog.dismiss();
        }
        if (null != forgetPwdDialog && forgetPwdDialog.isShowing()) {
            forgetPwdDialog.dismiss();
        }
        if (null != freezeDialog && freezeDialog.isShowing()) {
            freezeDialog.dismiss();
        }
        if (null != untranDialog && untranDialog.isShowing()) {
            untranDialog.dismiss();
        }
    }

    @Override
    protected final void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        NumberFormatUtil.applyBarColors(immersionBar, ColorRes.C1, ColorRes.C1, true, true);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Sets the status bar to red_packet_title on every resume, apart from the C1 colors chosen
        // in initImmersionBar.
        immersionBar.statusBarColor(ColorRes.red_packet_title);
        immersionBar.init();
    }

    protected void initViews() {
        errorHintView = findViewById(IdRes.tv_error_hint);
        leftMoneyView = findViewById(IdRes.tv_left_money);

        groupNumbView = findViewById(IdRes.tv_group_numb);

        numbEdit = findViewById(IdRes.et_numb);
        moneyView = findViewById(IdRes.tv_money);
        moneyEdit = findViewById(IdRes.et_money);
        moneyEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Formats only once a balance with a non-empty amount is loaded; before that every
                // edit shows a toast asking the user to leave and retry.
                if (null != balance && !TextUtils.isEmpty(balance.amount)) {
                    formatMoney(s.toString().trim());
                } else {
                    showToastMessage("获取余额失败，请退出后重试", false);
                }
            }
        });
        postscriptEdit = findViewById(IdRes.ed_postscript);
        submitButton = findViewById(IdRes.btn_submit);
        submitButton.setOnClickListener(this);

        moneyTitleView = findViewById(IdRes.tv_money_title);
        moneyUnitView = findViewById(IdRes.tv_money_unit);
        numbTitleView = findViewById(IdRes.tv_numb_title);
        numbUnitView = findViewById(IdRes.tv_numb_unit);
    }

    /**
     * True while the error hint is slid out; showErrorHint animates only when it is false, and
     * hideErrorHint resets it.
     */
    protected boolean errorShown = false;

    /**
     * Subclass hook, called after a valid count or an accepted money edit, that decides whether
     * submit is enabled.
     */
    abstract void updateSubmitState();

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                // returned from setting the password
                case 1:
                    // Request code 1 is the SetPwdActivity launch in showSetPwdDialog; setting
                    // hasPwd locally sends the next submit to the password dialog without
                    // reloading the balance.
                    balance.hasPwd = 1;
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            // The keyboard is hidden first only when a focused view with a window token exists.
            View view = getCurrentFocus();
            if (view != null && view.getWindowToken() != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(),
                        0);
            }
            finish();
        } else if (v == submitButton) {
            // hasPwd 0 opens the set-password prompt; any other value opens password entry.
            if (balance.hasPwd == 0) {/*未设置*/
                showSetPwdDialog();
                return;
            }
            showPwdDialog();
        }
    }

    private void showSetPwdDialog() {
        if (null == setPwdDialog) {
            setPwdDialog = new CommonTwoButtonDialog(this, ResStyle.dialog_tran);
            setPwdDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {

                @Override
                public void onConfirmClick() {
                    Intent intent = new Intent(RedPacketBaseActivity.this, SetPwdActivity.class);
                    intent.putExtra("intent_set_pwd_type", 0);
                    // Request code 1 is what onActivityResult matches to mark the password as set.
                    startActivityForResult(intent, 1);
                    setPwdDialog.dismiss();
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
        setPwdDialog.setBodyText(getString(StringIds.str_not_set_pwd));
        setPwdDialog.setButtonTexts(StringIds.str_go_set_pwd,StringIds.str_cancel);
        setPwdDialog.show();
    }

    /**
     * Creates the dialog once; an entered password first dismisses the dialog and then goes to the
     * subclass submitPassword.
     */
    final void showPwdDialog() {
        if (null == untranDialog) {
            untranDialog = new PasswordInputDialog(this, ResStyle.dialog_untran);
            untranDialog.setPasswordListener(new PasswordInputDialog.OnPasswordEnteredListener() {
                @Override
                public void onPasswordEntered(String pwd) {
                    untranDialog.dismiss();
                    RedPacketBaseActivity.this.submitPassword(pwd);
                }
            });
        }
        untranDialog.show();
        // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the dialog window take focus
        // and keyboard input; the keyboard starts hidden, and the window resizes when the keyboard
        // appears.
        untranDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        untranDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Empty text counts as valid, while 0 or a value above 100 shows an error hint and marks the
     * count field. For example, "150" gives the max-count error and "5" clears the state and calls
     * updateSubmitState. Text that is not an int makes Integer.parseInt throw.
     */
    protected final void validateCount(String count) {
        if (count.length() > 0 && Integer.parseInt(count) == 0) {
            showErrorHint(getString(StringIds.str_numb_error));
            // The error branches skip updateSubmitState because setNumbErrorState(true) has
            // already disabled submit.
            setNumbErrorState(true);
        } else if (count.length() > 0 && Integer.parseInt(count) > 100) {
            showErrorHint(getString(StringIds.str_numb_max_error));
            setNumbErrorState(true);
        } else {
            setNumbErrorState(false);
            updateSubmitState();
        }
    }

    abstract void submitPassword(String pwd);
    /**
     * Ends the screen with RESULT_OK and an Intent holding envelop_sn and slogan from the JSON,
     * plus accountId and formattedAmount. The target nickname extra is added as subTitle when it
     * is non-empty. A null JSON or a finishing activity leaves the screen as it is.
     */
    protected final void returnEnvelope(JSONObject jsonObject) {
        if (isFinishing()) return;

        if (jsonObject == null) {
            return;
        }

        Intent data = new Intent();
        data.putExtra("envelop_sn", jsonObject.getString("envelop_sn"));
        data.putExtra("slogan", jsonObject.getString("slogan"));
        if(!TextUtils.isEmpty(getIntent().getStringExtra("intent_target_nickname"))){
            data.putExtra("subTitle", getIntent().getStringExtra("intent_target_nickname"));
        }
        data.putExtra("exclusiveAccount", accountId);
        data.putExtra("exclusiveAmount", formattedAmount);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Acts on four codes and ignores all others: 90102 reopens the set-password prompt, 90104 and
     * 90103 show the server message in a reused two-button dialog, and 90106 replaces the local
     * balance.
     */
    protected final void handleError(String errCode, String errmsg, JSONObject errjson) {
        if (errCode.equals("90102")) {
            showSetPwdDialog();
        } else if (errCode.equals("90104")) {
            if (null == forgetPwdDialog) {
                forgetPwdDialog = new CommonTwoButtonDialog(RedPacketBaseActivity.this, ResStyle.dialog_tran);
                forgetPwdDialog.setListener(new SetPwdConfirmListener(RedPacketBaseActivity.this));
            }
            forgetPwdDialog.setBodyText(errmsg);
            forgetPwdDialog.setButtonTexts(StringIds.str_forget_pwd,StringIds.str_resume_load);
            forgetPwdDialog.show();
        } else if (errCode.equals("90106")) {
            // The new balance comes from the error JSON, and the current money text is run through
            // formatMoney again so that updateSubmitState runs with it.
            balance.amount = errjson.getString("balance");
            leftMoneyView.setText(getString(StringIds.str_left_money, balance.amount));
            formatMoney(com.airbnb.lottie.parser.moshi.FieldText.trimmed(moneyEdit));
        } else if (errCode.equals("90103")) {
            if (null == freezeDialog) {
                freezeDialog = new CommonTwoButtonDialog(RedPacketBaseActivity.this, ResStyle.dialog_tran);
                freezeDialog.setListener(new SetPwdCancelListener(RedPacketBaseActivity.this));
            }
            freezeDialog.setBodyText(errmsg);
            freezeDialog.setTitle(StringIds.str_freeze);
            freezeDialog.setButtonTexts(StringIds.str_pwd_get_back,StringIds.str_cancel);
            freezeDialog.show();
        }
    }

    /**
     * Accepted text is stored in lastMoneyInput, shown with two decimals, and followed by a call
     * to updateSubmitState. Rejected text is replaced by lastMoneyInput with the cursor at the
     * end. Because setText fires the watcher again, the restored text passes through here once
     * more.
     */
    protected final void formatMoney(String money) {
        if (money.equals(".")) {
            // A lone point shows 0.00, disables submit and is not stored as lastMoneyInput.
            moneyView.setText("0.00");
            submitButton.setEnabled(false);
            return;
        }

        // Runs only while moneyView already shows a point, which holds after any earlier
        // formatting because the 0.00 pattern always prints one.
        if (moneyView.getText().toString().contains(".")) {
            int count = 0;
            String amount = money;
            // Counts points by cutting the text after each one; "1.2.3" loops twice, and a count
            // of 2 rejects it.
            while (amount.length() >= 1 && amount.contains(".")) {
                count++;
                amount = amount.substring(amount.indexOf(".") + 1);
            }
            if (count > 1) {
                moneyEdit.setText(lastMoneyInput);
                moneyEdit.setSelection(moneyEdit.getText().length());
                return;
            }
        }

        // More than two decimals are rejected: in "1.234" the part from the point on is ".234",
        // length 4.
        if (moneyView.getText().toString().contains(".") && money.contains(".") &&
                money.substring(money.indexOf(".")).length() > 3) {
            moneyEdit.setText(lastMoneyInput);
            moneyEdit.setSelection(moneyEdit.getText().length());
            return;
        }

        // Whole amounts are capped at five digits, so "123456" is rejected and "12345" is kept.
        if (money.indexOf(".") == -1 && money.length() > 5) {
            moneyEdit.setText(lastMoneyInput);
            moneyEdit.setSelection(moneyEdit.getText().length());
            return;
        }

        // The same five-digit cap applies before the point, e.g. "123456.7" is rejected.
        if (money.contains(".") && money.substring(0, money.indexOf(".")).length() > 5) {
            moneyEdit.setText(lastMoneyInput);
            moneyEdit.setSelection(moneyEdit.getText().length());
            return;
        }

        lastMoneyInput = money;

        if (money.startsWith(".")) {
            // A leading point gets a 0 in front, turning ".5" into "0.5".
            money = com.alipay.mobile.common.logging.util.monitor.StringHelper.concat("0", money);
        }

        String amount = money;
        if (TextUtils.isEmpty(amount)) {
            amount = "0";
        }
        DecimalFormat formater = new DecimalFormat("0.00");
        // Parsed as a float and formatted with "0.00", so "0.5" becomes "0.50" and empty text,
        // read as "0", becomes "0.00".
        formattedAmount = formater.format(Float.parseFloat(amount));
        moneyView.setText(formattedAmount);
        updateSubmitState();
    }

    /**
     * Error state colors the money title, unit and input C10 and disables submit; clearing it
     * restores C1 but leaves re-enabling submit to updateSubmitState.
     */
    protected final void setMoneyErrorState(boolean error) {
        if (error) {
            moneyTitleView.setTextColor(getResources().getColor(ColorRes.C10));
            moneyUnitView.setTextColor(getResources().getColor(ColorRes.C10));
            moneyEdit.setTextColor(getResources().getColor(ColorRes.C10));
            submitButton.setEnabled(false);
        } else {
            moneyTitleView.setTextColor(getResources().getColor(ColorRes.C1));
            moneyUnitView.setTextColor(getResources().getColor(ColorRes.C1));
            moneyEdit.setTextColor(getResources().getColor(ColorRes.C1));
        }
    }

    protected final void setNumbErrorState(boolean error) {
        if (error) {
            numbTitleView.setTextColor(getResources().getColor(ColorRes.C10));
            numbUnitView.setTextColor(getResources().getColor(ColorRes.C10));
            numbEdit.setTextColor(getResources().getColor(ColorRes.C10));
            submitButton.setEnabled(false);
        } else {
            numbTitleView.setTextColor(getResources().getColor(ColorRes.C1));
            numbUnitView.setTextColor(getResources().getColor(ColorRes.C1));
            numbEdit.setTextColor(getResources().getColor(ColorRes.C1));
        }
    }

    /**
     * The first error slides the hint down by its own height over 300 ms; later errors while it is
     * out only swap the text.
     */
    protected final void showErrorHint(String errorText) {
        if (errorShown) {
            errorHintView.setText(errorText);
        } else {
            errorShown = true;
            errorHintView.setText(errorText);
            ObjectAnimator.ofFloat(errorHintView, "translationY", 0, errorHintView.getHeight()).setDuration(300).start();
        }
    }

    /**
     * Slides the hint back and clears errorShown, animating even if the hint was not shown.
     */
    protected final void hideErrorHint() {
        ObjectAnimator.ofFloat(errorHintView, "translationY", errorHintView.getHeight(), 0).setDuration(300).start();
        errorShown = false;
    }

    /**
     * Overridable display of the loaded balance through the str_left_money format string.
     */
    protected void showBalance(Balance balance) {
        leftMoneyView.setText(getString(StringIds.str_left_money, balance.amount));
    }
}

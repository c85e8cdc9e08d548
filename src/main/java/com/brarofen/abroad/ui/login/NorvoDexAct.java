/*
 * Runs the overseas login screen, which hosts the password and quick login fragments in one
 * container. It receives their LoginEvent posts over EventBus and submits credentials through
 * ApiClient.loginV1. On success, completeLogin saves the name and login type, starts the NIM
 * login, stores the user and opens the main screen. On failure, handleLoginError picks an error
 * dialog or drives the security check dialog. The submit event must set loginType and username
 * before completeLogin reads them.
 */
package com.brarofen.abroad.ui.login;

import app.auth.AuthManager;
import app.base.DeferredAction;
import app.base.ImmersionActivity;
import app.clicklistener2.ActionClickDispatcher;
import clicklistener.TaggedClickListener;
import event.FinishLoginEvent;
import event.SecurityCheckFailedEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import forcelogout.ForceLogoutManager;
import app.login.EmailLoginFragment;
import app.login.GroupSearchActivity;
import app.login.PhoneLoginFragment;
import loginevent.LoginEvent;
import com.zenvarix.network.ApiClient;
import app.session.SessionManager;
import app.util.NetworkHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sydetro.login.model.UserInfo;
import com.sydetro.login.model.VerifyCodeBean;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.zenvarix.dorlerex.bean.AreaBean;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.SydeTroSecurityCheckDialog;
import com.zenvarix.ui.ActivityUpdateManager;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.brarofen.abroad.R;
import com.brarofen.abroad.ui.register.AbroadSendSmsActivity;
import com.zenvarix.dorlerex.ui.AreaCodeSelectActivity;

import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/abroad/login/enter")
public class NorvoDexAct extends ImmersionActivity {

    public static final int defaultType;
    private TextView registerText;
    private TextView forgetPwdText;
    /**
     * Which form is active: 0 and 1 both show the password fragment and 2 shows the quick
     * fragment. It also picks the host at submit time and is saved to preferences on success.
     */
    private int loginType;
    private boolean hashTimeout;
    private SydeTroSecurityCheckDialog securityDialog;

    static {
        defaultType = 0;
    }

    public static void launch(Context ctx) {
        Intent intent = new Intent(ctx, NorvoDexAct.class);
        // Starting an Activity from a non-Activity context, such as an application or service
        // context, needs FLAG_ACTIVITY_NEW_TASK, or Android rejects the call.
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_login);
        Objects.requireNonNull(EnvironmentCnf.getInstance());
        // 清空缓存的节点地址
        SpUtil.putString("sp_abroad_host_url", "");
        ServerUrlConfig.Host curhost = ServerUrlConfig.currentHost;
        SpUtil.putString("sp_java_abroad_cache_host", "");
        ApiClient.init();
        // This registration is paired with the unregister in onDestroy; without it the
        // FinishLoginEvent and LoginEvent subscribers below never fire.
        EventBus.getDefault().register(this);
        // Both extras come from the launching intent: a timed-out hash triggers a logout below,
        // and a non-empty reason is shown in an OK-only dialog.
        hashTimeout = getIntent().getBooleanExtra("intent_hash_timeout", false);
        logoutReason = getIntent().getStringExtra("intent_logout_reason");
        registerText = findViewById(R.id.tv_register);
        forgetPwdText = findViewById(R.id.tv_forget_pwd);
        versionText = findViewById(R.id.tv_version);
        registerText.setOnClickListener(new ActionClickDispatcher(this, 22));
        forgetPwdText.setOnClickListener(new TaggedClickListener(this, 20));
        versionText.setText(NetworkHelper.getInstance(this).getVersionName());
        loginType = 0;
        // A fresh start takes the form from the preference written by completeLogin, while a
        // recreation takes the value saved in onSaveInstanceState.
        if (savedInstanceState == null) {
            loginType = SpUtil.getInt("pref_user_login_type");
        } else {
            loginType = savedInstanceState.getInt("save_login_type");
            // After recreation the fragment manager restores the fragments, but these fields are
            // null. They are looked up by the same simple-name tags used when adding; without
            // this, the show methods would add a second copy.
            if (registerFragment == null) {
                registerFragment = (PhoneLoginFragment) getSupportFragmentManager().findFragmentByTag(PhoneLoginFragment.class.getSimpleName());
            }
            if (passwordLoginFragment == null) {
                passwordLoginFragment = (EmailLoginFragment) getSupportFragmentManager().findFragmentByTag(EmailLoginFragment.class.getSimpleName());
            }
            if (quickLoginFragment == null) {
                quickLoginFragment = (GroupSearchActivity) getSupportFragmentManager().findFragmentByTag(GroupSearchActivity.class.getSimpleName());
            }
        }
        // Example: a stored type of 2, or any value other than 0 and 1, opens the quick fragment;
        // 0 and 1 open the password fragment.
        if (loginType == 1) {
            showPasswordLoginFragment();
        } else if (loginType == 0) {
            showPasswordLoginFragment();
        } else {
            showQuickLoginFragment();
        }
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hashTimeout) {
            SessionManager.getInstance().logOut(this, false);
            ForceLogoutManager.getInstance().register(this);
        }
        if (!TextUtils.isEmpty(logoutReason)) {
            final CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(this, R.style.dialog_untran);
            dialog.setListener(new LogoutDialogListener(dialog));
            dialog.setOkOnly(true);
            dialog.setBodyText(logoutReason);
            dialog.show();
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        dismissSecurityDialog();
    }

    @Override
    protected final void onResume() {
        super.onResume();
        AuthManager.getInstance().reset();
        // A forced update comes first. For example, minVersion 5 with an installed versionCode of
        // 4 starts the update screen with update_type true on every resume.
        if (com.zenvarix.basic.SessionManager.getInstance().getInitInfo().minVersion > NetworkHelper.getInstance(this).getVersionCode()) {
            Intent intent = new Intent(this, ActivityUpdateManager.class);
            intent.putExtra("update_type", true);
            intent.putExtra("update_version_name", com.zenvarix.basic.SessionManager.getInstance().getInitInfo().versionName);
            startActivity(intent);
        } else if (com.zenvarix.basic.SessionManager.getInstance().getInitInfo().currentVersion > NetworkHelper.getInstance(this).getVersionCode()) {
            if (!com.zenvarix.basic.SessionManager.getInstance().isReady()) {
                Intent intent = new Intent(this, ActivityUpdateManager.class);
                intent.putExtra("update_type", false);
                intent.putExtra("update_version_name", com.zenvarix.basic.SessionManager.getInstance().getInitInfo().versionName);
                startActivity(intent);
                com.zenvarix.basic.SessionManager.getInstance().markReady();
            }
        }
    }

    private InputMethodManager inputMethodManager;
    private GroupSearchActivity quickLoginFragment;
    private EmailLoginFragment passwordLoginFragment;
    private PhoneLoginFragment registerFragment;
    private TextView versionText;
    private String logoutReason;

    @Override
    protected final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the active form across recreation; onCreate reads this key only when
        // savedInstanceState is non-null.
        outState.putInt("save_login_type", loginType);
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // Request 33 is the area picker started by startRegister. Only an OK result with a
            // non-null area opens the SMS screen with that area.
            if (requestCode == 33) {
                AreaBean item = data.getParcelableExtra("area_code_item_data");
                if (item != null) {
                    AbroadSendSmsActivity.startWithArea(this
                            , 0
                            , item);
                }
            }
        }
    }

    /**
     * Registration starts with the area: the picker (from the register entry) answers request 33
     * with the whole area, and the SMS screen opens for it.
     */
    public static void startRegister(NorvoDexAct activity) {
        Intent intent = new Intent(activity, AreaCodeSelectActivity.class);
        intent.putExtra("from_type", true);
        // This request code must stay equal to the 33 checked in onActivityResult.
        activity.startActivityForResult(intent, 33);
    }

    public final void showPasswordLoginFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is created only once and added under its simple class name, the tag
        // onCreate uses to find it after recreation.
        if (passwordLoginFragment == null) {
            passwordLoginFragment = new EmailLoginFragment();
            transaction.add(R.id.login_fragment_container
                    , passwordLoginFragment
                    , EmailLoginFragment.class.getSimpleName());
        }
        // Hiding every known fragment and then showing this one keeps a single form visible. Hide
        // and show run in order within the commit, so a fragment added in this same transaction
        // still ends up shown.
        hideFragments(transaction);
        transaction.show(passwordLoginFragment);
        transaction.commit();
    }

    public final void showQuickLoginFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (quickLoginFragment == null) {
            quickLoginFragment = new GroupSearchActivity();
            transaction.add(R.id.login_fragment_container
                    , quickLoginFragment
                    , GroupSearchActivity.class.getSimpleName());
        }
        hideFragments(transaction);
        transaction.show(quickLoginFragment);
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        // registerFragment is set only by the restore lookup in onCreate, so it is hidden here
        // only after a recreation found it.
        if (registerFragment != null) {
            transaction.hide(registerFragment);
        }
        if (passwordLoginFragment != null) {
            transaction.hide(passwordLoginFragment);
        }
        if (quickLoginFragment != null) {
            transaction.hide(quickLoginFragment);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishLoginEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        // Actions 0 to 2 switch forms and record loginType, action 3 submits, and other values are
        // ignored.
        switch (event.action) {
            case 0:
                loginType = 0;
                showPasswordLoginFragment();
                break;
            case 1:
                loginType = 1;
                showPasswordLoginFragment();
                break;
            case 2:
                loginType = 2;
                showQuickLoginFragment();
                break;
            case 3:
                username = event.username;
                ServerUrlConfig.Host curhost = ServerUrlConfig.currentHost;
                // The host is chosen from the form that was active: loginType 2 selects the Russia
                // host, and any other value selects the abroad host.
                if (loginType == 2) {
                    EnvironmentCnf.getInstance().selectRussiaHost();
                } else {
                    EnvironmentCnf.getInstance().selectAbroadHost();
                }
                // An empty verify code is sent as null, so "" becomes null while "1234" is sent
                // unchanged.
                if (!TextUtils.isEmpty(event.verifyCode)) {
                    performLogin(event.username, event.password, event.verifyCode);
                } else {
                    performLogin(event.username, event.password, null);
                }
                break;
            default:
        }
    }

    private String username;

    private void performLogin(String userName, String pwd, String verifyCode) {
        // The progress dialog shown here is dismissed in both callbacks, before any other
        // handling.
        showProgressDialog(false);
        ApiClient.getInstance()
                .loginV1(userName, pwd, verifyCode, SpUtil.getInt("pref_area_id"))
                .enqueue(new OblatixCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        dismissProgressDialog();
                        dismissSecurityDialog();
                        UserInfo userInfo = JSON.toJavaObject(data, UserInfo.class);
                        // If the response cannot be turned into a UserInfo, nothing further
                        // happens and the screen stays open.
                        if (userInfo != null) {
                            completeLogin(NorvoDexAct.this, userInfo);
                        }
                    }

                    @Override
                    public void onFail(String resultCode, String msg, JSONObject data) {
                        dismissProgressDialog();
                        handleLoginError(NorvoDexAct.this, resultCode, msg, data);
                    }
                });
    }

    static void completeLogin(NorvoDexAct activity, UserInfo userInfo) {
        // Reads username and loginType from the activity, so the submit event must have set them.
        // Saving loginType makes the next fresh onCreate reopen the same form.
        SpUtil.putString("pref_user_name", activity.username);
        SpUtil.putInt("pref_user_login_type", activity.loginType);
        LoginInfo loginInfo = new LoginInfo(
                userInfo.ytx_account,
                userInfo.ytx_password);
        // The NIM login runs asynchronously and its callback only logs, so the main screen opens
        // and this activity finishes without waiting for it.
        NimUIKit.doLogin(loginInfo, new NimLoginCallback(activity, userInfo));
        SessionManager.getInstance().saveUserInfo(userInfo, activity);
        SessionManager.getInstance().openAbroadMain(activity, false);
        activity.finish();
    }

    static void handleLoginError(NorvoDexAct activity, String resultCode, String msg, JSONObject data) {
        Objects.requireNonNull(activity);
        // Codes -14102 and -14103 show the server message in an OK-only dialog that a touch
        // outside also closes.
        if ("-14102".equals(resultCode)
                || "-14103".equals(resultCode)) {
            String bodyText = msg;
            final CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(activity);
            dialog.setListener(new ErrorDialogListener(dialog));
            dialog.setButtonTexts(R.string.str_ok, R.string.str_cancel);
            dialog.setOkOnly(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setBodyText(bodyText);
            dialog.show();
        } else if ("90701".equals(resultCode)) {// 90701 需要输入验证码
            // When a security dialog is already showing, it is dismissed first, and a
            // DeferredAction carrying the new data is posted on versionText 50 ms later instead of
            // showing at once. Otherwise the dialog is shown directly.
            if (activity.securityDialog != null
                    && activity.securityDialog.getDialog() != null
                    && activity.securityDialog.getDialog().isShowing()) {
                activity.securityDialog.dismiss();
                activity.versionText.postDelayed(new DeferredAction(activity, data, 1), 50L);
            } else {
                activity.showSecurityDialog(data);
            }
        } else if ("90702".equals(resultCode)) {// 90702 验证码错误
            // A wrong code only marks the open dialog with an error; nothing happens if no dialog
            // is showing.
            if (activity.securityDialog != null
                    && activity.securityDialog.getDialog() != null
                    && activity.securityDialog.getDialog().isShowing()) {
                activity.securityDialog.showError();
            }
        } else {
            // Any other code closes an open security dialog; this method shows no message for it.
            if (activity.securityDialog != null
                    && activity.securityDialog.getDialog() != null
                    && activity.securityDialog.getDialog().isShowing()) {
                activity.securityDialog.dismiss();
            }
        }
    }

    private void showSecurityDialog(JSONObject data) {
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        // The response data carries the verification image. If the data does not map to a
        // VerifyCodeBean, the dialog opens without new image data.
        VerifyCodeBean bean = JSON.toJavaObject(data, VerifyCodeBean.class);
        // The dialog is built once: the lifecycle observer and listener are attached only on
        // creation, so later calls reuse it and only refresh its data.
        if (securityDialog == null) {
            securityDialog = new SydeTroSecurityCheckDialog();
            getLifecycle().addObserver(securityDialog);
            securityDialog.setListener(new SydeTroSecurityCheckDialog.SecurityCheckListener() {
                @Override
                public Map<String, String> getRequestParams() {
                    return null;
                }

                @Override
                public void onFailed(String msg) {
                    // loginType is read when the check fails, so the event carries the form active
                    // at that moment, not when the dialog was created.
                    EventBus.getDefault().post(new SecurityCheckFailedEvent(msg, loginType));
                }
            });
        }
        if (bean != null) {
            securityDialog.setVerifyData(bean.verifyCodeImg, "");
        }
        if (!isFinishing()) {
            securityDialog.showSecurityCheck(getSupportFragmentManager());
        }
    }

    private void dismissSecurityDialog() {
        // The null checks let this run at any time, including before the first security check and
        // after a successful login.
        if (securityDialog != null
                && securityDialog.getDialog() != null
                && securityDialog.getDialog().isShowing()) {
            securityDialog.dismiss();
        }
    }

    public static void openSecurityDialog(NorvoDexAct norvoDexAct, JSONObject data) {
        norvoDexAct.showSecurityDialog(data);
    }
}

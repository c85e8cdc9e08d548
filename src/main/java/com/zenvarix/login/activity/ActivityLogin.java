/*
 * Drives the login screen. onCreate binds the views, closes user-scoped databases and blanks the
 * stored user id and session, then reads intent extras saying whether the screen opened after a
 * timeout or a forced logout. The login button validates both fields and calls login, which posts
 * the name and an MD5-hashed password to the store service. The reply code routes to
 * handleLoginSuccess, the frozen-account dialog or the security-check dialog, and the static
 * helpers loginUnfreeze and loginWithVerificationCode re-enter login with isFreeze 1 or with a
 * code. hashTimeout and logoutFromLogon are set once in onCreate and later decide whether back or
 * a successful login opens the main route.
 */
package com.zenvarix.login.activity;

import app.login2.AppLoginManager;
import forcelogout.ForceLogoutManager;
import app.config.AppConfigUtils;
import app.base.BaseActivity;
import app.common.StringUtils;
import app.core.CommonUtils;
import app.core.NativeConfigLoader;
import app.clicklistener2.GeneralClickDispatcher;
import org.greenrobot.eventbus.EventBus;
import app.logging.MarsLogger;
import app.db.msg.MsgDbManager;
import app.res7.Dimen;
import res.Ids;
import res.Layouts;
import app.res7.StringResources;
import res.Styles;
import app.res7.TransitionRes;
import app.router.RouterManager;
import app.util.Md5;
import app.util.NetworkHelper;
import app.util.StringValidator;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sydetro.cashcheck.service.CashCheckService;
import com.sydetro.login.model.UserInfo;
import com.zalterel.dblib.db.DBManager;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zalterel.brivirel.networklib.TokenManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.basic.InitparamsIntentService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.SydeTroSecurityCheckDialog;
import com.zenvarix.dialog.model.StringPair;
import com.zenvarix.event.LoginStateEvent;
import com.zenvarix.login.debug.ActivityEnvConfig;
import com.zenvarix.ui.ActivityUpdateManager;
import com.zenvarix.dialog.model.VerityCodeModel;
import com.zenvarix.uicomp.utils.TextViewHelper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;
import app.clicklistener2.RunnableDispatcher;

/**
 * Does user login operation. Includes verify phone number, set login environments and so on.
 */
@Route(path = "/login/enter")
public class ActivityLogin extends BaseActivity implements View.OnClickListener {

    public static final int REQUEST_CODE_UNSPEC = 0;

    /**
     * Read from the intent_hash_timeout extra in onCreate; when true, onCreate tears down the old
     * session, and both back and a successful login open the main route.
     */
    private boolean hashTimeout = false;
    /**
     * Read from the intent_logout_from_logon extra; like hashTimeout it triggers force-logout
     * registration, the delayed dispatch in onCreate and navigation to the main route.
     */
    private boolean logoutFromLogon = false;
    /**
     * When non-empty, shown in an OK-only dialog as the screen opens.
     */
    private String logoutReason = null;
    /**
     * Read directly by the static helpers below through the activity they are given.
     */
    EditText userNameEdit;
    EditText passwordEdit;
    private Button loginButton;
    private SimpleDraweeView logoImage;
    /**
     * Shake animation on the protocol hint layout; started only when login is pressed with the box
     * unticked.
     */
    private ObjectAnimator protocolHintAnimator;
    private CheckBox protocolCheckBox;
    private TextView protocolText;
    private TextView forgotPwdText;
    private TextView versionText;
    private TextView registerText;
    private TextView cancelText;
    /**
     * Created lazily for logoutReason and reused; its confirm button just dismisses it.
     */
    private CommonTwoButtonDialog untranDialog;

    /**
     * Built once by showAccountFrozenDialog; later calls only change its body text.
     */
    CommonTwoButtonDialog freezeDialog;
    /**
     * Created on the first -15102 failure and reused for later security checks.
     */
    private SydeTroSecurityCheckDialog securityDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content-transition feature must be requested before setContentView, since the window
        // rejects feature requests once content is added; the enter and exit transitions below
        // rely on it.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        Transition enterSlide = TransitionInflater.from(this).inflateTransition(TransitionRes.slide_bottom);
        getWindow().setEnterTransition(enterSlide);

        Transition ret = TransitionInflater.from(this).inflateTransition(TransitionRes.details_window_return_transition);
        getWindow().setExitTransition(ret);
        setContentView(Layouts.activity_login);
        userNameEdit = findViewById(Ids.edt_name);
        passwordEdit = findViewById(Ids.edt_pwd);
        loginButton = findViewById(Ids.btn_login);
        logoImage = findViewById(Ids.img_logo);
        // The animator is built here from the hint layout and a medium spacing offset in pixels,
        // but it only runs later, from onClick.
        protocolHintAnimator = app.common.CommonUtils.shakeView((ConstraintLayout) findViewById(Ids.lay_protocol_hint), getResources().getDimensionPixelOffset(Dimen.spacing_medium));
        protocolCheckBox = findViewById(Ids.chebox_protocel);
        protocolText = findViewById(Ids.tv_protocol);
        protocolText.setOnClickListener(new GeneralClickDispatcher(this, 16));


        // Each pair joins a bracketed title with its policy link; all three are handed with the
        // register hint string to setClickableLinks.
        StringPair strPair0 = new StringPair("《服务协议》", "https://policy.example/mobile/policy?id=142&f=app&policy=1");
        StringPair strPair1 = new StringPair("《星河隐私政策》", "https://policy.example/mobile/policy?id=140&f=app&policy=1");
        StringPair strPair2 = new StringPair("《星河助手软件隐私声明》", "https://policy.example/mobile/policy?id=180&f=app");
        TextViewHelper.setClickableLinks(protocolText, StringResources.str_register_hint, strPair0, strPair1, strPair2);

        // The logo is replaced only when the init info has a non-empty loginLogo; otherwise the
        // layout's image stays.
        if (!TextUtils.isEmpty(SessionManager.getInstance().getInitInfo().loginLogo)) {
            logoImage.setImageURI(SessionManager.getInstance().getInitInfo().loginLogo);
        }

        loginButton.setOnClickListener(this);
        forgotPwdText = findViewById(Ids.tv_forgetpwd);
        forgotPwdText.setOnClickListener(this);
        registerText = findViewById(Ids.tv_register);
        registerText.setOnClickListener(this);
        cancelText = findViewById(Ids.tv_cancel);
        cancelText.setOnClickListener(this);
        // The name saved by handleLoginSuccess prefills the field; an extra_login_username extra
        // further down overrides it.
        String username = SpUtil.getString("pref_user_name");
        if (!TextUtils.isEmpty(username)) {
            userNameEdit.setText(username);
            userNameEdit.setSelection(username.length());//定义光标位置
        }
        versionText = findViewById(Ids.tv_version);
        versionText.setText(StringUtils.newBuilder("V").append(NetworkHelper.getInstance(this).getVersionName()).toString());
        // These three extras drive the dialog, logout steps and navigation below; when absent they
        // give false, null and false.
        hashTimeout = getIntent().getBooleanExtra("intent_hash_timeout", false);
        logoutReason = getIntent().getStringExtra("intent_logout_reason");
        logoutFromLogon = getIntent().getBooleanExtra("intent_logout_from_logon", false);

        //退出登录后，退出用户相关的数据库
        AppLoginManager.getInstance().clearUserData();
        // These resets run on every creation, not only after a timeout, so the screen always
        // starts with no user id or session in app config.
        MsgDbManager.close();
        DBManager.reset();
        AppConfigUtils.setUserId("");
        AppConfigUtils.setPieSession("");
        // After a timeout the old session is torn down in this order: listeners are told, logOut
        // runs, all tokens are dropped, the force-logout manager is registered and
        // InitparamsIntentService is started.
        if (hashTimeout) {
            AppLoginManager.getInstance().notifyListenersLogout();
            AppLoginManager.getInstance().logOut(this, false);
            TokenManager.getInstance().removeAllToken();
            ForceLogoutManager.getInstance().register(this);
            InitparamsIntentService.start(this);
        }

        if (!TextUtils.isEmpty(logoutReason)) {
            // Built once; its cancel handler takes no action, and confirm dismisses it.
            if (untranDialog == null) {
                untranDialog = new CommonTwoButtonDialog(this, Styles.dialog_untran);
                untranDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onConfirmClick() {
                        untranDialog.dismiss();
                    }
                });
            }
            untranDialog.setOkOnly(true);
            untranDialog.setBodyText(logoutReason);
            // A dialog already showing is dismissed before show() is called with the new text.
            if (untranDialog.isShowing()) {
                untranDialog.dismiss();
            }
            untranDialog.show();
        }

        // A name passed by the caller replaces the saved one.
        String username2 = this.getIntent().getStringExtra("extra_login_username");
        if (!TextUtils.isEmpty(username2)) {
            userNameEdit.setText(username2);
            userNameEdit.setSelection(username2.length());//定义光标位置
        }

        // Either flag registers the force-logout manager and posts a dispatch 500 ms later on a
        // Handler for this thread; after a timeout the register call has also already run above.
        if (hashTimeout || logoutFromLogon) {
            ForceLogoutManager.getInstance().register(this);
            new android.os.Handler().postDelayed(new RunnableDispatcher(this, 1), 500);
        }
    }

    /**
     * Once the enter transition has run, the name field takes the focus and the keyboard.
     */
    public static void focusUserName(ActivityLogin loginAct) {
        loginAct.userNameEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) loginAct.getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(loginAct.userNameEdit, 0);
        }
    }


    @Override
    public void onClick(View v) {
        // The checks run in order and only the first failure is reported: empty name, empty
        // password, the TextMathHelper.trimmedLength value of the name below 4, the TextMathHelper.trimmedLength value of the password below 1,
        // then an unchecked protocol box.
        if (loginButton == v) {
            boolean bCheckOk = true;

            // When the name is empty, the toast asks for both name and password if the password is
            // empty too, else for the name only; the name field gets focus either way.
            if (CommonUtils.isEmptyString(userNameEdit.getText().toString())) {
                if (CommonUtils.isEmptyString(passwordEdit.getText().toString()))
                    showToastResource(StringResources.app_login_input_username_and_psw, false);
                else
                    showToastResource(StringResources.app_login_input_username, false);

                userNameEdit.requestFocus();
                bCheckOk = false;
            } else if (CommonUtils.isEmptyString(passwordEdit.getText().toString())) {
                showToastResource(StringResources.app_login_input_psw, false);
                passwordEdit.requestFocus();
                bCheckOk = false;
            } else if (androidx.camera.core.impl.utils.TextMathHelper.trimmedLength(userNameEdit) < 4) {
                showToastResource(StringResources.app_login_error_username_or_psw, false);
                userNameEdit.requestFocus();
                bCheckOk = false;
            } else if (androidx.camera.core.impl.utils.TextMathHelper.trimmedLength(passwordEdit) < 1) {
                showToastResource(StringResources.app_login_error_username_or_psw, false);
                passwordEdit.requestFocus();
                bCheckOk = false;
            } else if (!protocolCheckBox.isChecked()) {
                // No toast here; the shake of the hint layout is the only feedback.
                protocolHintAnimator.start();
                bCheckOk = false;
            }

            if (bCheckOk) {
                // Sends the trimmed values of both fields, not their raw text, with isFreeze 0 and
                // no verification code.
                login(com.airbnb.lottie.parser.moshi.FieldText.trimmed(userNameEdit), com.airbnb.lottie.parser.moshi.FieldText.trimmed(passwordEdit), 0, null);
            }
        } else if (forgotPwdText == v) {
            // Only a name that is eleven digits after trimming is passed as extra_tel; any other
            // name sends an empty string, so ForgotPasswdAct always gets the extra.
            if (StringValidator.isElevenDigits(userNameEdit.getText().toString().trim())) {
                String telephone = com.airbnb.lottie.parser.moshi.FieldText.trimmed(userNameEdit);
                Intent intent = new Intent(this, ForgotPasswdAct.class);
                intent.putExtra("extra_tel", telephone);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, ForgotPasswdAct.class);
                intent.putExtra("extra_tel", "");
                startActivity(intent);
            }
        } else if (registerText == v) {
            Intent registerIntent = new Intent(this, RegisterAccountAct.class);
            startActivity(registerIntent);
        } else if (logoImage == v) {
            Intent i = new Intent(this, ActivityEnvConfig.class);
            startActivity(i);
        } else if (cancelText == v) {
            // The keyboard is hidden before going back; onBackPressed below also clears tokens and
            // may open the main route.
            hideKeyboard();
            ActivityLogin.this.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Sets both fields and logs in straight away, using the raw field text rather than the
        // trimmed values used by the login button.
        String username = intent.getStringExtra("extra_login_username");
        String psw = intent.getStringExtra("extra_login_pwd");
        // Nothing happens without a username; a null password becomes empty text with the cursor
        // at 0, and login still runs.
        if (!TextUtils.isEmpty(username)) {
            userNameEdit.setText(username);
            userNameEdit.setSelection(username.length());//定义光标位置
            passwordEdit.setText(psw);
            passwordEdit.setSelection(psw == null ? 0 : psw.length());//定义光标位置
            login(userNameEdit.getText().toString(), passwordEdit.getText().toString(), 0, null);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The update check is skipped in two cases: a present but disabled service while verType
        // is 2, or a present and enabled service while verType is 1. A null service never skips
        // it.
        CashCheckService checkService = RouterManager.getInstance().navigation(CashCheckService.class);
        if (checkService == null || checkService.isEnabled()
                || SessionManager.getInstance().getInitInfo().verType != 2) {
            if (checkService == null || !checkService.isEnabled()
                    || SessionManager.getInstance().getInitInfo().verType != 1) {
                // A minVersion above the installed version code opens a forced update (update_type
                // true). Otherwise a higher currentVersion opens an optional one while
                // SessionManager is not ready, and markReady keeps it from showing again. Example:
                // installed 10, minVersion 9, currentVersion 12 gives the optional screen once.
                if (SessionManager.getInstance().getInitInfo().minVersion > NetworkHelper.getInstance(this).getVersionCode()) {
                    Intent intent = new Intent(this, ActivityUpdateManager.class);
                    intent.putExtra("update_type", true);
                    intent.putExtra("update_version_name", SessionManager.getInstance().getInitInfo().versionName);
                    startActivity(intent);
                } else if (SessionManager.getInstance().getInitInfo().currentVersion > NetworkHelper.getInstance(this).getVersionCode()
                        && !SessionManager.getInstance().isReady()) {
                    Intent intent = new Intent(this, ActivityUpdateManager.class);
                    intent.putExtra("update_type", false);
                    intent.putExtra("update_version_name", SessionManager.getInstance().getInitInfo().versionName);
                    startActivity(intent);
                    SessionManager.getInstance().markReady();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs still showing are dismissed so they do not outlive the finished activity's
        // window.
        if (freezeDialog != null && freezeDialog.isShowing())
            freezeDialog.dismiss();
        if (untranDialog != null && untranDialog.isShowing()) {
            untranDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Tokens are cleared on every back press; after a timeout or forced logout the main route
        // opens before the activity finishes.
        TokenManager.getInstance().removeAllToken();
        if (hashTimeout || logoutFromLogon) {
            RouterManager.getInstance().build("/zenvarix/main").navigation();
        }
        super.onBackPressed();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    //------------------------------------buildParams---------------------------------------//

    static Map buildRefreshCodeParams(ActivityLogin loginAct) {
        // Uses the raw username text, not the trimmed value that login uses.
        Map params = new ReqHashMap();
        params.put("action", "codeRefresh");
        params.put("username", loginAct.userNameEdit.getText().toString());
        return params;
    }


    /**
     * Posts one login request on the store service through doNetRequest with the loading text.
     * isFreeze is 0 or 1, and verificationCode is null unless a security check supplied one.
     */
    final void login(final String username, final String pwd, final int isFreeze, final String verificationCode) {
        ApiService userService = RetrofitManager.getInstance().createService(ServerUrlConfig.getStoreUrl(), ApiService.class);
        Map params = new ReqHashMap();
        params.put("action", "login");
        //unfreeze参数，账户冻结 解锁时需要 0-不启用 1启用
        params.put("isFreeze", String.valueOf(isFreeze));
        params.put("username", username);
        // Only the lowercased MD5 hash string of the password is sent; the plain password stays
        // local and goes to handleLoginSuccess for the strength check.
        params.put("password", new Md5().hashString(pwd).toLowerCase(Locale.getDefault()));

        // 二次安全认证
        params.put("verificationCode", verificationCode);
        doNetRequest(userService.post(params), StringResources.loading, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onFail(String code, String msg, Object objData) {
                JSONObject result = (JSONObject) objData;
                if (!isFinishing()) {
                    // Code 90401 opens the frozen-account dialog with the server message, and
                    // -15102 opens the security check with the response data. Other codes are only
                    // logged, and nothing is shown once the activity is finishing.
                    if ("90401".equals(code)) {
                        showAccountFrozenDialog(ActivityLogin.this,msg);
                    }else if ("-15102".equals(code)) {
                        showSecurityCheck(ActivityLogin.this,result);
                    }

                    // The log line holds the username and code but not the password.
                    MarsLogger.info("ActivityLogin", StringUtils.newBuilder("login fail user = ").append(username).append("code = ").append(code).toString());
                }
            }

            @Override
            public void onSuccess(Object objData) {
                JSONObject result = (JSONObject) objData;
                // When the activity is finishing, or the result is null, the unknown-network toast
                // is shown instead of handling the login.
                if (!isFinishing() && result != null) {
                    handleLoginSuccess(ActivityLogin.this,result, username, pwd);

                    // The unfreeze flag is stored only after a successful isFreeze 1 login, and
                    // only after handleLoginSuccess has already called finish.
                    if (isFreeze == 1) {
                        SpUtil.putBoolean("sp_unfreeze_account", true);
                    }
                    MarsLogger.info("ActivityLogin", StringUtils.newBuilder("login Success user = ").append(username).toString());
                } else {
                    ActivityLogin.this.showToastResource(StringResources.str_net_unknown, true);
                }
            }
        });
    }

    /**
     * Retries the given credentials with isFreeze 1 and no code.
     */
    static void loginUnfreeze(ActivityLogin loginAct, String userNameStr, String psw) {
        loginAct.login(userNameStr, psw, 1, null);
    }

    /**
     * Retries with isFreeze 0 and the code supplied by the caller.
     */
    static void loginWithVerificationCode(ActivityLogin loginAct, String userNameStr, String psw, String verificationCode) {
        loginAct.login(userNameStr, psw, 0, verificationCode);
    }

    /**
     * 二次安全认证弹窗
     */
    static void showSecurityCheck(ActivityLogin act,JSONObject result) {
        // Focus is cleared and the keyboard hidden before the dialog appears.
        act.userNameEdit.clearFocus();
        act.passwordEdit.clearFocus();
        act.hideKeyboard();

        // The response JSON is mapped onto VerityCodeModel; its url and md5Code reach the dialog
        // only when the mapping is non-null.
        VerityCodeModel codeModel = JSON.toJavaObject(result, VerityCodeModel.class);

        // 二次校验
        if (act.securityDialog == null) {
            // Created once; later checks reuse the dialog and its listener, refreshing only the
            // verify data.
            act.securityDialog = new SydeTroSecurityCheckDialog();
            act.securityDialog.setListener(new LoginSecurityCheckListener(act));
        }

        if (codeModel != null) {
            act.securityDialog.setVerifyData(codeModel.url, codeModel.md5Code);
        }

        // The dialog is not shown through the fragment manager once the activity is finishing.
        if (!act.isFinishing()) {
            act.securityDialog.showSecurityCheck(act.getSupportFragmentManager());
        }
    }

    //------------------------------------handleSuccess---------------------------------------//

    static void handleLoginSuccess(ActivityLogin loginAct,JSONObject object, String username, String pwd) {
        // letters only or digits only counts as a weak password
        if (Pattern.matches("^[a-zA-Z]{6,20}$", pwd.trim()) || Pattern.matches("^[0-9]{6,20}$", pwd.trim())) {
            loginAct.showToastResource(StringResources.hint_pwd_low, false);
        }
        // This is the name onCreate prefills next time.
        SpUtil.putString("pref_user_name", username);
        // Only a timeout or forced logout leads to the main route; a normal login just finishes
        // back to the caller.
        boolean sessionTimeoutJump = loginAct.hashTimeout || loginAct.logoutFromLogon;
        AppLoginManager.getInstance().saveUserInfo(JSON.toJavaObject(object, UserInfo.class), loginAct);
        if (sessionTimeoutJump) {
            RouterManager.getInstance().build("/zenvarix/main").navigation(loginAct);
        }
        // Runs after the user info is saved and any navigation has started, and before
        // LoginStateEvent(true) is posted and the activity finishes.
        NativeConfigLoader.loadStoreConfig();
        EventBus.getDefault().post(new LoginStateEvent(true));
        loginAct.finish();
    }

    static void showAccountFrozenDialog(ActivityLogin loginAct,String msg) {
        // Title, buttons and listener are set once; each call only updates the body with the
        // server message.
        if (loginAct.freezeDialog == null) {
            loginAct.freezeDialog = new CommonTwoButtonDialog(loginAct, Styles.dialog_untran);
            loginAct.freezeDialog.setListener(new LoginDialogListener(loginAct));
            loginAct.freezeDialog.setTitle(StringResources.str_account_freeze);
            loginAct.freezeDialog.setButtonTexts(StringResources.str_account_unfreeze, StringResources.cancel);
        }
        loginAct.freezeDialog.setBodyText(msg);

        // A showing dialog is dismissed and shown again so the new text appears; it is not shown
        // once the activity is finishing.
        if (loginAct.freezeDialog.isShowing()) {
            loginAct.freezeDialog.dismiss();
        }

        if (!loginAct.isFinishing()) {
            loginAct.freezeDialog.show();
        }
    }
}

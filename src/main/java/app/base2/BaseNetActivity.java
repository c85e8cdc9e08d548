/*
 * Base activity that ties each screen's lifecycle to shared services and runs network calls behind
 * a loading dialog. onCreate registers the activity with ActivityStackManager and, when the launch
 * intent carries a data URI, queues a PageLogTask on the thread pool. onDestroy removes the
 * registration and releases the dialog and the handler. Every doNetRequest overload feeds into the
 * five-argument one. That method shows the loading dialog and enqueues the call, and on either
 * outcome it dismisses the dialog and turns the JSON body into the callback's result type with
 * parseResponse before calling back.
 */
package app.base2;

import app.manager.ActivityStackManager;
import app.resource.ColorRes;
import app.resource5.DialogStyleRes;
import app.resource5.StringIds;
import app.util.ToastUtils;
import app.executor.ThreadPool;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.scansdk.activity.MPaasToolsCaptureActivity;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.IDoNetReq;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.LoadingDialog;
import com.zenvarix.uicomp.utils.WeakReferenceHandler;
import com.gyf.immersionbar.ImmersionBar;
import com.twitter.sdk.android.core.models.AppHelper;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;

public class BaseNetActivity extends MPaasToolsCaptureActivity implements IDoNetReq {

    private LoadingDialog loadingDialog;

    public static final int DEFAULT_ERROR_CODE = 0;

    /**
     * Holds the activity only weakly; it is created in onCreate, and in onDestroy its queued
     * messages are removed and its reference cleared.
     */
    protected WeakReferenceHandler<Activity> activityHandler;

    // Resolves the response type from the callback's generic interface, falling back to the given class
    static Object parseResponse(BaseNetActivity baseNetActivity, OblatixCallBack.IRequestResponse iRequestResponse, Class cls, JSONObject jSONObject) throws JSONException {
        // The target type comes from the callback's first directly implemented interface. For a
        // callback declared as IRequestResponse<OrderBean>, OrderBean replaces cls and the JSON is
        // bound to it. If that interface is raw, the cls argument is kept. If the resulting class
        // is null or JSONObject, the JSONObject itself is returned. A null callback or null JSON
        // yields null.
        Object result = null;
        if (iRequestResponse != null) {
            // Index 0 is read directly, so the callback's own class must implement at least one
            // interface.
            Type type = iRequestResponse.getClass().getGenericInterfaces()[0];
            if (type instanceof ParameterizedType) {
                // The cast needs the type argument to be a plain class rather than a parameterized
                // or wildcard type.
                cls = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
            }
            if (jSONObject != null) {
                result = cls != null && cls != JSONObject.class ? JSON.toJavaObject(jSONObject, cls) : jSONObject;
            }
        }
        return result;
    }

    @Override // com.zalterel.brivirel.networklib.IDoNetReq
    public final <E> void doNetRequest(Call<BaseResult> call, OblatixCallBack.IRequestResponse<E> iRequestResponse) {
        // Passes message id 0, so showLoading skips the dialog and the request runs with no
        // loading indicator.
        doNetRequest(call, 0, iRequestResponse);
    }

    public final void dismissDialog() {
        // Does nothing when no dialog has been created yet or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Shows the single loading dialog with message resource i. An id of 0, or a finishing
     * activity, shows nothing. The dialog is created lazily and then reused. If it is already up
     * it is dismissed first, so the new message replaces the old one. z decides whether Back may
     * dismiss it. Any exception raised while showing is printed and dropped, so the caller's
     * request still goes ahead.
     */
    public final void showLoading(int i, boolean z) {
        if (i != 0 && !isFinishing()) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this, DialogStyleRes.OblatixDialog);
                }
                loadingDialog.show();
                loadingDialog.showMessage(i);
                loadingDialog.setBackDismissible(z);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gives the status bar and the navigation bar color C1 with dark icons and fits content to the
     * system windows. It runs from onResume, so the styling is reapplied on every return to the
     * screen.
     */
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        int color = ColorRes.C1;
        immersionBar.statusBarColor(color);
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarColor(color);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activityHandler = new WeakReferenceHandler<>(this);
        ActivityStackManager.getInstance().addActivity(this);
        // A launch intent with no data skips both the debug log and the page log. A non-empty URI
        // string is sent as a page log, together with the activity class name, on the thread pool
        // instead of the main thread.
        String str = null;
        if (!(getIntent() == null || getIntent().getData() == null)) {
            str = getIntent().getData().toString();
            AppHelper.logD("c", "getSchemeInfo==>".concat(String.valueOf(str)));
        }
        if (!TextUtils.isEmpty(str)) {
            ThreadPool.getExecutor().execute(new PageLogTask(getClass().getName(), str));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog does not outlive the destroyed window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ActivityStackManager.getInstance().removeActivity(this);
        // Removing the callbacks and messages means none is delivered after the activity is gone.
        if (activityHandler != null) {
            activityHandler.removeCallbacksAndMessages(null);
            activityHandler.clearReference();
        }
    }

    @Override
    protected final void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        initImmersionBar();
    }

    @Override // com.zalterel.brivirel.networklib.IDoNetReq
    public final <E> void doNetRequest(Call<BaseResult> call, int i, OblatixCallBack.IRequestResponse<E> iRequestResponse) {
        doNetRequest(call, i, false, iRequestResponse);
    }

    @Override // com.zalterel.brivirel.networklib.IDoNetReq
    public final <E> void doNetRequest(Call<BaseResult> call, int i, boolean z, OblatixCallBack.IRequestResponse<E> iRequestResponse) {
        doNetRequest(call, i, z, iRequestResponse, (Class) null);
    }

    @Override // com.zalterel.brivirel.networklib.IDoNetReq
    public final <E> void doNetRequest(Call<BaseResult> call, int i, boolean z, final OblatixCallBack.IRequestResponse<E> iRequestResponse, final Class<E> cls) {
        // A finishing activity neither sends the call nor invokes any callback, so the caller gets
        // no onFail either.
        if (!isFinishing()) {
            // The dialog goes up before enqueue, and each callback below dismisses it as its first
            // step.
            showLoading(i, z);
            call.enqueue(new OblatixCallBack<JSONObject>() {

                @Override // com.zalterel.brivirel.networklib.OblatixCallBack
                public final void onFail(String str, String str2, JSONObject jSONObject) {
                    BaseNetActivity.this.dismissLoadingDialog();
                    if (iRequestResponse != null) {
                        E obj2 = null;
                        try {
                            obj2 = (E) BaseNetActivity.parseResponse(BaseNetActivity.this, iRequestResponse, cls, jSONObject);
                        } catch (JSONException e) {
                            DCLogHelper.apiErrorLog("0", "unknow");
                        }
                        iRequestResponse.onFail(str, str2, obj2);
                    }
                    // Codes accepted by CodeUtils.isAlertError also get an OK-only dialog with the
                    // server message str2, shown after the caller's own onFail has run.
                    if (!BaseNetActivity.this.isFinishing() && com.zalterel.brivirel.networklib.util.CodeUtils.isAlertError(str)) {
                        CommonTwoButtonDialog commonTwoButtonDialog = new CommonTwoButtonDialog(BaseNetActivity.this);
                        commonTwoButtonDialog.setBodyText(str2);
                        commonTwoButtonDialog.setOkOnly(true);
                        commonTwoButtonDialog.setListener(new DismissOnConfirmListener(commonTwoButtonDialog));
                        commonTwoButtonDialog.show();
                    }
                }

                @Override // com.zalterel.brivirel.networklib.OblatixCallBack
                public final void onSuccess(JSONObject jSONObject) {
                    BaseNetActivity.this.dismissLoadingDialog();
                    try {
                        if (iRequestResponse != null) {
                            iRequestResponse.onSuccess((E) BaseNetActivity.parseResponse(BaseNetActivity.this, iRequestResponse, cls, jSONObject));
                        }
                    } catch (JSONException e) {
                        AppHelper.logE("c", e.getMessage());
                        iRequestResponse.onFail(jSONObject.getString("code"), jSONObject.getString("msg"), null);
                        DCLogHelper.apiErrorLog("0", "unknow");
                        BaseNetActivity baseNetActivity = BaseNetActivity.this;
                        int i = StringIds.common_data_error;
                        if (i != 0) {
                            ToastUtils.showToastResId(baseNetActivity.getApplicationContext(), i, true);
                        }
                    }
                }
            });
        }
    }
}

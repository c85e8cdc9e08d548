/*
 * Base activity that sends server calls with an optional loading dialog, maps each JSON reply to
 * the type the caller's callback declares, and shows an alert for error codes the network library
 * flags. It also logs the data URI the activity was opened with and tints the system bars on each
 * resume. On API 33 and up it asks for the notification permission and shows a settings dialog
 * after a denial. The loading and notification dialogs live in fields so onDestroy can close them.
 */
package app.base;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.resource5.ColorResources;
import app.resource5.DialogStyleRes;
import app.resource5.StringIds;
import app.util.ToastUtils;
import app.base2.PageLogTask;
import app.executor.ThreadPool;
import app.util.PermissionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.IDoNetReq;
import com.zalterel.brivirel.networklib.util.CodeUtils;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.LoadingDialog;
import com.zenvarix.dialog.PermissionSettingsDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.brarofen.abroad.R;
import com.twitter.sdk.android.core.models.AppHelper;

import retrofit2.Call;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class BaseNetActivity extends FragmentActivity implements IDoNetReq {
    /**
     * Pass this as the message id to doNetRequest to run without a loading dialog; any non-zero id
     * shows one.
     */
    public static final int NO_LOADING;
    private LoadingDialog loadingDialog;

    /**
     * Both permission texts are filled by checkNotificationPermission before the request and read
     * later when the settings dialog is built.
     */
    private String notificationPermissionAll = "";

    private String notificationPermission = "";
    /**
     * Set to true by the first-denied callback, which keeps the settings dialog hidden. The
     * has-denied callback clears it, so the dialog is shown.
     */
    public boolean notificationDenied;
    public PermissionSettingsDialog notificationDialog;

    /**
     * Receives results only for request code 22; a grant does nothing.
     */
    private final PermissionUtil.PermissionResultCallback permissionCallback = new PermissionUtil.PermissionResultCallback() {
        @Override
        public final void onPermissionsSucceed() {
        }

        @Override
        public final void onPermissionsHasDenied(String[] strArr, int[] iArr, ArrayList<String> arrayList) {
            BaseNetActivity.this.notificationDenied = false;
            BaseNetActivity.this.onNotificationPermissionDenied();
        }

        @Override
        public final void onPermissionsFirstDenied(String[] strArr, int[] iArr, ArrayList<String> arrayList) {
            BaseNetActivity.this.notificationDenied = true;
            BaseNetActivity.this.onNotificationPermissionDenied();
        }
    };

    static {
        NO_LOADING = 0;
    }

    /**
     * Skipped once the activity is finishing.
     */
    public final void showToastRes(int i, boolean z) {
        if (!isFinishing()) {
            ToastUtils.showToastResId(this, i, z);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        String str;
        super.onCreate(bundle);
        // Only an intent that carries a data URI counts; otherwise str stays null and no page log
        // is sent.
        if (getIntent() == null || getIntent().getData() == null) {
            str = null;
        } else {
            str = getIntent().getData().toString();
            AppHelper.logD("BaseFragmentActivity", "getSchemeInfo==>" + str);
        }
        if (!TextUtils.isEmpty(str)) {
            // The page log, with this class name and the URI, runs on the shared pool so onCreate
            // does not wait for it.
            ThreadPool.getExecutor().execute(new PageLogTask(getClass().getName(), str));
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed leaks the window, so both dialogs
        // are closed here.
        super.onDestroy();
        LoadingDialog loadingDialog2 = this.loadingDialog;
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            this.loadingDialog.dismiss();
        }
        PermissionSettingsDialog permissionSettingsDialog = this.notificationDialog;
        if (permissionSettingsDialog != null && permissionSettingsDialog.isShowing()) {
            this.notificationDialog.dismiss();
        }
    }

    @Override
    public final <E> void doNetRequest(Call<BaseResult> call, OblatixCallBack.IRequestResponse<E> iRequestResponse) {
        // The shorter overloads fill in defaults one step at a time: message id 0 (no dialog), the
        // back key cannot close the dialog, and there is no target class.
        doNetRequest(call, 0, iRequestResponse);
    }

    @Override
    public final <E> void doNetRequest(Call<BaseResult> call, int i, OblatixCallBack.IRequestResponse<E> iRequestResponse) {
        doNetRequest(call, i, false, iRequestResponse);
    }

    @Override
    public final <E> void doNetRequest(Call<BaseResult> call, int i, boolean z, OblatixCallBack.IRequestResponse<E> iRequestResponse) {
        doNetRequest(call, i, z, iRequestResponse, null);
    }

    @Override
    public final <E> void doNetRequest(Call<BaseResult> call, int i, boolean z, OblatixCallBack.IRequestResponse<E> iRequestResponse, Class<E> cls) {
        // One loadingDialog field serves every request. Any dialog already showing is closed and
        // replaced, and the first response to arrive closes whichever dialog is current. Errors
        // while showing the dialog are only printed, so the request is still sent.
        if (i != 0 && !isFinishing()) {
            try {
                LoadingDialog loadingDialog2 = this.loadingDialog;
                if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                    this.loadingDialog.dismiss();
                }
                this.loadingDialog = new LoadingDialog(this, DialogStyleRes.OblatixDialog);
                this.loadingDialog.show();
                this.loadingDialog.showMessage(i);
                // z decides whether the back key may close the dialog while the request runs.
                this.loadingDialog.setBackDismissible(z);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        call.enqueue(new OblatixCallBack<JSONObject>() {
            @Override
            public final void onSuccess(JSONObject jSONObject) {
                // The dialog is closed before the callback runs, on success and on failure alike.
                BaseNetActivity.dismissLoadingDialog(BaseNetActivity.this);
                try {
                    OblatixCallBack.IRequestResponse response = iRequestResponse;
                    if (response != null) {
                        response.onSuccess(BaseNetActivity.parseResponse(BaseNetActivity.this, response, cls, jSONObject));
                    }
                } catch (JSONException e) {
                    // A body that cannot be mapped to the target type is reported as a failure,
                    // using the code and msg read from the raw JSON. It is also logged and shown
                    // as a data-error toast.
                    iRequestResponse.onFail(jSONObject.getString("code"), jSONObject.getString("msg"), null);
                    DCLogHelper.apiErrorLog("0", "unknow");
                    BaseNetActivity.this.showToastRes(StringIds.common_data_error, true);
                }
            }

            @Override
            public final void onFail(String str, String str2, JSONObject jSONObject) {
                BaseNetActivity.dismissLoadingDialog(BaseNetActivity.this);
                OblatixCallBack.IRequestResponse response = iRequestResponse;
                if (response != null) {
                    Object obj2 = null;
                    try {
                        // The failure body is mapped the same way. If that fails, the callback
                        // still gets onFail, with null as the third argument.
                        obj2 = BaseNetActivity.parseResponse(BaseNetActivity.this, response, cls, jSONObject);
                    } catch (JSONException e) {
                        DCLogHelper.apiErrorLog("0", "unknow");
                    }
                    response.onFail(str, str2, obj2);
                }
                // Only codes the network library marks as alert errors get a one-button dialog
                // showing the server message; other failures are left to the callback.
                if (!BaseNetActivity.this.isFinishing() && CodeUtils.isAlertError(str)) {
                    CommonTwoButtonDialog commonTwoButtonDialog = new CommonTwoButtonDialog(BaseNetActivity.this);
                    commonTwoButtonDialog.setBodyText(str2);
                    commonTwoButtonDialog.setOkOnly(true);
                    commonTwoButtonDialog.setListener(new DismissOnConfirmNetListener(commonTwoButtonDialog));
                    commonTwoButtonDialog.show();
                }
            }
        });
    }

    // Resolves the response type from the callback's generic interface, falling back to the given class.
    static Object parseResponse(BaseNetActivity baseNetActivity, OblatixCallBack.IRequestResponse iRequestResponse, Class cls, JSONObject jSONObject) throws JSONException {
        // Example: for an anonymous IRequestResponse<Item>, the first generic interface is
        // IRequestResponse<Item>, so cls becomes Item whatever class was passed. A raw callback
        // keeps the passed cls. With cls null or JSONObject, the object is returned as is, and a
        // null body gives null.
        Object obj = null;
        if (iRequestResponse != null) {
            Type type = iRequestResponse.getClass().getGenericInterfaces()[0];
            if (type instanceof ParameterizedType) {
                cls = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
            }
            if (jSONObject != null) {
                if (cls == null || cls == JSONObject.class) {
                    obj = jSONObject;
                } else {
                    obj = JSON.toJavaObject(jSONObject, cls);
                }
            }
            return obj;
        }
        return null;
    }

    /**
     * Static so the anonymous callback can close the activity's current dialog. It does nothing
     * when no dialog is showing.
     */
    static void dismissLoadingDialog(BaseNetActivity baseNetActivity) {
        LoadingDialog loadingDialog2 = baseNetActivity.loadingDialog;
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            baseNetActivity.loadingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies the bar settings again each time the activity comes back to the front.
        initImmersionBar();
    }

    /**
     * Status and navigation bars both use colour C1 with dark icons, and fitsSystemWindows keeps
     * content out from under them. Subclasses may override this.
     */
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        int color = ColorResources.C1;
        immersionBar.statusBarColor(color);
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarColor(color);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
    }

    protected final void checkNotificationPermission(int i) {
        this.notificationPermissionAll = getString(R.string.str_permission_notification_all);
        this.notificationPermission = getString(StringIds.permission_notification);
        // Below API 33 no request is made, so the callback never fires and no dialog appears.
        if (Build.VERSION.SDK_INT >= 33) {
            // Request code 22 links this request to the branch in onRequestPermissionsResult that
            // uses permissionCallback.
            PermissionUtil.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 22, this.notificationPermissionAll, this.permissionCallback);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 22) {
            PermissionUtil.handlePermissionResult(this, i, strArr, iArr, this.permissionCallback);
        } else {
            // Other request codes are still passed to PermissionUtil, but with no callback.
            PermissionUtil.handlePermissionResult(this, i, strArr, iArr, null);
        }
    }

    public final void onNotificationPermissionDenied() {
        // Shows the dialog only when notificationDenied is false, which is the has-denied path.
        // The dialog and its text are built once and reused. A showing dialog is closed and shown
        // again, and nothing is shown while the activity is finishing.
        if (!this.notificationDenied) {
            if (this.notificationDialog == null) {
                this.notificationDialog = new PermissionSettingsDialog(this);
                this.notificationDialog.showPermissionTip(this.notificationPermissionAll, this.notificationPermission);
            }
            if (this.notificationDialog.isShowing()) {
                this.notificationDialog.dismiss();
            }
            if (!isFinishing()) {
                this.notificationDialog.show();
            }
        }
    }
}

/*
 * Base fragment with the same request flow as the activity base: doNetRequest shows an optional
 * request dialog, maps the JSON reply to the callback's declared type, and raises an alert for
 * flagged error codes. It keeps two dialogs, a reused one for requests and a separate general
 * loading dialog, and closes both in onDetach. It also offers toast helpers that skip finishing
 * activities, and it applies the system bar settings again on create, on resume and when shown.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.resource5.ColorResources;
import app.resource5.DialogStyleRes;
import app.resource5.StringIds;
import app.util.ToastUtils;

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
import com.gyf.immersionbar.ImmersionBar;

import retrofit2.Call;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseNetFragment extends com.lzy.imagepicker.ui.PermissionCheckFragment implements IDoNetReq, TitleProvider {
    /**
     * Built once and reused for every request; shown and hidden only through showRequestDialog and
     * dismissRequestDialog.
     */
    private LoadingDialog requestDialog;
    /**
     * Replaced on each showLoadingDialog call and closed by dismissLoadingDialog; request
     * responses do not touch it.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initImmersionBar();
    }

    public final void showToastRes(int i, boolean z) {
        // Id 0 and a fragment with no activity are both ignored.
        if (i != 0 && getActivity() != null) {
            ToastUtils.showToastResId(getActivity(), i, z);
        }
    }

    public void showToastText(String str, boolean z) {
        // Empty text, no activity, or a finishing activity each skip the toast.
        if (!TextUtils.isEmpty(str) && getActivity() != null) {
            if (getActivity().isFinishing()) {
                return;
            }
            ToastUtils.showToast(getActivity(), str, z);
        }
    }

    public static void showToastStatic(Context context, String str, boolean z) {
        if (!TextUtils.isEmpty(str) && context != null) {
            // A context that is not an activity is always used; an activity is used only while it
            // is not finishing.
            if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                ToastUtils.showToast(context, str, z);
            } else {
                return;
            }
        }
    }

    public final void dismissLoadingDialog() {
        LoadingDialog loadingDialog2 = this.loadingDialog;
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // Bars are set again when the fragment becomes shown, not when it is hidden.
        if (!z && isAdded()) {
            initImmersionBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while hidden, so only a visible fragment sets the bars on resume.
        if (isVisible()) {
            initImmersionBar();
        }
    }

    protected void initImmersionBar() {
        // Tied to the fragment, with the same colours and flags as the activity base; subclasses
        // may override this.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        int color = ColorResources.C1;
        immersionBar.statusBarColor(color);
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarColor(color);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
    }

    @Override
    public void onDetach() {
        // Both dialogs are closed on detach so neither stays on screen after the fragment leaves
        // its activity.
        super.onDetach();
        LoadingDialog loadingDialog2 = this.requestDialog;
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            this.requestDialog.dismiss();
        }
        LoadingDialog loadingDialog3 = this.loadingDialog;
        if (loadingDialog3 != null && loadingDialog3.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public final <E> void doNetRequest(Call<BaseResult> call, OblatixCallBack.IRequestResponse<E> iRequestResponse) {
        // Defaults are the same as in the activity base: no dialog, the back key cannot close it,
        // and no target class.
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
        // When the fragment is detached, nothing is shown or sent and the callback is never
        // called.
        if (!isDetached()) {
            showRequestDialog(i, z);
            call.enqueue(new OblatixCallBack<JSONObject>() {
                @Override
                public final void onSuccess(JSONObject jSONObject) {
                    // Only the request dialog is closed here; a dialog opened with
                    // showLoadingDialog stays up.
                    BaseNetFragment.this.dismissRequestDialog();
                    try {
                        OblatixCallBack.IRequestResponse response = iRequestResponse;
                        if (response != null) {
                            response.onSuccess(BaseNetFragment.parseResponse(BaseNetFragment.this, response, cls, jSONObject));
                        }
                    } catch (JSONException e) {
                        // A body that cannot be mapped is reported as a failure with the raw code
                        // and msg, then logged and shown as a data-error toast.
                        iRequestResponse.onFail(jSONObject.getString("code"), jSONObject.getString("msg"), null);
                        DCLogHelper.apiErrorLog("0", "unknow");
                        BaseNetFragment.this.showToastRes(StringIds.common_data_error, true);
                    }
                }

                @Override
                public final void onFail(String str, String str2, JSONObject jSONObject) {
                    BaseNetFragment.this.dismissRequestDialog();
                    OblatixCallBack.IRequestResponse response = iRequestResponse;
                    if (response != null) {
                        Object obj2 = null;
                        try {
                            // If the failure body cannot be mapped, onFail still runs with null as
                            // the third argument.
                            obj2 = BaseNetFragment.parseResponse(BaseNetFragment.this, response, cls, jSONObject);
                        } catch (JSONException e) {
                            DCLogHelper.apiErrorLog("0", "unknow");
                        }
                        response.onFail(str, str2, obj2);
                    }
                    // The alert needs an attached fragment with an activity, because the dialog is
                    // built on that activity.
                    if (!BaseNetFragment.this.isDetached() && BaseNetFragment.this.getActivity() != null && CodeUtils.isAlertError(str)) {
                        CommonTwoButtonDialog commonTwoButtonDialog = new CommonTwoButtonDialog(BaseNetFragment.this.getActivity());
                        commonTwoButtonDialog.setBodyText(str2);
                        commonTwoButtonDialog.setOkOnly(true);
                        commonTwoButtonDialog.setListener(new DismissOnConfirmListener(commonTwoButtonDialog));
                        commonTwoButtonDialog.show();
                    }
                }
            });
        }
    }

    // Resolves the response type from the callback's generic interface, falling back to the given class.
    static Object parseResponse(BaseNetFragment baseNetFragment, OblatixCallBack.IRequestResponse iRequestResponse, Class cls, JSONObject jSONObject) throws JSONException {
        // Example: a raw callback passed Item.class gets the body mapped to Item. Passed null, it
        // gets the JSONObject itself. A parameterized callback's own type argument wins over the
        // passed class.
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

    protected void showRequestDialog(int i, boolean z) {
        // Message id 0 means no dialog. The dialog is created once, with the activity of the first
        // call, and then reused. A showing dialog is closed before it is shown again with the new
        // text and back-key rule.
        if (i != 0 && !isDetached()) {
            try {
                LoadingDialog loadingDialog2 = this.requestDialog;
                if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                    this.requestDialog.dismiss();
                }
                if (this.requestDialog == null) {
                    this.requestDialog = new LoadingDialog(getActivity(), DialogStyleRes.OblatixDialog);
                }
                this.requestDialog.show();
                this.requestDialog.showMessage(i);
                this.requestDialog.setBackDismissible(z);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void showLoadingDialog(boolean z) {
        if (!isDetached()) {
            try {
                LoadingDialog loadingDialog2 = this.loadingDialog;
                if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                    this.loadingDialog.dismiss();
                }
                // Unlike the request dialog, a new dialog is built on each call with the fixed
                // loading text, after any showing one is closed.
                this.loadingDialog = new LoadingDialog(getActivity(), DialogStyleRes.OblatixDialog);
                this.loadingDialog.show();
                this.loadingDialog.showMessage(StringIds.loading);
                this.loadingDialog.setBackDismissible(z);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void dismissRequestDialog() {
        // Does nothing when no request dialog exists or it is already hidden.
        LoadingDialog loadingDialog2 = this.requestDialog;
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            this.requestDialog.dismiss();
        }
    }

    @Override
    public String getTitle3() {
        // The empty string is the default; subclasses return their own title.
        return "";
    }
}

/*
 * Base activity that runs network calls behind an optional loading dialog and hands parsed results
 * to a callback. It also manages dialogs, toasts, system-bar styling and analytics across the
 * lifecycle. Each doNetRequest overload fills in defaults and ends in the five-argument form,
 * which shows the dialog and enqueues the call. When the call completes, that form dismisses the
 * dialog and converts the JSON with parseResponse before calling the callback. onCreate registers
 * the activity with ActivityStackManager, and onDestroy removes it, dismisses both dialogs and
 * clears the handler. initImmersionBar runs on every onResume, so a subclass that overrides it
 * restyles the bars each time the activity returns.
 */
package app.base;

import android.app.Activity;
import android.os.Bundle;
import android.content.Context;
import android.text.TextUtils;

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
import com.zenvarix.uicomp.utils.WeakReferenceHandler;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.imagepicker.ui.PermissionCheckActivity;
import com.twitter.sdk.android.core.models.AppHelper;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.base2.PageLogTask;
import app.executor.ThreadPool;
import app.manager.ActivityStackManager;
import app.resource5.ColorResources;
import app.resource5.DialogStyleRes;
import app.resource5.StringIds;
import app.util.ToastUtils;
import retrofit2.Call;

public class BaseActivity extends PermissionCheckActivity implements IDoNetReq, TitleProvider {

    /**
     * Dialog used by showMessageDialog and showLoadingDialog and closed when a request finishes.
     * showMessageDialog reuses this instance, while showLoadingDialog replaces it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Kept apart from loadingDialog, so dismissing one never closes the other.
     */
    private LoadingDialog progressDialog;
    /**
     * Created in onCreate; onDestroy removes its pending messages and clears its reference.
     */
    protected WeakReferenceHandler<Activity> activityHolder;

    /**
     * Shows no dialog, because messageResId 0 makes showMessageDialog return early.
     */
    @Override
    public final <E> void doNetRequest(Call<BaseResult> call, com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse<E> irequestresponse)
    {
        doNetRequest(call, 0, irequestresponse);
    }

    @Override
    public final <E> void doNetRequest(Call<BaseResult> call, int messageResId, com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse<E> irequestresponse)
    {
        doNetRequest(call, messageResId, false, irequestresponse);
    }

    @Override
    public final <E> void doNetRequest(Call<BaseResult> call, int messageResId, boolean cancelable, com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse<E> irequestresponse)
    {
        doNetRequest(call, messageResId, cancelable, irequestresponse, null);
    }

    /**
     * Passing a null class leaves parseResponse to use the callback's generic type, or to return
     * the raw JSONObject.
     */
    @Override
    public final <E> void doNetRequest(Call<BaseResult> call, int messageResId, boolean cancelable, com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse<E> irequestresponse, Class<E> clazz)
    {
        // A finishing activity never enqueues the call, so the callback is not invoked at all.
        if(isFinishing())
            return;
        showMessageDialog(messageResId, cancelable);
        call.enqueue(new OblatixCallBack<JSONObject>() {

            @Override
            public final void onFail(String code, String message, JSONObject jsonobject)
            {
                dismissLoadingDialog();
                if(irequestresponse != null)
                {
                    // A failed response body is still parsed into E. If parsing throws, the error
                    // is logged and the callback gets null.
                    Object parsed = null;
                    try
                    {
                        parsed = parseResponse(BaseActivity.this, irequestresponse, clazz, jsonobject);
                    }
                    catch(JSONException jsonexception)
                    {
                        DCLogHelper.apiErrorLog("0", "unknow");
                    }
                    irequestresponse.onFail(code, message, (E) parsed);
                }
                // The alert appears only while the activity is alive and only for codes that
                // CodeUtils.isAlertError selects. Its single OK button dismisses it through
                // DismissOnConfirm.
                if(!isFinishing() && CodeUtils.isAlertError(code))
                {
                    CommonTwoButtonDialog commontwobuttondialog = new CommonTwoButtonDialog(BaseActivity.this);
                    commontwobuttondialog.setBodyText(message);
                    commontwobuttondialog.setOkOnly(true);
                    commontwobuttondialog.setListener(new DismissOnConfirm(commontwobuttondialog));
                    commontwobuttondialog.show();
                }
            }

            @Override
            public final void onSuccess(JSONObject jsonobject)
            {
                dismissLoadingDialog();
                try
                {
                    if(irequestresponse != null)
                    {
                    	Object parsed = parseResponse(BaseActivity.this, irequestresponse, clazz, jsonobject);
                        irequestresponse.onSuccess((E) parsed);
                    }
                    // Returning here skips the error path below, which runs only when
                    // parseResponse throws a JSONException.
                    return;
                }
                catch(JSONException jsonexception)
                {
                    AppHelper.logE("BaseActivity", jsonexception.getMessage());
                }
                // After a parse failure the callback gets the raw JSON's code and msg fields with
                // a null body, and a data-error toast is shown.
                irequestresponse.onFail(jsonobject.getString("code"), jsonobject.getString("msg"), null);
                DCLogHelper.apiErrorLog("0", "unknow");
                showToastResource(StringIds.common_data_error, true);
            }
        }
        );
    }

    /**
     * Same checks and effect as dismissLoadingDialog.
     */
    public final void dismissDialog()
    {
        if(loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    public final void dismissLoadingDialog()
    {
        if(loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    public final void dismissProgressDialog()
    {
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public String getTitle3()
    {
        return "";
    }

    /**
     * Styles both system bars with colour C1 and dark icons; ImmersionActivity overrides this with
     * C11.
     */
    protected void initImmersionBar()
    {
        com.gyf.immersionbar.ImmersionBar immersionbar = ImmersionBar.with(this);
        int color = ColorResources.C1;
        immersionbar.statusBarColor(color);
        immersionbar.statusBarDarkFont(true);
        immersionbar.navigationBarColor(color);
        immersionbar.navigationBarDarkIcon(true);
        immersionbar.fitsSystemWindows(true);
        immersionbar.init();
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        activityHolder = new WeakReferenceHandler(this);
        ActivityStackManager.getInstance().addActivity(this);
        // When the activity is launched with a data URI, the visit is logged on the thread pool
        // through PageLogTask, using the class name and the URI text. Launches without data log
        // nothing.
        String scheme = null;
        if(getIntent() != null && getIntent().getData() != null)
        {
            scheme = getIntent().getData().toString();
            AppHelper.logD("BaseActivity", (new StringBuilder("getSchemeInfo==>")).append(scheme).toString());
        }
        if(!TextUtils.isEmpty(scheme))
            ThreadPool.getExecutor().execute(new PageLogTask(getClass().getName(), scheme));
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Both dialogs are closed here so that none stays attached to the destroyed window.
        if(loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        ActivityStackManager.getInstance().removeActivity(this);
        if(activityHolder != null)
        {
            activityHolder.removeCallbacksAndMessages(null);
            activityHolder.clearReference();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
        initImmersionBar();
    }

    public final void showLoadingDialog(int messageResId)
    {
        // Unlike showMessageDialog, this always builds a new dialog and does not skip messageResId
        // 0 or a finishing activity. It also keeps the back key from closing the dialog.
        if(loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        loadingDialog = new LoadingDialog(this, DialogStyleRes.OblatixDialog);
        loadingDialog.show();
        loadingDialog.showMessage(messageResId);
        loadingDialog.setBackDismissible(false);
    }

    public final void showMessageDialog(int messageResId, boolean cancelable)
    {
        if(messageResId == 0)
            return;
        if(isFinishing())
            return;

        try
        {
            // An open dialog is dismissed and then shown again on the same instance with the new
            // message. Any error while showing is printed, not thrown.
            if(loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
            if(loadingDialog == null)
                loadingDialog = new LoadingDialog(this, DialogStyleRes.OblatixDialog);
            loadingDialog.show();
            loadingDialog.showMessage(messageResId);
            loadingDialog.setBackDismissible(cancelable);
        }
        catch(Exception e1)
        {
            e1.printStackTrace();
        }
    }

    /**
     * Always shows the loading string; backDismissible lets the back key close it.
     */
    public final void showProgressDialog(boolean backDismissible)
    {
        if(isFinishing())
            return;
        try
        {
            if(progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            progressDialog = new LoadingDialog(this, DialogStyleRes.OblatixDialog);
            progressDialog.show();
            progressDialog.showMessage(StringIds.loading);
            progressDialog.setBackDismissible(backDismissible);
        }
        catch(Exception e1)
        {
            e1.printStackTrace();
        }
    }

    public final void showToast(Context context, String msg, boolean isLongToast)
    {
        // Does nothing for an empty message or a null context. The toast uses the application
        // context, not the context passed in.
        if(!TextUtils.isEmpty(msg) && context != null)
            ToastUtils.showToast(context.getApplicationContext(), msg, isLongToast);
    }

    public final void showToastMessage(String msg, boolean isLongToast)
    {
        if(TextUtils.isEmpty(msg))
            return;
        ToastUtils.showToast(getApplicationContext(), msg, isLongToast);
    }

    public final void showToastResource(int resId, boolean isLongToast)
    {
        // Resource id 0 means no toast is shown.
        if(resId == 0)
        {
            return;
        } else
        {
            ToastUtils.showToastResId(getApplicationContext(), resId, isLongToast);
            return;
        }
    }

    // Converts the JSON to the response's generic type argument, falling back to the given class
    static Object parseResponse(BaseActivity activity, OblatixCallBack.IRequestResponse response, Class clazz, JSONObject jsonobject) throws JSONException {
		// The callback class's first generic interface decides the target type. For a callback
		// declared as IRequestResponse<User>, clazz becomes User, overriding the class passed in,
		// and JSON.toJavaObject converts the JSON. If that interface is not parameterized, the
		// passed clazz is kept. A null clazz or JSONObject.class returns the JSONObject itself. A
		// null response or null JSON gives null.
		Type type;
		if (response != null) {
			type = response.getClass().getGenericInterfaces()[0];
			if (type instanceof ParameterizedType)
				clazz = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
			if (jsonobject != null)
				return (clazz == null || clazz == JSONObject.class ? jsonobject : JSON.toJavaObject(jsonobject, clazz));
		}
		return null;
	}
}

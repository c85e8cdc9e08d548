/*
 * Retrofit callback that unpacks a BaseResult envelope and routes it to onSuccess or onFail,
 * parsing the data field with fastjson into the subclass's type argument. onResponse sends non-2xx
 * responses to onFailure as HttpException, then for 2xx bodies dispatches on the envelope code:
 * success, a special code, HASH_ERROR_CODE that opens login, or a generic error toast. onFailure
 * logs the failure, then maps the throwable to a toast and an onFail code. A request header
 * ignore-error equal to yes suppresses toasts on several of these paths.
 */
package com.zalterel.brivirel.networklib;

import app.common.NumberFormatUtil;
import app.common.TextJoiner;

import app.util.ActivityUtil;
import app.util.NetworkUtils;
import app.util.ToastUtils;

import app.common.StringUtils;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.brivirel.networklib.constant.GlobalContext;
import com.zalterel.brivirel.networklib.util.ShellModuleConfigUtil;
import com.twitter.sdk.android.core.models.AppHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.router.RouterManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import app.logging.MarsLogger;

/**
 * Turns a BaseResult envelope into onSuccess/onFail with data parsed as E. E is read from the
 * generic superclass of the concrete callback, so write it as new OblatixCallBack<User>() {...}.
 */
public abstract class OblatixCallBack<E> implements Callback<BaseResult> {


    /**
     * Code given to onFail when the device reports no network or the connection is refused, so
     * callers can tell it apart from the empty code of other failures.
     */
    public static final String NET_ERROR_NONET = "nonet";//无网络
    private static final String TAG = "OblatixCallBack";
    private static final String LOGIN_ROUTE = "/login/enter";
    private static final String HASH_ERROR_CODE = "-16";
    /**
     * Callback shape used by IDoNetReq; this class does not implement it.
     */
    public interface IRequestResponse<T> {


        void onFail(String code, String message, T t);

        void onSuccess(T t);
    }

    /**
     * 获取泛型的字节码
     * @return 泛型字节码
     * @throws Exception 当泛型类型不是可解析json的类型时候抛出
     */
    private Class<E> getGneriClassType() throws Exception {
        //反射得到了 带有泛型类的父类, 但是Type并没有含没有泛型的方法,所以需要强转ParameterizedType
        Type parentType = getClass().getGenericSuperclass();

        // An anonymous subclass such as new OblatixCallBack<User>() keeps User in its generic
        // superclass. A subclass that is itself generic, such as Foo<T> extends
        // OblatixCallBack<T>, yields a type variable and throws.
        if (parentType instanceof ParameterizedType){

            ParameterizedType pt = (ParameterizedType) parentType;
            //得到泛型的数组
            Type[] types = pt.getActualTypeArguments();

            //取得第一个泛型, Type是所有类型的父集合,所以强转为具体的class类型

            Type type = types[0];
            if (type instanceof Class) {
                return (Class<E>) type;
            }else {
                throw new Exception("OblatixCallback<E> :the params E is not Class");
            }
        }
        // No type argument (a raw OblatixCallBack) returns null; onResponse then skips parsing and
        // passes e as null.
        return null;

    }

    /**
     * 网络请求失败错误信息记录
     */
    private void onFailRecord(String url, String error, String response){
        // Records the same failure in three sinks: logcat, MarsLogger and the DCLogHelper API
        // error log.
        AppHelper.logE(TAG, NumberFormatUtil.concat(url, "error -> ", error, " response -> ", response));
        MarsLogger.info(TAG,  "url -> " +url + " error -> " + error + " response -> "+response);
        DCLogHelper.apiErrorLog("3", url + "return " +response);
    }

    private void redirectLogin(String msg){
        String pkg = "com.zenvarix.login.activity.ActivityLogin";
        String route = LOGIN_ROUTE;
        // Abroad builds use a different login activity and route.
        if (ShellModuleConfigUtil.isAbroad()) {
            pkg = "com.brarofen.abroad.ui.login.NorvoDexAct";
            route = "/abroad/login/enter";
        }
        // If the login activity is already open the redirect is skipped, so several token failures
        // in a row open login only once.
        boolean opened = ActivityUtil.isActivityOpened(GlobalContext.getApplication(), pkg);
        if (opened) {
            AppHelper.logW(TAG, "login has opened");
            return;
        }
        // NEW_TASK is needed to start an activity from outside an Activity context, and CLEAR_TASK
        // removes the existing back stack, so back does not return to the previous screens.
        RouterManager.getInstance()
                .build(route)
                //增加标记，如果重新打开登录界面，则会提示hash失效
                .withBoolean("intent_hash_timeout", true)
                .withString("intent_logout_reason", msg)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }


    @Override
    public void onFailure(Call<BaseResult> call, Throwable t) {
        // Builds a loggable url, using placeholder text for whichever part is missing instead of
        // throwing.
        String url;
        if (call != null) {
            if (call.request() == null) {
                url = "call.request == null";
            } else {
                if (call.request().url() == null) {
                    url = "call.request.url == null";
                } else {
                    url = call.request().url().toString();
                }
            }
        } else {
            url = "call === null";
        }
        onFailRecord(url,  t.getMessage(), "onFailure");
        t.printStackTrace();
        //如果忽略错误提示
        if ("yes".equals(call.request().headers().get("ignore-error"))) {
            // With ignore-error set to yes, no toast is shown and onFail gets an empty code and
            // message.
            onFail("", "", null);
            return;
        }
        // The connectivity check comes before the type checks, so any failure while offline
        // reports NET_ERROR_NONET whatever the throwable.
        if (!NetworkUtils.isNetworkAvailable(GlobalContext.getApplication())) {
            showToast(R.string.str_net_workerror);
            onFail(NET_ERROR_NONET, null, null);
            return;
        }
        if (t instanceof HttpException) {
            HttpException e = (HttpException) t;
            AppHelper.logE(TAG, StringUtils.newBuilder("HttpException ").append(e.code()).toString());
            // Each HTTP status shows a toast with the code appended, for example 503 shows the
            // server-error text with 503; onFail gets an empty code in every branch, so the status
            // reaches the user but not the caller.
            switch (e.code()) {
                case 404:
                case 401:
                case 403:
                    showToast(R.string.str_net_request_error, e.code() + "");
                    onFail("","", null);
                    break;
                case 500:
                case 502:
                case 503:
                case 504:
                    showToast(R.string.str_net_servererror, e.code() + "");
                    onFail("","", null);
                    break;
                case 408:
                    showToast(R.string.str_net_timeout, e.code() + "");
                    onFail("", "", null);
                    break;
                default:
                    showToast(R.string.str_net_httperror, e.code() + "");
                    onFail("","", null);
            }
        } else if (t instanceof JSONException) {
            AppHelper.logW(TAG, "json exception");
            //数据解析异常上报
            DCLogHelper.apiErrorLog("0", "unknow");
            showToast(R.string.str_error_parse);
            onFail("", t.getMessage(), null);
        } else if (t instanceof IllegalArgumentException) {
            AppHelper.logW(TAG, "IllegalArgumentException exception");
            showToast(R.string.str_reqerror_params);
            onFail("", t.getMessage(), null);
        } else if (t instanceof SocketTimeoutException) {
            AppHelper.logE(TAG, StringUtils.newBuilder("SocketTimeoutException").append(t.getMessage()).toString());
            showToast(R.string.str_socket_exception);
            onFail("", null, null);
        } else if (t instanceof ConnectException) {
            AppHelper.logE(TAG, StringUtils.newBuilder("ConnectException").append(t.getMessage()).toString());
            showToast(R.string.str_net_httperror);
            // A refused connection reports the same NET_ERROR_NONET code as having no network.
            onFail(NET_ERROR_NONET, null, null);
        } else {
            AppHelper.logE(TAG, StringUtils.newBuilder("Exception ").append(t.getMessage()).toString());
            showToast(R.string.str_net_httperror);
            onFail("", t.getMessage(), null);
        }
    }


    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        // A non-2xx response takes the onFailure path, where its toast is chosen by status code.
        if (!response.isSuccessful()) {
            onFailure(call, new HttpException(response));
            return;
        }
        BaseResult baseResult = response.body();
        //获取data值，获取JSON格式的字符串
        E e = null;
        try {
            // Only data that fastjson already holds as a JSON object or array is parsed; string,
            // number or null data leaves e null.
            Object obj = baseResult.getData();
            //转成实体类，泛型为string类型的不需要解析
            if (getGneriClassType() != null && obj instanceof JSON)
                e = JSON.parseObject(((JSON) obj).toJSONString(), getGneriClassType());//解析错误，会进入exception内
        } catch (Exception ee) {
            //数据解析异常上报
            DCLogHelper.apiErrorLog("0", "unknow");
            // A parse failure reports onFail with message json error before it is logged; the
            // toast is skipped when ignore-error is yes.
            if (!"yes".equals(call.request().headers().get("ignore-error"))) {
                showToast(R.string.str_error_parse);
            }
            onFail("","json error", null);
            String url;
            if (call.request() == null) {
                url = "call.request == null";
            } else {
                if (call.request().url() == null) {
                    url = "call.request.url == null";
                } else {
                    url = call.request().url().toString();
                }
            }
            String body;
            if (response.body() == null) {
                body= "no data";
            } else {
                body = response.body().toString();
            }
            onFailRecord(url, ee.getMessage(), body);
            ee.printStackTrace();
            return;
        }

        String msg = baseResult.getMsg();

        //根据code回调信息
        if (baseResult.isSuccess()) {
            onSuccess(e);
        } else {
            //所有code在这里解析
            if (baseResult.specialErrorCode()) {
                //如果定义了特殊错误码
                onFail(baseResult.getCode(), baseResult.getMsg(), e);
            } else {
                // Codes registered in GlobalContext's special-error map go straight to onFail,
                // with no toast and no login redirect.
                if (GlobalContext.getSpecialErrors() != null &&
                        GlobalContext.getSpecialErrors().containsKey(baseResult.getCode())) {
                    onFail(baseResult.getCode(), baseResult.getMsg(), e);
                } else {

                    // HASH_ERROR_CODE opens the login screen and then still reports onFail with
                    // the code; no toast is shown for it.
                    if(baseResult.getCode().equals(HASH_ERROR_CODE)){
                        MarsLogger.info(TAG,"token code ->"+HASH_ERROR_CODE);
                        //当前token失效，直接跳转到登录
                        redirectLogin(msg);
                        onFail(baseResult.getCode(), baseResult.getMsg(), e);
                        return;
                    }

                    // A non-empty server message is shown with its code attached unless
                    // ignore-error is yes; an empty message shows nothing but still reaches
                    // onFail.
                    if (!TextUtils.isEmpty(baseResult.getMsg())) {
                        if (!"yes".equals(call.request().headers().get("ignore-error"))) {
                            //如果不忽略错误信息
                            showToast(baseResult.getMsg(), baseResult.getCode());
                        }
                    }
                    onFail(baseResult.getCode(), baseResult.getMsg(), e);
                }
            }
        }
    }

    public abstract void onSuccess(E e);

    public abstract void onFail(String code, String errorMsg, E e);

    private void showToast(int resid) {
        showToast(resid, null);
    }

    private void showToast(int resId, String errorCode) {
        // Toasts need the Application from GlobalContext; until it is set, every toast is dropped.
        if (GlobalContext.getApplication() == null) {
            return;
        }
        String mContent = GlobalContext.getApplication().getString(resId);
        showToast(mContent, errorCode);
    }

    private void showToast(String mContent, String errorCode) {
        if (!TextUtils.isEmpty(mContent) && GlobalContext.getApplication() != null) {
            // When an error code is given it is added in parentheses after the message.
            if (!TextUtils.isEmpty(errorCode)) {
                mContent = TextJoiner.join(mContent, "(", errorCode, ")");
            }
            ToastUtils.showToast(GlobalContext.getApplication(), mContent, false);
        }
    }


}

/*
 * Requests brand settings through the host activity's doNetRequest, sending either "brand" or
 * "currency" to the same queryBrandCfg endpoint and handing the JSON response to the view
 * callback.
 */
package app.workreport.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import app.base.BaseActivity;
import app.callback.ResultCallback;
import app.api.ApiClientManager;
import app.res5.StringIds;

/**
 * 品牌配置
 */
public final class BrandConfigPresenter {
    private final ResultCallback view;
    private final BaseActivity requestHost;

    /**
     * 构造函数
     */
    public BrandConfigPresenter(Context context, ResultCallback view) {
        this.view = view;
        // The context must be a BaseActivity, otherwise this cast throws ClassCastException when
        // the presenter is constructed.
        this.requestHost = (BaseActivity) context;
    }

    /**
     * 加载品牌配置信息
     */
    public final void loadBrandConfig() {
        // StringIds.loading is passed as the loading text, and the response object reaches
        // view.onResult unchanged.
        requestHost.doNetRequest(ApiClientManager.getService().queryBrandCfg("brand"), StringIds.loading, new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public final void onSuccess(JSONObject result) {
                view.onResult(result);
            }

            @Override
            public final void onFail(String errorCode, String errorStr, JSONObject result) {

            }
        });
    }

    public final void loadCurrencyConfig() {
        requestHost.doNetRequest(ApiClientManager.getService().queryBrandCfg("currency"), StringIds.loading, new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public final void onSuccess(JSONObject result) {
                view.onError(result);
            }

            @Override
            public final void onFail(String errorCode, String errorStr, JSONObject result) {

            }
        });
    }
}

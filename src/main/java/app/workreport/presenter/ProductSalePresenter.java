/*
 * Loads the product list of one manager record for a ProductSaleInfoActivity, choosing the cost
 * endpoint or the operation-device endpoint by a boolean flag. Only the item field of the response
 * reaches the view; nothing is cached and the "list" field is not read. Failure messages are shown
 * as toasts while the host is still open.
 */
package app.workreport.presenter;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.zenvarix.app.workreport.activity.ProductSaleInfoActivity;
import com.zenvarix.app.workreport.service.WorkService;

import app.base.BaseActivity;
import app.callback.ProductSaleInfoView;
import app.api.ApiClientManager;
import app.res5.StringIds;
import app.util.ToastUtils;

/**
 * 产品销售信息
 */
public final class ProductSalePresenter {
    // 视图回调
    final ProductSaleInfoView view;
    // 发起请求的页面
    final BaseActivity requestHost;

    /**
     * 构造函数
     */
    public ProductSalePresenter(BaseActivity requestHost, ProductSaleInfoView view) {
        this.view = view;
        this.requestHost = requestHost;
    }

    /**
     * type true 成本, false 运营设备
     */
    public final void loadSaleItems(String managerNo, boolean type) {
        // A null or finishing host sends no request.
        if (requestHost == null || requestHost.isFinishing()) {
            return;
        }
        // When type is true, the cost list is requested from ApiClientManager's base URL and
        // "costItems" is read. When it is false, the device list is requested from
        // ServerUrlConfig's server URL and "operationItems" is read.
        if (type) {
            requestHost.doNetRequest(RetrofitManager.getInstance().createService(ApiClientManager.getBaseUrl(), WorkService.class).getOperationCostList(managerNo), StringIds.loading, new OblatixCallBack.IRequestResponse<JSONObject>() {
                @Override
                public final void onSuccess(JSONObject result) {
                    String costItems = result.getString("costItems");
                    view.setProductList(costItems);
                }

                @Override
                public final void onFail(String errorCode, String errorStr, JSONObject result) {
                    // Both failure callbacks re-check isFinishing because the host can close
                    // during the request. The toast casts the view to ProductSaleInfoActivity, so
                    // the view must be that activity.
                    if (!requestHost.isFinishing()) {
                        ToastUtils.showToast((ProductSaleInfoActivity) view, errorStr, false);
                    }
                }
            });
        } else {
            requestHost.doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getServerUrl(), WorkService.class).getOperationDeviceList(managerNo), StringIds.loading, new OblatixCallBack.IRequestResponse<JSONObject>() {
                @Override
                public final void onSuccess(JSONObject result) {
                    String costItems = result.getString("operationItems");
                    view.setProductList(costItems);
                }

                @Override
                public final void onFail(String errorCode, String errorStr, JSONObject result) {
                    if (!requestHost.isFinishing()) {
                        ToastUtils.showToast((ProductSaleInfoActivity) view, errorStr, false);
                    }
                }
            });
        }
    }
}

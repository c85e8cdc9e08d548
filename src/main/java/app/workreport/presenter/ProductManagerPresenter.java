/*
 * Loads, caches and saves the product lists of a manager record for a ProductManagerAct. Each load
 * reads a "list" string from the response, stores it per user through cacheAllProducts and shows
 * it as the operation list. It then fills the product list from a second field or from the
 * caller's SKUs. The save methods create a record when no number is given and modify it otherwise,
 * and both paths end in view.finishWithManagerNo. The two fields are package-private because
 * SaveCostCallback and SaveOperationCallback read them.
 */
package app.workreport.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zenvarix.app.workreport.activity.ProductManagerAct;
import com.zenvarix.app.workreport.model.BrandSellGetModel;
import com.zenvarix.app.workreport.model.ProductInfo;
import com.zenvarix.app.workreport.service.WorkService;
import com.zenvarix.basic.SessionManager;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;
import app.callback.ProductManagerView;
import app.api.ApiClientManager;
import app.res5.StringIds;
import app.util.ToastUtils;

/**
 * 产品管理
 */
public final class ProductManagerPresenter {
    // 视图回调
    final ProductManagerView view;
    // 发起请求的页面
    final BaseActivity requestHost;

    /**
     * 构造函数
     */
    public ProductManagerPresenter(BaseActivity requestHost, ProductManagerView view) {
        this.view = view;
        this.requestHost = requestHost;
    }

    public final void loadDeviceList(String managerNo) {
        // Every public method starts with this guard: a null or finishing host sends nothing and
        // calls nothing back.
        if (requestHost == null || requestHost.isFinishing()) {
            return;
        }
        requestHost.doNetRequest(RetrofitManager.getInstance().createService(ApiClientManager.getBaseUrl(), WorkService.class).getOperationDeviceList(managerNo), StringIds.loading, new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public final void onSuccess(JSONObject result) {
                // The raw JSON text of "list" is cached before the view gets it, so the stored
                // copy matches what is shown; "operationItems" then fills the product list.
                String list = result.getString("list");
                cacheAllProducts(ProductManagerPresenter.this, list);
                view.setOperationList(list);

                String costItems = result.getString("operationItems");
                view.setProductList(costItems);
            }

            @Override
            public final void onFail(String errorCode, String errorStr, JSONObject result) {
                // The host may finish while the request is in flight, so the check is repeated
                // before the toast. The toast casts the view to ProductManagerAct.
                if (!requestHost.isFinishing()) {
                    ToastUtils.showToast((ProductManagerAct) view, errorStr, false);
                }
            }
        });
    }

    public final void loadCostList(String managerNo) {
        if (requestHost == null || requestHost.isFinishing()) {
            return;
        }
        // Same flow as loadDeviceList, but against the cost endpoint, reading the product list
        // from "costItems" instead of "operationItems".
        requestHost.doNetRequest(RetrofitManager.getInstance().createService(ApiClientManager.getBaseUrl(), WorkService.class).getOperationCostList(managerNo), StringIds.loading, new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public final void onSuccess(JSONObject result) {
                // 所有产品
                String list = result.getString("list");
                cacheAllProducts(ProductManagerPresenter.this, list);
                view.setOperationList(list);

                //成本
                String costItems = result.getString("costItems");
                view.setProductList(costItems);
            }

            @Override
            public final void onFail(String errorCode, String errorStr, JSONObject result) {
                if (!requestHost.isFinishing()) {
                    ToastUtils.showToast((ProductManagerAct) view, errorStr, false);
                }
            }
        });
    }

    /**
     * 按用户缓存所有的产品
     */
    static void cacheAllProducts(ProductManagerPresenter productManagerPresenter, String str) {
        // The presenter argument is not used. The key is the fixed prefix plus the current user
        // id, so user 42 gives "mmkv_key_all_product42", and each load overwrites the previous
        // value for that user.
        SpUtil.putString("mmkv_key_all_product" + SessionManager.getInstance().getUserId(), str);
    }

    public final void loadDeviceGroups(List<BrandSellGetModel.SellItemsBean.SkuInfoBean> manageProList) {
        if (requestHost != null && !requestHost.isFinishing()) {
            // Unlike the other loads, the product list here is built from the caller's SKUs rather
            // than from a response field.
            requestHost.doNetRequest(ApiClientManager.getService().queryBrandDeviceGroup(), StringIds.loading, new OblatixCallBack.IRequestResponse<JSONObject>() {
                @Override
                public final void onSuccess(JSONObject result) {
                    String list = result.getString("list");
                    // 所有的设备
                    cacheAllProducts(ProductManagerPresenter.this, list);
                    view.setOperationList(list);

                    List<ProductInfo> proList = new ArrayList<>();
                    // manageProList is read only when the response arrives, so it must be non-null
                    // then, and changes made to it after the call show up in the result.
                    for (BrandSellGetModel.SellItemsBean.SkuInfoBean bean : manageProList) {
                        ProductInfo productInfo = new ProductInfo();
                        // Only skuNo is copied into each ProductInfo; an empty list serializes to
                        // "[]".
                        productInfo.skuNo = bean.skuNo;
                        proList.add(productInfo);
                    }
                    String dataStr = JSON.toJSONString(proList);

                    //初始化设备列表
                    view.setProductList(dataStr);
                }

                @Override
                public final void onFail(String errorCode, String errorStr, JSONObject result) {
                    if (!requestHost.isFinishing()) {
                        ToastUtils.showToast((ProductManagerAct) view, errorStr, false);
                    }
                }
            });
        }
    }

    /**
     *  设备运营绩效
     */
    public final void saveOperation(String operationNo, List<ProductInfo> items) {
        if (requestHost == null || requestHost.isFinishing()) {
            return;
        }
        // TextUtils.isEmpty treats null and "" alike: either one creates a new operation record,
        // and any other value modifies the record with that number.
        if (TextUtils.isEmpty(operationNo)) {
            if (requestHost != null && !requestHost.isFinishing()) {
                String str = JSON.toJSONString(items);
                // The create path uses SaveOperationCallback, whose handling matches the inline
                // callback of the modify path below.
                requestHost.doNetRequest(RetrofitManager.getInstance().createService(ApiClientManager.getBaseUrl(), WorkService.class).createOperation(str), StringIds.loading, new SaveOperationCallback(this));
            }
            return;
        }
        String str_2 = JSON.toJSONString(items);
        requestHost.doNetRequest(RetrofitManager.getInstance().createService(ApiClientManager.getBaseUrl(), WorkService.class).modifyOperation(operationNo, str_2), StringIds.loading, new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public final void onSuccess(JSONObject body) {
                String operationNo = body.getString("manageOperationNo");
                // The response must carry "num", because getInteger returns an Integer that is
                // unboxed into an int here.
                int num = body.getInteger("num");
                view.finishWithManagerNo(operationNo, num);
            }

            @Override
            public final void onFail(String errorCode, String errorStr, JSONObject body) {
                if (!requestHost.isFinishing()) {
                    ToastUtils.showToast((ProductManagerAct) view, errorStr, false);
                }
            }
        });
    }

    public final void saveCost(String costNo, List<ProductInfo> items) {
        if (requestHost == null || requestHost.isFinishing()) {
            return;
        }
        // Same create-or-modify split as saveOperation, using the cost endpoints and
        // SaveCostCallback, with the record number read from "manageCostNo".
        if (TextUtils.isEmpty(costNo)) {
            if (requestHost != null && !requestHost.isFinishing()) {
                String str = JSON.toJSONString(items);
                requestHost.doNetRequest(RetrofitManager.getInstance().createService(ApiClientManager.getBaseUrl(), WorkService.class).createCost(str), StringIds.loading, new SaveCostCallback(this));
            }
            return;
        }
        String str_2 = JSON.toJSONString(items);
        requestHost.doNetRequest(RetrofitManager.getInstance().createService(ApiClientManager.getBaseUrl(), WorkService.class).modifyCost(costNo, str_2), StringIds.loading, new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public final void onSuccess(JSONObject body) {
                String mannerCostNum = body.getString("manageCostNo");
                int num = body.getInteger("num");
                view.finishWithManagerNo(mannerCostNum, num);
            }

            @Override
            public final void onFail(String errorCode, String errorStr, JSONObject body) {
                if (!requestHost.isFinishing()) {
                    ToastUtils.showToast((ProductManagerAct) view, errorStr, false);
                }
            }
        });
    }
}

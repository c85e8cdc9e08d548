/*
 * Backs a store create/edit form: it checks required fields, fills the form from an existing
 * StoreBean, turns the form into a flat request map, and sends it as a create or a modify request.
 * pageType selects the mode: 1 or 2 create, 3 edit. Shared inherited state ties the steps
 * together: storeBean is read when filling, building and preselecting pickers; storeKey and
 * selectedIndex carry the channel and level choices into the request; and the tags on the country,
 * province and city selectors carry the codes. Location pickers run as a chain: choosing a country
 * clears province and city and loads provinces, and choosing a province clears city and loads
 * cities.
 */
package com.zenvarix.dorlerex.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sydetro.customer.model.DorleRexItemBean;
import com.sydetro.customer.model.StoreBean;
import com.sydetro.flutter.BriviRelFlutterAct;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dorlerex.bean.AbroadStoreManageFilter;
import com.zenvarix.dorlerex.bean.CityBean;
import com.zenvarix.dorlerex.bean.CountriesTreeListBean;
import com.zenvarix.dorlerex.bean.StoreConfigBean;
import com.zenvarix.dorlerex.bean.StoreLevelBean;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.customer.bean.CountryBean;
import com.zenvarix.dialog.SingleItemPickerDialog;
import com.zenvarix.uicomp.form.abroad.SelectInputComponentView;
import com.zenvarix.uicomp.form.abroad.SingleLineInputComponentView;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.zenvarix.wedgit.GoogleMapLocatorView;
import com.lzy.imagepicker.bean.ImageItem;

import com.zenvarix.network.ApiClient;
import org.greenrobot.eventbus.EventBus;
import events.CustomerRefreshEvent;
import events.StoreChangeEvent;
import app.res9.ColorRes;
import app.res9.StringResources;
import app.res9.StyleRes;
import shopinfo.ShopInfoPageEvent;
import app.common.CollectionUtil;
import app.util.InputUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registered under this router path, so other modules can open the screen by path.
 */
@Route(path = "/customer/storeinfo")
public class StoreInfoActivity extends StoreInfoBaseActivity {
    /**
     * Checks fields from top to bottom. Every failing field shows its own error, but only the
     * first failure sets the toast text and the view to scroll to. For example, if the name and
     * the city are both blank, both are marked, and the toast reads the please-input text plus the
     * name title.
     */
    @Override
    protected final boolean isFormValid() {
        // 校验表单内容是否可提交
        boolean valid = true;
        // Filled in only by the first failing check, together with errorView, so both are set
        // whenever valid turns false.
        String emptyTips = "";
        View errorView = null;
        if (android.support.v4.media.RouterTextHelper.isBlank(storeNameInput)) {
            storeNameInput.showError();
            emptyTips = getString(StringResources.please_input) + storeNameInput.getTitleText().toString();
            errorView = storeNameInput;
            valid = false;
        }
        // The photo check marks no error on the uploader itself; it only supplies the toast and
        // scroll target when it is the first failure.
        if (storePhotoUpload.getImageList().isEmpty()) {
            if (valid){
                emptyTips = getString(StringResources.please_upload) + storePhotoUpload.getLeftTitleText().toString();
                errorView = storePhotoUpload;
                valid = false;
            }
        }
        if (androidx.camera.core.impl.InputSourceChecks.isBlank(countrySelect)) {
            countrySelect.showError();
            if (valid) {
                emptyTips = getString(StringResources.please_select) + countrySelect.getTitleText().toString();
                errorView = countrySelect;
                valid = false;
            }
        }
        if (androidx.camera.core.impl.InputSourceChecks.isBlank(provinceSelect)) {
            provinceSelect.showError();
            if (valid) {
                emptyTips = getString(StringResources.please_select) + provinceSelect.getTitleText().toString();
                errorView = provinceSelect;
                valid = false;
            }
        }
        if (androidx.camera.core.impl.InputSourceChecks.isBlank(citySelect)) {
            citySelect.showError();
            if (valid) {
                emptyTips = getString(StringResources.please_select) + citySelect.getTitleText().toString();
                errorView = citySelect;
                valid = false;
            }
        }
        if (TextUtils.isEmpty(detailAddressInput.getInputText().toString().trim())) {
            detailAddressInput.showError();
            if (valid) {
                emptyTips = getString(StringResources.please_input) + detailAddressInput.getTitleText().toString();
                errorView = detailAddressInput;
                valid = false;
            }
        }

        // A true result is treated as a missing map position; the call is made whether or not an
        // earlier field already failed.
        if (mapLocator.showEmptyError()) {
            if (valid) {
                emptyTips = getString(StringResources.customer_store_info_please_locate_map);
                errorView = mapLocator;
                valid = false;
            }
        }

        if (androidx.camera.core.impl.InputSourceChecks.isBlank(channelSelect)) {
            channelSelect.showError();
            if (valid) {
                emptyTips = getString(StringResources.please_select) + channelSelect.getTitleText().toString();
                errorView = channelSelect;
                valid = false;
            }
        }
        if (android.support.v4.media.RouterTextHelper.isBlank(storeLevelInput)) {
            storeLevelInput.showError();
            if (valid) {
                emptyTips = getString(StringResources.please_input) + storeLevelInput.getTitleText().toString();
                errorView = storeLevelInput;
                valid = false;
            }
        }
        if (androidx.camera.core.impl.InputSourceChecks.isBlank(oblatixLevelSelect)) {
            oblatixLevelSelect.showError();
            if (valid) {
                emptyTips = getString(StringResources.please_select) + oblatixLevelSelect.getTitleText().toString();
                errorView = oblatixLevelSelect;
                valid = false;
            }
        }
        // Treated as a failure when true, the same way as the map check; the call runs for every
        // validation.
        if (headDecisionChoice.resetBackgroundIfUnselected()) {
            if (valid) {
                emptyTips = getString(StringResources.please_select) + headDecisionChoice.getTitleText().toString();
                errorView = headDecisionChoice;
                valid = false;
            }
        }
        // These four decision fields are required only while visible, and fillStoreData shows them
        // only when head decision is not 1.
        if (ViewHelper.isVisible(purchaseOrgInput)) {
            if (android.support.v4.media.RouterTextHelper.isBlank(purchaseOrgInput)) {
                purchaseOrgInput.showError();
                if (valid) {
                    emptyTips = getString(StringResources.please_input) + purchaseOrgInput.getTitleText().toString();
                    errorView = purchaseOrgInput;
                    valid = false;
                }
            }
        }
        if (ViewHelper.isVisible(storeNumInput)) {
            if (android.support.v4.media.RouterTextHelper.isBlank(storeNumInput)) {
                storeNumInput.showError();
                if (valid) {
                    emptyTips = getString(StringResources.please_input) + storeNumInput.getTitleText().toString();
                    errorView = storeNumInput;
                    valid = false;
                }
            }
        }
        if (ViewHelper.isVisible(mainDeciderInput)) {
            if (android.support.v4.media.RouterTextHelper.isBlank(mainDeciderInput)) {
                mainDeciderInput.showError();
                if (valid) {
                    emptyTips = getString(StringResources.please_input) + mainDeciderInput.getTitleText().toString();
                    errorView = mainDeciderInput;
                    valid = false;
                }
            }
        }
        if (ViewHelper.isVisible(mainContactInput)) {
            if (android.support.v4.media.RouterTextHelper.isBlank(mainContactInput)) {
                mainContactInput.showError();
                if (valid) {
                    emptyTips = getString(StringResources.please_input) + mainContactInput.getTitleText().toString();
                    errorView = mainContactInput;
                    valid = false;
                }
            }
        }
        if (againstMdfChoice.resetBackgroundIfUnselected()) {
            if (valid) {
                emptyTips = getString(StringResources.please_select) + againstMdfChoice.getTitleText().toString();
                errorView = againstMdfChoice;
                valid = false;
            }
        }

        // 邮箱非必填，填写时校验格式
        if (!android.support.v4.media.RouterTextHelper.isBlank(contactEmailInput)) {
            // The email is checked only when it is not blank. The text is trimmed before the
            // format test, matching what buildRequestParams sends.
            if (!InputUtils.isEmail(contactEmailInput.getInputText().toString().trim())) {
                contactEmailInput.showError();
                if (valid) {
                    emptyTips = getString(StringResources.abroad_select_email);
                    errorView = contactEmailInput;
                    valid = false;
                }
            }
        }

        if (!valid) {
            // 滚动到未填写项，并显示空提示
            showToastMessage(emptyTips, false);
            // Scrolls so the field's top lands one field-height above its own top, which leaves a
            // little room above it. errorView cannot be null here because it is set in the same
            // branch that clears valid.
            scrollView.scrollTo(0, errorView.getTop() - errorView.getHeight());
            // Input components get focus on their inner field through their own method; other
            // views, such as the uploader, map or choice groups, take plain view focus.
            if (errorView instanceof SingleLineInputComponentView) {
                ((SingleLineInputComponentView) errorView).requestInputFocus();
            } else if (errorView instanceof SelectInputComponentView) {
                ((SelectInputComponentView) errorView).requestInputFocus();
            } else {
                errorView.requestFocus();
            }
        }

        return valid;
    }

    /**
     * Copies a loaded store into every form field; called with null, it leaves the form unchanged.
     */
    @Override
    protected final void fillStoreData(StoreBean storeBean) {
        if (storeBean == null) {
            return;
        }
        // 店铺名称和封面
        storeNameInput.setInput(storeBean.networkName);
        // An empty cover URL leaves the uploader untouched; otherwise a single item whose path is
        // the remote URL is shown as existing data.
        if (!TextUtils.isEmpty(storeBean.facadeImg)) {
            ArrayList<ImageItem> imageItems = new ArrayList<>(1);
            ImageItem imageItem = new ImageItem();
            imageItem.path = storeBean.facadeImg;
            imageItems.add(imageItem);
            storePhotoUpload.setDefaultData(imageItems);
        }
        // 国家、省份、城市、详细地址
        countrySelect.setInput(storeBean.address.countryName);
        countrySelect.setTag(storeBean.address.countryNo);
        provinceSelect.setInput(storeBean.address.provinceName);
        provinceSelect.setTag(storeBean.address.provinceNo);
        citySelect.setInput(storeBean.address.cityName);
        citySelect.setTag(storeBean.address.cityNo);
        detailAddressInput.setInput(storeBean.address.address);
        // 邮编
        postalCodeInput.setInput(storeBean.postalCode);
        // 地址定位
        if (null != storeBean.location){
            // Coordinates arrive as strings. Any parse failure is swallowed, so the map simply
            // keeps its current position.
            try {
                double lat = Double.parseDouble(storeBean.location.latitude);
                double lng = Double.parseDouble(storeBean.location.longitude);
                // The LatLng type has to match the active map provider, Google or Baidu, even
                // though the numbers are the same.
                if(GoogleMapLocatorView.isUseGoogleMap()){
                    mapLocator.setLocationPosition(new com.google.android.gms.maps.model.LatLng(lat,lng));
                }else {
                    mapLocator.setLocationPosition(new com.baidu.mapapi.model.LatLng(lat,lng));
                }

            }catch (Exception e){
            }
        }

        // 渠道类型
        channelSelect.setInput(storeBean.customerChannelName);
        // storeKey is what buildRequestParams sends as customerChannel, so it is replaced only
        // when the stored channel is non-empty.
        if (!TextUtils.isEmpty(storeBean.customerChannel)) {
            this.storeKey = storeBean.customerChannel;
        }
        // 关联客户
        affiliatedCustomerSelect.setInput(storeBean.partnerName);
        // The partner code is kept in the tag; buildRequestParams sends it only when this selector
        // is not blank.
        affiliatedCustomerSelect.setTag(storeBean.partnerCode);
        // 门店级别
        this.storeLevelInput.setInput(storeBean.shopLevelDesc);
        // 网点级别
        oblatixLevelSelect.setInput(storeBean.networkLevelName);
        // -1 means no level; in that case selectedIndex keeps its prior value.
        if (storeBean.networkLevel != -1) {
            selectedIndex = storeBean.networkLevel;
        }
        // 总部决策
        if (storeBean.isHeadDecision == 1) {
            headDecisionChoice.setSelectedObject(1);
            ViewHelper.setGone(purchaseOrgInput, storeNumInput, mainDeciderInput, mainContactInput);
        } else {
            headDecisionChoice.setSelectedObject(0);
            ViewHelper.setVisible(purchaseOrgInput, storeNumInput, mainDeciderInput, mainContactInput);
        }
        // 采购组织
        purchaseOrgInput.setInput(storeBean.purchaseOrganization);
        // 门店数量
        storeNumInput.setInput(String.valueOf(storeBean.storeNum));
        // 主要决策人
        mainDeciderInput.setInput(storeBean.mainDecider);
        // 主要联系人
        mainContactInput.setInput(storeBean.mainContact);
        // 是否反对MDF
        if (storeBean.isAgainstMdf == 1) {
            againstMdfChoice.setSelectedObject(1);
        } else {
            againstMdfChoice.setSelectedObject(0);
        }
        // Contract images are preloaded as items whose path is the remote URL, with one item per
        // URL in stored order.
        if (!CollectionUtil.isEmpty(storeBean.contractImgs)) {
            ArrayList<ImageItem> imageItems = new ArrayList<>(storeBean.contractImgs.size());
            for (String url : storeBean.contractImgs) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = url;
                imageItems.add(imageItem);
            }
            contractImages.setDefaultData(imageItems);
        }
        // 门店大小
        storeSizeInput.setInput(storeBean.scale);
        // 是否为城市主要商业区
        cbdAreaInput.setInput(storeBean.cbd);
        // 联系人
        contactNameInput.setInput(storeBean.contactName);
        // 联系电话
        contactTelInput.setInput(storeBean.contactMobile);
        // 电子邮箱
        contactEmailInput.setInput(storeBean.contactEmail);
        // 备注
        remarksInput.setInput(storeBean.remark);
    }

    /**
     * Sends the form according to pageType: 1 or 2 create, 3 modify. Any other value sends
     * nothing. Failure callbacks are empty, so no further action follows a failed request here.
     */
    @Override
    protected final void submitForm() {
        if (pageType == 1 || pageType == 2) {
            // 创建门店
            doNetRequest(ApiClient.getService().createStore(buildRequestParams()), StringResources.loading, new OblatixCallBack.IRequestResponse() {
                @Override
                public void onSuccess(Object o) {
                    // 创建门店成功
                    JSONObject res = (JSONObject) o;
                    // The isFinishing guard keeps a late response from posting events or setting a
                    // result on a screen that is already closing.
                    showToastResource(StringResources.str_common_committed, false);
                    if (!isFinishing()) {
                        // 刷新列表
                        EventBus.getDefault().post(new CustomerRefreshEvent());

                        // 返回新增门店的数据
                        Intent intent = new Intent();
                        // The caller receives the whole create response, serialised as JSON, under
                        // "extra_data".
                        intent.putExtra("extra_data", JSON.toJSONString(res));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }

                @Override
                public void onFail(String s, String s1, Object o) {
                }
            });
        } else if (pageType == 3) {
            // 修改门店
            doNetRequest(ApiClient.getService().modifyStore(buildRequestParams()), StringResources.loading, new OblatixCallBack.IRequestResponse() {
                @Override
                public void onSuccess(Object o) {
                    // 修改门店成功
                    JSONObject res = (JSONObject) o;
                    showToastResource(StringResources.customer_save_success, false);
                    if (!isFinishing()) {
                        // The modify response replaces storeBean, so the change event and the
                        // Flutter route both carry the server's version of the store.
                        storeBean = JSON.toJavaObject(res, StoreBean.class);
                        // 刷新店铺详情
                        EventBus.getDefault().post(new StoreChangeEvent(storeBean));

                        // 刷新列表
                        EventBus.getDefault().post(new CustomerRefreshEvent());

                        // 跳转到门店详情flutter页面
                        EventBus.getDefault().post(new ShopInfoPageEvent());
                        // The Flutter page reads a JSON route: path "shopInfo" plus the store
                        // serialised as a string, which is added only when the parse gave a bean.
                        JSONObject route = new JSONObject();
                        route.put("path", "shopInfo");
                        if (storeBean != null) {
                            route.put("storeData", JSON.toJSONString(storeBean));
                        }
                        Intent intent = new Intent(StoreInfoActivity.this, BriviRelFlutterAct.class);
                        intent.putExtra("route", route.toJSONString());
                        startActivity(intent);

                        // Finishes after starting the Flutter page, so back navigation does not
                        // return to this form.
                        finish();
                    }
                }

                @Override
                public void onFail(String s, String s1, Object o) {
                }
            });
        }
    }

    /**
     * Flattens the form into string pairs; nested parts such as address, location and contract
     * images are sent as JSON strings inside the map.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> map = new ReqHashMap<>();
        // In edit mode the request names the existing store by networkNo, together with
        // networkType "2".
        if (pageType == 3) {
            map.put("networkNo", storeBean.networkNo);
            map.put("networkType", "2");
        }
        if (!androidx.camera.core.impl.InputSourceChecks.isBlank(affiliatedCustomerSelect)) {
            // The tag holds the partner code set by fillStoreData or by the customer picker result
            // (request 33).
            map.put("partnerCode", (String) affiliatedCustomerSelect.getTag());
        }
        map.put("networkName", storeNameInput.getInputText().toString().trim());
        if (!CollectionUtil.isEmpty(storePhotoUpload.getImageList())) {
            // Only the first uploaded image is sent, and it is sent as its upload id rather than
            // as a path.
            map.put("facadeImg", storePhotoUpload.getImageList().get(0).imgUploadId);
        }
        JSONObject address = new JSONObject();
        // Codes come from the view tags set by the pickers or by fillStoreData; names come from
        // the visible text.
        address.put("countryNo", (String) countrySelect.getTag());
        address.put("countryName", countrySelect.getInputText().toString().trim());
        address.put("provinceNo", (String) provinceSelect.getTag());
        address.put("provinceName", provinceSelect.getInputText().toString().trim());
        address.put("cityNo", (String) citySelect.getTag());
        address.put("cityName", citySelect.getInputText().toString().trim());
        address.put("address", this.detailAddressInput.getInputText().toString().trim());
        map.put("address", address.toJSONString());


        JSONObject locationObj = new JSONObject();
        // Sends whatever position the map view currently reports, whether it came from
        // fillStoreData, setLocationFromJson or the user.
        locationObj.put("longitude", mapLocator.getLongitude() );
        locationObj.put("latitude", mapLocator.getLatitude());
        map.put("location", locationObj.toJSONString());

        map.put("postalCode", postalCodeInput.getInputText().toString().trim());
        // storeKey must be non-null here, because it is trimmed unconditionally.
        map.put("customerChannel", this.storeKey.trim());

        map.put("shopLevelDesc", storeLevelInput.getInputText().toString().trim());

        // The level index goes out only after one has been chosen or loaded; -1 leaves the key
        // out.
        if (selectedIndex != -1) {
            map.put("networkLevel", String.valueOf(selectedIndex));
        }
        // With head decision 1, the four decision fields are omitted. With 0, they are included.
        // With neither, isHeadDecision itself is left out.
        if (headDecisionChoice.getSelectedObject() == 1) {
            map.put("isHeadDecision", String.valueOf(1));
        } else if (headDecisionChoice.getSelectedObject() == 0){
            map.put("isHeadDecision", String.valueOf(0));
            map.put("purchaseOrganization", purchaseOrgInput.getInputText().toString().trim());
            map.put("storeNum", storeNumInput.getInputText().toString().trim());
            map.put("mainDecider", mainDeciderInput.getInputText().toString().trim());
            map.put("mainContact", mainContactInput.getInputText().toString().trim());
        }
        if (againstMdfChoice.getSelectedObject() == 1) {
            map.put("isAgainstMdf", String.valueOf(1));
        } else if (againstMdfChoice.getSelectedObject() == 0) {
            map.put("isAgainstMdf", String.valueOf(0));
        }

        // Only items with upload status 1 are sent, by upload id. For example, three images whose
        // second is still uploading produce a JSON array of the first and third ids. A non-empty
        // list where none have finished still sends an empty array.
        if (!CollectionUtil.isEmpty(contractImages.getImageList())) {
            final int length = contractImages.getImageList().size();
            List<String> list = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                // 只提交上传成功的图片
                if (contractImages.getImageList().get(i) != null && contractImages.getImageList().get(i).imgUploadStatus == 1) {
                    list.add(contractImages.getImageList().get(i).imgUploadId);
                }
            }
            map.put("contractImgs", JSON.toJSONString(list));
        }
        map.put("scale", storeSizeInput.getInputText().toString().trim());
        map.put("cbd", cbdAreaInput.getInputText().toString().trim());
        map.put("contactName", contactNameInput.getInputText().toString().trim());
        map.put("contactMobile", contactTelInput.getInputText().toString().trim());
        map.put("contactEmail", contactEmailInput.getInputText().toString().trim());
        map.put("remark", remarksInput.getInputText().toString().trim());
        return map;
    }

    /**
     * 解析定位数据
     */
    public final void setLocationFromJson(JSONObject json) {
        if (json != null) {
            double lat = Double.parseDouble(json.getString("lat"));
            double lng = Double.parseDouble(json.getString("lng"));
            mapLocator.setLocationPosition(new com.google.android.gms.maps.model.LatLng(lat, lng));
        }
    }

    /**
     * Matches names in cityTree against the countries tree. If the passed tree is null, it falls
     * back to the copy cached in SpUtil. A matching country sets the country and clears province
     * and city. Any name matching one of that country's provinces then sets the province and loads
     * its cities, after which the country's provinces are loaded. For example, with names [A, B],
     * where A is a country and B is one of its provinces, the result is country A, province B,
     * loadCities for B's code, and loadProvinces for A's code.
     */
    public final void selectCountryTree(CountriesTreeListBean countriesTreeListBean, List<String> cityTree) {
        if (cityTree.isEmpty()) {
            return;
        }
        if (countriesTreeListBean == null) {
            // The cached tree is stored as JSON; a missing or unparsable value makes the method
            // return at the next check.
            countriesTreeListBean = JSON.parseObject(SpUtil.getString("sp_abroad_countries_tree"), CountriesTreeListBean.class);
        }
        if (countriesTreeListBean == null || countriesTreeListBean.list == null) {
            return;
        }
        for (String cityLevel : cityTree) {
            for (CountriesTreeListBean.CountryTreeBean dataBean : countriesTreeListBean.list) {
                if (cityLevel.equals(dataBean.area_name)) {
                    countrySelect.setInput(dataBean.area_name);
                    countrySelect.setTag(dataBean.area_code);
                    provinceSelect.setInput("");
                    provinceSelect.setTag("");
                    citySelect.setInput("");
                    citySelect.setTag("");
                    // position is looked up by indexOf, so it matches the loop variable's own
                    // index unless an equal bean appears earlier in the list.
                    int position = countriesTreeListBean.list.indexOf(dataBean);
                    for (String s : cityTree) {
                        // A country without child provinces returns from the whole method here,
                        // before loadProvinces runs.
                        if (countriesTreeListBean.list.get(position).child == null) {
                            return;
                        }
                        for (CountriesTreeListBean.ProvinceTreeBean dataBean1: countriesTreeListBean.list.get(position).child) {
                            if (s.equals(dataBean1.province_name)) {
                                provinceSelect.setInput(dataBean1.province_name);
                                provinceSelect.setTag(dataBean1.province_code);
                                citySelect.setInput("");
                                citySelect.setTag("");
                                presenter.loadCities(dataBean1.province_code);
                            }
                        }
                    }
                    presenter.loadProvinces(dataBean.area_code);
                    // Stops searching countries for this name once one matches; the outer loop
                    // still goes on to the remaining names.
                    break;
                }
            }
        }
    }

    /**
     * Saves the config and builds the channel and level pickers, each built at most once because
     * of the null checks. In edit mode it preselects the current values, which requires storeBean
     * to be loaded by then.
     */
    public final void applyStoreConfig(final StoreConfigBean storeConfig) {
        this.storeConfig = storeConfig;
        if (null != storeConfig) {
            if (!TextUtils.isEmpty(storeConfig.networkLevelDesc)) {
                this.oblatixLevelSelect.setInfo(this.storeConfig.networkLevelDesc);
            }
            if (!CollectionUtil.isEmpty(storeConfig.customerChannelList)) {
                final ArrayList<AbroadStoreManageFilter.AbroadStoreManageChannelInfo> channelList = storeConfig.customerChannelList;
                // The channel wheel starts with a "none" entry, so channel i sits at wheel index
                // i+1; the listener receives the raw channel list and 0.
                if (firstPickerDialog == null) {
                    ArrayList<String> firstWheelLabelList = new ArrayList<>();
                    // 添加首项“无“
                    firstWheelLabelList.add(getString(StringResources.shop_channel_no));
                    for (AbroadStoreManageFilter.AbroadStoreManageChannelInfo dataBean : channelList) {
                        firstWheelLabelList.add(dataBean.customerChannelName);
                    }
                    firstPickerDialog = new SingleItemPickerDialog(StoreInfoActivity.this, StyleRes.OblatixDialog_Bottom_No_Anim, firstWheelLabelList);
                    firstPickerDialog.setConfirmColor(androidx.core.content.ContextCompat.getColor(this, ColorRes.customer_textbtn_blue));
                    // 点击事件回调
                    firstPickerDialog.setListener(new DialogSelectListener(this, channelList, 0));

                    // 预设选定值，新建模式无须预设
                    if (pageType == 3 && !TextUtils.isEmpty(storeBean.customerChannel)) {
                        for (int i = 0; i < channelList.size(); i++) {
                            if (storeBean.customerChannel.equals(channelList.get(i).customerChannel)) {
                                // The +1 skips the leading "none" entry; for example, the third
                                // channel (index 2) is preselected as wheel index 3.
                                firstPickerDialog.setSelectedIndex(i + 1);
                                break;
                            }
                        }
                    }
                }
            }
            if (!CollectionUtil.isEmpty(storeConfig.networkLevelList)) {
                final ArrayList<StoreLevelBean> levelList = storeConfig.networkLevelList;
                if (secondPickerDialog == null) {
                    // pendingList keeps the level labels in config order, with no leading entry,
                    // so wheel index i maps directly to levelList item i.
                    pendingList = new ArrayList<>();
                    for(int i = 0; i < levelList.size(); i++) {
                        pendingList.add(levelList.get(i).networkLevelName);
                    }
                    secondPickerDialog = new SingleItemPickerDialog(this, StyleRes.OblatixDialog_Bottom_No_Anim, pendingList);
                    secondPickerDialog.setConfirmColor(androidx.core.content.ContextCompat.getColor(this, ColorRes.customer_textbtn_blue));
                    secondPickerDialog.setListener(new TaskActionListener(this, levelList));

                    // 预设选定值，新建模式无须预设
                    if (pageType == 3 && !TextUtils.isEmpty(storeBean.networkLevelName)) {
                        for (int i = 0; i < levelList.size(); i++) {
                            if (storeBean.networkLevelName.equals(levelList.get(i).networkLevelName)) {
                                // No offset is needed here, unlike the channel picker, because the
                                // level wheel has no leading entry.
                                secondPickerDialog.setSelectedIndex(i);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Edit mode offers to save on back; create mode asks whether to leave.
        if (pageType == 3) {
            showSaveDialog();
        } else {
            showExitDialog();
        }
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns before checking the result code, so a cancelled picker that sends no data is
        // ignored too.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            // Country picked (request 17): the province and city below it are cleared and the
            // provinces for the new code are loaded.
            if (requestCode == 17) {
                CountryBean countryBean = data.getParcelableExtra("country_select");
                countrySelect.setInput(countryBean.country);
                countrySelect.setTag(countryBean.code);
                provinceSelect.setInput("");
                provinceSelect.setTag("");
                citySelect.setInput("");
                citySelect.setTag("");
                presenter.loadProvinces(countryBean.code);
            } else if (requestCode == 18) {
                CityBean cityBean = (CityBean) data.getParcelableExtra("city_select");
                provinceSelect.setInput(cityBean.area_name);
                provinceSelect.setTag(cityBean.area_code);
                citySelect.setInput("");
                citySelect.setTag("");
                presenter.loadCities(cityBean.area_code);
            } else if (requestCode == 19) {
                CityBean cityBean = (CityBean) data.getParcelableExtra("city_select");
                citySelect.setInput(cityBean.area_name);
                citySelect.setTag(cityBean.area_code);
                // 谷歌地图解析地址
                if (GoogleMapLocatorView.isUseGoogleMap()) {
                    presenter.geocodeAddress(countrySelect.getInputText().toString().trim() + " " + provinceSelect.getInputText().toString().trim()
                            + " " + citySelect.getInputText().toString().trim() + " " + detailAddressInput.getInputText().toString().trim());
                }
            } else if (requestCode == 33) {
                // 选定关联客户，保留客户名称，编号
                DorleRexItemBean customerBean = data.getParcelableExtra("checked_customer_data");
                // A missing customer extra leaves the affiliated customer unchanged.
                if (customerBean != null) {
                    affiliatedCustomerSelect.setInput(customerBean.partnerName);
                    affiliatedCustomerSelect.setTag(customerBean.partnerCode);
                }
            }
        }
    }
}

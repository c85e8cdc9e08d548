/*
 * Shows a scrollable form with three sections (company info, sales ability and cooperative brands)
 * for one partner's extended profile, and submits it as a multipart upload with up to six site
 * photos. onCreate wires the views and requests the option lists, which end up in extTypeBean.
 * requestCustomerExtDetail fetches saved values, which fillExpandInfo copies from expandInfoBean
 * into the views, using extTypeBean to turn stored codes into display names. Each select field
 * opens a selection screen with its own request code, and onActivityResult writes the chosen name
 * into the field and the code into its tag. Saving runs compressAndSubmit, then onImagesCompressed
 * once Tiny has compressed the photos, then submitForm, which maps the displayed names back to
 * codes before the upload. The tab bar follows the scroll position only while the scrolling flag,
 * set by real drags and cleared through the handler, is true.
 */
package com.zenvarix.dorlerex.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.network.ApiClient;
import app.base.ImmersionActivity;
import app.clicklistener2.ClickDispatcher;
import app.clicklistener2.FlowClickListener;
import app.clicklistener2.GeneralClickDispatcher;
import app.clicklistener2.ListClickDispatcher;
import app.clicklistener2.NavigationClickDispatcher;
import app.clicklistener2.NavigationClickDispatcher2;
import app.clicklistener2.PageClickListener;
import app.clicklistener2.ResultClickDispatcher;
import app.clicklistener.ActivityClickListener;
import app.clicklistener.ViewClickListener;
import expandinfo.ImportCertClickListener;
import app.flutter.bridge.SelectionForwarder;
import app.res9.ColorRes;
import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import retrofit2.Call;
import app.util.AppDirs;
import app.util.DensityUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.zenvarix.dorlerex.adapter.DorleRexCooperativeBrandAdapter;
import com.zenvarix.dorlerex.bean.DorleRexCoopBrandBean;
import com.zenvarix.dorlerex.bean.DorleRexExpandInfoBean;
import com.zenvarix.dorlerex.bean.DorleRexExtTypeBean;
import com.zenvarix.dorlerex.bean.AbroadSimpleTextBaseBean;
import com.zenvarix.dorlerex.bean.AbroadSimpleTextMultipleSelectBaseBean;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.network.AbroadService;
import com.zenvarix.uicomp.form.abroad.MultiLineInputComponentView;
import com.zenvarix.uicomp.form.abroad.SelectInputComponentView;
import com.zenvarix.uicomp.form.abroad.SingleLineInputComponentView;
import com.zenvarix.uicomp.form.common.MultiImagesUploadComponentView;
import com.zenvarix.uicomp.widget.OblatixAnchorPointScrollView;
import com.google.android.material.tabs.TabLayout;
import com.lzy.imagepicker.bean.ImageItem;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.core.BatchFileCompressEngine;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import expandinfo.AnchorTouchListener;

/**
 * Most behaviour lives in static methods that take the activity as their first argument and read
 * or write its package-private fields directly. Listener and callback objects created in onCreate
 * receive this activity as a constructor argument.
 */
public class CustomerExpandInfoAct extends ImmersionActivity {
    public static final int ZERO_FLAG = 0;

    private TextView tvLeft;
    private TextView tvMiddle;
    private TextView tvRight;
    private TabLayout tabLayout;
    /**
     * tabTitles and tabContentLayouts are parallel lists: index i of each describes the same
     * section and the same tab. syncTabWithScroll walks both with one index, so they must keep the
     * same order and length.
     */
    private ArrayList<String> tabTitles;
    ArrayList<LinearLayout> tabContentLayouts;
    /**
     * The anchor-point scroll view holding all three sections; touch events feed onScrollTouch,
     * and its callbacks and layout listener are attached in onCreate.
     */
    OblatixAnchorPointScrollView scrollView;

    // 公司信息
    MultiImagesUploadComponentView companyImageUpload;
    /**
     * For every SelectInputComponentView the input text holds the display name and the tag holds
     * the matching code as a String. The select launchers call getTag().toString(), so the tag
     * must not be null when a field is tapped; fillExpandInfo sets it to the code or to an empty
     * string.
     */
    SelectInputComponentView customerType;
    SelectInputComponentView cooperationLevel;
    SelectInputComponentView cooperationStatus;
    SelectInputComponentView mainBusiness;
    SelectInputComponentView mainChannel;
    private MultiLineInputComponentView businessAreaCoverage;
    private SingleLineInputComponentView branchCount;
    private SingleLineInputComponentView directStoreCount;
    private SingleLineInputComponentView staffCount;
    // 销售能力
    SelectInputComponentView importCapacityFromChina;
    SelectInputComponentView importCertification;
    private MultiLineInputComponentView coreCompetitiveness;
    private SingleLineInputComponentView annualSalesScale;
    private SingleLineInputComponentView annualPurchaseVolumeScale;
    private SingleLineInputComponentView annualPurchaseQuantity;
    private SingleLineInputComponentView monthlySalesAmount;
    private SingleLineInputComponentView monthlyPurchase;
    private SingleLineInputComponentView monthlySalesCount;
    private SingleLineInputComponentView oblatixAnnualPurchaseScale;
    private MultiLineInputComponentView salesProductCategory;
    private SingleLineInputComponentView fluoritePurchaseAmount;
    private SingleLineInputComponentView deliveryChannel;
    private SingleLineInputComponentView accountPeriodDays;
    private SingleLineInputComponentView accountPeriodAmount;
    private SingleLineInputComponentView yearlyAverageWinningProjects;
    private SingleLineInputComponentView mainIndustryWinningProjects;
    private SingleLineInputComponentView visitFrequency;
    /**
     * Unlike the other select fields, this tag holds an ArrayList of multi-select beans with their
     * isSelect flags, not a code string. showDownResourceTypeSelect and submitForm both cast it
     * back to a list.
     */
    SelectInputComponentView downstreamResourceType;
    // 合作品牌
    private LinearLayout addCooperativeBrandLayout;
    private RecyclerView brandRecyclerView;
    /**
     * The adapter's data list is the brand list that submitForm serialises into the coopBrand
     * parameter, so edits made through onActivityResult reach the server only through this
     * adapter.
     */
    private DorleRexCooperativeBrandAdapter brandAdapter;

    /**
     * Used to hide the soft keyboard before leaving the page or opening the brand editor.
     */
    InputMethodManager inputMethodManager;
    /**
     * Read from the "partner_code" intent extra; sent with the detail request and as the
     * partnerCode form parameter.
     */
    private String partnerCode;

    /**
     * Option lists for the five single-select fields and for downstream resource types. While it
     * is null the select launchers do nothing, and name lookups in fillExpandInfo and submitForm
     * yield empty strings.
     */
    DorleRexExtTypeBean extTypeBean;
    /**
     * Saved values for this partner; fillExpandInfo does nothing while it is null.
     */
    DorleRexExpandInfoBean expandInfoBean;
    /**
     * Created on the first back press and reused afterwards; onDestroy dismisses it and clears the
     * field.
     */
    CommonTwoButtonDialog exitDialog;
    /**
     * Reference Y position for drag detection; reset on ACTION_DOWN and moved forward each time
     * the drag threshold is crossed.
     */
    private float touchY;
    /**
     * True after a drag of more than 10dp and false again after resetScrollingFlag.
     * syncTabWithScroll only changes the selected tab while it is true.
     */
    boolean scrolling;
    ActivityHandler handler;

    /**
     * Holds the activity only through a WeakReference, so messages waiting in the queue do not
     * keep the activity in memory. Message code 152 clears the scrolling flag; any other code is
     * ignored.
     */
    static final class ActivityHandler extends Handler {
        private WeakReference<CustomerExpandInfoAct> activityRef;

        public ActivityHandler(CustomerExpandInfoAct impl) {
            this.activityRef = new WeakReference<>(impl);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 152:
                    activityRef.get().resetScrollingFlag();
                    break;
            }
        }
    }

    /**
     * Builds a fixed two-entry list with code "1" for yes and "0" for no, using localised labels.
     * It passes the field's current tag as the preselected code and request code 261, which
     * onActivityResult handles by writing name and code back into the same field.
     */
    public static void showImportFromChinaSelect(CustomerExpandInfoAct act) {
        ArrayList<AbroadSimpleTextBaseBean> options = new ArrayList<>();
        AbroadSimpleTextBaseBean yes = new AbroadSimpleTextBaseBean();
        yes.code = "1";
        yes.name = act.getString(StringResources.str_yes);
        options.add(yes);
        AbroadSimpleTextBaseBean no = new AbroadSimpleTextBaseBean();
        no.code = "0";
        no.name = act.getString(StringResources.str_no);
        options.add(no);
        AbroadSimpleTextSelectAct.launch(act, act.importCapacityFromChina.getTitleText().toString(),
                act.importCapacityFromChina.getTag().toString(), options, 261);
    }

    /**
     * Tiny's batch callback lands here. On failure it shows the failed toast and closes the
     * loading dialog, but only if the page is not already finishing. On success it copies the
     * compressed paths in order into a list for submitForm. That method reads indexes 0 to 5, so
     * outfiles must hold at least six entries; compressAndSubmit always passes six.
     */
    public static void onImagesCompressed(CustomerExpandInfoAct act, boolean success, String[] outfiles) {
        if (!success) {
            if (!act.isFinishing()) {
                act.showToastResource(StringResources.str_common_committed_failed, false);
                act.dismissDialog();
            }
        } else {
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < outfiles.length; i++) {
                paths.add(outfiles[i]);
            }
            act.submitForm(paths);
        }
    }

    /**
     * Copies the saved profile into the form. For each coded field it trims the stored code and
     * looks up the display name by comparing String.valueOf(option.code) with it. For example,
     * companyType " 3 " becomes "3"; a partner type with code 3 named "Dealer" gives input
     * "Dealer" and tag "3". When no option matches, or extTypeBean is null, the input is set to an
     * empty string while the tag still keeps the code.
     */
    static void fillExpandInfo(CustomerExpandInfoAct act) {
        if (act.expandInfoBean != null) {
            ArrayList<ImageItem> images = new ArrayList<>();
            // Every saved photo path becomes an ImageItem. compressAndSubmit later treats paths
            // starting with "http", in any letter case, as remote URIs and all others as local
            // files.
            for (String path : act.expandInfoBean.sitePhoto) {
                ImageItem item = new ImageItem();
                item.path = path;
                images.add(item);
            }
            act.companyImageUpload.setDefaultData(images);
            // An empty companyType leaves the input text unchanged and only resets the tag to "",
            // so the launcher can still call toString on it. The next four blocks follow the same
            // pattern for level, status, main business and channel.
            if (!TextUtils.isEmpty(act.expandInfoBean.companyType)) {
                String typeCode = act.expandInfoBean.companyType.trim();
                String typeName = "";
                if (act.extTypeBean != null) {
                    for (DorleRexExtTypeBean.PartnerType type : act.extTypeBean.partnerType) {
                        if (String.valueOf(type.code).equals(typeCode)) {
                            typeName = type.name; break;
                        }
                    }
                }
                act.customerType.setInput(typeName);
                act.customerType.setTag(act.expandInfoBean.companyType.trim());
            } else {
                act.customerType.setTag("");
            }
            if (!TextUtils.isEmpty(act.expandInfoBean.coopLevel)) {
                String levelCode = act.expandInfoBean.coopLevel.trim();
                String levelName = "";
                if (act.extTypeBean != null) {
                    for (DorleRexExtTypeBean.CoopLevel level : act.extTypeBean.coopLevel) {
                        if (String.valueOf(level.code).equals(levelCode)) {
                            levelName = level.name; break;
                        }
                    }
                }
                act.cooperationLevel.setInput(levelName);
                act.cooperationLevel.setTag(act.expandInfoBean.coopLevel.trim());
            } else {
                act.cooperationLevel.setTag("");
            }
            if (!TextUtils.isEmpty(act.expandInfoBean.coopStatus)) {
                String statusCode = act.expandInfoBean.coopStatus.trim();
                String statusName = "";
                if (act.extTypeBean != null) {
                    for (DorleRexExtTypeBean.CoopStatus status : act.extTypeBean.coopStatus) {
                        if (String.valueOf(status.code).equals(statusCode)) {
                            statusName = status.name; break;
                        }
                    }
                }
                act.cooperationStatus.setInput(statusName);
                act.cooperationStatus.setTag(act.expandInfoBean.coopStatus.trim());
            } else {
                act.cooperationStatus.setTag("");
            }
            if (!TextUtils.isEmpty(act.expandInfoBean.mainBizCode)) {
                String businessCode = act.expandInfoBean.mainBizCode.trim();
                String businessName = "";
                if (act.extTypeBean != null) {
                    for (DorleRexExtTypeBean.MainBiz business : act.extTypeBean.mainBiz) {
                        if (String.valueOf(business.code).equals(businessCode)) {
                            businessName = business.name; break;
                        }
                    }
                }
                act.mainBusiness.setInput(businessName);
                act.mainBusiness.setTag(act.expandInfoBean.mainBizCode.trim());
            } else {
                act.mainBusiness.setTag("");
            }
            if (!TextUtils.isEmpty(act.expandInfoBean.mainBizChan)) {
                String channelCode = act.expandInfoBean.mainBizChan.trim();
                String channelName = "";
                if (act.extTypeBean != null) {
                    for (DorleRexExtTypeBean.MainBizChan channel : act.extTypeBean.mainBizChan) {
                        if (String.valueOf(channel.code).equals(channelCode)) {
                            channelName = channel.name; break;
                        }
                    }
                }
                act.mainChannel.setInput(channelName);
                act.mainChannel.setTag(act.expandInfoBean.mainBizChan.trim());
            } else {
                act.mainChannel.setTag("");
            }
            // Free-text and number fields are filled only when the saved value is non-empty, so
            // existing input is never cleared by a blank value. Most values are trimmed before
            // display.
            if (!TextUtils.isEmpty(act.expandInfoBean.bizAreaCoverDesc)) {
                act.businessAreaCoverage.setInput(act.expandInfoBean.bizAreaCoverDesc.trim());
            }
            if (!TextUtils.isEmpty(act.expandInfoBean.branchNo)) {
                act.branchCount.setInput(act.expandInfoBean.branchNo.trim());
            }
            if (!TextUtils.isEmpty(act.expandInfoBean.directlyOpStoreNo)) {
                act.directStoreCount.setInput(act.expandInfoBean.directlyOpStoreNo.trim());
            }
            if (!TextUtils.isEmpty(act.expandInfoBean.staffTotal)) {
                act.staffCount.setInput(act.expandInfoBean.staffTotal.trim());
            }
            // Exactly "0" displays the localised "no"; any other non-empty value displays "yes".
            // The tag keeps the raw, untrimmed value, which later serves as the preselected code
            // in the yes/no selector.
            if (!TextUtils.isEmpty(act.expandInfoBean.isHaveImportAbilityFromCn)) {
                act.importCapacityFromChina.setInput(act.getString("0".equals(act.expandInfoBean.isHaveImportAbilityFromCn)
                        ? StringResources.str_no : StringResources.str_yes));
                act.importCapacityFromChina.setTag(act.expandInfoBean.isHaveImportAbilityFromCn);
            } else {
                act.importCapacityFromChina.setTag("");
            }
            if (!TextUtils.isEmpty(act.expandInfoBean.isHaveImportAbilityCert)) {
                act.importCertification.setInput(act.getString("0".equals(act.expandInfoBean.isHaveImportAbilityCert)
                        ? StringResources.str_no : StringResources.str_yes));
                act.importCertification.setTag(act.expandInfoBean.isHaveImportAbilityCert);
            } else {
                act.importCertification.setTag("");
            }
            if (!TextUtils.isEmpty(act.expandInfoBean.coreCompDesc)) {
                act.coreCompetitiveness.setInput(act.expandInfoBean.coreCompDesc.trim());
            }
            // asa, apa, amsa, ampq and ezApa are copied without trimming, unlike the neighbouring
            // fields.
            if (!TextUtils.isEmpty(act.expandInfoBean.asa)) {
                act.annualSalesScale.setInput(act.expandInfoBean.asa);
            }
            if (!TextUtils.isEmpty(act.expandInfoBean.apa)) {
                act.annualPurchaseVolumeScale.setInput(act.expandInfoBean.apa);
            }
            if (!TextUtils.isEmpty(act.expandInfoBean.apq)) {
                act.annualPurchaseQuantity.setInput(act.expandInfoBean.apq.trim());
            }
            if (!TextUtils.isEmpty(act.expandInfoBean.amsa)) {
                act.monthlySalesAmount.setInput(act.expandInfoBean.amsa);
            }
            if (!TextUtils.isEmpty(act.expandInfoBean.ampq)) {
                act.monthlyPurchase.setInput(act.expandInfoBean.ampq);
            }
            if (!TextUtils.isEmpty(act.expandInfoBean.amsq)) {
                act.monthlySalesCount.setInput(act.expandInfoBean.amsq.trim());
            }
            if (!TextUtils.isEmpty(act.expandInfoBean.ezApa)) {
                act.oblatixAnnualPurchaseScale.setInput(act.expandInfoBean.ezApa);
            }
            if (!TextUtils.isEmpty(act.expandInfoBean.saleProductTypeDesc)) {
                act.salesProductCategory.setInput(act.expandInfoBean.saleProductTypeDesc.trim());
            }
            if (!TextUtils.isEmpty(act.expandInfoBean.ezP2pRatio)) {
                act.fluoritePurchaseAmount.setInput(act.expandInfoBean.ezP2pRatio.trim());
            }
            if (!TextUtils.isEmpty(act.expandInfoBean.getGoodChannel)) {
                act.deliveryChannel.setInput(act.expandInfoBean.getGoodChannel.trim());
            }
            if (!TextUtils.isEmpty(act.expandInfoBean.arriveAccountDay)) {
                act.accountPeriodDays.setInput(act.expandInfoBean.arriveAccountDay.trim());
            }
            if (!TextUtils.isEmpty(act.expandInfoBean.accountPeriod)) {
                act.accountPeriodAmount.setInput(act.expandInfoBean.accountPeriod.trim());
            }
            if (!TextUtils.isEmpty(act.expandInfoBean.yearWinProjectNo)) {
                act.yearlyAverageWinningProjects.setInput(act.expandInfoBean.yearWinProjectNo.trim());
            }
            if (!TextUtils.isEmpty(act.expandInfoBean.winProjectMainInd)) {
                act.mainIndustryWinningProjects.setInput(act.expandInfoBean.winProjectMainInd.trim());
            }
            if (!TextUtils.isEmpty(act.expandInfoBean.yearVisitNo)) {
                act.visitFrequency.setInput(act.expandInfoBean.yearVisitNo.trim());
            }
            // Saved downstream types are shown as one string joined with "、" and are also turned
            // into beans marked selected. For example, types named A and B with codes 2 and 5 give
            // input "A、B" and two selected beans with codes "2" and "5".
            ArrayList<AbroadSimpleTextMultipleSelectBaseBean> selectedTypes = new ArrayList<>();
            List<DorleRexExtTypeBean.DownResourceType> downResourceType = act.expandInfoBean.downResourceType;
            if (downResourceType != null && !downResourceType.isEmpty()) {
                String typeNames = "";
                for (int i = 0; i < act.expandInfoBean.downResourceType.size(); i++) {
                    if (i != act.expandInfoBean.downResourceType.size() - 1) {
                        typeNames = typeNames + act.expandInfoBean.downResourceType.get(i).name + "、";
                    } else {
                        typeNames = typeNames + act.expandInfoBean.downResourceType.get(i).name;
                    }
                    AbroadSimpleTextMultipleSelectBaseBean bean = new AbroadSimpleTextMultipleSelectBaseBean();
                    bean.code = String.valueOf(act.expandInfoBean.downResourceType.get(i).code);
                    bean.name = act.expandInfoBean.downResourceType.get(i).name;
                    bean.isSelect = true;
                    selectedTypes.add(bean);
                }
                if (typeNames.endsWith("、"))
                    typeNames = typeNames.substring(0, typeNames.length() - 1);
                act.downstreamResourceType.setInput(typeNames);
            }
            // The tag is set even when the list is empty, so the casts in
            // showDownResourceTypeSelect and submitForm always find a list after this method has
            // run.
            act.downstreamResourceType.setTag(selectedTypes);
            // Saved brands are appended to whatever the adapter already holds. requestLayout asks
            // the list to be measured again, because setHasFixedSize(true) is set in onCreate and
            // the item count has changed.
            List<DorleRexCoopBrandBean> coopBrand = act.expandInfoBean.coopBrand;
            if (coopBrand != null && !coopBrand.isEmpty()) {
                act.brandAdapter.addData(act.expandInfoBean.coopBrand);
                act.brandAdapter.notifyDataSetChanged();
                act.brandRecyclerView.requestLayout();
            }
        }
    }

    /**
     * Requests the saved profile for partnerCode with the loading text shown. The response goes to
     * CustomerExpandInfoCallBack, which is given this activity.
     */
    static void requestCustomerExtDetail(CustomerExpandInfoAct act) {
        Call<BaseResult> customerExtDetail = ApiClient.getService().getCustomerExtDetail(act.partnerCode);
        act.doNetRequest(customerExtDetail, StringResources.loading, new CustomerExpandInfoCallBack(act));
    }

    /**
     * Does nothing unless the main-business list is loaded and non-empty. Codes are converted to
     * strings so they can be compared with the field's tag, and request code 259 routes the result
     * back to mainBusiness.
     */
    public static void showMainBizSelect(CustomerExpandInfoAct act) {
        if (act.extTypeBean != null && act.extTypeBean.mainBiz != null && !act.extTypeBean.mainBiz.isEmpty()) {
            ArrayList<AbroadSimpleTextBaseBean> options = new ArrayList<>();
            for (DorleRexExtTypeBean.MainBiz business : act.extTypeBean.mainBiz) {
                AbroadSimpleTextBaseBean option = new AbroadSimpleTextBaseBean();
                option.code = String.valueOf(business.code);
                option.name = business.name;
                options.add(option);
            }
            AbroadSimpleTextSelectAct.launch(act, act.mainBusiness.getTitleText().toString(),
                    act.mainBusiness.getTag().toString(), options, 259);
        }
    }

    /**
     * Same pattern as the other single-select launchers, for cooperation level with request code
     * 257.
     */
    public static void showCoopLevelSelect(CustomerExpandInfoAct act) {
        if (act.extTypeBean != null && act.extTypeBean.coopLevel != null && !act.extTypeBean.coopLevel.isEmpty()) {
            ArrayList<AbroadSimpleTextBaseBean> options = new ArrayList<>();
            for (DorleRexExtTypeBean.CoopLevel level : act.extTypeBean.coopLevel) {
                AbroadSimpleTextBaseBean option = new AbroadSimpleTextBaseBean();
                option.code = String.valueOf(level.code);
                option.name = level.name;
                options.add(option);
            }
            AbroadSimpleTextSelectAct.launch(act, act.cooperationLevel.getTitleText().toString(),
                    act.cooperationLevel.getTag().toString(), options, 257);
        }
    }

    /**
     * Same fixed yes/no list as showImportFromChinaSelect ("1" and "0"), but bound to the
     * certification field through request code 262.
     */
    public static void showImportCertSelect(CustomerExpandInfoAct act) {
        ArrayList<AbroadSimpleTextBaseBean> options = new ArrayList<>();
        AbroadSimpleTextBaseBean yes = new AbroadSimpleTextBaseBean();
        yes.code = "1";
        yes.name = act.getString(StringResources.str_yes);
        options.add(yes);
        AbroadSimpleTextBaseBean no = new AbroadSimpleTextBaseBean();
        no.code = "0";
        no.name = act.getString(StringResources.str_no);
        options.add(no);
        AbroadSimpleTextSelectAct.launch(act, act.importCertification.getTitleText().toString(),
                act.importCertification.getTag().toString(), options, 262);
    }

    /**
     * Hides the keyboard when a view has focus, then opens the brand editor with no extras.
     * onActivityResult handles request code 153; a missing position extra means "add a new brand".
     */
    public static void openAddCooperativeBrand(CustomerExpandInfoAct act) {
        if (act.getCurrentFocus() != null)
            act.inputMethodManager.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), 0);
        act.startActivityForResult(new Intent(act, AddOrEditCooperativeBrandAct.class), 153);
    }

    /**
     * Same pattern for the main channel list, with request code 260.
     */
    public static void showMainBizChanSelect(CustomerExpandInfoAct act) {
        if (act.extTypeBean != null && act.extTypeBean.mainBizChan != null && !act.extTypeBean.mainBizChan.isEmpty()) {
            ArrayList<AbroadSimpleTextBaseBean> options = new ArrayList<>();
            for (DorleRexExtTypeBean.MainBizChan channel : act.extTypeBean.mainBizChan) {
                AbroadSimpleTextBaseBean option = new AbroadSimpleTextBaseBean();
                option.code = String.valueOf(channel.code);
                option.name = channel.name;
                options.add(option);
            }
            AbroadSimpleTextSelectAct.launch(act, act.mainChannel.getTitleText().toString(),
                    act.mainChannel.getTag().toString(), options, 260);
        }
    }

    /**
     * Same pattern for the partner type list, with request code 256, which fills customerType.
     */
    public static void showPartnerTypeSelect(CustomerExpandInfoAct act) {
        if (act.extTypeBean != null && act.extTypeBean.partnerType != null && !act.extTypeBean.partnerType.isEmpty()) {
            ArrayList<AbroadSimpleTextBaseBean> options = new ArrayList<>();
            for (DorleRexExtTypeBean.PartnerType type : act.extTypeBean.partnerType) {
                AbroadSimpleTextBaseBean option = new AbroadSimpleTextBaseBean();
                option.code = String.valueOf(type.code);
                option.name = type.name;
                options.add(option);
            }
            AbroadSimpleTextSelectAct.launch(act, act.customerType.getTitleText().toString(),
                    act.customerType.getTag().toString(), options, 256);
        }
    }

    /**
     * With no photos it submits six empty paths at once, and no loading dialog is shown. Otherwise
     * it shows the loading dialog and has Tiny compress exactly six sources into the six upload
     * paths. The result goes to onImagesCompressed, which then submits the form or hides the
     * dialog.
     */
    public static void compressAndSubmit(CustomerExpandInfoAct act) {
        List<ImageItem> imageList = act.companyImageUpload.getImageList();
        int size = 0;
        if (imageList != null && !act.companyImageUpload.getImageList().isEmpty()) {
            size = act.companyImageUpload.getImageList().size();
        }
        if (size == 0) {
            // 无图片时提交六个空路径
            ArrayList<String> emptyPaths = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                emptyPaths.add("");
            }
            act.submitForm(emptyPaths);
        } else {
            // Output file i comes from AppDirs.getUploadPath(i). Its position lines up
            // with the companySitePhoto(i+1) part in submitForm.
            String[] outfiles = {AppDirs.getUploadPath(0), AppDirs.getUploadPath(1),
                    AppDirs.getUploadPath(2), AppDirs.getUploadPath(3),
                    AppDirs.getUploadPath(4), AppDirs.getUploadPath(5)};
            // ARGB_8888 output with a size setting of 500; the same options object carries the six
            // output paths.
            Tiny.BatchFileCompressOptions options = new Tiny.BatchFileCompressOptions();
            options.config = Bitmap.Config.ARGB_8888;
            options.outfiles = outfiles;
            options.size = 500.0F;
            FileBatchCallback callback = (isSuccess, outfile, t) -> onImagesCompressed(act, isSuccess, outfile);
            act.showMessageDialog(StringResources.loading, true);
            // The source array always has six slots. For example, with two photos, slots 0 and 1
            // hold their URIs and slots 2 to 5 hold Uri.parse(""). Photos beyond the sixth are not
            // included.
            Uri[] uris = new Uri[6];
            for (int i = 0; i < 6; i++) {
                if (i < size) {
                    ImageItem item = act.companyImageUpload.getImageList().get(i);
                    uris[i] = item.path.toLowerCase().startsWith("http")
                            ? Uri.parse(item.path)
                            : Uri.fromFile(new File(item.path));
                } else {
                    uris[i] = Uri.parse("");
                }
            }
            BatchFileCompressEngine engine = Tiny.getInstance().source(uris).batchAsFile();
            engine.withOptions(options);
            engine.batchCompress(callback);
        }
    }

    /**
     * Same pattern for cooperation status, with request code 258.
     */
    public static void showCoopStatusSelect(CustomerExpandInfoAct act) {
        if (act.extTypeBean != null && act.extTypeBean.coopStatus != null && !act.extTypeBean.coopStatus.isEmpty()) {
            ArrayList<AbroadSimpleTextBaseBean> options = new ArrayList<>();
            for (DorleRexExtTypeBean.CoopStatus status : act.extTypeBean.coopStatus) {
                AbroadSimpleTextBaseBean option = new AbroadSimpleTextBaseBean();
                option.code = String.valueOf(status.code);
                option.name = status.name;
                options.add(option);
            }
            AbroadSimpleTextSelectAct.launch(act, act.cooperationStatus.getTitleText().toString(),
                    act.cooperationStatus.getTag().toString(), options, 258);
        }
    }

    /**
     * ACTION_DOWN stores the start Y. A move farther than 10dp from the stored Y marks the user as
     * scrolling and moves the reference point, so every further 10dp step re-arms it. For example,
     * if 10dp is 20px: down at y=100, a move to 115 does nothing, and a move to 125 sets scrolling
     * and stores 125.
     */
    public static void onScrollTouch(CustomerExpandInfoAct act, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            act.touchY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getY() - act.touchY) > DensityUtil.dp2px(10.0F)) {
            act.scrolling = true;
            act.touchY = event.getY();
        }
    }

    /**
     * Opens the multi-select screen with request code 263 once the option list is loaded. It
     * starts from the list stored in the field's tag, so it changes that same list object in
     * place.
     */
    public static void showDownResourceTypeSelect(CustomerExpandInfoAct act) {
        if (act.extTypeBean != null && act.extTypeBean.downResourceType != null && !act.extTypeBean.downResourceType.isEmpty()) {
            ArrayList<AbroadSimpleTextMultipleSelectBaseBean> options = (ArrayList) act.downstreamResourceType.getTag();
            if (options == null) {
                options = new ArrayList<>();
            }
            // 合并已选状态，保留之前的勾选
            for (DorleRexExtTypeBean.DownResourceType type : act.extTypeBean.downResourceType) {
                AbroadSimpleTextMultipleSelectBaseBean option = new AbroadSimpleTextMultipleSelectBaseBean();
                option.code = String.valueOf(type.code);
                option.name = type.name;
                if (options.contains(option)) {
                    option.isSelect = options.get(options.indexOf(option)).isSelect;
                }
                options.remove(option);
                options.add(option);
            }
            String title = act.downstreamResourceType.getTitleText().toString();
            String tips = act.getString(StringResources.str_multiple_select_tips);
            Intent intent = new Intent(act, AbroadSimpleTextMultipleSelectAct.class);
            intent.putExtra("extra_multi_title", title);
            intent.putExtra("extra_multi_tips", tips);
            intent.putParcelableArrayListExtra("extra_multi_simple_text_data", options);
            act.startActivityForResult(intent, 263);
        }
    }

    /**
     * Walks the sections from last to first and takes the first one whose top, less 10dp, lies
     * above scrollY. For example, with tops 0, 800 and 1600 and 10dp = 30px, scrollY 790 fails
     * 1570 and passes 770, giving tab 1. The tab changes only while scrolling is true, and the
     * loop stops at the first match whether or not it selected anything.
     */
    public static void syncTabWithScroll(CustomerExpandInfoAct act, int scrollY) {
        for (int i = act.tabTitles.size() - 1; i >= 0; i--) {
            if (scrollY > act.tabContentLayouts.get(i).getTop() - DensityUtil.dp2px(10.0F)) {
                if (act.tabLayout.getSelectedTabPosition() != i && act.scrolling) {
                    act.tabLayout.selectTab(act.tabLayout.getTabAt(i));
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout, keyboard service and handler are set up first, because later callbacks and
        // listeners use all of them.
        setContentView(LayoutRes.activity_abroad_customer_expand_info);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        handler = new ActivityHandler(this);
        tvLeft = findViewById(ResourceIds.tv_left);
        tvMiddle = findViewById(ResourceIds.tv_middle); tvMiddle.setText(StringResources.str_expand_info);
        tvRight = findViewById(ResourceIds.tv_right); tvRight.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.icons_bar_save, 0, 0, 0);
        tabTitles = new ArrayList<>(); tabTitles.add(getString(StringResources.company_info));
        tabTitles.add(getString(StringResources.str_sale_ability)); tabTitles.add(getString(StringResources.str_cooperative_brand));
        tabContentLayouts = new ArrayList<>(); tabContentLayouts.add(findViewById(ResourceIds.ll_company_info));
        tabContentLayouts.add(findViewById(ResourceIds.ll_sale_ability)); tabContentLayouts.add(findViewById(ResourceIds.ll_cooperative_brand));
        tabLayout = findViewById(ResourceIds.view_tab); tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE); tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Each tab gets a custom view. Unselected tabs show grey 16dp normal text; the first tab
        // is styled as selected (blue, 20dp, bold) because it starts out selected. The selection
        // listener is attached only after all tabs are added.
        for (int array_index = 0; array_index < this.tabTitles.size(); array_index++) {
            View customView = LayoutInflater.from(this).inflate(LayoutRes.tab_abroad_customer_expand_info, null);
            TextView textView = customView.findViewById(ResourceIds.tv_notice_tab);
            textView.setTextColor(ContextCompat.getColor(this, ColorRes.C_999999));
            textView.setText(this.tabTitles.get(array_index));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
            Paint paint = textView.getPaint(); paint.setFakeBoldText(false);
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(customView);
            if (array_index == 0) {
                textView.setTextColor(ContextCompat.getColor(this, ColorRes.customer_textbtn_blue));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f);
                paint.setFakeBoldText(true);
            }
            tabLayout.addTab(tab);
        }
        tabLayout.addOnTabSelectedListener(new CustomerExpandTabListener(this));
        scrollView = findViewById(ResourceIds.sv_content);
        companyImageUpload = findViewById(ResourceIds.v_company_image);
        customerType = findViewById(ResourceIds.v_customer_type);
        cooperationLevel = findViewById(ResourceIds.v_cooperation_level);
        cooperationStatus = findViewById(ResourceIds.v_cooperation_status);
        mainBusiness = findViewById(ResourceIds.v_main_business);
        mainChannel = findViewById(ResourceIds.v_main_channel);
        businessAreaCoverage = findViewById(ResourceIds.v_business_area_coverage);
        branchCount = findViewById(ResourceIds.v_number_of_branches);
        directStoreCount = findViewById(ResourceIds.v_number_of_direct_stores);
        staffCount = findViewById(ResourceIds.v_staff_num);
        importCapacityFromChina = findViewById(ResourceIds.v_import_capacity_from_china);
        importCertification = findViewById(ResourceIds.v_import_certification_capability);
        coreCompetitiveness = findViewById(ResourceIds.v_core_competitiveness);
        annualSalesScale = findViewById(ResourceIds.v_annual_sales_scale);
        annualPurchaseVolumeScale = findViewById(ResourceIds.v_annual_purchase_volume_scale);
        annualPurchaseQuantity = findViewById(ResourceIds.v_annual_purchase_quantity);
        monthlySalesAmount = findViewById(ResourceIds.v_average_monthly_sales_amount);
        monthlyPurchase = findViewById(ResourceIds.v_average_monthly_purchase);
        monthlySalesCount = findViewById(ResourceIds.v_average_monthly_sales_number);
        oblatixAnnualPurchaseScale = findViewById(ResourceIds.v_oblatix_annual_purchase_volume_scale);
        salesProductCategory = findViewById(ResourceIds.v_sales_product_category);
        fluoritePurchaseAmount = findViewById(ResourceIds.v_fluorite_purchase_amount);
        deliveryChannel = findViewById(ResourceIds.v_delivery_channel);
        accountPeriodDays = findViewById(ResourceIds.v_days_account_period_payment);
        accountPeriodAmount = findViewById(ResourceIds.v_amount_account_period_payment);
        yearlyAverageWinningProjects = findViewById(ResourceIds.v_annual_average_winning_projects);
        mainIndustryWinningProjects = findViewById(ResourceIds.v_main_industry_winning_projects);
        visitFrequency = findViewById(ResourceIds.v_visit_frequency_requirement);
        downstreamResourceType = findViewById(ResourceIds.v_downstream_resource_type);
        addCooperativeBrandLayout = findViewById(ResourceIds.ll_add_cooperative_brand);
        brandRecyclerView = findViewById(ResourceIds.rv_brand);
        // setHasFixedSize(true) is why every change to the brand list is followed by an explicit
        // requestLayout.
        brandRecyclerView.setFocusable(false); // 防止自动获取焦点
        brandRecyclerView.setFocusableInTouchMode(false); // 防止自动获取焦点
        brandRecyclerView.setHasFixedSize(true);
        brandRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        brandAdapter = new DorleRexCooperativeBrandAdapter();
        brandRecyclerView.setAdapter(brandAdapter);
        // Each field and button gets its own listener object holding this activity and a small
        // integer argument; the static launchers above are the actions these fields need.
        tvLeft.setOnClickListener(new GeneralClickDispatcher(this, 3));
        tvRight.setOnClickListener(new FlowClickListener(this, 3));
        scrollView.setOnTouchListener(new AnchorTouchListener(this, 0));
        scrollView.setCallbacks(new SelectionForwarder(this, 2));
        // A global layout listener on the scroll view, given this activity, that runs after layout
        // passes.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ExpandInfoLayoutListener(this));
        customerType.setOnViewClickListener(new NavigationClickDispatcher(this, 4));
        cooperationLevel.setOnViewClickListener(new ResultClickDispatcher(this, 4));
        cooperationStatus.setOnViewClickListener(new ListClickDispatcher(this, 4));
        mainBusiness.setOnViewClickListener(new ActivityClickListener(this, 6));
        mainChannel.setOnViewClickListener(new ViewClickListener(this, 6));
        importCapacityFromChina.setOnViewClickListener(new ClickDispatcher(this, 4));
        importCertification.setOnViewClickListener(new ImportCertClickListener(this, 0));
        downstreamResourceType.setOnViewClickListener(new NavigationClickDispatcher2(this, 3));
        addCooperativeBrandLayout.setOnClickListener(new PageClickListener(this, 2));
        // The option-list request goes out first, with CustomerExtTypeCallBack handling the
        // result. partnerCode is read before it so that later requests and the submit can use it.
        if (getIntent() != null) {
            partnerCode = getIntent().getStringExtra("partner_code");
            doNetRequest(ApiClient.getService().getCustomerExtType(), new CustomerExtTypeCallBack(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything other than RESULT_OK, such as the user backing out, leaves every field
        // unchanged. Request codes 256 to 262 each map to one single-select field and write the
        // chosen name as input and the chosen code as tag.
        if (resultCode == RESULT_OK) {
            if (requestCode == 256) {
                AbroadSimpleTextBaseBean bean = data.getParcelableExtra("key_selected_code");
                customerType.setInput(bean.name); customerType.setTag(bean.code);
            } else if (requestCode == 257) {
                AbroadSimpleTextBaseBean bean = data.getParcelableExtra("key_selected_code");
                cooperationLevel.setInput(bean.name); cooperationLevel.setTag(bean.code);
            } else if (requestCode == 258) {
                AbroadSimpleTextBaseBean bean = data.getParcelableExtra("key_selected_code");
                cooperationStatus.setInput(bean.name); cooperationStatus.setTag(bean.code);
            } else if (requestCode == 259) {
                AbroadSimpleTextBaseBean bean = data.getParcelableExtra("key_selected_code");
                mainBusiness.setInput(bean.name); mainBusiness.setTag(bean.code);
            } else if (requestCode == 260) {
                AbroadSimpleTextBaseBean bean = data.getParcelableExtra("key_selected_code");
                mainChannel.setInput(bean.name); mainChannel.setTag(bean.code);
            } else if (requestCode == 261) {
                AbroadSimpleTextBaseBean bean = data.getParcelableExtra("key_selected_code");
                importCapacityFromChina.setInput(bean.name); importCapacityFromChina.setTag(bean.code);
            } else if (requestCode == 262) {
                AbroadSimpleTextBaseBean bean = data.getParcelableExtra("key_selected_code");
                importCertification.setInput(bean.name); importCertification.setTag(bean.code);
            } else if (requestCode == 263) {
                // The multi-select result carries the whole list with isSelect flags. Selected
                // names are joined with "、". When the last item is not selected a trailing
                // separator is left, and it is stripped here. For example, with A and B selected
                // and C not, "A、B、" becomes "A、B".
                StringBuilder sb = new StringBuilder();
                ArrayList<AbroadSimpleTextMultipleSelectBaseBean> beans = data.getParcelableArrayListExtra("extra_multi_simple_text_data");
                for (int i = 0; i < beans.size(); i++) {
                    if (beans.get(i).isSelect) {
                        if (i != beans.size() - 1) {
                            sb.append(beans.get(i).name).append("、");
                        } else {
                            sb.append(beans.get(i).name);
                        }
                    }
                }
                String reason = sb.toString();
                if (reason.endsWith("、"))
                    reason = reason.substring(0, reason.length() - 1);
                // The tag keeps the full list, unselected entries included, so reopening the
                // selector shows the same ticks.
                downstreamResourceType.setInput(reason); downstreamResourceType.setTag(beans);
            } else if (requestCode == 153) {
                // A position of -1 means a new brand, inserted at the top of the list. Any other
                // position updates five fields of the existing item in place and refreshes only
                // that row.
                int position = data.getIntExtra("key_add_edit_position", -1);
                DorleRexCoopBrandBean bean = (DorleRexCoopBrandBean) data.getParcelableExtra("key_add_edit_cooperative_detail");
                if (position == -1) {
                    brandAdapter.addData(0, bean); brandAdapter.notifyDataSetChanged();
                } else {
                    DorleRexCoopBrandBean existingBean = brandAdapter.getItem(position);
                    existingBean.brandCode = bean.brandCode; existingBean.brandName = bean.brandName;
                    existingBean.platPocketRatio = bean.platPocketRatio; existingBean.productStrDesc = bean.productStrDesc;
                    existingBean.otherDesc = bean.otherDesc; brandAdapter.notifyItemChanged(position);
                }
                // Forces a new measure after the list changes, because the list is marked
                // fixed-size.
                brandRecyclerView.requestLayout();
            }
        }
    }

    /**
     * The confirm dialog is built once and reused on later back presses.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the page directly. It only shows
        // the confirm dialog, whose buttons are handled by CustomerExpandInfoExitListener.
        if (exitDialog == null) {
            exitDialog = new CommonTwoButtonDialog(this);
            exitDialog.setBodyText(StringResources.str_dialog_hint_exit_page); exitDialog.setBodyGravity(Gravity.CENTER);
            exitDialog.setButtonTexts(StringResources.str_exit, StringResources.reward_bind_refuse);
            exitDialog.setListener(new CustomerExpandInfoExitListener(this));
        }
        exitDialog.show();
    }

    @Override
    protected void onDestroy() {
        // A dialog still on screen is dismissed before the window goes away. Pending handler
        // messages are removed so that no message 152 runs against a destroyed activity.
        if (exitDialog != null && exitDialog.isShowing()) { exitDialog.dismiss(); exitDialog = null; }
        if (handler != null) handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Gives code outside the class the live section list itself, not a copy.
     */
    static List<LinearLayout> access$5000(CustomerExpandInfoAct act) {
        return act.tabContentLayouts;
    }

    /**
     * Run by ActivityHandler on message 152; it ends a drag so tab syncing stops until the next
     * drag.
     */
    public final void resetScrollingFlag() {
        scrolling = false;
    }

    /**
     * Builds the form parameters and uploads them with the six photo parts. A field is sent only
     * when its text is non-blank after trimming, but the value is sent untrimmed.
     */
    private void submitForm(ArrayList<String> image_list) {
        ReqHashMap<String, String> paramMap = new ReqHashMap<>();
        paramMap.put("partnerCode", partnerCode);
        // Coded fields are mapped back from the displayed name, not from the tag. Input "Dealer"
        // matching a partner type named "Dealer" with code 3 sends companyType "3". A name with no
        // match, or a null extTypeBean, sends an empty string. The next four blocks do the same
        // for level, status, main business and channel.
        if (!TextUtils.isEmpty(customerType.getInputText().toString().trim())) {
            String typeName = customerType.getInputText().toString();
            String partnerTypeCode = "";
            if (extTypeBean != null) {
                for (DorleRexExtTypeBean.PartnerType type : extTypeBean.partnerType) {
                    if (String.valueOf(type.name).equals(typeName)) {
                        partnerTypeCode = String.valueOf(type.code); break;
                    }
                }
            }
            paramMap.put("companyType", partnerTypeCode);
        }
        if (!TextUtils.isEmpty(cooperationLevel.getInputText().toString().trim())) {
            String levelName = cooperationLevel.getInputText().toString();
            String levelCode = "";
            if (extTypeBean != null) {
                for (DorleRexExtTypeBean.CoopLevel level : extTypeBean.coopLevel) {
                    if (String.valueOf(level.name).equals(levelName)) {
                        levelCode = String.valueOf(level.code); break;
                    }
                }
            }
            paramMap.put("coopLevel", levelCode);
        }
        if (!TextUtils.isEmpty(cooperationStatus.getInputText().toString().trim())) {
            String statusName = cooperationStatus.getInputText().toString();
            String statusCode = "";
            if (extTypeBean != null) {
                for (DorleRexExtTypeBean.CoopStatus status : extTypeBean.coopStatus) {
                    if (String.valueOf(status.name).equals(statusName)) {
                        statusCode = String.valueOf(status.code); break;
                    }
                }
            }
            paramMap.put("coopStatus", statusCode);
        }
        if (!TextUtils.isEmpty(mainBusiness.getInputText().toString().trim())) {
            String businessName = mainBusiness.getInputText().toString();
            String businessCode = "";
            if (extTypeBean != null) {
                for (DorleRexExtTypeBean.MainBiz business : extTypeBean.mainBiz) {
                    if (String.valueOf(business.name).equals(businessName)) {
                        businessCode = String.valueOf(business.code); break;
                    }
                }
            }
            paramMap.put("mainBizCode", businessCode);
        }
        if (!TextUtils.isEmpty(mainChannel.getInputText().toString().trim())) {
            String channelName = mainChannel.getInputText().toString();
            String channelCode = "";
            if (extTypeBean != null) {
                for (DorleRexExtTypeBean.MainBizChan channel : extTypeBean.mainBizChan) {
                    if (String.valueOf(channel.name).equals(channelName)) {
                        channelCode = String.valueOf(channel.code); break;
                    }
                }
            }
            paramMap.put("mainBizChan", channelCode);
        }
        if (!TextUtils.isEmpty(businessAreaCoverage.getInputText().toString().trim())) {
            paramMap.put("bizAreaCoverDesc", businessAreaCoverage.getInputText().toString());
        }
        if (!TextUtils.isEmpty(branchCount.getInputText().toString().trim())) { paramMap.put("branchNo", branchCount.getInputText().toString()); }
        if (!TextUtils.isEmpty(directStoreCount.getInputText().toString().trim())) { paramMap.put("directlyOpStoreNo", directStoreCount.getInputText().toString()); }
        if (!TextUtils.isEmpty(staffCount.getInputText().toString().trim())) { paramMap.put("staffTotal", staffCount.getInputText().toString()); }
        // The displayed text is compared with the localised "yes" string: a match sends "1" and
        // any other non-blank text sends "0".
        if (!TextUtils.isEmpty(importCapacityFromChina.getInputText().toString().trim())) {
            paramMap.put("isHaveImportAbilityFromCn", getString(StringResources.str_yes).equals(importCapacityFromChina.getInputText().toString()) ? "1" : "0");
        }
        if (!TextUtils.isEmpty(importCertification.getInputText().toString().trim())) {
            paramMap.put("isHaveImportAbilityCert", getString(StringResources.str_yes).equals(importCertification.getInputText().toString()) ? "1" : "0");
        }
        if (!TextUtils.isEmpty(coreCompetitiveness.getInputText().toString().trim())) {
            paramMap.put("coreCompDesc", coreCompetitiveness.getInputText().toString());
        }
        if (!TextUtils.isEmpty(annualSalesScale.getInputText().toString().trim())) { paramMap.put("asa", annualSalesScale.getInputText().toString()); }
        if (!TextUtils.isEmpty(annualPurchaseVolumeScale.getInputText().toString().trim())) { paramMap.put("apa", annualPurchaseVolumeScale.getInputText().toString()); }
        if (!TextUtils.isEmpty(annualPurchaseQuantity.getInputText().toString().trim())) { paramMap.put("apq", annualPurchaseQuantity.getInputText().toString()); }
        if (!TextUtils.isEmpty(monthlySalesAmount.getInputText().toString().trim())) { paramMap.put("amsa", monthlySalesAmount.getInputText().toString()); }
        if (!TextUtils.isEmpty(monthlyPurchase.getInputText().toString().trim())) { paramMap.put("ampq", monthlyPurchase.getInputText().toString()); }
        if (!TextUtils.isEmpty(monthlySalesCount.getInputText().toString().trim())) { paramMap.put("amsq", monthlySalesCount.getInputText().toString()); }
        if (!TextUtils.isEmpty(oblatixAnnualPurchaseScale.getInputText().toString().trim())) { paramMap.put("ezApa", oblatixAnnualPurchaseScale.getInputText().toString()); }
        if (!TextUtils.isEmpty(salesProductCategory.getInputText().toString().trim())) {
            paramMap.put("saleProductTypeDesc", salesProductCategory.getInputText().toString());
        }
        if (!TextUtils.isEmpty(fluoritePurchaseAmount.getInputText().toString().trim())) { paramMap.put("ezP2pRatio", fluoritePurchaseAmount.getInputText().toString()); }
        if (!TextUtils.isEmpty(deliveryChannel.getInputText().toString().trim())) { paramMap.put("getGoodChannel", deliveryChannel.getInputText().toString()); }
        if (!TextUtils.isEmpty(accountPeriodDays.getInputText().toString().trim())) { paramMap.put("arriveAccountDay", accountPeriodDays.getInputText().toString()); }
        if (!TextUtils.isEmpty(accountPeriodAmount.getInputText().toString().trim())) { paramMap.put("accountPeriod", accountPeriodAmount.getInputText().toString()); }
        if (!TextUtils.isEmpty(yearlyAverageWinningProjects.getInputText().toString().trim())) { paramMap.put("yearWinProjectNo", yearlyAverageWinningProjects.getInputText().toString()); }
        if (!TextUtils.isEmpty(mainIndustryWinningProjects.getInputText().toString().trim())) { paramMap.put("winProjectMainInd", mainIndustryWinningProjects.getInputText().toString()); }
        if (!TextUtils.isEmpty(visitFrequency.getInputText().toString().trim())) { paramMap.put("yearVisitNo", visitFrequency.getInputText().toString()); }
        // Only selected beans are sent, each code parsed with Integer.valueOf into a JSON array.
        // For example, codes "2" and "5" send [2,5]; a code that is not a number makes
        // Integer.valueOf throw.
        if (downstreamResourceType.getTag() != null) {
            ArrayList<AbroadSimpleTextMultipleSelectBaseBean> al = (ArrayList) downstreamResourceType.getTag();
            ArrayList<Integer> onLineInternetClient = new ArrayList<>();
            for (AbroadSimpleTextMultipleSelectBaseBean bean : al) {
                if (bean.isSelect) {
                    onLineInternetClient.add(Integer.valueOf(bean.code));
                }
            }
            paramMap.put("downResourceType", JSON.toJSONString(onLineInternetClient));
        }
        // The adapter's brand objects are serialised with fastjson into one JSON string; an empty
        // list sends no coopBrand parameter.
        if (brandAdapter.getData() != null && !brandAdapter.getData().isEmpty()) {
            paramMap.put("coopBrand", JSON.toJSONString(brandAdapter.getData()));
        }
        // Parts companySitePhoto1 to companySitePhoto6 take image_list entries 0 to 5 in order, so
        // callers must pass six entries. Slots without a photo hold empty strings.
        ArrayList<FileUploadManager.FileInfoBean> fileInfoBeans = new ArrayList<>();
        fileInfoBeans.add(new FileUploadManager.FileInfoBean("companySitePhoto1", image_list.get(0)));
        fileInfoBeans.add(new FileUploadManager.FileInfoBean("companySitePhoto2", image_list.get(1)));
        fileInfoBeans.add(new FileUploadManager.FileInfoBean("companySitePhoto3", image_list.get(2)));
        fileInfoBeans.add(new FileUploadManager.FileInfoBean("companySitePhoto4", image_list.get(3)));
        fileInfoBeans.add(new FileUploadManager.FileInfoBean("companySitePhoto5", image_list.get(4)));
        fileInfoBeans.add(new FileUploadManager.FileInfoBean("companySitePhoto6", image_list.get(5)));
        // On success it closes the loading dialog and shows the committed toast. It hides the
        // keyboard and finishes only when the response body is non-null and the page is not
        // already finishing. On failure it only closes the dialog and shows no message.
        OblatixCallBack<JSONObject> callback = new OblatixCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject t) {
                CustomerExpandInfoAct.this.dismissDialog();
                Toast.makeText(CustomerExpandInfoAct.this, CustomerExpandInfoAct.this.getResources().getString(StringResources.str_common_committed), Toast.LENGTH_SHORT).show();
                if (t != null && !isFinishing()) {
                    if (getCurrentFocus() != null)
                        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    finish();
                }
            }

            @Override
            public void onFail(String errorCode, String errorMessage, JSONObject obj) {
                CustomerExpandInfoAct.this.dismissDialog();
            }
        };
        // The service is built for the abroad base URL through createServiceWithTokenCheck. The
        // multipart request is enqueued, so the callback runs later, after this method has
        // returned.
        AbroadService mApi = FileUploadManager.createServiceWithTokenCheck(EnvironmentCnf.getInstance().getAbroadUrl(), AbroadService.class);
        mApi.customerExtCreateSubmit(MultPartUtil.getParts(paramMap, fileInfoBeans)).enqueue(callback);
    }
}

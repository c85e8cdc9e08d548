/*
 * Shows one CRM customer's detail page: profile and tags, in-progress business, statistics,
 * shortcut entrances and reminders, plus call, chat, visit and charge-man actions. onCreate reads
 * the customer number from the intent and first binds any JSON snapshots kept in SpUtil under
 * per-customer keys. It then starts four independent network loads whose successful results rebind
 * the views and overwrite those snapshots. The list fields are shared by reference with their
 * adapters, so each bind method refills them in place and calls notifyDataSetChanged. Static
 * helpers take the activity as an argument and reach into its private fields, and onStop/onResume
 * use a flag to reload everything silently after the user comes back.
 */
package com.zenvarix.customer.ui.crm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ScreenMath;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.sydetro.customer.model.CustomerBean;
import com.sydetro.customer.model.CustomerLabelBean;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CrmService;
import com.brivirel.networkconfig.service.CustomerService;
import com.zenvarix.customer.bean.crm.ChargeManEntity;
import com.zenvarix.customer.bean.crm.CustomerBusinessBean;
import com.zenvarix.customer.bean.crm.CustomerBusinessData;
import com.zenvarix.customer.bean.crm.CustomerEntranceBean;
import com.zenvarix.customer.bean.crm.CustomerRemindData;
import com.zenvarix.customer.bean.crm.CustomerStatisticData;
import com.zenvarix.customer.ui.EditCustomerContactAct;
import com.zenvarix.customer.ui.StoreRecordListAct;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.login.UserType;
import com.zenvarix.uicomp.widget.BusinessMorePopupWindow;
import com.zenvarix.uicomp.widget.SydetroSmartRemindView;
import com.zenvarix.uicomp.widget.ObservableScrollView;
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.twitter.sdk.android.core.models.AppHelper;

import app.customer.select.BusinessProgressAdapter;
import app.customer.select.EntranceAdapter;
import app.customer.search.ContactActionActivity;
import camera.control.ViewCallbackHandler;
import app.decoration.SpaceItemDecoration;
import com.zenvarix.event.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.customer.CustomerClickListener;
import app.res9.ColorRes;
import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import app.res9.StyleRes;
import app.router.RouterManager;
import app.customer.adapter.CustomerStatisticAdapter;
import app.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import handler.PictureChangeHandler;

@Route(path = "/customer/detail")
public class CrmCustomerDetailActivity extends ContactActionActivity implements BusinessMorePopupWindow.OnActionListener, View.OnClickListener {
    /**
     * Set from the intent extra "customerno" in onCreate and replaced with the server's value
     * whenever bindCustomer runs; every request, cache key and child screen below is keyed on it.
     */
    String customerNo;
    String customerName;

    /**
     * These raw lists are the same instances handed to the three adapters in onCreate, so they
     * must be cleared and refilled in place and never reassigned, or the adapters would keep
     * showing the old objects.
     */
    private ArrayList entranceItems = new ArrayList();
    private ArrayList businessItems = new ArrayList();
    private ArrayList statisticItems = new ArrayList();

    private RecyclerView entranceList;
    private RecyclerView businessList;

    private TextView callView;
    private TextView imView;
    private TextView visitView;
    private View imLayout;

    private TextView backView;
    private TextView moreView;
    private View infoLayout;
    private View entranceLayout;
    private ObservableScrollView scrollView;
    private Toolbar toolbar;
    private TextView middleTitleView;

    private TextView companyNameView;
    private TextView contactNameView;
    private TextView mobileView;
    private TextView addressView;
    private TextView chargeManView;
    private FlexboxLayout labelLayout;
    private TextView lastLoginView;
    private View businessLayout;
    private TextView businessCountView;
    private RecyclerView statisticList;
    private EntranceAdapter entranceAdapter;
    private BusinessProgressAdapter businessAdapter;
    private CustomerStatisticAdapter statisticAdapter;
    /**
     * Stays null until a cached or fetched customer is bound; several click paths check it first
     * and do nothing while it is null.
     */
    private CustomerBean customerBean;
    /**
     * Kept so bindStatistic can change the column count after the list is attached.
     */
    private GridLayoutManager statisticLayoutManager;
    private SydetroSmartRemindView remindView;

    /**
     * Created on the first tap of the more button and reused for later taps.
     */
    private BusinessMorePopupWindow moreMenu;
    /**
     * Read from the "IS_ASK_BUSINESS" extra; when true, onCreate offers to create a business right
     * away.
     */
    private boolean askBusiness;
    /**
     * Set in onStop and consumed in onResume, so a return to this screen reloads all sections;
     * onActivityResult clears it for the two results it applies itself.
     */
    private boolean needRefresh;

    /**
     * Counts only tags with a non-empty tagNo; a null list counts as 0. For tagNo values "A", ""
     * and null the result is 1, because the empty and null entries are skipped.
     */
    private int countValidTags(List<CustomerLabelBean> items) {
        int count = 0;
        if (items != null) {
            for (CustomerLabelBean item : items) {
                if (!TextUtils.isEmpty(item.tagNo)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Expects a non-null data object (both callers check), though its list may be null, which
     * leaves the section empty and hidden.
     */
    private void bindBusiness(CustomerBusinessData data) {
        this.businessItems.clear();
        if (data.list != null) {
            this.businessItems.addAll(data.list);
        }
        // The count is passed to the format string as text; two items give the argument "2".
        this.businessCountView.setText(getString(StringResources.crm_business_in_progress, this.businessItems.size() + ""));
        if (businessItems.isEmpty()) {
            businessLayout.setVisibility(View.GONE);
        } else {
            businessLayout.setVisibility(View.VISIBLE);
        }
        businessAdapter.notifyDataSetChanged();
    }

    /**
     * Fills two sections from one response: statistics drive the grid and infos drive the entrance
     * shortcuts, each hidden when its list is empty.
     */
    private void bindStatistic(CustomerStatisticData data) {
        statisticItems.clear();
        if (data.statistics != null) {
            statisticItems.addAll(data.statistics);
        }
        if (statisticItems.isEmpty()) {
            statisticList.setVisibility(View.GONE);
        } else {
            statisticList.setVisibility(View.VISIBLE);
            // Uses at most three columns but fewer when there are fewer items, so two statistics
            // give a span count of 2 and fill the row, while five give 3 and wrap to a second row.
            statisticLayoutManager.setSpanCount(Math.min(statisticItems.size(), 3));
        }
        statisticAdapter.notifyDataSetChanged();

        // Entrance shortcuts come from the same statistic response, so they are refreshed only
        // when loadStatistic or its cache succeeds.
        entranceItems.clear();
        if (data.infos != null) {
            entranceItems.addAll(data.infos);
        }
        if (entranceItems.isEmpty()) {
            entranceLayout.setVisibility(View.GONE);
        } else {
            entranceLayout.setVisibility(View.VISIBLE);
        }
        entranceAdapter.notifyDataSetChanged();
    }


    /**
     * Shows the manager's nickname, falling back to the manager field when the nickname is empty,
     * and hides the line when both are empty. Needs customerBean to be set first.
     */
    final void refreshChargeMan(){
        String chargeManText = customerBean.managerNickname;
        if(TextUtils.isEmpty(chargeManText)){
            chargeManText = customerBean.manager;
        }

        if (TextUtils.isEmpty(chargeManText)) {
            this.chargeManView.setVisibility(View.GONE);
        } else {
            this.chargeManView.setVisibility(View.VISIBLE);
            this.chargeManView.setText(getString(StringResources.crm_charge_man, chargeManText));
        }
    }

    /**
     * Binds the profile header; it runs once for the cached copy and again for the fetched one, so
     * every step must overwrite or reset what the earlier pass set. A null argument leaves the
     * screen untouched.
     */
    private void bindCustomer(CustomerBean data) {
        if (data == null) {
            return;
        }
        this.infoLayout.setVisibility(View.VISIBLE);

        // customerBean must be assigned before refreshChargeMan and the tag logic below, since
        // both read the field rather than the parameter.
        this.customerBean = data;
        this.customerNo = data.customerNo;

        this.companyNameView.setText(data.getTitle());
        this.contactNameView.setText(customerBean.contactName);
        // The login line appears only when activity data exists; the icon is picked as app first,
        // then PC, then a generic one.
        if (customerBean.activity != null) {
            this.lastLoginView.setVisibility(View.VISIBLE);
            this.lastLoginView.setText(customerBean.activity.time);
            if (customerBean.activity.isLoginAPP()) {
                lastLoginView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_log_in_phone, 0, 0, 0);
            } else if (customerBean.activity.isLoginPC()) {
                lastLoginView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_log_in_pc, 0, 0, 0);
            } else {
                lastLoginView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_log_in, 0, 0, 0);
            }
        } else {
            this.lastLoginView.setVisibility(View.GONE);
        }
        this.refreshChargeMan();
        this.mobileView.setText(customerBean.getDefaultMobile());
        CustomerBean.AddressBean addressBean = customerBean.address;
        // With no address the previous text is left in place rather than cleared.
        if (addressBean != null) {
            String address = addressBean.getFullAddress();
            this.addressView.setText(address);
        }
        // The more button leads to the charge-man change, so it is shown only when the customer
        // allows that change.
        if(!customerBean.canChangeChargeMan()) {
            this.moreView.setVisibility(View.GONE);
        }else{
            this.moreView.setVisibility(View.VISIBLE);
        }

        // When customerTags is null the tag area keeps whatever an earlier bind put there.
        if (customerBean.customerTags != null) {
            ArrayList<String> labels = new ArrayList<>();
            for (CustomerLabelBean item : customerBean.customerTags) {
                labels.add(item.tagName);
            }
            // Clearing first stops the second bind (cache, then network) from duplicating tag
            // chips and placeholders.
            labelLayout.removeAllViews();
            for (String label : labels) {
                TextView labelView = new TextView(this);
                labelView.setText(label);
                labelView.setPadding(DensityUtil.c(this, 8), DensityUtil.c(this, 2), DensityUtil.c(this, 8), DensityUtil.c(this, 2));
                labelView.setTextColor(getResources().getColor(ColorRes.C_999999));
                labelView.setMaxLines(1);
                labelView.setTextSize(12);
                labelView.setBackgroundResource(DrawableIds.bg_outline_label);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = DensityUtil.c(this, 12);
                layoutParams.topMargin = DensityUtil.c(this, 10);
                labelView.setLayoutParams(layoutParams);
                labelLayout.addView(labelView);
            }
            // The listener receives every tagName, including names whose tagNo is empty and which
            // countValidTags ignores.
            labelLayout.setOnClickListener(new CustomerClickListener(this, labels));

            // Area managers get no add-tag placeholder on main retailers, the same case in which
            // openLabelEditor refuses to open.
            if (AppHelper.getUserType() != UserType.AREA_MANAGER
                    || !customerBean.isMainRetailer()) {
                if (customerBean.isSubRetailer()) {
                    // Sub-retailers get the placeholder only when they have no valid tag at all.
                    if (countValidTags(customerBean.customerTags) == 0) {
                        addLabelPlaceholder();
                    }
                } else if (customerBean.isCompany() || customerBean.isPersonal()) {
                    // Companies and personal customers get it while they have fewer than three
                    // valid tags: two valid tags show it, three hide it.
                    if (countValidTags(customerBean.customerTags) < 3) {
                        addLabelPlaceholder();
                    }
                }
            }
        }

        if (customerBean.isRetailer()) {
            this.imLayout.setVisibility(View.VISIBLE);
        } else {
            this.imLayout.setVisibility(View.GONE);
        }
        // Gives the contact name weight 1 in its LinearLayout row so it takes the space left
        // beside the other views.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contactNameView.getLayoutParams();
        layoutParams.weight = 1;
        contactNameView.setLayoutParams(layoutParams);
    }

    /**
     * Fetches in-progress business; on failure only the dialog is closed, so cached data from
     * onCreate stays visible.
     */
    private void loadBusiness() {
        RetrofitManager.getInstance()
                .createService(ServerUrlConfig.getStorePieApiUrl(), CrmService.class)
                .getBusinessOnGoing(customerNo)
                .enqueue(new OblatixCallBack<CustomerBusinessData>() {
                    @Override
                    public void onSuccess(CustomerBusinessData data) {
                        dismissLoadingDialog();
                        // A response can arrive after the user has left, so binding is skipped for
                        // a finishing activity or an empty body.
                        if (isFinishing() || data == null) {
                            return;
                        }
                        bindBusiness(data);
                        // Stores the raw response for this customer so the next onCreate can show
                        // it before the network answers.
                        SpUtil.putString(com.alipay.mobile.common.logging.util.monitor.StringHelper.concat("customer_detail_cache_business", customerNo), JSON.toJSONString(data));

                    }

                    @Override
                    public void onFail(String resultCode, String msg, CustomerBusinessData customerBusinessData) {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * loading is true only when no cached customer exists, so a blocking dialog appears only on a
     * first visit. Each of the four loaders dismisses the dialog, so whichever answers first
     * closes it.
     */
    final void loadCustomerDetail(boolean loading) {
        if(loading){
            showMessageDialog(StringResources.loading, false);
        }
        RetrofitManager.getInstance()
                .createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class)
                .getCustomerDetail(customerNo)
                .enqueue(new OblatixCallBack<CustomerBean>() {
                    @Override
                    public void onSuccess(CustomerBean data) {
                        dismissLoadingDialog();
                        if (isFinishing() || data == null) {
                            return;
                        }
                        bindCustomer(data);
                        SpUtil.putString("customer_detail_cache_detail" + customerNo, JSON.toJSONString(data));
                    }

                    @Override
                    public void onFail(String resultCode, String msg, CustomerBean customerBeans) {
                        dismissLoadingDialog();
                        // Unlike the other loaders, a failed detail request closes the screen
                        // instead of leaving cached content.
                        finish();
                    }
                });
    }

    /**
     * Loads reminder strings; a null list hides the view, while a non-null list, even an empty
     * one, shows it and replaces the cached copy.
     */
    private void loadRemind(){
        RetrofitManager.getInstance()
                .createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class)
                .getCustomerRemind(customerNo)
                .enqueue(new OblatixCallBack<CustomerRemindData>(){
                    @Override
                    public void onSuccess(CustomerRemindData customerRemindData) {
                        dismissLoadingDialog();
                        if(isFinishing() || customerRemindData == null){
                            return;
                        }

                        if(customerRemindData.list != null){
                            remindView.setVisibility(View.VISIBLE);
                            remindView.setData(customerRemindData.list.toArray(new String[0]));
                            SpUtil.putString(
                                    com.alipay.mobile.common.logging.util.monitor.StringHelper.concat("customer_detail_cache_remind", customerNo),
                                    JSON.toJSONString(customerRemindData.list));
                        }else{
                            remindView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(String s, String s1, CustomerRemindData customerRemindData) {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Fetches statistics and entrance shortcuts together; binding and caching follow the same
     * pattern as loadBusiness.
     */
    private void loadStatistic() {
        RetrofitManager.getInstance()
                .createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class)
                .getCustomerStatisticDetail(customerNo)
                .enqueue(new OblatixCallBack<CustomerStatisticData>() {
                    @Override
                    public void onSuccess(CustomerStatisticData res) {
                        dismissLoadingDialog();
                        if (isFinishing() || res == null) {
                            return;
                        }
                        bindStatistic(res);
                        SpUtil.putString(com.alipay.mobile.common.logging.util.monitor.StringHelper.concat("customer_detail_cache_statistic", customerNo), JSON.toJSONString(res));
                    }

                    @Override
                    public void onFail(String resultCode, String msg, CustomerStatisticData customerStatisticData) {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Appends a chip that carries only the add icon after the real tags; the FlexboxLayout's
     * listener set in bindCustomer handles taps on the area.
     */
    private void addLabelPlaceholder() {
        TextView labelView = new TextView(this);
        labelView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_label_add, 0, 0, 0);

        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = DensityUtil.c(this, 12);
        layoutParams.topMargin = DensityUtil.c(this, 10);
        labelView.setLayoutParams(layoutParams);
        labelLayout.addView(labelView);
    }


    /**
     * Puts the two extras under the keys onCreate reads, "customerno" and "customerName".
     */
    public static void start(Context context, String customerNo, String customerName) {
        Intent intent = new Intent(context, CrmCustomerDetailActivity.class);
        intent.putExtra("customerno", customerNo);
        intent.putExtra("customerName", customerName);
        context.startActivity(intent);
    }

    /**
     * Fades the toolbar and middle title in as the page scrolls: alpha is the scroll offset
     * divided by DensityUtil.a(50), capped at 1, so both stay fully opaque past that point.
     */
    public static void updateTitleAlpha(CrmCustomerDetailActivity activity, int scrollY) {
        int offset = scrollY;
        float alpha = (float) (offset / (DensityUtil.a(50)));
        if (alpha > 1) {
            alpha = 1;
        }
        // Applies the alpha to color C1, the same color given to the status bar in
        // initImmersionBar.
        int color = ScreenMath.withAlphaFraction(activity.getResources().getColor(ColorRes.C1), alpha);
        activity.toolbar.setBackgroundColor(color);
        // The title is copied from the company name on each scroll so it follows the latest bind.
        activity.middleTitleView.setText(activity.companyNameView.getText());
        activity.middleTitleView.setAlpha(alpha);
    }

    /**
     * Opens the tag editor suited to the customer type. Personal and company customers get
     * CrmCustomerLabelActivity with the given tag names under request 1020; others get
     * CrmRetailLabelAct with the full tag objects under request 1025.
     */
    public static void openLabelEditor(CrmCustomerDetailActivity activity, ArrayList labels) {
        // Matches the placeholder rule in bindCustomer: an area manager cannot edit a main
        // retailer's tags.
        if (AppHelper.getUserType() == UserType.AREA_MANAGER
                && activity.customerBean.isMainRetailer()) {
            return;
        }
        DCLogHelper.eventLog("121010");
        if (activity.customerBean.isPersonal() || activity.customerBean.isCompany()) {
            String customerNo = activity.customerNo;
            Intent intent = new Intent(activity, CrmCustomerLabelActivity.class);
            intent.putStringArrayListExtra("old_labels", labels);
            intent.putExtra("customerNo", customerNo);
            activity.startActivityForResult(intent, 1020);
        } else {
            // tagType is 2 for a main retailer, 3 for a sub-retailer and stays 0 for any other
            // retail customer.
            int type = 0;

            if (activity.customerBean.isMainRetailer()) {
                type = 2;
            } else if (activity.customerBean.isSubRetailer()) {
                type = 3;
            }

            CustomerBean item = activity.customerBean;
            String customerNo = item.customerNo;
            ArrayList<CustomerLabelBean> labels1 = item.customerTags;
            Intent intent = new Intent(activity, CrmRetailLabelAct.class);
            intent.putExtra("tagType", type);
            intent.putExtra("customerNo", customerNo);
            intent.putParcelableArrayListExtra("old_label", labels1);
            activity.startActivityForResult(intent, 1025);
        }
    }

    /**
     * Dispatches a tap on an entrance shortcut by the item's type; a negative position, such as -1
     * for an item no longer in the adapter, is ignored, and types outside 0 to 10 do nothing.
     */
    public static void onEntranceClick(CrmCustomerDetailActivity activity, int position) {
        if (position < 0) {
            return;
        }
        CustomerEntranceBean stored = (CustomerEntranceBean) activity.entranceItems.get(position);
        String loginShopCode;
        String url;
        String customerNo;
        // The three request codes used here (1022, 1023, 1024) come back through onActivityResult,
        // whose own branches handle only 1022 and 1021.
        switch (stored.type) {
            case 0:
                DCLogHelper.eventLog("121018", stored.title);
                url = stored.url;
                RouterManager.getInstance().build("/comp/web").withString("intent_web_url", url).navigation();
                break;
            case 1:
                DCLogHelper.eventLog("121020");
                // The item's subtitle is passed on as the month for the operation page, together
                // with the customer's shop code.
                String month = stored.subtitle;
                loginShopCode = activity.customerBean.shopCode;
                RouterManager.getInstance().build("/zenvarix/operation")
                        .withString("intent_o_shop_code", loginShopCode)
                        .withBoolean("intent_o_shop_enter", true)
                        .withString("intent_operation_month", month)
                        .navigation();
                DCLogHelper.eventLog("130001");
                break;
            case 2:
                DCLogHelper.eventLog("121022");
                String ownerNo = activity.customerBean.partnerCode;
                Intent slideIntent = new Intent(activity, CrmSubCustomerListAct.class);
                slideIntent.putExtra("owner_no", ownerNo);
                activity.startActivity(slideIntent);
                break;
            case 3:
                DCLogHelper.eventLog("121016");
                activity.openVisit();
                break;
            case 4:
                DCLogHelper.eventLog("121026");
                customerNo = activity.customerNo;
                loginShopCode = activity.customerBean.shopCode;
                // Company info is editable for every role except area manager.
                boolean editable = AppHelper.getUserType() != UserType.AREA_MANAGER;
                CrmCompanyInfoAct.startForResult(activity, customerNo, loginShopCode, editable, 1023);
                break;
            case 5:
                DCLogHelper.eventLog("121027");
                CustomerBean customerBean = activity.customerBean;
                // This case alone returns early when no customer has been bound yet.
                if (customerBean == null) {
                    return;
                }
                boolean isRetailer = customerBean.isRetailer();
                Intent intent = new Intent(activity, EditCustomerContactAct.class);
                intent.putExtra("contact_activity_type", 2);
                intent.putExtra("extra_customer_item", customerBean);
                intent.putExtra("shop_type_isfirst", isRetailer);
                activity.startActivityForResult(intent, 1022);
                break;
            case 6:
                DCLogHelper.eventLog("121028");
                activity.openStoreRecords(true);
                break;
            case 7:
                DCLogHelper.eventLog("121029");
                activity.openStoreRecords(false);
                break;
            case 8:
                DCLogHelper.eventLog("121014");
                // Opens the customer's business list, naming it by the bound customer's title.
                RouterManager.getInstance().build("/business/customerbslist")
                        .withString("customerno", activity.customerNo)
                        .withString("customerName", activity.customerBean.getTitle())
                        .navigation(activity, 1024);
                break;
            case 9:
                DCLogHelper.eventLog("121017");
                customerNo = activity.customerNo;
                Intent entranceIntent = new Intent(activity, CrmCustomerDetailInfoActivity.class);
                entranceIntent.putExtra("extra_customer_no", customerNo);
                activity.startActivity(entranceIntent);
                break;
            case 10:
                loginShopCode = activity.customerBean.shopCode;
                Intent momentIntent = new Intent(activity, CustomerMomentActivity.class);
                // The shop code is passed under the "extra_customerno" key, not the customer
                // number.
                momentIntent.putExtra("extra_customerno", loginShopCode);
                activity.startActivity(momentIntent);
                break;
        }
    }

    /**
     * Opens the business detail for the tapped row, taking businessNo from the shared
     * businessItems list.
     */
    public static void onBusinessClick(CrmCustomerDetailActivity activity, int position) {
        DCLogHelper.eventLog("121014");
        RouterManager.getInstance().build("/business/detailpage")
                .withString("businessno", ((CustomerBusinessBean) activity.businessItems.get(position)).businessNo)
                .navigation(activity);

    }

    /**
     * Dark status-bar text on color C1 with fitsSystemWindows; init applies the settings.
     */
    @Override
    protected final void initImmersionBar() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.statusBarColor(ColorRes.C1);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.init();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // EventBus registration here is paired with the unregister in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_customer_detail);
        EventBus.getDefault().register(this);
        // All four loaders and cache keys use customerNo, so it must be read before they run.
        customerNo = getIntent().getStringExtra("customerno");
        customerName = getIntent().getStringExtra("customerName");
        askBusiness = getIntent().getBooleanExtra("IS_ASK_BUSINESS", false);

        callView = findViewById(ResourceIds.tv_call);
        visitView = findViewById(ResourceIds.tv_visit);
        imView = findViewById(ResourceIds.tv_im);
        imLayout = findViewById(ResourceIds.layout_im);
        businessList = findViewById(ResourceIds.rv_business);
        entranceList = findViewById(ResourceIds.rv_entrance);
        moreView = findViewById(ResourceIds.tv_right);

        backView = findViewById(ResourceIds.tv_left);
        middleTitleView = findViewById(ResourceIds.tv_middle);

        companyNameView = findViewById(ResourceIds.tv_company_name);

        contactNameView = findViewById(ResourceIds.tv_customer_name);
        mobileView = findViewById(ResourceIds.tv_mobile);
        addressView = findViewById(ResourceIds.tv_address);
        chargeManView = findViewById(ResourceIds.tv_charge_man);
        statisticList = findViewById(ResourceIds.rv_statistic);
        remindView = findViewById(ResourceIds.smart_remind_view);
        labelLayout = findViewById(ResourceIds.layout_label);
        businessLayout = findViewById(ResourceIds.layout_business);
        businessCountView = findViewById(ResourceIds.tv_business_count);

        lastLoginView = findViewById(ResourceIds.tv_last_login_days);

        scrollView = findViewById(ResourceIds.scroll_view);
        infoLayout = findViewById(ResourceIds.layout_info);
        entranceLayout = findViewById(ResourceIds.layout_entrance);

        toolbar = findViewById(ResourceIds.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setPadding(0, DensityUtil.k(this), 0, 0);

        // Each adapter gets the shared list field, so the bind methods only need to notify it
        // after changing the list.
        businessAdapter = new BusinessProgressAdapter(businessItems);
        businessList.setAdapter(this.businessAdapter);
        businessList.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off on all three lists so the outer ObservableScrollView
        // scrolls the whole page.
        this.businessList.setNestedScrollingEnabled(false);

        entranceAdapter = new EntranceAdapter(entranceItems);
        entranceList.setAdapter(this.entranceAdapter);
        // Entrances use a fixed four-column grid, while statistics start at three columns and are
        // narrowed in bindStatistic.
        entranceList.setLayoutManager(new GridLayoutManager(this, 4));
        this.entranceList.setNestedScrollingEnabled(false);

        statisticAdapter = new CustomerStatisticAdapter(statisticItems);
        statisticList.setAdapter(this.statisticAdapter);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(ScreenUtil.dip2px(10), ScreenUtil.dip2px(1));
        statisticList.addItemDecoration(spaceItemDecoration);
        statisticLayoutManager = new GridLayoutManager(this, 3);
        statisticList.setLayoutManager(this.statisticLayoutManager);
        this.statisticList.setNestedScrollingEnabled(false);

        scrollView.setOnScollChangedListener(new ViewCallbackHandler(this, 9));

        moreView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_more_horiz_black_24dp, 0, 0, 0);

        this.entranceAdapter.setListener(new PictureChangeHandler(this, 8));
        this.businessAdapter.setListener(new androidx.camera.core.impl.n_2(this, 8));

        callView.setOnClickListener(this);
        imView.setOnClickListener(this);
        visitView.setOnClickListener(this);
        backView.setOnClickListener(this);
        moreView.setOnClickListener(this);

        // Each snapshot is parsed on its own; a missing or corrupt entry is logged and skipped
        // without blocking the others.
        CustomerBean customerBean = null;
        String detailString = SpUtil.getString("customer_detail_cache_detail" + customerNo);
        try {
            customerBean = JSON.parseObject(detailString, CustomerBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (customerBean != null) {
            this.bindCustomer(customerBean);
        }

        CustomerBusinessData businessData = null;
        String businessString = SpUtil.getString("customer_detail_cache_business" + customerNo);
        try {
            businessData = JSON.parseObject(businessString, CustomerBusinessData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (businessData != null) {
            this.bindBusiness(businessData);
        }

        CustomerStatisticData statisticData = null;
        String statisticString = SpUtil.getString("customer_detail_cache_statistic" + customerNo);
        try {
            statisticData = JSON.parseObject(statisticString, CustomerStatisticData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (statisticData != null) {
            this.bindStatistic(statisticData);
        }

        // Cached reminders fill the view without changing its visibility; only loadRemind shows or
        // hides it.
        List<String> remindData = null;
        String remindString = SpUtil.getString("customer_detail_cache_remind" + customerNo);
        try {
            remindData = JSON.parseArray(remindString, String.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(remindData != null){
            remindView.setData(remindData.toArray(new String[0]));
        }

        // All four requests start even when every section came from the cache, so newer server
        // data replaces it.
        this.loadCustomerDetail(customerBean == null);
        this.loadBusiness();
        this.loadRemind();
        this.loadStatistic();

        // The dialog's listener gets both the activity and the dialog so it can act on a choice
        // and close the dialog.
        if (this.askBusiness) {
            CommonTwoButtonDialog dialog2 = new CommonTwoButtonDialog(this, StyleRes.dialog_untran);
            dialog2.setListener(new BusinessCreateDialogListener(this, dialog2));
            dialog2.setTitle(StringResources.create_success);
            dialog2.setBodyText(StringResources.is_need_to_create_business);
            dialog2.setOkText(StringResources.go_to_create);
            dialog2.show();
        }

        DCLogHelper.eventLog("121007");
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both handled results set needRefresh to false because Android delivers the result before
        // onResume, which would otherwise reload everything on top of these local changes.
        if (requestCode == 1021) {
            // 转让负责人
            needRefresh = false;
            if (data != null && resultCode == Activity.RESULT_OK) {
                ChargeManEntity selected = data.getParcelableExtra("extra_charge_man_selected");
                // The local customer is updated first and the server is told afterwards with the
                // manager username and customer number; CustomerDetailCallBack receives the
                // response.
                String manager = customerBean.manager = selected.username;
                customerBean.managerNickname = selected.nickname;
                this.showMessageDialog(StringResources.loading, true);
                HashMap<String, String> params = new HashMap<>();
                params.put("manager", manager);
                params.put("customerNo", customerBean.customerNo);
                RetrofitManager.getInstance()
                        .createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class)
                        .contactModify(params)
                        .enqueue(new CustomerDetailCallBack(this));
            }
        } else if(1022 == requestCode){
            needRefresh = false;
            if (data != null && resultCode == Activity.RESULT_OK) {
                // Replaces the whole customer object with the one the contact editor returned,
                // refreshes only the phone and contact name, and rewrites the cache so the next
                // onCreate shows the edit.
                customerBean = data.getParcelableExtra("extra_customer_contact");
                if (mobileView != null) {
                    mobileView.setText(customerBean.getDefaultMobile());
                }
                if (contactNameView != null) {
                    contactNameView.setText(customerBean.contactName);
                }
                SpUtil.putString("customer_detail_cache_detail" + customerNo, JSON.toJSONString(customerBean));
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == callView) {
            if (customerBean != null) {
                // The chooser gets every number of the customer, not only the default one shown on
                // the page.
                List<String> mobileList = customerBean.getMobiles();
                DCLogHelper.eventLog("121011");
                this.showPhoneChooser(mobileList);
            }
        } else if (v == imView) {
            if (customerBean != null) {
                DCLogHelper.eventLog("121013");
                // Builds the text "[company]contact" that goes with the friend request to the
                // customer's username.
                String extra = "[" + customerBean.companyName + "]" + customerBean.contactName;
                this.addFriendAndChat(customerBean.username, extra);
            }
        } else if (v == visitView) {
            DCLogHelper.eventLog("121012");
            this.openVisit();
        } else if (v == backView) {
            this.onBackPressed();
        } else if (v == moreView) {
            DCLogHelper.eventLog("121008");
            // The popup is built once and this activity is set as its action listener.
            if (moreMenu == null) {
                moreMenu = new BusinessMorePopupWindow(this);
                moreMenu.setOnActionListener(this);
            }
            moreMenu.showMenu(moreView);
        }
    }

    /**
     * Receives MessageEvent on the main thread and ignores it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the visit report for the bound customer; does nothing before a customer is bound.
     */
    public final void openVisit() {
        if (this.customerBean != null) {
            RouterManager.getInstance().build("/workreport/visit").withString("extra_customer_no", customerBean.customerNo).navigation();
        }
    }

    /**
     * Area managers pick the new charge man through CrmSearchChargeManActivity, other users
     * through CrmSelectChargeManActivity; both get the current manager and answer under request
     * 1021.
     */
    public final void selectChargeMan() {
        if (this.customerBean != null) {
            DCLogHelper.eventLog("121009");
            if (AppHelper.getUserType() == UserType.AREA_MANAGER) {
                String selectedMan = customerBean.manager;
                Intent intent = new Intent(this, CrmSearchChargeManActivity.class);
                intent.putExtra("extra_charge_name", selectedMan);
                startActivityForResult(intent, 1021);
            } else {
                String selectedMan2 = customerBean.manager;
                Intent intent = new Intent(this, CrmSelectChargeManActivity.class);
                intent.putExtra("extra_charge_name", selectedMan2);
                startActivityForResult(intent, 1021);
            }
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // The flag is cleared before loading so this runs once per return; the reload shows no
        // dialog because the page already has content.
        if (needRefresh) {
            needRefresh = false;
            this.loadCustomerDetail(false);
            this.loadBusiness();
            this.loadRemind();
            this.loadStatistic();
        }
    }

    @Override
    protected final void onStop() {
        super.onStop();
        // Any child screen or trip away from the app stops this activity, so the next onResume
        // reloads all sections unless onActivityResult clears the flag first.
        needRefresh = true;
    }

    /**
     * Opens the store record list with the shop code and customer number; type "2" asks for detail
     * records and "1" for the other kind.
     */
    public final void openStoreRecords(boolean isDetail) {
        // Non-area-managers can always edit; an area manager can edit only when the customer is
        // not a sub-retailer, so an area manager looking at a sub-retailer gets false.
        boolean editable = AppHelper.getUserType() != UserType.AREA_MANAGER;
        if (!editable) {
            editable = !customerBean.isSubRetailer();
        }
        String shopCode = customerBean.shopCode;
        String type = "1";
        if (isDetail) {
            type = "2";
        }
        String customerNo = this.customerNo;
        Intent intent = new Intent(this, StoreRecordListAct.class);
        intent.putExtra("extra_shop_code", shopCode);
        intent.putExtra("intent_record_type", type);
        intent.putExtra("intent_customer_no", customerNo);
        intent.putExtra("intent_record_editable", editable);
        startActivity(intent);
    }
}

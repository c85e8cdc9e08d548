/*
 * Shows one customer's shop detail screen. onCreate reads the shop code and user name from the
 * launching Intent, binds the views, may refresh two cached report templates, sizes the status-bar
 * spacer and calls loadDetail. loadDetail posts a getCustomerInfoNew request and converts the
 * reply into customerDetail. It then picks the default contact into contactItem, fills the views
 * by shop type and the area-manager check, and writes the contact names back to the local Customer
 * row. Most click handlers read customerDetail or contactItem and return early while they are
 * null; onActivityResult reloads or patches the screen when a child screen returns RESULT_OK.
 */
package com.zenvarix.customer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.analytics.agent.AnalyticsAgent;
import com.zalterel.dblib.dao.Customer;
import com.zalterel.dblib.dao.CustomerDao;
import com.zalterel.dblib.db.DBManager;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.dblib.model.ContactsList;
import com.zalterel.dblib.model.CustomerContact;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.service.ApiService;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.zenvarix.baselib.support.ReqHashMap;
import app.util.DensityUtil;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.app.workreport.service.WorkService;
import com.zenvarix.customer.R;
import com.zenvarix.customer.ui.selrevel.SelreVelListActivity;
import com.zenvarix.event.CustomerUpdateEvent;
import com.zenvarix.login.UserType;
import com.zenvarix.model.ContactItem;
import com.zenvarix.model.CustomerDetail;
import com.zenvarix.ui.HeadViewActivity;
import com.zenvarix.uicomp.widget.NetFailedView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.twitter.sdk.android.core.models.AppHelper;

import android.net.Uri;

import app.core.CommonUtils;
import app.customer.search.ContactActionActivity;
import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class CustomerDetailAct extends ContactActionActivity implements View.OnClickListener {
    private TextView backView;
    private SimpleDraweeView contactAvatar;
    private TextView contactNameView;
    private TextView bpValueView;
    private TextView companyNameView;
    private TextView visitTimeView;
    private TextView lastLoginDaysView;
    private TextView recentLoginCountView;
    private TextView recentScoreView;
    private TextView totalBuyCountView;
    private TextView totalScoreView;
    private ImageView lastLoginTypeView;
    private TextView bindDateView;
    private TextView operationMonthView;
    private TextView subStoreNumView;
    private View companyVisitLayout;
    private View companyStatusLayout;
    private View subStoreLayout;
    private View contactsManageLayout;
    private View operationReportLayout;
    private View feedbackLayout;
    private View contentLayout;
    private View statusView;

    /**
     * Both come from the launching Intent's extras and are sent unchanged with every detail
     * request and passed on to several child screens.
     */
    private String shopCode;
    private String userName;
    /**
     * Parsed reply of the last successful load; it is null until then, and request code 21
     * replaces it with a parcel sent back by a child screen.
     */
    private CustomerDetail customerDetail;
    /**
     * First contact whose isDefault() is true in a loaded list; it is only assigned when such a
     * contact exists, so otherwise it keeps its earlier value.
     */
    private ContactItem contactItem;
    private NetFailedView netFailedView;

    /**
     * The two extra keys written here must match the ones onCreate reads.
     */
    public static void start(Context context, String shopCode, String userName) {
        Intent intent = new Intent(context, CustomerDetailAct.class);
        intent.putExtra("extra_shop_code", shopCode);
        intent.putExtra("user_name", userName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_detail_act);
        shopCode = getIntent().getStringExtra("extra_shop_code");
        userName = getIntent().getStringExtra("user_name");
        backView = findViewById(R.id.tv_left);
        contactAvatar = findViewById(R.id.sd_contact);

        contactNameView = findViewById(R.id.tv_contact_name);
        companyNameView = findViewById(R.id.tv_company_name);
        visitTimeView = findViewById(R.id.tv_visitime);
        bpValueView = findViewById(R.id.tv_bpvalue);
        companyVisitLayout = findViewById(R.id.lay_companyvisit);
        companyStatusLayout = findViewById(R.id.lay_companystatus);
        subStoreLayout = findViewById(R.id.lay_sub_store);
        contactsManageLayout = findViewById(R.id.lay_contacts_manage);
        netFailedView = findViewById(R.id.netfailedview);
        operationReportLayout = findViewById(R.id.lay_operation_report);

        lastLoginDaysView = findViewById(R.id.tv_last_login_days);
        recentLoginCountView = findViewById(R.id.tv_recent_login_count);
        recentScoreView = findViewById(R.id.tv_recent_score);
        totalBuyCountView = findViewById(R.id.tv_total_buy_count);
        totalScoreView = findViewById(R.id.tv_total_score);
        lastLoginTypeView = findViewById(R.id.img_last_login_type);
        statusView = findViewById(R.id.view_status);
        bindDateView = findViewById(R.id.tv_bind_date);
        feedbackLayout = findViewById(R.id.lay_feedback);
        subStoreNumView = findViewById(R.id.tv_sub_store_num);
        operationMonthView = findViewById(R.id.tv_operation_month);
        contentLayout = findViewById(R.id.lay_content);



        backView.setOnClickListener(this);
        contactAvatar.setOnClickListener(this);
        // Starts hidden; loadDetail shows it only for an area manager viewing a shop whose type is
        // not 2.
        operationReportLayout.setVisibility(View.GONE);
        // Retry reloads with firstLoad true, so the avatar is evicted from the cache and
        // CustomerUpdateEvent(false) is posted again.
        netFailedView.setRetryClickedListener(() -> refresh());
        // Staff user type 5, or the area-manager user type, keeps the visit and feedback entries
        // and triggers the template refresh; every other user has both entries hidden instead.
        boolean isSaleAssistantManager = SessionManager.getInstance().getUserInfo().staff_user_type == 5;
        if (isSaleAssistantManager || isAreaManager()) {
            // refresh the cached templates of types 2 and 8
            doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getTempUrl(), WorkService.class).getTemplateData(2, AppUtils.getTemplateDefault(2)), new OblatixCallBack.IRequestResponse() {
                @Override
                public void onSuccess(Object obj) {
                    // The currently cached type-2 template goes out with the request; a reply
                    // after the activity began finishing, or a null reply, is dropped.
                    JSONObject json = (JSONObject) obj;
                    if (isFinishing() || json == null) {
                        return;
                    }
                    // The temp field is read once as a string to cache and again as an object to
                    // get temp_version, so a non-empty temp has to be a JSON object for the second
                    // read to succeed.
                    String temp = json.getString("temp");
                    if (!TextUtils.isEmpty(temp)) {
                        AppUtils.saveTemplateDefault(2, temp);
                        float tempVersion = json.getJSONObject("temp").getFloat("temp_version");
                        AppUtils.saveTemplateVersionDefault(2, tempVersion);
                    }
                }

                // Failures are ignored, so the cached template and its version stay as they were.
                @Override
                public void onFail(String errorType, String errorDetailCode, Object msg) {

                }
            });

            // Same refresh as above, for template type 8.
            doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getTempUrl(), WorkService.class).getTemplateData(8, AppUtils.getTemplateDefault(8)), new OblatixCallBack.IRequestResponse() {
                @Override
                public void onSuccess(Object obj) {
                    JSONObject json = (JSONObject) obj;
                    if (isFinishing() || json == null) {
                        return;
                    }
                    String temp = json.getString("temp");
                    if (!TextUtils.isEmpty(temp)) {
                        AppUtils.saveTemplateDefault(8, temp);
                        float tempVersion = json.getJSONObject("temp").getFloat("temp_version");
                        AppUtils.saveTemplateVersionDefault(8, tempVersion);
                    }
                }

                @Override
                public void onFail(String errorType, String errorDetailCode, Object msg) {

                }
            });
        } else {
            companyVisitLayout.setVisibility(View.GONE);
            feedbackLayout.setVisibility(View.GONE);
        }
        // Below KitKat the status spacer collapses to zero height; from KitKat on it takes the
        // status bar height that DensityUtil reports.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams params = statusView.getLayoutParams();
            params.height = 0;
            statusView.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = statusView.getLayoutParams();
            params.height = DensityUtil.getStatusBarHeight(this);
            statusView.setLayoutParams(params);
        }
        // The first load passes firstLoad true, which refreshes the avatar image and posts
        // CustomerUpdateEvent(false) instead of the true variant.
        loadDetail(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsAgent.onResume(this);
    }

    /**
     * Used by the retry view; it behaves like a first load.
     */
    private void refresh() {
        loadDetail(true);
    }

    /**
     * Static because it reads the user type from AppHelper and no activity state.
     */
    private static boolean isAreaManager() {
        return AppHelper.getUserType() == UserType.AREA_MANAGER;
    }

    /**
     * The action value selects getCustomerInfoNew; shop code and user name identify the customer
     * and may be null if the Intent lacked them.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> map = new ReqHashMap<>();
        map.put("action", "getCustomerInfoNew");

        map.put("shop_code", shopCode);
        map.put("customer_user_name", userName);
        return map;
    }

    /**
     * firstLoad is true from onCreate and retry, and false after a child screen returns RESULT_OK
     * with code 19, 20 or 22. It decides whether the avatar is refreshed and which
     * CustomerUpdateEvent is posted. The request shows the loading string while it runs.
     */
    private void loadDetail(final boolean firstLoad) {
        doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getApiUrl(), ApiService.class).post(buildRequestParams()), R.string.loading, false, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(Object obj) {
                JSONObject json = (JSONObject) obj;
                // Replies that arrive after the activity began finishing are dropped before any
                // view is touched.
                if (isFinishing()) {
                    return;
                }
                // Success clears the no-network state that an earlier failure may have left.
                netFailedView.hideError();
                contentLayout.setVisibility(View.VISIBLE);
                // A reply that fails to convert, or converts to null, only shows a data-error
                // toast; the views keep whatever they showed before.
                try {
                    customerDetail = JSONObject.toJavaObject(json, CustomerDetail.class);
                } catch (Exception e) {
                    showToastResource(R.string.common_data_error, false);
                    return;
                }
                if (customerDetail == null) {
                    showToastResource(R.string.common_data_error, false);
                    return;
                }

                // The loop stops at the first default contact, so with two defaults only the
                // earlier one is used.
                if (customerDetail.contacts_list != null && !customerDetail.contacts_list.isEmpty()) {
                    for (ContactItem item : customerDetail.contacts_list) {
                        if (item.isDefault()) {
                            contactItem = item;
                            break;
                        }
                    }
                }

                if (contactItem != null) {
                    contactNameView.setText(contactItem.name);
                    String url = CommonUtils.getPersonAvatarUrl(contactItem.user_name, false);
                    contactAvatar.setImageURI(url);
                    // On a first load the avatar URL is evicted from the Fresco cache and set
                    // again, so the image is fetched anew instead of being served from the cache.
                    if (firstLoad) {
                        Fresco.getImagePipeline().evictFromCache(Uri.parse(url));
                        contactAvatar.setImageURI(url);
                        // Only first loads post this event; a later reload posts
                        // CustomerUpdateEvent(true) after the database write instead.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new CustomerUpdateEvent(false));
                    }
                }
                // Shop type 2 hides the sub-store, visit, status and feedback entries and shows
                // contact management to everyone except area managers. Other shop types show the
                // sub-store count, and area managers also get the operation report for month_id.
                if (customerDetail.shop_type == 2) {
                    subStoreLayout.setVisibility(View.GONE);
                    companyVisitLayout.setVisibility(View.GONE);
                    companyStatusLayout.setVisibility(View.GONE);
                    feedbackLayout.setVisibility(View.GONE);
                    if(isAreaManager()) contactsManageLayout.setVisibility(View.GONE);
                    else contactsManageLayout.setVisibility(View.VISIBLE);
                } else {
                    if (isAreaManager()) {
                        operationReportLayout.setVisibility(View.VISIBLE);
                        operationMonthView.setText(customerDetail.month_id);
                    }
                    subStoreLayout.setVisibility(View.VISIBLE);
                    subStoreNumView.setText(getString(R.string.str_sencond_shop_num, customerDetail.sub_count));
                }

                // An empty or null binding date hides the line instead of showing an empty label.
                if (!TextUtils.isEmpty(customerDetail.binding_date)) {
                    bindDateView.setText(getString(R.string.bind_date, customerDetail.binding_date));
                    bindDateView.setVisibility(View.VISIBLE);
                } else {
                    bindDateView.setVisibility(View.GONE);
                }

                companyNameView.setText(customerDetail.shop_name);
                visitTimeView.setText(customerDetail.vist_time);
                bpValueView.setText(customerDetail.management);
                // Defaults to the never-logged-in icon and text. activity_info overrides them:
                // type 2 shows the PC icon and type 1 the phone icon, while any other type keeps
                // the default icon but still shows its time.
                lastLoginTypeView.setBackgroundResource(R.drawable.ic_my_no);
                lastLoginDaysView.setText(R.string.never_login);
                if (customerDetail.activity_info != null) {
                    if (customerDetail.activity_info.activity_type == 2) {
                        lastLoginTypeView.setBackgroundResource(R.drawable.ic_my_pc);
                    } else if (customerDetail.activity_info.activity_type == 1) {
                        lastLoginTypeView.setBackgroundResource(R.drawable.ic_my_phone);
                    }
                    lastLoginDaysView.setText(customerDetail.activity_info.time);
                }
                recentLoginCountView.setText(customerDetail.activity_count);
                recentScoreView.setText(customerDetail.user_point);
                totalBuyCountView.setText(customerDetail.purchase_count);
                totalScoreView.setText(customerDetail.user_cumulative_point);

                // Looks up the local Customer row by the shop code in the reply; unique() expects
                // at most one match, and with no row nothing is written and no update event is
                // posted.
                CustomerDao customerDao = DBManager.getInstance().getDaoSession().getCustomerDao();
                Customer customer = customerDao.queryBuilder().where(CustomerDao.Properties.Shop_code.eq(customerDetail.shop_code)).unique();

                if (customer != null) {
                    if (contactItem != null) {
                        customer.setContacts_name(contactItem.name);
                        customer.setUser_name(contactItem.user_name);
                    }
                    // The stored contact list is replaced only when the reply has contacts; a
                    // missing or empty list leaves the stored one as it is.
                    if (customerDetail.contacts_list != null && customerDetail.contacts_list.size() > 0) {
                        ContactsList contactsList = new ContactsList();
                        contactsList.list = new ArrayList<>();
                        // The default contact is not copied into the stored list, so three contacts
                        // with one default store two entries and a single default contact stores an
                        // empty list.
                        for (int i = 0; i < customerDetail.contacts_list.size(); i++) {
                            // Compared by reference, so only the exact object held as contactItem
                            // is skipped.
                            if (customerDetail.contacts_list.get(i) == contactItem) {
                                continue;
                            }
                            CustomerContact customerContact = new CustomerContact();
                            customerContact.user_name = customerDetail.contacts_list.get(i).user_name;
                            customerContact.contacts_name = customerDetail.contacts_list.get(i).name;
                            contactsList.list.add(customerContact);
                        }
                        customer.setContactList(contactsList);
                    }
                    customerDao.update(customer);
                    // Reloads after a child screen post CustomerUpdateEvent(true) once the row has
                    // been updated.
                    if (!firstLoad) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new CustomerUpdateEvent(true));
                    }
                }
            }

            @Override
            public void onFail(String errorType, String errorDetailCode, Object msg) {
                if (isFinishing()) {
                    return;
                }
                // Only the nonet error type keeps the screen open, swapping the content for the
                // retry view; any other failure closes the activity.
                if (errorType.equals("nonet")) {
                    netFailedView.showError();
                    contentLayout.setVisibility(View.GONE);
                } else {
                    finish();
                }
            }
        });
    }

    public void companyVisitClick(View view) {
        ARouter.getInstance().build("/workreport/visit").navigation();
    }

    /**
     * Opens the web screen through an implicit action limited to this app's package, loading
     * management_url.
     */
    public void companyStatusClick(View view) {
        if (customerDetail == null) {
            return;
        }
        Intent intent = new Intent("com.zenvarix.activity.ActivityWeb");
        intent.setPackage(getPackageName());
        intent.putExtra("intent_web_url", customerDetail.management_url);
        startActivity(intent);
    }

    /**
     * Feedback is read-only only for an area manager on a shop of type 2; for example, an area
     * manager on a type-1 shop gets editable true.
     */
    public void feedbackClick(View view) {
        if (customerDetail == null) {
            return;
        }
        boolean editable;
        if (isAreaManager() && customerDetail.shop_type == 2) {
            editable = false;
        } else {
            editable = true;
        }
        Intent intent = new Intent("com.zenvarix.app.workreport.activity.QuesFeedBackListAct");
        intent.setPackage(getPackageName());
        intent.putExtra("extra_shop_code", customerDetail.shop_code);
        intent.putExtra("EXTRA_SHOP_EDITABLE", editable);
        startActivity(intent);
    }

    /**
     * Opens store records of type "1"; editability follows the same rule as feedbackClick.
     */
    public void stockClick(View view) {
        if (customerDetail == null) {
            return;
        }
        boolean editable;
        if (isAreaManager() && customerDetail.shop_type == 2) {
            editable = false;
        } else {
            editable = true;
        }
        StoreRecordListAct.start(this, "1", shopCode, editable);
    }

    /**
     * Same as stockClick but for record type "2".
     */
    public void saleRecordClick(View view) {
        if (customerDetail == null) {
            return;
        }
        boolean editable;
        if (isAreaManager() && customerDetail.shop_type == 2) {
            editable = false;
        } else {
            editable = true;
        }
        StoreRecordListAct.start(this, "2", shopCode, editable);
    }

    /**
     * The default contact's single mobile number goes to the phone chooser as a one-element list.
     */
    public void callClick(View view) {
        if (contactItem == null || contactItem.mobile == null) {
            return;
        }
        showPhoneChooser(Arrays.asList(contactItem.mobile));
    }

    /**
     * Chat needs both the user name and the nick name of the default contact.
     */
    public void imClick(View view) {
        if (contactItem == null || contactItem.user_name == null || contactItem.nick_name == null) {
            return;
        }
        addFriendAndChat(contactItem.user_name, contactItem.nick_name);
    }

    /**
     * Company info is editable for everyone except area managers.
     */
    public void companyInfoClick(View view) {
        boolean editable = !isAreaManager();
        CompanyInfoAct.start(this,  customerDetail, editable);
    }

    /**
     * Shop type 2 edits the default contact with request code 20, and its RESULT_OK triggers a
     * reload; other shop types open the full contact list.
     */
    public void moreContactClick(View view) {
        if (customerDetail.shop_type == 2) {
            EditCustomerContactAct.start(this, contactItem, shopCode, customerDetail.isFirstLevelShop(),20);
        } else {
            CustomerAllContactsAct.start(this, customerDetail);
        }
    }

    public void companySubStoreClick(View view) {
        SelreVelListActivity.start(this, customerDetail.user_id);
    }

    /**
     * Opens the operation report for this shop and the loaded month, then logs the event code.
     */
    public void operationReportClick(View view) {
        ARouter.getInstance().build("/zenvarix/operation")
                .withString("intent_o_shop_code", shopCode)
                .withBoolean("intent_o_shop_enter", true)
                .withString("intent_operation_month", customerDetail.month_id)
                .navigation();
        DCLogHelper.eventLog("130001");
    }

    /**
     * Only RESULT_OK is handled: codes 19, 20 and 22 reload with firstLoad false, while code 21
     * replaces customerDetail with the extra_customer_detail parcel and updates only the shop
     * name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20 || requestCode == 19|| requestCode == 22) {
                loadDetail(false);
            } else if (requestCode == 21) {
                customerDetail = data.getParcelableExtra("extra_customer_detail");
                companyNameView.setText(customerDetail.shop_name);
            }
        }
    }

    /**
     * The back label acts like the back key; tapping the avatar opens the head view for the
     * default contact once its user name is known.
     */
    @Override
    public void onClick(View v) {
        if (v == backView) {
            onBackPressed();
        } else if (v == contactAvatar) {
            if (contactItem == null || contactItem.user_name == null) {
                return;
            }
            HeadViewActivity.start(this, (SimpleDraweeView) v, contactItem.user_name);
        }
    }
}

/*
 * Lets the user pick retailer and sub-retailer customers from an indexed list. The
 * "extra_select_type" extra chooses the mode: create a chat group, add members to an existing
 * group, or pick a contact for sharing. In onCreate, if the local customer table is empty, all
 * customers are requested with a CustomerListCallback. Otherwise initAdapter fills the list from
 * CustomerListStore straight away. startSearch hands the current selection to
 * CustomerWithContactSearchAct and takes back either the edited checked map (code 19) or, in share
 * mode, a final result (code 20). submitSelection sends the chosen accounts to the group service,
 * and addMembersAndFinish stores returned members locally and posts a RefreshEvent.
 */
package com.zenvarix.customer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sydetro.customer.constant.CustomerTypeEnum;
import com.sydetro.customer.model.CustomerBean;
import com.zalterel.dblib.db.DBManager;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.brivirel.networkconfig.service.CustomerService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.chat.oblatix.model.GroupMemberList;
import com.zenvarix.event.RefreshEvent;
import com.netease.nim.uikit.ezvizdb.GroupMemberDao;
import com.netease.nim.uikit.ezvizdb.IMDBManager;
import com.netease.nim.uikit.ezvizdb.ezvizmodel.GroupMember;

import app.base.BaseActivity;
import app.core.SortKeyComparator;
import app.customer.select.ContactSelectAdapter;
import app.clicklistener2.NavigationClickDispatcher;
import app.clicklistener2.ResultClickDispatcher;
import app.clicklistener2.SearchClickDispatcher;
import app.res9.ColorRes;
import app.res9.DimenIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import app.decoration.SpaceItemDecoration;
import org.greenrobot.eventbus.EventBus;
import app.customer.data.CustomerListStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableLayout;

@Route(path = "/customer/contactselect")
public class ContactsSelectAct extends BaseActivity implements ContactSelectAdapter.OnSelectListener {

    private ContactSelectAdapter adapter;
    private TextView             doneButton;
    private TextView             emptyTipView;
    private TextView             searchButton;
    private TextView             backButton;
    private IndexableLayout    indexLayout;
    // 1 creates a new group, 2 adds members to an existing group, 3 picks a contact for sharing
    private int                  selectType = 1;
    private String               groupId;
    /**
     * An account shown as disabled in the list. When a group is created it is also added to the
     * member ids. It is only read when the mode is not 2.
     */
    private String               disabledAccount;

    public static final int UNSET                = 0;


    /**
     * Share mode puts the adapter in mode 1 and the other modes in mode 2. In mode 2 every current
     * member of the group is marked disabled so they can't be picked twice; otherwise only
     * disabledAccount is, if set. The list then keeps only customers whose type is RETAILER or
     * SUB_RETAILER. For example, a store of 5 customers holding 3 retailers shows 3 rows. The
     * empty tip appears when none qualify.
     */
    final void initAdapter() {
        adapter = new ContactSelectAdapter(this, selectType == 3 ? 1 : 2);

        if (selectType == 2) {
            androidx.collection.ArrayMap<String, Boolean> checkedMap = new androidx.collection.ArrayMap<>();
            ArrayList<GroupMember> members = new GroupMemberDao().getGroupMembers(groupId);
            if (members != null) {
                for (GroupMember member : members) {
                    checkedMap.put(member.user_name, true);
                }
            }
            adapter.setDisabledUsers(checkedMap);
        } else if (!TextUtils.isEmpty(disabledAccount)) {
            androidx.collection.ArrayMap<String, Boolean> checkedMap = new androidx.collection.ArrayMap<>();
            checkedMap.put(disabledAccount, true);
            adapter.setDisabledUsers(checkedMap);
        }

        adapter.setListener(this);
        indexLayout.setAdapter(adapter);
        ArrayList<CustomerBean> customerBeans = new ArrayList<>();
        // The raw double cast views the store's list as CustomerBean items without copying it.
        for (CustomerBean customerBean : (ArrayList<CustomerBean>) (ArrayList) CustomerListStore.getCustomers()) {
            if (customerBean.customerType == CustomerTypeEnum.RETAILER.getValue() || customerBean.customerType == CustomerTypeEnum.SUB_RETAILER.getValue()){
                customerBeans.add(customerBean);
            }
        }
        adapter.setDatas(customerBeans);
        if (customerBeans.isEmpty()) {
            emptyTipView.setVisibility(View.VISIBLE);
        } else {
            emptyTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Share mode uses request code 20 and flags the search as for sharing; the other modes use 19.
     * Both pass the current checked map, group id and disabled account so the search screen opens
     * in the same state.
     */
    public static void startSearch(ContactsSelectAct act) {
        if (act.selectType == 3) {
            CustomerWithContactSearchAct.start(act, act.adapter.getCheckedMap(), act.groupId,
                20, true, act.disabledAccount);
        } else {
            CustomerWithContactSearchAct.start(act, act.adapter.getCheckedMap(), act.groupId,
                19, false, act.disabledAccount);
        }
    }

    /**
     * Mode 1 creates a group from the checked accounts plus disabledAccount, with the user's own
     * account. For example, checked a and b with disabled c sends a JSON array holding a, b and c,
     * in the map's key order. Any other mode adds just the checked accounts to groupId.
     */
    public static void submitSelection(ContactsSelectAct act) {
        if (act.selectType == 1) {
            final ArrayList<String> accountInfo = new ArrayList<>(act.adapter.getCheckedMap().keySet());
            if (!TextUtils.isEmpty(act.disabledAccount)) {
                accountInfo.add(act.disabledAccount);
            }
            final String[] ids = accountInfo.toArray(new String[]{});
            act.doNetRequest(RetrofitManager.getInstance()
                    .createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class)
                    .createGroup(SessionManager.getInstance()
                        .getYtxAccount(), JSON.toJSONString(ids)), StringResources.im_add_processing,
                new CreateTeamCallback(act));
        } else {
            final ArrayList<String> accountInfo = new ArrayList<>(act.adapter.getCheckedMap().keySet());
            final String[] ids = accountInfo.toArray(new String[]{});
            act.doNetRequest(RetrofitManager.getInstance()
                    .createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class)
                    .addMultiGroupUser(act.groupId, JSON.toJSONString(ids),
                        SessionManager.getInstance().getYtxAccount()), StringResources.im_add_processing,
                new ContactsSelectResponseHandler(act));
        }
    }

    /**
     * Parses the member list from the response; when it is missing the local insert is skipped.
     * The refresh event and finish happen either way.
     */
    static void addMembersAndFinish(ContactsSelectAct act, JSONObject jsonObject) {
        GroupMemberList groupMemberList = JSON.toJavaObject(jsonObject, GroupMemberList.class);
        if (null != groupMemberList && null != groupMemberList.list) {
            IMDBManager.getInstance().addGroupMemberList(groupMemberList.list, act.groupId);
        }
        EventBus.getDefault().post(new RefreshEvent());
        act.finish();
    }

    /**
     * Code 19 replaces the adapter's checked map with the one edited on the search screen and
     * redraws the list. Code 20 passes the search screen's result straight up to this screen's
     * caller and closes.
     */
    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 19) {
                HashMap<String, Boolean> newSelAcc = (HashMap<String, Boolean>) data.getSerializableExtra(
                    "extra_newselacc");
                adapter.setCheckedMap(newSelAcc);
                adapter.notifyDataSetChanged();
            } else if (requestCode == 20) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        selectType = intent.getIntExtra("extra_select_type", 1);
        // Mode 2 without a group id closes at once, before any layout is set. The other modes read
        // the optional disabled account instead.
        if (selectType == 2) {
            groupId = intent.getStringExtra("groupID");
            if (TextUtils.isEmpty(groupId)) {
                finish();
                return;
            }
        } else {
            disabledAccount = intent.getStringExtra("extra_disable_selacc");
        }

        setContentView(LayoutRes.activity_customer_select);
        ((TextView) (findViewById(ResourceIds.tv_middle))).setText(StringResources.customer_select);
        backButton = (TextView) (findViewById(ResourceIds.tv_left));
        // Removes the back arrow drawable so the left title shows only the cancel text.
        backButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        backButton.setText(StringResources.str_cancel);
        backButton.setOnClickListener(new NavigationClickDispatcher(this, 8));
        doneButton = findViewById(ResourceIds.tv_right);
        // Share mode hides the done button. The other modes start it disabled until
        // updateDoneButton sees a selection.
        if (selectType == 3) {
            doneButton.setVisibility(View.GONE);
        } else {
            doneButton.setOnClickListener(new ResultClickDispatcher(this, 10));
            doneButton.setText(StringResources.common_done);
            doneButton.setEnabled(false);
        }
        emptyTipView = (TextView) (findViewById(ResourceIds.tv_empty_tip));
        searchButton = (TextView) (findViewById(ResourceIds.tv_search));
        searchButton.setOnClickListener(new SearchClickDispatcher(this, 12));
        indexLayout = findViewById(ResourceIds.indexLayout_customer);
        indexLayout.setLayoutManager(new LinearLayoutManager(this));
        indexLayout.setOverlayStyle_MaterialDesign(getResources().getColor(ColorRes.C5));
        indexLayout.setComparator(new SortKeyComparator<>());
        indexLayout.setOverlayStyle_Center();
        indexLayout.setStickyEnable(false);
        int spaceDp = getResources().getDimensionPixelSize(DimenIds.sperate_line_hight);
        indexLayout.getRecyclerView().addItemDecoration(new SpaceItemDecoration(spaceDp));

        // An empty customer table means nothing is cached locally yet. The list stays hidden
        // behind a loading dialog while all customers are fetched, and initAdapter is not called
        // here in that case.
        if (DBManager.getInstance().getDaoSession().getCustomerDao().count() == 0) {
            indexLayout.setVisibility(View.GONE);
            showMessageDialog(StringResources.loading, false);
            RetrofitManager.getInstance()
                .createService(ServerUrlConfig.getCustomerApiUrl(), CustomerService.class)
                .getAllCustomer(new HashMap<>()).enqueue(new CustomerListCallback(this));
        } else {
            initAdapter();
        }
    }

    /**
     * Keeps the done button in step with the selection. With zero checked it is disabled and shows
     * the plain "done" text. Otherwise it is enabled and shows the count; for example, 3 checked
     * formats picker_image_done_select with 3.
     */
    public final void updateDoneButton() {
        Map<String, Boolean> checkedUser = adapter.getCheckedMap();
        int tmp = checkedUser.size();
        if (tmp > 0) {
            doneButton.setEnabled(true);
            doneButton.setText(getString(StringResources.picker_image_done_select, tmp));
        } else {
            doneButton.setEnabled(false);
            doneButton.setText(StringResources.common_done);
        }
    }
}

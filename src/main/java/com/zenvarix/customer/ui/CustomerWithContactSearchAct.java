/*
 * Search screen opened from the contact picker. It receives the picker's checked map, group id,
 * share flag and disabled account, and shows matching customers with the same check state. It
 * returns the checked map as "extra_newselacc". handleIntent reads the extras that initAdapter
 * then uses, and showResults refills the list the adapter holds.
 */
package com.zenvarix.customer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalterel.dblib.dao.Customer;
import com.netease.nim.uikit.ezvizdb.GroupMemberDao;
import com.netease.nim.uikit.ezvizdb.ezvizmodel.GroupMember;

import app.customer.search.CustomerSearchActivity;
import app.customer.select.CustomerSearchAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomerWithContactSearchAct extends CustomerSearchActivity implements CustomerSearchAdapter.OnSelectListener {

    private HashMap<String, Boolean> selectedAccounts;
    private String               groupId;
    private String disabledAccount;
    /**
     * The adapter holds this exact list, so results are swapped in place rather than by assigning
     * a new list.
     */
    private ArrayList<Customer> customers2 = new ArrayList<>();
    private boolean              isForShare         = false;

    /**
     * context must be an Activity, because the result is requested through it. The extras match
     * the keys handleIntent reads.
     */
    public static void start(Context context, HashMap<String, Boolean> accountsMap,
                             String groupId, int requestCode, boolean isForShare,
                             String disabledAccount) {
        Intent intent = new Intent(context, CustomerWithContactSearchAct.class);
        intent.putExtra("extra_newselacc", accountsMap);
        intent.putExtra("extra_is_forshare", isForShare);
        intent.putExtra("groupID", groupId);
        intent.putExtra("extra_disable_selacc", disabledAccount);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Applies the same disabling rule as the picker: group members when a group id is given,
     * otherwise the single disabled account. The incoming checked map is set first, so earlier
     * picks stay checked.
     */
    @Override
    protected final void initAdapter() {
        adapter = new CustomerSearchAdapter(this, customers2, isForShare ? 1 : 2);
        adapter.setCheckedMap(selectedAccounts);

        if (!TextUtils.isEmpty(groupId)) {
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
    }

    /**
     * Sets the keyword on the adapter before refilling, then redraws.
     */
    @Override
    protected final void showResults(ArrayList<Customer> customers) {
        adapter.setKeyword(keyword);
        customers2.clear();
        customers2.addAll(customers);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected final void handleIntent(Intent intent) {
        selectedAccounts = (HashMap<String, Boolean>) intent.getSerializableExtra("extra_newselacc");
        groupId = intent.getStringExtra("groupID");
        isForShare = intent.getBooleanExtra("extra_is_forshare", false);
        disabledAccount = intent.getStringExtra("extra_disable_selacc");
    }

    /**
     * Returns the adapter's checked map, including changes made here. Under code 19 the picker
     * replaces its own map with it.
     */
    public final void submitResult() {
        Intent data = new Intent();
        data.putExtra("extra_newselacc", adapter.getCheckedMap());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected final void onResultClicked() {
        customers2.size();
    }
}

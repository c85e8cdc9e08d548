/*
 * Lets the user search for a person to forward to and returns the one they pick. onCreate reads
 * the record type, the source type and the already-selected usernames from the intent, then wires
 * the input, the search button and a result list whose adapter shares userList. performSearch
 * queries one of two services depending on fromType and refills userList in place. Matching
 * usernames are marked checked, and the count and empty views are updated. The static helpers
 * searchFromInput, selectUser and onSearchAction are reached through listener objects built with
 * this activity and an integer code.
 */
package com.zenvarix.app.workreport.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.workreport.adapter.ForwardUserAdapter;
import com.zenvarix.network.ApiClient;
import app.base.BaseActivity;
import app.clicklistener.ViewClickListener;
import com.sydetro.customer.model.SearchSellData;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.model.ForwardToUserBean;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.widget.InputEditText;
import app.api.ApiClientManager;
import app.res5.DrawableIds;
import res.LayoutIds;
import app.res5.StringIds;
import app.res5.ViewIds;

import java.util.ArrayList;
import com.sydetro.flutter.plugins.RoutedHandler;
import app.flutter.bridge.ListenerForwarder;

public class ForwardSearchActivity extends BaseActivity {

    InputEditText searchInput;
    TextView searchButton;
    private TextView resultCountView;
    private RecyclerView resultList;
    private TextView emptyView;
    private ForwardUserAdapter adapter;
    /**
     * Raw list of ForwardToUserBean.UserBean. The adapter gets this same instance, so the
     * callbacks clear and refill it in place and then call notifyDataSetChanged. selectUser reads
     * it by position and casts each element back.
     */
    private ArrayList userList = new ArrayList<ForwardToUserBean.UserBean>();
    /**
     * Usernames passed in by the caller. Any matching result is marked checked, and selectUser
     * ignores checked users, so these people cannot be returned again.
     */
    private ArrayList<String> selectedUsernames = new ArrayList<>();
    private String recordType;
    /**
     * A value of 2 uses the sell search. Any other value, including the default 0 when the extra
     * is missing, uses the forward-list query.
     */
    private int fromType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_forward_search);
        recordType = getIntent().getStringExtra("intent_record_type");
        fromType = getIntent().getIntExtra("intent_from_type", 0);
        selectedUsernames.clear();
        // This is null when the caller sent no list, which is why it is guarded before being
        // copied.
        ArrayList<String> selectedList = getIntent().getStringArrayListExtra("intent_selected_list");
        if (selectedList != null) {
            selectedUsernames.addAll(selectedList);
        }
        searchInput = findViewById(ViewIds.edt_search);
        searchButton = findViewById(ViewIds.tv_search);
        resultCountView = findViewById(ViewIds.tv_result_count);
        resultList = findViewById(ViewIds.rv_result);
        emptyView = findViewById(ViewIds.tv_empty);
        adapter = new ForwardUserAdapter(userList);
        resultList.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(DrawableIds.divider_line_vertical));
        resultList.addItemDecoration(dividerItemDecoration);
        adapter.setOnUserSelectListener(new RoutedHandler(this, 2));
        searchButton.setOnClickListener(new ViewClickListener(this, 9));
        // Caps the search text at 32 characters.
        searchInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        searchInput.addTextChangedListener(new SearchTextWatcher2(this));
        searchInput.setOnSearchListener(new ListenerForwarder(this, 5));

    }

    /**
     * Shows a loading dialog, and both callbacks of either request dismiss it. A failure only
     * dismisses the dialog, so the previous results, count and empty state stay on screen.
     */
    private void performSearch(String key) {
        showMessageDialog(StringIds.loading, true);
        if (fromType == 2) {
            // Asks for page 1 with a page size of 500, so only that many sell results can be
            // shown.
            ApiClient.getService().searchSell(key, 1, 500).enqueue(new OblatixCallBack<SearchSellData>() {

                public void onSuccess(@Nullable SearchSellData result) {
                    ForwardSearchActivity.this.dismissLoadingDialog();
                    SearchSellData data = result;
                    if (data != null) {
                        // The check runs after the dialog is dismissed, so a closing screen never
                        // has its list or views touched. In this branch a null result changes
                        // nothing at all.
                        if (ForwardSearchActivity.this.isFinishing()) {
                            return;
                        }
                        ForwardSearchActivity.this.userList.clear();
                        ArrayList<ForwardToUserBean.UserBean> list = new ArrayList<>();

                        for(SearchSellData.SearchSellItem item:data.list){
                            // Each sell item becomes an unchecked UserBean, built from adminName
                            // (passed twice) and realName.
                            ForwardToUserBean.UserBean mUserBean = new ForwardToUserBean.UserBean(item.adminName,item.realName,item.adminName,false);
                            list.add(mUserBean);
                        }
                        ForwardSearchActivity.this.userList.addAll(list);

                        // For example, with selectedUsernames ["a"] and results a and b, a is
                        // checked and b is not, so only b can be returned by selectUser.
                        for (Object value : ForwardSearchActivity.this.userList) {
                            ForwardToUserBean.UserBean mUserBean2 = (ForwardToUserBean.UserBean) value;
                            if (ForwardSearchActivity.this.selectedUsernames.contains(mUserBean2.username)) {
                                mUserBean2.isChecked = true;
                            }
                        }
                        ForwardSearchActivity.this.adapter.notifyDataSetChanged();

                        ForwardSearchActivity.this.resultCountView.setText(
                                ForwardSearchActivity.this.getString(StringIds.str_search_result_count, ForwardSearchActivity.this.userList.size()));
                        ForwardSearchActivity.showEmptyState(ForwardSearchActivity.this, ForwardSearchActivity.this.userList.isEmpty());
                    }
                }

                @Override
                public final void onFail(String code, String message, @Nullable SearchSellData data) {
                    ForwardSearchActivity.this.dismissLoadingDialog();
                }

            });

        } else {
            ApiClientManager.getClient().checkForwardList(SessionManager.getInstance().getUsername(),recordType, key).enqueue(new OblatixCallBack<ForwardToUserBean>() {
                public void onSuccess(@Nullable ForwardToUserBean result) {
                    ForwardSearchActivity.this.dismissLoadingDialog();
                    // Unlike the sell branch, the list is cleared before the finishing and null
                    // checks. A null result or null list therefore ends with an empty list and the
                    // empty state.
                    ForwardSearchActivity.this.userList.clear();
                    if (isFinishing()) {
                        return;
                    }
                    if (result != null && result.list != null) {
                        userList.addAll(result.list);
                    }
                    for (Object user : userList) {
                        ForwardToUserBean.UserBean userBean = (ForwardToUserBean.UserBean) user;
                        if (selectedUsernames.contains(userBean.username)) {
                            userBean.isChecked = true;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    resultCountView.setText(getString(StringIds.str_search_result_count, userList.size()));
                    showEmptyState(ForwardSearchActivity.this, userList.isEmpty());
                }

                @Override
                public final void onFail(String code, String message, @Nullable ForwardToUserBean data) {
                    ForwardSearchActivity.this.dismissLoadingDialog();
                }
            });
        }

    }

    /**
     * When empty, shows only the empty view and hides both the list and the count. Otherwise it
     * does the reverse.
     */
    static void showEmptyState(ForwardSearchActivity activity, boolean isEmpty) {
        if (isEmpty) {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.resultList.setVisibility(View.GONE);
            activity.resultCountView.setVisibility(View.GONE);
        } else {
            activity.emptyView.setVisibility(View.GONE);
            activity.resultList.setVisibility(View.VISIBLE);
            activity.resultCountView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Searches with the trimmed input. An empty key sends no request and leaves the current
     * results as they are.
     */
    public static void searchFromInput(ForwardSearchActivity activity) {
        String key = androidx.room.InputTextHelper.trimmed(activity.searchInput);
        if (!TextUtils.isEmpty(key)) {
            activity.performSearch(key);
        }

    }

    // 选中要选择的一个
    public static void selectUser(ForwardSearchActivity activity, int position) {
        // A user who is already checked is ignored. Any other user is returned as a Parcelable
        // under "intent_user" with RESULT_OK, and the screen closes.
        if (!((ForwardToUserBean.UserBean) activity.userList.get(position)).isChecked) {
            Intent mIntent = new Intent();
            mIntent.putExtra("intent_user", (Parcelable) activity.userList.get(position));
            activity.setResult(Activity.RESULT_OK, mIntent);
            activity.finish();
        }

    }

    /**
     * When the button text equals the common search string, this searches with the raw, untrimmed
     * input and without an empty check, unlike searchFromInput. Any other text makes the button
     * act as back.
     */
    public static void onSearchAction(ForwardSearchActivity activity) {
        if (activity.searchButton.getText().equals(activity.getString(StringIds.commmon_search))) {
            activity.performSearch(activity.searchInput.getText().toString());
        } else {
            activity.onBackPressed();
        }
    }

}

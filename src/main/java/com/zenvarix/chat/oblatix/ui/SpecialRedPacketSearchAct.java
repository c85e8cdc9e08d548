/*
 * Searches users by name through the API's "getUserListForHb" action and lists them in a
 * RedUserAdapter. The search button starts disabled. SearchTextWatcher2 watches the input and
 * SearchResultCallback2 handles the reply, each getting this activity, while
 * SearchItemClickListener handles taps on list items. A result from a started activity with
 * request code 6001 and RESULT_OK is passed back to this screen's caller.
 */
package com.zenvarix.chat.oblatix.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.base.BaseActivity;
import app.chat.adapter.RedUserAdapter;
import app.res3.ColorRes;
import app.res3.IdRes;
import app.res3.LayoutRes;
import app.res3.StringIds;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.chat.oblatix.model.RedUserInfo;
import com.zenvarix.dialog.widget.InputEditText;

import java.util.ArrayList;
import java.util.Map;

public class SpecialRedPacketSearchAct extends BaseActivity implements View.OnClickListener {
    private TextView cancelView;
    private TextView searchView;
    /**
     * Package-visible, like the list, the users, the adapter and the no-result view, so other
     * classes in this package can reach them.
     */
    InputEditText searchInput;
    ListView resultList;
    ArrayList<RedUserInfo> users;
    RedUserAdapter resultAdapter;
    TextView noResultView;
    protected String chatRoomId;

    /**
     * Static and package-visible, taking the activity as an argument; it restores the enabled
     * colour and makes the button clickable again.
     */
    static void enableSearchButton(SpecialRedPacketSearchAct specialRedPacketSearchAct) {
        specialRedPacketSearchAct.searchView.setTextColor(specialRedPacketSearchAct.getResources().getColor(ColorRes.common_top_bar_right_string_color));
        specialRedPacketSearchAct.searchView.setClickable(true);
    }

    /**
     * Greys the search button and makes it unclickable.
     */
    final void disableSearchButton() {
        this.searchView.setTextColor(getResources().getColor(ColorRes.im_bottom_text_disable));
        this.searchView.setClickable(false);
    }

    @Override
    protected final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Any result other than RESULT_OK, such as a cancel, also closes this screen.
        if (i2 != Activity.RESULT_OK) {
            finish();
        } else if (i == 6001) {
            setResult(i2, intent);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == this.cancelView) {
            finish();
        } else if (view == this.searchView) {
            // A new service is created against the API base URL on each search.
            ApiService service = RetrofitManager.getInstance().createService(ServerUrlConfig.getApiBaseUrl(), ApiService.class);
            Map<String, String> map = new ReqHashMap<>();
            map.put("action", "getUserListForHb");
            // The input is trimmed before it is sent as "name".
            map.put("name", this.searchInput.getText().toString().trim());
            this.doNetRequest(service.post(map), StringIds.loading, new SearchResultCallback2(this));
        }
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.special_redpacket_search_lay);
        this.cancelView = findViewById(IdRes.tv_cancel);
        this.cancelView.setOnClickListener(this);
        this.searchView = findViewById(IdRes.tv_search);
        this.searchView.setOnClickListener(this);
        this.searchInput = findViewById(IdRes.im_search_et);
        this.resultList = findViewById(IdRes.result_list);
        this.resultAdapter = new RedUserAdapter(this);
        this.resultList.setAdapter(this.resultAdapter);
        this.noResultView = findViewById(IdRes.tv_no_result);
        this.resultList.setOnItemClickListener(new SearchItemClickListener(this));
        // This must run after setOnClickListener, which makes a view clickable. If it ran earlier,
        // the button would become clickable again.
        disableSearchButton();
        this.searchInput.addTextChangedListener(new SearchTextWatcher2(this));
        getIntent().getStringExtra("intent_chatrom_CLASSNAME ");
        // The chat room id comes from the "intent_chatrom_id" extra.
        this.chatRoomId = getIntent().getStringExtra("intent_chatrom_id");
    }
}

/*
 * Shows the enterprise customers stored under the current user id as one list, grouped into three
 * verifyStatus sections that each start with a title row. onCreate first fills the list from a
 * JSON cache in SpUtil. Every onResume and every pull-down refresh then asks the mall gateway for
 * the full list. A successful reply goes to saveCustomerList, which regroups and sorts the rows
 * and rewrites both the shared items list and the cache; a zero count clears both and shows the
 * empty view. The adapter holds the same items list, so each change is made in place and then
 * followed by notifyDataSetChanged.
 */
package com.zenvarix.app.workreport.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalterel.dblib.sp.SpUtil
import com.zalterel.brivirel.networklib.OblatixCallBack
import com.zalterel.brivirel.networklib.RetrofitManager
import com.brivirel.networkconfig.host.ServerUrlConfig
import com.brivirel.networkconfig.service.EnterpriseVipNetService
import com.zenvarix.app.workreport.adapter.EnterpriseCustomerListAdapter
import com.zenvarix.app.workreport.model.BaseEnterpriseListModel
import com.zenvarix.app.workreport.model.EnterpriseCustomerInfo
import com.zenvarix.app.workreport.model.EnterpriseCustomerItem
import com.zenvarix.basic.SessionManager
import com.zenvarix.dialog.widget.InputEditText
import com.zenvarix.uicomp.widget.RefreshHeaderHolder
import com.twitter.sdk.android.core.models.AppHelper
import app.core.CommonUtils
import app.pinyin.PinyinUtil
import res.LayoutIds
import app.res5.StringIds
import app.res5.ViewIds
import java.util.Collections
import java.util.Comparator

class EnterpriseCustomerListActivity : BaseActivity(), View.OnClickListener,
    BGARefreshLayout.BGARefreshLayoutDelegate {
    private var titleView: TextView? = null
    private var leftButton: TextView? = null
    private var rightButton: TextView? = null
    private var searchEdit: InputEditText? = null
    private var recyclerView: RecyclerView? = null

    private lateinit var adapter: EnterpriseCustomerListAdapter
    /**
     * Backs the adapter directly and is cleared and refilled rather than replaced, so the adapter
     * always sees the current rows. Title rows and customer rows share it, told apart by itemType.
     */
    private val items: ArrayList<EnterpriseCustomerItem> = ArrayList<EnterpriseCustomerItem>()
    private val comparator = CustomerListNameComparator()
    /**
     * Indexes items with the adapter position, which relies on the adapter showing that same list
     * one row per item.
     */
    val itemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, i ->
        // Only customer rows open the detail page; section titles are ignored
        if (items[i].itemType == 1) {
            EnterpriseVipDetailActivity.start(
                this@EnterpriseCustomerListActivity,
                items[i].getEnterpriseCustomerInfo()
            )
        }
    }

    private var refreshLayout: BGARefreshLayout? = null
    private var noDataLayout: LinearLayout? = null

    /**
     * Orders rows by the pinyin form of enterpriseName, compared as plain strings. A row without
     * customer info, such as a section title, gets the key "", which is never greater than any
     * other key. The title inserted at index 0 of each group therefore stays first after sorting:
     * names whose pinyin starts with "b" and "a" come out as title, a..., b....
     */
    private class CustomerListNameComparator : Comparator<EnterpriseCustomerItem> {
        override fun compare(o1: EnterpriseCustomerItem, o2: EnterpriseCustomerItem):Int {
            val s1 = if (o1.getEnterpriseCustomerInfo() != null) PinyinUtil.convert(o1.getEnterpriseCustomerInfo().enterpriseName) else ""
            val s2 = if (o2.getEnterpriseCustomerInfo() != null) PinyinUtil.convert(o2.getEnterpriseCustomerInfo().enterpriseName) else ""
            return s1.compareTo(s2)
        }
    }

    /**
     * The search box is made unfocusable in onCreate, so a tap lands here and opens the search
     * screen instead of the keyboard.
     */
    override fun onClick(view: View) {
        when (view) {
            leftButton -> {
                onBackPressed()
            }
            searchEdit -> {
                val it = Intent(this, EnterpriseCustomerSearchActivity::class.java)
                // The value 8 makes the search screen filter the cached customers locally instead
                // of querying the server.
                it.putExtra("from", 8)
                startActivity(it)
            }
            rightButton -> {
                val it = Intent(this, AddEnterpriseCustomerActivity::class.java)
                startActivity(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_enterprise_customer_list)
        leftButton = findViewById<TextView>(ViewIds.tv_left)
        titleView =
            findViewById<TextView>(ViewIds.tv_middle)
        rightButton =
            findViewById<TextView>(ViewIds.tv_right)
        searchEdit =
            findViewById<InputEditText>(ViewIds.et_search)
        recyclerView =
            findViewById<RecyclerView>(ViewIds.recycler_view)
        refreshLayout =
            findViewById<BGARefreshLayout>(ViewIds.bga_refresh_layout)
        noDataLayout =
            findViewById<LinearLayout>(ViewIds.lay_no_data_hint)
        titleView?.setVisibility(View.VISIBLE)
        rightButton?.setVisibility(View.VISIBLE)
        titleView?.setText(StringIds.enterprise_customer)
        rightButton?.setText(StringIds.enterprise_customer_created)
        leftButton?.setOnClickListener(this)
        rightButton?.setOnClickListener(this)
        searchEdit?.setOnClickListener(this)
        searchEdit?.setFocusable(false)
        searchEdit?.setFocusableInTouchMode(false)
        var refreshViewHolder = RefreshHeaderHolder(this, false)
        refreshLayout?.setRefreshViewHolder(refreshViewHolder)
        refreshLayout?.setPullDownRefreshEnable(true)
        refreshLayout?.setDelegate(this)

        adapter = EnterpriseCustomerListAdapter(items)
        recyclerView?.setLayoutManager(LinearLayoutManager(this))
        recyclerView?.setAdapter(adapter)
        adapter.setOnItemClickListener(itemClickListener)

        // The cache key is suffixed with AppHelper.getUserId(). saveCustomerList writes it, and it is removed
        // when the server reports zero customers.
        val spValue = SpUtil.getString("enterprise_customer_sp" + AppHelper.getUserId())
        if (null != spValue) {
            // The cache holds the flattened rows, title rows included, in the order
            // saveCustomerList wrote them, so they can be shown without regrouping while
            // onResume's request runs.
            val data = JSON.parseArray(spValue, EnterpriseCustomerItem::class.java)
            items.addAll(data)
            adapter.notifyDataSetChanged()
        }
        if (refreshLayout?.getVisibility() == View.GONE) {
            refreshLayout?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Runs on every return to this screen, for example from AddEnterpriseCustomerActivity, so a
     * new customer shows up without a manual refresh. No loading text is requested here.
     */
    override fun onResume() {
        super.onResume()
        loadCustomers(false)
    }

    /**
     * A session shopType of 1 sends shopRoleType "1" and no seller fields. Any other shopType
     * sends "0" together with the display nickname and the username as seller and sellerUserName.
     * isLoadingShow chooses StringIds.loading or 0 as doNetRequest's loading argument, and only
     * the pull-down path passes true.
     */
    private fun loadCustomers(isLoadingShow:Boolean) {
        val service = RetrofitManager.getInstance()
            .createService(ServerUrlConfig.getMallGatewayUrl(), EnterpriseVipNetService::class.java)
        val params = HashMap<String, String?>()
        var shopType = "0"
        if(SessionManager.getInstance().initInfo.shopType == 1) {
            shopType = "1"
        } else {
            params["seller"] = CommonUtils.getDisplayNickname()
            params["sellerUserName"] = SessionManager.getInstance().username
        }
        params["shopRoleType"] = shopType
        params["shopCode"] = SessionManager.getInstance().shopId
        doNetRequest(service.queryMemberList(params), if (isLoadingShow) StringIds.loading else 0, object : OblatixCallBack.IRequestResponse<JSONObject> {
            override fun onSuccess(data: JSONObject?) {
                val result = data
                // Ends the refresh and shows the list before the reply is checked; a null reply
                // then switches to the empty view.
                showListOrEmpty(this@EnterpriseCustomerListActivity, true)
                if (null == result) {
                    showListOrEmpty(this@EnterpriseCustomerListActivity, false)
                    return
                }
                val model: com.zenvarix.app.workreport.model.BaseEnterpriseListModel = JSON.toJavaObject(result, com.zenvarix.app.workreport.model.BaseEnterpriseListModel::class.java)
                // A zero count also drops the cache, so the next onCreate has no old rows to show.
                if (0 == model.count) {
                    items.clear()
                    SpUtil.remove("enterprise_customer_sp" + AppHelper.getUserId())
                    adapter.notifyDataSetChanged()
                    showListOrEmpty(this@EnterpriseCustomerListActivity, false)
                } else {
                    val list = model.enterpriseQueryBaseList
                    saveCustomerList(this@EnterpriseCustomerListActivity, list)
                }
            }

            // Always stops the refresh indicator. A toast appears only when code is "nonet" and
            // data is non-null; every failure leaves the current rows and the cache as they were.
            override fun onFail(code:String?, message:String?, data: JSONObject?) {
                val result = data
                refreshLayout!!.endRefreshing()
                if (!TextUtils.isEmpty(code)) {
                    if (code.equals("nonet")) {
                        if (null != result) {
                            showToastMessage("网络异常,数据请求失败。", false)
                        }
                    }
                }
            }
        })
    }

    /**
     * Puts verifyStatus 0 into unSign, 2 into reject and 1 into sign, and drops any other status.
     * A group gets its title row with its first customer, so an empty group shows no title. The
     * groups are sorted, appended in the order unSign, reject, sign, and cached as JSON. Example:
     * statuses [1, 0, 1] give the unSign title and its customer, then the sign title and both sign
     * customers in name order.
     */
    private fun saveCustomerList(activity: EnterpriseCustomerListActivity, list: List<EnterpriseCustomerInfo>?) {
        activity.items.clear()
        val sign = ArrayList<EnterpriseCustomerItem>()
        val reject = ArrayList<EnterpriseCustomerItem>()
        val unSign = ArrayList<EnterpriseCustomerItem>()

        // Group customers by verify status, each group headed by a section title item
        for (item in list!!) {
            when (item.verifyStatus) {
                0 -> {
                    if (0 == unSign.size) {
                        unSign.add(0, EnterpriseCustomerItem(0, 0))
                    }
                    unSign.add(EnterpriseCustomerItem(item))
                }
                2 -> {
                    if (0 == reject.size) {
                        reject.add(0, EnterpriseCustomerItem(0, 2))
                    }
                    reject.add(EnterpriseCustomerItem(item))
                }
                1 -> {
                    if (0 == sign.size) {
                        sign.add(
                            0,
                            EnterpriseCustomerItem(0, 1)
                        )
                    }
                    sign.add(EnterpriseCustomerItem(item))
                }
            }
        }

        Collections.sort(sign, comparator)
        Collections.sort(reject, comparator)
        Collections.sort(unSign, comparator)

        items.addAll(unSign)
        items.addAll(reject)
        items.addAll(sign)

        SpUtil.putString("enterprise_customer_sp" + AppHelper.getUserId(), JSON.toJSONString(items))
        adapter.notifyDataSetChanged()
    }

    /**
     * true shows recyclerView and hides noDataLayout, and false does the reverse; both end the
     * pull-down refresh first.
     */
    private fun showListOrEmpty(activity: EnterpriseCustomerListActivity, isShow: Boolean) {
        activity.refreshLayout!!.endRefreshing()
        activity.recyclerView?.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        activity.noDataLayout?.setVisibility(if (isShow) View.GONE else View.VISIBLE)
    }

    override fun onBGARefreshLayoutBeginRefreshing(layout: BGARefreshLayout?) {
        loadCustomers(true)
    }

    /**
     * Returning false means no load-more starts; the query sends no page number, so one request
     * returns the whole list.
     */
    override fun onBGARefreshLayoutBeginLoadingMore(layout: BGARefreshLayout?): Boolean {
        return false
    }

    companion object {
        const val defaultValue = 0
    }

}

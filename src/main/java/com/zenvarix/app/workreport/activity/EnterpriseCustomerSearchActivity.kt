/*
 * Searches enterprise customers in one of two modes chosen by the "from" extra. With 8, which is
 * also the default, it loads the customers cached by the list screen into allCustomers and filters
 * them by name. With any other value, such as the 16 sent by start, it queries the gateway page by
 * page for customers with verifyStatus 1. Both modes fill the searchResults list that the adapter
 * shows, then update the count text and the empty view. The associate extras feed
 * buildStaffInfoMap and submitStaffInfo, which send an add or modify request for theCustomer.
 */
package com.zenvarix.app.workreport.activity

import app.workreport.adapter.EnterpriseCustomerAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.zalterel.dblib.sp.SpUtil
import com.zalterel.brivirel.networklib.BaseResult
import com.zalterel.brivirel.networklib.OblatixCallBack
import com.zalterel.brivirel.networklib.RetrofitManager
import com.brivirel.networkconfig.host.ServerUrlConfig
import com.brivirel.networkconfig.service.EnterpriseVipNetService
import com.zenvarix.app.workreport.model.BaseEnterpriseListModel
import com.zenvarix.app.workreport.model.EnterpriseCustomerInfo
import com.zenvarix.app.workreport.model.EnterpriseCustomerItem
import com.zenvarix.dialog.CommonTwoButtonDialog
import com.zenvarix.dialog.widget.InputEditText
import com.zenvarix.uicomp.widget.RefreshHeaderHolder
import com.twitter.sdk.android.core.models.AppHelper
import app.pinyin.PinyinUtil
import res.ColorRes
import res.LayoutIds
import app.res5.StringIds
import app.res5.StyleRes
import app.res5.ViewIds
import retrofit2.Call
import app.common.StringUtils
import app.util.ToastUtils
import java.util.Collections
import java.util.Comparator

class EnterpriseCustomerSearchActivity : BaseActivity(), BGARefreshLayout.BGARefreshLayoutDelegate,
    View.OnClickListener {
    /**
     * Uses searchEdit's window token, so it needs the views bound by onCreate; both button paths
     * call it before closing or searching.
     */
    fun hideKeyboard() {
        val imm =
            this@EnterpriseCustomerSearchActivity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(searchEdit!!.getWindowToken(), 0)
        searchEdit!!.clearFocus()
    }

    private var leftSearchButton: TextView? = null

    /**
     * Starts at 0. doSearch and a pull-down refresh set it to 1 before the first request, and handleSearchResult
     * replaces the results only on page 1.
     */
    private var pageIndex = 0
    /**
     * Total pages of the current remote search, set from the first page's count in
     * handleSearchResult; load-more stops once pageIndex passes it.
     */
    private var pageCount = 0
    var keyword: String? = null
    var adapter: EnterpriseCustomerAdapter? = null
    /**
     * Filled only in local mode, from the cache and without title rows, and kept sorted by
     * nameComparator, so local results come out in that order.
     */
    private val allCustomers = ArrayList<EnterpriseCustomerInfo>()

    /**
     * Holds the latest remote page request so that doSearch can cancel it before starting a new
     * search.
     */
    private var pendingCall: Call<BaseResult>? = null

    var dialog: CommonTwoButtonDialog? = null
    /**
     * Used only to derive pageCount from the total count; it is not sent with the request.
     */
    private var pageSize = 20
    /**
     * Set from the associate_type extra, default 1: 1 makes submitStaffInfo call addStaffInfo, 2
     * calls modifyStaffInfo, and any other value sends nothing.
     */
    private var associateType = 1
    var fromType = 8
    var theCustomer: EnterpriseCustomerInfo? = null
    private var associateName: String? = ""
    var searchEdit: InputEditText? = null
    private var searchRecyclerView: RecyclerView? = null
    /**
     * The same instance the adapter was built on, so it is cleared and refilled in place before
     * each notifyDataSetChanged.
     */
    var searchResults = ArrayList<EnterpriseCustomerInfo?>()
    var rightSearchButton: TextView? = null
    var noDataView: TextView? = null
    var searchCountView: TextView? = null
    private var nameComparator: Comparator<EnterpriseCustomerInfo> = CustomerSearchNameComparator()
    var searchRefreshLayout: BGARefreshLayout? = null

    /**
     * Orders customers by the pinyin form of enterpriseName as plain strings; a null name sorts as
     * "", ahead of every named customer.
     */
    private class CustomerSearchNameComparator : Comparator<EnterpriseCustomerInfo> {
        override fun compare(o1: EnterpriseCustomerInfo, o2: EnterpriseCustomerInfo): Int {
            val s1 = if (o1.enterpriseName != null) PinyinUtil.convert(o1.enterpriseName) else ""
            val s2 = if (o2.enterpriseName != null) PinyinUtil.convert(o2.enterpriseName) else ""
            return s1.compareTo(s2)
        }
    }

    /**
     * theCustomer must be set before this runs, or the !! throws. Both flags are sent as false,
     * and associateName is null when the "associate" extra is absent.
     */
    private fun buildStaffInfoMap(): Map<kotlin.String, kotlin.Any?> {
        val params = HashMap<String, Any?>()
        params["enterpriseId"] = theCustomer!!.enterpriseId
        params["userName"] = associateName
        params["managerFlag"] = false
        params["liaisonFlag"] = false
        return params
    }

    /**
     * Builds the dialog on the first call and reuses it after that; showing it is skipped while
     * the activity is finishing.
     */
    fun showConfirmDialog(activity: EnterpriseCustomerSearchActivity) {
        if (null == dialog) {
            dialog = CommonTwoButtonDialog(activity, StyleRes.dialog_untran)
            dialog!!.setTitle(StringIds.staff_associate_enterprise)
            dialog!!.hideBody()
            dialog!!.setButtonTexts(StringIds.str_ok, StringIds.str_cancel)
            dialog!!.setCancelTypeface(Typeface.BOLD)
            dialog!!.setOkTypeface(Typeface.NORMAL)
            dialog!!.setListener(SearchClearDialogListener(activity))
        }
        if (!isFinishing()) {
            dialog!!.show()
        }
    }

    /**
     * Picks the request by associateType and runs it through doNetRequest with the loading text,
     * with SearchResultCallback2 taking the reply. An unknown type leaves call null, so nothing is
     * sent.
     */
    fun submitStaffInfo(activity: EnterpriseCustomerSearchActivity) {
        var call: Call<BaseResult>?
        when (associateType) {
            1 -> {
                call = RetrofitManager.getInstance()
                    .createService(
                        ServerUrlConfig.getMallGatewayUrl(),
                        EnterpriseVipNetService::class.java
                    )
                    .addStaffInfo(buildStaffInfoMap())
            }
            2 -> {
                call = RetrofitManager.getInstance()
                    .createService(
                        ServerUrlConfig.getMallGatewayUrl(),
                        EnterpriseVipNetService::class.java
                    )
                    .modifyStaffInfo(buildStaffInfoMap())
            }
            else -> {
                call = null
            }
        }
        if (null != call) {
            activity.doNetRequest(
                call,
                StringIds.loading,
                SearchResultCallback2(activity)
            )
        }
    }

    /**
     * Asks for page pageIndex of customers matching keyword. The call is stored in pendingCall
     * before it starts, so that a later doSearch can cancel it.
     */
    private fun loadSearchPage() {
        val service = RetrofitManager.getInstance()
            .createService(ServerUrlConfig.getMallGatewayUrl(), EnterpriseVipNetService::class.java)
        val params = HashMap<String, String?>()
        params["page"] = "" + pageIndex
        params["enterpriseName"] = keyword
        // Only customers with verifyStatus 1 are searched remotely. A failure leaves the current
        // results in place.
        params["verifyStatus"] = "1"
        pendingCall = service.queryMemberPage(params)
        doNetRequest(
            pendingCall!!,
            StringIds.loading,
            object : OblatixCallBack.IRequestResponse<JSONObject> {
                override fun onSuccess(data: JSONObject?) {
                    handleSearchResult(this@EnterpriseCustomerSearchActivity, data)
                }

                override fun onFail(code: String?, message: String?, data: JSONObject?) {
                    // Steps pageIndex back after a failed load-more, so the next attempt asks for
                    // the same page again; page 1 is never lowered.
                    if (pageIndex > 1) {
                        pageIndex--
                    }
                    searchRefreshLayout!!.endLoadingMore()
                }
            })
    }

    /**
     * A parse error shows a data-error toast and a null model returns quietly; both leave the list
     * as it was. On page 1 the results are replaced and pageCount is computed. Later pages are
     * appended only when count is above 0. The count text shows how many results are loaded so
     * far, not the server total.
     */
    private fun handleSearchResult(
        activity: EnterpriseCustomerSearchActivity,
        result: JSONObject?
    ) {
        val model: BaseEnterpriseListModel?
        try {
            model = JSON.toJavaObject(result, BaseEnterpriseListModel::class.java)
        } catch (e: java.lang.Exception) {
            activity.showToastResource(StringIds.common_data_error, false)
            return
        }
        if (null == model) {
            return
        }
        if (1 == pageIndex) {
            activity.searchResults!!.clear()
            if (0 == model.count) {
                activity.noDataView!!.setVisibility(View.VISIBLE)
                searchRefreshLayout!!.setVisibility(View.GONE)
            } else {
                activity.noDataView!!.setVisibility(View.GONE)
                searchRefreshLayout!!.setVisibility(View.VISIBLE)
                val totalCount = model.count
                // Rounds the page count up: a count of 45 with pageSize 20 gives 2 full pages plus
                // 1, so pageCount is 3, while a count of 40 gives exactly 2.
                var rem = totalCount % pageSize
                if (0 != rem) {
                    rem = 1
                } else rem = 0
                pageCount = totalCount / pageSize + rem
                activity.searchResults!!.addAll(model.enterpriseQueryBaseList)
            }
        } else if (0 < model.count) {
            activity.searchResults!!.addAll(model.enterpriseQueryBaseList)
        }
        searchCountView!!.setVisibility(View.VISIBLE)
        searchCountView!!.setText(
            getString(
                StringIds.str_search_sum_count,
                activity.searchResults!!.size
            )
        )
        activity.adapter!!.notifyDataSetChanged()
    }

    /**
     * Local mode filters at once and returns. Every other mode restarts the remote search at page
     * 1.
     */
    fun doSearch() {
        when (fromType) {
            8 -> {
                // Filter the locally cached customers by name
                searchResults.clear()
                for (customerInfo in allCustomers) {
                    // A case-sensitive substring match over the sorted allCustomers; keyword must
                    // be non-null, and an empty keyword matches every customer.
                    if (customerInfo!!.enterpriseName!!.contains(keyword!!)) {
                        searchResults.add(customerInfo)
                    }
                }
                if (0 == searchResults.size) {
                    noDataView!!.setVisibility(View.VISIBLE)
                    searchRefreshLayout!!.setVisibility(View.GONE)
                } else {
                    noDataView!!.setVisibility(View.GONE)
                    searchRefreshLayout!!.setVisibility(View.VISIBLE)
                }
                searchCountView!!.setVisibility(View.VISIBLE)
                searchCountView!!.setText(
                    getString(
                        StringIds.str_search_sum_count,
                        searchResults.size
                    )
                )
                adapter!!.notifyDataSetChanged()
                return
            }
            else -> {
                // Cancelling the previous page request keeps its results from landing in the new
                // search. It is skipped when the call is already cancelled.
                if (null != pendingCall && !pendingCall!!.isCanceled()) {
                    pendingCall!!.cancel()
                }
                pageIndex = 1
                loadSearchPage()
            }
        }
    }

    /**
     * In local mode the right button is labelled cancel and closes the screen. In remote mode it
     * runs the search, and the left button is the cancel.
     */
    override fun onClick(view: View) {
        when (view) {
            leftSearchButton -> {
                hideKeyboard()
                finish()
            }
            rightSearchButton -> {
                hideKeyboard()
                if (fromType == 8) {
                    finish()
                } else {
                    doSearch()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_enterprise_customer_search)
        // The extras are read first because the button labels, the refresh setup and the cache
        // load all depend on fromType.
        fromType =
            intent.getIntExtra("from", 8)
        associateName = intent.getStringExtra("associate")
        associateType = intent.getIntExtra("associate_type", 1)
        searchEdit =
            findViewById<InputEditText>(ViewIds.et_search)
        leftSearchButton =
            findViewById<TextView>(ViewIds.tv_search_left)
        rightSearchButton =
            findViewById<TextView>(ViewIds.tv_search_right)
        searchCountView =
            findViewById<TextView>(ViewIds.tv_searched_num)
        searchRefreshLayout =
            findViewById<BGARefreshLayout>(ViewIds.bgarefresh_layout_search)
        searchRecyclerView =
            findViewById<RecyclerView>(ViewIds.recyclerView_search)
        noDataView =
            findViewById<TextView>(ViewIds.tv_nodata)
        rightSearchButton!!.setVisibility(View.VISIBLE)
        // In remote mode the search button starts disabled and in the disabled text colour. Local
        // mode enables it at once, as a cancel button.
        rightSearchButton!!.setEnabled(false)
        if (fromType == 8) {
            rightSearchButton!!.setText(StringIds.str_cancel)
            rightSearchButton!!.setEnabled(true)
        } else {
            rightSearchButton!!.setEnabled(false)
            rightSearchButton!!.setTextColor(
                getResources().getColor(
                    ColorRes.im_bottom_text_disable
                )
            )
            leftSearchButton!!.setVisibility(View.VISIBLE)
            leftSearchButton!!.setText(StringIds.str_cancel)
            rightSearchButton!!.setText(StringIds.str_search)
        }
        leftSearchButton!!.setOnClickListener(this)
        rightSearchButton!!.setOnClickListener(this)
        // Only remote mode registers this activity as the refresh delegate, so the refresh callbacks are called
        // back only there.
        if (fromType == 8) {
            val refreshViewHolder = RefreshHeaderHolder(this, false)
            searchRefreshLayout!!.setRefreshViewHolder(refreshViewHolder)
        } else {
            val refreshViewHolder = RefreshHeaderHolder(this, true)
            searchRefreshLayout!!.setRefreshViewHolder(refreshViewHolder)
            searchRefreshLayout!!.setDelegate(this)
        }
        searchRefreshLayout!!.setPullDownRefreshEnable(false)
        searchEdit!!.addTextChangedListener(SearchTextWatcher(this))
        if (fromType == 8) {
            // Builds the key from the same prefix and AppHelper.getUserId() that the list screen
            // writes under. A missing cache leaves allCustomers empty and shows a toast, so every
            // local search then finds nothing.
            val spValue = SpUtil.getString(
                StringUtils.newBuilder("enterprise_customer_sp")
                    .append(AppHelper.getUserId()).toString()
            )
            if (null != spValue) {
                val data = JSON.parseArray(spValue, EnterpriseCustomerItem::class.java)
                for (item in data) {
                    // Skip section title rows, keep only customers
                    if (item.itemType != 0) {
                        allCustomers.add(item.getEnterpriseCustomerInfo())
                    }
                }
                Collections.sort(allCustomers, nameComparator)
            } else {
                ToastUtils.showToastResId(
                    this,
                    StringIds.has_no_enterprise_customer,
                    false
                )
            }
        }
        searchRecyclerView!!.setLayoutManager(LinearLayoutManager(this))
        adapter = EnterpriseCustomerAdapter(searchResults)
        adapter!!.setListener(SearchItemClickListener2(this))
        searchRecyclerView!!.setAdapter(adapter)
        searchRecyclerView!!.addOnScrollListener(SearchScrollListener(this))
    }

    /**
     * Advances first, then loads only while pageIndex is within pageCount; returning false means
     * no more pages load. With pageCount 3 and pageIndex 3, the index becomes 4 and nothing loads.
     */
    override fun onBGARefreshLayoutBeginLoadingMore(layout: BGARefreshLayout?): Boolean {
        pageIndex++
        if (pageIndex <= pageCount) {
            loadSearchPage()
            return true
        } else {
            return false
        }
    }

    /**
     * Restarts at page 1, so handleSearchResult replaces the results instead of appending to them.
     */
    override fun onBGARefreshLayoutBeginRefreshing(layout: BGARefreshLayout?) {
        pageIndex = 1
        loadSearchPage()
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, name: String?, type: Int) {
            val intent = Intent(activity, EnterpriseCustomerSearchActivity::class.java)
            intent.putExtra("from", 16)
            intent.putExtra("associate_type", type)
            intent.putExtra("associate", name)
            activity.startActivityForResult(intent, 17)
        }
    }
}

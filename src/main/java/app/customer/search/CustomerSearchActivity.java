/*
 * Abstract keyword search over the customer list held in CustomerListStore. onCreate copies the
 * store once, converting CustomerBean rows to Customer and keeping only retailer and sub-retailer
 * types. It then wires up the search bar, the result list and both listeners. Each onSearch
 * filters that copy by a lowercased substring, sorts the matches with CustomerComparator and hands
 * them to the subclass through showResults, while switching the count, divider, no-data and list
 * views. Subclasses supply the adapter in initAdapter and react to taps in onResultClicked.
 */
package app.customer.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.base.BaseActivity;

import com.sydetro.customer.constant.CustomerTypeEnum;
import com.sydetro.customer.model.CustomerBean;
import com.zalterel.dblib.dao.Customer;
import com.zenvarix.wedgit.SearchBarWithNoSearchBtn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.customer.select.CustomerSearchAdapter;
import app.customer.res.LayoutRes;
import app.customer.res.ResourceIds;
import app.res9.StringResources;
import app.config.AppConfigUtils;
import app.core.CustomerComparator;
import app.customer.data.CustomerListStore;

/**
 *
 * @Title 客户关键字搜索
 *
 */
public abstract class CustomerSearchActivity extends BaseActivity implements SearchBarWithNoSearchBtn.SearchNoBtnListener
{
    private TextView resultCountView;
    private TextView noDataView;
    private View dividerView;
    private ListView resultList;
    protected CustomerSearchAdapter adapter;
    SearchBarWithNoSearchBtn searchBar;
    /**
     * Snapshot taken in onCreate only. Later changes to the store are not seen until the activity
     * is created again.
     */
    private ArrayList customers;
    /**
     * Last non-empty search text, lowercased. Clearing the search box leaves it unchanged.
     */
    protected String keyword;

    public CustomerSearchActivity() {
        customers = new ArrayList<>();
    }

    /**
     * Empty or null text hides the list, the count and the no-data view. The divider keeps
     * whatever visibility it had.
     */
    public final void onSearch(String s)
    {
        if(TextUtils.isEmpty(s))
        {
            resultList.setVisibility(View.GONE);
            resultCountView.setVisibility(View.GONE);
            noDataView.setVisibility(View.GONE);
        } else
        {
            // The keyword and each field are lowercased, so matching ignores case: "ab" matches a
            // shop named "Abc Store".
            keyword = s.toLowerCase();
            ArrayList<Customer> arraylist = new ArrayList<Customer>();
            for(Iterator<Customer> iterator = customers.iterator(); iterator.hasNext();)
            {
                Customer customer = iterator.next();
                // Complete customers outside company mode match on contact name or shop name, with
                // both lowercased first. Every other case searches the lowercased shop name only.
                if(customer.getIs_complete() == 1)
                {
                    if(AppConfigUtils.isCompanyMode())
                    {
                        if(customer.getShop_name() != null && customer.getShop_name().toLowerCase().contains(keyword))
                            arraylist.add(customer);
                    } else
                    if(customer.getContacts_name() != null && customer.getContacts_name().toLowerCase().contains(keyword) || customer.getShop_name() != null && customer.getShop_name().toLowerCase().contains(keyword))
                        arraylist.add(customer);
                } else
                if(customer.getShop_name() != null && customer.getShop_name().toLowerCase().contains(keyword))
                    arraylist.add(customer);
            }

            // With no matches, only the no-data view stays visible.
            if(arraylist.isEmpty())
            {
                resultList.setVisibility(View.GONE);
                resultCountView.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
            } else
            {
                noDataView.setVisibility(View.GONE);
                resultCountView.setVisibility(View.VISIBLE);
                resultCountView.setText(getString(StringResources.search_result_count_with_bracket, Integer.valueOf(arraylist.size())));
                dividerView.setVisibility(View.VISIBLE);
                resultList.setVisibility(View.VISIBLE);
                // Matches are sorted in place before showResults, so the subclass receives them in
                // CustomerComparator order.
                Collections.sort(arraylist, new CustomerComparator());
                showResults(arraylist);
            }
        }
    }

    /** The list screens keep CustomerBean rows in the store; the search works on Customer rows. */
    private static Customer toCustomer(Object item)
    {
        // Any item that is not a CustomerBean is cast directly. The store must therefore hold only
        // CustomerBean or Customer objects, or this cast throws ClassCastException.
        if(!(item instanceof CustomerBean))
            return (Customer) item;
        CustomerBean bean = (CustomerBean) item;
        // Only the seven fields set below are copied; every other Customer field keeps its
        // default.
        Customer customer = new Customer();
        customer.setShop_code(bean.shopCode);
        customer.setShop_name(bean.companyName);
        customer.setContacts_name(bean.contactName);
        customer.setUser_name(bean.username);
        customer.setNick_name(bean.nickname);
        customer.setIs_complete(bean.isPerfect);
        customer.setCustomer_type(bean.customerType);
        return customer;
    }

    /**
     * The keyboard is hidden before finish so it does not stay open over the previous screen.
     */
    public final void cancel()
    {
        searchBar.hideKeyboard();
        finish();
    }

    /**
     * Called before the layout and initAdapter, so subclasses can read intent extras that the
     * adapter setup needs.
     */
    protected void handleIntent(Intent intent)
    {
    }

    protected final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
        setContentView(LayoutRes.customer_search_act);
        // initAdapter must assign adapter here, because resultList.setAdapter(adapter) below binds
        // whatever the field holds at that point.
        initAdapter();
        List<Object> list = CustomerListStore.getCustomers();
        customers.clear();
        Customer customer;
        for(Iterator<Object> iterator = list.iterator(); iterator.hasNext(); )
        {
            customer = toCustomer(iterator.next());
            // Customers of other types never enter the search set, even when their names match.
            if(customer.getCustomer_type() == CustomerTypeEnum.RETAILER.getValue() || customer.getCustomer_type() == CustomerTypeEnum.SUB_RETAILER.getValue())
                customers.add(customer);
        }

        searchBar = findViewById(ResourceIds.seachbar_customer);
        searchBar.setDoSearchListener(this);
        // Registering the search bar as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        getLifecycle().addObserver(searchBar);

        // In company mode the hint shows the company-name text, matching the shop-name-only search
        // used in that mode.
        if (AppConfigUtils.isCompanyMode()) {
            searchBar.setSearchHint(getString(StringResources.company_name));
        }

        resultCountView = findViewById(ResourceIds.tv_searched_num);
        dividerView = findViewById(ResourceIds.view_line);
        // The divider starts hidden and appears only once a search has results.
        dividerView.setVisibility(View.GONE);
        noDataView = findViewById(ResourceIds.tv_nodata);
        resultList = findViewById(ResourceIds.listview_searchresult);
        resultList.setAdapter(adapter);
        resultList.setVisibility(View.GONE);
        resultList.setOnScrollListener(new ListScrollListener(this));
        resultList.setOnItemClickListener(new ResultItemClickListener(this));
    }

    protected abstract void initAdapter();
    /**
     * Receives no position or item, so the subclass must work out which row was tapped on its own.
     */
    protected abstract void onResultClicked();
    protected abstract void showResults(ArrayList<Customer> arraylist);
}

/*
 * Backs a ListView of Customer records matched by a search keyword, in single-select or
 * multi-select mode. getView reuses an ApplyHolder stored as the row's tag. It highlights the
 * keyword in the contact and shop names, colours incomplete customers, shows up to two tags and
 * sets up the checkbox. Row taps go through CustomerClickListener to handleItemSelected, which
 * either returns the picked customer to the host CustomerWithContactSearchAct or toggles the
 * username in checkedMap. Each multi-select change calls submitResult on that activity, so the
 * listener must be that activity.
 */
package app.customer.select;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import androidx.collection.ArrayMap;

import com.zalterel.dblib.dao.Customer;
import com.zalterel.dblib.model.CustomerTag;
import com.zenvarix.customer.ui.CustomerWithContactSearchAct;

import app.core.CommonUtils;
import res.ColorRes;
import app.res9.LayoutRes;

import app.customer.holder.ApplyHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CustomerSearchAdapter extends BaseAdapter {
    private int mode; // 展示的模式：1 单选，2 多选
    private Context context;
    private OnSelectListener listener;
    /**
     * Keys are the selected usernames. setCheckedMap and getCheckedMap hand over the same map
     * object, not a copy.
     */
    private HashMap<String, Boolean> checkedMap = new HashMap<>(); // 被选中的联系人
    private ArrayMap<String, Boolean> disabledUsers;

    /**
     * getCount reads this list's current size, so it must not be null.
     */
    private ArrayList<Customer> customers;
    /**
     * While this is null, getView fills nothing in the row and only returns the view.
     */
    private String keyword;

    public interface OnSelectListener {
    }

    public CustomerSearchAdapter(Context context, ArrayList<Customer> customers, int mode) {
        this.context = context;
        this.customers = customers;
        this.mode = mode;
    }

    public void setCheckedMap(HashMap<String, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }

    public HashMap<String, Boolean> getCheckedMap() {
        return checkedMap;
    }

    public void setDisabledUsers(ArrayMap<String, Boolean> disabledUsers) {
        this.disabledUsers = disabledUsers;
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return customers.size();
    }

    @Override
    public Object getItem(int position) {
        // Only the upper bound is checked: a position past the end yields null instead of
        // throwing.
        if (position < customers.size()) {
            return customers.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the row's place in the list, not the
        // customer.
        return position;
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ApplyHolder applyHolder = null;
        // The holder is made once for each inflated row and kept as its tag, so reused rows skip
        // the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutRes.item_customer_content_crm, parent, false);
            applyHolder = new ApplyHolder(convertView, mode == 2);
            convertView.setTag(applyHolder);
        } else {
            applyHolder = (ApplyHolder) convertView.getTag();
        }

        Customer contact = customers.get(position);
        if(keyword!=null){
            // Both names are highlighted ignoring case, in colour C7, against the same keyword.
            CommonUtils.highlightTextIgnoreCase(applyHolder.tvContact, context.getResources().getColor(ColorRes.C7),
                    contact.getContacts_name(), keyword);
            CommonUtils.highlightTextIgnoreCase(applyHolder.tvCompany, context.getResources().getColor(ColorRes.C7),
                    contact.getShop_name(), keyword);
            applyHolder.extraView.setVisibility(View.GONE);
            if (contact.getIs_complete() == 1) {
                applyHolder.incompleteHint.setVisibility(View.GONE);
                applyHolder.tvCompany.setTextColor(context.getResources().getColor(ColorRes.C_333333));
                applyHolder.tvContact.setTextColor(context.getResources().getColor(ColorRes.C_999999));
            } else {
                applyHolder.incompleteHint.setVisibility(View.VISIBLE);
                applyHolder.tvCompany.setTextColor(context.getResources().getColor(ColorRes.text_red_disable));
                applyHolder.tvContact.setTextColor(context.getResources().getColor(ColorRes.C5));
            }
            // Unlike the indexed contact list, tags show for any customer here: at most the first
            // two, and both views are hidden when there are none.
            List<CustomerTag> customer_tags=contact.getCustomer_tags();
            if(customer_tags!=null && !customer_tags.isEmpty()){
                applyHolder.tvTagFirst.setText(customer_tags.get(0).tagName);
                applyHolder.tvTagFirst.setVisibility(View.VISIBLE);
                if(customer_tags.size()>1){
                    applyHolder.tvTagSecond.setVisibility(View.VISIBLE);
                    applyHolder.tvTagSecond.setText(customer_tags.get(1).tagName);
                }else{
                    applyHolder.tvTagSecond.setVisibility(View.GONE);
                }
            }
            else{
                applyHolder.tvTagFirst.setVisibility(View.GONE);
                applyHolder.tvTagSecond.setVisibility(View.GONE);
            }
            // The checkbox is shown, with its listener and state, only in
            // mode 2.
            applyHolder.checkBox.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
            if (mode == 2) {
                // The box has already toggled when this runs, so its new state goes into
                // checkedMap and the result is submitted right away.
                applyHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String userName = contact.getUser_name();
                        if (((CheckBox) v).isChecked()) {
                            checkedMap.put(userName, true);
                        } else {
                            checkedMap.remove(userName);
                        }
                        ((CustomerWithContactSearchAct) listener).submitResult();
                    }
                });
                // Checks run in the same priority as the indexed list. A selected customer shows
                // checked and enabled. Failing that, a disabled complete customer is checked but
                // locked, a complete one is unchecked and enabled, and an incomplete one is
                // unchecked and locked.
                if (checkedMap.containsKey(contact.getUser_name())) {
                    applyHolder.checkBox.setEnabled(true);
                    applyHolder.checkBox.setChecked(true);
                } else if (contact.getIs_complete() == 1) {
                    if (disabledUsers != null && disabledUsers.containsKey(contact.getUser_name())) {
                        applyHolder.checkBox.setEnabled(false);
                        applyHolder.checkBox.setChecked(true);
                    } else {
                        applyHolder.checkBox.setEnabled(true);
                        applyHolder.checkBox.setChecked(false);
                    }
                } else {
                    applyHolder.checkBox.setEnabled(false);
                    applyHolder.checkBox.setChecked(false);
                }
            }
            // A new listener is built on each bind with this row's customer and holder, so a
            // reused view acts on the item it now shows.
            applyHolder.itemView.setOnClickListener(new CustomerClickListener(this, contact, applyHolder));
        }
        return convertView;
    }

    /**
     * Static, so that CustomerClickListener can reach the adapter's private mode, listener,
     * disabledUsers and checkedMap. In mode 1 it sends username, contact name, nickname and shop
     * name back with RESULT_OK and finishes the activity; with no listener nothing happens.
     */
    static void handleItemSelected(CustomerSearchAdapter adapter, String userName, CheckBox checkBox, String contactName, String nickName, String companyName) {
        if (adapter.mode == 1) {
            if (adapter.listener != null) {
                Activity activity = (CustomerWithContactSearchAct) adapter.listener;
                Intent result = new Intent();
                result.putExtra("extra_im_account", userName);
                result.putExtra("extra_im_name", contactName);
                result.putExtra("extra_im_nickname", nickName);
                result.putExtra("extra_im_company_name", companyName);
                activity.setResult(Activity.RESULT_OK, result);
                activity.finish();
            }
        } else {
            // Disabled users are ignored. Otherwise the checkbox and checkedMap flip together: an
            // unchecked box becomes checked and the username maps to true, or the reverse.
            // submitResult then runs on the activity.
            if (adapter.disabledUsers != null && adapter.disabledUsers.containsKey(userName)) {
            } else {
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    adapter.checkedMap.remove(userName);
                } else {
                    checkBox.setChecked(true);
                    adapter.checkedMap.put(userName, true);
                }
                ((CustomerWithContactSearchAct) adapter.listener).submitResult();
            }
        }
    }
}

/*
 * Binds customer contacts into an index-sectioned list and lets the user pick one contact or
 * several. onCreateContentViewHolder builds an ApplyHolder for each row. onBindContentViewHolder
 * fills it from a CustomerBean, dims incomplete contacts and installs the click handlers. In
 * single-select mode a row tap returns the contact to the host ContactsSelectAct as an activity
 * result and closes it. In multi-select mode, row and checkbox taps add or remove the username in
 * checkedMap and ask that activity to refresh its done button, so the listener must be the
 * ContactsSelectAct itself.
 */
package app.customer.select;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetro.customer.model.CustomerBean;
import com.sydetro.customer.model.CustomerLabelBean;
import com.zenvarix.customer.ui.ContactsSelectAct;

import me.yokeyword.indexablerv.IndexableEntity;
import app.customer.holder.ApplyHolder;
import res.ColorRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;

import java.util.HashMap;
import java.util.List;

public final class ContactSelectAdapter extends me.yokeyword.indexablerv.IndexableAdapter {
    private int mode; // 展示的模式：1 单选，2 多选
    private Context context;
    private OnSelectListener listener;
    /**
     * Keys are usernames, and a key being present means the contact is selected; this class only
     * ever writes true as the value. setCheckedMap and getCheckedMap pass the same map object, so
     * the caller and the adapter share one selection.
     */
    private HashMap<String, Boolean> checkedMap = new HashMap<>(); // 被选中的联系人
    /**
     * Usernames that may not be toggled; null means no contact is disabled. Only the keys are
     * read.
     */
    private ArrayMap<String, Boolean> disabledUsers;

    /**
     * Has no methods: the adapter casts the listener to ContactsSelectAct to call updateDoneButton
     * or to finish it.
     */
    public interface OnSelectListener {
    }

    public ContactSelectAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    /**
     * Swaps in the whole selection and refreshes the done button at once, so the button reflects
     * the new map; with no listener the map is only stored.
     */
    public void setCheckedMap(HashMap<String, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
        if (listener != null) {
            ((ContactsSelectAct) listener).updateDoneButton();
        }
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
    public RecyclerView.ViewHolder onCreateContentViewHolder(final ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.item_customer_content_crm, parent, false);
        // Passes true to ApplyHolder only in multi-select mode (mode 2).
        return new ApplyHolder(view, mode == 2);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, IndexableEntity item) {
        final CustomerBean contact = (CustomerBean) item;
        final ApplyHolder applyHolder = (ApplyHolder) holder;
        applyHolder.tvCompany.setText(contact.companyName);
        applyHolder.tvContact.setText(contact.contactName);

        // extraView is hidden on every row. Complete contacts get the normal colours and no hint;
        // incomplete ones show incompleteHint in the disabled colours, and their taps are ignored
        // below.
        applyHolder.extraView.setVisibility(View.GONE);
        if (contact.isInfoComplete()) {
            applyHolder.incompleteHint.setVisibility(View.GONE);
            applyHolder.tvCompany.setTextColor(context.getResources().getColor(ColorRes.C_333333));
            applyHolder.tvContact.setTextColor(context.getResources().getColor(ColorRes.C_999999));
        } else {
            applyHolder.incompleteHint.setVisibility(View.VISIBLE);
            applyHolder.tvCompany.setTextColor(context.getResources().getColor(ColorRes.text_red_disable));
            applyHolder.tvContact.setTextColor(context.getResources().getColor(ColorRes.C5));
        }

        List<CustomerLabelBean> customerLabelBeans = contact.customerTags;
        // Tags show only for retailers, at most two: a retailer with three tags shows the first
        // two, one with a single tag shows tvTagFirst only. Every branch sets both views, so a
        // recycled row never keeps old tags.
        if (contact.isRetailer() && customerLabelBeans != null && !customerLabelBeans.isEmpty()) {
            applyHolder.tvTagFirst.setText(customerLabelBeans.get(0).tagName);
            applyHolder.tvTagFirst.setVisibility(View.VISIBLE);
            if (contact.customerTags.size() > 1) {
                applyHolder.tvTagSecond.setVisibility(View.VISIBLE);
                applyHolder.tvTagSecond.setText(contact.customerTags.get(1).tagName);
            } else {
                applyHolder.tvTagSecond.setVisibility(View.GONE);
            }
        } else {
            applyHolder.tvTagFirst.setVisibility(View.GONE);
            applyHolder.tvTagSecond.setVisibility(View.GONE);
        }

        applyHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Incomplete contacts can't be chosen in either mode.
                if (!contact.isInfoComplete()) {
                    return;
                }
                String userName =contact.username;
                CheckBox checkBox = applyHolder.checkBox;
                // Single select returns the username, the contact name (sent as both name and
                // nickname) and the company name with RESULT_OK, then finishes the activity;
                // without a listener the tap does nothing.
                if (mode == 1) {
                    if (listener != null) {
                        Activity activity = (ContactsSelectAct) listener;
                        Intent result = new Intent();
                        result.putExtra("extra_im_account", userName);
                        result.putExtra("extra_im_name", contact.contactName);
                        result.putExtra("extra_im_nickname", contact.contactName);
                        result.putExtra("extra_im_company_name", contact.companyName);
                        activity.setResult(Activity.RESULT_OK, result);
                        activity.finish();
                    }
                } else {
                    // Disabled users are left unchanged. Otherwise the tap flips the checkbox and
                    // applies the same change to checkedMap, so the box and the map stay in step.
                    if (disabledUsers != null && disabledUsers.containsKey(userName)) {
                    } else {
                        if (checkBox.isChecked()) {
                            checkBox.setChecked(false);
                            checkedMap.remove(userName);
                        } else {
                            checkBox.setChecked(true);
                            checkedMap.put(userName, true);
                        }
                        if (listener != null) {
                            ((ContactsSelectAct) listener).updateDoneButton();
                        }
                    }
                }
            }
        });

        if (mode == 2) {
            applyHolder.checkBox.setVisibility(View.VISIBLE);
            // By the time this runs the checkbox has already toggled itself, so its new state is
            // copied into checkedMap.
            applyHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String userName = contact.username;
                    if (((CheckBox) v).isChecked()) {
                        checkedMap.put(userName, true);
                    } else {
                        checkedMap.remove(userName);
                    }
                    if (listener != null) {
                        ((ContactsSelectAct) listener).updateDoneButton();
                    }
                }
            });

            // Checks run in priority order. A contact already in checkedMap shows checked and
            // enabled, even if it is also disabled. Failing that, a complete but disabled contact
            // is checked and locked, a complete one is unchecked and enabled, and an incomplete
            // one is unchecked and locked.
            if (checkedMap.containsKey(contact.username)) {
                applyHolder.checkBox.setEnabled(true);
                applyHolder.checkBox.setChecked(true);
            } else if (contact.isInfoComplete()) {
                if (disabledUsers != null && disabledUsers.containsKey(contact.username)) {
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
        } else {
            // In single select there is no checkbox; the row tap alone picks the contact.
            applyHolder.checkBox.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Title rows show the section string that the list passes to onBindTitleViewHolder.
        View view = LayoutInflater.from(context).inflate(LayoutRes.item_common_index, parent, false);
        return new IndexHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexHolder) holder).title.setText(indexTitle);
    }

    /**
     * Caches the one TextView of a section title row.
     */
    private final class IndexHolder extends RecyclerView.ViewHolder {
        TextView title;

        public IndexHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(ResourceIds.tv_index);
        }
    }
}

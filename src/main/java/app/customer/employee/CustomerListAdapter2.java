package app.customer.employee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sydetro.customer.model.DorleRexItemBean;

import java.util.List;

import app.core.CommonUtils;
import app.res9.ColorRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;

/**
 * Search results of the abroad customer list: partner names with the typed keyword highlighted,
 * and the check mark on the customer that is checked.
 */
public class CustomerListAdapter2 extends BaseAdapter {
    private final Context context;
    private final List<DorleRexItemBean> customers;
    private String keyword;

    public CustomerListAdapter2(Context context, List<DorleRexItemBean> customers) {
        this.context = context;
        this.customers = customers;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getCount() {
        return customers == null ? 0 : customers.size();
    }

    @Override
    public Object getItem(int position) {
        return customers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutRes.item_abroad_customer_content, parent, false);
        }
        DorleRexItemBean bean = customers.get(position);
        TextView nameView = convertView.findViewById(ResourceIds.tv_name);
        CommonUtils.highlightTextIgnoreCase(nameView, ContextCompat.getColor(context, ColorRes.customer_textbtn_blue), bean.partnerName, keyword);
        convertView.findViewById(ResourceIds.iv_check).setVisibility(bean.isChecked ? View.VISIBLE : View.GONE);
        return convertView;
    }
}

package com.zenvarix.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalterel.dblib.dao.Customer;

import java.util.ArrayList;

import app.core.CommonUtils;
import app.customer.holder.ApplyHolder;
import app.res9.LayoutRes;
import res.ColorRes;

/**
 * The customer search's results over the list it is given: each shop and its contact with the
 * searched words highlighted, and the hint of a shop whose information is incomplete.
 */
public class CustomerSearchAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Customer> customers;
    private String keyword = "";

    public CustomerSearchAdapter(Context context, ArrayList<Customer> customers) {
        this.context = context;
        this.customers = customers;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
    }

    @Override
    public int getCount() {
        return customers.size();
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
            convertView = LayoutInflater.from(context).inflate(LayoutRes.item_customer_content_crm, parent, false);
            convertView.setTag(new ApplyHolder(convertView, false));
        }
        ApplyHolder holder = (ApplyHolder) convertView.getTag();
        Customer customer = customers.get(position);
        int highlight = context.getResources().getColor(ColorRes.C7);
        CommonUtils.highlightTextIgnoreCase(holder.tvCompany, highlight, customer.getShop_name(), keyword);
        CommonUtils.highlightTextIgnoreCase(holder.tvContact, highlight, customer.getContacts_name(), keyword);
        holder.extraView.setVisibility(View.GONE);
        holder.tvTagFirst.setVisibility(View.GONE);
        holder.tvTagSecond.setVisibility(View.GONE);
        holder.incompleteHint.setVisibility(customer.getIs_complete() == 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }
}

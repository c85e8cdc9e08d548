/*
 * Shows enterprise customers as a list that mixes two row types. Type 0 is a header with an
 * authorisation status, and type 1 is a content row for one customer. Each element is an
 * EnterpriseCustomerItem, and its view type picks the branch in convert. Each branch caches a
 * small holder of looked-up views on the row's associated object, so findViewById runs only once
 * per row view. Content rows also read the shop type from the SessionManager session, and compare
 * the item with the last data element to decide whether the divider shows.
 */
package com.zenvarix.app.workreport.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.app.workreport.model.EnterpriseCustomerInfo;
import com.zenvarix.app.workreport.model.EnterpriseCustomerItem;
import com.zenvarix.basic.SessionManager;

import app.res5.ViewIds;
import res.LayoutIds;
import app.res5.StringIds;

import java.util.List;

/**
 * 企业客户列表适配器
 */
public class EnterpriseCustomerListAdapter
        extends BaseMultiItemQuickAdapter {
    /**
     * The view type each item reports chooses the layout. Type 0 inflates the header item and type
     * 1 inflates the content item.
     */
    public EnterpriseCustomerListAdapter(List data) {
        super(data);
        addItemType(0, LayoutIds.enterprise_customer_list_header_item);
        addItemType(1, LayoutIds.enterprise_customer_list_content_item);
    }

    @Override protected final void convert(BaseViewHolder helper, Object item) {
        EnterpriseCustomerItem customerItem = (EnterpriseCustomerItem) item;

        switch (helper.getItemViewType()) {
            case 0: {
                HeaderViewHolder holder;

                // The first bind of a row view creates the holder and attaches it. Later binds of
                // the same recycled view reuse it. The instanceof test makes sure a header holder
                // is never taken for the other type.
                if (helper.getAssociatedObject() == null || !(helper.getAssociatedObject() instanceof HeaderViewHolder)) {
                    holder = new HeaderViewHolder(helper.getConvertView());
                    helper.setAssociatedObject(holder);
                } else {
                    holder = (HeaderViewHolder) helper.getAssociatedObject();
                }

                int itemStatus = customerItem.getItemStatus();
                // Status 0, 1 and 2 map to the waiting, succeeded and failed authorisation texts.
                // Any other value leaves the header text as it was.
                switch (itemStatus) {
                    case 0:
                        holder.headerText.setText(StringIds.waiting_for_auth);
                        break;
                    case 1:
                        holder.headerText.setText(StringIds.successed_for_auth);
                        break;
                    case 2:
                        holder.headerText.setText(StringIds.failed_for_auth);
                        break;
                }
                break;
            }
            case 1: {
                ContentViewHolder holder;
                if (helper.getAssociatedObject() == null || !(helper.getAssociatedObject() instanceof ContentViewHolder)) {
                    holder = new ContentViewHolder(helper.getConvertView());
                    helper.setAssociatedObject(holder);
                } else {
                    holder = (ContentViewHolder) helper.getAssociatedObject();
                }
                EnterpriseCustomerInfo customerInfo = customerItem.getEnterpriseCustomerInfo();
                // A null manager name shows as "暂无". Names longer than three characters are cut to
                // three and get "...", so "ABCDE" becomes "ABC...".
                String adminName = customerInfo.managerName != null ? customerInfo.managerName : "暂无";
                if (adminName.length() > 3) {
                    adminName = adminName.substring(0, 3) + "...";
                }

                holder.enterpriseNameText.setText(customerInfo.enterpriseName);
                holder.introText.setText(customerInfo.enterpriseName.substring(0, 1));
                holder.adminNameText.setText(adminName);

                // The associated-sale label and name show only when the session's shop type is 1.
                // The seller name follows the same null and three-character rules as the manager
                // name.
                if (SessionManager.getInstance().getInitInfo().shopType == 1) {
                    holder.associateSaleText.setVisibility(View.VISIBLE);
                    holder.associateSaleNameText.setVisibility(View.VISIBLE);
                    String seller = customerInfo.seller != null ? customerInfo.seller : "暂无";
                    if (seller.length() > 3) {
                        seller = seller.substring(0, 3) + "...";
                    }
                    holder.associateSaleNameText.setText(seller);
                } else {
                    holder.associateSaleText.setVisibility(View.GONE);
                    holder.associateSaleNameText.setVisibility(View.GONE);
                }

                // The divider view is hidden only for the row whose item is the same object as the
                // last data element. Every other content row shows it.
                int lastItemIndex = getItemCount() - 1;
                if (customerItem == getData().get(lastItemIndex)) {
                    holder.lineLeftMargin.setVisibility(View.GONE);
                } else {
                    holder.lineLeftMargin.setVisibility(View.VISIBLE);
                }
                break;
            }
        }

    }

    /**
     * Holds the header row's title view, looked up once per row view.
     */
    final class HeaderViewHolder {
        public TextView headerText;

        public HeaderViewHolder(View itemView) {
            headerText = itemView.findViewById(ViewIds.item_header);
        }
    }

    /**
     * Holds the content row's views, looked up once per row view. Their visibility and text are
     * rewritten on every bind.
     */
    final class ContentViewHolder {
        public TextView introText;
        public TextView enterpriseNameText;
        public TextView adminNameText;
        public TextView associateSaleNameText;
        public TextView associateSaleText;
        private View lineLeftMargin;

        public ContentViewHolder(View itemView) {
            introText = itemView.findViewById(ViewIds.item_enterprise_name_intro);
            enterpriseNameText = itemView.findViewById(ViewIds.item_enterprise_name);
            adminNameText = itemView.findViewById(ViewIds.item_admin_name);
            associateSaleNameText = itemView.findViewById(ViewIds.item_associate_sale_name);
            associateSaleText = itemView.findViewById(ViewIds.item_associate_sale);
            lineLeftMargin = itemView.findViewById(ViewIds.item_line_left_margin);
        }
    }
}

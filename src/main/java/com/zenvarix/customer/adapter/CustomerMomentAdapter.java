/*
 * Binds CustomerMomentBean rows into a MomentViewHolder that caches its views. Each optional part
 * (second description, image and link) is shown only when its field is non-empty. Clicking the
 * link goes through DispatchClickListener to onLinkClick, then openJumpLink, which routes
 * androidJumpLink with RouterHelper. A RouterPathException is caught and printed, so a bad link
 * leaves the screen unchanged.
 */
package com.zenvarix.customer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.core.CommonUtils;
import app.core.RouterHelper;
import app.res9.LayoutRes;
import app.res9.ResourceIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.app.workreport.layout.DispatchClickListener;
import com.zenvarix.customer.bean.CustomerMomentBean;
import com.zenvarix.exception.RouterPathException;
import com.zenvarix.uicomp.widget.CharacterImageView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CustomerMomentAdapter extends BaseQuickAdapter {
    /**
     * Looks up every child view once when the holder is created, so convert does not repeat
     * findViewById.
     */
    static final class MomentViewHolder extends BaseViewHolder {
        private CharacterImageView avatarView;
        private TextView companyView;
        private TextView contentView;
        private TextView labelView;
        private TextView linkView;
        private TextView nameView;
        private TextView secondDescView;
        private SimpleDraweeView imageView;
        private TextView timeView;

        public MomentViewHolder(View view) {
            super(view);
            this.avatarView = view.findViewById(ResourceIds.img_head);
            this.nameView = view.findViewById(ResourceIds.tv_name);
            this.labelView = view.findViewById(ResourceIds.tv_label);
            this.companyView = view.findViewById(ResourceIds.tv_company);
            this.contentView = view.findViewById(ResourceIds.tv_content);
            this.imageView = view.findViewById(ResourceIds.img_content);
            this.linkView = view.findViewById(ResourceIds.tv_link);
            this.timeView = view.findViewById(ResourceIds.tv_time);
            this.secondDescView = view.findViewById(ResourceIds.tv_second_desc);
        }
    }

    public CustomerMomentAdapter(List list) {
        super(LayoutRes.item_customer_moment, list);
    }

    /**
     * Needed so the cast to MomentViewHolder in convert holds for every row.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MomentViewHolder(view);
    }

    /**
     * Static bridge for the click listener; the clicked view is not used.
     */
    public static void onLinkClick(CustomerMomentAdapter customerMomentAdapter, CustomerMomentBean customerMomentBean, View view) {
        customerMomentAdapter.openJumpLink(customerMomentBean);
    }

    private void openJumpLink(CustomerMomentBean customerMomentBean) {
        try {
            // Navigation runs with this adapter's context and a RouteLostCallback built on this
            // adapter.
            RouterHelper.toPostcard(customerMomentBean.androidJumpLink).navigation(this.mContext, new RouteLostCallback(this));
        } catch (RouterPathException e3) {
            e3.printStackTrace();
        }
    }

    @Override
    protected final void convert(BaseViewHolder baseViewHolder, Object obj) {
        MomentViewHolder momentViewHolder = (MomentViewHolder) baseViewHolder;
        final CustomerMomentBean customerMomentBean = (CustomerMomentBean) obj;
        // The avatar URL is built from username; nickname is passed alongside it.
        momentViewHolder.avatarView.showAvatar(CommonUtils.getPersonAvatarUrl(customerMomentBean.username, false), customerMomentBean.nickname);
        momentViewHolder.nameView.setText(customerMomentBean.nickname);
        momentViewHolder.labelView.setText(customerMomentBean.shopLevelTitle);
        momentViewHolder.companyView.setText(customerMomentBean.partnerName);
        momentViewHolder.contentView.setText(customerMomentBean.dynamicContent);
        // Rows are recycled, so each optional part sets visibility in both branches; otherwise a
        // reused row would keep the previous row's state.
        if (TextUtils.isEmpty(customerMomentBean.secondDescription)) {
            momentViewHolder.secondDescView.setVisibility(View.GONE);
        } else {
            momentViewHolder.secondDescView.setVisibility(View.VISIBLE);
            momentViewHolder.secondDescView.setText(customerMomentBean.secondDescription);
        }
        if (TextUtils.isEmpty(customerMomentBean.dynamicImage)) {
            momentViewHolder.imageView.setVisibility(View.GONE);
        } else {
            momentViewHolder.imageView.setVisibility(View.VISIBLE);
            momentViewHolder.imageView.setImageURI(customerMomentBean.dynamicImage);
        }
        // When the link is hidden its old click listener stays attached, but the view is gone and
        // cannot be clicked.
        if (TextUtils.isEmpty(customerMomentBean.androidJumpLink)) {
            momentViewHolder.linkView.setVisibility(View.GONE);
        } else {
            momentViewHolder.linkView.setVisibility(View.VISIBLE);
            momentViewHolder.linkView.setOnClickListener(new DispatchClickListener(this, customerMomentBean, 1));
        }
        momentViewHolder.timeView.setText(customerMomentBean.dynamicExperienceTime);
    }
}

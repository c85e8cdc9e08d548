/*
 * Binds a sectioned home-page list whose rows are picked by view type: material carousels, course
 * tiles, operation cards in full, half and quarter widths, application-status rows, a banner and
 * an approval-pending row. convert dispatches on the item's view type to a bind helper, and
 * convertHead fills the section headers. Before binding, every row calls applyFullSpanMargins,
 * which decides whether it spans the whole staggered-grid row. Several row types cache a holder
 * object on the view holder so the holder is built once and reused on later binds. The
 * approval-pending row is inserted, updated or removed at a position that must first be supplied
 * through setApprovalPendingPosition.
 */
package com.brarofen.abroad.adapter;

import app.util.ActivityUtil;
import app.util.DensityUtil;
import app.util.ToastUtils;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.brivirel.material.MaterialListActivity;
import com.brivirel.material.bean.MaterialBean;
import com.zenvarix.exception.RouterPathException;
import com.zenvarix.model.CourseInfo;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.zenvarix.uicomp.widget.indicator.CustomRectangleIndicator;
import com.brarofen.abroad.R;
import com.brarofen.abroad.constant.HomeAdapterViewType;
import com.brarofen.abroad.entity.AbroadHomeItemEntity;
import com.brarofen.abroad.model.AbroadHomePageBean;
import com.brarofen.abroad.model.ApprovalPendingBean;
import com.brarofen.abroad.model.StateCollectBean;
import com.brarofen.abroad.widget.home.FullBigWheelComponent;
import com.brarofen.abroad.widget.home.FullInstallIncentiveComponent;
import com.brarofen.abroad.widget.home.FullInviteFriendsComponent;
import com.brarofen.abroad.widget.home.FullJoinUsComponent;
import com.brarofen.abroad.widget.home.FullJumpPageComponent;
import com.brarofen.abroad.widget.home.FullMDIncentiveComponent;
import com.brarofen.abroad.widget.home.FullOperationBundleComponent;
import com.brarofen.abroad.widget.home.FullRushBuyComponent;
import com.brarofen.abroad.widget.home.FullSaleIncentiveComponent;
import com.brarofen.abroad.widget.home.HalfBigWheelComponent;
import com.brarofen.abroad.widget.home.HalfInstallIncentiveComponent;
import com.brarofen.abroad.widget.home.HalfInviteFriendsComponent;
import com.brarofen.abroad.widget.home.HalfJumpPageComponent;
import com.brarofen.abroad.widget.home.HalfMDIncentiveComponent;
import com.brarofen.abroad.widget.home.HalfOperationBundleComponent;
import com.brarofen.abroad.widget.home.HalfRushBuyComponent;
import com.brarofen.abroad.widget.home.HalfSaleIncentiveComponent;
import com.brarofen.abroad.widget.home.QuarterBigWheelComponent;
import com.brarofen.abroad.widget.home.QuarterInstallIncentiveComponent;
import com.brarofen.abroad.widget.home.QuarterInviteFriendsComponent;
import com.brarofen.abroad.widget.home.QuarterJumpPageComponent;
import com.brarofen.abroad.widget.home.QuarterMDIncentiveComponent;
import com.brarofen.abroad.widget.home.QuarterOperationBundleComponent;
import com.brarofen.abroad.widget.home.QuarterRushBuyComponent;
import com.brarofen.abroad.widget.home.QuarterSaleIncentiveComponent;
import com.youth.banner.config.IndicatorConfig;

import java.util.List;

import abroad.home.widget.BannerHolder;
import abroad.home.widget.MaterialItemHolder;
import abroad.home.widget.MaterialListHolder;
import abroad.home.widget.NoticeBannerAdapter;
import abroad.home.widget.OnMaterialSelectedListener;
import abroad.home.widget.PendingApprovalHolder;
import abroad.home.widget.SectionItemClickListener;
import abroad.home.widget.StatusItemHolder;
import app.clicklistener.ActivityClickListener;
import app.clicklistener.ViewClickListener;
import app.clicklistener2.ClickDispatcher;
import app.common.StringUtils;
import app.core.RouterHelper;
import app.common.CollectionUtil;

/**
 * Holds the material-selection listener and the index in mData where the approval-pending row
 * belongs. That index is -1 until a caller sets it, and while it is -1 updateApprovalPendingTotal
 * does nothing.
 */
public class AbroadHomeSectionAdapter extends BaseSectionMultiItemQuickAdapter<AbroadHomeItemEntity, BaseViewHolder> {
    /**
     * Read only when a material-list row is bound, so setting it later affects only rows bound
     * after that.
     */
    private OnMaterialSelectedListener itemListener;
    /**
     * An index into mData, not an adapter position. Every notify call adds getHeaderLayoutCount()
     * to it to get the adapter position.
     */
    private int approvalPendingPosition = -1;
    /**
     * The section-header layout is given to the base class, and each HomeAdapterViewType value
     * registers its view type with its layout, so each type convert handles has a layout to
     * inflate.
     */
    public AbroadHomeSectionAdapter(List<AbroadHomeItemEntity> data) {
        super(R.layout.item_home_section_header, data);
        HomeAdapterViewType[] types = HomeAdapterViewType.values();
        for (HomeAdapterViewType type : types){
            addItemType(type.getViewType(), type.getLayoutId());
        }
    }
    /**
     * Picks one binding branch by comparing the item's view type with each HomeAdapterViewType
     * value. Full-width rows pass (true, false, false) to applyFullSpanMargins. Half and quarter
     * rows pass (false, true, isPinned), so isPinned selects which side gets the wider margin. The
     * operation-card branches bind their widget only when item.t is non-null.
     */
    @Override
    protected final void convert(BaseViewHolder helper, AbroadHomeItemEntity item) {
        final int viewType = item.getItemType();
        // The material-list check is a separate if before the main else-if chain, but it cannot
        // also match a branch below because each branch tests a different view type.
        if(viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_MATERIAL_LIST.getViewType()){
            applyFullSpanMargins(helper, true, false, false);
            final MaterialListHolder tag;
            // A recycled view holder keeps the MaterialListHolder from its first bind. A new one
            // is built only when none is attached or the attached object is of another holder
            // type.
            if (helper.getAssociatedObject() != null && helper.getAssociatedObject() instanceof MaterialListHolder) {
                tag = (MaterialListHolder) helper.getAssociatedObject();
            } else {
                tag = new MaterialListHolder(helper.getConvertView());
                helper.setAssociatedObject(tag);
            }
            // itemListener is read at bind time and handed on to the inner adapter's click
            // listener.
            bindMaterialList(mContext, tag, item.t.getMaterialBean(), itemListener);
        }
        if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_COURSE.getViewType()) {
            applyFullSpanMargins(helper, false, true, item.t.isPinned);
            MaterialItemHolder tag;
            if (helper.getAssociatedObject() != null && helper.getAssociatedObject() instanceof MaterialItemHolder) {
                tag = (MaterialItemHolder) helper.getAssociatedObject();
            } else {
                tag = new MaterialItemHolder(helper.getConvertView());
                helper.setAssociatedObject(tag);
            }
            bindMaterialItem(mContext, tag, item.t.getCourseInfo());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_INVITE_FRIENDS_FULL.getViewType()) {
            applyFullSpanMargins(helper, true, false, false);
            // These card widgets are found by id in the inflated layout instead of being cached,
            // and bindData receives the item's operation bean.
            FullInviteFriendsComponent tag = helper.getView(R.id.fullinvitefriendscomponent);
            if(item.t != null)
                tag.bindData(item.t.getOperationBean());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_INVITE_FRIENDS_HALF.getViewType()) {
            applyFullSpanMargins(helper, false, true, item.t.isPinned);
            HalfInviteFriendsComponent tag = helper.getView(R.id.halfinvitefriendscomponent);
            if(item.t != null)
                tag.bindData(item.t.getOperationBean());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_INVITE_FRIENDS_QUARTER.getViewType()) {
            applyFullSpanMargins(helper, false, true, item.t.isPinned);
            QuarterInviteFriendsComponent tag = helper.getView(R.id.quarterinvitefriendscomponent);
            if(item.t != null)
                tag.bindData(item.t.getOperationBean());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_MD_INCENTIVE_FULL.getViewType()) {
            applyFullSpanMargins(helper, true, false, false);
            FullMDIncentiveComponent tag = helper.getView(R.id.fullmdincentivecomponent);
            if(item.t != null)
                tag.bindData(item.t.getOperationBean());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_MD_INCENTIVE_HALF.getViewType()) {
            applyFullSpanMargins(helper, false, true, item.t.isPinned);
            HalfMDIncentiveComponent tag = helper.getView(R.id.halfmdincentivecomponent);
            if(item.t != null)
                tag.bindData(item.t.getOperationBean());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_MD_INCENTIVE_QUARTER.getViewType()) {
            applyFullSpanMargins(helper, false, true, item.t.isPinned);
            QuarterMDIncentiveComponent tag = helper.getView(R.id.quartermdincentivecomponent);
            if(item.t != null)
                tag.bindData(item.t.getOperationBean());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_INSTALL_INCENTIVE_FULL.getViewType()) {
            applyFullSpanMargins(helper, true, false, false);
            FullInstallIncentiveComponent tag = helper.getView(R.id.fullinstallincentivecomponent);
            if(item.t != null)
                tag.bindData(item.t.getOperationBean());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_INSTALL_INCENTIVE_HALF.getViewType()) {
            applyFullSpanMargins(helper, false, true, item.t.isPinned);
            HalfInstallIncentiveComponent tag = helper.getView(R.id.halfinstallincentivecomponent);
            if(item.t != null)
                tag.bindData(item.t.getOperationBean());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_INSTALL_INCENTIVE_QUARTER.getViewType()) {
            applyFullSpanMargins(helper, false, true, item.t.isPinned);
            QuarterInstallIncentiveComponent tag = helper.getView(R.id.quarterinstallincentivecomponent);
            if(item.t != null)
                tag.bindData(item.t.getOperationBean());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_SALE_INCENTIVE_FULL.getViewType()) {
            applyFullSpanMargins(helper, true, false, false);
            FullSaleIncentiveComponent tag = helper.getView(R.id.fullsaleincentivecomponent);
            if(item.t != null)
                tag.bindData(item.t.getOperationBean());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_SALE_INCENTIVE_HALF.getViewType()) {
            applyFullSpanMargins(helper, false, true, item.t.isPinned);
            HalfSaleIncentiveComponent tag = helper.getView(R.id.halfsaleincentivecomponent);
            if(item.t != null)
                tag.bindData(item.t.getOperationBean());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_SALE_INCENTIVE_QUARTER.getViewType()) {
            applyFullSpanMargins(helper, false, true, item.t.isPinned);
            QuarterSaleIncentiveComponent tag = helper.getView(R.id.quartersaleincentivecomponent);
            if(item.t != null)
                tag.bindData(item.t.getOperationBean());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_BIG_WHEEL_FULL.getViewType()) {
            applyFullSpanMargins(helper, true, false, false);
            FullBigWheelComponent tag = helper.getView(R.id.fullbigwheelcomponent);
            if(item.t != null)
                tag.bindData(item.t.getOperationBean());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_BIG_WHEEL_HALF.getViewType()) {
            applyFullSpanMargins(helper, false, true, item.t.isPinned);
            HalfBigWheelComponent tag = helper.getView(R.id.halfbigwheelcomponent);
            if(item.t != null)
                tag.bindData(item.t.getOperationBean());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_BIG_WHEEL_QUARTER.getViewType()) {
            applyFullSpanMargins(helper, false, true, item.t.isPinned);
            QuarterBigWheelComponent tag = helper.getView(R.id.quarterbigwheelcomponent);
            if(item.t != null)
                tag.bindData(item.t.getOperationBean());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_RUSH_BUY_FULL.getViewType()) {
            applyFullSpanMargins(helper, true, false, false);
            FullRushBuyComponent tag = helper.getView(R.id.fullrushbuycomponent);
            if(item.t != null)
                tag.bindData(item.t.getOperationBean());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_RUSH_BUY_HALF.getViewType()) {
            applyFullSpanMargins(helper, false, true, item.t.isPinned);
            HalfRushBuyComponent tag = helper.getView(R.id.halfrushbuycomponent);
            if(item.t != null)
                tag.bindData(item.t.getOperationBean());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_RUSH_BUY_QUARTER.getViewType()) {
            applyFullSpanMargins(helper, false, true, item.t.isPinned);
            QuarterRushBuyComponent tag = helper.getView(R.id.quarterrushbuycomponent);
            if(item.t != null)
                tag.bindData(item.t.getOperationBean());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_JOIN_US_FULL.getViewType()) {
            applyFullSpanMargins(helper, true, false, false);
            FullJoinUsComponent tag = helper.getView(R.id.fulljoinuscomponent);
            if(item.t != null)
                tag.bindData(item.t.getOperationBean());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_JUMP_PAGE_FULL.getViewType()) {
            applyFullSpanMargins(helper, true, false, false);
            FullJumpPageComponent tag = helper.getView(R.id.fulljumppagecomponent);
            if(item.t != null)
                tag.bindData(item.t.getOperationBean());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_JUMP_PAGE_HALF.getViewType()) {
            applyFullSpanMargins(helper, false, true, item.t.isPinned);
            HalfJumpPageComponent tag = helper.getView(R.id.halfjumppagecomponent);
            if(item.t != null)
                tag.bindData(item.t.getOperationBean());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_JUMP_PAGE_QUARTER.getViewType()) {
            applyFullSpanMargins(helper, false, true, item.t.isPinned);
            QuarterJumpPageComponent tag = helper.getView(R.id.quarterjumppagecomponent);
            if(item.t != null)
                tag.bindData(item.t.getOperationBean());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_OPERATION_BUNDLE_FULL.getViewType()) {
            applyFullSpanMargins(helper, true, false, false);
            FullOperationBundleComponent tag = helper.getView(R.id.fulloperationbundlecomponent);
            if(item.t != null)
                tag.bindData(item.t.getOperationBean());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_OPERATION_BUNDLE_HALF.getViewType()) {
            applyFullSpanMargins(helper, false, true, item.t.isPinned);
            HalfOperationBundleComponent tag = helper.getView(R.id.halfoperationbundlecomponent);
            if(item.t != null)
                tag.bindData(item.t.getOperationBean());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_OPERATION_BUNDLE_QUARTER.getViewType()) {
            applyFullSpanMargins(helper, false, true, item.t.isPinned);
            QuarterOperationBundleComponent tag = helper.getView(R.id.quarteroperationbundlecomponent);
            if(item.t != null)
                tag.bindData(item.t.getOperationBean());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_PARTNER_APPLY_STATUS.getViewType()) {
            applyFullSpanMargins(helper, true, false, false);
            final StatusItemHolder tag;
            if (helper.getAssociatedObject() != null && helper.getAssociatedObject() instanceof StatusItemHolder) {
                tag = (StatusItemHolder) helper.getAssociatedObject();
            } else {
                tag = new StatusItemHolder(helper.getConvertView());
                helper.setAssociatedObject(tag);
            }
            bindPartnerApply(mContext, tag, item.t.getStateBean());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_INSTALLER_APPLY_STATUS.getViewType()){
            applyFullSpanMargins(helper, true, false, false);
            bindInstallerApply(helper,item);
        }  else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_BANNER.getViewType()) {
            applyFullSpanMargins(helper, true, false, false);
            final BannerHolder tag;
            if (helper.getAssociatedObject() != null && helper.getAssociatedObject() instanceof BannerHolder) {
                tag = (BannerHolder) helper.getAssociatedObject();
            } else {
                tag = new BannerHolder(helper.getConvertView());
                helper.setAssociatedObject(tag);
            }
            bindBannerData(mContext, tag, item.t.getBannerList());
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_APPROVAL_PENDING.getViewType()) {
            applyFullSpanMargins(helper, true, false, false);
            bindApprovalPending(helper, item);
        }
    }
    /**
     * Shows the pending total as text and attaches a click listener built with the current
     * context. The item must carry a non-null approval bean, because its total is read with no
     * check.
     */
    private void bindApprovalPending(BaseViewHolder helper, AbroadHomeItemEntity item){
        final PendingApprovalHolder tag;
        if (helper.getAssociatedObject() != null && helper.getAssociatedObject() instanceof PendingApprovalHolder) {
            tag = (PendingApprovalHolder) helper.getAssociatedObject();
        } else {
            tag = new PendingApprovalHolder(helper.getConvertView());
            helper.setAssociatedObject(tag);
        }
        Context context = mContext;
        ApprovalPendingBean approvalPendingBean = item.t.getApprovalBean();
        tag.pendingCount.setText(String.valueOf(approvalPendingBean.total));
        tag.approvalLayout.setOnClickListener(new ApprovalListClickListener(context));
    }

    /**
     * Keeps the approval-pending row in step with a new total, in three cases. With total 0 the
     * row is removed if present. If the row is present, its bean is changed only when the total
     * differs, so an equal value triggers no redraw. If the row is absent and the stored position
     * is set and no greater than mData.size(), a new row is inserted there.
     */
    public final void updateApprovalPendingTotal(int total) {
        if(total == 0) {
            if(isApprovalPendingItem()) {
                // Example: 1 header, position 2 and 6 data rows. The row is removed from mData,
                // leaving 5, and adapter position 3 is reported removed. Then a range starting at
                // 3 is reported changed, with length 5 - 2 plus the footer count, so the rows that
                // moved up rebind.
                mData.remove(approvalPendingPosition);
                notifyItemRemoved(approvalPendingPosition + getHeaderLayoutCount());
                notifyItemRangeChanged(approvalPendingPosition + getHeaderLayoutCount(), mData.size() - approvalPendingPosition + getFooterLayoutCount());
            }
        } else if(isApprovalPendingItem()) {
            if(mData.get(approvalPendingPosition).t != null) {
                ApprovalPendingBean approvalBean = mData.get(approvalPendingPosition).t.getApprovalBean();
                if(approvalBean != null && approvalBean.total != total) {
                    approvalBean.total = total;
                    notifyItemChanged(approvalPendingPosition + getHeaderLayoutCount());
                }
            }
        } else if(approvalPendingPosition != -1 && approvalPendingPosition <= mData.size()) {
            ApprovalPendingBean approvalPendingBean = new ApprovalPendingBean();
            approvalPendingBean.total = total;
            // The new entity is built straight from the bean, and its view type is what makes
            // isApprovalPendingItem recognise it on later calls.
            mData.add(approvalPendingPosition, new AbroadHomeItemEntity(approvalPendingBean));
            notifyItemInserted(approvalPendingPosition + getHeaderLayoutCount());
        }
    }

    /**
     * Must be called with the row's index in mData before updateApprovalPendingTotal can insert,
     * update or remove the row.
     */
    public final void setApprovalPendingPosition(int approvalPendingPosition) {
        this.approvalPendingPosition = approvalPendingPosition;
    }
    /**
     * True only when the position is set, lies inside mData, and the row there is actually the
     * approval-pending type. A stale index that now points at another row type is therefore left
     * alone.
     */
    private boolean isApprovalPendingItem() {
        return approvalPendingPosition != -1 && approvalPendingPosition < mData.size() && mData.get(approvalPendingPosition).getItemType() == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_APPROVAL_PENDING.getViewType();
    }
    /**
     * Resets every header to a default state first: title, more text, the no-content message, and
     * the empty button and share-points block hidden. A recycled header view then keeps nothing
     * from the section it showed before. Only the material and course header types change anything
     * after that.
     */
    @Override
    protected final void convertHead(final BaseViewHolder helper, AbroadHomeItemEntity item) {
        AbroadHomeItemEntity entity = item;
        helper.setText(R.id.tv_pie_header_left, entity.headerBean.getTitle())
                .setText(R.id.tv_pie_header_right, entity.headerBean.getMoreText())
                .setText(R.id.tv_empty, R.string.common_no_content)
                .setGone(R.id.btn_empty, false)
                .setGone(R.id.lay_share_points, false);
        final int viewType = item.getItemType();
        // Material headers route the more link through ClickDispatcher. BaseViewHolder.setGone(id,
        // true) makes the view visible, so with content the more link shows and the empty layout
        // hides, and without content the reverse.
        if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_HEADER_MATERIAL.getViewType()) {
            helper.setOnClickListener(R.id.tv_pie_header_right, new ClickDispatcher(this, 20));
            if (entity.headerBean.hasContent()) {
                helper.setGone(R.id.tv_pie_header_right, true);
                helper.setGone(R.id.lay_empty, false);
            } else {
                helper.setGone(R.id.tv_pie_header_right, false);
                helper.setGone(R.id.lay_empty, true);
            }

            // A positive point count shows the block with a plus sign, for example 15 becomes
            // "+15". Zero or a negative count keeps it hidden.
            if (entity.headerBean.getSharePoints() > 0) {
                helper.setGone(R.id.lay_share_points, true)
                        .setText(R.id.tv_share_points, StringUtils.newBuilder("+").append(entity.headerBean.getSharePoints()).toString());
            } else{
                helper.setGone(R.id.lay_share_points, false);
            }
        } else if (viewType == HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_HEADER_COURSE.getViewType()) {
            // Course headers pass the header entity to their click listener, which leads to
            // onMoreClicked using that entity's moreJumpUrl.
            helper.setOnClickListener(R.id.tv_pie_header_right, new SectionItemClickListener(this, entity));
            if (entity.headerBean.hasContent()) {
                helper.setGone(R.id.tv_pie_header_right, true);
                helper.setGone(R.id.lay_empty, false);
            } else {
                helper.setGone(R.id.tv_pie_header_right, false);
                helper.setGone(R.id.lay_empty, true);
            }
        }

    }
    /**
     * The holder is created and attached before the early returns. A row whose state bean is null,
     * or that should not show the installer apply, therefore still gets a cached holder, but its
     * views are not updated.
     */
    private void bindInstallerApply(BaseViewHolder helper, AbroadHomeItemEntity item){
        final ProgressItemHolder tag;
        if (helper.getAssociatedObject() != null && helper.getAssociatedObject() instanceof ProgressItemHolder) {
            tag = (ProgressItemHolder) helper.getAssociatedObject();
        } else {
            tag = new ProgressItemHolder(helper.getConvertView());
            helper.setAssociatedObject(tag);
        }
        Context context = mContext;
        StateCollectBean bean = item.t.getStateBean();
        if(bean == null) return;
        if(!bean.isShowInstallerApply()){
            return;
        }
        if(bean.applyProgressByInstallIncentive != null){
            tag.titleView.setText(bean.applyProgressByInstallIncentive.prompt);
            // Progress is a percentage of the devices needed, clamped to 0–100. For example 3 of 5
            // gives 60, and 7 of 5 gives 140, which is clamped to 100.
            float progress = bean.applyProgressByInstallIncentive.passDeviceCount*100f/bean.applyProgressByInstallIncentive.severalDevicesToBecomeInstaller;
            if(progress > 100){
                progress = 100;
            }
            if(progress < 0){
                progress = 0;
            }
            tag.progressBar.setProgress(progress);
            final String text = bean.applyProgressByInstallIncentive.passDeviceCount+"/"+bean.applyProgressByInstallIncentive.severalDevicesToBecomeInstaller;
            // highlight the passed device count in front of the slash
            int highlightLength = String.valueOf(bean.applyProgressByInstallIncentive.passDeviceCount).length();
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.C_1E53D1)), 0, highlightLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // The true flag makes 16 a size in dip rather than raw pixels.
            builder.setSpan(new AbsoluteSizeSpan(16, true), 0, highlightLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tag.currentNumView.setText(builder);
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tag.settleInButton.getLayoutParams();
        // The apply button's width is limited to between 170/390 and 290/390 of the screen width.
        // For a width of 1080 that is 470 to 803 after the int casts.
        layoutParams.matchConstraintMinWidth = (int)( (DensityUtil.getScreenWidth(context))*170/390f);
        layoutParams.matchConstraintMaxWidth = (int)( (DensityUtil.getScreenWidth(context))*290/390f);
        tag.settleInButton.setLayoutParams(layoutParams);
        tag.settleInButton.setOnClickListener(new ActivityClickListener(context, 28));
    }
    /**
     * Fills the partner-apply status row only when the bean says to show it. Status 1 shows the
     * under-review text and icon, and -1 shows the failed text with the bean's failure reason. Any
     * other status leaves the status and description views as they were from an earlier bind.
     */
    private void bindPartnerApply(Context context, StatusItemHolder tag, StateCollectBean bean){
        if(bean == null)
            return;
        if(bean.isShowPartnerApply()){
            if(bean.partnerApplyStatus == 1){
                tag.status.setText(R.string.abroad_checking);
                tag.status.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.home_partner_apply_in_process, 0, 0, 0);
                tag.desc.setText(R.string.str_abroad_apply_review_hint);
            }else if(bean.partnerApplyStatus == -1){
                tag.status.setText(R.string.str_fail_the_audit);
                tag.status.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.home_partner_apply_failed, 0, 0, 0);
                tag.desc.setText(bean.partnerApplyFailReason);
            }
            // The detail link text is the localized label plus " >". Its listener is set whenever
            // the row is shown, whatever the status.
            tag.viewDetail.setText(context.getString(R.string.str_view_details)+" >");
            tag.viewDetail.setOnClickListener(new ViewClickListener(context, 20));
        }
    }
    /**
     * A null bean or an empty news list returns before the nested RecyclerView is touched.
     * Otherwise each bind builds a new horizontal adapter over the list, and its child-click
     * listener receives the list, the selection listener and the context.
     */
    private void bindMaterialList(final Context context, MaterialListHolder holder, final AbroadHomePageBean.MaterialHomePageBean bean, final OnMaterialSelectedListener listener) {
        if (bean == null || CollectionUtil.isEmpty(bean.newsList)) {
            return;
        }
        List<MaterialBean> list = bean.newsList;
        BaseQuickAdapter<MaterialBean, AbroadHomeMaterialAdapter.MaterialItemViewHolder> adapter = new AbroadHomeMaterialAdapter.AbroadHomeMaterialItemAdapter(list);
        adapter.setOnItemChildClickListener(new MaterialItemClickListener(list, listener, context));
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        holder.recyclerView.setAdapter(adapter);
    }

    private void bindMaterialItem(final Context mContext, MaterialItemHolder tag, final CourseInfo course) {
        // The tile width is half of the screen minus 32dp, and the height is 3/4 of that, all in
        // integer steps. For a 1080 screen where 32dp is 96, (984 / 2) * 3 / 4 = 369.
        int itemSize = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 32f)) / 2 * 3 / 4;

        ViewHelper.setHeight(tag.image, itemSize);
        ViewHelper.setHeight(tag.placeholder, itemSize);
        // The small image is preferred, then the big one. If both are empty the URL is null and
        // Glide loads nothing into the view.
        String imageUrl = TextUtils.isEmpty(course.image_small) ? (TextUtils.isEmpty(course.image_big) ? null : course.image_big) : course.image_small;

        // Glide is started only while the activity behind the context is alive, because Glide.with
        // cannot be used for an activity that is finishing or destroyed.
        if (ActivityUtil.isActivityAlive(mContext)) {
            Glide.with(mContext).load(imageUrl).centerCrop().into(tag.image);
        }

        tag.content.setText(course.title);
    }
    /**
     * Returns on a null or empty banner list. Otherwise it sizes the banner to a 366:54 ratio of
     * the width left after 24dp. For 1080 pixels with 24dp as 72, (1008 * 54) / 366 gives 148.
     */
    private void bindBannerData(Context context, BannerHolder holder, List<AbroadHomePageBean.Banner> list){
        if(CollectionUtil.isEmpty(list)){
            return;
        }
        int height = (int) ((DensityUtil.getScreenWidthPixels() - DensityUtil.dp2px(context,24f))*54/366f);
        ViewHelper.setHeight(holder.banner,height);
        // Keeps every other page alive off-screen, for example 3 for 4 banners. A single banner
        // uses 1, because ViewPager2 rejects a limit of 0.
        holder.banner.getViewPager2().setOffscreenPageLimit(list.size()>1?list.size()-1:1);
        NoticeBannerAdapter bannerAdapter = new NoticeBannerAdapter(context, list);
        // An exception thrown by setAdapter is printed and not rethrown, and the remaining setup
        // still runs.
        try {
            holder.banner.setAdapter(bannerAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The banner is tied to the lifecycle only when the context is a LifecycleOwner, such as
        // an AppCompatActivity.
        if (context instanceof LifecycleOwner) {
            holder.banner.addBannerLifecycleObserver((LifecycleOwner) context);
        }
        holder.banner.setLoopTime(3000L);
        holder.banner.setIndicator(new CustomRectangleIndicator(context));
        // The indicator's bottom margin scales with the banner height, 3/54 of it. A height of 148
        // gives 8.
        holder.banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, height * 3 / 54));
    }
    /**
     * Works only under a StaggeredGridLayoutManager, and with other layout params the call does
     * nothing. Side margins are set only for rows that are not full span and ask for margins. In a
     * left-to-right layout, isFirstItem gives left 4 and right 12, and other rows get left 12 and
     * right 4. A right-to-left layout mirrors these values.
     */
    private void applyFullSpanMargins(BaseViewHolder holder, boolean isFullSpan, boolean hasVerticalMargins, boolean isFirstItem) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams slp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            slp.setFullSpan(isFullSpan);

            if (hasVerticalMargins && !isFullSpan) {
                if (ViewHelper.isRtl()) {
                    if (isFirstItem) {
                        ViewHelper.setLeftMargin(holder.itemView, 12);
                        ViewHelper.setRightMargin(holder.itemView, 4);
                    } else {
                        ViewHelper.setLeftMargin(holder.itemView, 4);
                        ViewHelper.setRightMargin(holder.itemView, 12);
                    }
                } else {
                    if (isFirstItem) {
                        ViewHelper.setLeftMargin(holder.itemView, 4);
                        ViewHelper.setRightMargin(holder.itemView, 12);
                    } else {
                        ViewHelper.setLeftMargin(holder.itemView, 12);
                        ViewHelper.setRightMargin(holder.itemView, 4);
                    }
                }
            }
        }
    }
    /**
     * Set this before the material-list rows are bound, because each bind captures the listener
     * into a new click listener.
     */
    public final void setItemListener(OnMaterialSelectedListener itemListener){
        this.itemListener = itemListener;
    }

    /**
     * Static so click dispatch code can open the material list through an adapter reference. It
     * starts MaterialListActivity from that adapter's context.
     */
    public static void openMaterialList(AbroadHomeSectionAdapter adapter) {
        Context context = adapter.mContext;
        context.startActivity(new Intent(context, MaterialListActivity.class));
    }

    /**
     * A null item is ignored. Otherwise an event is logged and the item's moreJumpUrl is opened.
     */
    public static void onMoreClicked(AbroadHomeSectionAdapter adapter, AbroadHomeItemEntity item) {
        if (item != null) {
            //埋点
            DCLogHelper.eventLog("100033");

            adapter.routeToUrl(item.moreJumpUrl);
        }
    }
    /**
     * Both failure paths show the same toast: the router's onLost callback when no route matches,
     * and a RouterPathException thrown while the postcard is built or navigated. Arrival needs no
     * further action.
     */
    private void routeToUrl(String url){
        try {
            RouterHelper.toPostcard(url).navigation(this.mContext, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }

                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    ToastUtils.showToastResId(mContext, R.string.route_failed_hint, false);
                }
            });
        } catch (RouterPathException e) {
            ToastUtils.showToastResId(this.mContext, R.string.route_failed_hint, false);
            e.printStackTrace();
        }
    }
}

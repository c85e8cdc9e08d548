/*
 * Turns each kind of home-page data into one adapter row whose view type is fixed at construction.
 * Header rows carry a SectionHeaderBean and an optional "more" link. Every other constructor wraps
 * its bean in a HomeItemData and takes its view type from HomeAdapterViewType. For operation beans
 * that choice depends on their itemType, componentsType and sizeType, and the operation
 * constructor also writes pageNeedUpdate back onto the bean it is given.
 */
package com.brarofen.abroad.entity;

import com.chad.library.adapter.base.entity.SectionMultiEntity;
import com.zenvarix.model.CourseInfo;
import com.brarofen.abroad.constant.HomeAdapterViewType;
import com.brarofen.abroad.model.AbroadHomePageBean;
import com.brarofen.abroad.model.ApprovalPendingBean;
import com.brarofen.abroad.model.HomeOperationBean;
import com.brarofen.abroad.model.StateCollectBean;

import java.util.List;

public class AbroadHomeItemEntity extends SectionMultiEntity<HomeItemData> {
    /**
     * Assigned exactly once on every constructor path, which the final modifier enforces; each
     * branch of the operation mapping must set it or the class will not compile.
     */
    private final int itemType;

    public AbroadHomeItemEntity(SectionHeaderBean header, int viewItemType) {
        this(header, viewItemType, null);
    }

    /**
     * super(true, null) marks the row as a section header with no data and no header string; the
     * header content lives in headerBean instead, and the caller supplies the view type directly.
     */
    public AbroadHomeItemEntity(SectionHeaderBean header, int viewItemType, String moreJumpUrl) {
        super(true, null);

        this.headerBean = header;
        this.itemType = viewItemType;
        this.moreJumpUrl = moreJumpUrl;
    }

    /**
     * Material rows always use the material-list view type, with no branching on the bean.
     */
    public AbroadHomeItemEntity(AbroadHomePageBean.MaterialHomePageBean materialHomePageBean) {
        super(new HomeItemData(materialHomePageBean));
        itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_MATERIAL_LIST.getViewType();
    }

    public AbroadHomeItemEntity(CourseInfo courseInfo, boolean isPinned) {
        super(new HomeItemData(courseInfo, isPinned));
        itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_COURSE.getViewType();
    }

    /**
     * The sizeType mapping repeats in every branch: 1 gives FULL, 2 gives HALF, and any other
     * value, including 0 or negatives, gives QUARTER. For example, itemType 1 with componentsType
     * 3 and sizeType 2 yields INSTALL_INCENTIVE_HALF and sets pageNeedUpdate to false.
     */
    public AbroadHomeItemEntity(HomeOperationBean operationBean, boolean isPinned) {
        super(new HomeItemData(operationBean, isPinned));

        // Integer.MAX_VALUE in itemType selects the bundle layouts; componentsType is not read
        // here, and pageNeedUpdate keeps the value the bean already had.
        if (operationBean.itemType == Integer.MAX_VALUE) {
            if (operationBean.sizeType == 1) {
                itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_OPERATION_BUNDLE_FULL.getViewType();
            } else if (operationBean.sizeType == 2) {
                itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_OPERATION_BUNDLE_HALF.getViewType();
            } else {
                itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_OPERATION_BUNDLE_QUARTER.getViewType();
            }
        } else if (operationBean.itemType == 1) {
            // Cleared first for every itemType 1 bean, then set back to true only when
            // componentsType matches none of 1 to 7.
            operationBean.pageNeedUpdate = false;
            if (operationBean.componentsType == 1) {
                if (operationBean.sizeType == 1) {
                    itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_INVITE_FRIENDS_FULL.getViewType();
                } else if (operationBean.sizeType == 2) {
                    itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_INVITE_FRIENDS_HALF.getViewType();
                } else {
                    itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_INVITE_FRIENDS_QUARTER.getViewType();
                }
            } else if (operationBean.componentsType == 2) {
                if (operationBean.sizeType == 1) {
                    itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_MD_INCENTIVE_FULL.getViewType();
                } else if (operationBean.sizeType == 2) {
                    itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_MD_INCENTIVE_HALF.getViewType();
                } else {
                    itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_MD_INCENTIVE_QUARTER.getViewType();
                }
            } else if (operationBean.componentsType == 3) {
                if (operationBean.sizeType == 1) {
                    itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_INSTALL_INCENTIVE_FULL.getViewType();
                } else if (operationBean.sizeType == 2) {
                    itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_INSTALL_INCENTIVE_HALF.getViewType();
                } else {
                    itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_INSTALL_INCENTIVE_QUARTER.getViewType();
                }
            } else if (operationBean.componentsType == 4) {
                if (operationBean.sizeType == 1) {
                    itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_SALE_INCENTIVE_FULL.getViewType();
                } else if (operationBean.sizeType == 2) {
                    itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_SALE_INCENTIVE_HALF.getViewType();
                } else {
                    itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_SALE_INCENTIVE_QUARTER.getViewType();
                }
            } else if (operationBean.componentsType == 5) {
                if (operationBean.sizeType == 1) {
                    itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_BIG_WHEEL_FULL.getViewType();
                } else if (operationBean.sizeType == 2) {
                    itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_BIG_WHEEL_HALF.getViewType();
                } else {
                    itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_BIG_WHEEL_QUARTER.getViewType();
                }
            } else if (operationBean.componentsType == 6) {
                if (operationBean.sizeType == 1) {
                    itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_RUSH_BUY_FULL.getViewType();
                } else if (operationBean.sizeType == 2) {
                    itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_RUSH_BUY_HALF.getViewType();
                } else {
                    itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_RUSH_BUY_QUARTER.getViewType();
                }
            } else if (operationBean.componentsType == 7) {
                // componentsType 7 has a single layout, so sizeType is not read.
                itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_JOIN_US_FULL.getViewType();
            } else {
                // Unknown componentsType values fall back to the jump-page layouts. For example,
                // componentsType 9 with sizeType 1 gives JUMP_PAGE_FULL and sets pageNeedUpdate to
                // true.
                operationBean.pageNeedUpdate = true;
                if (operationBean.sizeType == 1) {
                    itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_JUMP_PAGE_FULL.getViewType();
                } else if (operationBean.sizeType == 2) {
                    itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_JUMP_PAGE_HALF.getViewType();
                } else {
                    itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_JUMP_PAGE_QUARTER.getViewType();
                }
            }
        } else {
            // 其他跳转类型
            if (operationBean.sizeType == 1) {
                // pageNeedUpdate is not touched on this path, so it keeps whatever value the bean
                // arrived with.
                itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_JUMP_PAGE_FULL.getViewType();
            } else if (operationBean.sizeType == 2) {
                itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_JUMP_PAGE_HALF.getViewType();
            } else {
                itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_JUMP_PAGE_QUARTER.getViewType();
            }
        }
    }

    public AbroadHomeItemEntity(StateCollectBean stateCollectBean) {
        super(new HomeItemData(stateCollectBean));

        // Only the partner flag is tested; any bean without it, whatever else it holds, gets the
        // installer status layout.
        if (stateCollectBean.isShowPartnerApply()) {
            // 推广大使-申请中组件
            itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_PARTNER_APPLY_STATUS.getViewType();

        } else {
            // 安装工申请中组件
            itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_INSTALLER_APPLY_STATUS.getViewType();
        }
    }

    /**
     * The whole banner list becomes one row rather than one row per banner.
     */
    public AbroadHomeItemEntity(List<AbroadHomePageBean.Banner> banner) {
        super(new HomeItemData(banner));

        itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_BANNER.getViewType();
    }

    public AbroadHomeItemEntity(ApprovalPendingBean approvalBean) {
        super(new HomeItemData(approvalBean));
        itemType = HomeAdapterViewType.HOME_ADAPTER_VIEW_TYPE_ITEM_APPROVAL_PENDING.getViewType();
    }

    /**
     * Set only by the header constructors, so on data rows both stay null; they are public and
     * non-final, so callers can change them later.
     */
    public SectionHeaderBean headerBean;
    public String moreJumpUrl;

    /**
     * Returns the value chosen at construction; for header rows this is whatever viewItemType the
     * caller passed, not a fixed header type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}

/*
 * Pairs each kind of home-screen item with an integer view type and the layout resource to inflate
 * for it. Each constant carries its own code, and the two getters read back that code and layout.
 * Header constants share one section-header layout and differ only by code, so a lookup must go by
 * the code, not the layout id. Most component kinds come in full, half and quarter layout
 * variants.
 */
package com.brarofen.abroad.constant;

import androidx.annotation.LayoutRes;

import com.brarofen.abroad.R;

/**
 * 首页各个子组件的layoutId
 */
public enum HomeAdapterViewType {

    /**
     * This header layout is reused by the course, visit and meeting headers; only the view type
     * number tells them apart.
     */
    HOME_ADAPTER_VIEW_TYPE_HEADER_MATERIAL(0, R.layout.item_home_section_header),
    HOME_ADAPTER_VIEW_TYPE_ITEM_MATERIAL_LIST(1, R.layout.item_home_material_list),

    HOME_ADAPTER_VIEW_TYPE_HEADER_COURSE(2, R.layout.item_home_section_header),
    HOME_ADAPTER_VIEW_TYPE_ITEM_COURSE(3, R.layout.item_home_material_and_course),

    /**
     * The deprecated visit, meeting and last-round entries keep their codes 4 to 8, so later codes
     * stay unchanged.
     */
    @Deprecated
    HOME_ADAPTER_VIEW_TYPE_HEADER_VISIT(4, R.layout.item_home_section_header),
    @Deprecated
    HOME_ADAPTER_VIEW_TYPE_ITEM_VISIT(5, R.layout.item_recent_visit),
    @Deprecated
    HOME_ADAPTER_VIEW_TYPE_HEADER_MEETING(6, R.layout.item_home_section_header),
    @Deprecated
    HOME_ADAPTER_VIEW_TYPE_ITEM_MEETING(7, R.layout.item_recent_meeting),

    @Deprecated
    HOME_ADAPTER_VIEW_TYPE_ITEM_LAST_ROUND(8, R.layout.item_home_footer_round),

    /**
     * 首页UIComponent开始=======
     * ONE_FULL
     * ONE_HALF
     * ONE_QUARTER
     */
    HOME_ADAPTER_VIEW_TYPE_ITEM_INVITE_FRIENDS_FULL(9, R.layout.item_invite_friends_full_comp),
    /**
     * Each component kind takes three consecutive codes in the order full, half, quarter, for
     * example invite friends at 9, 10 and 11.
     */
    HOME_ADAPTER_VIEW_TYPE_ITEM_INVITE_FRIENDS_HALF(10, R.layout.item_invite_friends_half_comp),
    HOME_ADAPTER_VIEW_TYPE_ITEM_INVITE_FRIENDS_QUARTER(11, R.layout.item_invite_friends_quarter_comp),
    HOME_ADAPTER_VIEW_TYPE_ITEM_MD_INCENTIVE_FULL(12, R.layout.item_md_incentive_full_comp),
    HOME_ADAPTER_VIEW_TYPE_ITEM_MD_INCENTIVE_HALF(13, R.layout.item_md_incentive_half_comp),
    HOME_ADAPTER_VIEW_TYPE_ITEM_MD_INCENTIVE_QUARTER(14, R.layout.item_md_incentive_quarter_comp),
    HOME_ADAPTER_VIEW_TYPE_ITEM_INSTALL_INCENTIVE_FULL(15, R.layout.item_install_incentive_full_comp),
    HOME_ADAPTER_VIEW_TYPE_ITEM_INSTALL_INCENTIVE_HALF(16, R.layout.item_install_incentive_half_comp),
    HOME_ADAPTER_VIEW_TYPE_ITEM_INSTALL_INCENTIVE_QUARTER(17, R.layout.item_install_incentive_quarter_comp),
    HOME_ADAPTER_VIEW_TYPE_ITEM_SALE_INCENTIVE_FULL(18, R.layout.item_sale_incentive_full_comp),
    HOME_ADAPTER_VIEW_TYPE_ITEM_SALE_INCENTIVE_HALF(19, R.layout.item_sale_incentive_half_comp),
    HOME_ADAPTER_VIEW_TYPE_ITEM_SALE_INCENTIVE_QUARTER(20, R.layout.item_sale_incentive_quarter_comp),
    HOME_ADAPTER_VIEW_TYPE_ITEM_BIG_WHEEL_FULL(21, R.layout.item_big_wheel_full_comp),
    HOME_ADAPTER_VIEW_TYPE_ITEM_BIG_WHEEL_HALF(22, R.layout.item_big_wheel_half_comp),
    HOME_ADAPTER_VIEW_TYPE_ITEM_BIG_WHEEL_QUARTER(23, R.layout.item_big_wheel_quarter_comp),
    HOME_ADAPTER_VIEW_TYPE_ITEM_RUSH_BUY_FULL(24, R.layout.item_rush_buy_full_comp),
    HOME_ADAPTER_VIEW_TYPE_ITEM_RUSH_BUY_HALF(25, R.layout.item_rush_buy_half_comp),
    HOME_ADAPTER_VIEW_TYPE_ITEM_RUSH_BUY_QUARTER(26, R.layout.item_rush_buy_quarter_comp),
    /**
     * 首页UIComponent结束========
     */


    HOME_ADAPTER_VIEW_TYPE_ITEM_JOIN_US_FULL(27, R.layout.item_join_us_full_comp),
    /**
     * Join us has only a full variant at 27; the jump page codes continue at 28.
     */
    HOME_ADAPTER_VIEW_TYPE_ITEM_JUMP_PAGE_FULL(28, R.layout.item_jump_page_full_comp),
    HOME_ADAPTER_VIEW_TYPE_ITEM_JUMP_PAGE_HALF(29, R.layout.item_jump_page_half_comp),
    HOME_ADAPTER_VIEW_TYPE_ITEM_JUMP_PAGE_QUARTER(30, R.layout.item_jump_page_quarter_comp),

    HOME_ADAPTER_VIEW_TYPE_ITEM_OPERATION_BUNDLE_FULL(31, R.layout.item_operation_bundle_full_comp),
    HOME_ADAPTER_VIEW_TYPE_ITEM_OPERATION_BUNDLE_HALF(32, R.layout.item_operation_bundle_half_comp),
    HOME_ADAPTER_VIEW_TYPE_ITEM_OPERATION_BUNDLE_QUARTER(33, R.layout.item_operation_bundle_quarter_comp),

    /**
     * The partner and installer application-status items have a single layout each, with no size
     * variants.
     */
    HOME_ADAPTER_VIEW_TYPE_ITEM_PARTNER_APPLY_STATUS(34, R.layout.item_partner_apply_status),
    HOME_ADAPTER_VIEW_TYPE_ITEM_INSTALLER_APPLY_STATUS(35, R.layout.item_installer_apply_status),

    HOME_ADAPTER_VIEW_TYPE_ITEM_BANNER(36, R.layout.item_banner_container),

    HOME_ADAPTER_VIEW_TYPE_ITEM_APPROVAL_PENDING(37, R.layout.item_approval_pending),
    /**
     * This semicolon ends the constant list; new constants go above it with the next unused code,
     * 38.
     */
    ;
    /**
     * The codes are written out explicitly and currently equal each constant's ordinal (0 to 37).
     * Reordering the constants would not change them, but the codes must stay unique.
     */
    private final int viewType;
    private final int layoutId;

    HomeAdapterViewType(int viewType, @LayoutRes int layoutId) {
        this.viewType = viewType;
        this.layoutId = layoutId;
    }

    /**
     * The layout to inflate for this item kind. Several constants return the same id.
     */
    @LayoutRes
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * The unique integer code for this item kind, read back from the value passed to the
     * constructor.
     */
    public int getViewType() {
        return viewType;
    }
}

/*
 * Feeds a banner with one full-size page per operation content entry, each page showing one of
 * eight component views chosen by the entry's componentsType. getItemViewType reports that type,
 * onCreateHolder inflates the matching layout, and onBindView wraps the entry in a new single-item
 * HomeOperationBean and hands it to the component view inside the page. Types 1 to 7 have their
 * own layout and component. Any other value, including the 0 used when no entry can be read, falls
 * to the jump-page layout and component. The banner library's mDatas list is the only state read
 * here.
 */
package abroad.home.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.model.HomeOperationBean;
import com.brarofen.abroad.widget.home.FullBigWheelComponent;
import com.brarofen.abroad.widget.home.FullInstallIncentiveComponent;
import com.brarofen.abroad.widget.home.FullInviteFriendsComponent;
import com.brarofen.abroad.widget.home.FullJoinUsComponent;
import com.brarofen.abroad.widget.home.FullJumpPageComponent;
import com.brarofen.abroad.widget.home.FullMDIncentiveComponent;
import com.brarofen.abroad.widget.home.FullRushBuyComponent;
import com.brarofen.abroad.widget.home.FullSaleIncentiveComponent;
import com.youth.banner.adapter.BannerAdapter;

import app.common.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public final class FullBannerAdapter extends BannerAdapter<HomeOperationBean.OperationContentBean, FullBannerAdapter.FullComponentHolder> {

    public FullBannerAdapter(final List<HomeOperationBean.OperationContentBean> list) {
        super(list);
    }

    @Override
    public int getItemViewType(final int position) {
        // Positions are mapped through getRealPosition before indexing. An empty list, or a real
        // position past the end of the list, yields type 0, which selects the jump-page layout.
        if (!CollectionUtil.isEmpty(mDatas) && mDatas.size() > getRealPosition(position)) {
            return mDatas.get(getRealPosition(position)).componentsType;
        }
        return 0;
    }

    @Override
    public FullComponentHolder onCreateHolder(final ViewGroup viewGroup, final int type) {
        int layoutId;
        // Each type has its own layout. For example, type 5 inflates item_big_wheel_full_comp,
        // while 0, 8 or a negative type inflate item_jump_page_full_comp.
        switch (type) {
            case 1:
                layoutId = R.layout.item_invite_friends_full_comp;
                break;
            case 2:
                layoutId = R.layout.item_md_incentive_full_comp;
                break;
            case 3:
                layoutId = R.layout.item_install_incentive_full_comp;
                break;
            case 4:
                layoutId = R.layout.item_sale_incentive_full_comp;
                break;
            case 5:
                layoutId = R.layout.item_big_wheel_full_comp;
                break;
            case 6:
                layoutId = R.layout.item_rush_buy_full_comp;
                break;
            case 7:
                layoutId = R.layout.item_join_us_full_comp;
                break;
            default:
                layoutId = R.layout.item_jump_page_full_comp;
                break;
        }
        // Inflating with a null root leaves the view without layout params, so the next line sets
        // MATCH_PARENT both ways to make the page fill the banner.
        final View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, null);

        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new FullComponentHolder(itemView);
    }

    @Override
    public void onBindView(final FullComponentHolder fullComponentHolder, final HomeOperationBean.OperationContentBean operationContentBean, final int i, final int size) {
        // A new wrapper is built on every bind, so values set for one page never carry over to
        // another page. Components always receive a list of exactly one content entry.
        final HomeOperationBean homeOperationBean = new HomeOperationBean();
        homeOperationBean.componentsType = operationContentBean.componentsType;

        // This adapter always sets sizeType 1, while the half adapter sets 2.
        homeOperationBean.sizeType = 1; //满版
        homeOperationBean.lists = new ArrayList<>(1);
        homeOperationBean.lists.add(operationContentBean);
        // Starts false and is set to true only in the default branch below.
        homeOperationBean.pageNeedUpdate = false;

        // The branch is picked from the list entry at index i, not from operationContentBean. When
        // the list is empty or i is out of range, the value 0 sends binding to the jump-page
        // branch.
        switch (!CollectionUtil.isEmpty(mDatas) && mDatas.size() > i ? mDatas.get(i).componentsType : 0) {
            case 1:
                final FullInviteFriendsComponent fullInviteFriendsComponent = fullComponentHolder.itemView.findViewById(R.id.fullinvitefriendscomponent);
                // A null result, as when the inflated layout has no view with this id, skips
                // binding and leaves the page as it was inflated.
                if (fullInviteFriendsComponent != null) {
                    fullInviteFriendsComponent.bindData(homeOperationBean);
                }
                break;
            case 2:
                final FullMDIncentiveComponent fullMDIncentiveComponent = fullComponentHolder.itemView.findViewById(R.id.fullmdincentivecomponent);
                if (fullMDIncentiveComponent != null) {
                    fullMDIncentiveComponent.bindData(homeOperationBean);
                }
                break;
            case 3:
                final FullInstallIncentiveComponent fullInstallIncentiveComponent = fullComponentHolder.itemView.findViewById(R.id.fullinstallincentivecomponent);
                if (fullInstallIncentiveComponent != null) {
                    fullInstallIncentiveComponent.bindData(homeOperationBean);
                }
                break;
            case 4:
                final FullSaleIncentiveComponent fullSaleIncentiveComponent = fullComponentHolder.itemView.findViewById(R.id.fullsaleincentivecomponent);
                if (fullSaleIncentiveComponent != null) {
                    fullSaleIncentiveComponent.bindData(homeOperationBean);
                }
                break;
            case 5:
                final FullBigWheelComponent fullBigWheelComponent = fullComponentHolder.itemView.findViewById(R.id.fullbigwheelcomponent);
                if (fullBigWheelComponent != null) {
                    fullBigWheelComponent.bindData(homeOperationBean);
                }
                break;
            case 6:
                final FullRushBuyComponent fullRushBuyComponent = fullComponentHolder.itemView.findViewById(R.id.fullrushbuycomponent);
                if (fullRushBuyComponent != null) {
                    fullRushBuyComponent.bindData(homeOperationBean);
                }
                break;
            case 7:
                final FullJoinUsComponent fullJoinUsComponent = fullComponentHolder.itemView.findViewById(R.id.fulljoinuscomponent);
                if (fullJoinUsComponent != null) {  //加入我们
                    fullJoinUsComponent.bindData(homeOperationBean);
                }
                break;
            default:
                //需要刷新页面
                if (operationContentBean.operationPositionType == 1) {
                    homeOperationBean.pageNeedUpdate = true;
                }
                final FullJumpPageComponent fullJumpPageComponent = fullComponentHolder.itemView.findViewById(R.id.fulljumppagecomponent);
                if (fullJumpPageComponent != null) {
                    fullJumpPageComponent.bindData(homeOperationBean);
                }
        }
    }

    static final class FullComponentHolder extends RecyclerView.ViewHolder {
        public FullComponentHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Banner adapter that shows home operation items, each as one of seven component layouts chosen by
 * the item's componentsType. getItemViewType maps the banner's looped adapter position to a real
 * index and returns that item's type. onCreateHolder inflates the matching layout, and onBindView
 * wraps the single item in a fresh HomeOperationBean and passes it to the component found in the
 * inflated view. Types 1 to 6 have their own layout and component; every other value, including
 * the fallback 0, uses the jump-page layout.
 */
package abroad.home.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.model.HomeOperationBean;
import com.brarofen.abroad.widget.home.QuarterBigWheelComponent;
import com.brarofen.abroad.widget.home.QuarterInstallIncentiveComponent;
import com.brarofen.abroad.widget.home.QuarterInviteFriendsComponent;
import com.brarofen.abroad.widget.home.QuarterJumpPageComponent;
import com.brarofen.abroad.widget.home.QuarterMDIncentiveComponent;
import com.brarofen.abroad.widget.home.QuarterRushBuyComponent;
import com.brarofen.abroad.widget.home.QuarterSaleIncentiveComponent;
import com.youth.banner.adapter.BannerAdapter;

import app.common.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public final class QuarterComponentBannerAdapter
        extends BannerAdapter<HomeOperationBean.OperationContentBean, QuarterComponentBannerAdapter.QuarterViewHolder> {

    @Override
    public final int getItemViewType(int position) {
        // Defaults to 0 when the list is empty or the real index is past its end; 0 has no case of
        // its own, so such a page gets the jump-page layout.
        int componentsType = 0;
        if (!CollectionUtil.isEmpty(mDatas) && mDatas.size() > getRealPosition(position)) {
            componentsType = mDatas.get(getRealPosition(position)).componentsType;
        }

        return componentsType;
    }

    @Override
    public final QuarterViewHolder onCreateHolder(final ViewGroup parent, final int viewType) {

        // The view type is the componentsType from getItemViewType; for example, type 5 inflates
        // the big-wheel layout, while type 7 falls to default and inflates the jump-page one.
        int layoutId;

        switch (viewType) {
            case 1:
                layoutId = R.layout.item_invite_friends_quarter_comp;
                break;
            case 2:
                layoutId = R.layout.item_md_incentive_quarter_comp;
                break;
            case 3:
                layoutId = R.layout.item_install_incentive_quarter_comp;
                break;
            case 4:
                layoutId = R.layout.item_sale_incentive_quarter_comp;
                break;
            case 5:
                layoutId = R.layout.item_big_wheel_quarter_comp;
                break;
            case 6:
                layoutId = R.layout.item_rush_buy_quarter_comp;
                break;
            default:
                layoutId = R.layout.item_jump_page_quarter_comp;
        }
        // With a null root the layout's root parameters are dropped, so full-size params are set
        // to make each component fill the banner page.
        final View view =
                LayoutInflater.from(parent.getContext()).inflate(
                        layoutId,
                        null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        return new QuarterViewHolder(view);
    }

    @Override
    public final void onBindView(final QuarterViewHolder holder,
                                 final HomeOperationBean.OperationContentBean data,
                                 final int position,
                                 final int size) {
        // A new wrapper on each bind holds only this item, so each component receives a
        // one-element list with sizeType 3 and with pageNeedUpdate false unless the default branch
        // sets it.
        HomeOperationBean homeOperationBean = new HomeOperationBean();
        homeOperationBean.componentsType = data.componentsType;
        homeOperationBean.sizeType = 3;
        ArrayList<HomeOperationBean.OperationContentBean> list = new ArrayList<>(1);
        homeOperationBean.lists = list;
        homeOperationBean.lists.add(data);
        homeOperationBean.pageNeedUpdate = false;

        // The type is read from mDatas at the bound position, and is 0 when the list is empty or
        // the position is past its end.
        int componentsType = 0;
        if (!CollectionUtil.isEmpty(mDatas) && mDatas.size() > position) {
            componentsType = mDatas.get(position).componentsType;
        }

        // Each branch looks up its component by id in the holder's view and binds only if it is
        // there. The layout came from the view type in onCreateHolder, so if that type and this
        // one differ, the lookup finds nothing and the page stays unbound.
        switch (componentsType) {
            case 1:
                final QuarterInviteFriendsComponent quarterInviteFriendsComponent = holder.itemView.findViewById(R.id.quarterinvitefriendscomponent);
                if (null != quarterInviteFriendsComponent) {
                    quarterInviteFriendsComponent.bindData(homeOperationBean);
                }
                break;
            case 2:
                final QuarterMDIncentiveComponent quarterMDIncentiveComponent = holder.itemView.findViewById(R.id.quartermdincentivecomponent);
                if (null != quarterMDIncentiveComponent) {
                    quarterMDIncentiveComponent.bindData(homeOperationBean);
                }
                break;
            case 3:
                final QuarterInstallIncentiveComponent quarterInstallIncentiveComponent = holder.itemView.findViewById(R.id.quarterinstallincentivecomponent);
                if (null != quarterInstallIncentiveComponent) {
                    quarterInstallIncentiveComponent.bindData(homeOperationBean);
                }
                break;
            case 4:
                final QuarterSaleIncentiveComponent quarterSaleIncentiveComponent = holder.itemView.findViewById(R.id.quartersaleincentivecomponent);
                if (null != quarterSaleIncentiveComponent) {
                    quarterSaleIncentiveComponent.bindData(homeOperationBean);
                }
                break;
            case 5:
                final QuarterBigWheelComponent quarterBigWheelComponent = holder.itemView.findViewById(R.id.quarterbigwheelcomponent);
                if (null != quarterBigWheelComponent) {
                    quarterBigWheelComponent.bindData(homeOperationBean);
                }
                break;
            case 6:
                final QuarterRushBuyComponent quarterRushBuyComponent = holder.itemView.findViewById(R.id.quarterrushbuycomponent);
                if (null != quarterRushBuyComponent) {
                    quarterRushBuyComponent.bindData(homeOperationBean);
                }
                break;
            default:
                // Only items with operationPositionType 1 ask the jump-page component to update
                // the page.
                if (data.operationPositionType == 1) {
                    homeOperationBean.pageNeedUpdate = true;
                }
                final QuarterJumpPageComponent quarterJumpPageComponent = holder.itemView.findViewById(R.id.quarterjumppagecomponent);
                if (null != quarterJumpPageComponent) {
                    quarterJumpPageComponent.bindData(homeOperationBean);
                }
        }
    }

    public QuarterComponentBannerAdapter(List<HomeOperationBean.OperationContentBean> mDatas) {
        super(mDatas);
    }

    /**
     * Keeps no view references; onBindView looks up the component with findViewById on every bind.
     */
    static final class QuarterViewHolder extends RecyclerView.ViewHolder {

        public QuarterViewHolder(final View view) {
            super(view);
        }
    }
}

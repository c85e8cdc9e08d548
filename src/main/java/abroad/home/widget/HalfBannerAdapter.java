/*
 * Feeds a banner with one half-size page per operation content entry, using half layouts and
 * sizeType 2. getItemViewType returns the entry's componentsType, onCreateHolder inflates the
 * layout for it, and onBindView wraps the entry in a new single-item HomeOperationBean and binds
 * it to the component view inside the page. Types 1 to 6 have their own layouts. Type 7, type 0
 * and any other value use the jump-page layout and component.
 */
package abroad.home.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.model.HomeOperationBean;
import com.brarofen.abroad.widget.home.BaseJumpPageComponent;
import com.brarofen.abroad.widget.home.HalfBigWheelComponent;
import com.brarofen.abroad.widget.home.HalfInstallIncentiveComponent;
import com.brarofen.abroad.widget.home.HalfInviteFriendsComponent;
import com.brarofen.abroad.widget.home.HalfJumpPageComponent;
import com.brarofen.abroad.widget.home.HalfMDIncentiveComponent;
import com.brarofen.abroad.widget.home.HalfRushBuyComponent;
import com.brarofen.abroad.widget.home.HalfSaleIncentiveComponent;
import com.youth.banner.adapter.BannerAdapter;

import app.common.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public final class HalfBannerAdapter extends BannerAdapter<HomeOperationBean.OperationContentBean, HalfBannerAdapter.HalfComponentHolder> {

    public HalfBannerAdapter(final List<HomeOperationBean.OperationContentBean> list) {
        super(list);
    }

    @Override
    public int getItemViewType(final int position) {
        // Positions go through getRealPosition before indexing mDatas. An empty list or an
        // out-of-range real position reports type 0, which the layout switch treats as jump page.
        if (!CollectionUtil.isEmpty(mDatas) && mDatas.size() > getRealPosition(position)) {
            return mDatas.get(getRealPosition(position)).componentsType;
        }
        return 0;
    }

    @Override
    public HalfComponentHolder onCreateHolder(final ViewGroup viewGroup, final int type) {
        int layoutId;
        // There is no case for type 7 here, so an entry of type 7 gets item_jump_page_half_comp,
        // the same as type 0.
        switch (type) {
            case 1:
                layoutId = R.layout.item_invite_friends_half_comp;
                break;
            case 2:
                layoutId = R.layout.item_md_incentive_half_comp;
                break;
            case 3:
                layoutId = R.layout.item_install_incentive_half_comp;
                break;
            case 4:
                layoutId = R.layout.item_sale_incentive_half_comp;
                break;
            case 5:
                layoutId = R.layout.item_big_wheel_half_comp;
                break;
            case 6:
                layoutId = R.layout.item_rush_buy_half_comp;
                break;
            default:
                layoutId = R.layout.item_jump_page_half_comp;
        }
        // With a null root the view has no layout params, hence the explicit MATCH_PARENT on both
        // sides so the page fills the banner.
        final View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, null);

        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new HalfComponentHolder(itemView);
    }

    @Override
    public void onBindView(final HalfComponentHolder halfComponentHolder, final HomeOperationBean.OperationContentBean operationContentBean, final int i, final int size) {
        // Every bind creates a fresh wrapper holding only this entry, so nothing set for one page
        // carries over to the next.
        final HomeOperationBean homeOperationBean = new HomeOperationBean();
        homeOperationBean.componentsType = operationContentBean.componentsType;

        // This adapter always sets sizeType 2, while the full-size adapter sets 1.
        homeOperationBean.sizeType = 2; //不满版
        homeOperationBean.lists = new ArrayList<>(1);
        homeOperationBean.lists.add(operationContentBean);
        homeOperationBean.pageNeedUpdate = false;

        // The component is chosen from mDatas at index i, falling back to 0 when the list is empty
        // or i is past its end. An entry of type 7 also reaches the default jump-page branch.
        switch (!CollectionUtil.isEmpty(mDatas) && mDatas.size() > i ? mDatas.get(i).componentsType : 0) {
            case 1:
                final HalfInviteFriendsComponent halfInviteFriendsComponent = halfComponentHolder.itemView.findViewById(R.id.halfinvitefriendscomponent);
                // If the layout has no view with this id, binding is skipped and the page keeps
                // its inflated state.
                if (halfInviteFriendsComponent != null) {
                    halfInviteFriendsComponent.bindData(homeOperationBean);
                }
                break;
            case 2:
                final HalfMDIncentiveComponent halfMDIncentiveComponent = halfComponentHolder.itemView.findViewById(R.id.halfmdincentivecomponent);
                if (halfMDIncentiveComponent != null) {
                    halfMDIncentiveComponent.bindData(homeOperationBean);
                }
                break;
            case 3:
                final HalfInstallIncentiveComponent halfInstallIncentiveComponent = halfComponentHolder.itemView.findViewById(R.id.halfinstallincentivecomponent);
                if (halfInstallIncentiveComponent != null) {
                    halfInstallIncentiveComponent.bindData(homeOperationBean);
                }
                break;
            case 4:
                final HalfSaleIncentiveComponent halfSaleIncentiveComponent = halfComponentHolder.itemView.findViewById(R.id.halfsaleincentivecomponent);
                if (halfSaleIncentiveComponent != null) {
                    halfSaleIncentiveComponent.bindData(homeOperationBean);
                }
                break;
            case 5:
                final HalfBigWheelComponent halfBigWheelComponent = halfComponentHolder.itemView.findViewById(R.id.halfbigwheelcomponent);
                if (halfBigWheelComponent != null) {
                    halfBigWheelComponent.bindData(homeOperationBean);
                }
                break;
            case 6:
                final HalfRushBuyComponent halfRushBuyComponent = halfComponentHolder.itemView.findViewById(R.id.halfrushbuycomponent);
                if (halfRushBuyComponent != null) {
                    halfRushBuyComponent.bindData(homeOperationBean);
                }
                break;
            default:
                final BaseJumpPageComponent halfJumpPageComponent;
                //需要刷新页面
                if (operationContentBean.operationPositionType == 1) {
                    homeOperationBean.pageNeedUpdate = true;
                }
                // The view found by id is cast to HalfJumpPageComponent and then bound through its
                // BaseJumpPageComponent type.
                halfJumpPageComponent = (HalfJumpPageComponent) halfComponentHolder.itemView.findViewById(R.id.halfjumppagecomponent);
                if (halfJumpPageComponent != null) {
                    halfJumpPageComponent.bindData(homeOperationBean);
                }
        }
    }

    static final class HalfComponentHolder extends RecyclerView.ViewHolder {
        public HalfComponentHolder(View itemView) {
            super(itemView);
        }
    }
}

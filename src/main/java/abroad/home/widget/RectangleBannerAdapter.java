/*
 * Binds operation items to rectangle cards shown as banner pages. onCreateHolder inflates one card
 * layout and RectangleHolder caches its child views. onBindView fills those views from the item's
 * rectangleCard: it loads images with Glide and shows or hides the subtitle and points rows
 * depending on which texts are present. Clicks go to a DispatchClickListener. openItem routes to
 * the item's androidJumpUrl, and both RectangleRouteCallback and the catch block show the same
 * failure toast.
 */
package abroad.home.widget;

import app.core.RouterHelper;
import app.util.ActivityUtil;
import app.util.ToastUtils;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenvarix.app.workreport.layout.DispatchClickListener;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.AbroadHomePageBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public final class RectangleBannerAdapter extends BannerAdapter<AbroadHomePageBean.OperationItem, RectangleBannerAdapter.RectangleHolder> {
    /**
     * Read by RectangleRouteCallback, through its owner reference, to show the failure toast.
     */
    final Context context;

    public RectangleBannerAdapter(Context context, List<AbroadHomePageBean.OperationItem> list) {
        super(list);
        this.context = context;
    }

    public static void openItem(RectangleBannerAdapter adapter, AbroadHomePageBean.OperationItem item) {
        // Any exception from building the postcard or navigating is caught and shown as the
        // route-failed toast. A route that cannot be found reaches the callback's onLost instead,
        // which shows the same toast.
        try {
            RouterHelper.toPostcard(item.androidJumpUrl).navigation(adapter.context, new RectangleRouteCallback(adapter));
        } catch (Exception e) {
            ToastUtils.showToastResId(adapter.context, R.string.route_failed_hint, false);
            e.printStackTrace();
        }

    }

    @Override
    public void onBindView(RectangleHolder holder, AbroadHomePageBean.OperationItem item, int position, int size) {
        AbroadHomePageBean.OperationItem.CardItem card = item.rectangleCard;
        // Without a card, the page gets the no-op listener, which replaces any listener left from
        // an earlier bind of this reused holder.
        if (card == null) {
            holder.container.setOnClickListener(EmptyClickListener.INSTANCE);
        } else {
            // The view's tag holds the URL last loaded into it, so a rebind with the same URL
            // skips Glide. Loads start only while the context is still alive.
            if (!TextUtils.isEmpty(card.backgroundImage)
                    && (holder.background.getTag() == null || !holder.background.getTag().equals(card.backgroundImage))
                    && ActivityUtil.isContextAlive(this.context)) {
                Glide.with(this.context).load(card.backgroundImage).into(holder.background);
                holder.background.setTag(card.backgroundImage);
            }

            // An empty front image hides the product view but leaves its tag as it is, so a later
            // bind with the same URL shows the view again without reloading.
            if (!TextUtils.isEmpty(card.frontImage)) {
                ViewHelper.show(holder.product);
                if ((holder.product.getTag() == null || !holder.product.getTag().equals(card.frontImage))
                        && ActivityUtil.isContextAlive(this.context)) {
                    Glide.with(this.context).load(card.frontImage).into(holder.product);
                    holder.product.setTag(card.frontImage);
                }
            } else {
                ViewHelper.hide(holder.product);
            }

            holder.title.setText(card.title);
            // When both subtitle and points are empty, the whole sub line is hidden. Otherwise
            // each part follows its own text. For example, points "120" with no original points
            // shows the icon and 120 but hides the struck-out value.
            if (TextUtils.isEmpty(card.subtitle) && TextUtils.isEmpty(card.points)) {
                ViewHelper.hide(holder.subLine);
            } else {
                ViewHelper.show(holder.subLine);
                if (!TextUtils.isEmpty(card.subtitle)) {
                    ViewHelper.show(holder.subtitle);
                    holder.subtitle.setText(card.subtitle);
                } else {
                    ViewHelper.hide(holder.subtitle);
                }

                if (!TextUtils.isEmpty(card.points)) {
                    ViewHelper.setVisible(holder.integralIcon, holder.points);
                    holder.points.setText(card.points);
                    if (!TextUtils.isEmpty(card.originalPoints)) {
                        // setFlags replaces the whole flag set rather than adding to it.
                        ViewHelper.show(holder.originalPoints);
                        holder.originalPoints.setText(card.originalPoints);
                        // strike-through plus anti-alias
                        holder.originalPoints.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        ViewHelper.hide(holder.originalPoints);
                    }
                } else {
                    // With no points, the icon and both the current and original points are set
                    // gone together, whatever originalPoints holds.
                    ViewHelper.setGone(holder.integralIcon, holder.points, holder.originalPoints);
                }
            }

            // A new listener is made on each bind, so the click carries this adapter and this
            // item.
            holder.container.setOnClickListener(new DispatchClickListener(this, item, 3));
        }

    }

    /**
     * A null parent gives no layout params, so MATCH_PARENT for both sides is set explicitly.
     */
    @Override
    public RectangleHolder onCreateHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_rectangle_operation, (ViewGroup) null);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RectangleHolder(itemView);
    }

    /**
     * Looks up every child view of the card once, by id, when the holder is created.
     */
    static final class RectangleHolder extends RecyclerView.ViewHolder {
        View container;
        ImageView background;
        ImageView product;
        TextView title;
        TextView subtitle;
        ImageView integralIcon;
        TextView points;
        TextView originalPoints;
        View subLine;

        public RectangleHolder(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.lay_container);
            this.background = itemView.findViewById(R.id.iv_settle_banner);
            this.product = itemView.findViewById(R.id.iv_product);
            this.title = itemView.findViewById(R.id.tv_main_title);
            this.subtitle = itemView.findViewById(R.id.tv_sub_title);
            this.integralIcon = itemView.findViewById(R.id.iv_integral);
            this.points = itemView.findViewById(R.id.tv_current_points);
            this.originalPoints = itemView.findViewById(R.id.tv_original_points);
            this.subLine = itemView.findViewById(R.id.lay_sub_line);
            ImageView goIcon = itemView.findViewById(R.id.iv_go);
        }
    }
}

/*
 * Supplies square operation cards as pager pages through BasePagerAdapter. getView either reuses a
 * given convertView through the SquareHolder stored in its tag, or inflates a new card and caches
 * its child views. It then fills those views from the item's squareCard. Images load with Glide,
 * and a load is skipped when the view's tag already holds the same URL. A click opens the item's
 * androidJumpUrl through openItem, which reports failures with a toast from SquareRouteCallback or
 * from its own catch block.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.AbroadHomePageBean;

import pager.BasePagerAdapter;

import java.util.List;

public final class SquareOperationAdapter extends BasePagerAdapter {
    /**
     * Also read by SquareRouteCallback for its failure toast.
     */
    final Context context;
    private final List<AbroadHomePageBean.OperationItem> items;

    public SquareOperationAdapter(Context context, List<AbroadHomePageBean.OperationItem> items) {
        this.context = context;
        this.items = items;
        items.size();
    }

    public static void openItem(SquareOperationAdapter adapter, AbroadHomePageBean.OperationItem item) {
        try {
            // Exceptions from building the postcard or navigating show the route-failed toast
            // here. Lost routes are reported by the callback's onLost.
            RouterHelper.toPostcard(item.androidJumpUrl).navigation(adapter.context, new SquareRouteCallback(adapter));
        } catch (Exception e) {
            ToastUtils.showToastResId(adapter.context, R.string.route_failed_hint, false);
            e.printStackTrace();
        }

    }

    @Override
    public View getView(int position, View convertView) {
        SquareHolder holder;
        View itemView;
        // A null convertView means there is no page to reuse, so the card is inflated and its
        // holder is attached as the tag. A reused view must carry a SquareHolder tag, or the cast
        // below fails.
        if (convertView == null) {
            holder = new SquareHolder();
            itemView = LayoutInflater.from(this.context).inflate(R.layout.item_home_square_operation, null);
            holder.container = itemView.findViewById(R.id.lay_container);
            holder.background = itemView.findViewById(R.id.view_bg);
            holder.product = itemView.findViewById(R.id.iv_product);
            holder.title = itemView.findViewById(R.id.tv_main_title);
            holder.subtitle = itemView.findViewById(R.id.tv_sub_title);
            holder.integralIcon = itemView.findViewById(R.id.iv_integral);
            holder.points = itemView.findViewById(R.id.tv_current_points);
            holder.originalPoints = itemView.findViewById(R.id.tv_original_points);
            holder.subLine = itemView.findViewById(R.id.lay_sub_line);
            itemView.setTag(holder);
        } else {
            holder = (SquareHolder) convertView.getTag();
            itemView = convertView;
        }

        AbroadHomePageBean.OperationItem item = this.items.get(position);
        AbroadHomePageBean.OperationItem.CardItem card = item.squareCard;
        // With no card, the container gets the no-op listener, which drops any listener set when
        // the view showed another item.
        if (card == null) {
            holder.container.setOnClickListener(EmptyClickListener.INSTANCE);
        } else {
            // The tag records the last URL loaded into each image view, so identical URLs on
            // rebind skip Glide. Loads start only while the context is alive.
            if (!TextUtils.isEmpty(card.backgroundImage)
                    && (holder.background.getTag() == null || !holder.background.getTag().equals(card.backgroundImage))
                    && ActivityUtil.isContextAlive(this.context)) {
                Glide.with(this.context).load(card.backgroundImage).into(holder.background);
                holder.background.setTag(card.backgroundImage);
            }

            if (!TextUtils.isEmpty(card.frontImage)
                    && (holder.product.getTag() == null || !holder.product.getTag().equals(card.frontImage))
                    && ActivityUtil.isContextAlive(this.context)) {
                Glide.with(this.context).load(card.frontImage).into(holder.product);
                holder.product.setTag(card.frontImage);
            } else if (TextUtils.isEmpty(card.frontImage)) {
                holder.product.setImageDrawable(null);
                holder.product.setTag(null);
            }

            holder.title.setText(card.title);
            // When both subtitle and points are empty, the sub line is hidden. Otherwise, for
            // example, subtitle "New" with points "50" and original "80" shows all three, with 80
            // struck through.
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
                        // setFlags overwrites all other paint flags.
                        ViewHelper.show(holder.originalPoints);
                        holder.originalPoints.setText(card.originalPoints);
                        // strike-through plus anti-alias
                        holder.originalPoints.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        ViewHelper.hide(holder.originalPoints);
                    }
                } else {
                    // Without points, the icon and both point values are set gone together, even
                    // if originalPoints has text.
                    ViewHelper.setGone(holder.integralIcon, holder.points, holder.originalPoints);
                }
            }

            // The lambda captures this item, so the click opens the item that was shown at bind
            // time.
            holder.container.setOnClickListener(v -> openItem(this, item));
        }
        return itemView;
    }

    @Override
    public int getCount() {
        List<AbroadHomePageBean.OperationItem> list = this.items;
        // A null list counts as zero pages.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        return super.instantiateItem(container, position);
    }

    private static final class SquareHolder {
        View container;
        ImageView background;
        ImageView product;
        TextView title;
        TextView subtitle;
        ImageView integralIcon;
        TextView points;
        TextView originalPoints;
        View subLine;
    }
}

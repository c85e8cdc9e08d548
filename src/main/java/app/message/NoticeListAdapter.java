/*
 * Binds a list of notice messages to rows of a classic ListView and reuses each row through a view
 * holder kept in the row's tag. getView fills the title, body and time text. It then chooses
 * between a remote picture and a local drawable, and shows an unread badge. Two global conditions
 * steer the output: the AppConfigUtils flag picks the placeholder artwork and the rounded image
 * hierarchy, and visitor mode hides every unread badge.
 */
package app.message;

import app.util.DensityUtil;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivirel.message.DrawableResourceIds;
import com.brivirel.message.IdRes;
import com.brivirel.message.LayoutRes;
import com.zenvarix.model.MsgInfo;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.twitter.sdk.android.core.models.AppHelper;

import java.util.List;

import app.config.AppConfigUtils;

public final class NoticeListAdapter extends BaseAdapter {
    /**
     * Held by reference, so getCount, getItem and getView all read the caller's current list, and
     * index lookups go straight to it.
     */
    private List<MsgInfo> msgs;
    private Context context;

    public NoticeListAdapter(Context context, List<MsgInfo> msgs) {
        this.msgs = msgs;
        this.context = context;
    }

    @Override
    public int getCount() {
        return msgs.size();
    }

    @Override
    public Object getItem(int position) {
        return msgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index is used as the id, so an item's id changes whenever its position in the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoticeViewHolder holder = null;
        if (convertView == null) {
            // Inflated without a parent, so the row root's layout params are not resolved against
            // the list; storing the holder as the tag lets recycled rows skip the findViewById
            // calls.
            convertView = LayoutInflater.from(context).inflate(
                    LayoutRes.item_noticelist, null);
            holder = new NoticeViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (NoticeViewHolder) convertView.getTag();
        }
        MsgInfo msgInfo = msgs.get(position);
        holder.title.setText(msgInfo.title);
        holder.introduce.setText(msgInfo.content);
        holder.time.setText(msgInfo.time);
        // Each visibility is set in both branches because a recycled row would otherwise keep the
        // state left by the item it showed before.
        if (!TextUtils.isEmpty(msgInfo.content)){
            holder.introduce.setVisibility(View.VISIBLE);
        }else {
            holder.introduce.setVisibility(View.GONE);
        }
        // Without an image URL the title stays visible over a local drawable picked by the config
        // flag; with a URL the title is hidden and the picture is loaded from it.
        if (TextUtils.isEmpty(msgInfo.img)) {
            holder.title.setVisibility(View.VISIBLE);
            if (!AppConfigUtils.isEnabled()) {
                holder.icon.setActualImageResource(DrawableResourceIds.banner_bg);
            } else {
                holder.icon.setActualImageResource(DrawableResourceIds.placeholder_pic);
            }
        } else {
            holder.title.setVisibility(View.GONE);
            holder.icon.setImageURI(msgInfo.img);
        }
        // Visitors never see the badge; INVISIBLE rather than GONE keeps its space reserved, so
        // row content does not shift between read and unread items.
        if (!msgInfo.isRead() && !AppHelper.isVisitor()) {
            holder.unreadLabel.setVisibility(View.VISIBLE);
        } else {
            holder.unreadLabel.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    static final class NoticeViewHolder {
        private SimpleDraweeView icon;
        private TextView title;
        private TextView introduce;
        private TextView time;
        private TextView unreadLabel;

        /**
         * The centred placeholder and 4dp rounded corners are installed only if the config flag is
         * on when the holder is built, so rows created while it is off keep the view's default
         * hierarchy.
         */
        public NoticeViewHolder(View view) {
            icon = view.findViewById(IdRes.iv_notice);
            if (AppConfigUtils.isEnabled()) {
                GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(view.getResources());
                builder.setPlaceholderImage(DrawableResourceIds.placeholder_pic);
                builder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER);
                builder.setRoundingParams(RoundingParams.fromCornersRadius(DensityUtil.dipToPx(4.0F)));
                icon.setHierarchy(builder.build());
            }
            title = view.findViewById(IdRes.tv_title);
            introduce = view.findViewById(IdRes.tv_introduce);
            time = view.findViewById(IdRes.tv_time);
            unreadLabel = view.findViewById(IdRes.tv_unread_label);
        }
    }

}

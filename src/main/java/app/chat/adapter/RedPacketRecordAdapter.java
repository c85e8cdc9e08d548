/*
 * Lists red packet records in one of three layouts chosen by the adapter-wide mode. Mode "1" shows
 * the group name, a status line and the date; mode "0" shows the nickname and date. Any other mode
 * shows only the date as a vertically centred title. Every mode also shows the amount. Because
 * mode applies to all rows, adjustLayout resets layout changes made while a row was drawn in the
 * third mode.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvarix.chat.oblatix.model.RedPacketRecordItem;

import java.util.List;

import app.res3.ColorRes;
import app.res3.IdRes;
import app.res3.LayoutRes;
import app.res3.StringIds;

public final class RedPacketRecordAdapter extends ArrayAdapter<RedPacketRecordItem> {
    private static final int ITEM_LAYOUT = LayoutRes.red_packet_record_item;
    private Context context;
    protected LayoutInflater inflater;
    /**
     * Defaults to "0", so rows use the nickname layout until setMode is called.
     */
    private String mode = "0";

    static final class ViewHolder {
        public TextView amountView;
        public TextView dateView;
        public TextView itemNameView;
        public TextView statusView;
        public LinearLayout titleLayout;
        public LinearLayout valueLayout;

        ViewHolder() {
        }
    }

    public RedPacketRecordAdapter(Context context2, List<RedPacketRecordItem> list) {
        super(context2, ITEM_LAYOUT, list);
        context = context2;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater) context2.getSystemService("layout_inflater");
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a null view is inflated; any non-null view is assumed to carry this adapter's
        // ViewHolder tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(ITEM_LAYOUT, parent, false);
            holder.titleLayout = convertView.findViewById(IdRes.lay_title);
            holder.valueLayout = convertView.findViewById(IdRes.lay_value);
            holder.itemNameView = convertView.findViewById(IdRes.tv_item_name);
            holder.dateView = convertView.findViewById(IdRes.tv_date);
            holder.amountView = convertView.findViewById(IdRes.tv_money);
            holder.statusView = convertView.findViewById(IdRes.tv_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (mode.equals("1")) {
            adjustLayout(holder);
            holder.itemNameView.setText(getItem(position).group_name);
            holder.itemNameView.setTextColor(context.getResources().getColor(ColorRes.C1));
            // is_finish is checked before is_expire, so a record with both set to "1" reads as
            // completed. Each status string is formatted with rcv_num then num, e.g. 3 of 5.
            if (getItem(position).is_finish.equals("1")) {
                holder.statusView.setText(
                    context.getString(
                        StringIds.str_record_description_completed,
                        getItem(position).rcv_num,
                        getItem(position).num
                    )
                );
            } else if (getItem(position).is_expire.equals("1")) {
                holder.statusView.setText(
                    context.getString(
                        StringIds.str_record_description_expired,
                        getItem(position).rcv_num,
                        getItem(position).num
                    )
                );
            } else {
                holder.statusView.setText(
                    context.getString(
                        StringIds.str_record_description_uncompleted,
                        getItem(position).rcv_num,
                        getItem(position).num
                    )
                );
            }
            holder.statusView.setVisibility(View.VISIBLE);
            holder.dateView.setText(getItem(position).date);
        } else if (mode.equals("0")) {
            adjustLayout(holder);
            holder.itemNameView.setTextColor(context.getResources().getColor(ColorRes.C1));
            holder.itemNameView.setText(getItem(position).nickname);
            holder.statusView.setVisibility(View.GONE);
            holder.dateView.setText(getItem(position).date);
        } else {
            // Adds CENTER_VERTICAL and hides the value area; adjustLayout undoes both for the
            // other modes.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.titleLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            holder.titleLayout.setLayoutParams(layoutParams);
            holder.valueLayout.setVisibility(View.GONE);
            holder.itemNameView.setText(getItem(position).date);
            holder.itemNameView.setTextColor(context.getResources().getColor(ColorRes.C_666666));
        }
        TextView textView = holder.amountView;
        // Appends "元" to the amount in every mode.
        textView.setText(getItem(position).amount + "元");
        return convertView;
    }

    /**
     * addRule with 0 removes the CENTER_VERTICAL rule that the third mode may have left on a
     * recycled row.
     */
    private void adjustLayout(ViewHolder holder) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.titleLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        holder.titleLayout.setLayoutParams(layoutParams);
        holder.valueLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only stores the value; rows pick it up on their next getView.
     */
    public final void setMode(String mode2) {
        mode = mode2;
    }
}

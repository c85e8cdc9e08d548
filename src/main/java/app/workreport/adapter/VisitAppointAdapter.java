/*
 * Fills a ListView with visit appointments, each row showing the creator nickname, time
 * description and meeting title of a VisitItemModel. Rows are inflated once and their text views
 * cached in a holder stored as the view's tag. Reused views get all three texts overwritten on
 * every call, so no earlier content survives.
 */
package app.workreport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.res5.Layout;
import app.res5.Views;

import com.zenvarix.app.workreport.model.VisitItemModel;

import java.util.ArrayList;

public final class VisitAppointAdapter extends BaseAdapter {

    private ArrayList<VisitItemModel> visitItems;
    private final Context context;

    public VisitAppointAdapter(Context context, ArrayList<VisitItemModel> visitItems) {
        this.context = context;
        this.visitItems = visitItems;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        if (visitItems == null) {
            return 0;
        } else {
            return visitItems.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return visitItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppointViewHolder holder = null;
        VisitItemModel item = visitItems.get(position);
        if (convertView == null) {
            holder = new AppointViewHolder();
            // Inflated without a parent, so the layout params of the layout's root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(Layout.visit_appoint_adpter, null);
            holder.nameView = convertView.findViewById(Views.tv_name);
            holder.dateView = convertView.findViewById(Views.tv_date);
            holder.titleView = convertView.findViewById(Views.tv_title);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries its holder, stored by the branch above.
            holder = (AppointViewHolder) convertView.getTag();
        }

        holder.nameView.setText(item.creatorOaNickname);
        holder.dateView.setText(item.timeDesc);
        holder.titleView.setText(item.meetingTitle);
        return convertView;
    }

    static final class AppointViewHolder {
        TextView nameView;
        TextView dateView;
        TextView titleView;
    }
}

/*
 * Shows an enterprise's staff in a RecyclerView. The list starts null and arrives through
 * setStaffList, which redraws every row. Each bind picks a contact badge from the staff flags,
 * substitutes placeholder text for a missing name, hides the job label and value when no job is
 * set, and hides the divider on the last row.
 */
package app.workreport.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res5.AppResources.DrawableIds;
import app.res5.AppResources.LayoutRes;
import app.res5.AppResources.ViewIds;

import com.zenvarix.app.workreport.model.StaffInfo;
import com.zenvarix.uicomp.widget.CircleImageView;

import java.util.List;

public final class StaffListAdapter extends RecyclerView.Adapter {
    /**
     * Null until setStaffList is called; getItemCount treats that as zero rows.
     */
    private List<StaffInfo> staffList;

    public StaffListAdapter() {
        super();
    }

    public void setStaffList(List<StaffInfo> list) {
        this.staffList = list;
        // Refreshes every row, with no item-level change information.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StaffViewHolder holder = (StaffViewHolder) viewHolder;
        StaffInfo staff = staffList.get(position);
        // Reset to visible first because a recycled row may have hidden it. managerFlag wins over
        // liaisonFlag when both are set; with neither set the badge is hidden.
        holder.contactIcon.setVisibility(View.VISIBLE);
        if(staff.managerFlag) {
            holder.contactIcon.setImageResource(DrawableIds.ic_vip_main_contact);
        }
        else if(staff.liaisonFlag) {
            holder.contactIcon.setImageResource(DrawableIds.ic_vip_contact);
        }
        else {
            holder.contactIcon.setVisibility(View.GONE);
        }

        // Null or empty contact names show the placeholder text.
        String name = staff.contactName == null || ("").equals(staff.contactName) ? "暂无" : staff.contactName;
        holder.nameText.setText(name);
        holder.phoneText.setText(staff.phone);
        holder.accountText.setText(staff.staffId);
        String job = staff.job;
        // Label and value are shown or hidden together so the label never stands alone.
        if(job != null && !TextUtils.isEmpty(job)) {
            holder.jobLabel.setVisibility(View.VISIBLE);
            holder.jobText.setVisibility(View.VISIBLE);
            holder.jobText.setText(job);
        }
        else {
            holder.jobLabel.setVisibility(View.GONE);
            holder.jobText.setVisibility(View.GONE);
        }

        // The divider is hidden only on the last row and restored on the others because rows are
        // recycled.
        if(position == this.getItemCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        }
        else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root's layout attributes from XML are not applied
        // against the RecyclerView.
        return new StaffViewHolder(View.inflate(parent.getContext(), LayoutRes.enterprise_employee_item, null));
    }

    @Override
    public int getItemCount() {
        return this.staffList == null ? 0 : this.staffList.size();
    }

    final class StaffViewHolder extends RecyclerView.ViewHolder {
        View divider;
        TextView accountText;
        TextView jobText;
        TextView jobLabel;
        ImageView contactIcon;
        TextView nameText;
        TextView phoneText;

        public StaffViewHolder(View itemView) {
            super(itemView);
            CircleImageView icon = itemView.findViewById(ViewIds.item_employee_icon);
            this.contactIcon = itemView.findViewById(ViewIds.item_employee_contact_icon);
            this.nameText = itemView.findViewById(ViewIds.item_employee_name);
            this.phoneText = itemView.findViewById(ViewIds.item_employee_phone);
            this.accountText = itemView.findViewById(ViewIds.item_account);
            this.jobText = itemView.findViewById(ViewIds.item_employee_job);
            this.jobLabel = itemView.findViewById(ViewIds.item_employee_job_text);
            this.divider = itemView.findViewById(ViewIds.item_line);
        }
    }

}

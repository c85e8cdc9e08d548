package com.brarofen.abroad.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.model.ApproveOperateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The partner applications waiting for the user's approval: name, step (with its result once
 * handled) and time of each; a tap hands on the application's partner code.
 */
public class ApproveAdapter extends RecyclerView.Adapter<ApproveAdapter.ViewHolder> {

    private final List<ApproveOperateBean> data = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void itemClick(String partnerCode);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setData(List<ApproveOperateBean> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<ApproveOperateBean> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_abroad_approve, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ApproveOperateBean bean = data.get(position);
        holder.nameText.setText(bean.workName);
        holder.nodeText.setText(bean.workState == null || bean.workState.isEmpty() ? bean.nodeName : bean.nodeName + " · " + bean.workState);
        holder.timeText.setText(bean.updateTime);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemClick(bean.valueAttr);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView nodeText;
        final TextView timeText;

        ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_approve_name);
            nodeText = itemView.findViewById(R.id.tv_node_name);
            timeText = itemView.findViewById(R.id.tv_update_time);
        }
    }
}

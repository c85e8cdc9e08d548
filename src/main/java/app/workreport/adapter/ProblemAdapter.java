/*
 * RecyclerView adapter that shows report problems as a numbered title with its value. setProblems
 * replaces the content and refreshes; until its first call the adapter shows nothing.
 */
package app.workreport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.app.workreport.model.ReportConfirmModel;

import java.util.ArrayList;
import java.util.List;

import app.res5.LayoutRes;
import app.res5.ViewIds;

public final class ProblemAdapter extends RecyclerView.Adapter {

    private ArrayList<ReportConfirmModel.ProblemDataBean> problems;

    /**
     * Copies the entries into the adapter's own list, so later changes to newProblems are not
     * seen; a null argument throws.
     */
    public void setProblems(List<ReportConfirmModel.ProblemDataBean> newProblems) {
        if (problems == null) {
            problems = new ArrayList<>(newProblems.size());
        } else {
            problems.clear();
        }
        problems.addAll(newProblems);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, because RecyclerView attaches the
        // view itself.
        return new ProblemViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.product_problem_adpter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ProblemViewHolder holder = (ProblemViewHolder) viewHolder;
        // Numbering starts at 1: position 0 with title "Size" shows "1, Size".
        holder.titleText.setText((position + 1) + ", " + problems.get(position).title);
        holder.valueText.setText(problems.get(position).value);
    }

    @Override
    public int getItemCount() {
        // problems stays null until setProblems runs, so the count is 0 rather than a crash.
        return problems == null ? 0 : problems.size();
    }

    final static class ProblemViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        TextView valueText;

        public ProblemViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(ViewIds.tv_problem_name);
            valueText = itemView.findViewById(ViewIds.tv_problem_value);
        }
    }
}

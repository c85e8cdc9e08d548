/*
 * Lists categories, each row holding a name and a nested two-column grid of course cards. On each
 * bind the category's curriculum items are copied into the item class that CourseCardAdapter
 * takes. A tap on a row's header goes through dispatchCateClick to the listener registered with
 * setListener, along with the row position.
 */
package com.zenvarix.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res8.LayoutRes;
import app.res8.ViewIds;

import com.zenvarix.course.model.CourseCateBean;

import java.util.ArrayList;
import java.util.List;

public final class CourseCateAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CourseCateBean.CateListDTO> cates;
    /**
     * Replaced on every bind, so it only ever refers to the grid of the last bound row.
     */
    private CourseCardAdapter courseAdapter;

    /**
     * Stays null until setListener is called.
     */
    private CateSelectListener listener;


    public interface CateSelectListener {
        void onCateSelected(int position);
    }

    public CourseCateAdapter2(Context context, List<CourseCateBean.CateListDTO> data) {
        this.context = context;
        this.cates = data;
    }

    /**
     * With no listener the click is dropped.
     */
    public static void dispatchCateClick(CourseCateAdapter2 adapter, int position) {
        CateSelectListener listener = adapter.listener;
        if (listener != null) {
            listener.onCateSelected(position);
        }
    }

    @Override
    public int getItemCount() {
        return cates == null ? 0 : cates.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(LayoutRes.abroad_third_course_category_adpater, parent, false);
        return new CourseCateViewHolder(view);

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CourseCateViewHolder viewHolder = (CourseCateViewHolder) holder;
        // getItemCount already returns 0 for a null list, so this check only guards binding.
        if (null != cates) {
            // Each copy gets just seven fields (id, title, type, both images and both times),
            // passed in that order to the constructor.
            ArrayList<CourseCateBean.CateListDTO.SubCateListDTO.CurriculumListDTO> curriculumListDTOArrayList = new ArrayList<>();
            for (CourseCateBean.CateListDTO.CurriculumListDTO dto : cates.get(position).getCurriculumList()) {
                CourseCateBean.CateListDTO.SubCateListDTO.CurriculumListDTO curriculumListDTO = new CourseCateBean.CateListDTO.SubCateListDTO.CurriculumListDTO(dto.course_id, dto.title, dto.course_type, dto.image_big, dto.image_small, dto.time, dto.en_time);
                curriculumListDTOArrayList.add(curriculumListDTO);
            }
            // false selects the non-horizontal card formula: the full width minus three margins,
            // halved, with a 1.8 aspect ratio.
            courseAdapter = new CourseCardAdapter(context, false, curriculumListDTOArrayList);
            viewHolder.title.setText(cates.get(position).getCateName());
            // A fresh layout manager and adapter are installed on every bind, so a recycled holder
            // drops the grid it showed before.
            viewHolder.subRecycler.setLayoutManager(new GridLayoutManager(context, 2));
            viewHolder.subRecycler.setAdapter(courseAdapter);
            // The lambda captures this bind's position, which reaches the listener as the category
            // row index.
            viewHolder.levelLayout.setOnClickListener(v -> dispatchCateClick(this, position));
        }
    }

    static final class CourseCateViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        RecyclerView subRecycler;
        ConstraintLayout levelLayout;

        public CourseCateViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(ViewIds.tv_cate_name);
            subRecycler = itemView.findViewById(ViewIds.second_recycler_view);
            levelLayout = itemView.findViewById(ViewIds.lay_third_level);
        }
    }

    /**
     * Replaces any earlier listener; null makes taps do nothing.
     */
    public void setListener(CateSelectListener listener) {
        this.listener = listener;
    }

}

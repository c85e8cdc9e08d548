package app.course.holder;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvarix.uicomp.widget.CircleProgressView;

import app.res8.ViewIds;

/**
 * The views of one course row (courselist_item), as CourseItemBinder fills them.
 */
public final class CourseViewHolder {
    public final View root;
    public final View deleteButton;
    public final SimpleDraweeView cover;
    public final CircleProgressView badge;
    public final TextView title;
    public final TextView time;
    public final TextView liveStatus;
    public final TextView statusTag;
    public final TextView typeTag;
    public final TextView progressText;
    public final TextView studyRateLabel;
    public final TextView studySpeed;
    public final TextView recordBadge;
    public final View extra;
    /** The video mark over the cover; only the abroad row (abroad_courselist_item) has one. */
    public final View videoMark;

    public CourseViewHolder(View view) {
        root = view.findViewById(ViewIds.back);
        deleteButton = view.findViewById(ViewIds.btn_delete);
        cover = view.findViewById(ViewIds.img_course);
        badge = view.findViewById(ViewIds.v_circle_study_progress);
        title = view.findViewById(ViewIds.tv_title);
        time = view.findViewById(ViewIds.tv_time);
        liveStatus = view.findViewById(ViewIds.tv_live_status);
        statusTag = view.findViewById(ViewIds.tv_tag_one);
        typeTag = view.findViewById(ViewIds.tv_tag_two);
        progressText = view.findViewById(ViewIds.tv_study_proportion);
        studyRateLabel = view.findViewById(ViewIds.tv_study_proportion_title);
        studySpeed = view.findViewById(ViewIds.tv_study_status);
        recordBadge = view.findViewById(ViewIds.tv_downloaded_hint);
        extra = view.findViewById(ViewIds.view_line);
        videoMark = view.findViewById(ViewIds.rl_video);
    }
}

/*
 * Renders each course tag on the search screen as a text view inflated from the flow item layout,
 * showing the tag's name.
 */
package com.zenvarix.course.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenvarix.course.model.CourseTagInfo;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import courseres.LayoutRes;

import java.util.List;

final class CourseTagAdapter extends TagAdapter<CourseTagInfo> {
    final ActivitySearchCourse activity;
    final LayoutInflater inflater;

    @Override
    public final View getView(FlowLayout flowLayout, int position, CourseTagInfo obj) {
        CourseTagInfo courseTagInfo = obj;
        // Inflated against the activity's tagLayout with attachToRoot false, so layout params come
        // from that parent while the flow layout adds the view itself.
        TextView textView = (TextView) this.inflater.inflate(LayoutRes.flowlay_textitem, this.activity.tagLayout, false);
        textView.setText(courseTagInfo.name);
        return textView;
    }

    CourseTagAdapter(ActivitySearchCourse activitySearchCourse, List list, LayoutInflater layoutInflater) {
        super(list);
        this.activity = activitySearchCourse;
        this.inflater = layoutInflater;
    }
}

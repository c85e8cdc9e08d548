/*
 * List adapter for CourseInfo rows. It inflates courselist_item once per row, caches a
 * CourseViewHolder in the row's tag, and hands all field binding to CourseItemBinder.bind,
 * together with the position, mode and delete listener. In mode 1 the rows belong to a
 * SwipeListView, and each row is passed to that list's recycle call before it is bound.
 */
package com.zenvarix.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.course.CourseItemBinder;
import res.LayoutRes;

import com.zenvarix.model.CourseInfo;
import com.nineoldandroid.animal.swipelistview.SwipeListView;

import app.course.holder.CourseViewHolder;

import java.util.List;

public final class CourseListAdapter2 extends BaseAdapter {
    /**
     * Mode 0 is the plain list; 1 is the only other mode value this class checks.
     */
    public static final int MODE_NORMAL = 0;
    private Context context;
    private List<CourseInfo> courses;
    private OnDeleteListener deleteListener;
    private int mode = 0;

    public interface OnDeleteListener {
        void onDeleteItem(View view);
    }

    public CourseListAdapter2(Context context, List<CourseInfo> courses, int mode) {
        this.courses = courses;
        this.context = context;
        this.mode = mode;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        CourseInfo item = courses.get(position);
        CourseViewHolder holder;
        if (convertView == null) {
            View view = LayoutInflater.from(context).inflate(LayoutRes.courselist_item, null);
            holder = new CourseViewHolder(view);
            view.setTag(holder);
            convertView = view;
        } else {
            holder = (CourseViewHolder) convertView.getTag();
        }
        // This cast requires parent to be a SwipeListView whenever mode is 1; recycle receives the
        // row and its position before the new item is bound.
        if (mode == 1) {
            ((SwipeListView) parent).recycle(convertView, position);
        }
        CourseItemBinder.bind(context, holder, item, position, mode, deleteListener);
        return convertView;
    }

    public final void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Replaces the list without calling notifyDataSetChanged, so callers must refresh the list
     * themselves; a null list makes getCount return zero.
     */
    public final void setCourses(List<CourseInfo> list) {
        this.courses = list;
    }

    public final int getCount() {
        return courses == null ? 0 : courses.size();
    }

    public final Object getItem(int position) {
        return courses.get(position);
    }

    public final long getItemId(int position) {
        return (long) position;
    }
}

package com.zenvarix.app.workreport.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.listeners.ExpandToggleClickListener;
import app.res5.ColorResourceIds;
import app.res5.DrawableIds;
import app.res5.StringIds;
import resources.StyleableIds;

import com.zenvarix.app.workreport.model.CommonTodoBean;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.List;

public class TaskListView extends LinearLayout {

    /**
     * Zero, used as the header's bottom padding when folding is not supported.
     */
    public static final int NONE = 0;
    /**
     * When true, the header gets full padding, an arrow icon and a click handler, and a divider is
     * placed before the first row to separate it from the header.
     */
    public boolean supportFolding = false;
    /**
     * Initial fold state: when true, the rows container starts GONE and the arrow is turned 180
     * degrees; changing it later only affects the next setter call.
     */
    public boolean folding = false;
    Context context;

    public TaskListView(Context context) {
        this(context, null);
    }

    public TaskListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Folding attributes are read only when attrs is non-null, so a view created in code keeps
     * both flags false unless the public fields are set before a setter runs.
     */
    public TaskListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.TaskListView);
            supportFolding = ta.getBoolean(StyleableIds.TaskListView_isSupportFolding, false);
            folding = ta.getBoolean(StyleableIds.TaskListView_isFolding, false);
            // The TypedArray must be recycled once both booleans are read, because it is a shared
            // resource.
            ta.recycle();
        }
        this.context = context;
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.setBackgroundResource(ColorResourceIds.C11);
        this.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Rows are grey and lead with a grey checkbox icon. With three items and supportFolding false,
     * the order is header, then a container holding row, divider, row, divider, row. With
     * supportFolding true, the container starts with one more divider. A null list shows only a
     * header with count 0 and no container; an empty list shows count 0 plus an empty container.
     */
    public final void setCompletedTasks(List<CommonTodoBean> data) {
        removeAllViews();
        if (data != null) {
            LinearLayout container = new LinearLayout(this.context);
            container.setOrientation(LinearLayout.VERTICAL);
            container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // The header is added to this view before the container is, so it sits above the rows;
            // the count is passed as a string, for example "4" for four items.
            addHeader(String.format(getResources().getString(StringIds.str_task_completed), String.valueOf(data.size())), container);
            for (int i = 0; i < data.size(); i++) {
                // Dividers go before every row except the first, so n rows get n-1 dividers, or n
                // when folding is supported.
                if (i > 0) {
                    addDivider(container);
                } else {
                    if (supportFolding) {
                        addDivider(container);
                    }
                }
                LinearLayout item = new LinearLayout(this.context);
                item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // Each row gets 15dp padding on every side, with children centred vertically.
                item.setPadding(ScreenUtil.dip2px(15.0F), ScreenUtil.dip2px(15.0F), ScreenUtil.dip2px(15.0F), ScreenUtil.dip2px(15.0F));
                item.setGravity(Gravity.CENTER_VERTICAL);
                item.setOrientation(LinearLayout.HORIZONTAL);

                ImageView completedImg = new ImageView(this.context);
                LayoutParams checkParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(16.0F), ScreenUtil.dip2px(16.0F));
                LayoutParams frameParams = checkParams;
                frameParams.rightMargin = ScreenUtil.dip2px(5.0F);
                completedImg.setLayoutParams(frameParams);
                completedImg.setBackgroundResource(DrawableIds.icon_checkbox_gray);
                item.addView(completedImg);

                TextView todoItem = new TextView(this.context);
                // Width 0 with weight 1 makes the title take whatever width is left after the 16dp
                // icon and the fixed 64dp time column.
                LayoutParams todoItemParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                todoItemParams.rightMargin = ScreenUtil.dip2px(15.0F);
                todoItemParams.weight = 1;
                todoItem.setLayoutParams(todoItemParams);
                todoItem.setTextColor(ContextCompat.getColor(this.context, ColorResourceIds.C_999999));
                todoItem.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                todoItem.setEllipsize(TextUtils.TruncateAt.END);
                // Titles are capped at two lines and cut with an ellipsis at the end, so long
                // titles do not stretch the row.
                todoItem.setMaxLines(2);
                todoItem.setTextSize(14.0F);
                todoItem.setText(data.get(i).todoTitle);
                item.addView(todoItem);

                TextView todoTimeP = new TextView(this.context);
                LayoutParams todoTimePParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(64.0F), LinearLayout.LayoutParams.WRAP_CONTENT);
                todoTimeP.setLayoutParams(todoTimePParams);
                todoTimeP.setTextColor(ContextCompat.getColor(this.context, ColorResourceIds.C_999999));
                todoTimeP.setGravity(Gravity.RIGHT);
                todoTimeP.setTextSize(12.0F);
                todoTimeP.setText(data.get(i).tipDesc);
                item.addView(todoTimeP);
                // The listener is given this view, the whole list and the index, not the single
                // bean.
                item.setOnClickListener(new TaskRouteClickListenerB(this, data, i));
                container.addView(item);
            }
            addView(container);
            // The container is added first and then hidden if folded, so the header's handler
            // still has it to show again.
            if (folding) {
                container.setVisibility(View.GONE);
            } else {
                container.setVisibility(View.VISIBLE);
            }
        } else {
            addHeader(String.format(getResources().getString(StringIds.str_task_completed), String.valueOf(0)), null);
        }
    }

    /**
     * Same structure as the completed list, but rows have no leading icon, use a dark 16sp title,
     * and show the time text in the C_FF5C5C colour.
     */
    public final void setOverdueTasks(List<CommonTodoBean> data) {
        removeAllViews();
        if (data != null) {
            LinearLayout container = new LinearLayout(this.context);
            container.setOrientation(LinearLayout.VERTICAL);
            container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addHeader(String.format(getResources().getString(StringIds.str_task_overdue), String.valueOf(data.size())), container);
            for (int i = 0; i < data.size(); i++) {
                if (i > 0) {
                    addDivider(container);
                } else {
                    if (supportFolding) {
                        addDivider(container);
                    }
                }
                LinearLayout item = new LinearLayout(this.context);
                item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                item.setPadding(ScreenUtil.dip2px(15.0F), ScreenUtil.dip2px(15.0F), ScreenUtil.dip2px(15.0F), ScreenUtil.dip2px(15.0F));
                item.setGravity(Gravity.CENTER_VERTICAL);
                item.setOrientation(LinearLayout.HORIZONTAL);

                TextView todoItem = new TextView(this.context);
                LayoutParams todoItemParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                todoItemParams.rightMargin = ScreenUtil.dip2px(15.0F);
                todoItemParams.weight = 1;
                todoItem.setLayoutParams(todoItemParams);
                todoItem.setTextColor(ContextCompat.getColor(this.context, ColorResourceIds.C_2C2C2C));
                todoItem.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                todoItem.setEllipsize(TextUtils.TruncateAt.END);
                todoItem.setMaxLines(2);
                todoItem.setTextSize(16.0F);
                todoItem.setText(data.get(i).todoTitle);
                item.addView(todoItem);

                TextView todoTimeP = new TextView(this.context);
                LayoutParams todoTimePParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(64.0F), LinearLayout.LayoutParams.WRAP_CONTENT);
                todoTimeP.setLayoutParams(todoTimePParams);
                todoTimeP.setTextColor(ContextCompat.getColor(this.context, ColorResourceIds.C_FF5C5C));
                todoTimeP.setGravity(Gravity.RIGHT);
                todoTimeP.setTextSize(12.0F);
                todoTimeP.setText(data.get(i).tipDesc);
                item.addView(todoTimeP);
                // Each of the three lists uses its own listener class, built with the same three
                // arguments.
                item.setOnClickListener(new TaskRouteClickListenerC(this, data, i));
                container.addView(item);
            }
            addView(container);
            if (folding) {
                container.setVisibility(View.GONE);
            } else {
                container.setVisibility(View.VISIBLE);
            }
        } else {
            addHeader(String.format(getResources().getString(StringIds.str_task_overdue), String.valueOf(0)), null);
        }

    }

    /**
     * Same structure again, but each row starts with a 2dp by 16dp colour bar, and the title is
     * bold and parsed as HTML rather than set as plain text.
     */
    public final void setToCompleteTasks(List<CommonTodoBean> data) {
        removeAllViews();
        if (data != null) {
            LinearLayout container = new LinearLayout(this.context);
            container.setOrientation(LinearLayout.VERTICAL);
            container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            addHeader(String.format(getResources().getString(StringIds.str_task_to_complete), String.valueOf(data.size())), container);
            for (int i = 0; i < data.size(); i++) {
                if (i > 0) {
                    addDivider(container);
                } else {
                    if (supportFolding) {
                        addDivider(container);
                    }
                }
                LinearLayout item = new LinearLayout(this.context);
                item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                item.setPadding(ScreenUtil.dip2px(15.0F), ScreenUtil.dip2px(15.0F), ScreenUtil.dip2px(15.0F), ScreenUtil.dip2px(15.0F));
                item.setGravity(Gravity.CENTER_VERTICAL);
                item.setOrientation(LinearLayout.HORIZONTAL);
                View todoColorView = new View(this.context);
                LayoutParams todoParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(2.0F), ScreenUtil.dip2px(16.0F));
                todoParams.rightMargin = ScreenUtil.dip2px(5.0F);
                todoColorView.setLayoutParams(todoParams);
                todoColorView.setBackgroundColor(ContextCompat.getColor(this.context, ColorResourceIds.C7));
                item.addView(todoColorView);

                TextView todoItem = new TextView(this.context);
                LayoutParams todoItemParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                todoItemParams.rightMargin = ScreenUtil.dip2px(15.0F);
                todoItemParams.weight = 1;
                todoItem.setLayoutParams(todoItemParams);
                todoItem.setTextColor(ContextCompat.getColor(this.context, ColorResourceIds.C_2C2C2C));
                todoItem.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                todoItem.setEllipsize(TextUtils.TruncateAt.END);
                todoItem.setMaxLines(2);
                todoItem.setTextSize(16.0F);
                String todoTitle = data.get(i).todoTitle;
                // The two-argument Html.fromHtml exists from API 24 (N) onward; older devices fall
                // back to the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    todoItem.setText(Html.fromHtml(todoTitle, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    todoItem.setText(Html.fromHtml(todoTitle));
                }
                item.addView(todoItem);

                TextView todoTimeP = new TextView(this.context);
                LayoutParams todoTimePParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(64.0F), LinearLayout.LayoutParams.WRAP_CONTENT);
                todoTimeP.setLayoutParams(todoTimePParams);
                todoTimeP.setTextColor(ContextCompat.getColor(this.context, ColorResourceIds.C_999999));
                todoTimeP.setGravity(Gravity.RIGHT);
                todoTimeP.setTextSize(12.0F);
                todoTimeP.setText(data.get(i).tipDesc);
                item.addView(todoTimeP);
                item.setOnClickListener(new TaskRouteClickListener(this, data, i));
                container.addView(item);
            }
            addView(container);
            if (folding) {
                container.setVisibility(View.GONE);
            } else {
                container.setVisibility(View.VISIBLE);
            }
        } else {
            addHeader(String.format(getResources().getString(StringIds.str_task_to_complete), String.valueOf(0)), null);
        }
    }

    /**
     * Builds the header row and appends it to this view; childView is the rows container, or null
     * when the setter got a null list.
     */
    private void addHeader(String title, final View childView) {
        LinearLayout header = new LinearLayout(this.context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Without folding the bottom padding is zero, since no divider follows the header and the
        // first row's own 15dp top padding supplies the gap.
        if (supportFolding){
            header.setPadding(ScreenUtil.dip2px(15.0F), ScreenUtil.dip2px(15.0F), ScreenUtil.dip2px(15.0F), ScreenUtil.dip2px(15.0F));
        }else{
            header.setPadding(ScreenUtil.dip2px(15.0F), ScreenUtil.dip2px(15.0F), ScreenUtil.dip2px(15.0F), NONE);
        }

        TextView headerTitle = new TextView(this.context);
        // Weight 1 on a zero-width title pushes the optional arrow to the right edge.
        LayoutParams todoItemParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        todoItemParams.weight = 1;
        headerTitle.setLayoutParams(todoItemParams);
        headerTitle.setTextColor(ContextCompat.getColor(this.context, ColorResourceIds.C_999999));
        headerTitle.setTextSize(14.0F);
        headerTitle.setText(title);
        header.addView(headerTitle);

        if (supportFolding) {
            final ImageView icon = new ImageView(this.context);
            icon.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dip2px(16.0F), ScreenUtil.dip2px(16.0F)));
            icon.setImageResource(DrawableIds.ic_arrow_up);
            // The arrow drawable points up and is rotated 180 degrees when the list starts folded,
            // so it shows the initial state.
            if (folding) {
                icon.setRotation(180);
            } else {
                icon.setRotation(0);
            }
            header.addView(icon);
            icon.setVisibility(VISIBLE);
            // The click handler gets this view, the rows container, the arrow icon and 0; with a
            // null list the container passed here is null.
            header.setOnClickListener(new ExpandToggleClickListener(this, childView, icon,0));
        }

        addView(header);
    }

    /**
     * Adds a 0.5dp line inset 15dp on each side, matching the row padding so lines line up with
     * row content.
     */
    private void addDivider(ViewGroup container) {
        View divider = new View(this.context);
        LinearLayout.LayoutParams divideParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(0.5f));
        divideParams.leftMargin = ScreenUtil.dip2px(15);
        divideParams.rightMargin = ScreenUtil.dip2px(15);
        divider.setLayoutParams(divideParams);
        divider.setBackgroundColor(ContextCompat.getColor(this.context, ColorResourceIds.line));
        container.addView(divider);
    }

}

package com.zenvarix.app.workreport.activity.task;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseActivity;
import app.calendar.LoadListener;
import app.calendar.ToDoMonthFragment;
import app.calendar.ToDoWeekFragment;
import app.calendar.TodoListFragment;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import app.res5.DimenIds;
import app.res5.DrawableIds;
import resources.LayoutIds;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.config.AppConfigUtils;

public class ToDoActivity extends BaseActivity implements View.OnClickListener, LoadListener {

    private TextView backButton;
    private TextView titleView;
    private TextView addButton;
    private ConstraintLayout todoLayout;
    private ImageView todoIcon;
    private TextView todoTab;
    private ConstraintLayout monthLayout;
    private ImageView monthIcon;
    private TextView monthTab;
    private ConstraintLayout weekLayout;
    private ImageView weekIcon;
    private TextView weekTab;

    private TodoListFragment todoFragment;
    private ToDoMonthFragment monthFragment;
    private ToDoWeekFragment weekFragment;

    public static final int DEFAULT_TAB = 0;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_to_do);

        backButton = findViewById(ViewIds.tv_left);
        titleView = findViewById(ViewIds.tv_middle);
        addButton = findViewById(ViewIds.tv_right);
        // The add button is hidden only when AppHelper.isAbroadLoggedIn() holds and the session's
        // init info reports isOutSourcing(); in every other case it is shown.
        if (com.twitter.sdk.android.core.models.AppHelper.isAbroadLoggedIn() && SessionManager.getInstance().getInitInfo().isOutSourcing()) {
            ViewHelper.hide(addButton);
        } else {
            ViewHelper.show(addButton);
        }

        todoLayout = findViewById(ViewIds.lay_to_do);
        todoIcon = findViewById(ViewIds.iv_to_do);
        todoTab = findViewById(ViewIds.tv_todo);
        monthLayout = findViewById(ViewIds.lay_to_do_month);
        monthIcon = findViewById(ViewIds.iv_to_do_month);
        monthTab = findViewById(ViewIds.tv_todo_month);
        weekLayout = findViewById(ViewIds.lay_to_do_week);
        weekIcon = findViewById(ViewIds.iv_to_do_week);
        weekTab = findViewById(ViewIds.tv_todo_week);

        Drawable addIcon = getResources().getDrawable(DrawableIds.btn_nav_add);
        addButton.setCompoundDrawablesWithIntrinsicBounds(null, null, addIcon, null);

        backButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        todoLayout.setOnClickListener(this);
        monthLayout.setOnClickListener(this);
        weekLayout.setOnClickListener(this);

        // Fragments the FragmentManager restored after recreation are found by the same tags the
        // tab branches add them under; without this lookup a tab click would add a second copy to
        // the container.
        FragmentManager restoredManager = getSupportFragmentManager();
        todoFragment = (TodoListFragment) restoredManager.findFragmentByTag(TodoListFragment.class.getSimpleName());
        monthFragment = (ToDoMonthFragment) restoredManager.findFragmentByTag(ToDoMonthFragment.class.getSimpleName());
        weekFragment = (ToDoWeekFragment) restoredManager.findFragmentByTag(ToDoWeekFragment.class.getSimpleName());

        // Runs after the lookups so a restored month fragment is shown rather than a new one being
        // added.
        selectMonthTab();

    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            onBackPressed();
        } else if (v == addButton) {
            if (AppConfigUtils.isVisitEnabled()) {
                startActivity(new Intent(this, VisitCreateActivity.class));
            } else {
                startActivity(new Intent(this, TaskCreateActivity.class));
            }
        } else if (v == todoLayout) {
            // Only the list tab sets the title here, resetting its size to titlebar_font_size
            // because onLoaded may have shrunk it; the month and week branches leave the title to
            // onLoaded.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenIds.titlebar_font_size));
            titleView.setText(StringIds.to_do_hint);
            todoTab.setEnabled(true);
            monthTab.setEnabled(false);

            weekTab.setEnabled(false);
            todoIcon.setImageResource(DrawableIds.to_do_orange);
            monthIcon.setImageResource(DrawableIds.to_do_month_grey);
            weekIcon.setImageResource(DrawableIds.to_do_week_grey);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            hideOtherFragments(transaction, 0);

            // First visit to this tab: the fragment is added under its class-name tag, matching
            // the lookup in onCreate.
            if (todoFragment == null) {
                todoFragment = new TodoListFragment();
                transaction.add(ViewIds.fl_container, todoFragment, TodoListFragment.class.getSimpleName());
            }
            transaction.show(todoFragment);
            transaction.commit();

        } else if (v == monthLayout) {
            selectMonthTab();
            DCLogHelper.eventLog("100057");
        } else if (v == weekLayout) {
            // The selected tab is marked by enabling only its label and giving only its icon the
            // orange variant; the other two are greyed out.
            todoTab.setEnabled(false);
            monthTab.setEnabled(false);

            weekTab.setEnabled(true);
            todoIcon.setImageResource(DrawableIds.to_do_grey);
            monthIcon.setImageResource(DrawableIds.to_do_month_grey);
            weekIcon.setImageResource(DrawableIds.to_do_week_oragne);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            hideOtherFragments(transaction, 2);

            if (weekFragment == null) {
                weekFragment = new ToDoWeekFragment();
                transaction.add(ViewIds.fl_container, weekFragment, ToDoWeekFragment.class.getSimpleName());
            }
            transaction.show(weekFragment);
            transaction.commit();
            DCLogHelper.eventLog("100055");
        }
    }

    /**
     * Shared by onCreate and the month tab click, so both set up the month tab's labels, icons and
     * fragment the same way.
     */
    private void selectMonthTab() {
        todoTab.setEnabled(false);
        monthTab.setEnabled(true);

        weekTab.setEnabled(false);
        todoIcon.setImageResource(DrawableIds.to_do_grey);
        monthIcon.setImageResource(DrawableIds.to_do_month_orange);
        weekIcon.setImageResource(DrawableIds.to_do_week_grey);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideOtherFragments(transaction, 1);

        if (monthFragment == null) {
            monthFragment = new ToDoMonthFragment();
            transaction.add(ViewIds.fl_container, monthFragment, ToDoMonthFragment.class.getSimpleName());
        }
        transaction.show(monthFragment);
        transaction.commit();
    }

    // Hides every tab fragment except the one at selectedIndex (0 = list, 1 = month, 2 = week)
    private void hideOtherFragments(FragmentTransaction transaction, int selectedIndex) {

        // Each fragment is checked for null because it exists only once its tab has been selected
        // or it was restored by tag.
        if (selectedIndex != 0) {
            if (todoFragment != null) {
                transaction.hide(todoFragment);
            }
        }
        if (selectedIndex != 1) {
            if (monthFragment != null) {
                transaction.hide(monthFragment);
            }
        }
        if (selectedIndex != 2) {
            if (weekFragment != null) {
                transaction.hide(weekFragment);
            }
        }
    }

    @Override
    public final void onLoaded(String dateStr, boolean isMonth) {
        titleView.setText(dateStr);
        if (!isMonth) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenIds.titlebar_font_size));
            return;
        }

        // Width the title may take: the display width less 130dp, in pixels.
        final int canUseWidth = ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(130);
        // Measuring with the title's own Paint keeps typeface settings identical to what is drawn.
        Paint textViewPaint = titleView.getPaint();
        float titleTextSize = getResources().getDimension(DimenIds.titlebar_font_size);
        textViewPaint.setTextSize(titleTextSize);
        float measureText = textViewPaint.measureText(dateStr);
        float siz12p = (float) ScreenUtil.sp2px(12);
        // Worked case: with titlebar_font_size at 54px and 12sp at 36px, the first probe is 45px;
        // if that fits the range becomes 45..54, otherwise 36..45, halving until it spans 0.5px or
        // less.
        if (measureText > (float) canUseWidth) {
            // Binary search for the largest text size that still fits the available width
            float moreTitle = titleTextSize;
            // 12sp is the floor: lessTitle only rises to probed sizes narrower than canUseWidth,
            // so if none fits the result stays at 12sp.
            float lessTitle = siz12p;
            while (moreTitle - lessTitle > 0.5f) {
                float middleSize = lessTitle + (moreTitle - lessTitle) / 2;
                textViewPaint.setTextSize(middleSize);
                measureText = textViewPaint.measureText(dateStr);
                if (measureText >= (float) canUseWidth) {
                    moreTitle = middleSize;
                } else {
                    lessTitle = middleSize;
                }
            }
            // 这个拟合值用上面刚计算到的
            float finalSize = lessTitle;
            // lessTitle is used because it is the bound that measured under the limit, or the 12sp
            // floor.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, finalSize);
        } else {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
    }
}

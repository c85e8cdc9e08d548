package app.workreport.adapter2;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.calendar.ToDoWeekViewFragment;

/**
 * The to-do week pager: an endless pager whose pages each show one week's list.
 */
public final class WeekPagerAdapter extends LimitedPagerAdapter<ToDoWeekViewFragment> {

    public WeekPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    @Override
    protected final ToDoWeekViewFragment createFragment() {
        return new ToDoWeekViewFragment();
    }
}

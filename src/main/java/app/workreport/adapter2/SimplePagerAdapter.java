package app.workreport.adapter2;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.calendar.TaskDataHandler;
import app.calendar.ToDoMonthFragment2;

public final class SimplePagerAdapter extends LimitedPagerAdapter {

    public SimplePagerAdapter(FragmentManager fm, Context context, int fixedCount) {
        super(fm, fixedCount);
    }

    @Override
    protected final TaskDataHandler createFragment() {
        // A new instance on every call; none is reused.
        return new ToDoMonthFragment2();
    }
}

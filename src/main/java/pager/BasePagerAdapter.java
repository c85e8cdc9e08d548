package pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;

/**
 * Pager adapter over plain views, like a list adapter: getView gets a page removed earlier to
 * recycle (or null) and returns the page to show.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
    private final ArrayDeque<View> recycledViews = new ArrayDeque<>();

    public abstract View getView(int position, View convertView);

    @Override
    public Object instantiateItem(View container, int position) {
        View view = getView(position, recycledViews.poll());
        ((ViewGroup) container).addView(view);
        return view;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        View view = (View) object;
        ((ViewGroup) container).removeView(view);
        recycledViews.push(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

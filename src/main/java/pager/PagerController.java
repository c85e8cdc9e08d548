package pager;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The stack of department screens opened from the report statistics, one per organisation level.
 * A tap on a level of the breadcrumb closes the screens above it: setCurrentItem(n) closes the
 * latest n screens.
 */
public final class PagerController {
    private static final PagerController INSTANCE = new PagerController();
    private final ArrayList<Activity> pages = new ArrayList<>();

    private PagerController() {
    }

    public static PagerController getInstance() {
        return INSTANCE;
    }

    public void addPage(Activity page) {
        pages.add(page);
    }

    public void removePage(Activity page) {
        pages.remove(page);
    }

    public void setCurrentItem(int levelsBack) {
        for (int i = 0; i < levelsBack && !pages.isEmpty(); i++) {
            pages.remove(pages.size() - 1).finish();
        }
    }
}

/*
 * Supplies a view pager with one page per notice category, and each page is a NoticeListFragment
 * created for that category's cate value.
 */
package app.message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brivirel.message.activity.NoticeListFragment;
import com.zenvarix.model.NoticeClassifyItem;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/***
 * 消息页面通知列表 tab adapter
 */

public final class NoticeTabAdapter extends FragmentStatePagerAdapter {
    private List<NoticeClassifyItem> notices;


    public NoticeTabAdapter(FragmentManager fm, List<NoticeClassifyItem> notices) {
        super(fm);
        this.notices = notices;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built only when the pager asks for a position it does not currently
        // hold; the second argument is always 0 here.
        return NoticeListFragment.newInstance(notices.get(position).cate, 0);
    }

    @Override
    public int getCount() {
        return notices.size();
    }

}

/*
 * Lists employee search results in a ListView adapter over the list given to the constructor, and
 * highlights the current keyword inside each nickname. setKeyword stores the term that getView
 * reads on every call, so the caller sets it and then refreshes the list. getView reuses rows
 * through a SearchViewHolder stored in the row's tag. It then builds a SpannableString in which
 * the keyword is colored customer_textbtn_blue wherever it matches, ignoring case when case
 * mapping keeps the length.
 */
package app.customer.employee;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.core.CommonUtils;
import app.res9.ColorRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;

import com.sydetro.customer.model.EmployeeBean;
import com.zenvarix.uicomp.widget.CharacterImageView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 员工管理的员工搜索页面
 */
public final class EmployeeSearchAdapter extends BaseAdapter {
    /**
     * Held by reference; getCount and getView read it directly, so changes to the caller's list
     * show after a refresh.
     */
    private ArrayList<EmployeeBean> employees;
    private String keyword;
    private Context context;

    public EmployeeSearchAdapter(Context context, ArrayList<EmployeeBean> employees) {
        this.context = context;
        this.employees = employees;
    }

    @Override
    public final int getCount() {
        return employees.size();
    }

    @Override
    public final Object getItem(int position) {
        // Positions at or past the end yield null instead of throwing, while negative positions
        // still reach get.
        if (position < employees.size()) {
            return employees.get(position);
        }
        return null;
    }

    @Override
    public final long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SearchViewHolder viewHolder = null;
        // A new row is inflated only when no recycled view is offered. The holder travels in the
        // view's tag, so later calls skip findViewById.
        if (convertView == null) {
            View itemView = LayoutInflater.from(context).inflate(LayoutRes.item_employee_manage_content, parent, false);
            viewHolder = new SearchViewHolder(itemView);
            itemView.setTag(viewHolder);
            convertView = itemView;
        } else {
            viewHolder = (SearchViewHolder)convertView.getTag();
        }
        EmployeeBean bean = employees.get(position);
        viewHolder.avatar.showInitialsAvatar(CommonUtils.getPersonAvatarUrl(bean.nickname, false), bean.nickname);
        viewHolder.nameView.setText(bean.nickname);
        TextView nameView = viewHolder.nameView;
        int highlightColor = ContextCompat.getColor(context, ColorRes.customer_textbtn_blue);
        String nickname = bean.nickname;
        String searchKeyword = this.keyword;
        // An empty or null nickname clears the name and skips the pattern work.
        if (TextUtils.isEmpty(nickname)) {
            nameView.setText("");
        } else {
            SpannableString text = new SpannableString(nickname);
            SpannableString lowerText = new SpannableString(nickname.toLowerCase());
            SpannableString upperText = new SpannableString(nickname.toUpperCase());
            // the keyword is matched literally, as typed and in lower and upper case
            Pattern pattern = Pattern.compile(new StringBuilder(Pattern.quote(searchKeyword)).append('|')
                    .append(Pattern.quote(searchKeyword.toLowerCase())).append('|')
                    .append(Pattern.quote(searchKeyword.toUpperCase())).toString());
            Matcher matcher = pattern.matcher(text);
            Matcher lowerMatcher = pattern.matcher(lowerText);
            Matcher upperMatcher = pattern.matcher(upperText);
            // matches in a lower or upper case copy of the same length are highlighted in the
            // original text
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                text.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The lengths are compared because case mapping can change a string's length: German ß
            // becomes SS in upper case, so offsets from that copy would not line up with the
            // original, and the whole pass is skipped. For example, with nickname Anna and keyword
            // an, nothing matches in Anna, but 0 to 2 matches in both anna and ANNA, so An is
            // colored.
            while (lowerText.length() == text.length() && lowerMatcher.find()) {
                int start = lowerMatcher.start();
                int end = lowerMatcher.end();
                text.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            while (upperText.length() == text.length() && upperMatcher.find()) {
                int start = upperMatcher.start();
                int end = upperMatcher.end();
                text.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            nameView.setText(text);
        }
        return convertView;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    private final class SearchViewHolder {
        CharacterImageView avatar;
        TextView nameView;

        public SearchViewHolder(View itemView) {
            avatar = itemView.findViewById(ResourceIds.civ_avatar);
            nameView = itemView.findViewById(ResourceIds.tv_employee_name);
        }
    }
}

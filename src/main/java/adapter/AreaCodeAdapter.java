package adapter;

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

import com.brarofen.abroad.R;
import com.zenvarix.dorlerex.bean.AreaBean;

import java.util.List;
import java.util.Locale;

/**
 * The area search results: each row shows the area's name, with the searched keyword coloured
 * wherever it occurs (case-insensitive), and its "+code".
 */
public class AreaCodeAdapter extends BaseAdapter {

    private final Context context;
    private final List<AreaBean> areas;
    private String keyword;

    public AreaCodeAdapter(Context context, List<AreaBean> areas) {
        this.context = context;
        this.areas = areas;
    }

    @Override
    public int getCount() {
        return areas == null ? 0 : areas.size();
    }

    @Override
    public AreaBean getItem(int position) {
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.area_code_select_item, parent, false);
        }
        AreaBean area = getItem(position);
        TextView nameText = convertView.findViewById(R.id.tv_item_area_name);
        TextView codeText = convertView.findViewById(R.id.tv_item_area_code);
        nameText.setText(highlight(context, area.name, keyword));
        codeText.setText("+" + area.telephoneCode);
        convertView.findViewById(R.id.line_leftmargin).setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    /** The name with the keyword coloured wherever it occurs (case-insensitive). */
    public static SpannableString highlight(Context context, String name, String keyword) {
        name = name == null ? "" : name;
        SpannableString text = new SpannableString(name);
        if (!TextUtils.isEmpty(keyword)) {
            String lowerName = name.toLowerCase(Locale.ROOT);
            String lowerKeyword = keyword.toLowerCase(Locale.ROOT);
            int start = lowerName.indexOf(lowerKeyword);
            while (start >= 0) {
                text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.customer_textbtn_blue)), start, start + lowerKeyword.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = lowerName.indexOf(lowerKeyword, start + lowerKeyword.length());
            }
        }
        return text;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}

package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarofen.abroad.R;
import com.zenvarix.customer.bean.CountryBean;

import java.util.List;

/**
 * The country search results: each row shows the country's name, the searched keyword coloured in
 * it, and its "+code" (none for the "all" entry, whose code is empty).
 */
public class CountrySearchAdapter extends BaseAdapter {

    private final Context context;
    private final List<CountryBean> countries;
    private String keyword;

    public CountrySearchAdapter(Context context, List<CountryBean> countries) {
        this.context = context;
        this.countries = countries;
    }

    @Override
    public int getCount() {
        return countries == null ? 0 : countries.size();
    }

    @Override
    public CountryBean getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.abroad_country_item, parent, false);
        }
        CountryBean country = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_item_area_name)).setText(AreaCodeAdapter.highlight(context, country.country, keyword));
        ((TextView) convertView.findViewById(R.id.tv_item_area_code)).setText(TextUtils.isEmpty(country.code) ? "" : "+" + country.code);
        convertView.findViewById(R.id.line_leftmargin).setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}

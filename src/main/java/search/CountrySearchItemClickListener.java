package search;

import android.view.View;
import android.widget.AdapterView;

import com.zenvarix.dorlerex.ui.CountrySearchActivity;

/** Row clicks of the country search list: the picked country goes back to the caller. */
public final class CountrySearchItemClickListener implements AdapterView.OnItemClickListener {
    private final CountrySearchActivity activity;

    public CountrySearchItemClickListener(CountrySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CountrySearchActivity.returnCountry(activity, position);
    }
}

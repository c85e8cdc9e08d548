package com.zenvarix.dorlerex.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.zenvarix.dorlerex.bean.CityBean;
import com.zenvarix.dorlerex.bean.CityListBean;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The province picker of the company form: the list it is given, the pick it hands back. */
@RunWith(RobolectricTestRunner.class)
public class ProvinceCodeSelectActivityTest {

    @Test
    public void pickingAProvinceReturnsItToTheForm() {
        CityListBean cities = new CityListBean();
        cities.list = new ArrayList<>();
        cities.list.add(city("Bavaria", "DE-BY"));
        cities.list.add(city("Hesse", "DE-HE"));
        Intent intent = new Intent().putExtra("city_list_data", cities).putExtra("extra_title", "Province");
        // Created only: BaseActivity.onResume calls the analytics jar, which Robolectric can't load.
        ProvinceCodeSelectActivity activity =
                Robolectric.buildActivity(ProvinceCodeSelectActivity.class, intent).create().get();

        assertEquals("Province", ((TextView) activity.findViewById(R.id.tv_middle)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        assertEquals("Hesse", ((TextView) list.getChildAt(1).findViewById(R.id.tv_item_area_name)).getText().toString());

        list.getChildAt(1).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CityBean picked = shadowOf(activity).getResultIntent().getParcelableExtra("city_select");
        assertEquals("DE-HE", picked.area_code);
    }

    private static CityBean city(String name, String code) {
        CityBean bean = new CityBean();
        bean.area_name = name;
        bean.area_code = code;
        return bean;
    }
}

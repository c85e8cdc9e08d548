package com.zenvarix.dorlerex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.dorlerex.bean.AbroadSimpleTextBaseBean;
import com.zenvarix.dorlerex.bean.AbroadSimpleTextMultipleSelectBaseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import app.res9.ResourceIds;

/**
 * The simple-text choices of the customer profile: a single pick returns the chosen entry at once
 * (the entry already chosen does nothing); the multiple pick toggles entries and returns the whole
 * list on save.
 */
@RunWith(RobolectricTestRunner.class)
public class AbroadSimpleTextSelectTest {

    private static RecyclerView list(Activity act) {
        RecyclerView list = act.findViewById(ResourceIds.rv_simple_info);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void singlePickReturnsTheChosenEntryAndIgnoresTheCurrentOne() {
        ArrayList<AbroadSimpleTextBaseBean> data = new ArrayList<>();
        for (String code : new String[] {"A", "B"}) {
            AbroadSimpleTextBaseBean bean = new AbroadSimpleTextBaseBean();
            bean.code = code;
            bean.name = "Business " + code;
            data.add(bean);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AbroadSimpleTextSelectAct.class)
                .putExtra("key_title", "Main business").putExtra("key_selected_code", "A")
                .putParcelableArrayListExtra("key_simple_text_data", data);
        AbroadSimpleTextSelectAct act = Robolectric.buildActivity(AbroadSimpleTextSelectAct.class, intent).setup().get();
        assertEquals("Main business", ((TextView) act.findViewById(ResourceIds.tv_middle)).getText().toString());

        RecyclerView list = list(act);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(act.isFinishing());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(act);
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        AbroadSimpleTextBaseBean chosen = shadow.getResultIntent().getParcelableExtra("key_selected_code");
        assertEquals("B", chosen.code);
    }

    @Test
    public void multiplePickTogglesAndSavesTheWholeList() {
        ArrayList<AbroadSimpleTextMultipleSelectBaseBean> data = new ArrayList<>();
        for (String code : new String[] {"X", "Y"}) {
            AbroadSimpleTextMultipleSelectBaseBean bean = new AbroadSimpleTextMultipleSelectBaseBean();
            bean.code = code;
            bean.name = "Brand " + code;
            data.add(bean);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AbroadSimpleTextMultipleSelectAct.class)
                .putExtra("extra_multi_title", "Brands").putParcelableArrayListExtra("extra_multi_simple_text_data", data);
        AbroadSimpleTextMultipleSelectAct act = Robolectric.buildActivity(AbroadSimpleTextMultipleSelectAct.class, intent).setup().get();

        list(act).findViewHolderForAdapterPosition(1).itemView.performClick();
        act.findViewById(ResourceIds.tv_right).performClick();
        ShadowActivity shadow = shadowOf(act);
        assertTrue(act.isFinishing());
        ArrayList<AbroadSimpleTextMultipleSelectBaseBean> result =
                shadow.getResultIntent().getParcelableArrayListExtra("extra_multi_simple_text_data");
        assertEquals(2, result.size());
        assertFalse(result.get(0).isSelect);
        assertTrue(result.get(1).isSelect);
    }
}

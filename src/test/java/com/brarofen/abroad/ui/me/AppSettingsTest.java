package com.brarofen.abroad.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.AbroadMainAct;
import com.brarofen.abroad.ui.SelectMapTypeAct;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.ui.SimpleWebAct;
import com.zenvarix.wedgit.GoogleMapLocatorView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Settings: the default-map row opens the map choice, and the choice made there shows on the
 * row when the user comes back; the system-permission row opens the page that tells granted
 * permissions from refused ones; Contact us (reached from the Me tab) opens the contact page the
 * server names.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void contactUsOpensTheServersContactPage() throws Exception {
        StandInSession.signIn();
        AbroadMainAct main = Robolectric.buildActivity(AbroadMainAct.class).create().start().get();
        main.findViewById(R.id.lay_mine).performClick();
        StandInSession.waitFor(() -> main.findViewById(R.id.tv_setting_layout) != null);
        main.findViewById(R.id.tv_setting_layout).performClick();
        AbroadAppSettingAct settings = Robolectric.buildActivity(AbroadAppSettingAct.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        settings.findViewById(R.id.lay_contact_us).performClick();
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(SimpleWebAct.class.getName(), web.getComponent().getClassName());
        assertEquals("https://127.0.0.1/contact-us.html", web.getStringExtra("intent_web_url"));
    }

    @Test
    public void theMapChosenThereShowsOnTheSettingsRow() throws Exception {
        StandInSession.login();
        AbroadAppSettingAct settings = Robolectric.buildActivity(AbroadAppSettingAct.class).setup().get();
        TextView defaultMap = settings.findViewById(R.id.tv_default_map);
        // Another test of this run may have chosen a map for the account already: pick the other one.
        boolean google = GoogleMapLocatorView.isUseGoogleMap();
        assertEquals(settings.getString(google ? R.string.str_abroad_google : R.string.str_abroad_baidu),
                defaultMap.getText().toString());

        settings.findViewById(R.id.lay_default_map).performClick();
        ShadowActivity.IntentForResult toPicker = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(SelectMapTypeAct.class.getName(), toPicker.intent.getComponent().getClassName());
        SelectMapTypeAct picker = Robolectric.buildActivity(SelectMapTypeAct.class, toPicker.intent).setup().get();
        picker.findViewById(google ? R.id.lay_baidu : R.id.lay_google).performClick();
        picker.onBackPressed();
        shadowOf(settings).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), null);

        assertEquals(settings.getString(google ? R.string.str_abroad_baidu : R.string.str_abroad_google),
                defaultMap.getText().toString());

        settings.findViewById(R.id.lay_permission_management).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(AbroadSysPermissionAct.class.getName(), next.getComponent().getClassName());
        shadowOf(settings.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AbroadSysPermissionAct permissions = Robolectric.buildActivity(AbroadSysPermissionAct.class, next).setup().get();
        assertEquals(settings.getString(R.string.str_permission_allow),
                ((TextView) permissions.findViewById(R.id.tv_camera)).getText().toString());
        assertEquals(settings.getString(R.string.str_permission_not_allow),
                ((TextView) permissions.findViewById(R.id.tv_location)).getText().toString());
    }
}

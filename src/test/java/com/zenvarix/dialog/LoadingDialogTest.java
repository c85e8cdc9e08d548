package com.zenvarix.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Dialog;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.start.StandInRule;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.network.ApiClient;

import org.robolectric.shadows.ShadowDialog;

import app.base.BaseNetActivity;
import app.resource5.DialogStyleRes;
import app.resource5.StringIds;

/**
 * The loading dialog in the order the network base classes drive it: show, message, back blocked
 * while the request runs, dismissed when it answers.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void shownWhileARequestRunsAndDismissedWhenItAnswers() throws InterruptedException {
        ApiClient.reset();
        BaseNetActivity activity = Robolectric.buildActivity(BaseNetActivity.class).setup().get();
        final boolean[] answered = new boolean[1];
        final JSONObject[] received = new JSONObject[1];
        activity.doNetRequest(ApiClient.getService().getUserConfig(), StringIds.loading,
                new OblatixCallBack.IRequestResponse<JSONObject>() {
                    @Override
                    public void onFail(String code, String message, JSONObject data) {
                        answered[0] = true;
                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        received[0] = data;
                        answered[0] = true;
                    }
                });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog);
        assertTrue(dialog.isShowing());

        long end = System.currentTimeMillis() + 10000;
        while (!answered[0] && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the stand-in", answered[0]);
        assertNotNull("the answer's data reaches the screen", received[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showsItsMessageAndStaysUpThroughBackUntilDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog(activity, DialogStyleRes.OblatixDialog);
        dialog.show();
        dialog.showMessage(com.brarofen.abroad.R.string.loading);
        dialog.setBackDismissible(false);

        TextView message = dialog.findViewById(IdRes.dialog_loading_msg);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(activity.getString(com.brarofen.abroad.R.string.loading), message.getText().toString());
        View spinner = dialog.findViewById(IdRes.loading);
        assertNotNull(spinner.getAnimation());

        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backClosesADismissibleDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog(activity, DialogStyleRes.OblatixDialog);
        dialog.show();
        dialog.showMessage("Saving");
        dialog.setBackDismissible(true);

        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }
}

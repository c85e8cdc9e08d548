/*
 * Offers four fixed time zones. On a tap it returns a label made of a GMT offset and a localized
 * place name in the extra_time_zone result extra, then closes. Only the four rows are registered
 * with this click handler, so every click that reaches it returns a label.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.ImmersionActivity;
import app.clicklistener.ActivityClickListener;
import app.common.StringUtils;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;

public class TimeZoneSelectAct extends ImmersionActivity implements View.OnClickListener {
    public static final int defaultValue = 0x0;
    private LinearLayout beijingLayout;
    private LinearLayout vietnamLayout;
    private LinearLayout moscowLayout;
    private LinearLayout franceLayout;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_time_zone_select);

        TextView backButton = findViewById(ViewIds.tv_left);
        backButton.setOnClickListener(new ActivityClickListener(this, 12));
        TextView titleView = findViewById(ViewIds.tv_middle);
        titleView.setText(getResources().getString(StringIds.str_select_timezone));

        beijingLayout = findViewById(ViewIds.line_bj);
        vietnamLayout = findViewById(ViewIds.line_yuenan);
        moscowLayout = findViewById(ViewIds.line_mosc);
        franceLayout = findViewById(ViewIds.line_france);
        beijingLayout.setOnClickListener(this);
        vietnamLayout.setOnClickListener(this);
        moscowLayout.setOnClickListener(this);
        franceLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each label is the offset text followed directly by the localized name, for example GMT
        // +3 followed by the str_mosc text.
        Intent intent = new Intent();
        if (view == beijingLayout) {
            intent.putExtra("extra_time_zone", StringUtils.newBuilder("GMT +8 ").append(getString(StringIds.str_china)).toString());
        } else if (view == vietnamLayout) {
            intent.putExtra("extra_time_zone", StringUtils.newBuilder("GMT +7 ").append(getString(StringIds.str_yuenan)).toString());
        } else if (view == moscowLayout) {
            intent.putExtra("extra_time_zone", StringUtils.newBuilder("GMT +3 ").append(getString(StringIds.str_mosc)).toString());
        } else if (view == franceLayout) {
            intent.putExtra("extra_time_zone", StringUtils.newBuilder("GMT +1 ").append(getString(StringIds.str_france)).toString());
        }
        // The result is RESULT_OK for each of the four rows, and the screen finishes immediately
        // afterwards.
        setResult(RESULT_OK, intent);
        finish();
    }
}

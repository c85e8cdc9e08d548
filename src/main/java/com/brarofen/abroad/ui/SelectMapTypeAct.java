/*
 * Lets the user choose between the Google and Baidu maps as the default. The check icons mirror
 * GoogleMapLocatorView.isUseGoogleMap when the screen opens. Tapping a row saves the choice as a
 * per-user boolean in shared preferences and moves the check at once.
 */
package com.brarofen.abroad.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.wedgit.GoogleMapLocatorView;
import com.brarofen.abroad.R;

import app.base.ImmersionActivity;
import app.clicklistener2.ResultClickDispatcher;
import app.common.StringUtils;

@Route(
    path = "/abroad/mapselect"
)
public class SelectMapTypeAct extends ImmersionActivity implements View.OnClickListener {

    public static final int DEFAULT_INT = 0;

    private View googleMapLayout;
    private View baiduMapLayout;
    private ImageView googleCheckIcon;
    private ImageView baiduCheckIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_select_map_type);
        ((TextView)this.findViewById(R.id.tv_left)).setOnClickListener(new ResultClickDispatcher(this, 17));
        ((TextView)this.findViewById(R.id.tv_middle)).setText(this.getString(R.string.str_abroad_default_map));
        googleMapLayout = this.findViewById(R.id.lay_google);
        googleMapLayout.setOnClickListener(this);
        baiduMapLayout = this.findViewById(R.id.lay_baidu);
        baiduMapLayout.setOnClickListener(this);
        this.googleCheckIcon = this.findViewById(R.id.img_google);
        this.baiduCheckIcon = this.findViewById(R.id.img_baidu);
        // Exactly one of the two check icons is visible, both here and after each click.
        boolean useGoogleMap = GoogleMapLocatorView.isUseGoogleMap();
        this.googleCheckIcon.setVisibility(useGoogleMap ? View.VISIBLE : View.GONE);
        this.baiduCheckIcon.setVisibility(useGoogleMap ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The caller always sees a success result on back.
        this.setResult(Activity.RESULT_OK);
        super.onBackPressed();
        // The explicit finish covers the case where a registered back callback consumes the
        // default handling and leaves the activity open.
        this.finish();
    }

    @Override
    public void onClick(View v) {
        if (v == googleMapLayout) {
            // The key is sp_is_use_google_map followed by the user id, so each account keeps its
            // own choice; true selects Google and false selects Baidu.
            SpUtil.putBoolean(StringUtils.newBuilder("sp_is_use_google_map").append(SessionManager.getInstance().getUserId()).toString(), true);
            this.googleCheckIcon.setVisibility(View.VISIBLE);
            this.baiduCheckIcon.setVisibility(View.GONE);
        } else if (v == baiduMapLayout) {
            SpUtil.putBoolean(StringUtils.newBuilder("sp_is_use_google_map").append(SessionManager.getInstance().getUserId()).toString(), false);
            this.googleCheckIcon.setVisibility(View.GONE);
            this.baiduCheckIcon.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Form item for clocking in and out: it holds the clock-in and clock-out ClockBean records with
 * their JSON strings, shows either a go-clock button or a detail row with both times, and opens
 * ClockDetailActivity to record new ones. State arrives two ways: restoreClockData parses saved
 * JSON strings, and handleActivityResult takes the beans returned from the activity and refreshes
 * the strings. onClick sends the current strings, timestamp and template info to the activity, and
 * getValue serializes the times and addresses of both records into one JSON object.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.zenvarix.app.integral.widget.ActivityResultDispatcher;
import com.zenvarix.app.workreport.activity.ClockDetailActivity;
import com.zenvarix.app.workreport.model.ClockBean;
import com.zenvarix.app.workreport.model.ClockViewContentBean;

import app.result.ActivityResultHelper;

import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.util.DateFormats;

public class ClockView extends BaseLinearLayout implements View.OnClickListener {
    private TextView goClockView;
    private TextView clockInView;
    private TextView clockOutView;
    private ConstraintLayout detailLayout;
    private TextView detailView;
    private ClockBean clockInBean;
    private ClockBean clockOutBean;
    private OnValueChangedListener valueChangeListener;
    private final Context context;
    private int tempType;
    private String tempName;
    /**
     * JSON forms of the beans, sent to ClockDetailActivity and returned by the getters; set by
     * restoreClockData or handleActivityResult.
     */
    private String clockInStr;
    private String clockOutStr;
    private String timeStamp;
    public ClockView(Context context) {
        super(context);
        this.context=context;
        LayoutInflater.from(context).inflate(LayoutRes.clock_lay, this, true);
        detailLayout = findViewById(ViewIds.cons_detail);
        goClockView = findViewById(ViewIds.tv_go_clock);
        goClockView.setOnClickListener(this);
        clockInView = findViewById(ViewIds.tv_start_time);
        clockOutView = findViewById(ViewIds.tv_end_time);
        detailView = findViewById(ViewIds.tv_detail);
        detailView.setOnClickListener(this);
        setOnTouchListener(new ConsumeTouchListener());
    }

    /**
     * Template type and name are only forwarded to ClockDetailActivity on click.
     */
    public final void setTempInfo(int tempType,String tempName){
        this.tempName=tempName;
        this.tempType=tempType;
    }

    public void setValueChangeListener(OnValueChangedListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    /**
     * Each clock getter returns an empty string when its bean is missing, so getValue never
     * dereferences a null bean; the bean's own fields may still be null.
     */
    public String getClockInAddress(){
        return clockInBean!=null?clockInBean.clockAddr:"";
    }

    public String getClockInLat(){
        return clockInBean!=null?clockInBean.lat:"";
    }

    public String getClockInLongitude(){
        return clockInBean!=null?clockInBean.longitude:"";
    }

    public String getClockInTime(){
        return clockInBean!=null?clockInBean.clockTime:"";
    }

    public String getClockOutAddress(){
        return clockOutBean!=null?clockOutBean.clockAddr:"";
    }

    public String getClockOutLat(){
        return clockOutBean!=null?clockOutBean.lat:"";
    }

    public String getClockOutLongitude(){
        return clockOutBean!=null?clockOutBean.longitude:"";
    }

    public String getClockOutTime(){
        return clockOutBean!=null?clockOutBean.clockTime:"";
    }

    @Override
    public String getValue() {
        // Example: after clocking in only, the in time and address are filled and both out fields
        // are empty strings.
        ClockViewContentBean bean=new ClockViewContentBean(getClockInTime(),getClockInAddress(),getClockOutTime(),getClockOutAddress());
        return JSON.toJSONString(bean);
    }

    public final void restoreClockData(final String clockInStr,final String clockOutStr){
        this.clockInStr=clockInStr;
        this.clockOutStr=clockOutStr;
        // Three states: both strings show the detail row with formatted times, only clock-in shows
        // the button as clock-out, and neither shows the button with its current text. clockTime
        // must hold a number, since Long.parseLong turns it into the displayed time.
        if(!TextUtils.isEmpty(clockOutStr)&&!TextUtils.isEmpty(clockInStr)){
            detailLayout.setVisibility(VISIBLE);
            goClockView.setVisibility(GONE);
            clockInBean= JSON.parseObject(clockInStr,ClockBean.class);
            clockOutBean=JSON.parseObject(clockOutStr,ClockBean.class);
            if(clockOutBean!=null){
                clockOutView.setText(DateFormats.formatTime(Long.parseLong(clockOutBean.clockTime))+" 签退");
            }
            if(clockInBean!=null){
                clockInView.setText(DateFormats.formatTime(Long.parseLong(clockInBean.clockTime))+" 签到");
            }
        }else if(!TextUtils.isEmpty(clockInStr)){
            detailLayout.setVisibility(GONE);
            goClockView.setVisibility(VISIBLE);
            goClockView.setText(context.getString(StringIds.str_clock_out));
            clockInBean= JSON.parseObject(clockInStr,ClockBean.class);
        }else{
            detailLayout.setVisibility(GONE);
            goClockView.setVisibility(VISIBLE);
        }
    }

    public static void handleActivityResult(ClockView clockView, Intent data){
        // A null Intent changes nothing and notifies no one.
        if(data!=null) {
            clockView.clockInBean= data.getParcelableExtra("extra_clock_in_time");
            clockView.clockOutBean = data.getParcelableExtra("extra_clock_out_time");
            // Same three states as restoreClockData, decided on the returned beans: no clock-in
            // asks to clock in, clock-in only asks to clock out, and both show the detail row.
            if(clockView.clockInBean==null){
                clockView.goClockView.setVisibility(VISIBLE);
                clockView.goClockView.setText(clockView.context.getString(StringIds.str_clock_in));
                clockView.detailLayout.setVisibility(GONE);
            }else if(clockView.clockOutBean==null){
                clockView.goClockView.setVisibility(VISIBLE);
                clockView.goClockView.setText(clockView.context.getString(StringIds.str_clock_out));
                clockView.detailLayout.setVisibility(GONE);
            }else{
                clockView.goClockView.setVisibility(GONE);
                clockView.detailLayout.setVisibility(VISIBLE);
                clockView.clockOutView.setText(DateFormats.formatTime(Long.parseLong(clockView.clockOutBean.clockTime))+" 签退");
                clockView.clockInView.setText(DateFormats.formatTime(Long.parseLong(clockView.clockInBean.clockTime))+" 签到");
            }
            // A string is only overwritten when its bean came back, so a missing extra keeps the
            // previous string while the bean field becomes null.
            if(clockView.clockInBean!=null){
                clockView.clockInStr=JSON.toJSONString(clockView.clockInBean);
            }
            if(clockView.clockOutBean!=null){
                clockView.clockOutStr=JSON.toJSONString(clockView.clockOutBean);
            }
            if(clockView.valueChangeListener!=null){
                clockView.valueChangeListener.onValueChanged(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == detailView || v == goClockView) {
            Intent intent = new Intent(getContext(), ClockDetailActivity.class);
            intent.putExtra("extra_clock_in_time",clockInStr);
            intent.putExtra("extra_clock_out_time",clockOutStr);
            intent.putExtra("extra_time_stamp",timeStamp);
            intent.putExtra("extra_temp_type",tempType);
            intent.putExtra("extra_temp_name",tempName);
            // The context must be a FragmentActivity for this cast; the result, under request code
            // 150, comes back through the ActivityResultDispatcher built with this view and 1.
            ActivityResultHelper.with((FragmentActivity) getContext()).startForResult(intent, 150, new ActivityResultDispatcher(this, 1));
        }
    }

    public String getClockInStr() {
        return clockInStr;
    }

    public String getClockOutStr() {
        return clockOutStr;
    }

    /**
     * Always null, unlike getValue, so this view gives nothing through getDraft.
     */
    @Override
    public String getDraft() {
        return null;
    }

    /**
     * Only forwarded to ClockDetailActivity as extra_time_stamp on the next click.
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}

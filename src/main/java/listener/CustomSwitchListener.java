package listener;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zalterel.dblib.sp.SPConstants;
import com.zalterel.dblib.sp.SpUtil;

import app.res7.ColorRes;

/**
 * The environment screen's switch for intercepting the Java service calls: each change is stored
 * at once (JavaServiceInterceptor reads it on the next request), and the label turns blue while
 * it is on, as a picked host's label does.
 */
public final class CustomSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final Activity activity;
    private final TextView label;

    public CustomSwitchListener(Activity activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SpUtil.putBoolean(SPConstants.SP_ABROAD_JAVA_SERVICE_SWITCH, isChecked);
        label.setTextColor(activity.getResources().getColor(isChecked ? ColorRes.blue : ColorRes.default_black));
    }
}

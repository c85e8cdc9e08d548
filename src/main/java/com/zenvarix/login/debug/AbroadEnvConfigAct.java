/*
 * Builds a debug screen of overseas host choices, one label-and-checkbox row for each AbroadHost
 * constant whose name lacks "RUSSIA", plus one row that toggles interception of Java interface
 * calls. The host checkboxes act as a single-choice group. onCheckedChanged unchecks the others
 * through uncheckOthers, stores the host and auth-host names for the checked row's index, and
 * colours that label blue. Tapping a label checks its box. Tapping the reset view saves both names
 * with SpUtil under "set_abroad_tag" and "set_abroad_auth_tag", then starts ClearTaskAct to
 * restart the app.
 */
package com.zenvarix.login.debug;

import app.base.ImmersionActivity;
import listener.CustomSwitchListener;
import app.res7.ColorRes;
import app.res7.DrawableIds;
import res.IdRes;
import res.LayoutRes;
import app.util.DensityUtil;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.zalterel.dblib.sp.SpUtil;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.brivirel.networkconfig.host.EnvironmentCnf.AbroadAuthHost;
import com.brivirel.networkconfig.host.EnvironmentCnf.AbroadHost;

import java.util.ArrayList;

public class AbroadEnvConfigAct extends ImmersionActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private LinearLayout envLayout, customLayout;
    private TextView resetView, titleView;
    /**
     * Parallel lists: index i in hostCheckBoxes and index i in hostLabels belong to the same row.
     * They are raw lists, so each element is cast when read.
     */
    private ArrayList hostCheckBoxes, hostLabels;
    public static final int defaultIndex = 0;
    /**
     * Set only by onCheckedChanged. Because onCreate checks the saved box after its listener is
     * attached, both tags are filled before the user can tap reset.
     */
    private String hostTag;
    private String authHostTag;

    public AbroadEnvConfigAct() {
        this.hostCheckBoxes = new ArrayList();
        this.hostLabels = new ArrayList();
    }

    /**
     * A null argument matches no box, so every row is unchecked and reset to default black. Given
     * a box, every row except that one is cleared. The setChecked(false) calls come back to
     * onCheckedChanged with false, which does nothing, so nothing recurses.
     */
    private void uncheckOthers(CompoundButton compoundButton) {
        for (int i = 0; i < this.hostCheckBoxes.size(); i++) {
            if (compoundButton != this.hostCheckBoxes.get(i)) {
                ((CompoundButton) this.hostCheckBoxes.get(i)).setChecked(false);
                ((TextView) this.hostLabels.get(i)).setTextColor(getResources().getColor(ColorRes.default_black));
            }
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_abroad_env_config);
        this.resetView = findViewById(IdRes.tv_left);
        this.resetView.setOnClickListener(this);
        this.resetView.setText("重启");
        this.resetView.setCompoundDrawables(null, null, null, null);
        this.titleView = findViewById(IdRes.tv_middle);
        this.titleView.setText("海外环境配置");
        this.envLayout = findViewById(IdRes.layout_env);
        this.customLayout = findViewById(IdRes.layout_custom);
        // Rows are made only for kept constants, so a row's list position counts kept constants
        // only, not enum positions.
        for (int i = 0; i < EnvironmentCnf.AbroadHost.values().length; i++) {
            if (!AbroadHost.values()[i].toString().contains("RUSSIA")) {
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                // Each row spans the width, is 35dp tall,
                // and the label takes the remaining width by weight 1.
                linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) DensityUtil.dp2px(35.0f)));
                TextView textView = new TextView(this);
                textView.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setText(AbroadHost.values()[i].toString());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                CheckBox checkBox = new CheckBox(this);
                checkBox.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                checkBox.setBackground(null);
                checkBox.setButtonDrawable(DrawableIds.checkbox);
                View view = new View(this);
                view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
                view.setBackgroundColor(getResources().getColor(ColorRes.C5));
                textView.setOnClickListener(this);
                checkBox.setOnCheckedChangeListener(this);
                linearLayout.addView(textView);
                linearLayout.addView(checkBox);
                this.hostLabels.add(textView);
                this.hostCheckBoxes.add(checkBox);
                this.envLayout.addView(linearLayout);
                this.envLayout.addView(view);
            }
        }
        // Clears every row before the saved choice is restored, so only one row ends up blue and
        // checked.
        uncheckOthers(null);
        // Enum.valueOf throws if the stored string is not a constant name. The resulting ordinal
        // is then used directly as the row index.
        int ordinal = AbroadHost.valueOf(SpUtil.getString("set_abroad_tag")).ordinal();
        ((CompoundButton) this.hostCheckBoxes.get(ordinal)).setChecked(true);
        LinearLayout linearLayout2 = new LinearLayout(this);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) DensityUtil.dp2px(35.0f)));
        TextView textView2 = new TextView(this);
        textView2.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        textView2.setGravity(Gravity.CENTER_VERTICAL);
        textView2.setText("是否拦截Java接口调用");
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        // Declared final so the label's click lambda can capture it.
        final CheckBox checkBox2 = new CheckBox(this);
        checkBox2.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        checkBox2.setBackground(null);
        checkBox2.setButtonDrawable(DrawableIds.checkbox);
        View view2 = new View(this);
        view2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        view2.setBackgroundColor(getResources().getColor(ColorRes.C5));
        // A tap on the label flips the switch (the merged dispatcher's case 19, split off here).
        textView2.setOnClickListener(v -> checkBox2.setChecked(!checkBox2.isChecked()));
        checkBox2.setOnCheckedChangeListener(new CustomSwitchListener(this, textView2));
        linearLayout2.addView(textView2);
        linearLayout2.addView(checkBox2);
        this.customLayout.addView(linearLayout2);
        this.customLayout.addView(view2);
        // The box starts unchecked, so the switch listener fires here only when the stored value
        // is true.
        boolean isInterceptJavaService = SpUtil.getBoolean("sp_abroad_java_service_switch", false);
        checkBox2.setChecked(isInterceptJavaService);
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Uncheck events are ignored, including the ones that uncheckOthers produces.
        if (isChecked) {
            uncheckOthers(buttonView);
            for (int i = 0; i < this.hostCheckBoxes.size(); i++) {
                if (this.hostCheckBoxes.get(i) == buttonView) {
                    // The same index i picks from both AbroadHost.values() and
                    // AbroadAuthHost.values(). For example, the box at row 2 records the third
                    // constant of each enum.
                    this.hostTag = AbroadHost.values()[i].toString();
                    this.authHostTag = AbroadAuthHost.values()[i].toString();
                    ((TextView) this.hostLabels.get(i)).setTextColor(getResources().getColor(ColorRes.blue));
                    return;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == this.resetView) {
            // Saves whatever onCheckedChanged last recorded, then restarts so the new hosts take
            // effect.
            SpUtil.putString("set_abroad_tag", this.hostTag);
            SpUtil.putString("set_abroad_auth_tag", this.authHostTag);
            Intent intent = new Intent(this, ClearTaskAct.class);
            // The back stack is dropped before the restart.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return;
        }
        // A label tap only ever checks its box. Tapping an already-checked row does nothing, so
        // one host stays selected.
        for (int i = 0; i < this.hostLabels.size(); i++) {
            if (v == this.hostLabels.get(i)) {
                if (!((CompoundButton) this.hostCheckBoxes.get(i)).isChecked()) {
                    ((CompoundButton) this.hostCheckBoxes.get(i)).setChecked(true);
                }
                return;
            }
        }
    }
}

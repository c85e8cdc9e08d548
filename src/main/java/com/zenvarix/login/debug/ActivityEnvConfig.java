/*
 * Builds a debug screen with one label-and-checkbox row for every ServerUrlConfig.Host constant,
 * in enum order, with the boxes kept single-choice. Checking a box records that constant's name in
 * hostTag. The reset view saves it under "set_tag" and starts ClearTaskAct to restart the app.
 * Separate handlers open crash feedback, MatrixTestAct, and the "/debug/hotupdate" route.
 */
package com.zenvarix.login.debug;

import app.base.BaseActivity;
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

import com.sydetro.detector.crash.CrashFeedBackAct;
import com.sydetro.detector.test.MatrixTestAct;
import com.zalterel.dblib.sp.SpUtil;
import com.brivirel.networkconfig.host.ServerUrlConfig;

import java.util.ArrayList;

import app.router.RouterManager;

public class ActivityEnvConfig extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private LinearLayout envLayout;
    private TextView resetView, titleView;
    /**
     * Parallel lists: row i's checkbox and label share index i, which also equals the Host
     * ordinal, because no constant is skipped.
     */
    private ArrayList hostCheckBoxes, hostLabels;
    /**
     * Filled during onCreate, when the saved box is checked with its listener already attached.
     */
    private String hostTag;

    public ActivityEnvConfig() {
        this.hostCheckBoxes = new ArrayList();
        this.hostLabels = new ArrayList();
    }

    /**
     * Passing null clears every row. Passing a box clears all but that one, and the resulting
     * unchecked events are ignored by onCheckedChanged.
     */
    private void uncheckOthers(CompoundButton compoundButton) {
        for (int i = 0; i < this.hostCheckBoxes.size(); i++) {
            if (compoundButton != this.hostCheckBoxes.get(i)) {
                ((CompoundButton) this.hostCheckBoxes.get(i)).setChecked(false);
                ((TextView) this.hostLabels.get(i)).setTextColor(getResources().getColor(ColorRes.default_black));
            }
        }
    }

    /**
     * Each of these three handlers takes a View, the signature Android requires for a layout
     * onClick attribute.
     */
    public void crashFeedBack(View view) {
        Intent intent = new Intent(this, CrashFeedBackAct.class);
        // NEW_TASK | CLEAR_TASK opens crash feedback on a fresh task with the old
        // stack cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void martrixTest(View view) {
        startActivity(new Intent(this, MatrixTestAct.class));
    }

    public void hotUpdateTest(View view) {
        // Opens the hot-update screen by route path through RouterManager, not by class.
        RouterManager.getInstance().build("/debug/hotupdate").navigation(this);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Only a check event acts: it clears the other rows, then maps the box's list index
        // straight to Host.values()[i].
        if (z) {
            uncheckOthers(compoundButton);
            for (int i = 0; i < this.hostCheckBoxes.size(); i++) {
                if (this.hostCheckBoxes.get(i) == compoundButton) {
                    this.hostTag = ServerUrlConfig.Host.values()[i].toString();
                    ((TextView) this.hostLabels.get(i)).setTextColor(getResources().getColor(ColorRes.blue));
                    return;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == this.resetView) {
            // Saves the selected host name, then restarts through ClearTaskAct so the saved host
            // is read fresh.
            SpUtil.putString("set_tag", this.hostTag);
            Intent intent = new Intent(this, ClearTaskAct.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return;
        }
        // A label tap checks its row's box if needed, which runs onCheckedChanged. It never
        // unchecks, so one row stays selected.
        for (int i = 0; i < this.hostLabels.size(); i++) {
            if (view == this.hostLabels.get(i)) {
                if (!((CompoundButton) this.hostCheckBoxes.get(i)).isChecked()) {
                    ((CompoundButton) this.hostCheckBoxes.get(i)).setChecked(true);
                }
                return;
            }
        }
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_env_config);
        this.envLayout = findViewById(IdRes.layout_env);
        this.resetView = findViewById(IdRes.tv_left);
        this.resetView.setOnClickListener(this);
        this.resetView.setText("重启");
        this.resetView.setCompoundDrawables(null, null, null, null);
        this.titleView = findViewById(IdRes.tv_middle);
        this.titleView.setText("环境配置");
        // Every Host constant gets a row, so list index i and Host ordinal i always match.
        for (int i = 0; i < ServerUrlConfig.Host.values().length; i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) DensityUtil.dp2px(35.0f)));
            TextView textView = new TextView(this);
            textView.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(ServerUrlConfig.Host.values()[i].toString());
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
        // Clears all rows, then checks the saved host. Enum.valueOf throws if "set_tag" holds a
        // string that is not a Host name.
        uncheckOthers(null);
        ((CompoundButton) this.hostCheckBoxes.get(ServerUrlConfig.Host.valueOf(SpUtil.getString("set_tag")).ordinal())).setChecked(true);
    }
}

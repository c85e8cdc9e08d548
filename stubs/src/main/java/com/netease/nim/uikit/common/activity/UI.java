package com.netease.nim.uikit.common.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.netease.nim.uikit.model.ToolBarOptions;

/**
 * Stand-in for the NIM UI kit's UI (com.netease.nim.uikit.common.activity.UI): the base of the
 * kit's screens: an AppCompat activity with a toolbar set from ToolBarOptions.
 */
public abstract class UI extends AppCompatActivity {
    private boolean destroyed;

    public void setToolBar(int toolBarId, ToolBarOptions options) {
        Toolbar toolbar = findViewById(toolBarId);
        if (toolbar == null) {
            return;
        }
        if (options.titleId != 0) {
            toolbar.setTitle(options.titleId);
        }
        if (options.titleString != null) {
            toolbar.setTitle(options.titleString);
        }
        if (options.isNeedNavigate) {
            if (options.navigateId != 0) {
                toolbar.setNavigationIcon(options.navigateId);
            }
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    public boolean isDestroyedCompatible() {
        return destroyed || isFinishing();
    }
}

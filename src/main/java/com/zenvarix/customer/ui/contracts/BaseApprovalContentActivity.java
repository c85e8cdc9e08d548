/*
 * Base screen for approval content: sets one shared layout, looks up the left, right and middle
 * title texts, and gets the support fragment manager. Only then does it call the subclass's
 * initData, so subclasses can use these fields there.
 */
package com.zenvarix.customer.ui.contracts;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.base.BaseActivity;
import app.res9.LayoutRes;
import app.res9.ResourceIds;

public abstract class BaseApprovalContentActivity extends BaseActivity {
    protected TextView leftText;
    protected TextView rightText;
    protected TextView middleText;
    protected FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_content_fragment);
        leftText = findViewById(ResourceIds.tv_left);
        rightText = findViewById(ResourceIds.tv_right);
        middleText = findViewById(ResourceIds.tv_middle);
        fragmentManager = getSupportFragmentManager();
        // initData has to stay after the lookups, or subclasses would see null views and manager.
        initData();
    }

    protected abstract void initData();
}

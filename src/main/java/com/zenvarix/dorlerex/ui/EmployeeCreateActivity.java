/*
 * Screen that offers two ways to create an employee. The email row opens EmployeeInfoActivity with
 * type 1, the phone row opens it with type 2, and the left title view goes back.
 */
package com.zenvarix.dorlerex.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.ImmersionActivity;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

public class EmployeeCreateActivity extends ImmersionActivity implements View.OnClickListener {
    private TextView leftView;
    private TextView titleView;
    private RelativeLayout createByEmailLayout;
    private RelativeLayout createByPhoneLayout;

    @Override
    public void onClick(View view) {
        // The activity is the one click listener for all three views, so it tells them apart by
        // comparing view references.
        if (view == leftView) {
            onBackPressed();
        } else if (view == createByEmailLayout) {
            EmployeeInfoActivity.start(this, 1);
        } else if (view == createByPhoneLayout) {
            EmployeeInfoActivity.start(this, 2);
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_employee_create);
        leftView = findViewById(ResourceIds.tv_left);
        titleView = findViewById(ResourceIds.tv_middle);
        createByEmailLayout = findViewById(ResourceIds.layout_create_by_email);
        createByPhoneLayout = findViewById(ResourceIds.layout_create_by_phone_number);

        titleView.setText(getString(StringResources.customer_employee_info_create_employee));
        leftView.setOnClickListener(this);
        createByEmailLayout.setOnClickListener(this);
        createByPhoneLayout.setOnClickListener(this);
    }
}

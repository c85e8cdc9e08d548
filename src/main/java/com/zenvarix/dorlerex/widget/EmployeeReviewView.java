/*
 * A compound view that inflates the employee review row layout and fills its four text fields from
 * an EmployeeBean.
 */
package com.zenvarix.dorlerex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sydetro.customer.model.EmployeeBean;

import app.res9.LayoutRes;
import app.res9.ResourceIds;

public class EmployeeReviewView extends FrameLayout {

    private TextView nameView;
    private TextView positionView;
    private TextView timeView;
    private TextView statusView;


    public EmployeeReviewView(Context context) {
        super(context);
    }

    public EmployeeReviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the layout's children straight to the FrameLayout, so
        // findViewById below searches them.
        LayoutInflater.from(context).inflate(
                LayoutRes.view_employee_review,
                this
        );
        nameView=findViewById(ResourceIds.tv_name);
        positionView=findViewById(ResourceIds.tv_position);
        timeView=findViewById(ResourceIds.tv_time_of_application);
        statusView=findViewById(ResourceIds.tv_status);
    }

    /**
     * Copies the bean's fields as-is into the views found during inflation in the attribute
     * constructor.
     */
    public void setText(EmployeeBean bean){
        nameView.setText(bean.username);
        positionView.setText(bean.userTypeName);
        timeView.setText(bean.timeOfApplication);
        statusView.setText(bean.reviewStatus);
    }
}

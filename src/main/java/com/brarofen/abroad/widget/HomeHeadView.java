/*
 * Inflates the home header layout and passes the tools list on to the HomeToolsView inside it.
 */
package com.brarofen.abroad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zenvarix.model.ToolsIconItem;
import com.brarofen.abroad.R;

import java.util.ArrayList;

public class HomeHeadView extends FrameLayout {

    private HomeToolsView toolsView;


    public HomeHeadView(Context context, AttributeSet attr) {
        super(context, attr);

        inflate(context, R.layout.home_fragment_head, this);

        toolsView = findViewById(R.id.home_tools_view);
    }

    /**
     * Empty or null lists are handled by HomeToolsView.setData.
     */
    public void setData(ArrayList<ToolsIconItem> toolsList) {
        toolsView.setData(toolsList);
    }
}

/*
 * Shows the option items passed in the intent in a list and returns the same list when the user
 * saves. onCreate gives the adapter the selectedOptions instance, then fills that instance from
 * the "extra_mult_select" extra and refreshes the adapter. The save button's click returns that
 * list under the same key. The title-bar colors follow the theme: old-theme colors are set in
 * onCreate, and the status bar colors are reapplied on every resume.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.app.workreport.model.OptionTemplateItem;
import com.gyf.immersionbar.ImmersionBar;
import app.common.NumberFormatUtil;

import app.workreport.adapter.CompetitiveSelectionAdapter;
import app.base.ImmersionActivity;
import app.resource5.ColorResources;
import app.config.AppConfigUtils;
import app.res5.ColorResourceIds;
import app.res5.DrawableIds;
import res.LayoutIds;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.clicklistener2.ActivityClickListener;

import java.util.ArrayList;

public class MultSelectionAct extends ImmersionActivity implements View.OnClickListener {

    public static final int DEFAULT_MODE = 0;
    private RecyclerView listView;
    private TextView titleView;
    private TextView saveButton;
    private CompetitiveSelectionAdapter optionAdapter;
    /**
     * The adapter holds this exact list, so it is filled in place and the adapter is refreshed
     * instead of being rebuilt.
     */
    private ArrayList<OptionTemplateItem> selectedOptions;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_competitive_selection);

        listView = findViewById(ViewIds.recycler_list);
        TextView backText = findViewById(ViewIds.tv_left);
        backText.setOnClickListener(new ActivityClickListener(this, 9));

        titleView = findViewById(ViewIds.tv_middle);
        saveButton = findViewById(ViewIds.tv_right);
        saveButton.setText(getResources().getString(StringIds.str_visit_save));
        saveButton.setOnClickListener(this);

        LinearLayout parentLayout = findViewById(ViewIds.title);

        // Only the old theme overrides the title bar background, back arrow icon and text colors.
        // The new theme keeps the layout's defaults.
        if (!AppConfigUtils.isNewTheme()) {
            parentLayout.setBackgroundColor(ContextCompat.getColor(this,
                    ColorResourceIds.C1));
            backText.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.icon_arrow_left, 0, 0, 0);

            titleView.setTextColor(ContextCompat.getColor(this,
                    ColorResourceIds.title_textcolor_new));
            saveButton.setTextColor(ContextCompat.getColor(this,
                    ColorResourceIds.white));
        }

        selectedOptions = new ArrayList<OptionTemplateItem>();
        optionAdapter = new CompetitiveSelectionAdapter(this, selectedOptions);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(optionAdapter);

        String mulTitle = getIntent().getStringExtra("extra_mult_title");
        titleView.setText(mulTitle);

        ArrayList mulSelectData = getIntent().getParcelableArrayListExtra("extra_mult_select");
        // A missing or empty extra leaves the list empty, and saving then returns an empty list.
        if (mulSelectData != null && mulSelectData.size() > 0) {
            selectedOptions.clear();
            selectedOptions.addAll(mulSelectData);
            optionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the status bar colors are restored after returning from another
        // screen.
        if (AppConfigUtils.isNewTheme()) {
            NumberFormatUtil.applyBarColors(ImmersionBar.with(this), ColorResources.C11, ColorResources.C11, true, true);
        } else {
            NumberFormatUtil.applyBarColors(ImmersionBar.with(this), ColorResources.C1, ColorResources.C1, true, true);
        }
    }

    @Override
    public void onClick(View v) {
        // Returns the list the adapter shows, under the same key the input was read from.
        if (v == saveButton) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("extra_mult_select", selectedOptions);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}

/*
 * Handles a tap on a search result row by hiding the keyboard, packing the chosen entry and the
 * screen's search tag into a result Intent, and closing the search screen with RESULT_OK.
 */
package com.zenvarix.app.workreport.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class AbroadSearchItemClickListener implements AdapterView.OnItemClickListener {

    AbroadSearchItemClickListener(
         AbroadSearchSelectAct abroadSearchSelectAct
    ) {
        this.activity = abroadSearchSelectAct;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        this.activity.searchBar.hideKeyboard();
        Map.Entry entry = (Map.Entry) this.activity.adapter.getItem(i);
        Intent intent = new Intent();
        intent.putExtra("extra_search_tag", this.activity.searchTag);
        // Key and value are joined with "&", so key "CN" and value "China" give "CN&China". The
        // receiver has to split on "&" to get both parts back.
        String selectValue = (String) entry.getKey() + "&" + ((String) entry.getValue());
        intent.putExtra("extra_search_selectvalue", selectValue);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }

    private final AbroadSearchSelectAct activity;
}

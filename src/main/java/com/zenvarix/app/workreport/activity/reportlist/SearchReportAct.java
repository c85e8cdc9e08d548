/*
 * Collects a search keyword and returns it to the caller in the "extra_keyword" result extra with
 * RESULT_OK, then finishes. Cancelling finishes without setting a result. A keyword passed in the
 * same extra prefills the search bar.
 */
package com.zenvarix.app.workreport.activity.reportlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.base.BaseSearchBarActivity;
import app.res5.LayoutRes;
import app.res5.ViewIds;

public class SearchReportAct extends BaseSearchBarActivity {
    @Override
    public int getSearchBarId() {
        return ViewIds.searchbar_report;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_search_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a non-empty incoming keyword is copied, so otherwise the bar keeps its default
        // text.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("extra_keyword"))) {
            searchBar.setSearchText(getIntent().getStringExtra("extra_keyword"));
        }
    }

    @Override
    public void onSearch(String searchWord) {
        Intent intent = new Intent();
        intent.putExtra("extra_keyword", searchWord);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void cancel() {
        finish();
    }
}

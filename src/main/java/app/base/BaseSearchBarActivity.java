/*
 * Base screen holding a SearchBar. The subclass supplies the layout and bar ids. The activity
 * becomes the bar's search listener and registers it as a lifecycle observer so the bar follows
 * the activity's lifecycle.
 */
package app.base;

import android.os.Bundle;

import com.zenvarix.wedgit.SearchBar;

public abstract class BaseSearchBarActivity extends BaseActivity implements SearchBar.SearchListener {

    protected SearchBar searchBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        searchBar = findViewById(getSearchBarId());
        searchBar.setDoSearchListener(this);
        this.getLifecycle().addObserver(searchBar);
    }

    /**
     * Final and empty, so no subclass can react to the text being cleared.
     */
    @Override
    public final void onTextEmpty() {

    }

    public abstract int getLayoutId();

    public abstract int getSearchBarId();
}

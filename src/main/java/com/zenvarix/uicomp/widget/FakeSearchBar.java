/*
 * Shows a search box whose hint text doubles as the placeholder and the active query, plus a clear
 * button. showSearchWord puts the bar in an active state with dark text and a visible clear
 * button. Tapping the hint calls reset, which restores the placeholder from searchWord, hides the
 * button and fires onReset. Tapping the clear button only fires onClear. getSearchWord reads the
 * text back only while searchActive is set, so callers see an empty string in the placeholder
 * state. The listener may be null, and the callbacks are then skipped.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resource5.ColorResources;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;

public class FakeSearchBar
  extends RelativeLayout
{
  private TextView clearButton;
  private SearchListener listener;
  private TextView searchHint;
  private String searchWord;
  private boolean searchActive;

  public FakeSearchBar(Context paramContext)
  {
    this(paramContext, null);
  }

  /**
   * Restores the placeholder state: searchWord is shown in the light colour, the clear button is
   * hidden, and searchActive is cleared so that getSearchWord returns "".
   */
  public static void reset(FakeSearchBar paramFakeSearchBar) {
    paramFakeSearchBar.searchHint.setText(paramFakeSearchBar.searchWord);
    paramFakeSearchBar.searchHint.setTextColor(paramFakeSearchBar.getResources().getColor(ColorResources.C_C));
    paramFakeSearchBar.clearButton.setVisibility(View.GONE);
    paramFakeSearchBar.searchActive = false;
    if (paramFakeSearchBar.listener != null)
    {
      paramFakeSearchBar.listener.onReset();
    }
  }

  /**
   * Changes no view state itself, so what clearing means is left to the listener.
   */
  public static void notifyClear(FakeSearchBar paramFakeSearchBar) {
    if (paramFakeSearchBar.listener != null)
    {
      paramFakeSearchBar.listener.onClear();
    }
  }

  /**
   * Leaves the colour, the clear button and searchActive untouched, so while active the new
   * placeholder is shown in dark text and getSearchWord returns it.
   */
  public final FakeSearchBar setSearchWord(String paramString)
  {
    searchWord = paramString;
    searchHint.setText(searchWord);
    return this;
  }

  public final FakeSearchBar showSearchWord(String paramString) {
    searchActive = true;
    searchHint.setText(paramString);
    searchHint.setTextColor(getResources().getColor(ColorResources.C_333333));
    clearButton.setVisibility(View.VISIBLE);
    return this;
  }
    /**
     * Reads the hint view's text rather than a stored field: after showSearchWord("abc") this
     * returns "abc", and after reset it returns "".
     */
    public String getSearchWord() {
        if (searchActive) {
            CharSequence text = searchHint.getText();
            return text.toString();
        }
        return "";
    }

  /**
   * The lookups and click handlers must follow the inflate, because the child views only exist
   * once the layout is attached to this bar.
   */
  public FakeSearchBar(Context paramContext, AttributeSet paramAttributeSet) {
    super(paramContext, paramAttributeSet);
    LayoutInflater.from(paramContext).inflate(LayoutRes.fake_searchbar, this);
    searchHint = findViewById(ResourceIds.tv_searchhint);
    searchHint.setOnClickListener(v -> reset(this));
    clearButton = findViewById(ResourceIds.iv_clearword);
    clearButton.setOnClickListener(v -> notifyClear(this));
  }

  public void setFakeSearchBarListener(SearchListener paramSearchListener) {
    listener = paramSearchListener;
  }
    public interface SearchListener {
        void onReset();

        void onClear();
    }
}

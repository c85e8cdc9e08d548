/*
 * Base screen for order search, built from a fixed layout with a title, area picker, state picker,
 * search box and a content fragment supplied by the subclass. Choosing an area, choosing a state,
 * or pressing the search button calls doSearch with the state label and the trimmed search text.
 * The subclass reports results back through updateSumCount and setEmptyVisible. selectedTownName
 * holds the area label last shown and decides whether a state change searches. A press outside a
 * focused text field closes the soft keyboard.
 */
package app.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.config.AppConfigUtils;
import app.res2.AppLayoutRes;
import app.res2.AppStyleRes;
import app.res2.ColorRes;
import app.res2.ResourceIds;
import app.res2.StringResources;
import app.upload.OrderSearchHost;

import com.zenvarix.common.Address.AddressDialogFragment;
import com.zenvarix.common.Address.AddressLevel;
import com.zenvarix.common.Address.AddressSelectListener;
import com.zenvarix.common.Address.SelectedAddress;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.dialog.widget.InputEditText;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;
import java.util.Locale;

public abstract class BaseOrderSearchActivity extends AppCompatActivity implements View.OnClickListener, OrderSearchHost {
    protected TextView titleView;
    protected LinearLayout areaLayout;
    protected TextView areaText;
    protected TextView stateText;
    protected InputEditText contentEdit;
    protected TextView searchText;
    protected TextView sumCountText;
    protected ImageView logoView;
    private View emptyLayout;
    protected SelectDialog areaDialog;
    private AddressDialogFragment addressDialog;
    private AddressLevel level = AddressLevel.town;
    protected String selectedTownName = "";

    protected SelectedAddress selectedAddress = new SelectedAddress();

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a press is checked, so moves and releases never hide the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View currentView = getCurrentFocus();
            boolean hideSoft = false;
            if (currentView != null && (currentView instanceof EditText)) {
                // Builds the focused field's rectangle from its window position and size, and a
                // press strictly inside keeps the keyboard. For example, a field at (0,200) sized
                // 300x50 keeps it for a press at (150,220) and hides it for one at (150,260).
                int[] location = {0, 0};
                currentView.getLocationInWindow(location);
                int left = location[0];
                int top = location[1];
                int bottom = currentView.getHeight() + top;
                int right = currentView.getWidth() + left;
                if (!(ev.getX() > left && ev.getX() < right
                        && ev.getY() > top && ev.getY() < bottom)) {
                    hideSoft = true;
                }
            }
            if (hideSoft) {
                // currentView is non-null here because hideSoft is set only inside the null check
                // above.
                IBinder iBinder = currentView.getWindowToken();
                if (iBinder != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        }
        // The event always goes on to normal dispatch, so the press still reaches its target after
        // the keyboard closes.
        return super.dispatchTouchEvent(ev);
    }
    
    public abstract String getTitleText();

    /**
     * onCreate shows this only when it is non-empty, so an override returning null or empty keeps
     * the layout's own text.
     */
    protected String getAreaHint() {
        return getString(StringResources.str_filter_area);
    }

    /**
     * Null keeps the layout's hint on the search box.
     */
    protected String getContentHint() {
        return null;
    }

    protected abstract void doSearch(String state, String content);

    public abstract Fragment createContentFragment();

    public abstract void initContent();

    protected abstract List<String> getStateList();

    /**
     * Zero means no logo, and onCreate then leaves the image view as the layout set it.
     */
    protected int getLogoResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppLayoutRes.activity_base_order_serach);
        titleView = findViewById(ResourceIds.rgb_title);
        areaLayout = findViewById(ResourceIds.ll_area);
        areaText = findViewById(ResourceIds.tv_area);
        stateText = findViewById(ResourceIds.tv_state);
        contentEdit = findViewById(ResourceIds.edt_content);
        searchText = findViewById(ResourceIds.tv_search);
        sumCountText = findViewById(ResourceIds.tv_sum_count);
        emptyLayout = findViewById(ResourceIds.layout_empty);
        logoView = findViewById(ResourceIds.iv_logo);

        titleView.setText(getTitleText());
        searchText.setOnClickListener(this);
        stateText.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        // Caps the search text at 32 characters.
        contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        contentEdit.addTextChangedListener(new SearchTextWatcher(this));
        contentEdit.setOnSearchListener(new SearchInputListener(this));
        if (!TextUtils.isEmpty(getAreaHint())) {
            areaText.setText(getAreaHint());
        }
        if (!TextUtils.isEmpty(getContentHint())) {
            contentEdit.setHint(getContentHint());
        }
        if (getLogoResId() != 0) {
            logoView.setImageResource(getLogoResId());
        }
        // Reuses a fragment already registered under the tag, as after recreation, so no second
        // copy is added; only a newly created one is added into the content container.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment_content");
        if (fragment == null) {
            fragment = createContentFragment();
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
            transaction.commit();
        } else {
            transaction.add(ResourceIds.layout_content, fragment, "fragment_content");
            transaction.commit();
        }
        // FragmentTransaction.commit is asynchronous, so the fragment may not be attached yet when
        // initContent runs.
        initContent();
        // selectedAddress stays null until the first pick in showAddressPicker.
        selectedAddress = null;
    }

    @Override
    protected final void onResume() {
        super.onResume();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(ColorRes.color_black_333333);
        immersionBar.statusBarDarkFont(true);
        // The navigation bar colour follows the app-wide alternate-style setting.
        immersionBar.navigationBarColor(AppConfigUtils.isAlternateStyle() ? ColorRes.C11 : ColorRes.C1);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
    }

    protected final String getState() {
        return com.airbnb.lottie.parser.moshi.FieldText.of(stateText);
    }

    protected final String getContent() {
        return androidx.room.InputTextHelper.trimmed(contentEdit);
    }

    @Override
    public void onClick(View v) {
        if (v == areaLayout) {
            showAddressPicker();
        } else if (v == searchText) {
            String searchStr = searchText.getText().toString();
            // The button's current label decides its action: the search label runs a search, the
            // cancel label leaves the screen, and any other label does nothing.
            if (searchStr.equals(getString(StringResources.commmon_search))) {
                doSearch(getState(), getContent());
            } else if (searchStr.equals(getString(StringResources.str_cancel))) {
                onBackPressed();
            }
        } else if (v == stateText) {
            showStateDialog();
        }
    }

    public void showAddressPicker() {
        // The dialog is built once and reused, and later calls only update its preselected
        // address.
        if (addressDialog == null) {
            AddressDialogFragment.AddressDialogBuilder builder = new AddressDialogFragment.AddressDialogBuilder();
            builder.setEndLevel(level);
            builder.setBusinessKey("ADDOrderSearch");

            builder.setSelectListener(new AddressSelectListener() {
                @Override
                public final void onAddressSelected(SelectedAddress selectedAddress) {
                    BaseOrderSearchActivity.this.selectedAddress = selectedAddress;

                    // Shows the most specific non-empty name, trying town, then area, city and
                    // province. An address with no town but an area shows the area, and one with
                    // no names shows an empty label.
                    String townName;
                    if (!TextUtils.isEmpty(selectedAddress.getTownName())) {
                        townName = selectedAddress.getTownName();
                    } else if (!TextUtils.isEmpty(selectedAddress.getAreaName())) {
                        townName = selectedAddress.getAreaName();
                    } else if (!TextUtils.isEmpty(selectedAddress.getCityName())) {
                        townName = selectedAddress.getCityName();
                    } else if (!TextUtils.isEmpty(selectedAddress.getProvinceName())) {
                        townName = selectedAddress.getProvinceName();
                    } else {
                        townName = "";
                    }
                    // setAreaText also records selectedTownName, which showStateDialog checks.
                    setAreaText(townName);
                    doSearch(getState(), getContent());
                }
            });
            addressDialog = builder.build();
        }
        addressDialog.setSelectedAddress(selectedAddress);
        addressDialog.show(getSupportFragmentManager(), "fragment_dialog");
    }

    protected void showStateDialog() {
        final List<String> list = getStateList();
        // A new dialog is built on each call from the current state list.
        areaDialog = new SelectDialog(this, AppStyleRes.transparentFrameWindowStyle, new SelectDialog.OnItemSelectListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                stateText.setText(list.get(position));
                // Picking a state does not search while neither an area nor search text is set;
                // once either is set, it runs doSearch at once.
                if (TextUtils.isEmpty(selectedTownName) && TextUtils.isEmpty(getContent())) {
                    return;
                }
                doSearch(getState(), getContent());
            }
        }, list);
        Resources resources = getResources();
        int notificationColor = ColorRes.color_notification;
        resources.getColor(notificationColor);
        getResources().getColor(notificationColor);
        areaDialog.show();
    }

    /**
     * Zero or negative totals hide the count. INVISIBLE keeps its space in the layout.
     */
    public final void updateSumCount(int sum) {
        if (sum > 0) {
            sumCountText.setVisibility(View.VISIBLE);
            // Locale.US keeps the number's formatting the same on every device locale.
            String desc = String.format(Locale.US, getString(StringResources.str_search_sum_count), sum);
            sumCountText.setText(desc);
        } else {
            sumCountText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Showing the empty view also hides the count, while hiding it leaves the count as
     * updateSumCount last set it.
     */
    public final void setEmptyVisible(boolean visible) {
        if (visible) {
            emptyLayout.setVisibility(View.VISIBLE);
            sumCountText.setVisibility(View.INVISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    protected final void setAreaText(String content) {
        selectedTownName = content;
        areaText.setText(content);
    }

    public final String getTownName() {
        return selectedTownName;
    }
}

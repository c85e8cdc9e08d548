/*
 * Supplies the shared approval layout. onCreate inflates it, lets the subclass read its intent,
 * finds the title texts, opinion input and action button, and then lets the subclass set up its
 * own views before wiring listeners. The left text and the button get dispatcher listeners with
 * codes 14 and 15. The static helpers hide the keyboard before going back or submitting.
 */
package app.approval;

import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import app.base.ImmersionActivity;
import app.clicklistener2.ClickDispatcher;
import app.clicklistener2.DialogClickListener;
import app.common.NumberFormatUtil;
import app.res9.ColorRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;

import com.zenvarix.uicomp.form.abroad.MultiLineInputComponentView;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 审批类通用Activity，提供审批意见输入和审批按钮
 */
public abstract class BaseApprovalActivity extends ImmersionActivity
{

    protected TextView leftText;
    protected TextView middleText;
    protected MultiLineInputComponentView inputView;
    protected Button rejectButton;

    private InputMethodManager inputMethodManager;

    /**
     * Hook that runs before any view is found, so it may only read intent data.
     */
    protected void parseIntent() {}

    /**
     * Reached through submitAfterHidingKeyboard; subclasses validate and send the approval here.
     */
    protected abstract void submitApproval();

    protected void initViews() {}

    protected final String getInputText()
    {
        // Trimmed, so an opinion made only of spaces counts as empty.
        return inputView.getInputText().toString().trim();
    }

    @Override
    protected void initImmersionBar()
    {
        NumberFormatUtil.applyBarColors(ImmersionBar.with(this), ColorRes.title_bar_bg, ColorRes.title_bar_bg, true, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_abstract_approval);
        // Runs before initViews, so subclasses can use intent values while setting up their views.
        parseIntent();
        leftText = findViewById(ResourceIds.tv_left);
        middleText = findViewById(ResourceIds.tv_middle);
        inputView = findViewById(ResourceIds.edt_input);
        rejectButton = findViewById(ResourceIds.btn_reject);
        initViews();
        // hideKeyboard depends on this service, which is only fetched at the end of onCreate.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        leftText.setOnClickListener(new ClickDispatcher(this, 14));
        rejectButton.setOnClickListener(new DialogClickListener(this, 15));
    }

    private void hideKeyboard()
    {
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (getCurrentFocus() != null)
        {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static void backAfterHidingKeyboard(BaseApprovalActivity me) {
        me.hideKeyboard();
        me.onBackPressed();
    }

    public static void submitAfterHidingKeyboard(BaseApprovalActivity me) {
        me.hideKeyboard();
        me.submitApproval();
    }

}

/*
 * Edits up to three phone numbers. The first row is always shown, and the add button reveals the
 * second row and then the third; each extra row has its own delete icon. Row visibility is the
 * shared state. The getters only read visible, non-blank extra rows, and both setDatas overloads
 * set visibility from their input. Deleting a row that holds text first asks for confirmation
 * through one lazily created dialog. The context must be an Activity, because keyboard and focus
 * handling cast it.
 */
package com.zenvarix.customer.widget;

import app.util.KeyboardUtils;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.camera2.internal.TextFieldHelper;

import com.sydetro.customer.model.CustomerBean;
import com.zenvarix.dialog.CommonTwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

import app.res9.DrawableIds;
import app.res9.ResourceIds;
import app.res9.LayoutRes;
import app.res9.StringResources;
import app.res9.StyleRes;

import app.click.SimpleTextWatcher;

public class NumberAddLay extends LinearLayout implements View.OnClickListener {
    private EditText firstInput;
    private EditText secondInput;
    private EditText thirdInput;
    private TextView addButton;
    /**
     * Kept because the click, keyboard and focus code casts it to Activity. Any other Context
     * makes those paths throw ClassCastException.
     */
    private Context context;

    private ImageView deleteSecondButton;
    private ImageView deleteThirdButton;
    private View firstLayout;
    private View secondLayout;
    private View thirdLayout;
    /**
     * Created on first use and reused. Each showConfirmDialog call replaces its listener, so only
     * the latest delete request is acted on.
     */
    private CommonTwoButtonDialog confirmDialog;

    public NumberAddLay(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public NumberAddLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Both constructors call this after super. Inflation must come before the findViewById
     * lookups, because they search the inflated children.
     */
    private void initViews() {
        LayoutInflater.from(context).inflate(LayoutRes.number_add_lay, this);
        deleteSecondButton = findViewById(ResourceIds.del_number_second);
        deleteSecondButton.setOnClickListener(this);

        deleteThirdButton = findViewById(ResourceIds.del_number_third);
        deleteThirdButton.setOnClickListener(this);

        firstLayout = findViewById(ResourceIds.lay_number_first);
        secondLayout = findViewById(ResourceIds.lay_number_second);
        thirdLayout = findViewById(ResourceIds.lay_number_third);
        firstInput = findViewById(ResourceIds.et_nunmber_first);
        secondInput = findViewById(ResourceIds.et_nunmber_second);
        thirdInput = findViewById(ResourceIds.et_nunmber_third);
        addButton = findViewById(ResourceIds.tv_add);
        addButton.setOnClickListener(this);
        // This only restores the normal background once text is present. The error background is
        // set by the two getters when the first field is blank, and clearing the text again does
        // not set it back.
        firstInput.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length()>0){
                    firstLayout.setBackgroundResource(DrawableIds.draw_lay_bottom_rightangle);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The second row's delete goes through removeLastMobile, which also handles a visible
        // third row by moving its text up. An empty field is removed at once; a filled one waits
        // for confirmation.
        if (v == deleteSecondButton) {
            if (TextUtils.isEmpty(secondInput.getText())) {
                removeLastMobile();
            } else {
                showConfirmDialog(new CommonTwoButtonDialog.CommonDialogListener() {
                    @Override
                    public void onConfirmClick() {
                        confirmDialog.dismiss();
                        removeLastMobile();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
            }

        } else if (v == deleteThirdButton) {
            // The third row's delete simply hides that row, with the same empty-or-confirm rule.
            if (TextUtils.isEmpty(thirdInput.getText())) {
                removeThirdMobile();
            } else {
                showConfirmDialog(new CommonTwoButtonDialog.CommonDialogListener() {
                    @Override
                    public void onConfirmClick() {
                        confirmDialog.dismiss();
                        removeThirdMobile();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
            }

        } else if (addButton == v) {
            // The third row is only offered once the second is visible, and the add button is then
            // hidden, which caps the rows at three. The newly revealed field is cleared, because a
            // hidden row can still hold old text.
            if (secondLayout.getVisibility() == VISIBLE) { //再显示第三个
                thirdLayout.setVisibility(VISIBLE);
                thirdInput.setText("");
                thirdInput.requestFocus();
                // requestFocus runs first so the soft keyboard opens on the field that was just
                // shown.
                InputMethodManager imm = (InputMethodManager) ((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(thirdInput, 0);
                addButton.setVisibility(GONE);
            } else {
                secondLayout.setVisibility(VISIBLE);
                secondInput.setText("");
                secondInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) ((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(secondInput, 0);
            }
        }
    }

    /**
     * Keeps the numbers contiguous. If the third row is visible, its text moves into the second
     * field and the third row is hidden. For example, second "A" and third "B" become second "B"
     * with the third row hidden. Otherwise the second row itself is hidden. In both cases the add
     * button returns, because fewer than three rows remain.
     */
    private void removeLastMobile() {
        if (thirdLayout.getVisibility() == VISIBLE) {
            // The keyboard is closed only when the focused view is the field about to be hidden,
            // so focus held elsewhere keeps its keyboard.
            if (getCurrentFocus() != null && getCurrentFocus().equals(thirdInput)) {//只用输入框才能关闭
                KeyboardUtils.hideSoftInput(((Activity) context));
            }
            if (TextUtils.isEmpty(thirdInput.getText())) {
                secondInput.setText("");
            } else {
                secondInput.setText(thirdInput.getText());
            }
            thirdLayout.setVisibility(GONE);
        } else {
            if (getCurrentFocus() != null && getCurrentFocus().equals(secondInput)) {//只用输入框才能关闭
                KeyboardUtils.hideSoftInput(((Activity) context));
            }
            secondLayout.setVisibility(GONE);
        }
        addButton.setVisibility(VISIBLE);
    }

    /**
     * The hidden third field keeps its text. The getters skip it because it is not visible, and
     * the add button clears it when the row is shown again.
     */
    private void removeThirdMobile() {
        if (getCurrentFocus() != null && getCurrentFocus().equals(thirdInput)) {//只用输入框才能关闭
            KeyboardUtils.hideSoftInput(((Activity) context));
        }
        thirdLayout.setVisibility(GONE);
        addButton.setVisibility(VISIBLE);
    }

    /**
     * The Activity's focused view may be null when nothing has focus, which is why each caller
     * checks for null first.
     */
    private View getCurrentFocus() {
        return ((Activity) context).getCurrentFocus();
    }

    /**
     * The body text and red confirm styling are applied again on every call, so the reused dialog
     * always shows the delete prompt.
     */
    private void showConfirmDialog(CommonTwoButtonDialog.CommonDialogListener listener) {
        if (confirmDialog == null) {
            confirmDialog = new CommonTwoButtonDialog(context, StyleRes.dialog_untran);
        }
        confirmDialog.setListener(listener);
        confirmDialog.setBodyText(StringResources.customer_contact_add_del);
        confirmDialog.setOkTextRed();
        confirmDialog.show();
    }

    /**
     * When the TextFieldHelper.isBlank check on the first input holds, this marks the first row with the error
     * background and returns null. Otherwise the list holds the first number with isDefault 1. The
     * second and third follow, each with isDefault 0, only if the row is visible and TextMathHelper.trimmedLength gives
     * more than zero.
     */
    public ArrayList<CustomerBean.CustomerMobilesBean> getCustomerMobiles() {
        // Callers must check for null, because a blank first number yields null rather than an
        // empty list.
        if (TextFieldHelper.isBlank(firstInput)) {
            // The error background stays until the first field's watcher sees text again.
            firstLayout.setBackgroundResource(DrawableIds.draw_lay_bottom_rightangle_error);
            return null;
        }
        ArrayList<CustomerBean.CustomerMobilesBean> mobiles = new ArrayList<>();
        CustomerBean.CustomerMobilesBean firstBean = new CustomerBean.CustomerMobilesBean();
        firstBean.contactMobile = com.airbnb.lottie.parser.moshi.FieldText.trimmed(firstInput);
        firstBean.isDefault = 1;
        mobiles.add(firstBean);
        // A row that is hidden is skipped even if its field still holds text, for example the
        // third field after the second row was deleted.
        if (secondLayout.getVisibility() == VISIBLE && androidx.camera.core.impl.utils.TextMathHelper.trimmedLength(secondInput) > 0) {
            CustomerBean.CustomerMobilesBean secondBean = new CustomerBean.CustomerMobilesBean();
            secondBean.contactMobile = com.airbnb.lottie.parser.moshi.FieldText.trimmed(secondInput);
            secondBean.isDefault = 0;
            mobiles.add(secondBean);
        }
        if (thirdLayout.getVisibility() == VISIBLE && androidx.camera.core.impl.utils.TextMathHelper.trimmedLength(thirdInput) > 0) {
            CustomerBean.CustomerMobilesBean thirdBean = new CustomerBean.CustomerMobilesBean();
            thirdBean.contactMobile = com.airbnb.lottie.parser.moshi.FieldText.trimmed(thirdInput);
            thirdBean.isDefault = 0;
            mobiles.add(thirdBean);
        }
        return mobiles;
    }

    public ArrayList<String> getInputMobiles () {
        // This uses the same blank check, error marking and null result as getCustomerMobiles.
        if (TextFieldHelper.isBlank(firstInput)) {
            firstLayout.setBackgroundResource(DrawableIds.draw_lay_bottom_rightangle_error);
            return null;
        }

        ArrayList<String> mobiles = new ArrayList<>();
        // Values are trimmed. The same visibility and TextMathHelper.trimmedLength rules as getCustomerMobiles decide
        // which extra rows are included.
        mobiles.add(firstInput.getText().toString().trim());
        // The list comes back in row order, first number first.
        if (secondLayout.getVisibility() == VISIBLE && androidx.camera.core.impl.utils.TextMathHelper.trimmedLength(secondInput) > 0) {
            mobiles.add(secondInput.getText().toString().trim());
        }
        if (thirdLayout.getVisibility() == VISIBLE && androidx.camera.core.impl.utils.TextMathHelper.trimmedLength(thirdInput) > 0) {
            mobiles.add(thirdInput.getText().toString().trim());
        }
        return mobiles;
    }

    /**
     * Null only resets the rows and leaves the first field's text unchanged. An empty list matches
     * no branch, so nothing changes. Entries beyond the third are ignored. For example, a list of
     * size 2 fills the first two fields, hides the third row and keeps the add button visible.
     */
    public void setDatas(List<CustomerBean.CustomerMobilesBean> bean) {
        if (bean == null) {
            secondLayout.setVisibility(GONE);
            thirdLayout.setVisibility(GONE);
            addButton.setVisibility(VISIBLE);
        } else if (bean.size() == 1) {
            secondLayout.setVisibility(GONE);
            thirdLayout.setVisibility(GONE);
            addButton.setVisibility(VISIBLE);
            firstInput.setText(bean.get(0).contactMobile);
        } else if (bean.size() == 2) {
            secondLayout.setVisibility(VISIBLE);
            thirdLayout.setVisibility(GONE);
            addButton.setVisibility(VISIBLE);
            firstInput.setText(bean.get(0).contactMobile);
            secondInput.setText(bean.get(1).contactMobile);
        } else if ( bean.size() >= 3) {
            secondLayout.setVisibility(VISIBLE);
            thirdLayout.setVisibility(VISIBLE);
            addButton.setVisibility(GONE);
            firstInput.setText(bean.get(0).contactMobile);
            secondInput.setText(bean.get(1).contactMobile);
            thirdInput.setText(bean.get(2).contactMobile);
        }
    }


    /**
     * This follows the same rules as the list overload: a length of 0 changes nothing, and only
     * the first three entries are used.
     */
    public void setDatas(final String[] mobiles) {
        if (mobiles == null) {
           secondLayout.setVisibility(GONE);
           thirdLayout.setVisibility(GONE);
           addButton.setVisibility(VISIBLE);
        } else if (mobiles.length == 1) {
            secondLayout.setVisibility(GONE);
            thirdLayout.setVisibility(GONE);
            addButton.setVisibility(VISIBLE);
            firstInput.setText(mobiles[0]);
        } else if (mobiles.length == 2) {
            secondLayout.setVisibility(VISIBLE);
            thirdLayout.setVisibility(GONE);
            addButton.setVisibility(VISIBLE);
            firstInput.setText(mobiles[0]);
            secondInput.setText(mobiles[1]);
        } else if (mobiles.length >= 3) {
            secondLayout.setVisibility(VISIBLE);
            thirdLayout.setVisibility(VISIBLE);
            addButton.setVisibility(GONE);
            firstInput.setText(mobiles[0]);
            secondInput.setText(mobiles[1]);
            thirdInput.setText(mobiles[2]);
        }
    }

    /**
     * Returns the live field, so callers can attach listeners or read it directly.
     */
    public EditText getMobileFirstView() {
        return firstInput;
    }

    /**
     * The add button is hidden as well, leaving only the first row editable. A later setDatas
     * call, except with three or more entries, shows the add button again.
     */
    public void hideExtraInputs() {
        secondLayout.setVisibility(GONE);
        thirdLayout.setVisibility(GONE);
        addButton.setVisibility(GONE);
    }
}

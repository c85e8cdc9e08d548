/*
 * Template form field whose value is picked in another screen, stored as a '|'-separated string
 * and shown in a single text. The constructor runs initView, which subclasses override to inflate
 * their own layouts. Results come back through onActivityResult, which picks a branch by request
 * code and by the item's nativeId kind, and ends in setValue. setValue stores the raw value and
 * decides what text to show; getValue and getDraft return that value, trimmed or defaulted
 * according to required. Every accepted result also resets the error background and notifies
 * valueChangeListener.
 */
package com.zenvarix.app.workreport.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydetro.customer.model.StoreBean;
import com.zenvarix.app.workreport.model.ForwardToUserBean;
import com.zenvarix.app.workreport.model.SingleTemplateItem;
import com.zenvarix.app.workreport.model.TemplateJumpInfo;

import app.res5.ColorResourceIds;
import app.res5.DrawableIds;
import app.res5.LayoutRes;
import res.StringIds;
import app.res5.ViewIds;

import java.util.ArrayList;

import javax.annotation.Nonnull;

@SuppressLint("ViewConstructor")
public class JumpOtherActView extends BaseLinearLayout {
    /**
     * Raw stored value. For most kinds it is shaped like code|text or code|text|number. It stays
     * null until a result or setValue supplies one.
     */
    protected String value = null;
    protected TextView valueView;
    protected Context context;
    protected SingleTemplateItem item;
    protected TextView titleView;
    protected OnValueChangedListener valueChangeListener;
    /**
     * 1 means required, and setRequired(0) marks the field optional. getValue and getDraft turn
     * null into "" only when the field is not required.
     */
    protected int required = 1;
    /**
     * Row container whose background showError and setNormalBackground switch between the error
     * and normal drawables.
     */
    protected RelativeLayout weightLayout;

    public JumpOtherActView(Context context, SingleTemplateItem item) {
        super(context);
        this.context = context;
        this.item = item;
        // initView runs here, before any subclass field initializers. Overrides must not rely on
        // subclass fields being initialized, and subclass fields assigned inside an override must
        // have no initializers.
        initView();
        this.setOnTouchListener(new ConsumeTouchListener());
    }

    protected void initView() {
        LayoutInflater.from(context).inflate(LayoutRes.text_arrow_lay, this);
        weightLayout = findViewById(ViewIds.weight_lay);
        valueView = findViewById(ViewIds.tv_value);
        titleView = findViewById(ViewIds.tv_title);
    }

    @Override
    public String getDraft() {
        if (required == 1) {
            return value;
        } else {
            return value == null ? "" : value;
        }
    }

    @Override
    public void setHint(String hint) {
        this.valueView.setText(hint);
    }

    @Override
    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    @Override
    public String getTitle() {
        return titleView.getText().toString();
    }

    /**
     * Expects a non-null data intent. Unless the item is a jump-to-other-template of the feedback
     * kind, the request code picks a branch below. For that feedback kind only 132 is handled, and
     * its raw value is stored without a code prefix.
     */
    public void onActivityResult(int requestCode, Intent data) {
        if (this.item.type != SingleTemplateItem.LAYOUT_TYPE_JUMPTO_OTHER_TEMPLATE || !this.item.isJumpQuesFeedBackTemp()) {
            // 133 accepts the result only when the returned code equals this item's own code.
            // Results carrying another code are ignored, and an accepted one is stored as
            // code|value.
            if (requestCode == 133) {
                String code = data.getStringExtra("extra_otheract_code");
                if (!TextUtils.isEmpty(code) && code.equals(this.item.nativeId.code)) {
                    applyResult(data, false);
                }
            } else if (requestCode == 134) {
                TemplateJumpInfo nativeId = this.item.nativeId;
                if (nativeId != null) {
                    // Builds a display label from the chosen users: one name alone, or two names
                    // joined by 、. For three or more, the report_forward_num string is formatted
                    // with the first two names and the total; for example Ann, Bo, Cy format
                    // "Ann、Bo" with 3. An empty list still stores "" and notifies; a missing list
                    // changes nothing.
                    if (nativeId.isForwarder()) {
                        ArrayList<ForwardToUserBean.UserBean> users = data.getParcelableArrayListExtra("result_data_select_list");
                        String names = "";
                        if (users != null) {
                            StringBuilder builder = new StringBuilder();
                            if (users.size() == 1) {
                                builder.append(users.get(0).nickname);
                                names = builder.toString();
                            } else if (users.size() >= 2) {
                                builder.append(users.get(0).nickname);
                                builder.append("、");
                                builder.append(users.get(1).nickname);
                                String joined = builder.toString();
                                Resources resource = this.context.getResources();
                                int formatId = StringIds.report_forward_num;
                                if (users.size() > 2) {
                                    names = resource.getString(formatId, builder, users.size());
                                } else {
                                    names = joined;
                                }
                            }

                            setNormalBackground();
                            this.setValue(names);
                            if (this.valueChangeListener != null) {
                                this.valueChangeListener.onValueChanged(true);
                            }
                        }
                    }

                }
            } else if (requestCode == 144) {
                TemplateJumpInfo nativeId = this.item.nativeId;
                // 144 stores code|selected text|selected number for the partner kind. An empty
                // selected text leaves the value untouched.
                if (nativeId != null && nativeId.isPartner()) {
                    String selectValue = data.getStringExtra("extra_search_selectvalue");
                    String selectedNo = data.getStringExtra("extra_search_selected_no");
                    if (!TextUtils.isEmpty(selectValue)) {
                        setNormalBackground();
                        StringBuilder builder = new StringBuilder();
                        builder.append(this.item.nativeId.code);
                        builder.append("|");
                        builder.append(selectValue);
                        builder.append("|");
                        builder.append(selectedNo);
                        this.setValue(builder.toString());
                        if (this.valueChangeListener != null) {
                            this.valueChangeListener.onValueChanged(true);
                        }
                    }
                }
            } else if (requestCode == 145) {
                TemplateJumpInfo nativeId = this.item.nativeId;
                // Same as 144, but for the final-user kind.
                if (nativeId != null && nativeId.isFinalUser()) {
                    String selectValue = data.getStringExtra("extra_search_selectvalue");
                    String selectedNo = data.getStringExtra("extra_search_selected_no");
                    if (!TextUtils.isEmpty(selectValue)) {
                        setNormalBackground();
                        StringBuilder builder = new StringBuilder();
                        builder.append(this.item.nativeId.code);
                        builder.append("|");
                        builder.append(selectValue);
                        builder.append("|");
                        builder.append(selectedNo);
                        this.setValue(builder.toString());
                        if (this.valueChangeListener != null) {
                            this.valueChangeListener.onValueChanged(true);
                        }
                    }
                }
            } else if (requestCode == 146) {
                TemplateJumpInfo nativeId = this.item.nativeId;
                // 146 builds the value from the returned StoreBean with buildValue, giving
                // code|network name with optional partner|network number.
                if (nativeId != null && nativeId.isStoreSelect()) {
                    StoreBean store = data.getParcelableExtra("data");
                    if (store != null) {
                        setNormalBackground();
                        this.setValue(buildValue(this.item.nativeId.code, store.networkName, store.partnerName, store.networkNo));
                        if (this.valueChangeListener != null) {
                            this.valueChangeListener.onValueChanged(true);
                        }
                    }
                }
            }
        } else if (requestCode == 132) {
            this.applyResult(data, true);
        }

    }

    /**
     * Ignores an empty returned value. With onlyValue the text is stored raw; otherwise this
     * item's code is prefixed, for example C|text.
     */
    private void applyResult(Intent data, boolean onlyValue) {
        String returnData = data.getStringExtra("extra_otheract_value");
        if (!TextUtils.isEmpty(returnData)) {
            setNormalBackground();
            if (onlyValue) {
                this.setValue(returnData);
            } else {
                this.setValue(this.item.nativeId.code + "|" + returnData);
            }
            if (this.valueChangeListener != null) {
                this.valueChangeListener.onValueChanged(true);
            }
        }
    }

    /**
     * Joins code, name with an optional partner, and network number using '|'. Example: ("C",
     * "Net", "Part", "7") gives C|Net(Part) |7, with a space before the second bar. A null or
     * empty partner gives C|Net|7.
     */
    public static String buildValue(@Nonnull String code, @Nonnull String name, String partnerName, @Nonnull String netNo) {
        StringBuilder sbr = new StringBuilder();
        sbr.append(code);
        sbr.append("|");
        sbr.append(name);
        sbr.append(TextUtils.isEmpty(partnerName) ? "" : "(" + partnerName + ") ");
        sbr.append("|");
        sbr.append(netNo);
        return sbr.toString();
    }

    @Override
    public final void showError() {
        weightLayout.setBackgroundResource(DrawableIds.draw_dynamic_error);
    }

    @Override
    public final void setNormalBackground() {
        weightLayout.setBackgroundResource(DrawableIds.draw_dynamic_normal);
    }

    /**
     * Only 0 changes the title: it appends the fill-optional hint after the current title text,
     * coloured C2 and sized 12 dp. setTitle replaces the whole text and drops the hint, so
     * setTitle must come first. Calling this with 0 twice appends the hint twice, and getTitle
     * then includes the hint.
     */
    public void setRequired(int required) {
        this.required = required;
        if (required == 0) {
            String title = this.titleView.getText().toString();
            String titleWithHint = title + this.getContext().getString(StringIds.str_work_option_fill);
            SpannableStringBuilder builder = new SpannableStringBuilder(titleWithHint);
            builder.setSpan(new ForegroundColorSpan(this.getResources().getColor(ColorResourceIds.C2)), title.length(), titleWithHint.length(), 33);
            builder.setSpan(new AbsoluteSizeSpan(12, true), title.length(), titleWithHint.length(), 33);
            this.titleView.setText(builder);
        }
    }

    /**
     * What is displayed depends on the nativeId kind. Receiver and forwarder values show as is.
     * Partner and final-user values show the second field, and a value with fewer than two fields
     * is reset to "". Store-select values show the second field or leave the text unchanged. Any
     * other kind, or no nativeId, shows the saved label for a non-empty value and otherwise leaves
     * the text unchanged.
     */
    @Override
    public void setValue(String value) {
        this.value = value;
        if (this.item.nativeId != null && (this.item.nativeId.isReceiver() || this.item.nativeId.isForwarder())) {
            this.valueView.setText(value);
        } else if (this.item.nativeId != null && (this.item.nativeId.isPartner() || this.item.nativeId.isFinalUser())) {
            String[] parts = this.value.split("\\|");
            if (parts.length >= 2) {
                this.valueView.setText(parts[1]);
            } else {
                this.value = "";
                this.valueView.setText(this.value);
            }
        } else if (this.item.nativeId != null && this.item.nativeId.isStoreSelect()) {
            String[] parts = this.value.split("\\|");
            if (parts.length >= 2) {
                this.valueView.setText(parts[1]);
            }
        } else if (!TextUtils.isEmpty(value)) {
            this.valueView.setText(StringIds.str_saved);
        }
    }

    /**
     * For the partner, final-user, product-price and product-stock kinds, everything after the
     * second field is dropped. C|Shop|42 returns C|Shop, while C|Shop or a single field comes back
     * unchanged. A required field returns null when empty. An optional field returns "" for null,
     * and an empty string goes through the same trimming and comes back as "".
     */
    @Override
    public String getValue() {
        if (this.required == 1) {
            if (this.value != null && !TextUtils.isEmpty(this.value)) {
                TemplateJumpInfo nativeId = this.item.nativeId;
                if (nativeId != null && (nativeId.isPartner() || this.item.nativeId.isFinalUser() || this.item.nativeId.isProductPrice() || this.item.nativeId.isProductStock())) {
                    String[] parts = this.value.split("\\|");
                    if (parts.length == 2) {
                        return this.value;
                    }

                    if (parts.length >= 3) {
                        return parts[0] + "|" + parts[1];
                    }
                }

                return this.value;
            } else {
                return null;
            }
        } else if (value == null) {
            return "";
        } else {
            TemplateJumpInfo nativeId = this.item.nativeId;
            if (nativeId != null && (nativeId.isPartner() || this.item.nativeId.isFinalUser() || this.item.nativeId.isProductPrice() || this.item.nativeId.isProductStock())) {
                String[] parts = this.value.split("\\|");
                if (parts.length == 2) {
                    return this.value;
                }

                if (parts.length >= 3) {
                    return parts[0] + "|" + parts[1];
                }
            }

            return this.value;
        }
    }

    /**
     * Asks the user to choose, formatted with the title text. JumpInfoCellActView overrides it
     * with a check-this message.
     */
    @Override
    public String getErrorToastStr() {
        return getContext().getString(StringIds.customer_store_info_please_choose, titleView.getText());
    }

    public SingleTemplateItem getSingleTemplateItem() {
        return item;
    }

    public void setValueEllipsize(TextUtils.TruncateAt truncateAt) {
        this.valueView.setEllipsize(truncateAt);
    }

    public void setValueChangeListener(OnValueChangedListener listener) {
        this.valueChangeListener = listener;
    }
}

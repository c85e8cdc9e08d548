/*
 * Form row that records product cost-price entries as a "code|manager no|count" string.
 * openPricePicker reads the manager number back out of the current value and starts
 * ProductManagerAct in scene 1 for a result. fillFromIntent turns returned extras into a new
 * value, passes it through setValue and then notifies valueChangeListener. setValue drives the
 * text and color: empty shows the prompt, a count other than "0" shows the entered count, and a
 * count of "0" clears the value.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.clicklistener2.ResultClickDispatcher;
import app.invoice.ProductResultListener;
import app.result.ActivityResultHelper;
import app.common.StringUtils;
import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.ViewIds;
import com.zenvarix.app.workreport.activity.ProductManagerAct;
import com.zenvarix.app.workreport.model.SingleTemplateItem;

import java.util.Objects;

public class JumpProductPriceActView extends JumpOtherActView {

    public static final int DEFAULT_VALUE = 0;

    public JumpProductPriceActView(Context context) {
        this(context, null);
    }

    public JumpProductPriceActView(Context context, SingleTemplateItem singleTemplateItem) {
        super(context, singleTemplateItem);
    }

    public static void fillFromIntent(JumpProductPriceActView jumpProductPriceActView, Intent intent) {
        Objects.requireNonNull(jumpProductPriceActView);
        if (intent == null) {
            return;
        }
        String stringExtra = intent.getStringExtra("extra_manager_no");
        // A missing count defaults to 0, which setValue then treats as nothing entered, resetting
        // the value to null.
        int intExtra = intent.getIntExtra("extra_num", 0);
        // Without a manager number the current value and background stay as they are.
        if (TextUtils.isEmpty(stringExtra)) {
            return;
        }
        jumpProductPriceActView.setNormalBackground();
        // Value format: "<code>|<manager no>|<count>"
        StringBuilder builder = new StringBuilder();
        android.support.v4.media.RouterTextHelper.append(builder, jumpProductPriceActView.item.nativeId.code, "|", stringExtra, "|");
        // The count goes last; for code "A", manager "M9" and count 3 the value becomes "A|M9|3".
        jumpProductPriceActView.setValue(builder.append(intExtra).toString());
        if (jumpProductPriceActView.valueChangeListener != null) {
            jumpProductPriceActView.valueChangeListener.onValueChanged(true);
        }
    }

    /**
     * The weight row: opens the product screen's price scene (1) on the manager number the value
     * holds ("code|manager no|count"); its pick comes back to fillFromIntent.
     */
    public static void openPricePicker(JumpProductPriceActView view) {
        // The pipe is escaped because split takes a regex; a null value or one with fewer than two
        // parts sends an empty manager number.
        String[] parts = view.getValue() == null ? new String[0] : view.getValue().split("\\|");
        Intent intent = new Intent(view.getContext(), ProductManagerAct.class);
        intent.putExtra("extra_show_scene", 1);
        intent.putExtra("extra_manager_no", parts.length >= 2 ? parts[1] : "");
        // The context must be a FragmentActivity or this cast throws ClassCastException.
        ActivityResultHelper.with((FragmentActivity) view.getContext()).startForResult(intent, new ProductResultListener(view, 1));
    }

    @Override
    protected final void initView() {
        LayoutInflater.from(this.context).inflate(LayoutRes.text_arrow_ver_lay, this);
        this.weightLayout = findViewById(ViewIds.weight_lay);
        this.valueView = findViewById(ViewIds.tv_value);
        this.valueView.setText("请协助客户核算热销产品的成本价");
        this.titleView = findViewById(ViewIds.tv_title);
        this.weightLayout.setOnClickListener(new ResultClickDispatcher(this, 9));
    }

    @Override
    public void setValue(String str) {
        this.value = str;
        if (TextUtils.isEmpty(str)) {
            this.valueView.setTextColor(ContextCompat.getColor(getContext(), ColorResourceIds.C_CCCCCC));
            this.valueView.setText("请协助客户核算热销产品的成本价");
            return;
        }
        String[] split = str.split("\\|");
        // A non-empty value that does not split into exactly three parts is stored but leaves the
        // text and color unchanged.
        if (split.length == 3) {
            if (!"0".equals(split[2])) {
                this.valueView.setTextColor(ContextCompat.getColor(getContext(), ColorResourceIds.C1));
                this.valueView.setText(StringUtils.newBuilder("已录入 ").append(split[2]).append("件").toString());
                return;
            }
            // A zero count means nothing was entered, so the value is dropped to null and the
            // prompt restored.
            this.value = null;
            this.valueView.setTextColor(ContextCompat.getColor(getContext(), ColorResourceIds.C_CCCCCC));
            this.valueView.setText("请协助客户核算热销产品的成本价");
        }
    }
}

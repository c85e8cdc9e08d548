/*
 * Bottom-sheet wheel for choosing one integer: either a score from 100 down to 0, or a percentage
 * stepped down from a template's max to its min. labels feeds the wheel and values holds the
 * matching integers at the same indices, so a wheel position maps straight to a value. Confirm and
 * cancel taps run on the next idle pass of the main queue through onButtonClick, which reports the
 * value to the ValueSelectListener and dismisses.
 */
package app.workreport.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import app.res5.AppResources;
import com.contrarywind.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.zenvarix.app.workreport.model.WeightTemplateItem;

import java.util.ArrayList;

public final class WeightPickerDialog extends Dialog implements View.OnClickListener {
    private WheelView wheelView;
    private Context context;
    private TextView confirmView;
    private TextView cancelView;
    private ValueSelectListener listener;
    /**
     * Displayed text, kept at the same indices as values.
     */
    private ArrayList<String> labels = new ArrayList<>();
    private ArrayList<Integer> values = new ArrayList<>();
    private WeightTemplateItem template;
    /**
     * When true, the 0–100 score list is used instead of the template range.
     */
    private boolean usePoints;
    private OnItemSelectedListener itemListener = new NoOpSelectListener();
    public interface ValueSelectListener {
        void onValueSelected(int value);
    }

    public WeightPickerDialog(Context context, int themeResId,
                              WeightTemplateItem template,
                              boolean usePoints) {
        super(context, themeResId);
        this.usePoints = usePoints;
        this.template = template;
        this.context = context;
        setContentView(AppResources.LayoutRes.wheel_single_option_picker);
        if (this.usePoints) {
            // Builds 101 entries, highest first: index 0 is 100 and index 100 is 0.
            for (int i = 100; i >= 0; i--) {
                labels.add(i + "分");
                values.add(i);
            }
        } else {
            // A null template in percentage mode leaves both lists empty, so confirm then reports
            // nothing and only dismisses.
            if (this.template != null) {
                // Example: max 100, min 40 and step 20 give 100, 80, 60, 40. A min that the steps
                // do not reach exactly is left out, so max 100, min 30 and step 20 also stop at
                // 40.
                for (int i = this.template.max; i >= this.template.min; i -= this.template.step) {
                    labels.add(i + "%");
                    values.add(i);
                }
            }
        }
        wheelView = findViewById(AppResources.ViewIds.pickview);
        wheelView.setTextColorOut(context.getResources().getColor(AppResources.ColorResourceIds.C4));
        wheelView.setDividerColor(context.getResources().getColor(AppResources.ColorResourceIds.C5));
        wheelView.setTextSize(15);
        wheelView.setTextColorCenter(context.getResources().getColor(AppResources.ColorResourceIds.C7));
        wheelView.setLineSpacingMultiplier(2);
        wheelView.setAdapter(new ArrayWheelAdapter<>(labels));
        wheelView.setCyclic(false);
        wheelView.setOnItemSelectedListener(itemListener);
        confirmView = findViewById(AppResources.ViewIds.tv_confirm);
        confirmView.setOnClickListener(this);
        cancelView = findViewById(AppResources.ViewIds.tv_cancel);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Unlike TimePickerDialog, there is no extra 200 ms delay. Returning false makes the idle
        // handler run once.
        Looper.myQueue().addIdleHandler(() -> {
            onButtonClick(WeightPickerDialog.this, v);
            return false;
        });
    }

    public static void onButtonClick(WeightPickerDialog weightPickerDialog, View v) {
        if (v == weightPickerDialog.confirmView) {
            // For a non-empty list, setListener must have been called before confirm is tapped.
            if (!weightPickerDialog.values.isEmpty()) {
                weightPickerDialog.listener.onValueSelected(weightPickerDialog.values.get(weightPickerDialog.wheelView.getCurrentItem()));
            }
            weightPickerDialog.dismiss();
        } else if (v == weightPickerDialog.cancelView) {
            weightPickerDialog.dismiss();
        }
    }

    /**
     * 选中规定项
     *
     * @param value 选择权重
     */
    public final void selectValue(int value) {
        // indexOf matches by Integer value. A value not in the list gives -1, which is passed to
        // the wheel as it is.
        int index = values.indexOf(value);
        wheelView.setCurrentItem(index);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置显示位置，宽度
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params);
    }

    /**
     * The listener receives the integer from values, not the displayed label.
     */
    public final void setListener(ValueSelectListener listener) {
        this.listener = listener;
    }

}

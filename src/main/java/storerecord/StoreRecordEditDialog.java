/*
 * Quantity editor for one StoreRecord, shown from the scan dialog in mode 1. The constructor lays
 * out the window and wires the close icon, the submit button and the quantity watcher. bindGood
 * fills in the name, picture and starting quantity, and 200 ms after the window attaches the field
 * takes focus. Submit or close reports through EditListener, hides the keyboard and dismisses the
 * dialog 100 ms later. The scan dialog reuses one instance across scans, so the record and fields
 * are rebound each time.
 */
package storerecord;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.res9.LayoutRes;
import app.res9.ResourceIds;

import com.zenvarix.model.StoreRecord;
import com.facebook.drawee.view.SimpleDraweeView;

public final class StoreRecordEditDialog extends Dialog implements View.OnClickListener {
    /**
     * Package-visible so that EditTextWatcher can restyle it.
     */
    Button submitButton;
    EditText numberInput;
    private SimpleDraweeView goodImage;
    private TextView goodNameView;
    private ImageView closeButton;
    private EditListener callback;
    private StoreRecord record;
    /**
     * Read by EditTextWatcher: when true, an empty or zero quantity offers "删除" instead of
     * disabling submit.
     */
    boolean deleteMode = false;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // setCallback must be called before the dialog can be cancelled, closed or submitted.
        callback.onCancelClick();
    }

	@Override
    protected final void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    }
    @Override
    protected final void onStart() {
    	super.onStart();
    }
    public interface EditListener {
        void onSubmit(StoreRecord rcd, String num);

        void onCancelClick();
    }

    public final void setCallback(EditListener _listener) {
        callback = _listener;
    }

    private void dismissWithKeyboard() {
        // The keyboard is hidden through the field's window token while the window still exists;
        // the dismissal is posted 100 ms later.
        inputMethodManager.hideSoftInputFromWindow(numberInput.getWindowToken(), 0);
        final StoreRecordEditDialog dd = this;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dd.dismiss();
            }
        }, 100);
    }

    public final void setRecord(StoreRecord r) {
        record = r;
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            callback.onCancelClick();
            dismissWithKeyboard();
        } else if (v == submitButton) {
            // Sends the trimmed quantity text together with the record given to setRecord.
            callback.onSubmit(record, numberInput.getText().toString().trim());
            dismissWithKeyboard();
        }
    }

    public final void setDeleteMode(boolean set) {
        deleteMode = set;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public StoreRecordEditDialog(Context context, int theme) {
        super(context, theme);
        setContentView(LayoutRes.dialog_store_record_edit);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.dimAmount = 0.4f;
        this.getWindow().setGravity(Gravity.FILL_HORIZONTAL);
        this.getWindow().setAttributes(lp);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        goodImage = findViewById(ResourceIds.img_good);

        closeButton = findViewById(ResourceIds.img_close);
        closeButton.setOnClickListener(this);
        numberInput = findViewById(ResourceIds.edt_numb);
        submitButton = findViewById(ResourceIds.btn_sub);
        submitButton.setOnClickListener(this);
        goodNameView = findViewById(ResourceIds.tv_goodname);
        // Registered after submitButton is found, because the watcher restyles the button on every
        // edit, including the one made by bindGood.
        numberInput.addTextChangedListener(new EditTextWatcher(this));
        inputMethodManager = (InputMethodManager) numberInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    protected InputMethodManager inputMethodManager;

    public final void bindGood(String name, String num, String url) {
        goodNameView.setText(name);
        // An empty URL leaves the previous picture in place, which on a reused dialog is the
        // earlier good's image.
        if (!TextUtils.isEmpty(url)) {
            goodImage.setImageURI(url);
        }
        numberInput.setText(num);
        // num must not be null; the cursor is placed at the end of the prefilled text.
        numberInput.setSelection(num.length());
    }

    public final void focusNumberInput() {
        if (numberInput != null) {
            numberInput.setFocusable(true);
            numberInput.setFocusableInTouchMode(true);
            numberInput.requestFocus();
            inputMethodManager.showSoftInput(numberInput, 0);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        final StoreRecordEditDialog dd = this;
        // Focusing and the keyboard request are posted 200 ms after attach instead of running at
        // once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dd.focusNumberInput();
            }
        }, 200);
    }
}

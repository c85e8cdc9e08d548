/*
 * Scan dialog where a serial is typed or scanned into one input and echoed one character per digit
 * box. Each text change passes through SerialInputWatcher to onSerialChanged. Once nine characters
 * are present, it may reject serials already in the local records, then asks the store server
 * about the code. StoreRecordCallback handles the reply: in mode 1 it opens the shared
 * StoreRecordEditDialog to edit a quantity, and in mode 2 it submits directly. Results go to
 * RecordListener, and the dialog closes after a 100 ms delay.
 */
package storerecord;

import app.res2.AppStyleRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import res.StringResources;
import app.res9.StyleRes;
import app.util.ToastUtils;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.dialog.BaseDialog;
import com.zenvarix.dialog.ManualLoadingDialog;
import com.zenvarix.model.StoreRecord;

import java.util.ArrayList;
import java.util.Map;

public final class ManualStoreRecordDialog extends BaseDialog implements View.OnClickListener {
	/**
	 * Records already on the caller's list. They are used for the duplicate-serial check and to
	 * prefill quantities by barcode.
	 */
	private ArrayList<StoreRecord> records;
	/**
	 * The nine boxes mirror the first nine characters of serialInput.
	 */
	private TextView digitView1;
	private TextView digitView2;
	private TextView digitView3;
	private TextView digitView4;
	private TextView digitView5;
	private TextView digitView6;
	private TextView digitView7;
	private TextView digitView8;
	private TextView digitView9;
	EditText serialInput;
	private LinearLayout passwordLayout;
	private ImageView closeButton;
	private TextView hintView;
	private InputMethodManager mInputModeManager;
	/**
	 * Created on first use and reused for later scans.
	 */
	StoreRecordEditDialog editDialog;
	/**
	 * The last record parsed from a server reply; read by showEditDialog and by the mode 2 submit.
	 */
	StoreRecord record;
	RecordListener listener;
	/**
	 * Created on the first server query and reused afterwards.
	 */
	ManualLoadingDialog loadingDialog;
	int mode = 0; //默认0，1：入库扫码，2：出库扫码

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		// setListener must be called before the dialog can be closed by back or by the close icon,
		// because both paths call the listener.
		listener.onCancelClick();
	}

	public final void setListener(RecordListener _listener) {
		listener = _listener;
	}

	@Override
	public void onClick(View v) {
		if (v == passwordLayout) {
			// Tapping the row of boxes refocuses the input and requests the keyboard.
			focusSerialInput();
		} else if (v == closeButton) {
			listener.onCancelClick();
			// Closing is delayed 100 ms, like the other close paths.
			new Handler().postDelayed(new DismissRunnable(this), 100);
		}
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Clears the boxes and the input so a reused dialog starts empty. Clearing fires the
		// watcher with empty text, which only resets the boxes and sends no query.
		resetDigits();
		serialInput.setText("");
		if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
			this.loadingDialog.dismiss();
		}
	}

	public ManualStoreRecordDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		setContentView(LayoutRes.dialog_store_record_manual);

		mInputModeManager = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);

		// Full-width, content-height window with 40% dimming; ADJUST_RESIZE makes the window
		// shrink for the keyboard instead of being covered.
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		lp.dimAmount = 0.4f;
		this.getWindow().setGravity(Gravity.FILL_HORIZONTAL);
		this.getWindow().setAttributes(lp);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		closeButton = this.findViewById(ResourceIds.img_close);
		closeButton.setOnClickListener(this);
		hintView = this.findViewById(ResourceIds.tv_pwd_hint);

		digitView1 = this.findViewById(ResourceIds.tv_sms_1);
		digitView2 = this.findViewById(ResourceIds.tv_sms_2);
		digitView3 = this.findViewById(ResourceIds.tv_sms_3);
		digitView4 = this.findViewById(ResourceIds.tv_sms_4);
		digitView5 = this.findViewById(ResourceIds.tv_sms_5);
		digitView6 = this.findViewById(ResourceIds.tv_sms_6);
		digitView7 = this.findViewById(ResourceIds.tv_sms_7);
		digitView8 = this.findViewById(ResourceIds.tv_sms_8);
		digitView9 = this.findViewById(ResourceIds.tv_sms_9);
		passwordLayout = this.findViewById(ResourceIds.lay_pwd);
		passwordLayout.setOnClickListener(this);
		serialInput = this.findViewById(ResourceIds.etv_serial);
		serialInput.addTextChangedListener(new SerialInputWatcher(this));
		// The boxes start hidden, then focus moves to the input and the keyboard is requested.
		resetDigits();
		focusSerialInput();
	}

	public final void setMode(int _mode) {
		mode = _mode;
		// Only modes 1 and 2 change the hint; any other value keeps the current hint text.
		if (mode == 1) {
			hintView.setText(StringResources.str_store_record_scan_hint);
		} else if (mode == 2) {
			hintView.setText(StringResources.str_out_store_record_scan_hint);
		}
	}

	private void focusSerialInput() {
		serialInput.setFocusable(true);
		serialInput.setFocusableInTouchMode(true);
		serialInput.requestFocus();
		mInputModeManager.showSoftInput(serialInput, 0);
	}

	/**
	 * Sets each box to "0" and hides it. It runs before every redraw so that boxes beyond the
	 * current text length disappear again.
	 */
	final void resetDigits() {
		digitView1.setText("0");
		digitView1.setVisibility(View.INVISIBLE);
		digitView2.setText("0");
		digitView2.setVisibility(View.INVISIBLE);
		digitView3.setText("0");
		digitView3.setVisibility(View.INVISIBLE);
		digitView4.setText("0");
		digitView4.setVisibility(View.INVISIBLE);
		digitView5.setText("0");
		digitView5.setVisibility(View.INVISIBLE);
		digitView6.setText("0");
		digitView6.setVisibility(View.INVISIBLE);
		digitView7.setText("0");
		digitView7.setVisibility(View.INVISIBLE);
		digitView8.setText("0");
		digitView8.setVisibility(View.INVISIBLE);
		digitView9.setText("0");
		digitView9.setVisibility(View.INVISIBLE);
	}

	static void showEditDialog(ManualStoreRecordDialog dd) {
		{
			// The edit dialog is built once, with delete mode off and ManualResultAdapter as its
			// bridge; later calls only rebind it.
			if (dd.editDialog == null) {
				dd.editDialog = new StoreRecordEditDialog(dd.context, StyleRes.dialog_untran);
				dd.editDialog.setCallback(new ManualResultAdapter(dd));
				dd.editDialog.setDeleteMode(false);
			}
			dd.editDialog.setRecord(dd.record);
			String barcode = dd.record.barcode;
			String goodnum = "";
			// Prefills the quantity from the first listed record with the same barcode; if none
			// matches, the quantity stays empty.
			for (int i = 0; i < dd.records.size(); i++) {
				StoreRecord record = dd.records.get(i);
				if (record.barcode.equals(barcode)) {
					goodnum = record.good_num;
					break;
				}
			}
			dd.editDialog.bindGood(dd.record.good_name, goodnum, dd.record.good_url);
		
			dd.editDialog.show();
		}
	}

	static void dismissDelayed(final ManualStoreRecordDialog dd) {

		// new Handler() binds to the calling thread's Looper, so this must run on a thread that
		// has one, such as the UI thread.
		new Handler().postDelayed(new DismissRunnable(dd), 100);
	}

	static void onSerialChanged(ManualStoreRecordDialog dd, Editable editable) {
		// Box i shows character i-1 when the text is long enough. For example, "12345" fills boxes
		// 1–5 and leaves 6–9 hidden by the earlier reset.
		if (editable.length() > 0) {
			dd.digitView1.setText(String.valueOf(editable.charAt(0)));
			dd.digitView1.setVisibility(View.VISIBLE);
		}
		if (editable.length() > 1) {
			dd.digitView2.setText(String.valueOf(editable.charAt(1)));
			dd.digitView2.setVisibility(View.VISIBLE);
		}
		if (editable.length() > 2) {
			dd.digitView3.setText(String.valueOf(editable.charAt(2)));
			dd.digitView3.setVisibility(View.VISIBLE);
		}
		if (editable.length() > 3) {
			dd.digitView4.setText(String.valueOf(editable.charAt(3)));
			dd.digitView4.setVisibility(View.VISIBLE);
		}
		if (editable.length() > 4) {
			dd.digitView5.setText(String.valueOf(editable.charAt(4)));
			dd.digitView5.setVisibility(View.VISIBLE);
		}
		if (editable.length() > 5) {
			dd.digitView6.setText(String.valueOf(editable.charAt(5)));
			dd.digitView6.setVisibility(View.VISIBLE);
		}
		if (editable.length() > 6) {
			dd.digitView7.setText(String.valueOf(editable.charAt(6)));
			dd.digitView7.setVisibility(View.VISIBLE);
		}
		if (editable.length() > 7) {
			dd.digitView8.setText(String.valueOf(editable.charAt(7)));
			dd.digitView8.setVisibility(View.VISIBLE);
		}
		// A query fires for every change that leaves nine or more characters. Characters past the
		// ninth are not shown but are part of the trimmed serial that is sent.
		if (editable.length() > 8) {
			dd.digitView9.setText(String.valueOf(editable.charAt(8)));
			dd.digitView9.setVisibility(View.VISIBLE);
			String serial = editable.toString().trim();
			boolean exists = false;
			// Outside mode 1, a serial already present in any record's serials list is rejected
			// locally.
			if (dd.mode != 1) { //入库扫码不做本地重复判断
				if (dd.records != null) {
					for (int i = 0; i < dd.records.size(); i++) {
						StoreRecord r = dd.records.get(i);
						for (String s : r.serials) {
							if (!TextUtils.isEmpty(s)) {
								if (s.equals(serial)) {
									exists = true;
									// This break leaves only the inner loop; the outer loop ends
									// on the check just below.
									break;
								}
							}
						}
						if (exists) {
							String scanMsg = dd.context.getResources().getString(StringResources.str_scan_repeat_error);
							if (!TextUtils.isEmpty(scanMsg)) {
								ToastUtils.showToast(dd.context, scanMsg, false);
							}
							dd.resetDigits();
							// Clearing re-enters the watcher with empty text, so the boxes stay
							// reset and no query goes out.
							dd.serialInput.setText("");
							break;
						}
					}
				}
			}
			if (!exists) {
				// 向服务器查询扫码结果
				ApiService service = RetrofitManager.getInstance().createService(ServerUrlConfig.getStoreUrl(), ApiService.class);
				Map<String, String> params = new ReqHashMap<>();
				params.put("action", "scanCode");
				params.put("code", serial);
				params.put("type", dd.mode + "");
				service.post(params).enqueue(new StoreRecordCallback(dd));

				if (dd.loadingDialog == null) {
					dd.loadingDialog = new ManualLoadingDialog(dd.context, AppStyleRes.OblatixDialogSoftWindow);
				}
				// The loading dialog stays up until StoreRecordCallback dismisses it.
				dd.loadingDialog.show();
				dd.loadingDialog.showMessage(commonres.StringResources.im_finding);
			}
		}
	}

	public final void setRecords(ArrayList<StoreRecord> list) {
		// Stored by reference, not copied, so later changes to the caller's list affect the
		// duplicate check and the prefill.
		records = list;
	}

	/**
	 * onSubmit receives the parsed record plus either the serial (mode 2) or the edited quantity
	 * (mode 1, through ManualResultAdapter).
	 */
	public interface RecordListener {
		void onSubmit(StoreRecord rcd, String serial);

		void onCancelClick();
	}
}

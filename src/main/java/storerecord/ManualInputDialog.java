package storerecord;

import app.config.AppConfigUtils;
import app.res2.AppStyleRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import res.StringResources;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.BaseDialog;
import com.zenvarix.dialog.ManualLoadingDialog;
import com.zenvarix.network.ApiClient;

import retrofit2.Call;

/**
 * Typed serial number for the purchase scan: confirm (enabled once something is typed) asks the
 * listener whether the serial is already listed, then looks the serial up the way a scan does and
 * hands the product back through onResult.
 */
public final class ManualInputDialog extends BaseDialog implements View.OnClickListener {
	EditText serialInput;
	TextView confirmButton;
	private ImageView closeButton;
	InputListener listener;
	ManualLoadingDialog loadingDialog;

	public ManualInputDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		setContentView(LayoutRes.dialog_manual_input);

		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.dimAmount = 0.4f;
		this.getWindow().setGravity(Gravity.FILL_HORIZONTAL);
		this.getWindow().setAttributes(lp);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		serialInput = findViewById(ResourceIds.etv_serial);
		serialInput.addTextChangedListener(new ButtonEnableWatcher(this));
		confirmButton = findViewById(ResourceIds.tv_confirm);
		confirmButton.setOnClickListener(this);
		confirmButton.setEnabled(false);
		closeButton = findViewById(ResourceIds.img_close);
		closeButton.setOnClickListener(this);
	}

	public final void setInputListener(InputListener _listener) {
		listener = _listener;
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		listener.onCancelClick();
	}

	@Override
	public void onClick(View v) {
		if (v == closeButton) {
			listener.onCancelClick();
			dismiss();
		} else if (v == confirmButton) {
			String serial = serialInput.getText().toString().trim();
			if (listener.isDuplicate(serial)) {
				return;
			}
			Call<BaseResult> call;
			if (AppConfigUtils.isOverseas()) {
				call = ApiClient.getAbroadService().scanCodeForCustomer(SessionManager.getInstance().getInitInfo().partnerCode, serial);
			} else {
				BaseJavaService service = RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class);
				call = service.querySnInfo(serial, SessionManager.getInstance().getShopCode(), SessionManager.getInstance().getInitInfo().partnerCode);
			}
			call.enqueue(new ScanCallback(this, serial));
			if (loadingDialog == null) {
				loadingDialog = new ManualLoadingDialog(context, AppStyleRes.OblatixDialogSoftWindow);
			}
			loadingDialog.show();
			loadingDialog.showMessage(commonres.StringResources.im_finding);
		}
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		serialInput.setText("");
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	public interface InputListener {
		/** The product found for the typed serial. */
		void onResult(JSONObject shopinfo, String input);

		/** Whether the serial is listed already (the listener tells the user so). */
		boolean isDuplicate(String input);

		void onCancelClick();
	}
}

/*
 * A DialogFragment that asks the user to type the code shown in an image. Glide loads the image
 * from imageUrl with memory and disk caching turned off, so each load fetches a fresh copy, and
 * the expected answer compareResult is handed to NumberInputView; both values come from
 * setVerifyData. showSecurityCheck adds the fragment under a fixed tag through PendingTaskHelper.
 * The retry button either reloads the image or posts the listener's parameters to the store URL.
 * Outside taps and the back key cannot close the dialog; a KeyboardHandler message raises the soft
 * keyboard 200 ms after scheduleFocus, and dismiss hides it.
 */
package com.zenvarix.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.zenvarix.dialog.widget.NumberInputView;

import app.config.AppConfigUtils;
import helper.PendingTaskHelper;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import java.lang.ref.WeakReference;
import java.util.Map;

public class SydeTroSecurityCheckDialog extends DialogFragment implements DialogInterface.OnKeyListener, LifecycleObserver {
    public static final int DEFAULT_STYLE = 0;

    /**
     * Receives the show action together with fp.isStateSaved(), and has resume() called from
     * onDialogResume.
     */
    private final PendingTaskHelper securityHelper = new PendingTaskHelper();
    private String imageUrl;
    private String compareResult;

    private ProgressBar progressBar;
    private ImageView captchaImage;
    private TextView retryButton;
    private NumberInputView codeInput;
    TextView hintText;
    private TextView errorText;
    private ImageView closeButton;

    private InputMethodManager inputMethodManager;
    private KeyboardHandler handler;

    SecurityCheckListener listener;

    /**
     * Must run before the fragment creates its view, because onCreateView reads both fields;
     * loadCaptchaImage reads them again on retry. An empty imgUrl skips the image load.
     */
    public final void setVerifyData(String imgUrl, String compareResult) {
        this.imageUrl = imgUrl;
        this.compareResult = compareResult;
    }


    public interface SecurityCheckListener {
        Map<String, String> getRequestParams();

        void onFailed(String msg);
    }

    /**
     * Static and holding only a WeakReference, so queued messages do not keep the fragment
     * reachable.
     */
    static final class KeyboardHandler extends Handler {
        private WeakReference<SydeTroSecurityCheckDialog> dialogRef;

        public KeyboardHandler(SydeTroSecurityCheckDialog dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            SydeTroSecurityCheckDialog editDialog = dialogRef.get();
            // Drops the message when the fragment is gone, cancelable, detached or hidden. Because
            // onViewCreated calls setCancelable(false), the keyboard is raised only while the
            // dialog is in that non-cancelable state.
            if (editDialog == null || editDialog.isCancelable() || editDialog.isDetached() || editDialog.isHidden()) {
                return;
            }
            // 19 is the code that scheduleFocus sends; any other code goes to the default Handler.
            if (msg.what == 19) {
                SydeTroSecurityCheckDialog.showKeyboard(editDialog);
                return;
            }
            super.handleMessage(msg);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is STYLE_NORMAL, used with the given theme; setStyle has to run in onCreate,
        // before the dialog is built.
        this.setStyle(0, StyleRes.Oblatix_ProgressDialog_Style);
        this.inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View v = inflater.inflate(LayoutRes.dialog_security_check, container, false);
        // Called here, before the returned view becomes the dialog's content, because a window
        // feature cannot be requested after content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        closeButton = v.findViewById(IdRes.iv_close);
        retryButton = v.findViewById(IdRes.tv_img_retry);
        codeInput = v.findViewById(IdRes.number_codes);
        hintText = v.findViewById(IdRes.tv_hint);
        captchaImage = v.findViewById(IdRes.img);
        errorText = v.findViewById(IdRes.tv_error_show);
        progressBar = v.findViewById(IdRes.progress_loading);
        codeInput.setCompareResult(this.compareResult);


        // This is the same load as in loadCaptchaImage, done here for the first display. When
        // AppConfigUtils.isEnabled() the request carries two fixed headers; otherwise a plain URL
        // is used. bg_verification_code is shown if the load fails.
        if (!TextUtils.isEmpty(imageUrl)) {
            RequestBuilder<?> requestBuilder = Glide.with(getActivity()).asDrawable();

            GlideUrl glideUrl = null;
            if (AppConfigUtils.isEnabled()) {
                LazyHeaders.Builder builder = new LazyHeaders.Builder();
                builder.addHeader("clientType", "33");
                builder.addHeader("customNo", "1000001");
                LazyHeaders headers = builder.build();

                glideUrl = new GlideUrl(imageUrl, headers);

            } else {
                glideUrl = new GlideUrl(imageUrl);
            }
            requestBuilder.load(glideUrl);
            requestBuilder.error(DrawableResources.bg_verification_code)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(captchaImage);
        }

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, once the dialog window exists, to center the dialog and size it to its
        // content.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Non-cancelable plus the onKey listener keep the dialog open against outside taps and the
        // back key; it closes through the close icon or a dismiss() call.
        this.setCancelable(false);
        if (getDialog() != null) {
            getDialog().setOnKeyListener(this);
        }
        // Only focus is requested here; the keyboard appears later through scheduleFocus.
        codeInput.requestFocus();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached here, after onCreateView has looked up every view they touch.
        retryButton.setOnClickListener(view -> SydeTroSecurityCheckDialog.requestCode(SydeTroSecurityCheckDialog.this));

        closeButton.setOnClickListener(view -> dismiss());

        codeInput.setOnInputListener(new SecurityCodeInputListener(this));

        // Queues the delayed keyboard request for the first display.
        scheduleFocus();
    }

    /**
     * Lets the static showIfAbsent call DialogFragment.show on this instance.
     */
    private void superShow(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    /**
     * Enters the loading state first. When AppConfigUtils.isEnabled(), it reloads the image, which
     * ends the loading state, and turns the hint red with the error string.
     */
    public final void showError() {
        setLoading(true);
        if (AppConfigUtils.isEnabled()) {
            loadCaptchaImage();
            hintText.setTextColor(getResources().getColor(ColorRes.red));
            hintText.setText(StringResources.str_security_code_error);
        }
    }

    /**
     * The helper is given whether the manager's state is already saved, together with the show
     * action.
     */
    public final void showSecurityCheck(FragmentManager fp) {
        securityHelper.execute(fp.isStateSaved(), () -> showIfAbsent(this, fp));
    }

    public final void setListener(SecurityCheckListener listener) {
        this.listener = listener;
    }

    /**
     * Adds the fragment only when it is neither added nor already registered under the fixed tag.
     * Calling it again while the dialog is showing only reschedules the keyboard.
     */
    public static void showIfAbsent(SydeTroSecurityCheckDialog dialog, FragmentManager fp) {
        final String tn = "SydeTroSecurityCheckDialog";
        if (!dialog.isAdded() && fp.findFragmentByTag(tn) == null) {
            dialog.superShow(fp, tn);
        } else {
            dialog.scheduleFocus();
        }
    }


    /**
     * true shows the progress bar and errorText and disables the input and retry; false hides both
     * and enables them again.
     */
    public final void setLoading(boolean loading) {
        errorText.setVisibility(loading ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        codeInput.setEnabled(!loading);
        retryButton.setEnabled(!loading);
    }

    /**
     * The handler is created once and reused. Each call sends another delayed message 19, so
     * repeated calls queue repeated keyboard requests.
     */
    private void scheduleFocus() {
        if (handler == null) {
            handler = new KeyboardHandler(this);
        }
        handler.sendEmptyMessageDelayed(19, 200);
    }

    /**
     * Retry path. It sets loading, then either reloads the image when AppConfigUtils.isEnabled(),
     * or, when a listener is set, posts its getRequestParams() to the store URL through Retrofit
     * and lets SecurityCheckCallback handle the reply. When neither applies, the dialog stays in
     * the loading state.
     */
    public static void requestCode(SydeTroSecurityCheckDialog dialog) {
        dialog.setLoading(true);
        if (AppConfigUtils.isEnabled()) {
            dialog.loadCaptchaImage();
        } else if (dialog.listener != null) {
            RetrofitManager
                    .getInstance()
                    .createService(ServerUrlConfig.getStoreUrl(), ApiService.class)
                    .post(dialog.listener.getRequestParams())
                    .enqueue(new SecurityCheckCallback(dialog));
        }
    }

    /**
     * Skipped until both the input manager and the code view exist, for example when dismiss runs
     * before the view has been created.
     */
    final void hideKeyboard() {
        if (inputMethodManager != null && codeInput != null) {
            inputMethodManager.hideSoftInputFromWindow(getDialog().getWindow().getDecorView().getWindowToken(), 0);
            codeInput.clearFocus();
        }
    }

    static void showKeyboard(SydeTroSecurityCheckDialog dialog) {
        if (dialog.inputMethodManager != null && dialog.codeInput != null) {
            // Shows the keyboard for the view that NumberInputView reports as needing focus.
            dialog.inputMethodManager.showSoftInput(dialog.codeInput.getNeedFocusView(), InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Runs only when this object is registered as a lifecycle observer; it forwards ON_RESUME to
     * the helper.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onDialogResume() {
        securityHelper.resume();
    }

    @Override
    public final void dismiss() {
        // The keyboard is hidden first, while the dialog window and its token still exist.
        hideKeyboard();
        super.dismiss();
    }

    @Override
    public final boolean onKey(@NonNull DialogInterface dialog, int keyCode, @NonNull KeyEvent event) {
        // Consumes both the down and up events of the back key, so back never reaches the dialog;
        // other keys pass through.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * Applies compareResult again so values from a later setVerifyData take effect on retry. It
     * always clears the loading state at the end, even when imageUrl is empty, and Glide may still
     * be loading the image in the background at that point.
     */
    final void loadCaptchaImage() {
        codeInput.setCompareResult(this.compareResult);
        if (!TextUtils.isEmpty(imageUrl)) {
            RequestBuilder<?> requestBuilder = Glide.with(getActivity()).asDrawable();

            GlideUrl glideUrl = null;
            if (AppConfigUtils.isEnabled()) {
                LazyHeaders.Builder builder = new LazyHeaders.Builder();
                builder.addHeader("clientType", "33");
                builder.addHeader("customNo", "1000001");
                LazyHeaders headers = builder.build();

                glideUrl = new GlideUrl(imageUrl, headers);

            } else {
                glideUrl = new GlideUrl(imageUrl);
            }
            requestBuilder.load(glideUrl);
            requestBuilder.error(DrawableResources.bg_verification_code)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(captchaImage);

        }
        setLoading(false);
    }
}

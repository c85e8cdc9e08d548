/*
 * Bottom-anchored dialog fragment that asks for a username, optionally prefilled and showing an
 * error passed in the arguments bundle. onCreate reads the arguments, onCreateView binds the
 * views, and onViewCreated wires clicks, the text watcher and the keyboard, so showError works
 * only once the view exists. Commit hands the trimmed input to the listener without dismissing,
 * leaving the caller to dismiss or call showError. Typing restores the normal state and enables
 * commit only for non-blank text. Close reports onCancel and dismisses.
 */
package app.ui.dialog;

import app.util.DensityUtil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zenvarix.dialog.widget.InputEditText;
import com.zenvarix.uicomp.utils.ViewHelper;

import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StyleRes;

public class AdministratorDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Also used as the fragment tag in showDialog.
     */
    private static final String TAG = AdministratorDialog.class.getSimpleName();
    private View closeView;
    private InputEditText usernameInput;
    private TextView errorHint;
    private AdministratorListener listener;
    /**
     * Null until onViewCreated, which is why showKeyboard checks it.
     */
    private InputMethodManager inputMethodManager;
    TextView commitView;
    private String errorMessage;
    private String username;

    public interface AdministratorListener {
        void onCancel();

        void onCommit(String username);
    }

    /**
     * Requests the soft keyboard for the username input, and does nothing while inputMethodManager
     * is still null.
     */
    public static void showKeyboard(AdministratorDialog dialog) {
        InputMethodManager imm = dialog.inputMethodManager;
        if (imm != null) {
            imm.showSoftInput(dialog.usernameInput, 0);
        }
    }

    /**
     * Called by InputTextWatcher on every edit to undo showError: it puts the normal background
     * back on the input and hides the hint.
     */
    static void showNormalState(AdministratorDialog dialog) {
        dialog.usernameInput.setBackgroundResource(DrawableIds.bg_corner_4_border_de);
        ViewHelper.hide(dialog.errorHint);
    }

    /**
     * Skips when the fragment is already added, so repeated calls give a single dialog instead of
     * a second add.
     */
    public final void showDialog(FragmentManager manager) {
        if (isAdded()) {
            return;
        }
        super.show(manager, TAG);
    }

    public final void showError(String message) {
        usernameInput.setBackgroundResource(DrawableIds.bg_corner_4_border_fa5151);
        ViewHelper.show(errorHint);
        errorHint.setText(message);
    }

    @Override
    public void onClick(View view) {
        if (view == closeView) {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        } else if (view == commitView) {
            if (listener != null) {
                // The dialog stays open after commit; the listener decides whether to dismiss or
                // show an error.
                listener.onCommit(usernameInput.getText().toString().trim());
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes.OblatixDialog_Bottom_No_Anim);
        if (getArguments() != null) {
            username = getArguments().getString("extra_username");
            errorMessage = getArguments().getString("extra_error_msg");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // Clears the decor view's padding so the content fills the MATCH_PARENT width.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Fixed height of 270 dp, converted to pixels for the current display.
            lp.height = DensityUtil.dp2px(getActivity(), 270.0f);
            lp.dimAmount = 0.55F;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(lp);
        }
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.dialog_set_administrator, container, false);
        closeView = view.findViewById(ResourceIds.iv_close);
        usernameInput = view.findViewById(ResourceIds.et_pnr_username);
        errorHint = view.findViewById(ResourceIds.tv_error_hint);
        commitView = view.findViewById(ResourceIds.tv_commit);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        closeView.setOnClickListener(this);
        commitView.setOnClickListener(this);
        usernameInput.addTextChangedListener(new InputTextWatcher(this));
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The cursor goes to the end of the prefilled name. With no name the watcher never fires,
        // so commit keeps the enabled state it was inflated with.
        if (!TextUtils.isEmpty(username)) {
            usernameInput.setText(username);
            usernameInput.setSelection(username.length());
        }
        // Must follow setText: the watcher fires on setText and calls showNormalState, which would
        // hide an error shown earlier.
        if (!TextUtils.isEmpty(errorMessage)) {
            showError(errorMessage);
        }
        usernameInput.requestFocus();
        // Open the soft keyboard once the input has focus
        usernameInput.postDelayed(() -> showKeyboard(this), 100L);
    }

    /**
     * Must be set before the user taps close or commit. Without a listener, close only dismisses
     * and commit does nothing.
     */
    public final void setListener(AdministratorListener listener) {
        this.listener = listener;
    }


}

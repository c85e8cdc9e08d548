/*
 * Invitation-code entry panel. initView inflates the layout, looks up the child views and wires
 * them. A watcher strips Chinese characters from the code field and enables the OK button only at
 * exactly six characters. OK passes the trimmed code to an optional InvitationCodeListener, and
 * the enter-home row calls onEnterHome on it. The tip link opens a help dialog that is built once
 * and reused. Callers switch between the description and the enter-home row with showDescription
 * and hideDescription.
 */
package com.brarofen.abroad.widget;

import app.util.DensityUtil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.click.SimpleTextWatcher;
import app.util.InputUtils;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.widget.InputEditText;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.brarofen.abroad.R;

public class InvitationCodeView extends ConstraintLayout {

    private TextView                pointNumView;
    private InputEditText           codeEditText;
    private TextView                tipView;
    private TextView                okView;
    private TextView                desView;
    private LinearLayout            enterHomeView;
    private InvitationCodeListener   listener;
    /**
     * Created on the first showTipDialog call and kept for reuse. InvitationCodeDialogCallback
     * dismisses it.
     */
    CommonTwoButtonDialog tipDialog;


    public InvitationCodeView(Context context) {
        super(context);
        initView(context);
    }

    public InvitationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Shows the points figure as plain text.
     */
    public void setData(int pointNum){
        pointNumView.setText(String.valueOf(pointNum));
    }

    /**
     * The enter-home row is set gone and the description shown, so only one of the two appears.
     */
    public final void showDescription(){
        ViewHelper.setGone(enterHomeView);
        ViewHelper.show(desView);
    }

    public final void hideDescription(){
        ViewHelper.hide(desView);
    }

    public static void showTipDialog(InvitationCodeView view) {
        // Configured only on first use. Later calls just show the same dialog again.
        if (null == view.tipDialog) {
            view.tipDialog = new CommonTwoButtonDialog(view.getContext());
            view.tipDialog.setTitle(R.string.str_invitation_code_tip_title);
            // OK-only, so the cancel callback is never needed.
            view.tipDialog.setOkOnly(true);
            view.tipDialog.applyWhiteBackground();
            view.tipDialog.setBodyGravity(Gravity.LEFT);
            view.tipDialog.setBodyTextSizeDefault();
            view.tipDialog.setOkTextSizeDefault();
            view.tipDialog.setBodyText(R.string.str_invitation_code_tip_content);
            view.tipDialog.setOkBackgroundBottom();
            view.tipDialog.setOkText(R.string.str_dialog_know);
            view.tipDialog.setListener(new InvitationCodeDialogCallback(view));
        }

        view.tipDialog.show();
    }

    /**
     * Both constructors call this, so every child view is bound before any setter is used.
     */
    private void initView(Context context)
    {
        View.inflate(context, R.layout.view_invitation_code, this);
        pointNumView = findViewById(R.id.invitation_code_point_num);
        codeEditText = findViewById(R.id.invitation_code_edit);
        tipView = findViewById(R.id.invitation_code_tip);
        desView = findViewById(R.id.invitation_code_des);
        okView = findViewById(R.id.invitation_code_ok);
        enterHomeView = findViewById(R.id.invitation_code_enter_home);

        if(codeEditText != null){
            // A failure loading the clear icon is only printed, and the field stays usable without
            // it.
            try{
                //设置edittext 右侧删除按钮
                Drawable iconClearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icons_clear);
                if (iconClearDrawable != null) {
                    codeEditText.setRightDrawable(iconClearDrawable);
                }
            } catch (Exception ee){
                ee.printStackTrace();
            }
        }

        codeEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Spacing applies only once text exists, so the hint keeps normal spacing.
                codeEditText.setLetterSpacing(TextUtils.isEmpty(editable.toString()) ? 0.0f:0.2f);

                String newStr = InputUtils.removeChinese(editable.toString());
                // setText fires this watcher again. The second pass finds nothing to strip, so it
                // does not loop. The caret is then moved to the end.
                if (!editable.toString().equals(newStr)) {
                    codeEditText.setText(newStr);
                    codeEditText.setSelection(newStr.length());
                }

                // The button state follows the filtered text. A pasted "12中3456" becomes "123456"
                // and enables OK.
                okView.setEnabled(newStr.length() == 6);

            }
        });

        //设置hint
        String hintStr = context.getString(R.string.str_invitation_code_hint);
        SpannableString ss = new SpannableString(hintStr);
        int fontSize = (int) DensityUtil.dpToPx(16f);
        AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(fontSize);
        // The absolute 16dp span sets the hint's size on its own, whatever the field's text size
        // is.
        ss.setSpan(textSize, 0, hintStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        codeEditText.setHint(ss);

        tipView.setOnClickListener(v -> showTipDialog(this));


        okView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local string shadows the field, so the field is reached through
                // InvitationCodeView.this. Empty text from a null Editable is submitted as "".
                String codeEditText = InvitationCodeView.this.codeEditText.getText() != null
                        ? androidx.room.InputTextHelper.trimmed(InvitationCodeView.this.codeEditText) : "";
                // With no listener set, taps on OK and on the enter-home row do nothing.
                if(listener != null){
                    listener.onSubmit(codeEditText);
                }
            }
        });

        enterHomeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onEnterHome();
                }
            }
        });
    }


    public void setListener(InvitationCodeListener listener) {
        this.listener = listener;
    }

    public interface InvitationCodeListener{

        void onSubmit(String code);
        void onEnterHome();
    }
}

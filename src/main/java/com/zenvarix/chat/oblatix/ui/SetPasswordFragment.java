/*
 * Sets or changes a red packet password in two entries. When the first entry is full, handleInput
 * keeps it and clears the field for confirmation. A full second entry is compared with it, and a
 * mismatch opens a dialog that restarts the process. Submit hashes the current entry twice and
 * sends it with the username and packet id. mode selects the hint texts and redPacketId the
 * target, so setMode and setRedPacketId must be called before the view is created and before
 * submitting.
 */
package com.zenvarix.chat.oblatix.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.RedPackService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.chat.oblatix.dialog.SetSuccessDialog;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.gyf.immersionbar.ImmersionBar;

import app.base.BaseNetFragment;
import app.common.NumberFormatUtil;
import app.res3.ColorRes;
import app.res3.LayoutRes;
import app.res3.ResStyle;
import app.res3.StringIds;
import app.util.Md5;

public class SetPasswordFragment extends BaseNetFragment implements View.OnClickListener{
    /**
     * Package-private so that PasswordInputCallback can read the entry length.
     */
    PasswordInputView passwordInput;
    private String firstPassword = "";
    private String redPacketId = "";
    SetSuccessDialog pendingDialog;
    BaseTextListener callback;

    @Override
    protected final void initImmersionBar(){
        ImmersionBar immersionBar = ImmersionBar.with(this);
        int statusBarColor = ColorRes.C1;
        int navBarColor = ColorRes.C1;
        boolean darkFont = true;
        boolean fitWindow = true;
        NumberFormatUtil.applyBarColors(immersionBar, statusBarColor, navBarColor, darkFont, fitWindow);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View fragmentView = inflater.inflate(LayoutRes.set_password_fragment, container, false);
        passwordInput = new PasswordInputView(fragmentView);
        // mode is read when the view is built, so a later setMode does not change the first hint.
        if(mode==0){
            passwordInput.setHintText(StringIds.str_set_pwd_hint);
        }
        else{
            passwordInput.setHintText(StringIds.str_new_pwd);
        }
        passwordInput.setListener(new PasswordInputCallback(this));
        return fragmentView;
    }

    @Override
    public final void onDestroy(){
        super.onDestroy();
        // Both dialogs are dismissed so that none outlives the fragment's window.
        if(hintDialog!=null &&hintDialog.isShowing()){
            hintDialog.dismiss();
        }
        if(pendingDialog!=null && pendingDialog.isShowing()){
            pendingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view){

    }

    private CommonTwoButtonDialog hintDialog;
    /**
     * The dialog is built once and reused, and only its body text changes between calls; it shows
     * only an OK button.
     */
    final void showDialog(String info){
        if(hintDialog==null){
            hintDialog = new CommonTwoButtonDialog(getActivity(), ResStyle.dialog_untran);
            hintDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener(){

                @Override
                public final void onConfirmClick(){
                    // start over with the first entry
                    hintDialog.dismiss();
                    // An empty first entry makes handleInput treat the next full entry as a new
                    // first one.
                    firstPassword = "";
                    passwordInput.clearPassword();
                    if(mode==0){
                        passwordInput.setHintText(StringIds.str_set_pwd_hint);
                    }
                    else{
                        passwordInput.setHintText(StringIds.str_new_pwd);
                    }
                    // Hiding submit again means nothing can be sent until a new first entry is
                    // made.
                    passwordInput.showSubmit(View.GONE);
                }

                @Override
                public final void onCancelClick(){

                }
            });
            hintDialog.setOkOnly(true);
        }
        hintDialog.setBodyText(info);
        hintDialog.setOkText(StringIds.ok);
        hintDialog.show();
    }

    public final void setCallback(BaseTextListener callback){
        this.callback = callback;
    }

    /**
     * TextUtils.isEmpty treats null and an empty string alike, so either case stores the entry as
     * the first one. A matching second entry does nothing here, and sending waits for submit.
     */
    static void handleInput(SetPasswordFragment fragment){
        // first entry is kept, the second one must repeat it
        if(TextUtils.isEmpty(fragment.firstPassword)){
            fragment.firstPassword = fragment.passwordInput.getPassword();
            fragment.passwordInput.clearPassword();
            fragment.passwordInput.showSubmit(View.VISIBLE);
            if(fragment.mode==0){
                fragment.passwordInput.setHintText(StringIds.str_confirm_pwd_hint);
            }
            else{
                fragment.passwordInput.setHintText(StringIds.str_confirm_new_pwd);
            }
        }
        else{
            // The mismatch is reported only when the first entry had six characters.
            if(fragment.firstPassword.length()==6 && !fragment.firstPassword.equals(fragment.passwordInput.getPassword())){
                fragment.showDialog(fragment.getString(StringIds.str_pwd_diff_hint));
            }
        }
    }

    static void submitPassword(SetPasswordFragment fragment){
        // the password is hashed twice before it is sent
        Md5 requestSigner = new Md5();
        // It hashes the text currently in the input, and the second hash is taken over the hex
        // text of the first.
        String firstHash = requestSigner.hashString(fragment.passwordInput.getPassword());
        String secondHash = requestSigner.hashString(firstHash);
        // The reply is handled by SearchResultCallback, which holds this fragment.
        fragment.doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getPocketApiUrl(), RedPackService.class)
                .setpwd(SessionManager.getInstance().getUsername(), fragment.redPacketId, secondHash),
                StringIds.loading, new SearchResultCallback(fragment));
    }

    private int mode = 0;// 0 设置红包密码， 1修改红包密码

    public final void setMode(int mode){
        this.mode = mode;
    }

    public final void setRedPacketId(String id){
        redPacketId = id;
    }

}

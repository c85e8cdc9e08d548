/*
 * Forwards password-input events to SetPasswordFragment: a filled entry goes to handleInput, and
 * submit sends only when the entry has exactly six characters.
 */
package com.zenvarix.chat.oblatix.ui;

final class PasswordInputCallback implements PasswordInputView.PasswordListener{
    PasswordInputCallback(SetPasswordFragment fragment){
        this.fragment = fragment;
    }

    final SetPasswordFragment fragment;

    @Override
    public final void onPasswordFull(){
        SetPasswordFragment.handleInput(fragment);
    }

    @Override
    public final void onSubmit(){
        if(fragment.passwordInput.getPassword().length()==6)
            SetPasswordFragment.submitPassword(fragment);
    }
}

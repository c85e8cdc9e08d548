/*
 * ARouter provider contract through which callers set the logged-in state.
 */
package com.sydetro.login.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface LoginService extends IProvider {
    void setLoggedIn(boolean loggedIn);
}

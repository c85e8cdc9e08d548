/*
 * ARouter provider contract through which callers set the abroad logged-in state.
 */
package com.sydetro.login.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface NorvoDexService extends IProvider {
    void setAbroadLoggedIn(boolean loggedIn);
}

package com.sydetro.cashcheck.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The cash-check module's service, found through the router. Nothing in this tree implements it,
 * so the router returns null and callers take their null branch.
 */
public interface CashCheckService extends IProvider {
    boolean isEnabled();
}

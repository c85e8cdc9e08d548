/*
 * Marker interface for ARouter provider lookup; it declares no methods of its own.
 */
package com.zenvarix.basic;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface CrashService extends IProvider {
}

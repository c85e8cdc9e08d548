package app.base;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.brarofen.abroad.ui.login.NorvoDexAct;

/**
 * Runs later on a worker thread.
 */
public final class DeferredAction implements Runnable {

    // 0 logs a page visit, any other type hands the JSON to the login screen
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * The run() casts depend on kind. For 0, owner is the page name and arg is a String.
     * Otherwise, owner is an NorvoDexAct and arg is a JSONObject.
     */
    public DeferredAction(Object owner, Object arg, int kind) {
        type = kind;
        target = owner;
        argument = arg;
    }

    @Override
    public final void run() {
        switch(type) {
            case 0:
                DCLogHelper.pageLog((String)target, "", 0L, (String)argument);
                return;
            default:
            	NorvoDexAct.openSecurityDialog((NorvoDexAct)target, (JSONObject)argument);
                return;
        }
    }
}

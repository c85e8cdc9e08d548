package accountevent;

import com.zenvarix.dorlerex.bean.AreaBean;

/**
 * Fills the login fragments with an account: a phone number with its area (loginType 1) or an
 * e-mail address.
 */
public class FillAccountEvent {
    public final int loginType;
    public final String account;
    public final AreaBean areaCodeItem;

    public FillAccountEvent(int loginType, String account, AreaBean areaCodeItem) {
        this.loginType = loginType;
        this.account = account;
        this.areaCodeItem = areaCodeItem;
    }
}

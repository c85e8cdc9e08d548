/*
 * Caches the signed-in user's message switch settings in memory and in preferences under
 * "sp_msg_switch_config" followed by the user id. Every lookup goes through getSwitchInfos, which
 * reloads when the session user differs from the one the cache was loaded for. The lookups then
 * scan the list for the first entry whose messageTopType matches. setSwitchInfos replaces the
 * cache and writes it at once, and save writes back whatever the cache holds.
 */
package app.messaging;

import app.common.StringUtils;

import com.zalterel.dblib.sp.SpUtil;
import com.brivirel.message.model.MsgSwitchInfo;
import com.brivirel.message.model.MsgSwitchInfos;
import com.zenvarix.basic.SessionManager;

public final class MsgSwitchManager {
    private MsgSwitchInfos switchInfos;
    /**
     * User id, as a string, that switchInfos was loaded or set for, compared on every access.
     */
    private String switchInfosUserId;

    public static MsgSwitchManager getInstance() {
        return Holder.instance;
    }
    /**
     * Reads preferences while the field is null or was loaded for another user. A null result
     * stays null, so the next call reads storage again.
     */
    public final MsgSwitchInfos getSwitchInfos() {
        String userId = String.valueOf(SessionManager.getInstance().getUserId());
        if (this.switchInfos == null || !userId.equals(this.switchInfosUserId)) {
            this.switchInfos = SpUtil.getParcelable(StringUtils.newBuilder("sp_msg_switch_config").append(SessionManager.getInstance().getUserId()).toString(), MsgSwitchInfos.class);
            this.switchInfosUserId = userId;
        }
        return this.switchInfos;
    }
    /**
     * Returns null when nothing is stored, when the list is null, or when no entry has this type.
     */
    public final MsgSwitchInfo findSwitchInfo(long topType) {
        if (getSwitchInfos() != null && getSwitchInfos().lists != null) {
            for (int i = 0; i < getSwitchInfos().lists.size(); i++) {
                if (getSwitchInfos().lists.get(i).messageTopType == topType) {
                    return getSwitchInfos().lists.get(i);
                }
            }
        }
        return null;
    }

    /**
     * True only when the first entry with this type has redDotSwitch equal to 1. A value of 0 or
     * 2, or no matching entry, gives false.
     */
    public final boolean isRedDotOn(long topType) {
        if (getSwitchInfos() == null || getSwitchInfos().lists == null) {
            return false;
        }
        for (int i = 0; i <getSwitchInfos().lists.size(); i++) {
            if (getSwitchInfos().lists.get(i).messageTopType==  topType) {
                return getSwitchInfos().lists.get(i).redDotSwitch == 1;
            }
        }
        return false;
    }

    /**
     * Writes the current user's settings, loading them first if the cache belongs to another user.
     */
    public final void save() {
        SpUtil.putParcelable(StringUtils.newBuilder("sp_msg_switch_config").append(SessionManager.getInstance().getUserId()).toString(), getSwitchInfos());
    }

    public final void setSwitchInfos(MsgSwitchInfos out) {
        this.switchInfos = out;
        this.switchInfosUserId = String.valueOf(SessionManager.getInstance().getUserId());
        SpUtil.putParcelable(StringUtils.newBuilder("sp_msg_switch_config").append(SessionManager.getInstance().getUserId()).toString(), this.switchInfos);
    }

    /**
     * The instance is created when Holder is first loaded by getInstance, and JVM class
     * initialization guards that step against concurrent first calls.
     */
    private static final class Holder {
        private static MsgSwitchManager instance = new MsgSwitchManager();
    }

    MsgSwitchManager() {}
}

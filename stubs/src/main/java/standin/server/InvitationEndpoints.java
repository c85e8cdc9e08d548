package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Locale;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

/**
 * Invitation codes (app/invitation/fill-invitation-code): every account's code is "N" and its user
 * id; a user may fill in another partner's code once and earns the invitee's bonus points. An
 * unknown code, the user's own code or a second code is refused.
 */
final class InvitationEndpoints implements StandInServer.Area {

    /** What a user earns for filling in a code (the user config's fillInvitationCodePoints). */
    static final int INVITEE_BONUS_POINTS = 50;

    @Override
    public void register(StandInServer server) {
        server.on("app/invitation/fill-invitation-code", request -> {
            BackendData.Account account = StartEndpoints.caller(server, request);
            if (account == null) {
                return fail("-16", "Please log in again");
            }
            String code = request.param("invitationCode");
            BackendData.Account inviter = code == null ? null : byCode(server, code.trim().toUpperCase(Locale.ROOT));
            if (inviter == null) {
                return fail("1", "This invitation code does not exist");
            }
            if (inviter == account) {
                return fail("1", "You cannot fill in your own invitation code");
            }
            if (server.data().invitedBy.putIfAbsent(account.userId, inviter.userId) != null) {
                return fail("1", "You have already filled in an invitation code");
            }
            JSONObject data = new JSONObject();
            data.put("inviteeBonusPoints", INVITEE_BONUS_POINTS);
            return ok(data);
        });
    }

    private static BackendData.Account byCode(StandInServer server, String code) {
        if (!code.startsWith("N")) {
            return null;
        }
        return server.data().byUserId(code.substring(1));
    }
}

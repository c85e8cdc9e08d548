package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

/**
 * Scanning: what a scanned code stands for. A member's QR code carries the member's
 * code; the cash-check service looks the member up by it.
 */
final class ScanEndpoints implements StandInServer.Area {

    /** The members by the content of their QR code. */
    private final Map<String, JSONObject> members = new LinkedHashMap<>();

    ScanEndpoints() {
        members.put("MEMBER-0001", member("u1001", "Lena Park", "0812100001", "Gold", 1200));
        members.put("MEMBER-0002", member("u1002", "Omar Diaz", "0812100002", "Silver", 300));
    }

    private static JSONObject member(String userId, String userName, String mobile, String levelName, int points) {
        JSONObject member = new JSONObject();
        member.put("userId", userId);
        member.put("userName", userName);
        member.put("mobile", mobile);
        member.put("levelName", levelName);
        member.put("availablePoint", points);
        return member;
    }

    @Override
    public void register(StandInServer server) {
        server.on("mobile/allocate/trade/get-member-info", request -> memberInfo(request.param("content")));
    }

    /** The member whose code was scanned; an empty or unknown code is refused. */
    private JSONObject memberInfo(String content) {
        if (content == null || content.trim().isEmpty()) {
            return fail("1001", "No code was scanned");
        }
        JSONObject member = members.get(content.trim());
        if (member == null) {
            return fail("1002", "This QR code is not a member code");
        }
        return ok(member);
    }
}

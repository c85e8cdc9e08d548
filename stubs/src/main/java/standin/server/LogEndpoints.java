package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static standin.server.StandInServer.ok;

/**
 * Where the app's reports go: the collected logs (multistatistics.do, a gzipped JSON array) and
 * the feedback mails (crash feedback), kept in BackendData.
 */
final class LogEndpoints implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
        server.on("multistatistics.do", request -> {
            JSONArray entries = JSON.parseArray(request.body);
            for (int i = 0; i < entries.size(); i++) {
                server.data().logs.add(entries.getJSONObject(i));
            }
            return ok(null);
        });
        server.on("messageinteractiveservice/sendEmailYsAsynchronousForm", request -> {
            JSONObject mail = new JSONObject();
            mail.put("to", request.param("toIntranetAddress"));
            mail.put("subject", request.param("subject"));
            mail.put("text", request.param("text"));
            server.data().mails.add(mail);
            return ok(null);
        });
    }
}

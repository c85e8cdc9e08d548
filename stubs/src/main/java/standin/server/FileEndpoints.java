package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * The file server's upload (upload.php), which the Flutter pages' upload API calls: the picture in
 * the form's "file" part is kept and served under its name and the answer carries its path (uri)
 * and link (full_url); a form without a file gets an answer without them, which the app treats as
 * a failed upload.
 */
final class FileEndpoints implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
        server.on("upload.php", request -> {
            Map<String, String> form = MaterialEndpoints.multipart(request);
            JSONObject answer = new JSONObject();
            String link = form.get("file");
            if (link != null && link.startsWith(server.url() + "files/upload/")) {
                answer.put("uri", link.substring(server.url().length()));
                answer.put("full_url", link);
            }
            return answer;
        });
    }
}

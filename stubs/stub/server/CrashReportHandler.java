// Stand-in for the crash report SDK's server (com.weltetia.sdk.jdcrashreport): POST /crash/upload
// keeps a report (a JSON object with an appId) and answers {"code":"0"}; GET /crash/reports lists
// the reports kept, optionally only those of ?appId=.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class CrashReportHandler implements HttpHandler {
    private final Gson gson = new Gson();
    private final List<JsonObject> reports = new ArrayList<>();

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/crash/upload") && ex.getRequestMethod().equals("POST")) {
            JsonObject answer = new JsonObject();
            try {
                JsonObject report = JsonParser.parseString(new String(UpgradeHandler.readAll(ex.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
                JsonElement appId = report.get("appId");
                if (appId == null || appId.isJsonNull() || appId.getAsString().isEmpty()) {
                    answer.addProperty("code", "400");
                    answer.addProperty("msg", "no appId");
                } else {
                    synchronized (reports) {
                        reports.add(report);
                    }
                    answer.addProperty("code", "0");
                }
            } catch (RuntimeException e) {
                answer.addProperty("code", "400");
                answer.addProperty("msg", "report is no JSON object");
            }
            UpgradeHandler.send(ex, 200, "application/json;charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/crash/reports")) {
            String query = ex.getRequestURI().getRawQuery();
            String appId = query != null && query.startsWith("appId=") ? URLDecoder.decode(query.substring(6), "UTF-8") : null;
            JsonArray list = new JsonArray();
            synchronized (reports) {
                for (JsonObject report : reports) {
                    if (appId == null || appId.equals(report.get("appId").getAsString())) list.add(report);
                }
            }
            UpgradeHandler.send(ex, 200, "application/json;charset=UTF-8", gson.toJson(list).getBytes(StandardCharsets.UTF_8));
        } else {
            UpgradeHandler.send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }
}

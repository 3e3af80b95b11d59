// Stand-in for the performance monitor's report server (com.jd.monitor.report / com.jd.report), the
// address the app takes from the setting jdreport.url. POST
// /app_monitor/v1/getRule and POST /app_monitor/v1/report carry a Base64 text of a gzip of JSON
// (the request's common fields, and for report its records under "data"); both are decoded and
// kept, and both are answered with the upload rule from monitor-rule.json. GET
// /app_monitor/v1/uploads lists what was kept: {"ruleRequests": [...], "reports": [...]}.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPInputStream;

public final class MonitorReportHandler implements HttpHandler {
    private final Gson gson = new Gson();
    private final byte[] rule;
    private final JsonArray ruleRequests = new JsonArray();
    private final JsonArray reports = new JsonArray();

    public MonitorReportHandler() {
        try (InputStream in = MonitorReportHandler.class.getResourceAsStream("monitor-rule.json")) {
            if (in == null) throw new IllegalStateException("monitor-rule.json not on the class path");
            rule = UpgradeHandler.readAll(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (ex.getRequestMethod().equals("POST") && (path.equals("/app_monitor/v1/getRule") || path.equals("/app_monitor/v1/report"))) {
            JsonObject upload;
            try {
                upload = decode(UpgradeHandler.readAll(ex.getRequestBody()));
            } catch (IOException | RuntimeException e) {
                UpgradeHandler.send(ex, 400, "text/plain", ("body is no encoded report: " + e).getBytes(StandardCharsets.UTF_8));
                return;
            }
            synchronized (this) {
                (path.endsWith("getRule") ? ruleRequests : reports).add(upload);
            }
            UpgradeHandler.send(ex, 200, "application/json;charset=UTF-8", rule);
        } else if (ex.getRequestMethod().equals("GET") && path.equals("/app_monitor/v1/uploads")) {
            JsonObject all = new JsonObject();
            synchronized (this) {
                all.add("ruleRequests", ruleRequests.deepCopy());
                all.add("reports", reports.deepCopy());
            }
            UpgradeHandler.send(ex, 200, "application/json;charset=UTF-8", gson.toJson(all).getBytes(StandardCharsets.UTF_8));
        } else {
            UpgradeHandler.send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Base64 text, then gzip, then a JSON object. */
    private static JsonObject decode(byte[] body) throws IOException {
        byte[] zipped = Base64.getDecoder().decode(new String(body, StandardCharsets.US_ASCII).trim());
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped))) {
            return JsonParser.parseString(new String(UpgradeHandler.readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}

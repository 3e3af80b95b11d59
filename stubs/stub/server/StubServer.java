// Stand-in for the app's backend servers, on loopback: the Jtc API (/jtc/), the bind-data API
// (/bindData/v1/), auth login (/auth/) and the upload/image host (/jtc/upload.do, files served back
// under /upload/). Seed data comes from seed.json next to this class; what the app sends is kept in
// memory and the answers are computed from it. Other stand-ins add their paths with handle().
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.io.UnsupportedEncodingException;

public final class StubServer {
    private static final int OK = 20000, BAD_REQUEST = 40000, UNAUTHORIZED = 40001, NOT_FOUND = 40004;
    private static final Pattern IMAGE = Pattern.compile("(?i).*\\.(jpe?g|png|gif|bmp|webp)$");

    private final HttpServer http;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final ZoneId zone = ZoneId.systemDefault();

    private final JsonObject traceAccount, update, queryRule;
    private final JsonArray skus;
    private final Map<Long, JsonObject> processTypes = new LinkedHashMap<>();
    private final Map<String, Batch> batches = new LinkedHashMap<>();
    private final List<Result> results = new ArrayList<>();
    private final List<JsonObject> notices = new ArrayList<>();
    private final List<JsonObject> bindings = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    private static final class Batch {
        String batch, categoryName, date;
        final List<long[]> processes = new ArrayList<>(); // {processTypeId, total, uncompleted}
    }

    private static final class Result {
        String batch;
        long date;
        JsonObject json;
    }

    /** An answer in the envelope with a code other than 20000. */
    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private StubServer(int port) throws IOException {
        JsonObject seed;
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json not on the class path");
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        traceAccount = seed.getAsJsonObject("traceAccount");
        update = seed.getAsJsonObject("update");
        queryRule = seed.getAsJsonObject("queryRule");
        skus = seed.getAsJsonArray("skus");
        for (JsonElement e : seed.getAsJsonArray("processTypes")) {
            processTypes.put(e.getAsJsonObject().get("processTypeId").getAsLong(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("batches")) {
            JsonObject o = e.getAsJsonObject();
            Batch b = new Batch();
            b.batch = str(o, "batch");
            b.categoryName = str(o, "categoryName");
            b.date = LocalDate.now(zone).plusDays(o.get("day").getAsInt()).toString();
            for (JsonElement p : o.getAsJsonArray("processes")) {
                JsonObject po = p.getAsJsonObject();
                b.processes.add(new long[]{po.get("processTypeId").getAsLong(), po.get("total").getAsLong(), po.get("uncompleted").getAsLong()});
            }
            batches.put(b.batch, b);
        }
        for (JsonElement e : seed.getAsJsonArray("results")) {
            JsonObject o = e.getAsJsonObject();
            addResult(str(o, "batch"), o.get("processTypeId").getAsLong(), null, seedTime(o), o.getAsJsonArray("items"));
        }
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("publishTime", seedTime(o));
            o.remove("day");
            o.remove("time");
            notices.add(o);
        }
        notices.sort(Comparator.comparingLong((JsonObject o) -> o.get("publishTime").getAsLong()).reversed());
        for (JsonElement e : seed.getAsJsonArray("bindings")) {
            storeBinding(e.getAsJsonObject(), seedTime(e.getAsJsonObject()));
        }

        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/jtc/", ex -> serve(ex, this::jtc));
        http.createContext("/bindData/v1/", ex -> serve(ex, this::bindData));
        http.createContext("/auth/", ex -> serve(ex, this::auth));
        http.createContext("/upload/", this::download);
        http.createContext("/auth/findPassword", new FindPasswordPage());
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            server.handle("/upgrade/", new UpgradeHandler());
            server.handle("/crash/", new CrashReportHandler());
            server.handle("/app_monitor/", new MonitorReportHandler());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public static void main(String[] args) {
        StubServer server = start(Integer.getInteger("stub.port", 8089));
        System.out.println("stub server at " + server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds a handler for a path prefix (e.g. upgrade check, crash or monitor report uploads). */
    public void handle(String path, HttpHandler handler) {
        http.createContext(path, handler);
    }

    /** The feedback received so far: pin, description, images, time. */
    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    private interface Api {
        Object answer(String name, HttpExchange ex, byte[] body);
    }

    /** Runs one API call and writes its envelope; an unknown path is a 404. */
    private synchronized void serve(HttpExchange ex, Api api) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(ex.getHttpContext().getPath().length());
        int code = OK;
        String msg = "success";
        Object data;
        try {
            data = api.answer(name, ex, readAll(ex.getRequestBody()));
            if (data == null) {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
        } catch (ApiError e) {
            code = e.code;
            msg = e.getMessage();
            data = null;
        } catch (RuntimeException e) {
            code = BAD_REQUEST;
            msg = "bad request: " + e;
            data = null;
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", data == null ? null : gson.toJsonTree(data));
        send(ex, 200, "application/json;charset=UTF-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private Object jtc(String name, HttpExchange ex, byte[] raw) {
        if (name.equals("upload.do")) return upload(ex, raw);
        JsonObject body = raw.length == 0 ? new JsonObject() : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
        switch (name) {
            case "versionCheck.do": {
                JsonObject info = update.deepCopy();
                info.addProperty("downloadUrl", baseUrl() + str(update, "downloadPath"));
                info.remove("downloadPath");
                return info;
            }
            case "noticeList.do":
                return paged(notices, body);
            case "noticeCount.do":
                return notices.stream().filter(n -> n.get("readState").getAsInt() == 0).count();
            case "noticeInfo.do": {
                long id = body.get("id").getAsLong();
                for (JsonObject n : notices) {
                    if (n.get("id").getAsLong() == id) {
                        n.addProperty("readState", 1);
                        return n;
                    }
                }
                throw new ApiError(NOT_FOUND, "no notice " + id);
            }
            case "getUserTraceAccount.do":
                return account(ex, NOT_FOUND);
            case "getNumberOfUncompletedTasks.do": {
                String today = LocalDate.now(zone).toString();
                return batches.values().stream().filter(b -> b.date.equals(today))
                        .flatMap(b -> b.processes.stream()).mapToLong(p -> p[2]).sum();
            }
            case "getAllBatch.do": {
                String date = str(body, "date");
                boolean report = body.has("businessId") && body.get("businessId").getAsInt() == 2;
                List<JsonObject> list = new ArrayList<>();
                for (Batch b : batches.values()) {
                    // Work (1): the batches of that day; report (2): the batches with work done that day.
                    boolean hit = report ? results.stream().anyMatch(r -> r.batch.equals(b.batch) && day(r.date).equals(date)) : b.date.equals(date);
                    if (hit) list.add(batchInfo(b));
                }
                return paged(list, body);
            }
            case "getProcessTypeList.do": {
                List<JsonObject> list = new ArrayList<>();
                for (long[] p : batch(str(body, "batch")).processes) {
                    JsonObject type = processTypes.get(p[0]);
                    JsonObject o = new JsonObject();
                    o.addProperty("processTypeId", p[0]);
                    o.add("processTypeName", type.get("processTypeName"));
                    o.addProperty("totalWorkNumber", p[1]);
                    o.addProperty("unCompletedWorkNumber", p[2]);
                    o.add("processCptId", type.get("processCptId"));
                    o.add("processCode", type.get("processCode"));
                    o.add("processPosition", type.get("processPosition"));
                    list.add(o);
                }
                return list;
            }
            case "getProcessFormElementList.do":
                return processType(body.get("processTypeId").getAsLong()).get("elements").deepCopy();
            case "saveProcessFormData.do": {
                long typeId = body.get("processTypeId").getAsLong();
                long[] process = null;
                for (long[] p : batch(str(body, "batch")).processes) {
                    if (p[0] == typeId) process = p;
                }
                if (process == null) throw new ApiError(NOT_FOUND, "no process " + typeId + " in batch " + str(body, "batch"));
                process[2] = Math.max(0, process[2] - 1);
                JsonArray items = new JsonArray();
                JsonArray elements = body.has("formElementDataDTOList") && body.get("formElementDataDTOList").isJsonArray()
                        ? body.getAsJsonArray("formElementDataDTOList") : new JsonArray();
                for (JsonElement e : elements) {
                    JsonObject el = e.getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.add("key", el.get("attrName"));
                    item.add("val", el.has("elementValue") ? el.get("elementValue") : new JsonArray());
                    item.add("filedType", el.get("elementShowType"));
                    items.add(item);
                }
                addResult(str(body, "batch"), typeId, str(body, "processTypeName"), System.currentTimeMillis(), items);
                return true;
            }
            case "getDayWorkDetail.do": {
                String date = str(body, "date"), batch = str(body, "batch");
                List<JsonObject> list = new ArrayList<>();
                for (Result r : results) {
                    if (day(r.date).equals(date) && (batch == null || batch.equals(r.batch))) list.add(r.json);
                }
                return paged(list, body);
            }
            case "userFeedback.do": {
                JsonObject info = body.getAsJsonObject("info");
                JsonObject entry = new JsonObject();
                entry.add("pin", body.has("userInfo") ? body.getAsJsonObject("userInfo").get("pin") : null);
                entry.add("description", info.get("key"));
                entry.add("images", info.get("val"));
                entry.addProperty("time", System.currentTimeMillis());
                feedback.add(entry);
                return true;
            }
            default:
                return null;
        }
    }

    private Object bindData(String name, HttpExchange ex, byte[] raw) {
        switch (name) {
            case "querySkuNames.do": {
                // An empty keyword asks for the signed-in account's SKUs; another account has none here.
                String account = query(ex).get("traceAccount");
                return account == null || account.isEmpty() || account.equals(str(traceAccount, "traceAccount")) ? skus : new JsonArray();
            }
            case "queryTraceaccountByPin.do":
                return str(account(ex, NOT_FOUND), "traceAccount");
            case "queryRule.do":
                return queryRule;
            case "submitBindDataForAPP.do": {
                JsonObject req = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
                String code = str(req, "codeId");
                // A code is bound once; an empty or already bound code is answered "false".
                if (code == null || code.isEmpty() || bindings.stream().anyMatch(b -> code.equals(str(b, "codeId")))) return "false";
                storeBinding(req, System.currentTimeMillis());
                return "true";
            }
            case "queryBindListForAPP.do": {
                JsonObject req = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject b : bindings) {
                    boolean match = true;
                    for (String field : new String[]{"companyId", "operationNumber", "parentCode", "codeId"}) {
                        String want = str(req, field);
                        if (want != null && !want.isEmpty() && !want.equals(str(b, field))) match = false;
                    }
                    if (!match) continue;
                    JsonObject item = new JsonObject();
                    item.add("codeId", b.get("codeId"));
                    item.add("businessCode", b.get("businessCode"));
                    item.add("createtime", b.get("createtime"));
                    hits.add(item);
                }
                int begin = req.has("begin") ? req.get("begin").getAsInt() : 0;
                int size = req.has("pageSize") ? req.get("pageSize").getAsInt() : hits.size();
                return page(hits, begin, size);
            }
            default:
                return null;
        }
    }

    private Object auth(String name, HttpExchange ex, byte[] raw) {
        if (!name.equals("login")) return null;
        // The body is empty: the user is who the login SDK signed in, sent as the pin and a2 headers.
        String pin = ex.getRequestHeaders().getFirst("pin"), a2 = ex.getRequestHeaders().getFirst("a2");
        if (pin == null || pin.isEmpty() || a2 == null || a2.isEmpty()) throw new ApiError(UNAUTHORIZED, "not signed in");
        JsonObject info = new JsonObject();
        info.addProperty("accessToken", UUID.randomUUID().toString());
        info.add("nickname", account(ex, UNAUTHORIZED).get("userName"));
        info.addProperty("pin", pin);
        info.addProperty("refreshToken", UUID.randomUUID().toString());
        return info;
    }

    /** The trace account of the pin that the request carries (header pin); another pin is answered with the code. */
    private JsonObject account(HttpExchange ex, int code) {
        String pin = ex.getRequestHeaders().getFirst("pin");
        if (pin == null || !pin.equals(str(traceAccount, "pin"))) throw new ApiError(code, "no trace account for pin " + pin);
        return traceAccount;
    }

    /** upload.do: keeps the file part; images answer [{msg:path}], other files "path?size=N". */
    private Object upload(HttpExchange ex, byte[] raw) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!m.find()) throw new ApiError(BAD_REQUEST, "not a multipart body");
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        for (int at = indexOf(raw, delimiter, 0); at >= 0; ) {
            int start = at + delimiter.length + 2;
            int headersEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(raw, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(raw, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (headers.matches("(?is).*[; ]name=\"file\".*") && file.find()) {
                String fileName = file.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                String path = "upload/" + LocalDate.now(zone).toString().replace("-", "") + "/" + (uploads.size() + 1) + "_" + fileName;
                byte[] content = Arrays.copyOfRange(raw, headersEnd + 4, next - 2);
                uploads.put(path, content);
                if (!IMAGE.matcher(fileName).matches()) return path + "?size=" + content.length;
                JsonObject image = new JsonObject();
                image.addProperty("msg", path);
                return Arrays.asList(image);
            }
            at = next;
        }
        throw new ApiError(BAD_REQUEST, "no file part");
    }

    /** GET /upload/...: the uploaded bytes, so this server is also the image host. */
    private synchronized void download(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] content = uploads.get(path);
        if (content == null) {
            send(ex, 404, "text/plain", ("no such file: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(path);
        send(ex, 200, type == null ? "application/octet-stream" : type, content);
    }

    private void addResult(String batch, long typeId, String typeName, long date, JsonArray items) {
        JsonObject type = processType(typeId);
        Result r = new Result();
        r.batch = batch;
        r.date = date;
        r.json = new JsonObject();
        r.json.addProperty("processTypeId", Long.toString(typeId));
        r.json.addProperty("processTypeName", typeName != null ? typeName : str(type, "processTypeName"));
        r.json.add("processTypeCode", type.get("processCode"));
        r.json.addProperty("date", date);
        r.json.add("keyValueList", items);
        results.add(r);
        results.sort(Comparator.comparingLong(x -> x.date));
    }

    private void storeBinding(JsonObject request, long time) {
        JsonObject b = request.deepCopy();
        b.remove("day");
        b.remove("time");
        b.add("companyId", traceAccount.get("traceAccount"));
        b.addProperty("createtime", Long.toString(time));
        bindings.add(0, b);
    }

    private JsonObject batchInfo(Batch b) {
        // The counts are processes: all of them, and those with work left (as the app counts them).
        JsonObject o = new JsonObject();
        o.addProperty("categoryName", b.categoryName);
        o.addProperty("batch", b.batch);
        o.addProperty("totalWorkNumber", b.processes.size());
        o.addProperty("unCompletedNumber", b.processes.stream().filter(p -> p[2] > 0).count());
        return o;
    }

    private Batch batch(String id) {
        Batch b = id == null ? null : batches.get(id);
        if (b == null) throw new ApiError(NOT_FOUND, "no batch " + id);
        return b;
    }

    private JsonObject processType(long id) {
        JsonObject type = processTypes.get(id);
        if (type == null) throw new ApiError(NOT_FOUND, "no process type " + id);
        return type;
    }

    /** Slices by the request's page {offset, size}; without one, the whole list. */
    private static JsonObject paged(List<JsonObject> list, JsonObject body) {
        JsonObject page = body.has("page") ? body.getAsJsonObject("page") : new JsonObject();
        long offset = page.has("offset") ? page.get("offset").getAsLong() : 0;
        int size = page.has("size") ? page.get("size").getAsInt() : list.size();
        return page(list, offset, size);
    }

    private static JsonObject page(List<JsonObject> list, long offset, int size) {
        int from = (int) Math.min(Math.max(offset, 0), list.size());
        int to = (int) Math.min((long) from + Math.max(size, 0), list.size());
        JsonArray data = new JsonArray();
        list.subList(from, to).forEach(data::add);
        JsonObject o = new JsonObject();
        o.add("dataList", data);
        o.addProperty("size", data.size());
        o.addProperty("offset", offset);
        o.addProperty("total", list.size());
        return o;
    }

    private String day(long epochMillis) {
        return Instant.ofEpochMilli(epochMillis).atZone(zone).toLocalDate().toString();
    }

    private long seedTime(JsonObject o) {
        LocalTime time = o.has("time") ? LocalTime.parse(str(o, "time")) : LocalTime.NOON;
        return LocalDate.now(zone).plusDays(o.get("day").getAsInt()).atTime(time).atZone(zone).toInstant().toEpochMilli();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> params = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return params;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            try {
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return params;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

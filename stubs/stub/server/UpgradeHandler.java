// Stand-in for the upgrade SDK's server (com.weltetia.sdk.jdupgrade): the signed upgrade check
// (POST /upgrade/check) and the package download (GET /upgrade/package/<file>). The apps, their
// secrets and latest versions come from upgrade.json; each package is made here (a zip) and
// offered with its size and MD5. A check whose query sign, app key or body sign does not hold is
// refused with code 401/403.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.weltetia.sdk.jdupgrade.inner.util.HashUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class UpgradeHandler implements HttpHandler {
    private final Gson gson = new Gson();
    private final JsonObject apps;
    private final Map<String, byte[]> packages = new HashMap<>();

    public UpgradeHandler() {
        try (InputStream in = UpgradeHandler.class.getResourceAsStream("upgrade.json")) {
            if (in == null) throw new IllegalStateException("upgrade.json not on the class path");
            apps = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("apps");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Map.Entry<String, JsonElement> app : apps.entrySet()) {
            JsonObject latest = app.getValue().getAsJsonObject().getAsJsonObject("latest");
            packages.put(fileName(app.getKey(), latest), makePackage(app.getKey(), latest));
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/upgrade/package/")) {
            byte[] apk = packages.get(path.substring("/upgrade/package/".length()));
            if (apk == null) {
                send(ex, 404, "text/plain", ("no such package: " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/vnd.android.package-archive", apk);
            }
        } else if (path.equals("/upgrade/check") && ex.getRequestMethod().equals("POST")) {
            JsonObject answer = check(ex);
            send(ex, 200, "application/json;charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject check(HttpExchange ex) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        String form = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String bodyText = form.startsWith("body=") ? decode(form.substring(5)) : form;

        // The query sign: HMAC-SHA256 over the non-empty values (the body's too) in key order.
        String sign = query.remove("sign");
        TreeMap<String, String> signed = new TreeMap<>();
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (!e.getValue().isEmpty()) signed.put(e.getKey(), e.getValue());
        }
        signed.put("body", bodyText);
        if (!"openUpgrade".equals(query.get("functionId"))) return refuse(400, "unknown functionId");
        if (sign == null || !sign.equals(hmac(String.join("&", signed.values())))) return refuse(401, "query sign does not match");

        JsonObject body;
        try {
            body = JsonParser.parseString(bodyText).getAsJsonObject();
        } catch (RuntimeException e) {
            return refuse(400, "body is no JSON object");
        }
        String appKey = str(body, "appKey");
        JsonObject app = apps.has(appKey) ? apps.getAsJsonObject(appKey) : null;
        if (app == null) return refuse(403, "unknown app key");
        // The body sign: appKey+uuid+clientVersion+build encrypted with the app's secret.
        String plain = appKey + query.get("uuid") + query.get("clientVersion") + query.get("build");
        if (!encrypt(plain, str(app, "secret")).equals(str(body, "sign"))) return refuse(403, "body sign does not match");

        int build;
        try {
            build = Integer.parseInt(query.get("build"));
        } catch (NumberFormatException e) {
            return refuse(400, "bad build");
        }
        JsonObject latest = app.getAsJsonObject("latest");
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "0");
        JsonObject data = new JsonObject();
        answer.add("data", data);
        if (latest.get("build").getAsInt() <= build) {
            answer.addProperty("msg", "no newer version");
            return answer;
        }
        answer.addProperty("msg", "newer version");
        byte[] apk = packages.get(fileName(appKey, latest));
        JsonObject version = new JsonObject();
        version.addProperty("version", str(latest, "version"));
        version.addProperty("build", str(latest, "build"));
        version.addProperty("url", "http://" + ex.getRequestHeaders().getFirst("Host") + "/upgrade/package/" + fileName(appKey, latest));
        version.addProperty("size", String.valueOf(apk.length));
        version.addProperty("checksum", hex(digest("MD5", apk)));
        version.addProperty("sign", hex(digest("SHA-256", apk)));
        data.addProperty("force", build < latest.get("forceBelow").getAsInt());
        data.add("version", version);
        data.add("remind", latest.get("remind"));
        data.add("install", latest.get("install"));
        return answer;
    }

    private static JsonObject refuse(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", String.valueOf(code));
        answer.addProperty("msg", msg);
        return answer;
    }

    private static String fileName(String appKey, JsonObject latest) {
        return appKey + "-" + str(latest, "version") + "-" + str(latest, "build") + ".apk";
    }

    /** A zip naming the app and version, filled up to packageKb with bytes from a fixed seed. */
    private static byte[] makePackage(String appKey, JsonObject latest) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("version.txt"));
                zip.write((appKey + " " + str(latest, "version") + " " + str(latest, "build") + "\n").getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry("classes.bin"));
                byte[] fill = new byte[latest.get("packageKb").getAsInt() * 1024];
                new Random(latest.get("build").getAsLong()).nextBytes(fill);
                zip.write(fill);
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // The key is the one the SDK signs with; taken from the SDK's own function.
            mac.init(new SecretKeySpec(HashUtils.computeSign("").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8))).toUpperCase();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES/ECB with the secret's MD5 as key, in Base64. */
    private static String encrypt(String plain, String secret) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(digest("MD5", secret.getBytes(StandardCharsets.UTF_8)), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] digest(String algorithm, byte[] bytes) {
        try {
            return MessageDigest.getInstance(algorithm).digest(bytes);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) text.append(String.format("%02x", b));
        return text.toString();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        return bytes.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

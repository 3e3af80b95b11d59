/*
 * Runs the report SDK in Robolectric against a StubServer that takes rule requests and uploads
 * under app_monitor/v1 and lists what it got at app_monitor/v1/uploads. Each test sets
 * jdreport.url to that server before building a SentryConfig, waits until the fetched rule marks
 * network requests real-time, then reports records and looks where they land: the server's upload
 * list through uploaded, or the SDK's local database through record. Flushes and timer rounds are
 * driven by moving ShadowSystemClock, and waitFor polls for up to 20 s because the outcomes appear
 * asynchronously. Every test clears the property and stops its servers in finally.
 */
package com.jd.monitor.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jd.analytics.agent.core.ApplicationHolder;
import com.jd.report.db.ReportDatabaseHelper;
import com.jd.report.model.ReportItem;
import com.jd.sentry.Sentry;
import com.jd.sentry.SentryConfig;
import com.jd.sentry.performance.network.instrumentation.webview.ShooterJavaScriptBridge;
import com.jd.sentry.performance.network.instrumentation.webview.ShooterWebChromeClient;
import com.jd.sentry.performance.network.instrumentation.webview.ShooterWebViewClient;
import com.jd.sentry.performance.network.instrumentation.webview.ShooterWebviewInstrumentation;
import com.jd.sentry.util.ConfigUtils;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import stub.server.StubServer;

/**
 * J32: the SDK's start fetches the upload rule; items the rule marks real-time are uploaded at
 * once, the others are stored in the local database and uploaded by the timer later.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportJobTest {

    @Test
    public void ruleIsFetchedRealTimeItemsGoAtOnceScheduledOnesFromTheDatabaseLater() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("jdreport.url", server.baseUrl() + "app_monitor/v1/");
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Only the config is built here; the wait below shows the rule request is made anyway.
            SentryConfig config = SentryConfig.newBuilder(app).setAppId("jtc-j32").setUuid("uuid-j32").build();
            // Waiting for the rule makes sure the network report below is judged by the fetched
            // rule.
            waitFor(() -> ApplicationHolder.getInstance().getConfig().isRealTimeReport("network", "request"));
            JsonObject ruleRequest = uploads(server).getAsJsonArray("ruleRequests").get(0).getAsJsonObject();
            assertEquals("jtc-j32", ruleRequest.get("appId").getAsString());
            assertEquals("3g", ruleRequest.get("network").getAsString());

            // Network requests are real-time under the rule, so this record reaches the server
            // with no clock move.
            config.getNetworkStrategy().report(records("url", "http://a.example/now"));
            waitFor(() -> received(server, "url", "http://a.example/now"));

            // the rule does not list WebView pages: they wait in the database
            config.getWebviewStrategy().report(records("url", "http://b.example/later-1", "http://b.example/later-2"));
            // The sleep gives the report time to be taken in; the 10 s clock move then sets off
            // the flush that writes both pages to the database.
            Thread.sleep(300);
            ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
            waitFor(() -> stored(app, "http://b.example/later-2"));
            assertTrue(stored(app, "http://b.example/later-1"));
            // Stored but not yet sent: only a timer round uploads it.
            assertTrue(!received(server, "url", "http://b.example/later-1"));

            // the timer's next round (5 minutes on a mobile network until the rule's 60 s apply); each look moves
            // the clock on, so a round that the timer sets after one move still comes
            waitFor(() -> {
                ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
                return received(server, "url", "http://b.example/later-1") && received(server, "url", "http://b.example/later-2");
            });
            // After the upload the rows are removed, so neither page may stay in the database.
            waitFor(() -> !stored(app, "http://b.example/later-1") && !stored(app, "http://b.example/later-2"));
        } finally {
            System.clearProperty("jdreport.url");
            server.stop();
        }
    }

    /**
     * J31's WebView hooks as a screen uses them: the page script asset goes into the page, and the bridge
     * calls that it makes once the page has loaded put the page's timing in the WebView upload.
     */
    @Test
    public void webViewPageTimingFromTheInjectedScriptJoinsTheWebViewUpload() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("jdreport.url", server.baseUrl() + "app_monitor/v1/");
        try {
            Application app = RuntimeEnvironment.getApplication();
            Sentry.initialize(SentryConfig.newBuilder(app).setAppId("jtc-j31").setUuid("uuid-j31").build());
            waitFor(() -> ApplicationHolder.getInstance().getConfig().isRealTimeReport("network", "request"));
            String url = server.baseUrl() + "auth/findPassword";
            WebView web = new WebView(app);
            ShooterWebViewClient client = new ShooterWebViewClient();
            // Installs the monitoring client on the WebView; its callbacks are then called
            // directly in the order a page load makes them.
            ShooterWebviewInstrumentation.setWebViewClient(web, client);
            web.loadUrl(url);
            client.onPageStarted(web, url, null);
            // a missing icon of the page (a 404, then a load error) does not fail the page
            WebResourceRequest icon = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> false);
            // The proxy answers false to every boolean method, so isForMainFrame() is false and
            // both errors concern a subresource; the stored page must still carry errorCode 0.
            client.onReceivedHttpError(web, icon, new WebResourceResponse("image/png", null, 404, "Not Found", null, null));
            client.onReceivedError(web, icon, new WebResourceError() {
                public int getErrorCode() {
                    return WebViewClient.ERROR_FILE_NOT_FOUND;
                }

                public CharSequence getDescription() {
                    return "not found";
                }
            });
            // Injects the page script; the shadow keeps the last script passed to
            // evaluateJavascript, which is read back next.
            ShooterWebChromeClient.initJSMonitor(web, 100);
            String script = shadowOf(web).getLastEvaluatedJavascript();
            // The script must name the Webview type and the bridge object and have no % character
            // left in it.
            assertTrue(script, script.contains("'Webview'") && script.contains(ConfigUtils.JAVASCRIPT_OBJECT_NAME) && !script.contains("%"));

            // The bridge was registered under the configured object name during injection; taking
            // it from the shadow lets the test make the page's calls.
            ShooterJavaScriptBridge bridge = (ShooterJavaScriptBridge) shadowOf(web).getJavascriptInterface(ConfigUtils.JAVASCRIPT_OBJECT_NAME);
            // The totalLoadingTime of 230 asserted below equals loadEventEnd 1230 minus
            // navigationStart 1000.
            bridge.logJsResult(url, "{\"navigationStart\":1000,\"responseStart\":1040,\"responseEnd\":1100,\"domLoading\":1105,"
                    + "\"domInteractive\":1150,\"domComplete\":1200,\"loadEventEnd\":1230}", "Webview");
            bridge.logJsComplete(url);
            // the rule does not list WebView pages: the 10 s flush writes the record to the database,
            // from where the timer uploads it
            String[] page = new String[1];
            // Each poll moves the clock 10 s and looks first in the database, then in the uploads,
            // since the timer may already have sent and removed the record.
            waitFor(() -> {
                ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
                JSONObject stored = record(app, url);
                // String.valueOf of a null JsonObject gives "null", which keeps the poll going.
                page[0] = stored != null ? stored.toString() : String.valueOf(uploaded(server, "url", url));
                return !page[0].equals("null");
            });
            assertTrue(page[0], page[0].contains("\"typeId\":\"webview\"") && page[0].contains("\"totalLoadingTime\":\"230\"")
                    && page[0].contains("\"errorCode\":\"0\""));
        } finally {
            System.clearProperty("jdreport.url");
            server.stop();
        }
    }

    /** A real-time upload that cannot reach the server is kept in the database and sent by the timer. */
    @Test
    public void realTimeItemsThatCannotBeSentAreStoredAndSentLater() throws Exception {
        StubServer server = StubServer.start(0);
        // Kept so the server can be started again at the same address jdreport.url names.
        int port = server.port();
        System.setProperty("jdreport.url", server.baseUrl() + "app_monitor/v1/");
        try {
            Application app = RuntimeEnvironment.getApplication();
            SentryConfig config = SentryConfig.newBuilder(app).setAppId("jtc-j32").setUuid("uuid-j32").build();
            waitFor(() -> ApplicationHolder.getInstance().getConfig().isRealTimeReport("network", "request"));
            // Stopped after the rule has arrived, so the real-time upload that follows cannot
            // reach it.
            server.stop();

            config.getNetworkStrategy().report(records("url", "http://a.example/offline"));
            // The failed upload falls back to the database.
            waitFor(() -> stored(app, "http://a.example/offline"));

            server = StubServer.start(port);
            // An effectively final copy for the lambda, since server is reassigned above.
            StubServer up = server;
            // each look moves the clock on, so a round that the timer sets after one move still comes
            waitFor(() -> {
                ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
                return received(up, "url", "http://a.example/offline");
            });
        } finally {
            System.clearProperty("jdreport.url");
            server.stop();
        }
    }

    /**
     * A report server that closes the connection without an answer fails the real-time upload, so
     * its record is stored (without the key that has no value); a batch that cannot be stored is
     * rolled back and leaves no transaction open.
     */
    @Test
    public void uploadsClosedWithoutAnswerAreStoredAndFailedInsertsEndTheirTransaction() throws Exception {
        StubServer server = StubServer.start(0);
        // Reads each request body, then closes the exchange without sending any response.
        HttpServer closing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        closing.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.close();
        });
        closing.start();
        System.setProperty("jdreport.url", server.baseUrl() + "app_monitor/v1/");
        try {
            Application app = RuntimeEnvironment.getApplication();
            SentryConfig config = SentryConfig.newBuilder(app).setAppId("jtc-j32").setUuid("uuid-j32").build();
            waitFor(() -> ApplicationHolder.getInstance().getConfig().isRealTimeReport("network", "request"));
            // The rule has already come from StubServer; the uploads that follow go to the closing
            // server.
            System.setProperty("jdreport.url", "http://127.0.0.1:" + closing.getAddress().getPort() + "/app_monitor/v1/");

            ArrayList<HashMap<String, String>> records = records("url", "http://a.example/closed");
            // A key with a null value; the stored record must leave it out.
            records.get(0).put("requestIdentity", null);
            config.getNetworkStrategy().report(records);
            waitFor(() -> stored(app, "http://a.example/closed"));
            assertTrue(!record(app, "http://a.example/closed").has("requestIdentity"));

            // The null second row makes the batch fail; the first row must be rolled back with it
            // and no transaction left open.
            ReportDatabaseHelper.getInstance(app).insertRecords(Arrays.asList("{\"url\":\"http://a.example/half\"}", null));
            assertTrue(!ReportDatabaseHelper.getInstance(app).getWritableDatabase().inTransaction());
            assertTrue(!stored(app, "http://a.example/half"));
        } finally {
            System.clearProperty("jdreport.url");
            closing.stop(0);
            server.stop();
        }
    }

    /**
     * Builds one map per value, each holding only the given key, e.g. records("url", "a", "b")
     * gives [{url=a}, {url=b}]; no values give an empty list.
     */
    private static ArrayList<HashMap<String, String>> records(String key, String... values) {
        ArrayList<HashMap<String, String>> records = new ArrayList<>();
        for (String value : values) {
            HashMap<String, String> record = new HashMap<>();
            record.put(key, value);
            records.add(record);
        }
        return records;
    }

    private static boolean stored(Application app, String url) {
        return record(app, url) != null;
    }

    /**
     * Scans the rows queryRecords(-1L) returns and gives back the first whose JSON url equals the
     * given one, or null. A row without url yields "" from optString and so never matches a real
     * url; a row that is not JSON fails the test through IllegalStateException.
     */
    private static JSONObject record(Application app, String url) {
        try {
            for (ReportItem item : ReportDatabaseHelper.getInstance(app).queryRecords(-1L)) {
                if (url.equals(new JSONObject(item.getData()).optString("url"))) {
                    return new JSONObject(item.getData());
                }
            }
            return null;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean received(StubServer server, String key, String value) {
        return uploaded(server, key, value) != null;
    }

    /**
     * Walks every upload the server listed, then each record of its data array, returning the
     * first record whose key holds value as a string, or null when none does or the key is absent.
     */
    private static JsonObject uploaded(StubServer server, String key, String value) {
        for (JsonElement report : uploads(server).getAsJsonArray("reports")) {
            for (JsonElement record : report.getAsJsonObject().getAsJsonArray("data")) {
                JsonElement found = record.getAsJsonObject().get(key);
                if (found != null && value.equals(found.getAsString())) {
                    return record.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * Fetches the server's JSON list of what it received; any failure becomes an
     * IllegalStateException, so the BooleanSupplier lambdas that call it need no checked
     * exceptions.
     */
    private static JsonObject uploads(StubServer server) {
        try (InputStreamReader in = new InputStreamReader(new URL(server.baseUrl() + "app_monitor/v1/uploads").openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Polls every 100 ms and fails with "timed out" once 20 s have passed; the condition is
     * checked before each sleep, so one that already holds returns at once.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long until = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < until);
            Thread.sleep(100);
        }
    }
}

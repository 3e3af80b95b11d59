/*
 * Test helpers that run the app under Robolectric against a StubServer. startServer must run
 * before the application starts: it points the app's URL system properties and the HTTP proxy at
 * the server. until idles the main looper and polls a condition, and next and show build on it.
 * next pops the next started activity and brings it up, and show writes a screen to a PNG file and
 * prints its visible texts.
 */
package com.jd.jtc.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.server.StubServer;

/** Drives the app as JtcApp builds it, against the stand-in server; shows screens as PNG and text. */
final class AppDriver {
    private AppDriver() {
    }

    /**
     * Starts the stand-in server and points the app's settings at it: the API base URLs, the upgrade,
     * crash report and monitor report SDKs, and the JVM's HTTP proxy for the hosts the code names.
     */
    static StubServer startServer() {
        // Port 0 lets the server pick a free port; every later property is built from that port or
        // from baseUrl.
        StubServer server = StubServer.start(0);
        System.setProperty("jtc.api.url", server.baseUrl() + "jtc/");
        System.setProperty("jtc.bind.url", server.baseUrl() + "bindData/v1/");
        System.setProperty("jtc.auth.url", server.baseUrl() + "auth/");
        System.setProperty("jdupgrade.url", server.baseUrl() + "upgrade/check");
        System.setProperty("jdcrashreport.url", server.baseUrl() + "crash/upload");
        System.setProperty("jdreport.url", server.baseUrl() + "app_monitor/v1/");
        // Sending plain HTTP through the server as a proxy routes requests for hosts that are not
        // configured by URL to the same server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    static void stopServer(StubServer server) {
        System.clearProperty("jdreport.url");
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    /** Runs the main looper until the condition holds (io work runs on its own threads). */
    static void until(Callable<Boolean> condition) throws Exception {
        // Ten-second deadline. The condition is checked after each looper pass, so it is always
        // evaluated at least once, and until(() -> true) runs exactly one idle pass.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            // The sleep lets work on other threads, such as IO, move forward between looper
            // passes.
            Thread.sleep(10);
        }
    }

    /** The next screen the app started, of the given class, started and resumed. */
    static <T extends Activity> T next(Class<T> type) throws Exception {
        final Intent[] intent = new Intent[1];
        // The one-element array lets the lambda store the popped intent for use after until
        // returns. Each poll removes one queued intent, so an intent for some other screen is
        // consumed and then fails the class check below.
        until(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (!type.getName().equals(intent[0].getComponent().getClassName())) {
            throw new AssertionError("started " + intent[0].getComponent().getClassName());
        }
        // setup() takes the activity through create, start and resume with the started intent, so
        // its extras reach it.
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** Saves the screen as target/screens/NAME.png and prints the texts it shows. */
    static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap uses the decor view's current laid-out size, so the activity must already be
        // set up.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        texts(root, texts);
        System.out.println("[" + name + "] " + activity.getClass().getSimpleName() + ":" + texts);
    }

    /**
     * Walks the tree depth first in child order, so texts appear in layout order. An invisible
     * view is skipped together with all of its children.
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty EditText reports its hint in parentheses instead, so empty fields still
            // appear in the output.
            if (text.length() == 0 && view instanceof EditText) {
                text = "(" + ((EditText) view).getHint() + ")";
            }
            if (text != null && text.length() > 0) {
                out.append(" | ").append(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

/*
 * Keeps a process-wide list of weak references to activities so their intents can be rebuilt
 * later, and finds the app's launcher activity class. addActivity and removeActivity change the
 * list, matching by instance identity, and shouldIgnore is true for null, classes in
 * CrashReportHost's ignored set and RecoverActivity instances. getRecoverIntents copies the intent
 * of each activity still reachable, in insertion order, and keeps only those the package manager
 * resolves to an activity. The weak references let activities be collected while still listed, and
 * the copy-on-write list lets a scan run while other calls change it.
 */
package com.weltetia.sdk.jdcrashreport.recover;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.weltetia.sdk.jdcrashreport.CrashReportHost;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RecoverActivityTracker {
    private static volatile RecoverActivityTracker instance;

    /**
     * Lazily creates the one tracker on the first call and returns that same instance on every
     * later call.
     */
    public static synchronized RecoverActivityTracker getInstance() {
        if (instance == null) {
            synchronized (RecoverActivityTracker.class) {
                if (instance == null) {
                    instance = new RecoverActivityTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Entries whose activity has been collected are skipped by every scan but are not removed from
     * the list.
     */
    private List<WeakReference<Activity>> activities;

    private RecoverActivityTracker() {
        activities = new CopyOnWriteArrayList<WeakReference<Activity>>();
    }

    /**
     * True when at least one activity matches under MATCH_DEFAULT_ONLY, the flag startActivity
     * applies to implicit intents; a null intent gives false.
     */
    private static boolean canHandleIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        PackageManager pm = CrashReportHost.getContext().getPackageManager();
        @SuppressWarnings("deprecation")
        List<ResolveInfo> resSpecs = pm.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
        );
        return (resSpecs.size() > 0);
    }

    /**
     * Prefers the class set on CrashReportHost; otherwise it loads by name the component of the
     * package's launch intent. Returns null when there is no launch intent or component, or when
     * the class cannot be found.
     */
    public static Class<? extends Activity> getLauncherActivityClass() {
        Class<? extends Activity> launcherClass = CrashReportHost.getLauncherActivity();
        if (launcherClass != null) {
            return launcherClass;
        }
        final PackageManager pm = CrashReportHost.getContext().getPackageManager();
        final String packageName = CrashReportHost.getContext().getPackageName();
        final Intent launchIntentForPackage = pm.getLaunchIntentForPackage(packageName);
        if (launchIntentForPackage != null) {
            final ComponentName componentName = launchIntentForPackage.getComponent();
            if (componentName != null) {
                final String clsName = componentName.getClassName();
                try {
                    final Class<?> cls = Class.forName(clsName);
                    return (Class<? extends Activity>) cls;
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }

    private boolean containsActivity(Activity activity) {
        if (activity == null) {
            return false;
        }
        for (int i = 0, size = activities.size(); i < size; i++) {
            final WeakReference<Activity> weakRef = activities.get(i);
            if (weakRef == null) {
                continue;
            }
            final Activity act = weakRef.get();
            if (act == null) {
                continue;
            }
            if (activity == act) {
                return true;
            }
        }
        return false;
    }

    /**
     * A second add of the same instance is ignored. A null activity passes the contains check and
     * is stored as a reference to null, which later scans skip.
     */
    public void addActivity(Activity activity) {
        if (containsActivity(activity)) {
            return;
        }
        final WeakReference<Activity> weakRef = new WeakReference<Activity>(activity);
        activities.add(weakRef);
    }

    public ArrayList<Intent> getRecoverIntents() {
        final ArrayList<Intent> intents = new ArrayList<Intent>();
        for (WeakReference<Activity> weakRef : activities) {
            final Activity actInStack;
            if (weakRef == null) {
                continue;
            }
            actInStack = weakRef.get();
            if (actInStack == null) {
                continue;
            }
            // Intent.clone returns a new Intent, so later changes to the returned intents leave
            // the activity's own intent untouched.
            final Intent intent = (Intent) actInStack.getIntent().clone();
            if (canHandleIntent(intent)) {
                intents.add(intent);
            }
        }
        return intents;
    }

    public void removeActivity(Activity activity) {
        // Only the first entry holding the same instance is removed; iteration runs over a
        // snapshot, so removing inside the loop does not throw ConcurrentModificationException.
        for (WeakReference<Activity> weakRef : activities) {
            final Activity actInStack;
            if (weakRef == null) {
                continue;
            }
            actInStack = weakRef.get();
            if (actInStack == null) {
                continue;
            }
            if (actInStack == activity) {
                activities.remove(weakRef);
                break;
            }
        }
    }

    public boolean shouldIgnore(Activity activity) {
        if (activity == null) {
            return true;
        }
        // Class equality is identity, so only the exact runtime class matches and subclasses of an
        // ignored class are still tracked.
        if (CrashReportHost.getIgnoredActivities().contains(activity.getClass())) {
            return true;
        }
        // instanceof also matches every subclass of RecoverActivity.
        if (activity instanceof RecoverActivity) {
            return true;
        }
        return false;
    }
}

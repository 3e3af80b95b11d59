/*
 * Keeps a short history of visited pages and the times of the last two page switches, to give page
 * context to common data samples. pageListener reads the activity class name on the calling thread
 * and posts the rest to this object's own handler thread. That thread records the switch time,
 * pushes the name, then asks CommonDataManager to schedule a sample. Readers get the page path,
 * the current and previous page, and the time between the last two switches. The history and the
 * listener list are static and shared through the single instance.
 */
package com.jd.sentry.lifecycle;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.jd.sentry.performance.collect.CommonDataManager;
import com.jd.sentry.util.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.NoSuchElementException;

public class PageInfoManager {
    public String homePageName = "fragment_home";
    /**
     * ActivityLifecycleTracker reads this list on each notify; addListener appends without
     * checking for duplicates, so a listener added twice is called twice.
     */
    public static ArrayList<ActivityCallback> listeners = new ArrayList<>();
    /**
     * Slot 0 holds the previous switch time and slot 1 the latest, as elapsedRealtime milliseconds
     * when recorded by pageListener.
     */
    private long[] pageTimes = new long[2];

    private static LinkedList<String> pageStack = new LinkedList<>();
    private static StringBuffer pageBuffer = new StringBuffer();

    public Handler handler;
    public HandlerThread thread;

    private PageInfoManager() {
        thread = new HandlerThread("PageInfoManager");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /**
     * The instance, and with it its handler thread, is created on the first getInstance call.
     */
    private static class InstanceHolder {
        public static PageInfoManager instance = new PageInfoManager();
    }

    public static PageInfoManager getInstance()
    {
        return InstanceHolder.instance;
    }

    public synchronized void recordPageTime(long time) {
        // Shifts before storing. For example, switches at 1000 and then 4000 leave [1000, 4000],
        // which gives a spend of 3000.
        pageTimes[0] = pageTimes[1];
        pageTimes[1] = time;
    }

    public void addListener(ActivityCallback listener) {
        listeners.add(listener);
    }

    /**
     * 入栈
     */
    public synchronized void pushPage(String element) {
        try {
            addToPageStack(element);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public ArrayList<ActivityCallback> getListeners() {
        return listeners;
    }

    /**
     * 向页面堆栈中添加元素
     */
    private static void addToPageStack(String element) {
        try {
            // Caps the stack at five names: with A to E held, pushing F drops A and leaves B to F.
            if (pageStack.size() >= 5) {
                pageStack.poll();
            }
            pageStack.offer(element);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        pageBuffer.setLength(0);
    }

    public ActivityCallback pageListener = new ActivityCallback() {

        @Override
        public void collectCommonData(Activity activity) {
            if (activity == null) return;
            if (activity.getIntent() == null) return;
            final String className = activity.getComponentName().getClassName();

            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        recordPageTime(SystemClock.elapsedRealtime());
                        pushPage(className);
                        CommonDataManager.getInstance().collectCommonData();
                    }
                });
            }

        }
    };

    public ActivityCallback getPageListener() {
        return pageListener;
    }

    public synchronized String getPagePath() {
        pageBuffer.setLength(0);
        int size = pageStack.size();
        for (int i = 0; i < size; i++) {
            if (i < size - 1) {
                // Joins oldest first, so A, B, C gives "A>>B>>C"; an empty stack gives an empty
                // string.
                pageBuffer.append(pageStack.get(i) + ">>");
            } else {
                pageBuffer.append(pageStack.get(i));
            }
        }
        return pageBuffer.toString();
    }

    public synchronized String getCurrentPage() {
        String current = "";
        try {
            // getLast throws on an empty list; the exception is caught, so the result stays "".
            current = pageStack.getLast();
        } catch (NoSuchElementException ignore) {
        }
        return current == null ? "" : current;
    }

    public synchronized String getPreviousPage() {
        String previous = "";
        try {
            int size = pageStack.size();
            // The previous page is the second name from the end; with fewer than two names the
            // result stays "".
            if (size >= 2) {
                previous = pageStack.get(size - 2);
            }
        } catch (Exception ignore) {
        }
        return previous == null ? "" : previous;
    }

    public String getHomePageName() {
        return homePageName;
    }

    public synchronized String getPageSpend() {
        Log.d("PageInfoManager", "pageTimes[1]:" + pageTimes[1] + "  pageTimes[0]:" + pageTimes[0] + " spend:" + (pageTimes[1] - pageTimes[0]));
        // After reset both slots are 0, giving "0". After only one page change slot 0 is still 0:
        // no earlier change is known, so the result is "0" too.
        return String.valueOf(pageTimes[0] == 0 ? 0 : pageTimes[1] - pageTimes[0]);
    }

    public synchronized void reset() {
        pageTimes[0] = 0;
        pageTimes[1] = 0;
        pageStack.clear();
    }

}

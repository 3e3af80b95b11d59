/*
 * Measures device-wide and own-process CPU usage over a 50 ms window by reading the first line of
 * /proc/stat and of /proc/<pid>/stat twice. measureCpu resets both snapshots and the shared
 * result, then calls parseSnapshot twice. The useFirstSnapshot flag makes the first call fill
 * lastSnapshot and the second fill currentSnapshot, so the two parses must run in that order.
 * Differences between the snapshots are divided by the elapsed total time and written as percent
 * strings into one static CpuStats, which every call reuses and returns.
 */
package com.jd.sentry.performance.collector;

import com.jd.sentry.performance.collect.model.CpuStats;
import com.jd.sentry.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.NumberFormat;

public class CpuCollector {

    /**
     * Scratch arrays from the latest split; static, so they are shared by every caller.
     */
    private static String[] systemStatFields;
    private static String[] processStatFields;
    private static CpuStats cpuInfo = new CpuStats();
    /**
     * Counters from the first read of a measurement; currentSnapshot holds the second read, and
     * the differences between them give the usage.
     */
    private static CpuSnapshot lastSnapshot = new CpuSnapshot();
    private static CpuSnapshot currentSnapshot = new CpuSnapshot();

    /**
     * Selects which snapshot the next parseSnapshot call fills; it flips after each successful
     * parse.
     */
    private boolean useFirstSnapshot = true;

    private static CpuCollector instance;

    private CpuCollector() {

    }

    /**
     * Returns the snapshot it filled, or null when either line has too few space-separated fields;
     * a non-numeric field throws NumberFormatException, and a null line makes split throw, both
     * caught in measureCpu.
     */
    private CpuSnapshot parseSnapshot(String systemStat, String processStat) {

        if (systemStatFields != null) {
            systemStatFields = null;
        }
        // Splitting on single spaces turns the double space after "cpu" into an empty element, so
        // user time sits at index 2 and indices 2 to 8 are user, nice, system, idle, iowait, irq
        // and softirq.
        systemStatFields = systemStat.split(" ");
        if (systemStatFields.length < 9) {
            return null;
        }

        if (processStatFields != null) {
            processStatFields = null;
        }
        // With this split, indices 13 to 16 of the process line are its utime, stime, cutime and
        // cstime.
        processStatFields = processStat.split(" ");
        if (processStatFields.length < 17) {
            return null;
        }

        // A null return above leaves the flag unchanged, so a failed first read does not shift
        // later reads into currentSnapshot.
        if (useFirstSnapshot) {

            lastSnapshot.userTime = Long.parseLong(systemStatFields[2]);
            lastSnapshot.niceTime = Long.parseLong(systemStatFields[3]);
            lastSnapshot.systemTime = Long.parseLong(systemStatFields[4]);
            lastSnapshot.idleTime = Long.parseLong(systemStatFields[5]);
            lastSnapshot.iowaitTime = Long.parseLong(systemStatFields[6]);
            // Total is the sum of all seven fields, including irq and softirq, which are not
            // stored separately.
            lastSnapshot.totalTime = lastSnapshot.userTime + lastSnapshot.niceTime
                    + lastSnapshot.systemTime + lastSnapshot.idleTime
                    + lastSnapshot.iowaitTime + Long.parseLong(systemStatFields[7])
                    + Long.parseLong(systemStatFields[8]);

            lastSnapshot.processTime = Long.parseLong(processStatFields[13])
                    + Long.parseLong(processStatFields[14])
                    + Long.parseLong(processStatFields[15])
                    + Long.parseLong(processStatFields[16]);

            useFirstSnapshot = false;

            return lastSnapshot;

        } else {

            currentSnapshot.userTime = Long.parseLong(systemStatFields[2]);
            currentSnapshot.niceTime = Long.parseLong(systemStatFields[3]);
            currentSnapshot.systemTime = Long.parseLong(systemStatFields[4]);
            currentSnapshot.idleTime = Long.parseLong(systemStatFields[5]);
            currentSnapshot.iowaitTime = Long.parseLong(systemStatFields[6]);
            currentSnapshot.totalTime = currentSnapshot.userTime + currentSnapshot.niceTime
                    + currentSnapshot.systemTime + currentSnapshot.idleTime
                    + currentSnapshot.iowaitTime + Long.parseLong(systemStatFields[7])
                    + Long.parseLong(systemStatFields[8]);

            currentSnapshot.processTime = Long.parseLong(processStatFields[13])
                    + Long.parseLong(processStatFields[14])
                    + Long.parseLong(processStatFields[15])
                    + Long.parseLong(processStatFields[16]);

            useFirstSnapshot = true;

            return currentSnapshot;
        }

    }

    /**
     * Creates the single instance lazily, taking the class lock only while it is still null.
     */
    public static CpuCollector getInstance() {
        if (instance == null) {
            synchronized (CpuCollector.class) {
                if (instance == null) {
                    instance = new CpuCollector();
                }
            }
        }

        return instance;
    }

    // Returns "" for an empty file and null when the file cannot be read
    private String readSystemStat() {

        String systemStat = null;
        BufferedReader systemStatReader = null;

        try {

            systemStatReader = new BufferedReader(new InputStreamReader(new FileInputStream(
                    "/proc/stat")), 1024);
            // Only the first line is read, which is the aggregate "cpu" line covering all cores.
            systemStat = systemStatReader.readLine();

            if (systemStat == null) {
                systemStat = "";
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.d("CpuCollector", "/proc/stat not found");
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("CpuCollector", "open /proc/stat fail");

        } finally {

            // Closing in finally releases the file whether the read succeeded or threw.
            if (systemStatReader != null) {
                try {
                    systemStatReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return systemStat;
    }

    // Returns "" for an empty file and null when the file cannot be read
    private String readProcessStat() {
        BufferedReader processStatReader = null;
        String processStat = null;
        try {

            // Uses the calling process's pid, so the process figures describe this app.
            int mPid = android.os.Process.myPid();
            processStatReader = new BufferedReader(new InputStreamReader(new FileInputStream(
                    "/proc/" + mPid + "/stat")), 1024);
            processStat = processStatReader.readLine();

            if (processStat == null) {
                processStat = "";
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.d("CpuCollector", "my application /proc/mPid/stat not found");
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("CpuCollector", "my application /proc/mPid/stat open fail");

        } finally {

            if (processStatReader != null) {
                try {
                    processStatReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return processStat;
    }

    public synchronized CpuStats measureCpu() {
        try {

            // Clearing both snapshots and the result means an aborted earlier measurement leaves
            // no stale values behind.
            lastSnapshot.reset();
            currentSnapshot.reset();

            cpuInfo.reset();
            // Forces the first parse below into lastSnapshot even if a previous call stopped
            // between its two parses.
            useFirstSnapshot = true;

            if (parseSnapshot(
                    readSystemStat(),
                    readProcessStat()) == null) {
                // On failure the caller gets the freshly reset stats, not the previous
                // measurement.
                return cpuInfo;
            }

            try {
                // The 50 ms gap is the sampling window; an interrupt is only logged and the second
                // read happens at once, giving a shorter window.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (parseSnapshot(
                    readSystemStat(),
                    readProcessStat()) == null) {
                return cpuInfo;
            }

            // 统计时间单位为jiffies
            long cpuIdleTime = currentSnapshot.idleTime - lastSnapshot.idleTime;
            long cpuTotalTime = currentSnapshot.totalTime - lastSnapshot.totalTime;
            long myAppTime = currentSnapshot.processTime - lastSnapshot.processTime;
            long myUserTime = currentSnapshot.userTime - lastSnapshot.userTime;
            long mySystemTime = currentSnapshot.systemTime - lastSnapshot.systemTime;
            long cpuIoTime = currentSnapshot.iowaitTime - lastSnapshot.iowaitTime;

            // 计算各使用率
            double sysAll = (cpuTotalTime - cpuIdleTime) / (double) cpuTotalTime;

            // The total covers all cores, so this is the process's share of whole-device CPU time,
            // not of one core.
            double appInSys = myAppTime / (double) cpuTotalTime;

            // User, system and iowait deltas come from the device-wide line, so these three shares
            // are for the whole device, not for this process.
            double myUserCpu = myUserTime / (double) cpuTotalTime;

            double myKernelCpu = mySystemTime / (double) cpuTotalTime;

            double myIoCpu = cpuIoTime / (double) cpuTotalTime;

            // Percent format multiplies by 100 and uses the default locale; with two fraction
            // digits 0.1234 becomes "12.34%".
            NumberFormat perFormat = NumberFormat.getPercentInstance();
            perFormat.setMaximumFractionDigits(2);

            cpuInfo.timestamp = System.currentTimeMillis();
            cpuInfo.systemUsage = perFormat.format(sysAll);
            cpuInfo.appUsage = perFormat.format(appInSys);
            cpuInfo.userUsage = perFormat.format(myUserCpu);
            cpuInfo.kernelUsage = perFormat.format(myKernelCpu);
            cpuInfo.ioUsage = perFormat.format(myIoCpu);

        } catch (Exception e) {
            e.printStackTrace();
            cpuInfo.reset();
        }

        return cpuInfo;
    }

    /**
     * Jiffy counters from one pair of reads: totalTime sums seven device fields and processTime
     * sums four process fields.
     */
    private static class CpuSnapshot {
        long userTime;
        long niceTime;
        long systemTime;
        long idleTime;
        long iowaitTime;
        long totalTime;
        long processTime;

        public void reset() {
            this.userTime = 0;
            this.niceTime = 0;
            this.systemTime = 0;
            this.idleTime = 0;
            this.iowaitTime = 0;
            this.totalTime = 0;
            this.processTime = 0;
        }
    }
}
